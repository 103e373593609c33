/*
 * Gesture listener whose onScroll returns true only for a mainly vertical scroll step; the view
 * argument is not kept.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.lordetor.player.utils.CustomScrollView;

public final class ScrollDirectionDetector extends GestureDetector.SimpleOnGestureListener{
    public ScrollDirectionDetector(CustomScrollView view) {
    }

    /**
     * Ties count as horizontal: distances dx 3 and dy -3 give false, while dx 4 and dy 5 give
     * true.
     */
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2,
                            float distanceX, float distanceY) {
        // True when the scroll is mainly vertical
        return (Math.abs(distanceY) > Math.abs(distanceX));
    }
}
