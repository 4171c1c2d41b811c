package app.keyboard.theme2;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.io.ByteArrayOutputStream;

import util.ByteStore;
import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Stores a fetched bitmap as PNG under "specialkeybgdrawable". ItemSpecialKeyBgSaver writes the same
 * key, so whichever finishes last wins.
 */
public final class HotSpecialKeyBgSaver extends SimpleTarget {
    public final HotAdapter adapter;

    @Override
    public final void onResourceReady(Object resource, Transition transition) {
        Bitmap imageResource = (Bitmap) resource;
        BitmapDrawable drawable = new BitmapDrawable(imageResource);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        Bitmap bitmap = drawable.getBitmap();
        // If the bitmap is null the stream stays empty, and a zero-length array is still stored
        // under the key.
        if (bitmap != null) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        }
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        SharedPreferences sharedPreferences = adapter.prefs;
        // adapter.prefs is assigned only in HotAdapter.onCreateViewHolder, so this throws if no view holder has
        // been created yet.
        Intrinsics.checkNotNull(sharedPreferences);
        ByteStore.store(byteArray, 0, sharedPreferences.edit(), "specialkeybgdrawable");
    }

    public HotSpecialKeyBgSaver(HotAdapter hotAdapter) {
        super(300, 300);
        adapter = hotAdapter;
    }
}
