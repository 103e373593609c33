package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.lordetor.player.video.VideoActivityLX;

/**
 * 选择菜单子项的绑定器
 */
public final class PopupItemClickListener implements AdapterView.OnItemClickListener {

    /**
     * activity本类的宿主窗体
     */
    private VideoActivityLX activity;

    /**
     * 唯一构造器，构造本类绑定器的实例
     *
     * @param activity 本类的宿主窗体
     */
    public PopupItemClickListener(VideoActivityLX activity) {
        this.activity = activity;
    }

    /**
     * @param parent   被点击的父窗体
     * @param view     被点击的子项目
     * @param position 目前的位置
     * @param id       被点击的子项目的ID
     */
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes getItemList directly and the entry is cast to CharSequence. The list
        // must therefore line up with the adapter and hold only CharSequence values. The popup
        // closes after the text is set.
        VideoActivityLX.getInputEditText(activity).setText((CharSequence) VideoActivityLX.getItemList(activity).get(position));
        VideoActivityLX.getPopupWindow(activity).dismiss();
    }

}
