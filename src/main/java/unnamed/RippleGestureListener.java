/*
 * Sends long presses to a ripple view, which animates a ripple at the event point and then gets
 * notifyClick with true. Returning true from both tap callbacks marks single taps as handled
 * without any other action.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.lordetor.player.utils.RippleView;

public final class RippleGestureListener extends GestureDetector.SimpleOnGestureListener
{
    private RippleView rippleView;

    public RippleGestureListener(RippleView view)
    {
        rippleView = view;
    }

    public final boolean onSingleTapConfirmed(MotionEvent e)
    {
        return true;
    }

    public final boolean onSingleTapUp(MotionEvent e)
    {
        return true;
    }

    public final void onLongPress(MotionEvent e)
    {
        super.onLongPress(e);
        rippleView.animateRipple(e);
        RippleView.notifyClick(rippleView, true);
    }
}
