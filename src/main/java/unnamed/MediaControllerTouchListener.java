/*
 * Acts only on single taps; every other gesture callback is empty. A tap's effect depends on the
 * controller's touch-disabled flag and on whether the lock button is VISIBLE (0) or INVISIBLE (4).
 * Message 9 is removed before it is queued again 3000 ms later, so repeated taps push a single
 * delayed 9 back instead of stacking copies.
 */
package unnamed;

import com.lordetor.player.video.CommonGestures.TouchListener;
import com.lordetor.player.video.MediaController;

public final class MediaControllerTouchListener implements TouchListener
{

    public MediaControllerTouchListener(MediaController controller)
    {
        this.controller = controller;
    }

    public final void onGestureBegin()
    {
    }

    public final void onGestureEnd()
    {
    }

    public final void onSingleTap()
    {
        if(!MediaController.isTouchDisabled(controller))
        {
            // Touch is enabled and the lock is invisible: message 8 goes out now and the delayed 9
            // restarts; touch stays enabled.
            if(MediaController.getLockButton(controller).getVisibility() == 4)
            {
                MediaController.getHandler(controller).sendEmptyMessage(8);
                MediaController.getHandler(controller).removeMessages(9);
                MediaController.getHandler(controller).sendEmptyMessageDelayed(9, 3000L);
            } else
            if(MediaController.getLockButton(controller).getVisibility() == 0)
            {
                // Touch is enabled and the lock is visible: message 9 goes out at once and touch
                // becomes disabled.
                MediaController.getHandler(controller).sendEmptyMessage(9);
                MediaController.setTouchDisabled(controller, true);
            }
        } else
        if(MediaController.getLockButton(controller).getVisibility() == 4)
        {
            MediaController.getHandler(controller).sendEmptyMessage(8);
            MediaController.getHandler(controller).removeMessages(9);
            MediaController.getHandler(controller).sendEmptyMessageDelayed(9, 3000L);
            MediaController.setTouchDisabled(controller, false);
        } else
        if(MediaController.getLockButton(controller).getVisibility() == 0)
        {
            // Touch is disabled and the lock is visible: no message, and the flag stays disabled.
            // Any other visibility, such as GONE (8), does nothing in either branch.
            MediaController.setTouchDisabled(controller, true);
        }
    }

    public final void onLongPress()
    {
    }

    public final void onDoubleTap()
    {
    }

    public final void onLeftSlide(float percent)
    {
    }

    public final void onRightSlide(float percent)
    {
    }

    public final void onScale(float ratio, int objective)
    {
    }

    public final void onVideoSpeed(float speed)
    {
    }

    private MediaController controller;
}
