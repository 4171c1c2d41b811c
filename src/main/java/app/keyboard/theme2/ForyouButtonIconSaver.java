/*
 * Receives a bitmap from Glide for a 100 by 100 target and passes it through BitmapUtils.process.
 * It encodes the result as PNG and hands the bytes to ByteStore.store under
 * "smallshiftbuttonicon", with a new editor from the adapter's prefs.
 */
package app.keyboard.theme2;

import android.content.SharedPreferences;
import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

import util.ByteStore;
import imaging.BitmapUtils;
import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public final class ForyouButtonIconSaver extends SimpleTarget {
    public final ForyouAdapter adapter;

    @Override
    public final void onResourceReady(Object resource, Transition transition) {
        Bitmap imageResource = (Bitmap) resource;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        Bitmap bitmap = BitmapUtils.process(imageResource);
        // If process returns null, nothing is written to the stream and an empty byte array is
        // stored.
        if (bitmap != null) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        }
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        SharedPreferences sharedPreferences = adapter.prefs;
        // adapter.prefs is set only by ForyouAdapter.onCreateViewHolder, so this throws if that has not run yet.
        Intrinsics.checkNotNull(sharedPreferences);
        // HotButtonIconSaver and ItemButtonIconSaver write this same key, so whichever finishes
        // last wins.
        ByteStore.store(byteArray, 0, sharedPreferences.edit(), "smallshiftbuttonicon");
    }

    public ForyouButtonIconSaver(ForyouAdapter foryouAdapter) {
        super(100, 100);
        adapter = foryouAdapter;
    }
}
