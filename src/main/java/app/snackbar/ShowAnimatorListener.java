/*
 * Animator listener for a bottom bar's entrance. When the outer animation starts, it fades the
 * content layout's j view, and k if visible, from transparent to opaque; when it ends, it calls
 * the bar's d().
 */
package app.snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

public final class ShowAnimatorListener extends AnimatorListenerAdapter {

public final BaseTransientBottomBar bar;

public ShowAnimatorListener(BaseTransientBottomBar bar) {
	this.bar = bar;
}

@Override
public void onAnimationStart(Animator animator) {
	SnackbarContentLayout snackbarContentLayout = (SnackbarContentLayout) bar.d;
	snackbarContentLayout.j.setAlpha(0f);
	long enterDuration = 180L;
	// The 70 ms start delay plus the 180 ms duration means the fade-in begins 70 ms and finishes
	// 250 ms after the outer animation starts.
	long enterDelay = 70L;
	snackbarContentLayout.j
		.animate()
		.alpha(1f)
		.setDuration(enterDuration)
		.setStartDelay(enterDelay)
		.start();
	// Alpha is set to 0 before animating, so the visible k view starts fully transparent rather
	// than fading from whatever alpha it had.
	if (snackbarContentLayout.k.getVisibility() == View.VISIBLE) {
		snackbarContentLayout.k.setAlpha(0f);
		snackbarContentLayout.k
			.animate()
			.alpha(1f)
			.setDuration(enterDuration)
			.setStartDelay(enterDelay)
			.start();
	}
}

@Override
public void onAnimationEnd(Animator animator) {
	bar.d();
}

}
