/*
 * Animator listener for a bottom bar's exit. When the outer animation starts, it fades the content
 * layout's j view, and its k view if visible, from opaque to transparent; when the outer animation
 * ends, it calls the bar's c().
 */
package app.snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

public final class HideAnimatorListener extends AnimatorListenerAdapter {

public final BaseTransientBottomBar bar;

public HideAnimatorListener(BaseTransientBottomBar bar, int ignored) {
	this.bar = bar;
}

@Override
public void onAnimationStart(Animator animator) {
	SnackbarContentLayout snackbarContentLayout = (SnackbarContentLayout) bar.d;
	snackbarContentLayout.j.setAlpha(1f);
	// With a delay of 0 ms and a duration of 180 ms, the fade ends 180 ms after the outer
	// animation starts.
	long exitDuration = 180L;
	long exitDelay = 0L;
	snackbarContentLayout.j
		.animate()
		.alpha(0f)
		.setDuration(exitDuration)
		.setStartDelay(exitDelay)
		.start();
	// k is faded only when it is visible, so a hidden k view gets no alpha change or animation.
	if (snackbarContentLayout.k.getVisibility() == View.VISIBLE) {
		snackbarContentLayout.k.setAlpha(1f);
		snackbarContentLayout.k
			.animate()
			.alpha(0f)
			.setDuration(exitDuration)
			.setStartDelay(exitDelay)
			.start();
	}
}

@Override
public void onAnimationEnd(Animator animator) {
	bar.c();
}

}
