/*
 * When run, makes the view given at construction clickable again, so posting it decides when taps
 * are accepted.
 */
package unnamed;

import android.view.View;

import cn.pelrito.youtui_template.ScreenCapEditActivity;

public final class ClickableViewRunnable implements Runnable {

	private final View view;
	
	public ClickableViewRunnable(ScreenCapEditActivity activity, View view) {
		super();
		this.view = view;
	}

	@Override
	public final void run() {
		view.setClickable(true);
	}
}
