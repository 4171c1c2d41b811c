package app.keyboard.theme2;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import imaging.BitmapUtils;
import kotlin.jvm.internal.Intrinsics;
import util.ByteStore;

/**
 * Converts the loaded bitmap into a PNG byte array and stores it
 * in SharedPreferences using {@link ByteStore}.
 */
public final class ForyouKeyBgDrawableTarget extends SimpleTarget {

    public final ForyouAdapter owner;

    /**
     * Constructor with ForyouAdapter dependency
     *
     * @param owner The adapter providing preferences
     */
    public ForyouKeyBgDrawableTarget(ForyouAdapter owner) {
        // Key background targets pass 300 by 300 to the base, and the icon targets pass 100 by
        // 100.
        super(300, 300);
        this.owner = owner;
    }

    /**
     * Callback invoked when the image bitmap is ready.
     *
     * @param resource Loaded bitmap
     * @param transition Glide transition (unused)
     */
    @Override
    public void onResourceReady(Object resource, Transition transition) {
        Bitmap bitmap = (Bitmap) resource;

        // Prepare byte array output stream
        java.io.ByteArrayOutputStream output = new java.io.ByteArrayOutputStream();

        // Process bitmap
        Bitmap processed = BitmapUtils.process(bitmap);

        // Compress bitmap into PNG
        if (processed != null) {
            // A null result from process leaves data empty, and the empty array is still stored.
            processed.compress(Bitmap.CompressFormat.PNG, 100, output);
        }

        // Convert to byte array
        byte[] data = output.toByteArray();

        // Store the byte array in SharedPreferences using ByteStore
        SharedPreferences prefs = owner.prefs;
        Intrinsics.checkNotNull(prefs);
        // The three key background targets share this key, so the last load to finish wins.
        ByteStore.store(data, 0, prefs.edit(), "keybgdrawable");
    }
}
