/*
 * Click listener that dismisses the gesture popup held by the host VideoActivityLX. The popup is
 * looked up on every click, so the host must have created it before any click.
 */
package unnamed;

import android.view.View;

import com.lordetor.player.video.VideoActivityLX;

/**
 * 二级组选项关闭的响应事件
 */
public final class PopupCloseListener implements View.OnClickListener {

    /**
     * 本类的宿主窗体
     */
    private VideoActivityLX activity;

    /**
     * 构造器
     *
     * @param activity 本类的宿主窗体
     */
    public PopupCloseListener(VideoActivityLX activity) {
        this.activity = activity;
    }

    /**
     * @param v 点击的组件
     */
    @Override
    public final void onClick(View v) {
        VideoActivityLX.getGesturePopup(activity).dismiss();
    }


}
