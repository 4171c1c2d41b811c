package app.keyboard.theme2;

import android.content.SharedPreferences;
import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

import a4.d_2;
import app.util.ByteStore;
import f1.u0_2;
import l8.h_2;
import z3.g_2;

/**
 * Stores a loaded bitmap as PNG bytes under deletebuttonicon in GifAdapter's prefs.
 */
public final class DeleteIconTargetAlt extends g_2 {
    public final GifAdapter owner;

    @Override
    public final void f(Object obj, d_2 transition) {
        Bitmap bitmap = (Bitmap) obj;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

        Bitmap prepared = u0_2.d(bitmap);
        // If u0_2.d returns null, nothing is compressed, and an empty array is still handed to
        // ByteStore.
        if (prepared != null) {
            // PNG is lossless, so the quality value 100 has no effect.
            prepared.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        }

        byte[] byteArray = byteArrayOutputStream.toByteArray();

        SharedPreferences prefs = this.owner.prefs;
        h_2.c(prefs);

        ByteStore.putBytes(byteArray, 0, prefs.edit(), "deletebuttonicon");
    }

    public DeleteIconTargetAlt(GifAdapter gifAdapter) {
        super(100, 100);
        this.owner = gifAdapter;
    }
}
