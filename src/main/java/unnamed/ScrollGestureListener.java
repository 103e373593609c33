/*
 * Turns drags into one of three slide modes and passes double taps on, all through the
 * CommonGestures touch listener. onDown arms a flag, so the first qualifying onScroll of a drag
 * calls onGestureBegin once. The mode is chosen only on a scroll while CommonGestures'
 * first-scroll flag is set. It is then stored there and reused by later scrolls while that flag
 * stays cleared.
 */
package unnamed;

import android.view.Display;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.lordetor.player.video.CommonGestures;

public final class ScrollGestureListener extends GestureDetector.SimpleOnGestureListener
{

    public final boolean onDown(MotionEvent e)
    {
        gestureStarted = true;
        return super.onDown(e);
    }

    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY)
    {
        if(CommonGestures.getTouchListener(gestures) != null && CommonGestures.isEnabled(gestures) && e1 != null && e2 != null)
        {
            if(gestureStarted)
            {
                CommonGestures.getTouchListener(gestures).onGestureBegin();
                gestureStarted = false;
            }
            float x = e1.getX();
            float y = e1.getY();
            // The thresholds and the slide fractions come from the full display size, not from the
            // view's size.
            Display display = CommonGestures.getActivity(gestures).getWindowManager().getDefaultDisplay();
            int width = display.getWidth();
            int height = display.getHeight();
            if(CommonGestures.isFirstScroll(gestures))
            {
                // The drag counts as vertical when twice its vertical travel exceeds its
                // horizontal travel. On a 1000 px wide display, a start x above 550 picks mode 1
                // and one below 450 picks mode 2. A start between them picks no mode, so the
                // stored mode keeps its old value. A mostly horizontal drag picks mode 3.
                if((double)Math.abs(e2.getY(0) - y) * 2D > (double)Math.abs(e2.getX(0) - x))
                {
                    if((double)x > ((double)width * 2.75D) / 5D)
                    {
                        CommonGestures.setScrollMode(gestures, 1);
                    } else
                    if((double)x < ((double)width * 2.25D) / 5D)
                    {
                        CommonGestures.setScrollMode(gestures, 2);
                    }
                } else
                {
                    CommonGestures.setScrollMode(gestures, 3);
                }
                CommonGestures.setFirstScroll(gestures, false);
            }
            if(CommonGestures.getScrollMode(gestures) == 1)
            {
                // The fraction is the total upward travel since the drag began, divided by the
                // display height. A drag from y=800 to y=600 on a 1000 px tall display gives 0.2,
                // and downward drags give negative values.
                CommonGestures.getTouchListener(gestures).onRightSlide((y - e2.getY(0)) / (float)height);
            } else
            if(CommonGestures.getScrollMode(gestures) == 2)
            {
                CommonGestures.getTouchListener(gestures).onLeftSlide((y - e2.getY(0)) / (float)height);
            } else
            if(CommonGestures.getScrollMode(gestures) == 3)
            {
                // distanceX is only the horizontal change since the previous scroll callback, not
                // the total since the drag began.
                CommonGestures.getTouchListener(gestures).onVideoSpeed(distanceX);
            }
        }
        return super.onScroll(e1, e2, distanceX, distanceY);
    }

    public final boolean onDoubleTap(MotionEvent e)
    {
        if(CommonGestures.getTouchListener(gestures) != null && CommonGestures.isEnabled(gestures))
        {
            CommonGestures.getTouchListener(gestures).onDoubleTap();
        }
        return super.onDoubleTap(e);
    }

    private boolean gestureStarted;
    private CommonGestures gestures;

    private ScrollGestureListener(CommonGestures commongestures){
        gestureStarted = false;
        gestures = commongestures;
    }

    public ScrollGestureListener(CommonGestures commongestures,byte bytetmp){
        this(commongestures);
    }
}
