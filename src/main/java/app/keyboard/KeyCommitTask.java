/*
 * Carries out a long press on a keyboard key as a Runnable, acting only when the service's static
 * longPressActive flag is still set at the moment it runs. For letter codes 97 through 122 ('a' to
 * 'z'), it commits one fixed symbol or digit to the editor through the service's input connection
 * and shows the same text in the key preview. For the space code 32, it opens a language chooser.
 * When the service lists one language or none, this is a hint panel with a button; otherwise it is
 * a horizontal recycler of all languages. In both cases the toolbar is hidden. Other codes do
 * nothing.
 */
package app.keyboard;

import android.view.View;
import android.view.inputmethod.InputConnection;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.keyboard.theme2.KeyboardLanguageAdapter;
import app.click.ThemeMenuClickListener;

import com.dalmero.bluekeyboardtheme.royalblue.R;
import com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Service.CustomKeyboardService;

import java.util.Objects;

public final class KeyCommitTask implements Runnable {
    public final CustomKeyboardService service;
    /**
     * Key code captured at construction; it is read only when the task runs, so the same instance
     * always replays the same key.
     */
    public final int code;

    @Override
    public final void run() {
        // The static flag is read when run() executes rather than when the task is created, so if
        // it has been cleared by then the task does nothing at all, the space key included.
        if (CustomKeyboardService.longPressActive) {
            // A held letter key commits its alternate symbol
            switch (this.code) {
                // Case 97 is 'a'. Each case follows the same two steps, committing the symbol and
                // then showing it in the key preview, so the preview matches what was typed.
                case 97: {
                    InputConnection inputConnection = this.service.inputConnection;
                    // A null input connection throws here, before anything is committed or
                    // previewed.
                    Objects.requireNonNull(inputConnection);
                    // A newCursorPosition of 1 places the cursor just after the committed text, so
                    // the next key types after the symbol.
                    inputConnection.commitText("@", 1);
                    // The preview view is checked only after the commit, so a missing preview
                    // throws after the symbol is already in the editor.
                    TextView textView = this.service.keyPreview;
                    Objects.requireNonNull(textView);
                    textView.setText("@");
                    break;
                }
                // 'b' (98) commits a semicolon; like every case, it commits exactly one character.
                case 98: {
                    InputConnection inputConnection = this.service.inputConnection;
                    Objects.requireNonNull(inputConnection);
                    inputConnection.commitText(";", 1);
                    TextView textView = this.service.keyPreview;
                    Objects.requireNonNull(textView);
                    textView.setText(";");
                    break;
                }
                // 'c' (99) commits a single quote, which needs no escape inside a double-quoted
                // Java string.
                case 99: {
                    InputConnection inputConnection = this.service.inputConnection;
                    Objects.requireNonNull(inputConnection);
                    inputConnection.commitText("'", 1);
                    TextView textView = this.service.keyPreview;
                    Objects.requireNonNull(textView);
                    textView.setText("'");
                    break;
                }
                case 100: {
                    InputConnection inputConnection = this.service.inputConnection;
                    Objects.requireNonNull(inputConnection);
                    inputConnection.commitText("\u20ac", 1);
                    TextView textView = this.service.keyPreview;
                    Objects.requireNonNull(textView);
                    textView.setText("\u20ac");
                    break;
                }
                // The digits follow the QWERTY top row: q gives 1, w 2, e 3, r 4, t 5, y 6, u 7, i
                // 8, o 9 and p 0, so 'e' (101) commits 3.
                case 101: {
                    InputConnection inputConnection = this.service.inputConnection;
                    Objects.requireNonNull(inputConnection);
                    inputConnection.commitText("3", 1);
                    TextView textView = this.service.keyPreview;
                    Objects.requireNonNull(textView);
                    textView.setText("3");
                    break;
                }
                case 102: {
                    InputConnection inputConnection = this.service.inputConnection;
                    Objects.requireNonNull(inputConnection);
                    // 'f' (102) commits a percent sign as literal text; commitText applies no
                    // formatting to it.
                    inputConnection.commitText("%", 1);
                    TextView textView = this.service.keyPreview;
                    Objects.requireNonNull(textView);
                    textView.setText("%");
                    break;
                }
                case 103: {
                    InputConnection inputConnection = this.service.inputConnection;
                    Objects.requireNonNull(inputConnection);
                    inputConnection.commitText("&", 1);
                    TextView textView = this.service.keyPreview;
                    Objects.requireNonNull(textView);
                    textView.setText("&");
                    break;
                }
                // Case 104 ('h') commits a plain ASCII hyphen-minus, not a dash character.
                case 104: {
                    InputConnection inputConnection = this.service.inputConnection;
                    Objects.requireNonNull(inputConnection);
                    inputConnection.commitText("-", 1);
                    TextView textView = this.service.keyPreview;
                    Objects.requireNonNull(textView);
                    textView.setText("-");
                    break;
                }
                case 105: {
                    InputConnection inputConnection = this.service.inputConnection;
                    Objects.requireNonNull(inputConnection);
                    inputConnection.commitText("8", 1);
                    TextView textView = this.service.keyPreview;
                    Objects.requireNonNull(textView);
                    textView.setText("8");
                    break;
                }
                case 106: {
                    InputConnection inputConnection = this.service.inputConnection;
                    Objects.requireNonNull(inputConnection);
                    inputConnection.commitText("+", 1);
                    TextView textView = this.service.keyPreview;
                    Objects.requireNonNull(textView);
                    textView.setText("+");
                    break;
                }
                // 'k' (107) and 'l' (108) commit the opening and closing parenthesis respectively.
                case 107: {
                    InputConnection inputConnection = this.service.inputConnection;
                    Objects.requireNonNull(inputConnection);
                    inputConnection.commitText("(", 1);
                    TextView textView = this.service.keyPreview;
                    Objects.requireNonNull(textView);
                    textView.setText("(");
                    break;
                }
                case 108: {
                    InputConnection inputConnection = this.service.inputConnection;
                    Objects.requireNonNull(inputConnection);
                    inputConnection.commitText(")", 1);
                    TextView textView = this.service.keyPreview;
                    Objects.requireNonNull(textView);
                    textView.setText(")");
                    break;
                }
                case 109: {
                    InputConnection inputConnection = this.service.inputConnection;
                    Objects.requireNonNull(inputConnection);
                    inputConnection.commitText("?", 1);
                    TextView textView = this.service.keyPreview;
                    Objects.requireNonNull(textView);
                    textView.setText("?");
                    break;
                }
                case 110: {
                    InputConnection inputConnection = this.service.inputConnection;
                    Objects.requireNonNull(inputConnection);
                    inputConnection.commitText("!", 1);
                    TextView textView = this.service.keyPreview;
                    Objects.requireNonNull(textView);
                    textView.setText("!");
                    break;
                }
                case 111: {
                    InputConnection inputConnection = this.service.inputConnection;
                    Objects.requireNonNull(inputConnection);
                    inputConnection.commitText("9", 1);
                    TextView textView = this.service.keyPreview;
                    Objects.requireNonNull(textView);
                    textView.setText("9");
                    break;
                }
                case 112: {
                    InputConnection inputConnection = this.service.inputConnection;
                    Objects.requireNonNull(inputConnection);
                    inputConnection.commitText("0", 1);
                    TextView textView = this.service.keyPreview;
                    Objects.requireNonNull(textView);
                    textView.setText("0");
                    break;
                }
                case 113: {
                    InputConnection inputConnection = this.service.inputConnection;
                    Objects.requireNonNull(inputConnection);
                    inputConnection.commitText("1", 1);
                    TextView textView = this.service.keyPreview;
                    Objects.requireNonNull(textView);
                    textView.setText("1");
                    break;
                }
                case 114: {
                    InputConnection inputConnection = this.service.inputConnection;
                    Objects.requireNonNull(inputConnection);
                    inputConnection.commitText("4", 1);
                    TextView textView = this.service.keyPreview;
                    Objects.requireNonNull(textView);
                    textView.setText("4");
                    break;
                }
                // 's' (115) commits '#', and 'v' (118) commits ':'; digits and punctuation are
                // interleaved across the letters rather than grouped in code order.
                case 115: {
                    InputConnection inputConnection = this.service.inputConnection;
                    Objects.requireNonNull(inputConnection);
                    inputConnection.commitText("#", 1);
                    TextView textView = this.service.keyPreview;
                    Objects.requireNonNull(textView);
                    textView.setText("#");
                    break;
                }
                case 116: {
                    InputConnection inputConnection = this.service.inputConnection;
                    Objects.requireNonNull(inputConnection);
                    inputConnection.commitText("5", 1);
                    TextView textView = this.service.keyPreview;
                    Objects.requireNonNull(textView);
                    textView.setText("5");
                    break;
                }
                case 117: {
                    InputConnection inputConnection = this.service.inputConnection;
                    Objects.requireNonNull(inputConnection);
                    inputConnection.commitText("7", 1);
                    TextView textView = this.service.keyPreview;
                    Objects.requireNonNull(textView);
                    textView.setText("7");
                    break;
                }
                case 118: {
                    InputConnection inputConnection = this.service.inputConnection;
                    Objects.requireNonNull(inputConnection);
                    inputConnection.commitText(":", 1);
                    TextView textView = this.service.keyPreview;
                    Objects.requireNonNull(textView);
                    textView.setText(":");
                    break;
                }
                case 119: {
                    InputConnection inputConnection = this.service.inputConnection;
                    Objects.requireNonNull(inputConnection);
                    inputConnection.commitText("2", 1);
                    TextView textView = this.service.keyPreview;
                    Objects.requireNonNull(textView);
                    textView.setText("2");
                    break;
                }
                case 120: {
                    InputConnection inputConnection = this.service.inputConnection;
                    Objects.requireNonNull(inputConnection);
                    // The escaped quote commits one double-quote character for 'x' (120).
                    inputConnection.commitText("\"", 1);
                    TextView textView = this.service.keyPreview;
                    Objects.requireNonNull(textView);
                    textView.setText("\"");
                    break;
                }
                case 121: {
                    InputConnection inputConnection = this.service.inputConnection;
                    Objects.requireNonNull(inputConnection);
                    inputConnection.commitText("6", 1);
                    TextView textView = this.service.keyPreview;
                    Objects.requireNonNull(textView);
                    textView.setText("6");
                    break;
                }
                // Case 122 ('z') ends without a break. As the last case this has no effect now,
                // but any case added after it would also run for 'z'.
                case 122: {
                    InputConnection inputConnection = this.service.inputConnection;
                    Objects.requireNonNull(inputConnection);
                    inputConnection.commitText("*", 1);
                    TextView textView = this.service.keyPreview;
                    Objects.requireNonNull(textView);
                    textView.setText("*");
                }
            }
            // A held space key opens the language list when more than one language is available
            if (this.service.getLanguageList().size() <= 1) {
                // Space (32) matches no switch case, so it reaches this point with nothing
                // committed. getLanguageList() is called for every long-pressed code, letters
                // included, before the code is tested.
                if (this.code == 32) {
                    // With one language or none, the hint panel is shown instead of the chooser,
                    // using the same popupBackground drawable as the language panel.
                    View view = this.service.languageHintPanel;
                    Objects.requireNonNull(view);
                    view.setBackground(this.service.popupBackground);
                    View view2 = this.service.languageHintPanel;
                    Objects.requireNonNull(view2);
                    // GONE removes the toolbar from layout while the hint panel shows.
                    view2.setVisibility(View.VISIBLE);
                    View view3 = this.service.toolbar;
                    Objects.requireNonNull(view3);
                    view3.setVisibility(View.GONE);
                    View view4 = this.service.languageHintButton;
                    Objects.requireNonNull(view4);
                    // A new ThemeMenuClickListener replaces any earlier listener on the button
                    // each time space is held; the argument 2 is passed through as it stands.
                    view4.setOnClickListener(new ThemeMenuClickListener(this.service, 2));
                }
            } else if (this.code == 32) {
                // With two or more languages, the chooser panel is shown and refilled on every
                // long press of space.
                View view5 = this.service.languagePanel;
                Objects.requireNonNull(view5);
                // setBackgroundDrawable here and setBackground in the hint branch both set the
                // view's background to popupBackground.
                view5.setBackgroundDrawable(this.service.popupBackground);
                View view6 = this.service.languagePanel;
                Objects.requireNonNull(view6);
                // VISIBLE on the panel and GONE on the toolbar swap the two views; nothing in this
                // task hides the panel again.
                view6.setVisibility(View.VISIBLE);
                View view7 = this.service.toolbar;
                Objects.requireNonNull(view7);
                view7.setVisibility(View.GONE);
                View view8 = this.service.inputView;
                Objects.requireNonNull(view8);
                // The recycler is looked up from the input view on each press and stored on the
                // service, and the next lines read it back from there, so this assignment must
                // come first.
                this.service.languageRecycler = view8.findViewById(R.id.languagerecyclerkeyboard);
                // A new adapter over the current language list is built each time, so the chooser
                // reflects the list as it is now; its click listener is built around the service.
                this.service.languageAdapter = new KeyboardLanguageAdapter(this.service.getLanguageList(), new CustomKeyboardService.LanguageClickListener(this.service));
                RecyclerView recyclerView = this.service.languageRecycler;
                Objects.requireNonNull(recyclerView);
                // Not reversed, so languages scroll sideways in list order.
                recyclerView.setLayoutManager(new LinearLayoutManager(this.service, LinearLayoutManager.HORIZONTAL, false));
                RecyclerView recyclerView2 = this.service.languageRecycler;
                Objects.requireNonNull(recyclerView2);
                // The layout manager is set before the adapter, so the recycler can lay items out
                // as soon as it has data.
                recyclerView2.setAdapter(this.service.languageAdapter);
            }
        }
    }

    /**
     * Stores the service and the code only; nothing happens until run() is called.
     */
    public KeyCommitTask(CustomKeyboardService service, int code) {
        this.service = service;
        this.code = code;
    }
}
