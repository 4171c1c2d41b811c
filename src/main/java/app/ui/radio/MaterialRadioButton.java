/*
 * Radio button that can tint itself from theme colours. The constructor wraps the context in a
 * theme overlay and reads two styled attributes: an explicit tint, applied at once if present, and
 * a flag to use theme colours. On attach, the flag applies a theme-derived tint only when no tint
 * was set. That tint list is built once, lazily, from colours resolved against the current theme,
 * then cached in tintList.
 */
package app.ui.radio;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import app.text.AttributeResolver;

import colors.ThemeColors;

import com.dalmero.bluekeyboardtheme.royalblue.R;

import compat.ButtonTintCompat;

import overlay.ThemeOverlays;

import styleable.Styleables;

import theming.StyledAttributes;

public final class MaterialRadioButton extends AppCompatRadioButton {
    /**
     * Negative ids mean the state must be absent. ColorStateList uses the first row that matches
     * the view's states, for example enabled and unchecked matches the second row.
     */
    public static final int[][] CHECKED_STATES = {
        {android.R.attr.state_enabled, android.R.attr.state_checked},
        {android.R.attr.state_enabled, -android.R.attr.state_checked},
        {-android.R.attr.state_enabled, android.R.attr.state_checked},
        {-android.R.attr.state_enabled, -android.R.attr.state_checked}
    };
    public ColorStateList tintList;
    public boolean useMaterialThemeColors;

    public MaterialRadioButton(Context context, AttributeSet attrs) {
        // The superclass receives the wrapped context, so getContext() below returns that themed
        // context.
        super(ThemeOverlays.wrap(context, attrs, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton), attrs);
        Context themedContext = getContext();
        TypedArray obtainStyledAttributes = StyledAttributes.obtain(themedContext, attrs, Styleables.RADIO_BUTTON, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton);
        // Index 0 of the styleable holds the tint. It is applied only when the attribute is
        // actually set, so a default cannot override later theme tinting.
        if (obtainStyledAttributes.hasValue(0)) {
            ButtonTintCompat.Impl.setButtonTintList(this, AttributeResolver.resolveColorStateList(themedContext, obtainStyledAttributes, 0));
        }
        useMaterialThemeColors = obtainStyledAttributes.getBoolean(1, false);
        // recycle() returns the TypedArray to the system, so it must not be read after this.
        obtainStyledAttributes.recycle();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // An explicit tint from attributes or code takes priority, and the theme tint list fills
        // in only when none is set.
        if (useMaterialThemeColors && ButtonTintCompat.Impl.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        // Passing false clears the tint with null instead of restoring any earlier explicit tint.
        ButtonTintCompat.Impl.setButtonTintList(this, useMaterialThemeColors ? getMaterialThemeColorsTintList() : null);
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        // Built once and cached. Later changes to the theme colours do not rebuild this list.
        if (tintList == null) {
            int activated = ThemeColors.resolveColor(this, R.attr.colorControlActivated);
            int onSurface = ThemeColors.resolveColor(this, R.attr.colorOnSurface);
            // Each colour is ThemeColors.blend with colorSurface. The fractions are 1.0 with
            // colorControlActivated for enabled checked, then 0.54, 0.38 and 0.38 with
            // colorOnSurface for the other three rows.
            int surface = ThemeColors.resolveColor(this, R.attr.colorSurface);
            // Colors follow the order of CHECKED_STATES
            this.tintList = new ColorStateList(
                CHECKED_STATES,
                new int[]{
                    ThemeColors.blend(1.0f, surface, activated),
                    ThemeColors.blend(0.54f, surface, onSurface),
                    ThemeColors.blend(0.38f, surface, onSurface),
                    ThemeColors.blend(0.38f, surface, onSurface),
                });
        }
        return tintList;
    }
}
