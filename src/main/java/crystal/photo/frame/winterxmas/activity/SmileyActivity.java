/*
 * Builds one numbered tab per sticker category above a grid. Tapping a tab swaps the grid's
 * adapter to that category's drawable ids. Tapping a cell finishes the screen with the category
 * last shown and the cell position. currentCatagory is the state the tab listeners and the grid
 * listener share, so the result names the category whose adapter the tapped grid holds. Category 1
 * is shown at start.
 */
package crystal.photo.frame.winterxmas.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import crystal.photo.frame.winterxmas.R;
import crystal.photo.frame.winterxmas.utils.Constant;
import crystal.photo.frame.winterxmas.utils.TextFont;

/* Shows the stickers by category; a tap returns CATAGORY_NAME ("1".."8") and SELECT_SMILEY_POSITION. */
public class SmileyActivity extends AppCompatActivity {
    /**
     * Order matters: index i holds category i+1, and showCatagory maps a tab label back with
     * parseInt minus one, so "3" reads CATAGORIES[2].
     */
    private static final Integer[][] CATAGORIES = {Constant.SMILEY_CATAGORY_1, Constant.SMILEY_CATAGORY_2,
            Constant.SMILEY_CATAGORY_3, Constant.SMILEY_CATAGORY_4, Constant.SMILEY_CATAGORY_5,
            Constant.SMILEY_CATAGORY_6, Constant.SMILEY_CATAGORY_7, Constant.SMILEY_CATAGORY_8};

    GridView gridSmiley;
    String currentCatagory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smiley);
        gridSmiley = findViewById(R.id.grid_smiley);
        LinearLayout layoutCatagory = findViewById(R.id.layout_catagory);
        // Runs from 1 to the array length, so adding a category array to CATAGORIES adds its tab
        // with no other change here.
        for (int i = 1; i <= CATAGORIES.length; i++) {
            // Final so that each anonymous listener captures its own tab's label.
            final String catagory = String.valueOf(i);
            TextFont tab = new TextFont(this);
            tab.setText(catagory);
            tab.setPadding(30, 20, 30, 20);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showCatagory(catagory);
                }
            });
            layoutCatagory.addView(tab);
        }
        gridSmiley.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent result = new Intent();
                // The position is counted within the category shown, so a caller needs both extras
                // to find the drawable.
                result.putExtra("CATAGORY_NAME", currentCatagory);
                result.putExtra("SELECT_SMILEY_POSITION", position);
                setResult(RESULT_OK, result);
                finish();
            }
        });
        // Fills the grid and sets currentCatagory before the user has touched any tab.
        showCatagory("1");
    }

    private void showCatagory(String catagory) {
        currentCatagory = catagory;
        // Passes 0 as the layout resource because getView below builds every cell itself and never
        // inflates one.
        gridSmiley.setAdapter(new ArrayAdapter<Integer>(this, 0, CATAGORIES[Integer.parseInt(catagory) - 1]) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Each call makes a new 150x150 pixel ImageView showing the drawable id stored at
                // that position.
                ImageView imageView = new ImageView(getContext());
                imageView.setLayoutParams(new GridView.LayoutParams(150, 150));
                imageView.setImageResource(getItem(position));
                return imageView;
            }
        });
    }
}
