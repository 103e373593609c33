/*
 * Shows the floating label when text first appears and hides it when the text becomes empty. It
 * drives the view's label animator and keeps its shown flag in step. Nothing happens unless the
 * floating label is enabled.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.lordetor.player.materialedittext.MaterialAutoCompleteTextView;

public final class MaterialAutoCompleteHintWatcher implements TextWatcher {
	private MaterialAutoCompleteTextView view;

	public MaterialAutoCompleteHintWatcher(MaterialAutoCompleteTextView view) {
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
		if (MaterialAutoCompleteTextView.isFloatingLabelEnabled(view)) {
			// Empty text hides the label only when it is shown, so repeated empty edits do not
			// reverse the animator again.
			if (s.length() == 0) {
				if (MaterialAutoCompleteTextView.isFloatingLabelShown(view)) {
					MaterialAutoCompleteTextView.setFloatingLabelShown(view, false);
					MaterialAutoCompleteTextView.getLabelAnimator(view).reverse();
				}
			} else {
				// While the label is shown, every further non-empty edit returns here without
				// touching the animator.
				if (MaterialAutoCompleteTextView.isFloatingLabelShown(view)) return;
				MaterialAutoCompleteTextView.setFloatingLabelShown(view, true);
				// An animator that is still running is reversed in place rather than restarted, so
				// the label turns back from where it is.
				if (MaterialAutoCompleteTextView.getLabelAnimator(view).isStarted()) {
					MaterialAutoCompleteTextView.getLabelAnimator(view).reverse();
				} else {
					MaterialAutoCompleteTextView.getLabelAnimator(view).start();
				}
			}
		}
	}

}
