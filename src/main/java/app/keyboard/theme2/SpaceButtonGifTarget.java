package app.keyboard.theme2;

import android.graphics.Bitmap;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.ByteArrayOutputStream;

import imaging.BitmapUtils;
import util.ByteStore;

/**
 * Writes "spacebuttondrawable", the same key SpaceButtonTarget writes in the same file.
 * owner.prefs is set only in GifAdapter.onCreateViewHolder.
 */
public final class SpaceButtonGifTarget extends SimpleTarget {
    public  final GifAdapter owner;

    public SpaceButtonGifTarget(GifAdapter owner) {
        super(300, 300);
        this.owner = owner;
    }

    @Override
    public final void onResourceReady(Object resource, Transition transition) {
          Bitmap bitmap = (Bitmap) resource;
        // Initialize ByteArrayOutputStream to convert Bitmap to byte array
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
         Bitmap bitmap1 =  BitmapUtils.process(bitmap);
          // On null the stream stays empty, and a zero-length array is still stored.
          if (bitmap1 != null) {
              bitmap1.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
          }
         // Convert ByteArrayOutputStream to byte array
        byte[] imageData = byteArrayOutputStream.toByteArray();

         // Save the byte array to SharedPreferences
        ByteStore.store(imageData, 0 , this.owner.prefs.edit(), "spacebuttondrawable");
    }
}
