/*
 * Connects fetchFont back to a paint. When the font arrives, it applies the font to the stored
 * TextPaint with the appearance's style faking, size and spacing, then forwards the result to the
 * wrapped callback. Failures pass straight through and leave the paint with its provisional face.
 */
package app.text;

import android.graphics.Typeface;
import android.text.TextPaint;

import app.fonts.TextFontCallback;

public final class TextPaintCallback extends TextFontCallback {

    public final TextAppearance textAppearance;
    public final TextPaint paint;
    public final TextFontCallback callback;

    public TextPaintCallback(TextAppearance appearance, TextPaint textPaint, TextFontCallback callback) {
        super();
        this.textAppearance = appearance;
        this.paint = textPaint;
        this.callback = callback;
    }

    @Override
    public final void onFontRequestFailed(int i) {
        this.callback.onFontRequestFailed(i);
    }

    @Override
    public final void onFontRetrieved(final Typeface typeface, final boolean immediate) {
        // The font is applied before forwarding, so the outer callback already sees the updated
        // paint.
        this.textAppearance.applyFontToPaint(this.paint, typeface);
        this.callback.onFontRetrieved(typeface, immediate);
    }
}
