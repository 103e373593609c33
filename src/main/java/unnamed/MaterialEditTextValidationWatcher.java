/*
 * On each edit it first checks the character count, then validates if auto-validate is on and
 * otherwise sets the error to null. It ends with postInvalidate so the view redraws on its UI
 * thread.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.lordetor.player.materialedittext.MaterialEditText;

public final class MaterialEditTextValidationWatcher implements TextWatcher {
	private MaterialEditText editText;

	public MaterialEditTextValidationWatcher(MaterialEditText editText) {
		this.editText = editText;
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public final void afterTextChanged(Editable s) {
		editText.checkCharactersCount();
		// Turning auto-validate off means any earlier error disappears as soon as the text
		// changes.
		if (MaterialEditText.isAutoValidate(editText)) editText.validate();else {
			editText.setError(null);
		}
		editText.postInvalidate();
	}
}
