/*
 * Captures the image shown in the wallpaper activity's image view and hands it to a share chooser,
 * just before the view is next drawn, when it has its laid-out width and height. The listener
 * first removes itself. It then renders the view's drawable into a bitmap the size of the view,
 * saves that bitmap through the media store, and sends the resulting content URI in an ACTION_SEND
 * intent.
 */
package com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Activity;

import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ViewTreeObserver;

public final class ShareOnPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
   
    public final WallpaperViewAndSet wallpaperViewAndSet;
    public ShareOnPreDrawListener(WallpaperViewAndSet wallpaperViewAndSet) {
        this.wallpaperViewAndSet = wallpaperViewAndSet;
    }

    // Renders the shown wallpaper into a bitmap, stores it in the media store and shares it
    @Override
    public boolean onPreDraw() {
        // Unregistering before any other work makes the share run once per registration; if it
        // stayed registered, every later frame would insert another copy and open another chooser.
        wallpaperViewAndSet.wallpaperImageView.getViewTreeObserver().removeOnPreDrawListener(this);

        // The bitmap matches the view's current size, which is non-zero only once layout has
        // happened; ARGB_8888 keeps the alpha channel.
        Bitmap bitmap = Bitmap.createBitmap(wallpaperViewAndSet.wallpaperImageView.getWidth(), wallpaperViewAndSet.wallpaperImageView.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable backgroundDrawable = wallpaperViewAndSet.wallpaperImageView.getDrawable();
        // Stretching the drawable over the whole canvas makes the saved image the drawable scaled
        // to the view's box, not its intrinsic size or the ImageView's scale type.
        backgroundDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        backgroundDrawable.draw(canvas);
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/png");
        ContentResolver resolver = wallpaperViewAndSet.getContentResolver();
        // insertImage writes the bitmap as a new media store entry titled "Image" and returns its
        // URI as a string, which is parsed back into the Uri put in EXTRA_STREAM.
        String path = MediaStore.Images.Media.insertImage(resolver, bitmap, "Image", null);
        Uri imageUri = Uri.parse(path);
        shareIntent.putExtra(android.content.Intent.EXTRA_STREAM, imageUri);
        wallpaperViewAndSet.startActivity(Intent.createChooser(shareIntent, "Share Image"));
        // Returning true lets the current drawing pass go ahead.
        return true;
    }
    }
