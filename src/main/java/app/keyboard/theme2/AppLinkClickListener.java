/*
 * Opens the link of one MoreAppsAdapter entry when its row is tapped. MoreAppsAdapter builds one
 * listener for each bound row and fixes the row index in it. onClick parses that entry's applinks
 * string into a Uri and starts an ACTION_VIEW intent with it.
 */
package app.keyboard.theme2;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class AppLinkClickListener implements View.OnClickListener {

    public final MoreAppsAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        MoreAppsAdapter adapter1 = this.adapter;
        int index = this.position;
        Intrinsics.checkNotNullParameter(adapter1, "this$0");
        Context context1 = adapter1.context;
        Uri uri = Uri.parse(adapter1.apps.get(index).applinks);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // The intent runs without a history entry, in its own task and as a new document.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        try {
            context1.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // If no activity handles the flagged intent, this retries with a plain ACTION_VIEW
            // intent for the same link. A second ActivityNotFoundException is not caught.
            context1.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(adapter1.apps.get(index).applinks)));
        }
    }

    public AppLinkClickListener(MoreAppsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
