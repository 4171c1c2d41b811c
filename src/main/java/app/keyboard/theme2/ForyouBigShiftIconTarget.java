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
public final class ForyouBigShiftIconTarget extends SimpleTarget {

    public final ForyouAdapter owner;

    /**
     * @param owner The ForyouAdapter instance providing preferences.
     */
    public ForyouBigShiftIconTarget(ForyouAdapter owner) {
        // Icon targets pass 100 by 100 to the base, and key background targets pass 300 by 300.
        super(100, 100);
        this.owner = owner;
    }

    /**
     * Called when a bitmap resource is ready.
     *
     * @param resource Bitmap to process.
     * @param transition Glide transition (unused).
     */
    @Override
    public void onResourceReady(Object resource, Transition transition) {
        Bitmap bitmap = (Bitmap) resource;

        // Prepare byte array output stream
        java.io.ByteArrayOutputStream output = new java.io.ByteArrayOutputStream();

        // Process bitmap
        Bitmap processed = BitmapUtils.process(bitmap);

        // Compress bitmap to PNG
        if (processed != null) {
            // If process returns null, data stays empty and the empty array is still stored.
            processed.compress(Bitmap.CompressFormat.PNG, 100, output);
        }

        // Convert to byte array
        byte[] data = output.toByteArray();

        // Store in SharedPreferences using ByteStore
        SharedPreferences prefs = owner.prefs;
        Intrinsics.checkNotNull(prefs);
        // All three big shift targets share this key, so the last load to finish wins.
        ByteStore.store(data, 0, prefs.edit(), "bigshiftbuttonicon");
    }
}
