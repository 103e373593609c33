/*
 * When a popup window is dismissed, calls the screen-capture edit activity's static method a with
 * that activity and 1.0F.
 */
package unnamed;

import android.widget.PopupWindow;

import cn.pelrito.youtui_template.ScreenCapEditActivity;

public final  class  ScreenCapDismissListener implements PopupWindow.OnDismissListener {
    private ScreenCapEditActivity activity;
    public ScreenCapDismissListener(ScreenCapEditActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onDismiss() {
        ScreenCapEditActivity.a(activity, 1.0F);
    }
}
