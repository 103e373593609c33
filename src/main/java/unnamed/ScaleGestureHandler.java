/*
 * Passes pinch scaling to a CommonGestures touch listener, only while that listener exists and
 * gestures are enabled. The second onScale argument marks the phase: 0 at begin, 1 with the live
 * scale factor, and 2 at the end. Begin and end pass a ratio of 0.0.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.ScaleGestureDetector;

import com.lordetor.player.video.CommonGestures;

@SuppressLint("NewApi")
public final class ScaleGestureHandler implements android.view.ScaleGestureDetector.OnScaleGestureListener
{

    public final boolean onScale(ScaleGestureDetector detector)
    {
        // Returning true tells the detector the event was used, so each later scale factor is
        // relative to this call and not to the start of the pinch.
        if(CommonGestures.getTouchListener(gestures) != null && CommonGestures.isEnabled(gestures))
        {
            CommonGestures.getTouchListener(gestures).onScale(detector.getScaleFactor(), 1);
        }
        return true;
    }

    public final void onScaleEnd(ScaleGestureDetector detector)
    {
        if(CommonGestures.getTouchListener(gestures) != null && CommonGestures.isEnabled(gestures))
        {
            CommonGestures.getTouchListener(gestures).onScale(0.0F, 2);
        }
    }

    public final boolean onScaleBegin(ScaleGestureDetector detector)
    {
        // Returning true lets the detector continue the gesture even when no listener is notified.
        if(CommonGestures.getTouchListener(gestures) != null && CommonGestures.isEnabled(gestures))
        {
            CommonGestures.getTouchListener(gestures).onScale(0.0F, 0);
        }
        return true;
    }

    private ScaleGestureHandler(CommonGestures commongestures){
        gestures = commongestures;
    }

    /**
     * The byte argument is ignored; this public constructor only delegates to the private one.
     */
    public ScaleGestureHandler(CommonGestures commongestures,byte bytetmp){
        this(commongestures);
    }

    private CommonGestures gestures;
}
