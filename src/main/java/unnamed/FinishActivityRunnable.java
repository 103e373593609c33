/*
 * Runnable that finishes the given MainActivity when run, so closing can be posted or delayed.
 */
package unnamed;

import com.lordetor.player.MainActivity;

public final class FinishActivityRunnable implements Runnable {
    private MainActivity activity;

    public FinishActivityRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
