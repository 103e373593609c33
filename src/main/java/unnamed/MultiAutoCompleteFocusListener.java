package unnamed;

import android.view.View;

import com.lordetor.player.materialedittext.MaterialMultiAutoCompleteTextView;

/**
 * Animates the label highlight on focus change, only when floating label and highlight are both
 * enabled.
 */
public final class MultiAutoCompleteFocusListener implements View.OnFocusChangeListener {
	private MaterialMultiAutoCompleteTextView view;

	public MultiAutoCompleteFocusListener(MaterialMultiAutoCompleteTextView view) {
		this.view = view;

	}

	@Override
	public final void onFocusChange(View v, boolean hasFocus) {
		if (MaterialMultiAutoCompleteTextView.isFloatingLabelEnabled(view) && MaterialMultiAutoCompleteTextView.isHighlightFloatingLabel(view)) {
			if (hasFocus && !MaterialMultiAutoCompleteTextView.getLabelFocusAnimator(view).isStarted()) {
				MaterialMultiAutoCompleteTextView.getLabelFocusAnimator(view).start();
			} else {
				MaterialMultiAutoCompleteTextView.getLabelFocusAnimator(view).reverse();
			}
			// The view's own focusListener is forwarded only inside this branch, so it is skipped
			// when either setting is off.
			if (view.focusListener != null) {
				view.focusListener.onFocusChange(v, hasFocus);
			}
		}
	}

}
