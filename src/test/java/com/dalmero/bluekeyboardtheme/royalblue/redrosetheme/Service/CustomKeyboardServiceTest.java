/*
 * Robolectric tests that drive CustomKeyboardService as a user would. setUp hosts the service's
 * input view under an EditText in a plain activity. start() binds the service to that editor's
 * input connection, swaps in a recording AudioManager and lets posted work run. key() finds a key
 * by its first code, and touch() dispatches a down and an up at a point, advancing looper time by
 * the hold so long-press timers fire. Native graphics mode and fixed screen qualifiers keep the
 * key geometry and the drawn pixels the tests check repeatable.
 */
package com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.inputmethodservice.Keyboard;
import android.media.AudioManager;
import android.os.Looper;
import android.os.SystemClock;
import android.text.InputType;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.dalmero.bluekeyboardtheme.royalblue.R;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.theme.PreferenceStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp-xhdpi")
public class CustomKeyboardServiceTest {
    private Activity activity;
    private EditText editor;
    private CustomKeyboardService service;
    private CustomViewsKeyboardview view;
    /**
     * Effect types passed to playSoundEffect, in order; start() does not clear it, so a test that
     * restarts clears it itself.
     */
    private final List<Integer> sounds = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        editor = new EditText(activity);
        editor.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        service = Robolectric.buildService(CustomKeyboardService.class).create().get();
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(editor);
        // The input view must sit in the activity's hierarchy to be measured and laid out;
        // keyboardView is read only after onCreateInputView has built it.
        root.addView(service.onCreateInputView());
        activity.setContentView(root);
        view = service.keyboardView;
    }

    /** Starts the keyboard on the editor, as the system does when the editor takes focus. */
    private void start() {
        EditorInfo info = new EditorInfo();
        // startInput through InputMethodImpl makes this connection the service's current input
        // connection, so committed text lands in the editor; onStartInputView follows, as the
        // system calls it.
        service.new InputMethodImpl().startInput(editor.onCreateInputConnection(info), info);
        service.onStartInputView(info, false);
        // Replaced after onStartInputView on every start, so the recorder is the manager in place
        // when keys are typed.
        service.audioManager = new AudioManager(service) {
            @Override
            public void playSoundEffect(int effectType, float volume) {
                sounds.add(effectType);
            }
        };
        idle(100);
    }

    private static void idle(long ms) {
        // The main looper is paused in Robolectric tests, so delayed messages run only when its
        // clock is advanced here; a hold of 1000 ms lets long-press work due within that time run
        // before the up event.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private Keyboard.Key key(int code) {
        // Only codes[0] is compared, and only on the keyboard currently shown, so a key that
        // belongs to another layout throws.
        for (Keyboard.Key k : view.getKeyboard().getKeys()) if (k.codes[0] == code) return k;
        throw new AssertionError("no key " + code);
    }

    private void touch(float x, float y, long holdMs) {
        long t = SystemClock.uptimeMillis();
        // Down and up share downTime t; the up's event time is t plus the hold, and metaState is
        // 0.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        idle(holdMs);
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + holdMs, MotionEvent.ACTION_UP, x, y, 0));
        // A short idle after release runs work the view posts on the up event.
        idle(10);
    }

    private void press(int code, long holdMs) {
        Keyboard.Key k = key(code);
        // Touches the key's centre; for example, a key at x 0 with width 40 is hit at x 20.
        touch(k.x + k.width / 2f, k.y + k.height / 2f, holdMs);
    }

    private void type(int... codes) {
        // A hold of 0 keeps every tap short of a long press.
        for (int code : codes) press(code, 0);
    }

    private Bitmap draw() {
        // The view must already be laid out: a zero width or height makes createBitmap throw
        // IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Builds an 8 by 8 PNG of one colour and returns it as Base64 text, the form the image test
     * stores in the theme preferences.
     */
    private static String png(int color) {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        return Base64.encodeToString(png.toByteArray(), Base64.DEFAULT);
    }

    private String text() {
        return editor.getText().toString();
    }

    @Test
    public void typedKeysEditTheText() {
        start();
        // Trace: h, i, space, y, o gives "hi yo"; -5 removes the o; 10 adds a newline in this
        // multi-line editor; -999 adds nothing; then 1; -99 adds nothing; then x, giving "hi
        // y\n1x".
        type('h', 'i', ' ', 'y', 'o', -5, 10, -999, '1', -99, 'x');
        assertEquals("hi y\n1x", text());
    }

    @Test
    public void shiftCapitalisesOneLetterAndTwoTapsLockCaps() {
        start();
        type(-1);
        assertEquals("A", key('a').label.toString());
        type('a', 'b');
        assertFalse(view.isShifted());
        assertEquals("a", key('a').label.toString());
        type(-1, -1, 'c', 'd');
        assertTrue(service.shiftLocked);
        assertEquals("E", key('e').label.toString());
        type(-1, 'e');
        // Trace: one shift gives A, then b is lower case; two shifts lock caps for C and D; a
        // third shift unlocks, so e is lower case: "AbCDe".
        assertEquals("AbCDe", text());
        assertEquals("e", key('e').label.toString());
        // After unlocking, the shift key's icon is expected to come from R.drawable.smallshift.
        assertEquals(R.drawable.smallshift, Shadows.shadowOf(key(-1).icon).getCreatedFromResId());
    }

    @Test
    public void longPressCommitsTheKeySymbolOnly() {
        start();
        // Holding a key for 1000 ms is expected to commit only its symbol: a gives @, q gives 1
        // and x gives a double quote, and the preview shows the last one.
        press('a', 1000);
        press('q', 1000);
        press('x', 1000);
        assertEquals("@1\"", text());
        assertEquals("\"", service.keyPreview.getText().toString());
    }

    @Test
    public void suggestionTapReplacesTheWord() {
        // Set before start() so that suggestions are enabled for this input session.
        new PreferenceStore(service).setPreference("Dictionary", "true");
        start();
        type('w', 'o', 'r');
        // The suggestion slots are read only after a draw pass.
        draw();
        assertEquals("work", view.getLeftSuggestion());
        // (30, 30) falls in the left suggestion slot at the top of the view; tapping it replaces
        // "wor" with "work".
        touch(30, 30, 0);
        assertEquals("work", text());

        // a word with no match: the empty left slot keeps it, the centre slot shows it alone
        type(' ', 'z', 'q', 'x');
        draw();
        assertEquals("zqx", view.getCenterSuggestion());
        touch(30, 30, 0);
        assertEquals("work zqx", text());
        // A tap in the centre slot, which shows the typed word, is expected to leave the text as
        // it is.
        touch(view.getWidth() / 2f, 30, 0);
        assertEquals("work zqx", text());
    }

    @Test
    public void tiltMovesAnObjectAndTurnsItTheShortWay() {
        start();
        android.graphics.drawable.ColorDrawable drawable = new android.graphics.drawable.ColorDrawable(Color.RED);
        // A 20 by 20 object at (100, 100) with rotation 0, added directly to the view's list.
        CustomViewsKeyboardview.MovableObject object = new CustomViewsKeyboardview.MovableObject(100, 100, 20, 20, drawable, 0);
        view.getMovableObjects().add(object);
        android.hardware.SensorEvent tilt = org.robolectric.shadows.SensorEventBuilder.newBuilder()
                .setSensor(org.robolectric.shadows.ShadowSensor.newInstance(android.hardware.Sensor.TYPE_ACCELEROMETER))
                .setValues(new float[] {1, -1, 0}).build();
        view.onSensorChanged(tilt);
        view.onSensorChanged(tilt);
        draw();
        // After two identical events with x 1 and y -1 and a draw, the bounds start 2 pixels up
        // and left of where they began and are still 20 by 20.
        assertEquals(new android.graphics.Rect(98, 98, 118, 118), drawable.getBounds());
        // the tilt asks for -22.5 degrees: the object turns towards it, not 382.5 degrees round
        assertTrue(object.getRotationAngle() < 0 && object.getRotationAngle() > -45);
    }

    @Test
    public void emojiPanelCommitsAnEmojiAndRecentsFollow() {
        start();
        draw();
        // (37, 40) falls on the emoji button of the top bar; the emoji panel then replaces the key
        // panel.
        touch(37, 40, 0);
        assertEquals(View.VISIBLE, service.emojiLayout.getVisibility());
        assertEquals(View.GONE, service.keyboardPanel.getVisibility());
        // Idling lets the emoji RecyclerView lay out its rows, so getChildAt(0) is not null.
        idle(100);
        service.emojiRecycler.getChildAt(0).performClick();
        activity.findViewById(R.id.flower).performClick();
        idle(100);
        service.emojiRecycler.getChildAt(0).performClick();
        activity.findViewById(R.id.recent).performClick();
        // Trace: the first emoji of the default set and of the flower set are committed in that
        // order; the recent list holds them newest first.
        assertEquals("😀🌸", text());
        assertEquals(Arrays.asList("🌸", "😀"), service.emojiAdapter.emojis);
        // The action button on the emoji panel adds a newline in this multi-line editor.
        activity.findViewById(R.id.emojiAction).performClick();
        assertEquals("😀🌸\n", text());
        activity.findViewById(R.id.emojiKeys).performClick();
        assertEquals(View.VISIBLE, service.keyboardPanel.getVisibility());
    }

    @Test
    public void topBarOpensThemesQuickRepliesAndSettings() {
        start();
        draw();
        // (119, 40) is the themes button, 30 pixels from the right edge is settings, and (201, 40)
        // is quick replies; the service starts the first two activities, so their intents are read
        // from the application's shadow.
        touch(119, 40, 0);
        Intent themes = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("Themes", themes.getStringExtra("fragment_to_load"));
        touch(view.getWidth() - 30, 40, 0);
        Intent settings = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("Settings", settings.getStringExtra("fragment_to_load"));
        touch(201, 40, 0);
        assertEquals(View.VISIBLE, service.quickReplyPanel.getVisibility());
        // Item 1 of the quick reply list is expected to be "Good Morning", committed as text.
        service.quickReplyListView.performItemClick(null, 1, 1);
        assertEquals("Good Morning", text());
        activity.findViewById(R.id.quickReplyKeys).performClick();
        assertEquals(View.GONE, service.quickReplyPanel.getVisibility());
        assertEquals(View.VISIBLE, service.keyboardPanel.getVisibility());
    }

    @Test
    public void languageFromSpaceLongPressChangesTheSpaceLabel() {
        // commit() writes synchronously, so the two-language list is stored before start() runs.
        service.getSharedPreferences("keyboardslang", 0).edit()
                .putString("secondList", new Gson().toJson(Arrays.asList("English", "French"))).commit();
        start();
        // Holding space opens the language panel instead of typing a space, so the text stays
        // empty.
        press(' ', 1000);
        assertEquals(View.VISIBLE, service.languagePanel.getVisibility());
        idle(100);
        // Child 1 is French, the second entry; choosing it relabels the space key and closes the
        // panel.
        service.languageRecycler.getChildAt(1).performClick();
        draw();
        assertEquals("<   French   >", key(' ').label.toString());
        assertEquals(View.GONE, service.languagePanel.getVisibility());
        assertEquals("", text());
    }

    @Test
    public void actionKeyFollowsImeOptions() {
        // Single line, so the enter key (code 10) follows imeOptions instead of adding a newline
        // as in the other tests.
        editor.setInputType(InputType.TYPE_CLASS_TEXT);
        int[] actions = {EditorInfo.IME_ACTION_GO, EditorInfo.IME_ACTION_SEARCH, EditorInfo.IME_ACTION_SEND, EditorInfo.IME_ACTION_NEXT};
        // Search shows an icon rather than a label, hence the null here and the drawable check
        // below.
        String[] labels = {"Go", null, "Send", "Next"};
        for (int i = 0; i < actions.length; i++) {
            editor.setImeOptions(actions[i]);
            start();
            assertEquals(labels[i], key(10).label == null ? null : key(10).label.toString());
            if (labels[i] == null) assertEquals(R.drawable.search, Shadows.shadowOf(key(10).icon).getCreatedFromResId());
        }
        List<Integer> performed = new ArrayList<>();
        // The lambda returns the result of add, which is true, so the action counts as handled and
        // the editor gets no text.
        editor.setOnEditorActionListener((v, actionId, event) -> performed.add(actionId));
        editor.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        start();
        type(10);
        assertEquals(Arrays.asList(EditorInfo.IME_ACTION_SEARCH), performed);
        assertEquals("", text());
    }

    @Test
    public void soundVibrationAndPreviewFollowTheSettings() {
        PreferenceStore settings = new PreferenceStore(service);
        settings.setPreference("Key Sound", "true");
        start();
        type('a', ' ', 10);
        // A letter, a space and enter each produce their own effect type, in typing order.
        assertEquals(Arrays.asList(AudioManager.FX_KEYPRESS_STANDARD, AudioManager.FX_KEYPRESS_SPACEBAR, AudioManager.FX_KEYPRESS_RETURN), sounds);
        assertFalse(Shadows.shadowOf(service.vibrator).isVibrating());
        assertEquals("", service.keyPreview.getText().toString());
        settings.setPreference("Key Sound", "false");
        settings.setPreference("Key Vibration", "true");
        settings.setPreference("Key Preview", "true");
        // Cleared by hand because start() does not reset it, so only the b press is checked next.
        sounds.clear();
        start();
        type('b');
        assertTrue(sounds.isEmpty());
        assertTrue(Shadows.shadowOf(service.vibrator).isVibrating());
        assertEquals("b", service.keyPreview.getText().toString());
    }

    @Test
    public void appliedThemeImagesAreDrawnOnTheKeys() throws Exception {
        start();
        Keyboard.Key q = key('q');
        // A point a quarter in from the left and three quarters down the q key, still inside the
        // key; before any theme images are stored it is expected to be 0xFF3949AB.
        int x = q.x + q.width / 4, y = q.y + q.height * 3 / 4;
        assertEquals(0xFF3949AB, draw().getPixel(x, y));
        String image = png(Color.RED);
        service.getSharedPreferences("photo_keyboard", 0).edit().putString("keybgdrawable", image)
                .putString("specialkeybgdrawable", image).putString("spacebuttondrawable", image)
                .putString("themebackgroundapi", png(Color.BLUE)).commit();
        // The images are stored first, then start() runs again before drawing.
        start();
        assertEquals(Color.RED, draw().getPixel(x, y));
        View root = activity.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        // The theme background shows in the gap left of the a key.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        Keyboard.Key a = key('a');
        // at holds the keyboard view's window position, turning key coordinates into screenshot
        // coordinates; x is half of a.x, inside the gap.
        assertEquals(Color.BLUE, shot.getPixel(at[0] + a.x / 2, at[1] + a.y + a.height / 2));
        // The screenshot goes under target/screens, relative to the working directory; mkdirs
        // creates the folder if it is absent.
        new File("target/screens").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screens/keyboard.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
