package app.keyboard.theme2;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.io.ByteArrayOutputStream;

import util.ByteStore;
import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Writes the same "specialkeybgdrawable" key as HotSpecialKeyBgSaver, so the later result replaces
 * the earlier one.
 */
public final class ItemSpecialKeyBgSaver extends SimpleTarget {
    public final ItemAdapter adapter;

    @Override
    public final void onResourceReady(Object resource, Transition transition) {
        Bitmap imageResource = (Bitmap) resource;
        BitmapDrawable drawable = new BitmapDrawable(imageResource);
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        Bitmap bitmap = drawable.getBitmap();
        // If the bitmap is null, an empty byte array is still stored.
        if (bitmap != null) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
        }
        byte[] byteArray = outputStream.toByteArray();
        SharedPreferences sharedPreferences = adapter.prefs;
        // adapter.prefs exists only after ItemAdapter.onCreateViewHolder has run at least once; before that this
        // check throws.
        Intrinsics.checkNotNull(sharedPreferences);
        ByteStore.store(byteArray, 0, sharedPreferences.edit(), "specialkeybgdrawable");
    }

    public ItemSpecialKeyBgSaver(ItemAdapter adapter2) {
        super(300, 300);
        adapter = adapter2;
    }
}
