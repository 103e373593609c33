package unnamed;

import android.support.v4.view.ViewPager;

import com.lordetor.player.LoadingActivity;
import com.lordetor.player.welcomelayer.ParentViewPager;

/**
 * Reacts to the welcome pager reaching the login page; the scroll and scroll-state callbacks are
 * left empty on purpose.
 */
public final class LoginPageChangeListener implements ViewPager.OnPageChangeListener {
    LoadingActivity activity;

    public LoginPageChangeListener(LoadingActivity activity) {
        this.activity = activity;
    }

    /**
     * This method will be invoked when the current page is scrolled, either as part
     * of a programmatically initiated smooth scroll or a user initiated touch scroll.
     *
     * @param position             Position index of the first page currently being displayed.
     *                             Page position+1 will be visible if positionOffset is nonzero.
     * @param positionOffset       Value from [0, 1) indicating the offset from the page at position.
     * @param positionOffsetPixels Value in pixels indicating the offset from position.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * This method will be invoked when a new page becomes selected. Animation is not
     * necessarily complete.
     *
     * @param position Position index of the new selected page.
     */
    @Override
    public void onPageSelected(int position) {
        // Only page 1, the login page, starts any work; all other pages are ignored.
        switch (position) {
            case 1: {// 用户从左滑到了登陆界面
                // The shared static login-page lock is set at once, before either delayed task
                // runs.
                ParentViewPager.mLoginPageLock = true;
                // Both tasks are posted rather than run now: the view sync waits 500 ms and the
                // entry animation 300 ms, so the animation starts first.
                LoadingActivity.getSyncView(activity).postDelayed(new ViewYSyncRunnable(this), 500);

                LoadingActivity.getViewPager(activity).postDelayed(new PlayInAnimRunnable(this), 300);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Called when the scroll state changes. Useful for discovering when the user
     * begins dragging, when the pager is automatically settling to the current page,
     * or when it is fully stopped/idle.
     *
     * @param state The new scroll state.
     * @see ViewPager#SCROLL_STATE_IDLE
     * @see ViewPager#SCROLL_STATE_DRAGGING
     * @see ViewPager#SCROLL_STATE_SETTLING
     */
    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
