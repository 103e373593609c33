/*
 * On a load-more request, clears the activity's refreshing flag and reruns onStartOne; the
 * swipe-refresh handler does the same with the flag set to true.
 */
package unnamed;

import com.lordetor.player.framewidght.RefreshLayout.OnLoadListener;
import com.lordetor.player.video.VideoActivity;

public final class LoadMoreListener3 implements OnLoadListener {
	
	private VideoActivity activity;
	
	public LoadMoreListener3(VideoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onLoad() {
		VideoActivity.setRefreshing(activity, false);
		activity.onStartOne();
	}
}
