package imaging;

import android.graphics.Bitmap;

/**
 * Prepares a loaded bitmap before it is compressed or kept. The sibling savers do the same step
 * inline as new BitmapDrawable(bitmap).getBitmap(), which hands back the same bitmap (null for null).
 */
public final class BitmapUtils {

    private BitmapUtils() {
    }

    public static Bitmap process(Bitmap bitmap) {
        return bitmap;
    }
}
