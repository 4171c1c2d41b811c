package app.keyboard.theme2;

import android.content.SharedPreferences;
import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

import com.bumptech.glide.request.transition.Transition;
import util.ByteStore;
import imaging.BitmapUtils;
import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * Stores a loaded bitmap as PNG bytes under bigshiftbuttonicon in GifAdapter's prefs.
 */
public final class GifBigShiftIconTarget extends SimpleTarget {
    public final GifAdapter owner;

    @Override
    public final void onResourceReady(Object obj, Transition transition) {
        Bitmap bitmap = (Bitmap) obj;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

        Bitmap prepared = BitmapUtils.process(bitmap);
        // If process returns null, nothing is compressed, and an empty array is still handed to
        // ByteStore.
        if (prepared != null) {
            // PNG is lossless, so the quality value 100 has no effect.
            prepared.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        }

        byte[] byteArray = byteArrayOutputStream.toByteArray();

        SharedPreferences prefs = this.owner.prefs;
        Intrinsics.checkNotNull(prefs);

        ByteStore.store(byteArray, 0, prefs.edit(), "bigshiftbuttonicon");
    }

    public GifBigShiftIconTarget(GifAdapter gifAdapter) {
        super(100, 100);
        this.owner = gifAdapter;
    }
}
