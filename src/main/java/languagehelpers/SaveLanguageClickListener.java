/*
 * Persists the language picked on the Language screen and restarts the app from the splash screen.
 * onClick scans the activity's languages list for the item whose code equals selectedLanguageCode,
 * keeping its name and index. It then writes the code, applies the edit, and starts
 * ThemeSplashScreen in a cleared task before finishing the activity.
 */
package languagehelpers;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Activity.ThemeSplashScreen;
import com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Language.Language;

/**
 * Saves the chosen app language (code, name and list position) in the "Languages" preferences and
 * restarts the app from the splash, which applies the saved locale.
 */
public final class SaveLanguageClickListener implements View.OnClickListener {
    public final Language activity;
    public final SharedPreferences preferences;

    public SaveLanguageClickListener(Language activity, SharedPreferences preferences) {
        this.activity = activity;
        this.preferences = preferences;
    }

    @Override
    public void onClick(View view) {
        SharedPreferences.Editor editor = preferences.edit();
        // If nothing matches, only languageCode is written, so the earlier languageName and
        // checkedItem stay; with duplicate codes the last match wins.
        for (int i = 0; i < activity.languages.size(); i++) {
            LanguageItem item = activity.languages.get(i);
            if (item.code.equals(activity.selectedLanguageCode)) {
                editor.putString("languageName", item.name);
                editor.putInt("checkedItem", i);
            }
        }
        editor.putString("languageCode", activity.selectedLanguageCode);
        editor.apply();
        Intent intent = new Intent(activity, ThemeSplashScreen.class);
        // NEW_TASK together with CLEAR_TASK drops the task's existing activities, so the splash
        // starts the app afresh.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }
}
