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
public final class ForyouDoneIconTarget extends SimpleTarget {

    public final ForyouAdapter owner;

    /**
     * @param owner The ForyouAdapter instance providing preferences.
     */
    public ForyouDoneIconTarget(ForyouAdapter owner) {
        // Icon targets pass 100 by 100 to the base, and key background targets pass 300 by 300.
        super(100, 100);
        this.owner = owner;
    }

    /**
     * Called when a bitmap resource is ready.
     *
     * @param resource Bitmap to process
     * @param transition Glide transition (unused)
     */
    @Override
    public void onResourceReady(Object resource, Transition transition) {
        Bitmap sourceBitmap = (Bitmap) resource;

        // Prepare output stream
        java.io.ByteArrayOutputStream outputStream = new java.io.ByteArrayOutputStream();

        // Process the bitmap
        Bitmap processed = BitmapUtils.process(sourceBitmap);

        // Compress PNG into output stream
        if (processed != null) {
            // A null result from process leaves the stream empty, and a zero-length array is
            // stored.
            processed.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
        }

        // Convert to byte array
        byte[] data = outputStream.toByteArray();

        // Store in SharedPreferences using ByteStore
        SharedPreferences prefs = owner.prefs;
        Intrinsics.checkNotNull(prefs);
        // The three done targets share this key, so the load finishing last overwrites the others.
        ByteStore.store(data, 0, prefs.edit(), "donebuttonicon");
    }
}
