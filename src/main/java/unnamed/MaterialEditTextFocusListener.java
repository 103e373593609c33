package unnamed;

import android.view.View;

import com.lordetor.player.materialedittext.MaterialEditText;

/**
 * Animates the label highlight on focus change, only when floating label and highlight are both
 * enabled, and always hands the change on to the view's own focus listener.
 */
public final class MaterialEditTextFocusListener implements View.OnFocusChangeListener {
	private MaterialEditText editText;
	
	public MaterialEditTextFocusListener(MaterialEditText editText) {
		this.editText = editText;
		
	}
	
	@Override
	public final void onFocusChange(View v, boolean hasFocus) {
		if(MaterialEditText.isFloatingLabelEnabled(editText) && MaterialEditText.isHighlightFloatingLabel(editText)) {
			if(hasFocus && !MaterialEditText.getLabelFocusAnimator(editText).isStarted()) {
				MaterialEditText.getLabelFocusAnimator(editText).start();
			} else {
				MaterialEditText.getLabelFocusAnimator(editText).reverse();
			}
		}
		if(editText.focusListener != null) {
			editText.focusListener.onFocusChange(v, hasFocus);
		}
	}

}
