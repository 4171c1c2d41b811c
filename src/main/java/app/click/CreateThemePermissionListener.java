/*
 * Handles the result of one Dexter permission request made for the CreateMyOwnTheme screen. When
 * the permission is granted, it starts the activity's result launcher with no input. When it is
 * denied, it shows the activity's storage-permission dialog. When a rationale would be due, it
 * just lets the request go on.
 */
package app.click;

import android.annotation.SuppressLint;

import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Activity.CreateMyOwnTheme;

import androidx.activity.result.ActivityResultLauncher;
import kotlin.jvm.internal.Intrinsics;

public final class CreateThemePermissionListener implements PermissionListener {
    public final CreateMyOwnTheme activity;

    public CreateThemePermissionListener(CreateMyOwnTheme activity) {
        this.activity = activity;
    }

    @Override
    @SuppressLint({"MissingPermission"})
    public void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse) {
        ActivityResultLauncher<Void> launcher = this.activity.launcher;
        // The activity must assign its launcher before a grant arrives; if it is still null, this
        // throws Kotlin's uninitialized-property exception.
        if (launcher == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cropActivityResultLauncher");
            throw null;
        }
        launcher.launch(null);
    }

    @Override
    public void onPermissionDenied(PermissionDeniedResponse permissionDeniedResponse) {
        permissionDeniedResponse.isPermanentlyDenied();
        CreateMyOwnTheme.showStoragePermissionDialog(this.activity, this.activity);
    }

    @Override
    public void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest, PermissionToken permissionToken) {
        // Dexter holds the request until the token is continued or cancelled, so continuing here
        // lets the system prompt appear with no rationale shown.
        permissionToken.continuePermissionRequest();
    }
}
