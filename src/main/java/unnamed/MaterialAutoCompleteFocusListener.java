package unnamed;

import android.view.View;

import com.lordetor.player.materialedittext.MaterialAutoCompleteTextView;

/**
 * Animates the label highlight on focus change, only when floating label and highlight are both
 * enabled, and always hands the change on to the view's own focus listener.
 */
public final class MaterialAutoCompleteFocusListener implements View.OnFocusChangeListener {
	private MaterialAutoCompleteTextView view;

	public MaterialAutoCompleteFocusListener(MaterialAutoCompleteTextView view) {
		this.view = view;

	}

	@Override
	public final void onFocusChange(View v, boolean hasFocus) {
		if (MaterialAutoCompleteTextView.isFloatingLabelEnabled(view) && MaterialAutoCompleteTextView.isHighlightFloatingLabel(view)) {
			if (hasFocus && !MaterialAutoCompleteTextView.getLabelFocusAnimator(view).isStarted()) {
				MaterialAutoCompleteTextView.getLabelFocusAnimator(view).start();
			} else {
				MaterialAutoCompleteTextView.getLabelFocusAnimator(view).reverse();
			}
		}
		if (view.focusListener != null) {
			view.focusListener.onFocusChange(v, hasFocus);
		}
	}

}
