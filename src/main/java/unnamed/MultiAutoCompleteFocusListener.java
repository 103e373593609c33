package unnamed;

import android.view.View;

import com.lordetor.player.materialedittext.MaterialMultiAutoCompleteTextView;

/**
 * Animates the label highlight on focus change, only when floating label and highlight are both
 * enabled, and always hands the change on to the view's own focus listener.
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
		}
		if (view.focusListener != null) {
			view.focusListener.onFocusChange(v, hasFocus);
		}
	}

}
