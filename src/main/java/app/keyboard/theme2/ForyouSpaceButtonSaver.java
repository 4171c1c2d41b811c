package app.keyboard.theme2;

import android.content.SharedPreferences;
import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

import helpers.ByteStore;
import imaging.BitmapUtils;
import runtime.Checks;
import target.ImageTarget;
import transition.Transition;

/**
 * Converts the bitmap and stores it as PNG under "spacebuttondrawable", using 300, 300 where the
 * icon savers pass 100, 100.
 */
public final class ForyouSpaceButtonSaver extends ImageTarget {
    public final ForyouAdapter adapter;

    @Override
    public final void onResourceReady(Object resource, Transition transition) {
        Bitmap imageResource = (Bitmap) resource;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        Bitmap bitmap = BitmapUtils.convert(imageResource);
        // If the conversion gives null, the empty stream still produces a zero-length stored
        // array.
        if (bitmap != null) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        }
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        SharedPreferences sharedPreferences = adapter.prefs;
        // This throws unless ForyouAdapter.i has already set prefs.
        Checks.checkNotNull(sharedPreferences);
        ByteStore.putEncoded(byteArray, 0, sharedPreferences.edit(), "spacebuttondrawable");
    }

    public ForyouSpaceButtonSaver(ForyouAdapter foryouAdapter) {
        super(300, 300);
        adapter = foryouAdapter;
    }
}
