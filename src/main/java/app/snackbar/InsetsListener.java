/*
 * Insets listener that stores three values from the incoming insets in the bar's h, i and j
 * fields, calls the bar's f(), and returns the insets unchanged.
 */
package app.snackbar;

import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;

import app.accessibility.s_2;
import app.accessibility.u0_2;

public final class InsetsListener implements s_2 {

public final BaseTransientBottomBar bar;

public InsetsListener(BaseTransientBottomBar bar) {
	this.bar = bar;
}

@Override
public u0_2 a(View v, u0_2 insets) {
	bar.h = insets.a();
	bar.i = insets.b();
	bar.j = insets.c();
	bar.f();
	return insets;
}

}
