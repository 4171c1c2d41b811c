/*
 * Converts a finished Glide load into stored bytes: the bitmap passes through BitmapUtils.process,
 * is compressed to PNG at quality 100 in memory, and ByteStore writes the result with a new editor
 * from owner.prefs.
 */
package app.keyboard.theme2;

import android.content.SharedPreferences;
import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import imaging.BitmapUtils;
import kotlin.jvm.internal.Intrinsics;
import util.ByteStore;

/**
 * Glide target that stores a 300x300 load as PNG bytes under "bluredapithemebg" in ForyouAdapter's prefs,
 * as BlurredThemeBgSaver does for its adapter.
 */
public final class ForyouBlurredThemeBgTarget extends SimpleTarget {
    public final ForyouAdapter owner;

    public ForyouBlurredThemeBgTarget(ForyouAdapter owner) {
        super(300, 300);
        this.owner = owner;
    }

    @Override
    public final void onResourceReady(Object obj, Transition transition) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        Bitmap bitmap = BitmapUtils.process((Bitmap) obj);
        // A null result from process leaves the stream empty, and a zero-length array is still
        // passed to ByteStore.
        if (bitmap != null) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        }
        SharedPreferences prefs = owner.prefs;
        // owner.prefs must be set before a load finishes, or this check throws.
        Intrinsics.checkNotNull(prefs);
        ByteStore.store(byteArrayOutputStream.toByteArray(), 0, prefs.edit(), "bluredapithemebg");
    }
}
