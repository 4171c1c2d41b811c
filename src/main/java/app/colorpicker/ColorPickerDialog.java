/*
 * Everything is built once in the constructor. The color field holds the working ARGB value, each
 * slider rewrites one byte of it and repaints the preview, and the buttons pass this instance and
 * the current value to the listener. The dialog is created here but not shown.
 */
package app.colorpicker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;

import com.dalmero.bluekeyboardtheme.royalblue.R;

/**
 * An AlertDialog that picks one opaque colour with red, green and blue sliders, starting at the
 * given colour. OK reports the colour, Cancel reports the cancel.
 */
public final class ColorPickerDialog {

    public final AlertDialog dialog;

    public int color;

    public ColorPickerDialog(Context context, int initialColor, ColorPickListener listener) {
        // OR-ing in 0xFF000000 forces full alpha, e.g. 0x00336699 becomes 0xFF336699; no slider
        // touches the alpha byte.
        this.color = initialColor | 0xFF000000;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_color_picker, null);
        View preview = view.findViewById(R.id.color_preview);
        preview.setBackgroundColor(this.color);
        int[] ids = {R.id.seek_red, R.id.seek_green, R.id.seek_blue};
        for (int i = 0; i < 3; i++) {
            // Red gets 16, green 8 and blue 0, so slider i reads and writes one byte of the
            // colour.
            int shift = 16 - 8 * i;
            SeekBar bar = view.findViewById(ids[i]);
            // Progress is used as the byte's value, e.g. green of 0xFF336699 is 0x66 = 102. The
            // slider's range must stop at 255, or the OR below spills into the next byte.
            bar.setProgress((this.color >> shift) & 0xFF);
            // The listener is attached after setProgress, so filling in the starting value does
            // not fire onProgressChanged.
            bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Clears this byte, then ORs in progress. For green 255: 0xFF336699 & ~0xFF00
                    // = 0xFF330099, then | 0xFF00 = 0xFF33FF99.
                    color = (color & ~(0xFF << shift)) | (progress << shift);
                    preview.setBackgroundColor(color);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
        }
        // The OK lambda reads color when pressed, so it reports the latest slider state.
        this.dialog = new AlertDialog.Builder(context)
                .setView(view)
                .setPositiveButton(android.R.string.ok, (d, which) -> listener.onColorPicked(this, color))
                .setNegativeButton(android.R.string.cancel, (d, which) -> listener.onCancel(this))
                .create();
    }

    public interface ColorPickListener {
        void onColorPicked(ColorPickerDialog dialog, int color);

        void onCancel(ColorPickerDialog dialog);
    }
}
