/*
 * Restores the main keyboard view and its key icons in a fixed order. onClick gives feedback, sets
 * fixed visibilities on three service panels, makes mainKeyboard both the displayed keyboard and
 * the service's current one, and reapplies the action-key icons from the editor's imeOptions. Only
 * after that does it decide the shift icon from the language, the shift lock and any custom icon.
 */
package app.keyboard;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.core.content.ContextCompat;

import app.theme.PhotoKeyboard;

import com.dalmero.bluekeyboardtheme.royalblue.R;
import com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Service.CustomKeyboardService;

import java.util.Objects;

/**
 * Click handler that leaves the quick-reply panel for the main keyboard and restores its action-key
 * and shift icons.
 */
public final class ToggleKeyboardListener implements View.OnClickListener {
    public final CustomKeyboardService service;

    @Override
    public final void onClick(View view) {
        this.service.performKeyFeedback(48);
        // panelToggled is inverted rather than set, so its value after the click depends on what
        // it was before, while the panel visibilities below are always the same.
        this.service.panelToggled = !this.service.panelToggled;
        View panel = this.service.quickReplyPanel;
        Objects.requireNonNull(panel);
        panel.setVisibility(View.GONE);
        panel = this.service.keyboardPanel;
        Objects.requireNonNull(panel);
        panel.setVisibility(View.VISIBLE);
        panel = this.service.toolbar;
        Objects.requireNonNull(panel);
        panel.setVisibility(View.VISIBLE);
        KeyboardView keyboardView = this.service.keyboardView;
        Objects.requireNonNull(keyboardView);
        keyboardView.setKeyboard(this.service.mainKeyboard);
        PhotoKeyboard keyboard = this.service.mainKeyboard;
        // currentKeyboard is assigned before the null check, so a null mainKeyboard is stored on
        // the service just before the check throws.
        this.service.currentKeyboard = keyboard;
        Objects.requireNonNull(keyboard);
        Resources resources = this.service.getResources();
        EditorInfo editorInfo = this.service.editorInfo;
        Objects.requireNonNull(editorInfo);
        keyboard.applyActionKeyIcons(resources, editorInfo.imeOptions);
        // Objects.equals tolerates a null currentLanguage; for Chinese or Hebrew the shift icon is
        // left as it is.
        if (Objects.equals(this.service.currentLanguage, "Chinese") || Objects.equals(this.service.currentLanguage, "Hebrew")) return;
        PhotoKeyboard photoKeyboard;
        Drawable drawable;
        // There are three outcomes: shift locked leaves the icon unchanged; unlocked with no
        // shiftIconBase64 uses the built-in smallshift drawable; unlocked with shiftIconBase64 set
        // uses the prepared shiftIcon.
        if (this.service.shiftIconBase64 == null || this.service.shiftLocked) {
            if (this.service.shiftLocked) return;
            photoKeyboard = this.service.currentKeyboard;
            Objects.requireNonNull(photoKeyboard);
            Objects.requireNonNull(this.service.editorInfo);
            drawable = ContextCompat.getDrawable(this.service, R.drawable.smallshift);
        } else {
            photoKeyboard = this.service.currentKeyboard;
            Objects.requireNonNull(photoKeyboard);
            Objects.requireNonNull(this.service.editorInfo);
            drawable = this.service.shiftIcon;
        }
        // A null drawable from either branch throws here, leaving the shift key's old icon in
        // place.
        Objects.requireNonNull(drawable);
        Keyboard.Key shiftKey = photoKeyboard.shiftKey;
        Objects.requireNonNull(shiftKey);
        shiftKey.icon = drawable;
    }

    public ToggleKeyboardListener(CustomKeyboardService service) {
        this.service = service;
    }
}
