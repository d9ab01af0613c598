/*
 * Displays the bitmap left in StaticData.SAVE_BITMAP_IMAGE and passes it to
 * StaticBitmapUtils.getBitmapToUri as the screen opens. Four share buttons use one click handler,
 * which calls a different SharingUtils link-sharing method for each button id.
 */
package crystal.photo.frame.winterxmas.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import crystal.photo.frame.winterxmas.R;
import crystal.photo.frame.winterxmas.utils.SharingUtils;
import crystal.photo.frame.winterxmas.utils.StaticBitmapUtils;
import crystal.photo.frame.winterxmas.utils.StaticData;

/* Shows the finished image, saves it as a JPEG and shares the app. */
public class FinalActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Holds the Uri that getBitmapToUri returns for the shown bitmap.
     */
    Uri savedImageUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_final);
        ((ImageView) findViewById(R.id.img_final)).setImageBitmap(StaticData.SAVE_BITMAP_IMAGE);
        savedImageUri = StaticBitmapUtils.getBitmapToUri(this, StaticData.SAVE_BITMAP_IMAGE);

        findViewById(R.id.btn_share_facebook).setOnClickListener(this);
        findViewById(R.id.btn_share_twitter).setOnClickListener(this);
        findViewById(R.id.btn_share_whatsapp).setOnClickListener(this);
        findViewById(R.id.btn_share_hike).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Ids not listed here fall through and do nothing.
        switch (view.getId()) {
            case R.id.btn_share_facebook:
                SharingUtils.shareLinkWithFaceBook(this);
                break;
            case R.id.btn_share_twitter:
                SharingUtils.shareLinkWithTwitter(this);
                break;
            case R.id.btn_share_whatsapp:
                SharingUtils.shareLinkWithWhatsapp(this);
                break;
            case R.id.btn_share_hike:
                SharingUtils.shareLinkWithHike(this);
                break;
        }
    }
}
