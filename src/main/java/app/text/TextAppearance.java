/*
 * Reads a text appearance style once into fields, then applies it to a TextPaint and resolves its
 * typeface. ensureTypeface gives an immediate face from the family name or the numeric family.
 * fetchFont may then load a font resource and report through TextFontCallback; font and
 * fontResolved are the state that lets later calls answer at once. applyToPaint paints with the
 * immediate face, requests the real font through TextPaintCallback, which reapplies it, and then
 * sets colour and shadow.
 */
package app.text;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

import app.fonts.TextFontCallback;
import app.resources.FontLoader;
import app.styles.Styleables;

public final class TextAppearance {

    public final ColorStateList shadowColor;
    public final float shadowDx;
    public final float shadowDy;
    public final float shadowRadius;
    public final ColorStateList textColor;
    public final String fontFamilyName;
    public final int fontResId;
    public float textSize;
    public final int textStyle;
    public final int typefaceFamily;
    public final boolean hasLetterSpacing;
    public final float letterSpacing;
    public Typeface font;

    /**
     * Set once the font outcome is final (loaded, failed, or no font resource); after that
     * fetchFont hands back the cached font synchronously with immediate set to true.
     */
    public boolean fontResolved;

    public TextAppearance(final Context context, final int resId) {
        fontResolved = false;
        final TypedArray obtainStyledAttributes = context.obtainStyledAttributes(resId, Styleables.TEXT_APPEARANCE);
        // Indexes are positions within Styleables.TEXT_APPEARANCE, so reordering that array
        // changes what each getter reads; an absent size gives 0.
        textSize = obtainStyledAttributes.getDimension(0, 0.0f);
        textColor = AttributeResolver.resolveColorStateList(context, obtainStyledAttributes, 3);
        AttributeResolver.resolveColorStateList(context, obtainStyledAttributes, 4);
        AttributeResolver.resolveColorStateList(context, obtainStyledAttributes, 5);
        textStyle = obtainStyledAttributes.getInt(2, 0);
        // Defaults to 1 when absent, which ensureTypeface maps to sans serif.
        typefaceFamily = obtainStyledAttributes.getInt(1, 1);
        int fontIndex;
        // Index 12 is used in preference to 10 when present; the chosen index supplies both the
        // resource id and the family-name string.
        if (obtainStyledAttributes.hasValue(12)) {
            fontIndex = 12;
        } else {
            fontIndex = 10;
        }
        // This is 0 when the attribute is not a font resource, and in that case fetchFont skips
        // loading.
        fontResId = obtainStyledAttributes.getResourceId(fontIndex, 0);
        fontFamilyName = obtainStyledAttributes.getString(fontIndex);
        obtainStyledAttributes.getBoolean(14, false);
        shadowColor = AttributeResolver.resolveColorStateList(context, obtainStyledAttributes, 6);
        shadowDx = obtainStyledAttributes.getFloat(7, 0.0f);
        shadowDy = obtainStyledAttributes.getFloat(8, 0.0f);
        shadowRadius = obtainStyledAttributes.getFloat(9, 0.0f);
        // Recycled after the last read; the array must not be touched afterwards.
        obtainStyledAttributes.recycle();
        final TypedArray obtainStyledAttributes2 = context.obtainStyledAttributes(resId, Styleables.LETTER_SPACING);
        // Letter spacing comes from a separate attribute array; hasLetterSpacing stops an absent
        // value (read as 0.0) from overwriting the paint's existing spacing.
        hasLetterSpacing = obtainStyledAttributes2.hasValue(0);
        letterSpacing = obtainStyledAttributes2.getFloat(0, 0.0f);
        obtainStyledAttributes2.recycle();
    }

    public final void fetchFont(Context context, final TextFontCallback callback) {
        // Guarantees font is non-null before it can be handed to the callback below.
        ensureTypeface();
        // With no font resource there is nothing to load, so the face from ensureTypeface is
        // final.
        if (fontResId == 0) {
            fontResolved = true;
        }
        if (fontResolved) {
            callback.onFontRetrieved(font, true);
            return;
        }
        try {
            // Both paths mark the font resolved before calling back, so a callback that calls
            // fetchFont again gets the cached result instead of starting another load.
            final FontLoader.FontLoadCallback cb = new FontLoader.FontLoadCallback() {
                @Override
                public final void onFontLoadFailed(int i) {
                    fontResolved = true;
                    callback.onFontRequestFailed(i);
                }

                @Override
                public final void onFontLoaded(Typeface tf) {
                    // Applies the requested style to the loaded face; for example, a regular face
                    // with textStyle 1 is recreated as bold.
                    font = Typeface.create(tf, textStyle);
                    fontResolved = true;
                    callback.onFontRetrieved(font, false);
                }
            };
            ThreadLocal<TypedValue> tlv;
            // For a restricted context no load is attempted and failure -4 is posted instead.
            // Other codes reported here are 1 for a missing resource and -3 for any other
            // exception.
            if (context.isRestricted()) {
                tlv = FontLoader.tempValue;
                cb.postFailure(-4);
            } else {
                tlv = FontLoader.tempValue;
                FontLoader.loadFont(context, fontResId, new TypedValue(), 0, cb, false);
            }
        } catch (Resources.NotFoundException ex) {
            fontResolved = true;
            callback.onFontRequestFailed(1);
        } catch (Exception ex2) {
            Log.d("TextAppearance", "Error loading font " + fontFamilyName, (Throwable)ex2);
            fontResolved = true;
            callback.onFontRequestFailed(-3);
        }
    }

    public final void applyToPaint(final Context context, final TextPaint textPaint, TextFontCallback callback) {
        ensureTypeface();
        // The provisional face is set first, so the paint is usable even if the real font arrives
        // later.
        applyFontToPaint(textPaint, font);
        // If the font is already resolved, this calls back synchronously and reapplies the same
        // face; otherwise TextPaintCallback applies the font when it arrives.
        fetchFont(context, new TextPaintCallback(this, textPaint, callback));
        final ColorStateList textColor = this.textColor;
        int textColorValue;
        if (textColor != null) {
            // Picks the colour for the paint's current drawableState and falls back to the list's
            // default colour.
            textColorValue = textColor.getColorForState(textPaint.drawableState, textColor.getDefaultColor());
        } else {
            // Opaque black (0xFF000000) when no text colour is defined.
            textColorValue = -16777216;
        }
        textPaint.setColor(textColorValue);
        final ColorStateList shadowColor = this.shadowColor;
        int shadowColorValue;
        if (shadowColor != null) {
            shadowColorValue = shadowColor.getColorForState(textPaint.drawableState, shadowColor.getDefaultColor());
        } else {
            // Colour 0 is fully transparent, so with no shadow colour the shadow layer draws
            // nothing visible.
            shadowColorValue = 0;
        }
        final float shadowDx = this.shadowDx;
        final float shadowDy = this.shadowDy;
        final float shadowRadius = this.shadowRadius;
        textPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColorValue);
    }

    /**
     * The family name takes precedence over the numeric family; the stock faces are used only when
     * there is no name or the named face comes back null.
     */
    public final void ensureTypeface() {
        final Typeface font = this.font;
        final int textStyle = this.textStyle;
        if (font == null) {
            final String fontFamilyName = this.fontFamilyName;
            if (fontFamilyName != null) {
                this.font = Typeface.create(fontFamilyName, textStyle);
            }
        }
        if (this.font == null) {
            // 1 = sans serif, 2 = serif, 3 = monospace, anything else the default face
            final int typefaceFamily = this.typefaceFamily;
            Typeface fallback;
            if (typefaceFamily != 1) {
                if (typefaceFamily != 2) {
                    if (typefaceFamily != 3) {
                        fallback = Typeface.DEFAULT;
                    } else {
                        fallback = Typeface.MONOSPACE;
                    }
                } else {
                    fallback = Typeface.SERIF;
                }
            } else {
                fallback = Typeface.SANS_SERIF;
            }
            this.font = Typeface.create(fallback, textStyle);
        }
    }

    public final void applyFontToPaint(final TextPaint textPaint, final Typeface typeface) {
        textPaint.setTypeface(typeface);
        // Fake the requested style bits that the typeface itself does not provide
        final int missingStyle = textStyle & ~typeface.getStyle();
        textPaint.setFakeBoldText((missingStyle & 0x1) != 0x0);
        float textSkewX;
        if ((missingStyle & 0x2) != 0x0) {
            textSkewX = -0.25f;
        } else {
            textSkewX = 0.0f;
        }
        textPaint.setTextSkewX(textSkewX);
        // Size and spacing are set here as well, so reapplying a loaded font through
        // TextPaintCallback also restores them.
        textPaint.setTextSize(textSize);
        if (hasLetterSpacing) {
            textPaint.setLetterSpacing(letterSpacing);
        }
    }
}
