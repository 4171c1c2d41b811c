/*
 * Accessibility delegate for a transient bottom bar: for ACTION_DISMISS it calls the bar's a() and
 * returns true, and every other action goes to the superclass.
 */
package app.snackbar;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.snackbar.BaseTransientBottomBar;

import app.accessibility.a_2;
import s0.j_2;

public final class AccessibilityDelegate extends a_2 {

public final BaseTransientBottomBar bar;

public AccessibilityDelegate(BaseTransientBottomBar bar) {
	this.bar = bar;
}

@Override
public void d(
	View host,
	j_2 info
) {
	a.onInitializeAccessibilityNodeInfo(host, info.a);
	info.a(AccessibilityNodeInfo.ACTION_DISMISS);
	info.j(true);
}

@Override
public boolean g(View host, int action, Bundle args) {
	// Returning true marks the dismiss action as handled, so super.g is never called for it.
	if (action == AccessibilityNodeInfo.ACTION_DISMISS) {
		bar.a();
		return true;
	}
	return super.g(host, action, args);
}

}
