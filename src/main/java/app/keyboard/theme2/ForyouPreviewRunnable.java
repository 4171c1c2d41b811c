/*
 * Launches the theme preview. run() builds an Intent for PreviewActivity carrying three extras:
 * the theme background value, the owner's label as the small preview icon, and the theme name. It
 * then starts that Intent from the owner's context.
 */
package app.keyboard.theme2;

import android.content.Context;
import android.content.Intent;

import com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Activity.PreviewActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class ForyouPreviewRunnable implements Runnable {

    public final ForyouAdapter owner;
    /**
     * These are shared holders, read only inside run(), so the extras carry whatever the holders
     * contain when the runnable executes, not when it was built.
     */
    public final Ref.ObjectRef themeBg;
    public final Ref.ObjectRef themeName;

    public ForyouPreviewRunnable(ForyouAdapter owner, Ref.ObjectRef themeBg, Ref.ObjectRef themeName) {
        this.owner = owner;
        this.themeBg = themeBg;
        this.themeName = themeName;
    }

    @Override
    public void run() {
        Context context = owner.context;
        // With no context on the owner, this throws before any Intent is created.
        Intrinsics.checkNotNull(context);

        // Start the preview with extras
        Intent intent = new Intent(owner.context, PreviewActivity.class);
        // The holder element is cast to String, so a non-String value would throw
        // ClassCastException here.
        intent.putExtra("ThemevaluePreview", (String) themeBg.element);
        String thumbnail = owner.label;
        // An uninitialized thumbnailimage throws here, and no preview is started.
        if (thumbnail == null) {
            Intrinsics.throwUninitializedPropertyAccessException("thumbnailimage");
            throw null;
        }
        intent.putExtra("smallpreviewicon", thumbnail);
        intent.putExtra("themename", (String) themeName.element);

        Context context2 = owner.context;
        Intrinsics.checkNotNull(context2);
        // The context is read from the owner a second time and checked again before starting the
        // activity.
        context2.startActivity(intent);
    }
}
