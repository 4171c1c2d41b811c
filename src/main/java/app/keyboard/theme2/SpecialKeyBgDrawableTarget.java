package app.keyboard.theme2;

import android.graphics.Bitmap;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import android.graphics.drawable.BitmapDrawable;

import java.io.ByteArrayOutputStream;

import util.ByteStore;

/**
 * Writes "specialkeybgdrawable", the same key SpecialKeyBgTarget writes in the same
 * "photo_keyboard" file. owner.prefs is set only in GifAdapter.onCreateViewHolder.
 */
public final class SpecialKeyBgDrawableTarget extends SimpleTarget {
    public  final GifAdapter owner;

    public SpecialKeyBgDrawableTarget(GifAdapter owner) {
        super(300, 300);
        this.owner = owner;
    }

    @Override
    public final void onResourceReady(Object resource, Transition transition) {
          Bitmap bitmap = (Bitmap) resource;
        BitmapDrawable drawable1 = new BitmapDrawable(bitmap);

        // Initialize ByteArrayOutputStream to convert Bitmap to byte array
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        Bitmap bitmap1 = drawable1.getBitmap();
        // If this is null, an empty byte array is still stored under the key.
        if (bitmap1 != null) {
            bitmap1.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        }

          // Convert ByteArrayOutputStream to byte array
        byte[] imageData = byteArrayOutputStream.toByteArray();

        // Save the byte array to SharedPreferences
        ByteStore.store(imageData, 0 , this.owner.prefs.edit(), "specialkeybgdrawable");
    }
}
