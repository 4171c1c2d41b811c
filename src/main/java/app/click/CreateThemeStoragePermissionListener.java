/*
 * Reacts to the outcome of a single Dexter permission request started from CreateMyOwnTheme. A
 * grant fires the activity's result launcher with a null input, and a denial opens the
 * storage-permission dialog on that activity. A rationale callback does not show anything and
 * simply continues the request.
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

public final class CreateThemeStoragePermissionListener implements PermissionListener {
    public final CreateMyOwnTheme activity;

    public CreateThemeStoragePermissionListener(CreateMyOwnTheme activity) {
        this.activity = activity;
    }

    @Override
    @SuppressLint({"MissingPermission"})
    public void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse) {
        ActivityResultLauncher<Void> launcher = this.activity.launcher;
        // A grant that arrives before the activity has set its launcher ends in Kotlin's
        // uninitialized-property exception instead of a launch.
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
        // Without continuing or cancelling the token, Dexter leaves the request pending;
        // continuing it lets the system prompt proceed.
        permissionToken.continuePermissionRequest();
    }
}
