/*
 * Launcher screen. The start button asks for storage permissions, a grant opens the single-choice
 * image picker, and the chosen image's path becomes a file Uri string for EditActivity. The
 * trending button opens TrendingAppActivity directly.
 */
package crystal.photo.frame.winterxmas.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import crystal.photo.frame.winterxmas.ImagePicker.model.Image;
import crystal.photo.frame.winterxmas.ImagePicker.ui.imagepicker.ImagePicker;
import crystal.photo.frame.winterxmas.MitUtils.AdsGridServiceUtils.TrendingAppActivity;
import crystal.photo.frame.winterxmas.R;

import java.io.File;

/* The launcher: pick a photo and open the editor on it, or open the trending apps. */
public class MainActivity extends RuntimePermissionsActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.btn_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startGalleryCheck();
            }
        });
        findViewById(R.id.btn_trending).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, TrendingAppActivity.class));
            }
        });
    }

    @Override
    public void startGalleryCheck() {
        // Request code 200 goes to the permission helper; the picker result uses a separate code,
        // 100.
        requestAppPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 200);
    }

    @Override
    public void onPermissionsGranted(int requestCode) {
        // Single mode, so the picker returns after one tap with exactly one image.
        ImagePicker.with(this).setMultipleMode(false).setRequestCode(100).start();
    }

    @Override
    public void onPermissionsDenied(int requestCode) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker sets RESULT_OK only with a non-empty list, so get(0) always finds an item. A
        // back press comes back as RESULT_CANCELED and does nothing here.
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            Image image = data.<Image>getParcelableArrayListExtra("ImagePickerImages").get(0);
            Intent intent = new Intent(this, EditActivity.class);
            intent.putExtra("FINAL_URI", Uri.fromFile(new File(image.getPath())).toString());
            startActivity(intent);
        }
    }
}
