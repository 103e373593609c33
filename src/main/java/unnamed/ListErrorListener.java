/*
 * Error callback for the result list request: on any failure it shows a short "no data" toast and
 * dismisses the progress dialog.
 */
package unnamed;

import cn.pelrito.ytcore.util.Response;
import cn.pelrito.ytcore.util.VolleyError;

import com.lordetor.player.framewidght.UserSSFragment;
import com.lordetor.player.utils.Common;

public final class ListErrorListener implements Response.ErrorListener {
    private UserSSFragment fragment;

    public ListErrorListener(UserSSFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        Common.showShortToast("没有数据", this.fragment);
        UserSSFragment.getProgressDialog(this.fragment).dismiss();
        // On page 1 the page number and the refresh layout's loading and refreshing flags stay as
        // they were; only later pages roll back, for example page 3 becomes 2.
        if (UserSSFragment.getPage(this.fragment) > 1) {
            // The next load-more asks for the failed page again.
            UserSSFragment.setPage(this.fragment, UserSSFragment.getPage(this.fragment) - 1);
            UserSSFragment.getRefreshLayout(this.fragment).setLoading(false);
            UserSSFragment.getRefreshLayout(this.fragment).setRefreshing(false);
        }
    }
}
