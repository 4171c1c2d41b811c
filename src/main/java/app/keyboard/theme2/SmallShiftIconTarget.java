package app.keyboard.theme2;

import android.graphics.Bitmap;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.ByteArrayOutputStream;

import imaging.BitmapUtils;
import util.ByteStore;

/**
 * Shares the "smallshiftbuttonicon" key with SmallShiftButtonTarget. owner.prefs must already be
 * set by GifAdapter.onCreateViewHolder.
 */
public final class SmallShiftIconTarget extends SimpleTarget {
    public  final GifAdapter owner;

    public SmallShiftIconTarget(GifAdapter owner) {
        super(100, 100);
        this.owner = owner;
    }

    @Override
    public final void onResourceReady(Object resource, Transition transition) {
        // Initialize ByteArrayOutputStream to convert Bitmap to byte array
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

        // The cast throws ClassCastException if the resource is not a Bitmap.
        Bitmap bitmap1 =  BitmapUtils.process((Bitmap) resource);
        if (bitmap1 != null) {
            bitmap1.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        }

        // Convert ByteArrayOutputStream to byte array
        byte[] imageData = byteArrayOutputStream.toByteArray();

        // Save the byte array to SharedPreferences
        ByteStore.store(imageData, 0 , this.owner.prefs.edit(), "smallshiftbuttonicon");
    }
}
