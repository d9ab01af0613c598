/*
 * Decodes the image at the intent's data uri and returns the error code straight away if that
 * fails. Otherwise it hands the bitmap and the options from CropImage's extras to CropImageView.
 * The Done button is the only path to RESULT_OK.
 */
package crystal.photo.frame.winterxmas.crop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import crystal.photo.frame.winterxmas.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/* The crop screen: Done writes the part in the crop window to a JPEG and returns its uri. */
public class CropImageActivity extends AppCompatActivity {
    private CropImageView cropImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Bitmap bitmap = null;
        // Try-with-resources closes the stream. An unreadable uri lands in the catch, and
        // decodeStream returns null for bytes that are no image, so both cases reach the null
        // check below.
        try (InputStream in = getContentResolver().openInputStream(intent.getData())) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
        if (bitmap == null) {
            // Finishing before setContentView means no layout is inflated, and the caller gets the
            // error code with no data intent; AddPhotoTest checks this with a text file.
            setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE);
            finish();
            return;
        }
        setContentView(R.layout.activity_crop_image);
        cropImageView = findViewById(R.id.cropImageView);
        cropImageView.setGuidelines((CropImageView.Guidelines) intent.getSerializableExtra(CropImage.EXTRA_GUIDELINES));
        // Without extras the ratio is not fixed and defaults to 1:1, so an intent that carries
        // only a uri starts with the whole image in the window.
        cropImageView.setImageBitmap(bitmap, intent.getBooleanExtra(CropImage.EXTRA_FIX_ASPECT_RATIO, false),
                intent.getIntExtra(CropImage.EXTRA_ASPECT_RATIO_X, 1), intent.getIntExtra(CropImage.EXTRA_ASPECT_RATIO_Y, 1));
        findViewById(R.id.btn_crop_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The timestamp in the name keeps a new crop from overwriting a file that an
                // earlier result still points to.
                File file = new File(getCacheDir(), "cropped_" + System.currentTimeMillis() + ".jpg");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    // JPEG at quality 90. The OK result with the file uri is set only when opening
                    // and writing the stream raise no IOException; otherwise the error code is
                    // set.
                    cropImageView.getCroppedImage().compress(Bitmap.CompressFormat.JPEG, 90, out);
                    setResult(RESULT_OK, new Intent().setData(Uri.fromFile(file)));
                } catch (IOException e) {
                    setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE);
                }
                // Runs after either branch, so each tap on Done hands exactly one result back to
                // the caller.
                finish();
            }
        });
    }
}
