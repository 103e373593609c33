/*
 * Click listener that dismisses the host VideoActivityLX's popup window. It looks the window up
 * through the host's static accessor on every click rather than keeping its own reference.
 */
package unnamed;

import android.view.View;

import com.lordetor.player.video.VideoActivityLX;

/**
 * 菜单项关闭的响应事件
 */
public final class PopupDismissListener implements View.OnClickListener {

    /**
     * 本类的宿主窗体
     */
    private VideoActivityLX activity;

    /**
     * 构造器
     *
     * @param activity 本类的宿主窗体
     */
    public PopupDismissListener(VideoActivityLX activity) {
        this.activity = activity;
    }

    /**
     * @param v 点击的组件
     */
    @Override
    public final void onClick(View v) {
        VideoActivityLX.getPopupWindow(activity).dismiss();
    }


}
