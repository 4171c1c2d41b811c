/*
 * Opens the user's saved-themes screen. onCreate binds the empty-state text, the customize button,
 * the list and a progress bar, and opens a ThemeDatabaseHelper. One second later it posts
 * LoadThemesRunnable on the main thread. The fields are public, and this activity is passed to
 * both AddCustomClickListener and LoadThemesRunnable, so those classes can reach this state.
 */
package com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmero.bluekeyboardtheme.royalblue.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import app.keyboard.theme.ThemeAdapter;

import app.click.AddCustomClickListener;
import app.click.LoadThemesRunnable;

import app.theme.ThemeDatabaseHelper;
import app.theme.ThemeItem;

import kotlin.jvm.internal.Intrinsics;

public final class MyThemes extends AppCompatActivity {
    /**
     * Neither themeAdapter nor themes is assigned in this class.
     */
    public ThemeAdapter themeAdapter;
    public TextView customizeText;
    public ProgressBar progressBar;
    public ArrayList<ThemeItem> themes;
    public TextView noThemesText;
    public RecyclerView recyclerView;
    public ThemeDatabaseHelper themeHelper;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Initialize and set up the UI components
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_themes);
        View noThemesView = findViewById(R.id.tvnothemes);
        Intrinsics.checkNotNullExpressionValue(noThemesView, "findViewById(R.id.tvnothemes)");
        noThemesText = (TextView) noThemesView;
        View customizeView = findViewById(R.id.customize);
        Intrinsics.checkNotNullExpressionValue(customizeView, "findViewById(R.id.customize)");
        customizeText = (TextView) customizeView;
        themeHelper = new ThemeDatabaseHelper(this);
        recyclerView = findViewById(R.id.recyclerview);
        View progressView = findViewById(R.id.progressbar);
        Intrinsics.checkNotNullExpressionValue(progressView, "findViewById(R.id.progressbar)");
        progressBar = (ProgressBar) progressView;

        // Set click listener for adding custom themes
        TextView textView = customizeText;
        if (textView != null) {
            // The listener is built with this activity and the value 0.
            textView.setOnClickListener(new AddCustomClickListener(this, 0));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("addcustom");
            throw null;
        }

        // Launch a runnable on the main thread to load themes after a delay
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // The runnable holds this activity until it runs one second after onCreate, even if the
        // activity has been destroyed by then.
        mainHandler.postDelayed(new LoadThemesRunnable(this), 1000L);
    }
}
