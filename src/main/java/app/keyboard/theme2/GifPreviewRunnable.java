/*
 * Opens PreviewActivity for a GIF theme. GifApplyClickListener posts it to the main thread 100 ms
 * after a click. Its extras are the theme background string, the adapter's thumbnailimage and the
 * theme name, and it starts the activity from the adapter's context.
 */
package app.keyboard.theme2;

import android.content.Context;
import android.content.Intent;

import com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Activity.PreviewActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class GifPreviewRunnable implements Runnable {
    public final GifAdapter owner;
    public final Ref.ObjectRef themeBgRef;
    public final Ref.ObjectRef themeNameRef;

    @Override
    public final void run() {
        GifAdapter owner = this.owner;
        Ref.ObjectRef themeBgRef = this.themeBgRef;
        Ref.ObjectRef themeNameRef = this.themeNameRef;

        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(themeBgRef, "$themebg");
        Intrinsics.checkNotNullParameter(themeNameRef, "$themename");

        // Start PreviewActivity (initial intent)
        Context context = owner.context;
        // The context is checked before the intent is built, so a null context fails before
        // thumbnailimage is read.
        Intrinsics.checkNotNull(context);

        // Prepare preview intent with parameters
        Intent previewIntent = new Intent(owner.context, PreviewActivity.class);
        // The ref is read when run() executes, not when the click happened, so it holds whatever
        // the element was set to in the meantime; a null element becomes a null extra.
        previewIntent.putExtra("ThemevaluePreview", (String) themeBgRef.element);

        String smallIcon = owner.thumbnailimage;
        // throw null raises NullPointerException. A missing thumbnailimage therefore stops the
        // preview from starting.
        if (smallIcon == null) {
            Intrinsics.throwUninitializedPropertyAccessException("thumbnailimage");
            throw null;
        }

        previewIntent.putExtra("smallpreviewicon", smallIcon);
        previewIntent.putExtra("themename", (String) themeNameRef.element);

        Context context2 = owner.context;
        Intrinsics.checkNotNull(context2);
        // startActivity is called only after all three extras are set, and it is skipped if any
        // earlier check throws.
        context2.startActivity(previewIntent);
    }

    public GifPreviewRunnable(GifAdapter owner, Ref.ObjectRef themeBgRef, Ref.ObjectRef themeNameRef) {
        this.owner = owner;
        this.themeBgRef = themeBgRef;
        this.themeNameRef = themeNameRef;
    }
}
