/*
 * Moves the floating label with the text. The first non-empty text sets the shown flag and plays
 * the label animator; clearing the text resets the flag and reverses it. All of this is skipped
 * unless the floating label is enabled.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.lordetor.player.materialedittext.MaterialEditText;

public final class MaterialEditTextHintWatcher implements TextWatcher {
	private MaterialEditText editText;

	public MaterialEditTextHintWatcher(MaterialEditText editText) {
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
		if(MaterialEditText.isFloatingLabelEnabled(editText)) {
			if(s.length() == 0) {
				// The shown check stops a second clear from reversing the animator again.
				if(MaterialEditText.isFloatingLabelShown(editText)) {
					MaterialEditText.setFloatingLabelShown(editText, false);
					MaterialEditText.getLabelAnimator(editText).reverse();
				}
			} else {
				// Only the change from empty to non-empty acts; later edits leave the label alone.
				if(!MaterialEditText.isFloatingLabelShown(editText)) {
					MaterialEditText.setFloatingLabelShown(editText, true);
					// A running animator is reversed mid-way instead of being restarted from its
					// start.
					if(MaterialEditText.getLabelAnimator(editText).isStarted()) {
						MaterialEditText.getLabelAnimator(editText).reverse();
					} else {
						MaterialEditText.getLabelAnimator(editText).start();
					}
				}
			}
		}
	}

}
