package app.keyboard.theme2;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

import f1.BitmapUtils;
import p0.ByteStore;

/**
 * Shares the "smallshiftbuttonicon" key with SmallShiftButtonTarget. owner.prefs must already be
 * set by GifAdapter.i.
 */
public final class SmallShiftIconTarget extends z3.g_2 {
    public  final GifAdapter owner;

    public SmallShiftIconTarget(GifAdapter owner) {
        super(100, 100);
        this.owner = owner;
    }

    @Override
    public final void f(Object resource, a4.d_2 transition) {
        // Initialize ByteArrayOutputStream to convert Bitmap to byte array
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

        // The cast throws ClassCastException if the resource is not a Bitmap.
        Bitmap bitmap1 =  BitmapUtils.d((Bitmap) resource);
        if (bitmap1 != null) {
            bitmap1.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        }

        // Convert ByteArrayOutputStream to byte array
        byte[] imageData = byteArrayOutputStream.toByteArray();

        // Save the byte array to SharedPreferences
        ByteStore.b(imageData, 0 , this.owner.prefs.edit(), "smallshiftbuttonicon");
    }
}
