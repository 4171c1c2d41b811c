/*
 * A Glide target that turns the delivered bitmap into PNG bytes and saves them through ByteStore
 * into the owner's SharedPreferences. Unlike the other targets in this package, it does not pass
 * the image through BitmapUtils.process, so the bitmap is kept as loaded.
 */
package app.keyboard.theme2;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import android.graphics.drawable.BitmapDrawable;

import java.io.ByteArrayOutputStream;

import kotlin.jvm.internal.Intrinsics;
import util.ByteStore;

/**
 * Stores the loaded bitmap as a PNG byte array under "specialkeybgdrawable".
 */
public final class ForyouSpecialKeyBgDrawableTarget extends SimpleTarget {

    public final ForyouAdapter owner;

    public ForyouSpecialKeyBgDrawableTarget(ForyouAdapter owner) {
        // Asks Glide for 300 by 300 pixels, the same size as the key background target; the icon
        // targets use 100 by 100.
        super(300, 300);

        this.owner = owner;
    }

    @Override
    public void onResourceReady(Object resource, Transition transition) {
        Bitmap bitmap = (Bitmap) resource;

        // Wrap in BitmapDrawable
        BitmapDrawable drawable = new BitmapDrawable(bitmap);

        // Compress bitmap using same ByteArrayOutputStream logic
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // getBitmap returns the bitmap that was wrapped just above, so the image itself is not
        // altered.
        Bitmap b = drawable.getBitmap();

        // With no bitmap, nothing is compressed and data ends up as an empty array, which is still
        // stored.
        if (b != null) {
            b.compress(Bitmap.CompressFormat.PNG, 100, output);
        }

        byte[] data = output.toByteArray();

        // Save to SharedPreferences
        SharedPreferences prefs = owner.prefs;
        // If the owner has no preferences this throws, after the PNG bytes have already been
        // built, and nothing is saved.
        Intrinsics.checkNotNull(prefs);
        ByteStore.store(data, 0, prefs.edit(), "specialkeybgdrawable");
    }
}
