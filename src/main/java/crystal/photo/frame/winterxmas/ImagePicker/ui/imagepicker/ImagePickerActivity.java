/*
 * Scans external storage for JPEG and PNG files, groups them by the folder that holds them and
 * shows them in one GridView. In folder mode the grid first lists folders, and a tap opens that
 * folder's images; otherwise it shows one flat grid of all images. Taps change selectedPaths,
 * which tints the grid and which finishPicking turns into Image results. showFolders and
 * showImages each replace the grid's adapter and click listener, and showingFolders records which
 * one is current so that back can return from images to folders.
 */
package crystal.photo.frame.winterxmas.ImagePicker.ui.imagepicker;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import crystal.photo.frame.winterxmas.ImagePicker.model.Image;
import crystal.photo.frame.winterxmas.R;
import crystal.photo.frame.winterxmas.utils.TextFont;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

/* Lists the images on the device's storage, by folder in folder mode, and returns the chosen ones
 * as the parcelable list extra "ImagePickerImages". */
public class ImagePickerActivity extends AppCompatActivity {
    /**
     * Maps each folder to the image files found directly in it. A TreeMap on File sorts folders by
     * path, which sets their order in both modes, and a folder holding no images gets no entry.
     */
    private final TreeMap<File, ArrayList<File>> folders = new TreeMap<>();
    /**
     * Selected file paths in tap order; this order becomes the order and the ids of the returned
     * Image list.
     */
    private final ArrayList<String> selectedPaths = new ArrayList<>();
    private boolean folderMode, multipleMode, showingFolders;
    private int maxSize;
    private String folderTitle;
    private TextView txtTitle;
    private GridView gridImages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_picker);
        Intent intent = getIntent();
        folderMode = intent.getBooleanExtra(ImagePicker.EXTRA_FOLDER_MODE, false);
        multipleMode = intent.getBooleanExtra(ImagePicker.EXTRA_MULTIPLE_MODE, false);
        // With no limit passed, Integer.MAX_VALUE means the cap is never reached.
        maxSize = intent.getIntExtra(ImagePicker.EXTRA_MAX_SIZE, Integer.MAX_VALUE);
        folderTitle = intent.getStringExtra(ImagePicker.EXTRA_FOLDER_TITLE);
        ArrayList<Image> selectedImages = intent.getParcelableArrayListExtra(ImagePicker.EXTRA_SELECTED_IMAGES);
        // Preselection counts only in multiple mode; in single mode the first tap replaces the
        // selection anyway.
        if (multipleMode && selectedImages != null) {
            for (Image image : selectedImages) {
                selectedPaths.add(image.getPath());
            }
        }
        if (intent.getBooleanExtra(ImagePicker.EXTRA_KEEP_SCREEN_ON, false)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        txtTitle = findViewById(R.id.txt_picker_title);
        gridImages = findViewById(R.id.grid_images);
        View btnDone = findViewById(R.id.btn_picker_done);
        if (intent.hasExtra(ImagePicker.EXTRA_TOOLBAR_COLOR)) {
            findViewById(R.id.layout_picker_toolbar).setBackgroundColor(
                    Color.parseColor(intent.getStringExtra(ImagePicker.EXTRA_TOOLBAR_COLOR)));
        }
        if (intent.hasExtra(ImagePicker.EXTRA_BACKGROUND_COLOR)) {
            gridImages.setBackgroundColor(Color.parseColor(intent.getStringExtra(ImagePicker.EXTRA_BACKGROUND_COLOR)));
        }
        // In single mode a tap finishes at once, so the button is needed only in multiple mode or
        // when forced on. Pressed with nothing chosen, it cancels.
        btnDone.setVisibility(multipleMode || intent.getBooleanExtra(ImagePicker.EXTRA_ALWAYS_SHOW_DONE, false)
                ? View.VISIBLE : View.GONE);
        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishPicking();
            }
        });

        findImages(Environment.getExternalStorageDirectory());
        if (folderMode) {
            showFolders();
        } else {
            // Flat mode joins every folder's list in folder path order, for example the files of
            // /a before those of /b.
            ArrayList<File> all = new ArrayList<>();
            for (ArrayList<File> images : folders.values()) {
                all.addAll(images);
            }
            showImages(getString(R.string.app_name), all);
        }
    }

    /**
     * Walks dir depth first. It descends into subfolders except hidden ones (leading dot) and any
     * named android in any letter case. It files images by extension, also matched
     * case-insensitively, under the folder they sit in. listFiles returns null for an unreadable
     * folder, which is then skipped.
     */
    private void findImages(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName().toLowerCase();
            if (file.isDirectory() && !name.startsWith(".") && !name.equals("android")) {
                findImages(file);
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")) {
                if (!folders.containsKey(dir)) {
                    folders.put(dir, new ArrayList<File>());
                }
                folders.get(dir).add(file);
            }
        }
    }

    private void showFolders() {
        showingFolders = true;
        txtTitle.setText(folderTitle);
        // A snapshot list gives the grid stable positions, so the click handler maps a position
        // back to the same entry.
        final ArrayList<Map.Entry<File, ArrayList<File>>> entries = new ArrayList<>(folders.entrySet());
        gridImages.setAdapter(new ArrayAdapter<Map.Entry<File, ArrayList<File>>>(this, 0, entries) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView txtFolder = new TextFont(getContext());
                // Each cell shows the folder's own name and its image count, for example "Camera
                // (12)".
                txtFolder.setText(getItem(position).getKey().getName() + " (" + getItem(position).getValue().size() + ")");
                txtFolder.setPadding(16, 48, 16, 48);
                return txtFolder;
            }
        });
        gridImages.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                showImages(entries.get(position).getKey().getName(), entries.get(position).getValue());
            }
        });
    }

    private void showImages(String title, final ArrayList<File> images) {
        showingFolders = false;
        txtTitle.setText(title);
        final ArrayAdapter<File> adapter = new ArrayAdapter<File>(this, 0, images) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView imageView = new ImageView(getContext());
                imageView.setLayoutParams(new GridView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 200));
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Selected images are drawn at 40% opacity; this is the only selection marker.
                imageView.setAlpha(selectedPaths.contains(getItem(position).getPath()) ? 0.4f : 1f);
                Glide.with(ImagePickerActivity.this).load(getItem(position)).into(imageView);
                return imageView;
            }
        };
        gridImages.setAdapter(adapter);
        gridImages.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Single mode replaces the selection and returns at once. Multiple mode toggles
                // the path and refuses a new one once maxSize are chosen: with maxSize 3 and three
                // picked, a fourth tap only shows the toast until one is untapped.
                String path = images.get(position).getPath();
                if (!multipleMode) {
                    selectedPaths.clear();
                    selectedPaths.add(path);
                    finishPicking();
                } else if (selectedPaths.contains(path)) {
                    selectedPaths.remove(path);
                } else if (selectedPaths.size() >= maxSize) {
                    Toast.makeText(getApplicationContext(), "You can select up to " + maxSize + " images", Toast.LENGTH_SHORT).show();
                } else {
                    selectedPaths.add(path);
                }
                // Redraws the cells so their opacity matches the new selection.
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Returns the selection under "ImagePickerImages", or RESULT_CANCELED with no data when
     * nothing is selected, so a RESULT_OK result always carries at least one image. Ids are
     * positions: selecting /x/a.jpg then /y/b.png yields Image(0, "a.jpg", ...) and then Image(1,
     * "b.png", ...).
     */
    private void finishPicking() {
        if (selectedPaths.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            ArrayList<Image> images = new ArrayList<>();
            for (String path : selectedPaths) {
                images.add(new Image(images.size(), new File(path).getName(), path));
            }
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("ImagePickerImages", images));
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        // From a folder's images in folder mode, back returns to the folder list. Otherwise it
        // closes the picker, which reports RESULT_CANCELED because no result was set.
        if (folderMode && !showingFolders) {
            showFolders();
        } else {
            super.onBackPressed();
        }
    }
}
