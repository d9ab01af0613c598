/*
 * Base class for activities that need runtime permissions. A request ends in onPermissionsGranted
 * or onPermissionsDenied with the caller's request code, either at once when everything is already
 * granted or after the system's answer arrives.
 */
package crystal.photo.frame.winterxmas.activity;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public abstract class RuntimePermissionsActivity extends AppCompatActivity {

    /* Calls onPermissionsGranted when all are granted, at once or after the system's request, else onPermissionsDenied. */
    public void requestAppPermissions(String[] permissions, int requestCode) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                // One missing permission is enough to ask for the whole array again, so the system
                // dialog covers all of them; the answer comes back through
                // onRequestPermissionsResult below.
                ActivityCompat.requestPermissions(this, permissions, requestCode);
                return;
            }
        }
        onPermissionsGranted(requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Starts false for an empty result array, such as one from a cancelled request, so that
        // case counts as denied.
        boolean granted = grantResults.length > 0;
        // A single non-granted entry clears the flag for good: for example, {GRANTED, DENIED}
        // gives false.
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            onPermissionsGranted(requestCode);
        } else {
            onPermissionsDenied(requestCode);
        }
    }

    public abstract void startGalleryCheck();

    public abstract void onPermissionsGranted(int requestCode);

    public abstract void onPermissionsDenied(int requestCode);
}
