/*
 * Glide delivers a bitmap sized for a 300 by 300 target. It is run through BitmapUtils.process,
 * compressed to PNG and passed to ByteStore.store under "spacebuttondrawable", using a fresh
 * editor from the adapter's prefs.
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

public final class ForyouSpaceButtonSaver extends SimpleTarget {
    public final ForyouAdapter adapter;

    @Override
    public final void onResourceReady(Object resource, Transition transition) {
        Bitmap imageResource = (Bitmap) resource;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        Bitmap bitmap = BitmapUtils.process(imageResource);
        // A null result from process leaves the stream empty, and a zero-length array is stored.
        if (bitmap != null) {
            // PNG is lossless, so Android ignores the quality value 100 here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        }
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        SharedPreferences sharedPreferences = adapter.prefs;
        // This throws unless ForyouAdapter.onCreateViewHolder has already set prefs.
        Intrinsics.checkNotNull(sharedPreferences);
        ByteStore.store(byteArray, 0, sharedPreferences.edit(), "spacebuttondrawable");
    }

    public ForyouSpaceButtonSaver(ForyouAdapter foryouAdapter) {
        super(300, 300);
        adapter = foryouAdapter;
    }
}
