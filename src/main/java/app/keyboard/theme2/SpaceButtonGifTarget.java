package app.keyboard.theme2;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

import f1.BitmapUtils;
import p0.ByteStore;

/**
 * Writes "spacebuttondrawable", the same key SpaceButtonTarget writes in the same file.
 * owner.prefs is set only in GifAdapter.i.
 */
public final class SpaceButtonGifTarget extends z3.g_2 {
    public  final GifAdapter owner;

    public SpaceButtonGifTarget(GifAdapter owner) {
        super(300, 300);
        this.owner = owner;
    }

    @Override
    public final void f(Object resource, a4.d_2 transition) {
          Bitmap bitmap = (Bitmap) resource;
        // Initialize ByteArrayOutputStream to convert Bitmap to byte array
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
         Bitmap bitmap1 =  BitmapUtils.d(bitmap);
          // On null the stream stays empty, and a zero-length array is still stored.
          if (bitmap1 != null) {
              bitmap1.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
          }
         // Convert ByteArrayOutputStream to byte array
        byte[] imageData = byteArrayOutputStream.toByteArray();

         // Save the byte array to SharedPreferences
        ByteStore.b(imageData, 0 , this.owner.prefs.edit(), "spacebuttondrawable");
    }
}
