/*
 * Turns a decoded Glide bitmap into PNG bytes and saves them through ByteStore into
 * ThemeItem3DAdapter's prefs, under the theme-background key. The adapter's prefs field is read
 * only when the load completes, so it must be set by then or checkNotNull throws.
 */
package app.keyboard.theme2;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.io.ByteArrayOutputStream;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import kotlin.jvm.internal.Intrinsics;
import util.ByteStore;

/**
 * Glide target that stores a 300x300 load as PNG bytes under "themebackgroundapi" in ThemeItem3DAdapter's
 * prefs.
 */
public final class ThemeBgSaver extends SimpleTarget {

    public final ThemeItem3DAdapter host;

    @Override
    public final void onResourceReady(Object obj, Transition transition) {
        Bitmap bitmap = (Bitmap) obj;
        BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmap);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        Bitmap bitmap2 = bitmapDrawable.getBitmap();
        // A null bitmap skips compression and leaves the stream empty, so an empty byte array is
        // still passed to ByteStore.store.
        if (bitmap2 != null) {
            // PNG is lossless, so Bitmap.compress ignores the quality value of 100.
            bitmap2.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        }
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        SharedPreferences sharedPreferences = this.host.prefs;
        Intrinsics.checkNotNull(sharedPreferences);
        ByteStore.store(byteArray, 0, sharedPreferences.edit(), "themebackgroundapi");
    }

    public ThemeBgSaver(ThemeItem3DAdapter themeHost) {
        // Glide is asked for a 300 by 300 result before onResourceReady is called.
        super(300, 300);
        this.host = themeHost;
    }
}
