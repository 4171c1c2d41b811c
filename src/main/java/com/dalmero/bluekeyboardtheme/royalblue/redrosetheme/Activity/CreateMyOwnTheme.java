/*
 * Builds a custom keyboard theme by reading and writing the "photo_keyboard" preferences and
 * showing the result on a demo keyboard. onCreate sets up the photo picker launcher, the colour
 * swatches, four demo key rows and the option buttons, whose listeners each receive this activity.
 * refreshThemeViews redraws from the preferences and is called after every change. The picker
 * writes a photo uri and zeroes the two competing background keys, so the photo is the background
 * that refreshThemeViews chooses. onActivityResult reopens the picker after a return from the
 * system settings, once access has been granted.
 */
package com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.dalmero.bluekeyboardtheme.royalblue.R;

import java.util.ArrayList;
import java.util.Arrays;

import app.click.AppSettingsClickListener;
import app.click.PickBackgroundClickListener;
import app.click.ResetOrPermissionClickListener;
import app.click.SaveCustomThemeClickListener;
import app.click.ThemeActionClickListener;
import app.click.ThemeMenuClickListener;
import app.keyboard.theme2.CustomKeyboardAdapter;
import app.theme.ThemeDatabaseHelper;

/**
 * Builds a custom theme in the "photo_keyboard" preferences (background colour or photo, key text
 * colour, key background) on a demo keyboard, and saves it as a row of the themes database.
 */
public final class CreateMyOwnTheme extends AppCompatActivity {
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public ThemeDatabaseHelper themeHelper;
    /**
     * Takes no input and yields the picked image's Uri, or null. It is launched from
     * onActivityResult after permission is granted there.
     */
    public ActivityResultLauncher<Void> launcher;
    public int selectedColor;
    public View keyColorShownView;
    public View fontColorView;
    public ImageView keyboardBg;
    public ArrayList<Integer> themeImageIds;
    /**
     * One adapter per demo row, in grid order (numbers, qwer, asdf, zxc). refreshThemeViews
     * notifies each one so the keys redraw with the current settings.
     */
    public final ArrayList<CustomKeyboardAdapter> keyAdapters = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_my_own_theme);
        // This is the same preferences file that CustomKeyboardService reads its language and
        // theme icons from.
        prefs = getSharedPreferences("photo_keyboard", MODE_PRIVATE);
        // One editor is kept for the activity's lifetime; its edits take effect only when commit
        // is called.
        prefsEditor = prefs.edit();
        themeHelper = new ThemeDatabaseHelper(this);
        themeImageIds = new ArrayList<>(Arrays.asList(R.drawable.key_b1, R.drawable.key_b2, R.drawable.key_b3,
                R.drawable.key_b4, R.drawable.key_b5, R.drawable.key_b6));
        // Registration happens in onCreate, before the activity starts, as the Activity Result API
        // requires.
        launcher = registerForActivityResult(new ActivityResultContract<Void, Uri>() {
            @Override
            public Intent createIntent(Context context, Void input) {
                return new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            }

            @Override
            public Uri parseResult(int resultCode, Intent intent) {
                // A cancelled pick, or a result without an intent, gives null, which the callback
                // below ignores.
                return resultCode == RESULT_OK && intent != null ? intent.getData() : null;
            }
        }, uri -> {
            if (uri != null) {
                prefsEditor.putString("bg_uri", uri.toString());
                // bg_color and theme_bg are cleared because refreshThemeViews checks both before
                // the uri. Without this, an earlier colour or resource would hide the new photo.
                prefsEditor.putInt("bg_color", 0);
                prefsEditor.putInt("theme_bg", 0);
                // commit writes synchronously before the redraw that follows.
                prefsEditor.commit();
                refreshThemeViews();
            }
        });
        keyboardBg = findViewById(R.id.iv_kbd_bg);
        keyColorShownView = findViewById(R.id.bg_color_view);
        // An unset colour reads as 0, which draws the swatch transparent.
        keyColorShownView.setBackgroundColor(prefs.getInt("bg_color", 0));
        fontColorView = findViewById(R.id.font_color_view);
        fontColorView.setBackgroundColor(prefs.getInt("custom_text_color", 0));
        int[] grids = {R.id.grid_num, R.id.grid_qwer, R.id.grid_asdf, R.id.grid_zxc};
        String[] rows = {"1234567890", "qwertyuiop", "asdfghjkl", "zxcvbnm"};
        for (int i = 0; i < grids.length; i++) {
            // In Java 8 and later, split("") yields one string per character with no leading empty
            // entry, so "1234567890" becomes ten keys, "1" through "0".
            CustomKeyboardAdapter adapter = new CustomKeyboardAdapter(this, new ArrayList<>(Arrays.asList(rows[i].split(""))));
            ((GridView) findViewById(grids[i])).setAdapter(adapter);
            keyAdapters.add(adapter);
        }
        findViewById(R.id.bg_color).setOnClickListener(new ThemeMenuClickListener(this, 0));
        findViewById(R.id.text_color).setOnClickListener(new ThemeActionClickListener(0, this));
        findViewById(R.id.bg_photo).setOnClickListener(new ResetOrPermissionClickListener(0, this));
        findViewById(R.id.key_bg).setOnClickListener(new PickBackgroundClickListener(this));
        findViewById(R.id.save).setOnClickListener(new SaveCustomThemeClickListener(this));
        // This runs after the adapters are added to keyAdapters, so the first redraw reaches every
        // row.
        refreshThemeViews();
    }

    /** Redraws the demo keyboard from the preferences: background, then the keys. */
    public void refreshThemeViews() {
        int themeBg = prefs.getInt("theme_bg", 0);
        int bgColor = prefs.getInt("bg_color", 0);
        String bgUri = prefs.getString("bg_uri", "");
        // The old image and background resource are cleared first, so a previous photo or drawable
        // does not remain under the new background.
        keyboardBg.setImageDrawable(null);
        keyboardBg.setBackgroundResource(0);
        // Priority is resource, then colour, then photo. When none is set, the default drawable is
        // shown; for example, theme_bg 0, bg_color 0 and bg_uri "" gives customtheme_yellowemoji.
        // A colour of 0 counts as unset, so a fully transparent colour can't be chosen.
        if (themeBg != 0) {
            keyboardBg.setBackgroundResource(themeBg);
        } else if (bgColor != 0) {
            keyboardBg.setBackgroundColor(bgColor);
        } else if ("".equals(bgUri)) {
            keyboardBg.setBackgroundResource(R.drawable.customtheme_yellowemoji);
        } else {
            // Glide loads the photo asynchronously into the view.
            Glide.with(this).load(Uri.parse(bgUri)).into(keyboardBg);
        }
        for (CustomKeyboardAdapter adapter : keyAdapters) {
            adapter.notifyDataSetChanged();
        }
    }

    /** Tells that photo access is off, with a button to the app's system settings. */
    public static void showStoragePermissionDialog(CreateMyOwnTheme activity, Context context) {
        // The dialog is built on the given context, but the settings button's listener gets the
        // activity.
        new AlertDialog.Builder(context)
                .setTitle(R.string.create_permission_title)
                .setMessage(R.string.create_permission_message)
                .setPositiveButton(R.string.create_open_settings, new AppSettingsClickListener(activity))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /** Back from the app's settings (request 300): opens the picker if access is granted now. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // API 33 and later gate photos behind READ_MEDIA_IMAGES; older versions use
        // READ_EXTERNAL_STORAGE.
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
        // The result code is not looked at. Only request 300 and the current permission state
        // decide whether the picker opens.
        if (requestCode == 300 && ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            launcher.launch(null);
        }
    }
}
