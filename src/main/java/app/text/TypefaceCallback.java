/*
 * Adapts TextFontCallback to a single TypefaceConsumer. A retrieved font is delivered as is, while
 * a failure delivers the typeface given at construction, so each outcome yields one face unless
 * cancelled.
 */
package app.text;

import android.graphics.Typeface;

import app.fonts.TextFontCallback;

public final class TypefaceCallback extends TextFontCallback {

    public interface TypefaceConsumer {
        void onTypefaceLoaded(final Typeface typeface);
    }

    public final TypefaceConsumer consumer;
    public final Typeface typeface;
    /**
     * Checked on every callback; while it is true, no result reaches the consumer.
     */
    public boolean cancelled;

    public TypefaceCallback(TypefaceConsumer consumer, final Typeface typeface) {
        this.typeface = typeface;
        this.consumer = consumer;
    }

    @Override
    public final void onFontRequestFailed(int i) {
        if (!cancelled) {
            consumer.onTypefaceLoaded(typeface);
        }
    }

    @Override
    public final void onFontRetrieved(final Typeface tf, final boolean immediate) {
        if (!cancelled) {
            consumer.onTypefaceLoaded(tf);
        }
    }
}
