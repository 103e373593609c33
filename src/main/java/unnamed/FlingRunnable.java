/*
 * Drives a fling on ExtendableListView frame by frame. fling primes a Scroller and posts this
 * runnable; each run reads the scroller's new y, scrolls the children by the change since the last
 * frame and reposts itself until the scroller finishes or scrollChildren reports an edge. stop
 * puts touch mode back to 0, reports scroll state 0, removes pending callbacks and halts the
 * scroller; stopFling calls it from outside.
 */
package unnamed;

import android.widget.Scroller;

import com.lordetor.player.grid.ExtendableListView;

public final class FlingRunnable implements Runnable {
    private final Scroller scroller;
    private int lastY;
    private ExtendableListView listView;

    public FlingRunnable(ExtendableListView listView) {
        this.listView = listView;
        this.scroller = new Scroller(listView.getContext());
    }

    public final void fling(int velocityY) {
        // A negative velocity starts at Integer.MAX_VALUE so y can fall without passing the
        // minimum of 0; a positive one starts at 0 and rises.
        if (velocityY < 0) {
            this.lastY = Integer.MAX_VALUE;
        } else {
            this.lastY = 0;
        }
        this.scroller.forceFinished(true);
        this.scroller.fling(0, this.lastY, 0, velocityY, 0, Integer.MAX_VALUE, 0, Integer.MAX_VALUE);
        ExtendableListView.setTouchMode(this.listView, 2);
        ExtendableListView.postOnNextFrame(this.listView, this);
    }

    public static void stopFling(FlingRunnable x) {
        x.stop();
    }

    private void stop() {
        this.lastY = 0;
        ExtendableListView.setTouchMode(this.listView, 0);
        this.listView.reportScrollState(0);
        this.listView.removeCallbacks(this);
        this.scroller.forceFinished(true);
    }

    @Override
    public final void run() {
        boolean more;
        switch (ExtendableListView.getTouchMode(this.listView)) {
            case 2:
                if (ExtendableListView.getItemCount(this.listView) != 0 && this.listView.getChildCount() != 0) {

                    final Scroller scroller = this.scroller;
                    more = scroller.computeScrollOffset();
                    int y = scroller.getCurrY();
                    int delta = this.lastY - y;
                    if (delta > 0) {
                        ExtendableListView.setMotionPosition(this.listView, this.listView.mFirstPosition);
                        // Caps one frame's scroll at the inner height less one: height 800 with 16
                        // padding on each side gives a cap of 767.
                        delta = Math.min(this.listView.getHeight() - this.listView.getPaddingBottom() - this.listView.getPaddingTop() - 1, delta);
                    } else {
                        int offsetToLast = this.listView.getChildCount() - 1;
                        ExtendableListView.setMotionPosition(this.listView, offsetToLast + this.listView.mFirstPosition);
                        delta = Math.max(-(this.listView.getHeight() - this.listView.getPaddingBottom() - this.listView.getPaddingTop() - 1), delta);
                    }
                    boolean atEnd = ExtendableListView.scrollChildren(this.listView, delta, delta);
                    // Reposts only while the scroller still runs and scrollChildren reported no
                    // edge; otherwise the fling stops.
                    if (more && !atEnd) {
                        this.listView.invalidate();
                        this.lastY = y;
                        ExtendableListView.postOnNextFrame(this.listView, this);
                    } else {
                        this.stop();
                    }
                } else {
                    this.stop();
                }
                break;
        }

    }
}
