/*
 * On a swipe-to-refresh gesture, marks the activity as refreshing and reruns onStartOne; the
 * load-more handler calls the same method with the flag cleared.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;

import com.lordetor.player.video.VideoActivity;

public final class SwipeRefreshListener2 implements OnRefreshListener {
	
	private VideoActivity activity;
	
	public SwipeRefreshListener2(VideoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onRefresh() {
		VideoActivity.setRefreshing(activity, true);
		activity.onStartOne();
	}
}
