package app.click;

import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Activity.CreateMyOwnTheme;
import com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Activity.MainActivity;
import com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Activity.MyThemes;

/**
 * Copies the theme being edited from preferences into a new mythemes row, then opens My Themes.
 */
public final class SaveCustomThemeClickListener implements View.OnClickListener {

    public final CreateMyOwnTheme activity;

    public SaveCustomThemeClickListener(CreateMyOwnTheme activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        SharedPreferences prefs = activity.prefs;
        kotlin.jvm.internal.Intrinsics.checkNotNull(prefs);
        // The row takes custom_text_color and custom_key_bg, but the log lines below print
        // text_color and key_bg, so logged and saved values can differ.
        int bgColor = prefs.getInt("bg_color", 0);
        SharedPreferences prefs2 = activity.prefs;
        kotlin.jvm.internal.Intrinsics.checkNotNull(prefs2);
        int themeBg = prefs2.getInt("theme_bg", 0);
        SharedPreferences prefs3 = activity.prefs;
        kotlin.jvm.internal.Intrinsics.checkNotNull(prefs3);
        int textColor = prefs3.getInt("custom_text_color", 0);
        SharedPreferences prefs4 = activity.prefs;
        kotlin.jvm.internal.Intrinsics.checkNotNull(prefs4);
        int keyBg = prefs4.getInt("custom_key_bg", 0);
        SharedPreferences prefs5 = activity.prefs;
        kotlin.jvm.internal.Intrinsics.checkNotNull(prefs5);
        int themePos = prefs5.getInt("theme_pos", 0);
        SharedPreferences prefs6 = activity.prefs;
        kotlin.jvm.internal.Intrinsics.checkNotNull(prefs6);
        int darkBgTransparency = prefs6.getInt("dark_bg_transparancy", 0);
        SharedPreferences prefs7 = activity.prefs;
        kotlin.jvm.internal.Intrinsics.checkNotNull(prefs7);
        // A missing bg_uri yields "", so the bg_uri column gets a string here.
        String bgUri = prefs7.getString("bg_uri", "");
        kotlin.jvm.internal.Intrinsics.checkNotNull(bgUri);
        SharedPreferences prefs8 = activity.prefs;
        kotlin.jvm.internal.Intrinsics.checkNotNull(prefs8);
        Log.d("djskdsdhskds", "initialize_demo_keyboard:setBg_color " + prefs8.getInt("bg_color", 0));
        SharedPreferences prefs9 = activity.prefs;
        kotlin.jvm.internal.Intrinsics.checkNotNull(prefs9);
        Log.d("djskdsdhskds", "initialize_demo_keyboard:setTheme_bg " + prefs9.getInt("theme_bg", 0));
        SharedPreferences prefs10 = activity.prefs;
        kotlin.jvm.internal.Intrinsics.checkNotNull(prefs10);
        Log.d("djskdsdhskds", "initialize_demo_keyboard:setText_color " + prefs10.getInt("text_color", 0));
        SharedPreferences prefs11 = activity.prefs;
        kotlin.jvm.internal.Intrinsics.checkNotNull(prefs11);
        Log.d("djskdsdhskds", "initialize_demo_keyboard:setKey_bg " + prefs11.getInt("key_bg", 0));
        SharedPreferences prefs12 = activity.prefs;
        kotlin.jvm.internal.Intrinsics.checkNotNull(prefs12);
        Log.d("djskdsdhskds", "initialize_demo_keyboard:setTheme_pos " + prefs12.getInt("theme_pos", 0));
        SharedPreferences prefs13 = activity.prefs;
        kotlin.jvm.internal.Intrinsics.checkNotNull(prefs13);
        Log.d("djskdsdhskds", "initialize_demo_keyboard:setDark_bg_transparancy " + prefs13.getInt("dark_bg_transparancy", 0));
        SharedPreferences prefs14 = activity.prefs;
        kotlin.jvm.internal.Intrinsics.checkNotNull(prefs14);
        Log.d("djskdsdhskds", "initialize_demo_keyboard:setBg_uri " + prefs14.getString("bg_uri", ""));
        SQLiteOpenHelper helper = activity.themeHelper;
        kotlin.jvm.internal.Intrinsics.checkNotNull(helper);
        SQLiteDatabase database = helper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("bg_color", bgColor);
        values.put("theme_bg", themeBg);
        values.put("text_color", textColor);
        values.put("key_bg", keyBg);
        values.put("theme_pos", themePos);
        values.put("dark_bg_transparancy", darkBgTransparency);
        values.put("bg_uri", bgUri);
        // Every click inserts a new row, so saving twice gives two rows. The return value of
        // insert is not checked, and the toast shows either way.
        database.insert("mythemes", null, values);
        Toast.makeText(activity, "Your Custom Themed Saved in My Themes", Toast.LENGTH_SHORT).show();
        activity.startActivity(new Intent(activity, MyThemes.class));
        activity.finish();
        // This is set within the same click as finish(), before any lifecycle callback of another
        // activity can run.
        MainActivity.shouldReloadThemes = true;
    }
}
