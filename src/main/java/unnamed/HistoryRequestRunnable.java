/*
 * Posts the current page as vId together with Common.authMd5 to the parse endpoint and passes the
 * loading dialog on to ParseResultHandler, which receives the response.
 */
package unnamed;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.lordetor.player.framewidght.UserLSjl2Fragment;
import com.lordetor.player.utils.Common;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

final class HistoryRequestRunnable implements Runnable {
    final HistoryItemClickListener owner;
    private final SweetAlertDialog dialog;

    HistoryRequestRunnable(HistoryItemClickListener owner, SweetAlertDialog dialog) {
        super();
        this.owner = owner;
        this.dialog = dialog;
    }

    public final void run() {
        AsyncHttpClient loopjHttpClient = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("vId", UserLSjl2Fragment.getCurrentPage(this.owner.fragment));
        params.put("appAuth", Common.authMd5);
        // Passing the fragment as the context ties the request to it in AsyncHttpClient, which
        // groups requests by context when cancelling them.
        loopjHttpClient.post(this.owner.fragment, "https://api.example/interface/inf_video_parse2.php", params, new ParseResultHandler(this, this.dialog));
    }
}
