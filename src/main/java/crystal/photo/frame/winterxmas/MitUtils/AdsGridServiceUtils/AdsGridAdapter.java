/*
 * Binds a list of ad entries to grid cells, each showing an icon loaded over the network and an
 * app name. getView reuses recycled rows through a holder kept in the row's tag, so view lookups
 * happen only when a row is first inflated. Icons load through the shared Volley image loader from
 * AppController.
 */
package crystal.photo.frame.winterxmas.MitUtils.AdsGridServiceUtils;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

import crystal.photo.frame.winterxmas.R;

import java.util.ArrayList;

public class AdsGridAdapter extends ArrayAdapter<AdsDataGetSet> {
    ArrayList<AdsDataGetSet> data = new ArrayList<AdsDataGetSet>();
    Context context;
    private int layoutResourceId;

    public AdsGridAdapter(Context context, int layoutResourceId, ArrayList<AdsDataGetSet> data) {
        super( context, layoutResourceId, data );
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = data;


    }

    @Override
    public View getView(final int position, View row, ViewGroup parent) {
        RecordHolder holder = null;

        if (row == null) {
            // The cast requires the context given to the constructor to be an Activity; any other
            // Context throws ClassCastException on the first inflation.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate( layoutResourceId, parent, false );
            holder = new RecordHolder();
            holder.appIcon = row.findViewById( R.id.appicon );
            holder.txtGridAppName = row.findViewById( R.id.txt_grid_appname );
            // A TextView only runs a marquee while it is selected, so this keeps long names
            // scrolling if the layout sets marquee ellipsizing.
            holder.txtGridAppName.setSelected( true );

            row.setTag( holder );
        } else {
            holder = (RecordHolder) row.getTag();
        }

        // position indexes the same list handed to super, so the adapter's count and this lookup
        // stay in step while that list object is kept.
        AdsDataGetSet adsdata = data.get( position );
        ImageLoader image_loader = AppController.getInstance().getImageLoader();
        // Setting a new URL on a recycled NetworkImageView replaces its earlier request, so a
        // reused cell shows this position's icon rather than the old one.
        holder.appIcon.setImageUrl( adsdata.getApp_icon(), image_loader );
        holder.txtGridAppName.setText( adsdata.getApp_name() );

        return row;
    }

    private class RecordHolder {

        TextView txtGridAppName;
        NetworkImageView appIcon;
    }

}
