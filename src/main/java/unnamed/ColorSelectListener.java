/*
 * Handles a pick from the colour picker: if ScreenCapEditActivity.a returns a non-null object for
 * this activity it is dismissed, then the colour is stored.
 */
package unnamed;

import cn.pelrito.youtui_template.ColorPickerView.OnColorSelectListener;
import cn.pelrito.youtui_template.ScreenCapEditActivity;

public final class ColorSelectListener implements OnColorSelectListener {
	private ScreenCapEditActivity activity;
	
	public ColorSelectListener(ScreenCapEditActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onSelectColor(int color) {
		if (ScreenCapEditActivity.a(activity) != null) {
			ScreenCapEditActivity.a(activity).dismiss();
		}
		// Static, so every ScreenCapEditActivity instance sees the new colour.
		ScreenCapEditActivity.currentColor = color;
	}
}
