/*
 * Resolves themed attribute values by first looking up the attribute's resource id through
 * CompatResources. It falls back to the array's own getter when the attribute has no value, the id
 * is 0, or the lookup returns null. Three methods apply this for colour state lists, from a
 * TypedArray or a TintTypedArray, and for drawables; a fourth tests the font scale.
 */
package app.text;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.TintTypedArray;

import app.compat.CompatResources;

public final class AttributeResolver {
    public static ColorStateList resolveColorStateList(final Context context, final TypedArray typedArray, final int index) {
        if (typedArray.hasValue(index)) {
            // A default of 0 marks a value that is not a resource reference; for example, an
            // inline colour literal has no id and goes straight to the plain getter.
            final int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                final ColorStateList list = CompatResources.getColorStateList(context, resourceId);
                if (list != null) {
                    return list;
                }
            }
        }
        return typedArray.getColorStateList(index);
    }

    public static ColorStateList resolveCompatColorStateList(final Context context, final TintTypedArray attributes, final int index) {
        if (attributes.hasValue(index)) {
            final int resourceId = attributes.i(index, 0);
            if (resourceId != 0) {
                final ColorStateList list = CompatResources.getColorStateList(context, resourceId);
                if (list != null) {
                    return list;
                }
            }
        }
        return attributes.getColorStateList(index);
    }

    public static Drawable resolveDrawable(final Context context, final TypedArray typedArray, final int index) {
        if (typedArray.hasValue(index)) {
            final int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                final Drawable drawable = CompatResources.getDrawable(context, resourceId);
                if (drawable != null) {
                    return drawable;
                }
            }
        }
        return typedArray.getDrawable(index);
    }

    public static boolean isLargeFontScale(final Context context) {
        // The threshold is inclusive: a font scale of exactly 1.3 counts as large, while 1.29 does
        // not.
        return context.getResources().getConfiguration().fontScale >= 1.3f;
    }
}
