/*
 * A Glide target bound to one PreviewActivity. A ready bitmap is wrapped in a BitmapDrawable built
 * with the activity's resources, so it scales for the screen's density, and a cleared load falls
 * back to the placeholder.
 */
package app.click;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Activity.PreviewActivity;

/**
 * Sets the loaded (blurred) theme background as the preview screen's background.
 */
public final class PreviewBackgroundListener extends CustomTarget<Bitmap> {
    public final PreviewActivity activity;

    public PreviewBackgroundListener(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        activity.backgroundLayout.setBackground(new BitmapDrawable(activity.getResources(), resource));
    }

    /**
     * Glide may reuse the bitmap after clearing, so the background must stop holding it; the
     * placeholder can be null, leaving no background.
     */
    @Override
    public void onLoadCleared(Drawable placeholder) {
        activity.backgroundLayout.setBackground(placeholder);
    }
}
