/*
 * Opens the system app-details settings screen for this app when a dialog button is tapped. The
 * result comes back to the activity under request code 300.
 */
package app.click;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Activity.CreateMyOwnTheme;

public final class AppSettingsClickListener implements DialogInterface.OnClickListener {

    public final CreateMyOwnTheme activity;

    public AppSettingsClickListener(CreateMyOwnTheme activity) {
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        // The package: URI carries this app's package name, which selects the app whose details
        // screen opens.
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivityForResult(intent, 300);
    }
}
