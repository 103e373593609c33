/*
 * Keeps the main activity in step with the view pager. On each page selection it records the
 * index, caches that page's fragment, syncs the pager and the highlighted tab, and 200 ms later
 * runs a FocusSearchRunnable. Scroll and scroll-state callbacks do nothing.
 */
package unnamed;

import android.os.Handler;
import android.support.v4.view.ViewPager;

import com.lordetor.player.MainActivity;
import com.lordetor.player.framewidght.SuperAwesomeCardFragment;

public final class PageChangeListener implements ViewPager.OnPageChangeListener {
	
	MainActivity activity;
	
	public PageChangeListener(MainActivity mainActivity) {
		activity = mainActivity;
	}
	
	@Override
	public final void onPageScrolled(int position, float positionOffset,  
            int positionOffsetPixels) {  
    }  
	
    @Override  
    public final void onPageScrollStateChanged(int arg0) {  
    }  
    
    @Override  
    public final void onPageSelected(int arg0) {  
        // Stored first because every following step reads the index back from the activity rather
        // than using arg0.
        MainActivity.setCurrentIndex(activity, arg0);
        // The cast requires every adapter page to be a SuperAwesomeCardFragment; any other type
        // throws ClassCastException.
        MainActivity.setCurrentFragment(activity, (SuperAwesomeCardFragment)MainActivity.getPagerAdapter(activity).getItem(MainActivity.getCurrentIndex(activity)));
        MainActivity.getViewPager(activity).setCurrentItem(MainActivity.getCurrentIndex(activity));
        MainActivity.setActiveTab(activity, MainActivity.getCurrentIndex(activity));
        // The runnable is built with this listener and runs on the UI thread through a Handler
        // bound to the current looper.
        final FocusSearchRunnable thread2 = new FocusSearchRunnable(this);
        new Handler().postDelayed(thread2, 200);
    }
}
