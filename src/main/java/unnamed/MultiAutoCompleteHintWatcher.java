/*
 * Watches a multi auto-complete view's text to toggle its floating label. Text appearing marks the
 * label shown and starts the label animator, or reverses it if it is already running. Text
 * becoming empty marks it hidden and reverses the animator. It is inactive when the floating label
 * is disabled.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.lordetor.player.materialedittext.MaterialMultiAutoCompleteTextView;

public final class MultiAutoCompleteHintWatcher implements TextWatcher {
	private MaterialMultiAutoCompleteTextView view;

	public MultiAutoCompleteHintWatcher(MaterialMultiAutoCompleteTextView view) {
		this.view = view;
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public final void afterTextChanged(Editable s) {
		if (MaterialMultiAutoCompleteTextView.isFloatingLabelEnabled(view)) {
			// Emptying the text acts only when the label is shown, so it never reverses the
			// animator twice in a row.
			if (s.length() == 0) {
				if (MaterialMultiAutoCompleteTextView.isFloatingLabelShown(view)) {
					MaterialMultiAutoCompleteTextView.setFloatingLabelShown(view, false);
					MaterialMultiAutoCompleteTextView.getLabelAnimator(view).reverse();
				}
			} else {
				// Once the label is shown, any further typing leaves the animator untouched until
				// the text is emptied.
				if (MaterialMultiAutoCompleteTextView.isFloatingLabelShown(view)) return;
				MaterialMultiAutoCompleteTextView.setFloatingLabelShown(view, true);
				// Reversing a running animator turns it back from its current point rather than
				// jumping to the start.
				if (MaterialMultiAutoCompleteTextView.getLabelAnimator(view).isStarted()) {
					MaterialMultiAutoCompleteTextView.getLabelAnimator(view).reverse();
				} else {
					MaterialMultiAutoCompleteTextView.getLabelAnimator(view).start();
				}
			}
		}
	}

}
