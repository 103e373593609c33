/*
 * Animation listener for a channel item moving between the two grids. It sets the activity's
 * isMoving flag while the animation runs. When the animation ends, it removes the floating view
 * from its container and commits the move in both adapters. The type of the stored GridView
 * decides which adapter reveals its item and which one drops its marked item.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.GridView;

import com.lordetor.player.chealActivity.ChannelActivity;
import com.lordetor.player.view.DragGrid;

/**
 *  在GridView切换时，GridView动画状态的监听器接口
 */
public final class ChannelMoveAnimationListener implements Animation.AnimationListener {
    private ChannelActivity activity;
    private final ViewGroup group;
    private final View view;
    private final GridView gridView;

    public ChannelMoveAnimationListener(ChannelActivity activity, ViewGroup viewGroup, View viewFrom, GridView gridViewTo) {
        this.activity = activity;
        this.group = viewGroup;
        this.view = viewFrom;
        this.gridView = gridViewTo;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // The floating copy is removed before the adapters change, so only the real grid cell
        // remains on screen.
        this.group.removeView(this.view);
        // A DragGrid makes the other adapter visible and refreshed while the drag adapter drops
        // its marked item; any other grid swaps these two roles.
        if ((this.gridView instanceof DragGrid)) {
            this.activity.otherAdapter.setVisible(true);
            this.activity.otherAdapter.notifyDataSetChanged();
            this.activity.dragAdapter.remove();
        }else {
            this.activity.dragAdapter.setVisible(true);
            this.activity.dragAdapter.notifyDataSetChanged();
            this.activity.otherAdapter.remove();
        }
        // isMoving is cleared only here, so it stays true for as long as the animation has not
        // ended.
        this.activity.isMoving = false;
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        this.activity.isMoving = true;
    }
}
