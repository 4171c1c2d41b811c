/*
 * Starts PreviewActivity from the activity hosting the given ThemeFragment; requireActivity throws
 * IllegalStateException if the fragment is detached when run() executes.
 */
package app.fragments;

import android.content.Intent;

import com.dalmero.bluekeyboardtheme.royalblue.redrosetheme.Activity.PreviewActivity;

public final class OpenPreviewRunnable implements Runnable {
    public final ThemeFragment fragment;

    public OpenPreviewRunnable(ThemeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        final ThemeFragment fragment = this.fragment;
        fragment.requireActivity().startActivity(new Intent(fragment.requireActivity(), PreviewActivity.class));
    }
}
