/*
 * Drives the app from its launcher screen through whatever activities each screen starts, and does
 * this in two passes. The first pass runs before any input method is registered. The second runs
 * with the keyboard listed, enabled and set as default. Afterwards the keyboard service's input
 * view is hosted in a plain activity and drawn. start() owns the sequence and the server's
 * lifetime. run() walks one pass of the activity chain, settle() drains the main looper between
 * steps, and shoot() lays out and draws a view into a PNG in the shared folder.
 */
package com.dalmero.bluekeyboardtheme.royalblue;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.provider.Settings;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import app.paging.ApiBaseUrl;
import com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Service.CustomKeyboardService;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import themesserver.ThemesServer;

/**
 * The app's start, with Robolectric as the host: launches the manifest's launcher activity, lets the main
 * looper and background work settle, follows each activity that is started, prints the chain and writes a
 * PNG screenshot of each screen under target/start/, first with the keyboard not yet enabled, then with it
 * enabled and the default; then starts the keyboard service and captures its input view. The themes stand-in
 * server runs on 127.0.0.1 and the app's base URL points at it. Run alone with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp-xhdpi")
public class AppStart {
   /**
    * The test application Robolectric builds for this test; every intent, setting, service and
    * view below is created against it.
    */
   private final Application app = RuntimeEnvironment.getApplication();
   /**
    * Relative to the working directory of the test run; start creates it before any screenshot is
    * written.
    */
   private final File out = new File("target/start");

   @Test
   public void start() throws Exception {
      // The result is ignored: an existing folder is fine, and a failure to create one shows up
      // later as an exception from FileOutputStream in shoot.
      out.mkdirs();
      try (ThemesServer server = ThemesServer.start()) {
         // Set before the first activity is built so every screen's requests go to the local
         // server; being a static field, it stays set after the try block closes the server.
         ApiBaseUrl.url = server.baseUrl();
         run("a");
         // The short flattened form, package/.Class, is the id written into both secure settings
         // below.
         String id = new ComponentName(app, CustomKeyboardService.class).flattenToShortString();
         InputMethodInfo info = new InputMethodInfo(app.getPackageName(), CustomKeyboardService.class.getName(), "keyboard", null);
         // Both the full list and the enabled list are set, so a screen that checks either one
         // sees the keyboard.
         shadowOf((InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE)).setInputMethodInfoList(List.of(info));
         shadowOf((InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE)).setEnabledInputMethodInfoList(List.of(info));
         // ENABLED_INPUT_METHODS holds a colon-separated list; with a single entry it is just the
         // id.
         Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_INPUT_METHODS, id);
         Settings.Secure.putString(app.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, id);
         // The second pass starts again from the launcher, so its files b1, b2 and so on show the
         // same chain under the enabled-and-default state.
         run("b");
         // A bare Activity gives the editor and the keyboard view a window to live in.
         Activity host = Robolectric.buildActivity(Activity.class).setup().get();
         EditText editor = new EditText(host);
         // Only create() is run: the service isn't bound, so the input view and the input calls
         // below are made by hand.
         CustomKeyboardService service = Robolectric.buildService(CustomKeyboardService.class).create().get();
         LinearLayout root = new LinearLayout(host);
         root.setOrientation(LinearLayout.VERTICAL);
         root.addView(editor);
         View input = service.onCreateInputView();
         root.addView(input);
         host.setContentView(root);
         EditorInfo editorInfo = new EditorInfo();
         // startInput through the service's InputMethodImpl attaches the editor's connection and
         // EditorInfo, so both are in place when onStartInputView runs next.
         service.new InputMethodImpl().startInput(editor.onCreateInputConnection(editorInfo), editorInfo);
         service.onStartInputView(editorInfo, false);
         // Lets work posted while the input view started run before it is drawn.
         settle();
         // The input view is drawn alone rather than the host's window, so the PNG shows only the
         // keyboard.
         shoot(input, "keyboard");
         System.out.println("start: keyboard input view " + input.getClass().getSimpleName());
      }
   }

   /**
    * Launches the launcher activity and follows the activities it starts, taking a screenshot of
    * each one. Files are named by pass letter, step and simple class name, for example
    * a1-MainActivity.png.
    */
   private void run(String pass) throws Exception {
      Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
      List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launch, 0);
      // get(0) throws on an empty list before assertNotNull is reached, so a manifest without a
      // launcher fails here; with several launchers only the first is followed.
      ResolveInfo launcher = found.get(0);
      assertNotNull(launcher);
      // The resolved component is set so the first step loads its class from the intent in the
      // same way as every later step.
      launch.setComponent(new ComponentName(app.getPackageName(), launcher.activityInfo.name));
      List<String> chain = new ArrayList<>();
      Intent next = launch;
      // The loop stops when a screen starts nothing or after four screens, which bounds a chain of
      // screens that keep starting one another.
      for (int step = 1; next != null && step <= 4; step++) {
         // Each followed intent must name a component, since getComponent() is read without a
         // check and the class must be an Activity.
         Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
         ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, next).setup();
         Activity activity = controller.get();
         settle();
         // Window focus is given after creation and settling because ApplyKeyboardActivity, for
         // one, moves on to the preview only when focus arrives; the second settle lets that work
         // run.
         controller.windowFocusChanged(true);
         settle();
         String name = type.getSimpleName();
         chain.add(name);
         shoot(activity.getWindow().getDecorView(), pass + step + "-" + name);
         // A start made from the activity is recorded on its own shadow, while one made through
         // the application context lands on the application's shadow, so both are checked,
         // activity first.
         next = shadowOf(activity).getNextStartedActivity();
         if (next == null) next = shadowOf(app).getNextStartedActivity();
      }
      System.out.println("start " + pass + ": " + String.join(" -> ", chain));
   }

   /**
    * Forty rounds, each idling the main looper by 500 ms of looper time and sleeping 100 ms of
    * real time so background threads can post their results. That totals about 4 s of wall time
    * and 20 s of looper time. The final idle runs whatever the last sleep let through.
    */
   private void settle() throws InterruptedException {
      for (int i = 0; i < 40; i++) {
         ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
         Thread.sleep(100);
      }
      ShadowLooper.idleMainLooper();
   }

   /**
    * Draws a view into an ARGB bitmap and writes it as a PNG. A view with zero width gets the
    * screen width and a 1920 cap, is measured AT_MOST that cap, then laid out at its measured
    * height, at least 1. For example, at w400dp xhdpi the width is 800, and a keyboard measuring
    * 600 tall gives an 800×600 image.
    */
   private void shoot(View root, String name) throws Exception {
      int w = root.getWidth() > 0 ? root.getWidth() : root.getResources().getDisplayMetrics().widthPixels, h = root.getHeight() > 0 ? root.getHeight() : 1920;
      if (root.getWidth() == 0) {
         root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.AT_MOST));
         h = Math.max(1, root.getMeasuredHeight());
         root.layout(0, 0, w, h);
      }
      Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
      root.draw(new Canvas(bitmap));
      // a cross-fade starts on its first draw: let it run, then draw again
      ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
      root.draw(new Canvas(bitmap));
      // The name comes from the caller unchanged, and an existing file of that name is
      // overwritten.
      try (FileOutputStream file = new FileOutputStream(new File(out, name + ".png"))) {
         bitmap.compress(Bitmap.CompressFormat.PNG, 100, file);
      }
      System.out.println("start: screenshot target/start/" + name + ".png");
   }
}
