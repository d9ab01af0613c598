/* Stand-in for lyrebirdlibrary's MyRecyclerViewAdapter: a row of filter thumbnails; a click selects one. */
package com.lyrebirdstudio.lyrebirdlibrary;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

public class MyRecyclerViewAdapter extends RecyclerView.Adapter<MyRecyclerViewAdapter.ViewHolder> {

    public interface RecyclerAdapterIndexChangedListener {
        void onIndexChanged(int index);
    }

    public interface SelectedIndexChangedListener {
        void selectedIndexChanged(int selectedIndex);
    }

    private final int[] resThumbs;
    private final RecyclerAdapterIndexChangedListener indexChangedListener;
    private SelectedIndexChangedListener selectedIndexChangedListener;
    private final int colorDefault, colorSelected, itemSize;
    private final boolean padded;
    private int selectedIndex;

    public MyRecyclerViewAdapter(int[] resThumbs, RecyclerAdapterIndexChangedListener indexChangedListener,
                                 int colorDefault, int colorSelected, int itemSize, boolean padded) {
        this.resThumbs = resThumbs;
        this.indexChangedListener = indexChangedListener;
        this.colorDefault = colorDefault;
        this.colorSelected = colorSelected;
        this.itemSize = itemSize;
        this.padded = padded;
    }

    public void setSelectedIndexChangedListener(SelectedIndexChangedListener selectedIndexChangedListener) {
        this.selectedIndexChangedListener = selectedIndexChangedListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new RecyclerView.LayoutParams(itemSize, itemSize));
        if (padded) {
            imageView.setPadding(8, 8, 8, 8);
        }
        return new ViewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        ImageView imageView = (ImageView) holder.itemView;
        imageView.setImageResource(resThumbs[position]);
        imageView.setBackgroundColor(ContextCompat.getColor(imageView.getContext(),
                position == selectedIndex ? colorSelected : colorDefault));
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = holder.getAdapterPosition();
                int previous = selectedIndex;
                selectedIndex = index;
                notifyItemChanged(previous);
                notifyItemChanged(index);
                indexChangedListener.onIndexChanged(index);
                if (selectedIndexChangedListener != null) {
                    selectedIndexChangedListener.selectedIndexChanged(index);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return resThumbs.length;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
