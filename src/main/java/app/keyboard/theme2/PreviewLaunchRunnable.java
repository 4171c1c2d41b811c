package app.keyboard.theme2;

import android.content.Context;
import android.content.Intent;

import com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Activity.PreviewActivity;

import l8.h_2;
import l8.o_2;

/**
 * Opens PreviewActivity for a theme from ThemeItem3DAdapter, passing the background value, the
 * thumbnail and the theme name as extras.
 */
public final class PreviewLaunchRunnable implements Runnable {
    public final ThemeItem3DAdapter owner;
    public final o_2 themeBgRef;
    public final o_2 themeNameRef;

    @Override
    public final void run() {
        ThemeItem3DAdapter owner = this.owner;
        o_2 themeBgRef = this.themeBgRef;
        o_2 themeNameRef = this.themeNameRef;

        h_2.f(owner, "this$0");
        h_2.f(themeBgRef, "$themebg");
        h_2.f(themeNameRef, "$themename");

        // Start PreviewActivity (initial intent)
        Context context = owner.context;
        h_2.c(context);
        // This first start carries no extras. The second start below carries them.
        context.startActivity(new Intent(owner.context, PreviewActivity.class));

        // Prepare intent with parameters
        Intent previewIntent = new Intent(owner.context, PreviewActivity.class);
        previewIntent.putExtra("ThemevaluePreview", (String) themeBgRef.j);

        String smallIcon = owner.thumbnailimage;
        // throw null raises NullPointerException. A missing thumbnailimage therefore stops the
        // second start, after the first start has already happened.
        if (smallIcon == null) {
            h_2.l("thumbnailimage");
            throw null;
        }

        previewIntent.putExtra("smallpreviewicon", smallIcon);
        previewIntent.putExtra("themename", (String) themeNameRef.j);

        Context context2 = owner.context;
        h_2.c(context2);
        context2.startActivity(previewIntent);
    }

    public PreviewLaunchRunnable(ThemeItem3DAdapter owner, o_2 themeBgRef, o_2 themeNameRef) {
        this.owner = owner;
        this.themeBgRef = themeBgRef;
        this.themeNameRef = themeNameRef;
    }
}
