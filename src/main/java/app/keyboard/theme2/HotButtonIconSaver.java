/*
 * Takes a bitmap that Glide fetched for a 100 by 100 target and runs it through
 * BitmapUtils.process. It writes the result as PNG bytes into ByteStore.store under
 * "smallshiftbuttonicon", using a new editor from HotAdapter's prefs.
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

public final class HotButtonIconSaver extends SimpleTarget {
    public final HotAdapter adapter;

    @Override
    public final void onResourceReady(Object o, Transition transition) {
        Bitmap imageResource = (Bitmap) o;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        Bitmap bitmap = BitmapUtils.process(imageResource);
        // When process returns null, the stream stays empty and a zero-length array is what gets
        // stored.
        if (bitmap != null) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        }
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        SharedPreferences sharedPreferences = adapter.prefs;
        // This throws unless HotAdapter.onCreateViewHolder has already assigned prefs.
        Intrinsics.checkNotNull(sharedPreferences);
        // ForyouButtonIconSaver and ItemButtonIconSaver store under this same key, so the last
        // result to arrive replaces the others.
        ByteStore.store(byteArray, 0, sharedPreferences.edit(), "smallshiftbuttonicon");
    }

    public HotButtonIconSaver(HotAdapter hotAdapter) {
        super(100, 100);
        adapter = hotAdapter;
    }
}
