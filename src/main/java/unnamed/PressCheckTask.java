/*
 * Runnable that acts only when touch mode is 3: it sets mode 4 and, for a child without focusable
 * views, lays out the children and shows both that child and the list as pressed. If the list is
 * long-clickable, it records the position on the list's LongPressTask and posts it after the
 * system long-press timeout. If the list is not long-clickable, or if the data changed, touch mode
 * becomes 5 instead.
 */
package unnamed;

import android.view.View;
import android.view.ViewConfiguration;

import com.lordetor.player.grid.ExtendableListView;

public final class PressCheckTask implements Runnable {
    private ExtendableListView listView;

    public PressCheckTask(ExtendableListView listView) {
        this.listView = listView;
    }

    @Override
    public final void run() {
        if (ExtendableListView.getTouchMode(this.listView) == 3) {

            ExtendableListView.setTouchMode(this.listView, 4);
            View child = this.listView.getChildAt(ExtendableListView.getMotionPosition(this.listView));

            if (child != null) {
                // Children that contain focusable views get no pressed state and stay in touch
                // mode 4.
                if (!child.hasFocusable()) {
                    ExtendableListView.setLayoutMode(this.listView, 0);
                    if (!ExtendableListView.isDataChanged(this.listView)) {
                        this.listView.layoutChildren();
                        child.setPressed(true);
                        this.listView.setPressed(true);
                        int longPressTimeout = ViewConfiguration.getLongPressTimeout();
                        if (this.listView.isLongClickable()) {
                            // The LongPressTask is created once and stored on the list, so later
                            // presses repost the same instance.
                            if (ExtendableListView.getLongPressTask(this.listView) == null) {
                                ExtendableListView.setLongPressTask(this.listView, new LongPressTask(this.listView, (byte) 0));
                            }
                            ExtendableListView.getLongPressTask(this.listView).rememberPosition();
                            this.listView.postDelayed(ExtendableListView.getLongPressTask(this.listView), longPressTimeout);
                        } else {
                            ExtendableListView.setTouchMode(this.listView, 5);
                        }
                    } else {
                        ExtendableListView.setTouchMode(this.listView, 5);
                    }
                }
            }
        }
    }
}
