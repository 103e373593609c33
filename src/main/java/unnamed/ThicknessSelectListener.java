/*
 * Applies a brush thickness chosen in the host ScreenCapEditActivity. The selected value is set as
 * the stroke width on the object returned by b, and the object returned by a is then dismissed.
 */
package unnamed;

import cn.pelrito.youtui_template.ScreenCapEditActivity;
import cn.pelrito.youtui_template.ThicknessView;

/**
 * 涂鸦画笔粗细选择器的点击设置事件
 */
public final class ThicknessSelectListener implements ThicknessView.OnSelectListener {

    /**
     * 本类的宿主窗体
     */
    private ScreenCapEditActivity activity;

    /**
     * 构造器
     *
     * @param activity 本类的宿主窗体
     */
    public ThicknessSelectListener(ScreenCapEditActivity activity) {
        this.activity = activity;
    }

    /**
     * @param paintThickness 根据对应的选择设置画笔的粗细
     */
    @Override
    public final void onSelect(int paintThickness) {
        // Each of the two static lookups is null-checked before use, so a selection made while
        // either returns null skips that step instead of throwing.
        if (ScreenCapEditActivity.b(activity) != null) {
            ScreenCapEditActivity.b(activity).setStrokeWidth(paintThickness);
        }
        if (ScreenCapEditActivity.a(activity) != null) {
            ScreenCapEditActivity.a(activity).dismiss();
        }

    }
}
