/*
 * Receives a bitmap fetched by Glide for a 100 by 100 target and passes it through
 * BitmapUtils.process. It encodes the result as PNG and stores the bytes with ByteStore.store
 * under "smallshiftbuttonicon", using a fresh editor from ItemAdapter's prefs.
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

public final class ItemButtonIconSaver extends SimpleTarget {
    public final ItemAdapter adapter;

    @Override
    public final void onResourceReady(Object o, Transition transition) {
        Bitmap imageResource = (Bitmap) o;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        Bitmap bitmap = BitmapUtils.process(imageResource);
        // If process returns null, the output stream is left empty and an empty byte array is
        // stored.
        if (bitmap != null) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        }
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        SharedPreferences sharedPreferences = adapter.prefs;
        // prefs comes from ItemAdapter.onCreateViewHolder, so this throws if that has not run yet.
        Intrinsics.checkNotNull(sharedPreferences);
        // The Foryou and Hot button icon savers use this same key, so whichever result lands last
        // is kept.
        ByteStore.store(byteArray, 0, sharedPreferences.edit(), "smallshiftbuttonicon");
    }

    public ItemButtonIconSaver(ItemAdapter itemAdapter) {
        super(100, 100);
        adapter = itemAdapter;
    }
}
