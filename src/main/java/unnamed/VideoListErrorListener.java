package unnamed;

import cn.pelrito.ytcore.util.Response;
import cn.pelrito.ytcore.util.VolleyError;

import com.lordetor.player.framewidght.SuperAwesomeCardFragment;
import com.lordetor.player.utils.Common;

/**
 * Handles a failed video-list request for one category fragment by showing a short toast.
 */
public final class VideoListErrorListener implements Response.ErrorListener {
    private SuperAwesomeCardFragment fragment;

    public VideoListErrorListener(SuperAwesomeCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        Common.showShortToast("没有数据", SuperAwesomeCardFragment.getHostActivity(this.fragment));
        // Only later pages step the page back (the next load-more asks for it again), reset the
        // loading state and save the category time. A page-1 failure leaves the refresh layout as it was.
        if (SuperAwesomeCardFragment.getPage(this.fragment) > 1) {
            SuperAwesomeCardFragment.setPage(this.fragment, SuperAwesomeCardFragment.getPage(this.fragment) - 1);
            SuperAwesomeCardFragment.getRefreshLayout(this.fragment).setLoading(false);
            SuperAwesomeCardFragment.getRefreshLayout(this.fragment).setRefreshing(false);
            SuperAwesomeCardFragment.saveCateTime(this.fragment);
        }

    }
}
