/*
 * Runs the keyboard through the input-method lifecycle. onCreate gets the system services,
 * onCreateInputView inflates the view, wires the panels and builds the letters and symbols
 * keyboards, and onStartInputView runs for every editor. That last step rereads the settings and
 * theme images, resets to unshifted letters with only the keys and toolbar showing, and registers
 * the keyboard view for the accelerometer, which onFinishInputView unregisters. A key goes to
 * onPress (feedback, preview and, for letters and space, a delayed KeyCommitTask), then onRelease
 * cancels the task, and onKey commits text unless a long press has already acted. Shift state
 * lives in the current keyboard's shifted flag plus shiftLocked, and updateShiftIcon redraws the
 * shift icon and the letter labels from both.
 */
package com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Service;

import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmero.bluekeyboardtheme.royalblue.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;

import app.click.ComponentClickListener;
import app.keyboard.CarTabListener;
import app.keyboard.CloseEmojiClickListener;
import app.keyboard.CloseLanguageClickListener;
import app.keyboard.CrownTabListener;
import app.keyboard.FlagTabListener;
import app.keyboard.FlowerTabListener;
import app.keyboard.KeyCommitTask;
import app.keyboard.ObjectsTabListener;
import app.keyboard.RecentTabListener;
import app.keyboard.ShapeTabListener;
import app.keyboard.ShowKeysClickListener;
import app.keyboard.SymbolsTabListener;
import app.keyboard.ToggleKeyboardListener;
import app.keyboard.theme2.EmojiAdapter;
import app.keyboard.theme2.KeyboardLanguageAdapter;
import app.theme.PhotoKeyboard;
import app.theme.PreferenceStore;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The input method: inflates the keyboard view with itself as context, types the keys, and runs
 * the emoji, quick-reply and language panels that its listeners switch between.
 */
public class CustomKeyboardService extends InputMethodService implements KeyboardView.OnKeyboardActionListener {
    /** Set by the view's onLongPress; a pending KeyCommitTask acts only while it is set. */
    public static boolean longPressActive;

    /**
     * Refreshed on every onStartInputView and shared with the keyboard view, so both write to the
     * same editor.
     */
    public InputConnection inputConnection;
    public EditorInfo editorInfo;
    /**
     * Settings are stored as strings; onStartInputView reads the sound, vibration and preview
     * switches from it.
     */
    public PreferenceStore preferences;
    public Vibrator vibrator;
    public AudioManager audioManager;
    /**
     * These three are cached when input starts, so a changed setting applies from the next editor
     * onward.
     */
    public boolean soundOn;
    public boolean vibrateOn;
    public boolean previewOn;

    public View inputView;
    public CustomViewsKeyboardview keyboardView;
    public PhotoKeyboard mainKeyboard;
    public PhotoKeyboard symbolsKeyboard;
    /**
     * Points to whichever of the two keyboards is on screen; shift handling, typedChar and the
     * icon updates all work on it.
     */
    public PhotoKeyboard currentKeyboard;
    public TextView keyPreview;
    /** Strip above the keys (the key preview); the language panels take its place. */
    public View toolbar;
    public View keyboardPanel;
    /** The language hint shown on a space long press with one language. */
    public View languageHintPanel;
    public View languageHintButton;
    /** The language list shown on a space long press with two or more languages. */
    public View languagePanel;
    public RecyclerView languageRecycler;
    public KeyboardLanguageAdapter languageAdapter;
    /** The quick-reply panel. */
    public View quickReplyPanel;
    public ListView quickReplyListView;
    public ArrayAdapter<String> quickReplyAdapter;
    public View emojiLayout;
    public RecyclerView emojiRecycler;
    public EmojiAdapter emojiAdapter;
    public boolean emojiPanelVisible;
    public boolean panelToggled;
    public Drawable popupBackground;

    public String currentLanguage;
    /** The applied theme's small shift icon (Base64), null without a theme. */
    public String shiftIconBase64;
    public Drawable shiftIcon;
    /**
     * True only in caps lock; showLetters clears it.
     */
    public boolean shiftLocked;

    /**
     * Bound to the main looper, so KeyCommitTask runs on the same thread as the key callbacks.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The long-press task from the latest letter or space press; onRelease cancels it.
     */
    private KeyCommitTask pendingTask;
    private SensorManager sensorManager;

    @Override
    public void onCreate() {
        super.onCreate();
        preferences = new PreferenceStore(this);
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
    }

    @Override
    public View onCreateInputView() {
        // The view casts its context to this service, so the inflater must carry it.
        inputView = getLayoutInflater().cloneInContext(this).inflate(R.layout.keyboard_input, null);
        keyboardView = inputView.findViewById(R.id.keyboard_view);
        keyPreview = inputView.findViewById(R.id.keyPreview);
        toolbar = inputView.findViewById(R.id.toolbar);
        keyboardPanel = inputView.findViewById(R.id.keyboardPanel);
        languageHintPanel = inputView.findViewById(R.id.languageHintPanel);
        languageHintButton = inputView.findViewById(R.id.languageHintButton);
        languagePanel = inputView.findViewById(R.id.languagePanel);
        quickReplyPanel = inputView.findViewById(R.id.quickReplyPanel);
        quickReplyListView = inputView.findViewById(R.id.quickReplyList);
        emojiLayout = inputView.findViewById(R.id.emojiPanel);
        emojiRecycler = inputView.findViewById(R.id.emojiRecycler);
        popupBackground = ContextCompat.getDrawable(this, R.drawable.keyboard_popup_bg);
        inputView.findViewById(R.id.languageClose).setOnClickListener(new CloseLanguageClickListener(this));
        inputView.findViewById(R.id.quickReplyKeys).setOnClickListener(new ToggleKeyboardListener(this));
        inputView.findViewById(R.id.emojiKeys).setOnClickListener(new ShowKeysClickListener(this));
        inputView.findViewById(R.id.emojiClose).setOnClickListener(new CloseEmojiClickListener(this));
        inputView.findViewById(R.id.emojiAction).setOnClickListener(new ComponentClickListener(this, 2));
        // Both keyboards are built once per inflated view, and onKey swaps between them.
        mainKeyboard = new PhotoKeyboard(this, R.xml.qwerty);
        symbolsKeyboard = new PhotoKeyboard(this, R.xml.symbols);
        currentKeyboard = mainKeyboard;
        keyboardView.setKeyboard(mainKeyboard);
        // The view's built-in popup is off; onPress writes the typed character into keyPreview
        // instead.
        keyboardView.setPreviewEnabled(false);
        keyboardView.setOnKeyboardActionListener(this);
        return inputView;
    }

    @Override
    public void onStartInputView(EditorInfo info, boolean restarting) {
        super.onStartInputView(info, restarting);
        editorInfo = info;
        // The view gets the same connection, so input that goes through the view reaches this
        // editor.
        inputConnection = getCurrentInputConnection();
        keyboardView.inputConnection = inputConnection;
        // Only the exact string "true" turns a switch on. A missing value is null, which the
        // literal's equals treats as off.
        soundOn = "true".equals(preferences.getPreference("Key Sound"));
        vibrateOn = "true".equals(preferences.getPreference("Key Vibration"));
        previewOn = "true".equals(preferences.getPreference("Key Preview"));
        currentLanguage = getSharedPreferences("photo_keyboard", MODE_PRIVATE).getString("keyboardlangshared", "English");
        shiftIconBase64 = getSharedPreferences("photo_keyboard", MODE_PRIVATE).getString("smallshiftbuttonicon", null);
        // null means no theme, so updateShiftIcon falls back to the smallshift drawable.
        shiftIcon = shiftIconBase64 == null ? null : decodeIcon(shiftIconBase64);
        String background = getSharedPreferences("photo_keyboard", MODE_PRIVATE).getString("themebackgroundapi", null);
        // A themed Base64 image becomes the background; without one, the keyboard_bg colour
        // resource is used.
        inputView.setBackground(background != null ? decodeIcon(background) : ContextCompat.getDrawable(this, R.color.keyboard_bg));
        keyPreview.setText("");
        // This must follow the assignment of editorInfo, because showLetters reads its imeOptions
        // for the action-key icons.
        showLetters();
        // Every panel returns to its default: keys and toolbar shown, quick-reply, language and
        // emoji panels hidden.
        quickReplyPanel.setVisibility(View.GONE);
        keyboardPanel.setVisibility(View.VISIBLE);
        toolbar.setVisibility(View.VISIBLE);
        languageHintPanel.setVisibility(View.GONE);
        languagePanel.setVisibility(View.GONE);
        emojiLayout.setVisibility(View.GONE);
        emojiPanelVisible = false;
        Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // Devices without an accelerometer get no listener. When there is one, it is removed again
        // in onFinishInputView, so it does not run while the keyboard is hidden.
        if (accelerometer != null) sensorManager.registerListener(keyboardView, accelerometer, SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    public void onFinishInputView(boolean finishingInput) {
        super.onFinishInputView(finishingInput);
        sensorManager.unregisterListener(keyboardView);
    }

    private BitmapDrawable decodeIcon(String base64) {
        // Decodes standard Base64 into bytes, then those bytes into a bitmap, wrapped with this
        // service's resources.
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        return new BitmapDrawable(getResources(), BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
    }

    /** The keyboard languages enabled in LanguageActivity ("English" when none are saved). */
    public ArrayList<String> getLanguageList() {
        // The list is saved as a JSON array of strings; for example, ["English","French"] gives
        // two entries. The TypeToken supplies the generic list type to Gson.
        String saved = getSharedPreferences("keyboardslang", MODE_PRIVATE).getString("secondList", null);
        // Each call returns a new list.
        if (saved == null) return new ArrayList<>(Arrays.asList("English"));
        return new Gson().fromJson(saved, new TypeToken<ArrayList<String>>() {}.getType());
    }

    /** Key sound and vibration, each when its setting is on. */
    public void performKeyFeedback(int code) {
        if (soundOn) {
            int effect = AudioManager.FX_KEYPRESS_STANDARD;
            // Space (32), return (10) and delete get their own sounds; every other code plays the
            // standard keypress sound.
            if (code == 32) effect = AudioManager.FX_KEYPRESS_SPACEBAR;
            else if (code == 10) effect = AudioManager.FX_KEYPRESS_RETURN;
            else if (code == Keyboard.KEYCODE_DELETE) effect = AudioManager.FX_KEYPRESS_DELETE;
            audioManager.playSoundEffect(effect, 1.0f);
        }
        // A fixed 40 ms pulse.
        if (vibrateOn) vibrator.vibrate(40L);
    }

    /** The editor's action (Go, Search, Send, Next, Done) or, without one, a new line. */
    public void onActionButtonClick() {
        performKeyFeedback(10);
        // The mask keeps only the action bits of imeOptions.
        int action = editorInfo.imeOptions & EditorInfo.IME_MASK_ACTION;
        // IME_ACTION_NONE is 1 and unspecified is 0, so only real actions pass. A search field
        // with IME_ACTION_SEARCH (3) and no flag gets performEditorAction(3). A field with
        // IME_FLAG_NO_ENTER_ACTION set gets a newline.
        if ((editorInfo.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION) == 0 && action > EditorInfo.IME_ACTION_NONE) {
            inputConnection.performEditorAction(action);
        } else {
            inputConnection.commitText("\n", 1);
        }
    }

    @Override
    public void onPress(int primaryCode) {
        // Enter's feedback comes from onActionButtonClick, which onKey calls.
        if (primaryCode != 10) performKeyFeedback(primaryCode);
        // Codes above 32 exclude space, enter and the negative function codes. The preview uses
        // typedChar, so it shows a capital while shifted.
        if (previewOn && primaryCode > 32) keyPreview.setText(String.valueOf(typedChar(primaryCode)));
        // 97 to 122 are 'a' to 'z' in ASCII; only these letters and space can trigger a long-press
        // action.
        if ((primaryCode >= 97 && primaryCode <= 122) || primaryCode == 32) {
            pendingTask = new KeyCommitTask(this, primaryCode);
            // Runs just after the view's own long-press timeout, which sets longPressActive.
            handler.postDelayed(pendingTask, ViewConfiguration.getLongPressTimeout() + 50);
        }
    }

    @Override
    public void onRelease(int primaryCode) {
        // Cancels the long-press task if it has not run yet, and clears the flag so the next press
        // starts fresh.
        if (pendingTask != null) handler.removeCallbacks(pendingTask);
        pendingTask = null;
        longPressActive = false;
    }

    private char typedChar(int primaryCode) {
        char c = (char) primaryCode;
        // For example, 113 becomes 'Q' while shifted. Characters without a capital, such as '1',
        // stay as they are.
        return currentKeyboard.isShifted() ? Character.toUpperCase(c) : c;
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        // A long press has committed its symbol or opened the language panel already.
        if (longPressActive) return;
        switch (primaryCode) {
            // Code 0 returns before the redraw at the end of the method.
            case 0:
                return;
            case Keyboard.KEYCODE_DELETE:
                // With no selection, one character before the cursor is deleted. With a selection,
                // committing "" replaces it. isEmpty also treats a null result as no selection.
                if (TextUtils.isEmpty(inputConnection.getSelectedText(0))) inputConnection.deleteSurroundingText(1, 0);
                else inputConnection.commitText("", 1);
                break;
            case Keyboard.KEYCODE_SHIFT:
                // Tap: shift for one letter; tap again: caps lock; tap once more: off.
                boolean shifted = currentKeyboard.isShifted();
                // Trace: unshifted and unlocked gives locked false and shifted true. Tapping again
                // while shifted and unlocked gives locked true, still shifted. A third tap while
                // shifted and locked gives locked false and shifted false.
                shiftLocked = shifted && !shiftLocked;
                currentKeyboard.setShifted(shiftLocked || !shifted);
                updateShiftIcon();
                break;
            case 10:
                onActionButtonClick();
                break;
            case -999:
                // The symbols keyboard gets action-key icons for this editor, but its shift icon
                // is not updated here.
                keyboardView.setKeyboard(symbolsKeyboard);
                currentKeyboard = symbolsKeyboard;
                symbolsKeyboard.applyActionKeyIcons(getResources(), editorInfo.imeOptions);
                break;
            case -99:
                // Returning to letters also clears any shift or caps lock.
                showLetters();
                break;
            default:
                inputConnection.commitText(String.valueOf(typedChar(primaryCode)), 1);
                // A one-shot shift ends after one character; for example, shift then 'a' commits
                // "A" and returns to lowercase. In caps lock the keyboard stays shifted.
                if (currentKeyboard.isShifted() && !shiftLocked) {
                    currentKeyboard.setShifted(false);
                    updateShiftIcon();
                }
        }
        // Redraws every key, so changed labels, icons and shift state show at once.
        keyboardView.invalidateAllKeys();
    }

    /** The letters keyboard, unshifted, with the action-key and shift icons for this editor. */
    private void showLetters() {
        shiftLocked = false;
        mainKeyboard.setShifted(false);
        currentKeyboard = mainKeyboard;
        keyboardView.setKeyboard(mainKeyboard);
        // This needs editorInfo, which onStartInputView sets before calling this method.
        mainKeyboard.applyActionKeyIcons(getResources(), editorInfo.imeOptions);
        updateShiftIcon();
    }

    private void updateShiftIcon() {
        SharedPreferences prefs = getSharedPreferences("photo_keyboard", MODE_PRIVATE);
        // The big icon is read and decoded from preferences on each call, while the small one is
        // decoded once per input start.
        String big = prefs.getString("bigshiftbuttonicon", null);
        if (!currentKeyboard.isShifted()) {
            currentKeyboard.shiftKey.icon = shiftIconBase64 != null ? shiftIcon : ContextCompat.getDrawable(this, R.drawable.smallshift);
        } else {
            currentKeyboard.shiftKey.icon = big != null ? decodeIcon(big) : ContextCompat.getDrawable(this, R.drawable.bigshift);
        }
        // The view draws labels as they are: the letters show as capitals while shifted.
        for (Keyboard.Key key : currentKeyboard.getKeys()) {
            // Only the keys for 'a' to 'z' are relabelled; symbols and function keys keep their
            // labels.
            if (key.codes[0] >= 97 && key.codes[0] <= 122) key.label = String.valueOf(typedChar(key.codes[0]));
        }
    }

    /** Builds the emoji panel's nine tabs, each with its category, and shows the smilies. */
    public void prepareEmojiPanel() {
        LinearLayout tabs = inputView.findViewById(R.id.emojiTabs);
        // Eight emoji per row.
        emojiRecycler.setLayoutManager(new GridLayoutManager(this, 8));
        // Loaded once here and reused on every tap of the smilies tab.
        ArrayList<String> smilies = emojiList(R.array.emoji_smilies);
        View.OnClickListener smiliesTab = view -> {
            // Code 48 is not space, return or delete, so the tab tap plays the standard key sound.
            performKeyFeedback(48);
            for (int id : new int[] {R.id.recent, R.id.smilies, R.id.flower, R.id.shape, R.id.car, R.id.crown, R.id.objects, R.id.symbols, R.id.flag}) {
                ((ImageView) tabs.findViewById(id)).setColorFilter(new PorterDuffColorFilter(Color.parseColor(id == R.id.smilies ? "#FFFFFF" : "#aaaaaa"), PorterDuff.Mode.SRC_IN));
            }
            // The adapter gets the feedback settings as they are at the time of the tap; it is not
            // told about later changes.
            emojiAdapter = new EmojiAdapter(getApplicationContext(), smilies, inputConnection, soundOn, vibrateOn, vibrator, audioManager);
            emojiRecycler.setAdapter(emojiAdapter);
        };
        // The other tabs' lists are loaded now, when the panel is prepared, and handed to their
        // listeners along with this service and the tab bar.
        tabs.findViewById(R.id.recent).setOnClickListener(new RecentTabListener(this, tabs));
        tabs.findViewById(R.id.smilies).setOnClickListener(smiliesTab);
        tabs.findViewById(R.id.flower).setOnClickListener(new FlowerTabListener(this, tabs, emojiList(R.array.emoji_flower)));
        tabs.findViewById(R.id.crown).setOnClickListener(new CrownTabListener(this, tabs, emojiList(R.array.emoji_crown)));
        tabs.findViewById(R.id.car).setOnClickListener(new CarTabListener(this, tabs, emojiList(R.array.emoji_car)));
        tabs.findViewById(R.id.shape).setOnClickListener(new ShapeTabListener(this, tabs, emojiList(R.array.emoji_shape)));
        tabs.findViewById(R.id.objects).setOnClickListener(new ObjectsTabListener(this, tabs, emojiList(R.array.emoji_objects)));
        tabs.findViewById(R.id.symbols).setOnClickListener(new SymbolsTabListener(this, tabs, emojiList(R.array.emoji_symbols)));
        tabs.findViewById(R.id.flag).setOnClickListener(new FlagTabListener(this, tabs, emojiList(R.array.emoji_flag)));
        // Calls the smilies listener directly, so the panel opens on smilies with its tab marked;
        // the view passed in is ignored.
        smiliesTab.onClick(tabs);
    }

    private ArrayList<String> emojiList(int arrayId) {
        // Copied into an ArrayList so the adapters get a resizable list.
        return new ArrayList<>(Arrays.asList(getResources().getStringArray(arrayId)));
    }

    @Override
    public void onText(CharSequence text) {
        // Multi-character key output, committed as one piece with the cursor after it.
        inputConnection.commitText(text, 1);
    }

    /**
     * Swipe gestures are ignored; the listener interface requires these four methods.
     */
    @Override
    public void swipeLeft() {
    }

    @Override
    public void swipeRight() {
    }

    @Override
    public void swipeDown() {
    }

    @Override
    public void swipeUp() {
    }

    /** Picking a language in the panel: saved for the space label, then back to the toolbar. */
    public static final class LanguageClickListener implements Function1<String, Unit> {
        public final CustomKeyboardService service;

        public LanguageClickListener(CustomKeyboardService service) {
            this.service = service;
        }

        @Override
        public Unit invoke(String language) {
            // apply writes asynchronously; later onStartInputView calls read the saved value back.
            service.getSharedPreferences("photo_keyboard", MODE_PRIVATE).edit().putString("keyboardlangshared", language).apply();
            // The field is set directly, so the change shows without waiting for the next input
            // start.
            service.currentLanguage = language;
            service.languagePanel.setVisibility(View.GONE);
            service.toolbar.setVisibility(View.VISIBLE);
            // Redraws the keys so the new language shows on the space key right away.
            service.keyboardView.invalidateAllKeys();
            return Unit.INSTANCE;
        }
    }
}
