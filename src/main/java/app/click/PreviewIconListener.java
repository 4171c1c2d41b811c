/*
 * A Glide target for the preview screen's smallIcon. A ready bitmap is set directly, and a cleared
 * load swaps in the placeholder drawable.
 */
package app.click;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Activity.PreviewActivity;

/**
 * Shows the loaded theme thumbnail in the preview screen's small icon.
 */
public final class PreviewIconListener extends CustomTarget<Bitmap> {
    public final PreviewActivity activity;

    public PreviewIconListener(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        activity.smallIcon.setImageBitmap(resource);
    }

    /**
     * The cleared bitmap must leave the ImageView here, since Glide may reuse it; a null
     * placeholder leaves the icon empty.
     */
    @Override
    public void onLoadCleared(Drawable placeholder) {
        activity.smallIcon.setImageDrawable(placeholder);
    }
}
