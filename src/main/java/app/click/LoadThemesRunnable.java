package app.click;

import android.view.View;

import com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Activity.MyThemes;

import app.keyboard.theme.ThemeAdapter;

/**
 * Reads the saved themes into My Themes' list, or shows "no themes" when there are none.
 */
public final class LoadThemesRunnable implements Runnable {

    public final MyThemes activity;

    public LoadThemesRunnable(MyThemes activity) {
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        activity.themes = activity.themeHelper.getThemes();
        activity.progressBar.setVisibility(View.GONE);
        if (activity.themes.isEmpty()) {
            activity.noThemesText.setVisibility(View.VISIBLE);
        } else {
            activity.themeAdapter = new ThemeAdapter(activity, activity.themes);
            activity.recyclerView.setAdapter(activity.themeAdapter);
        }
    }
}
