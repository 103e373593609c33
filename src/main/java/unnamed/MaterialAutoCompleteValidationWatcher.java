/*
 * After each edit it rechecks the character count, then either runs the view's validation when
 * auto-validate is on or clears any error. Finally it schedules a redraw through postInvalidate,
 * which works from any thread.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.lordetor.player.materialedittext.MaterialAutoCompleteTextView;

public final class MaterialAutoCompleteValidationWatcher implements TextWatcher {
	private MaterialAutoCompleteTextView view;

	public MaterialAutoCompleteValidationWatcher(MaterialAutoCompleteTextView view) {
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
		view.checkCharactersCount();
		// With auto-validate off, an error set earlier is cleared on the next edit.
		if (MaterialAutoCompleteTextView.isAutoValidate(view)) view.validate();else {
		view.setError(null);
	}
		view.postInvalidate();
	}
}
