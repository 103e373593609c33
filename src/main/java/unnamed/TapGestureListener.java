/*
 * Passes confirmed single taps and long presses to the CommonGestures touch listener. Single taps
 * go through whenever a listener is set, even while gestures are disabled. Long presses also need
 * gestures to be enabled. This lets MediaControllerTouchListener's onSingleTap act in its
 * touch-disabled state.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.lordetor.player.video.CommonGestures;

public final class TapGestureListener extends GestureDetector.SimpleOnGestureListener
{

    public final boolean onSingleTapConfirmed(MotionEvent e)
    {
        if(CommonGestures.getTouchListener(gestures) != null)
        {
            CommonGestures.getTouchListener(gestures).onSingleTap();
        }
        // True is returned even with no listener, so the tap always counts as handled.
        return true;
    }

    public final void onLongPress(MotionEvent e)
    {
        if(CommonGestures.getTouchListener(gestures) != null && CommonGestures.isEnabled(gestures))
        {
            CommonGestures.getTouchListener(gestures).onLongPress();
        }
    }

    private CommonGestures gestures;

    private TapGestureListener(CommonGestures commongestures){
        gestures = commongestures;
    }

    public TapGestureListener(CommonGestures commongestures,byte bytetmp){
        this(commongestures);
    }
}
