/*
 * Error callback for a UserSSFragment request: on any failure it only shows a short "no data"
 * toast on that fragment and leaves its lists and views unchanged.
 */
package unnamed;

import cn.pelrito.ytcore.util.Response;
import cn.pelrito.ytcore.util.VolleyError;

import com.lordetor.player.framewidght.UserSSFragment;
import com.lordetor.player.utils.Common;

public final class CategoryErrorListener implements Response.ErrorListener {
    private UserSSFragment fragment;

    public CategoryErrorListener(UserSSFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        Common.showShortToast("没有数据", this.fragment);
    }
}
