/*
 * Touch-gesture callbacks for MediaControllerLX where only a single tap does anything. A tap
 * cycles the lock button's visibility and the controller's lock-active flag through the
 * controller's handler. Every other gesture is a no-op.
 */
package unnamed;

import android.view.View;

import com.lordetor.player.video.CommonGestures.TouchListener;
import com.lordetor.player.video.MediaControllerLX;

/**
 * Gesture-based listener for locking LX media controller.
 */
public final class LXGestureListener implements TouchListener {

    private MediaControllerLX controller;

    public LXGestureListener(MediaControllerLX controller) {
        this.controller = controller;
    }

    @Override
    public final void onVideoSpeed(float factor) {
    }

    @Override
    public final void onLeftSlide(float percent) {
    }

    @Override
    public final void onRightSlide(float percent) {
    }

    @Override
    public final void onLongPress() {
    }

    @Override
    public final void onGestureEnd() {
    }

    @Override
    public final void onSingleTap() {
        // With lock inactive, a tap on a hidden lock button posts message 8 and schedules message
        // 9 for 3000 ms later. A tap on a visible one posts 9 at once and turns the lock on.
        if (!MediaControllerLX.isLockActive(controller)) {
            if (MediaControllerLX.getLockButton(controller).getVisibility() == View.INVISIBLE) {
                //单击时显示图标
                MediaControllerLX.getHandler(controller).sendEmptyMessage(8);
                // Dropping any pending 9 first keeps one delayed message, so each tap restarts the
                // 3 second countdown.
                MediaControllerLX.getHandler(controller).removeMessages(9);
                MediaControllerLX.getHandler(controller).sendEmptyMessageDelayed(9, 3000);
            } else if (MediaControllerLX.getLockButton(controller).getVisibility() == View.VISIBLE) {
                MediaControllerLX.getHandler(controller).sendEmptyMessage(9);
                // 隐藏界面
                MediaControllerLX.setLockActive(controller, true);
            }
        } else {
            // With lock active, a hidden button gets the same 8-then-delayed-9 sequence and the
            // lock is turned off; a visible button keeps the lock on.
            if (MediaControllerLX.getLockButton(controller).getVisibility() == View.INVISIBLE) {
                MediaControllerLX.getHandler(controller).sendEmptyMessage(8);
                MediaControllerLX.getHandler(controller).removeMessages(9);
                MediaControllerLX.getHandler(controller).sendEmptyMessageDelayed(9, 3000);
                MediaControllerLX.setLockActive(controller, false);
            } else if (MediaControllerLX.getLockButton(controller).getVisibility() == View.VISIBLE) {
                MediaControllerLX.setLockActive(controller, true);
            }
        }
    }

    @Override
    public final void onScale(float percent, int state) {
    }

    @Override
    public final void onDoubleTap() {
    }

    @Override
    public final void onGestureBegin() {
    }
}
