/*
 * Posted by VideoItemClickListener2 100 ms after a tap, it POSTs the tapped video's id and the app
 * auth value to the parse endpoint. The reply goes to VideoSourceResponseHandler with the open
 * loading dialog.
 */
package unnamed;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.lordetor.player.framewidght.UserSCFragment;
import com.lordetor.player.utils.Common;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

final class ParseRequestTask implements Runnable {
    final VideoItemClickListener2 itemListener;
    private final SweetAlertDialog dialog;

    ParseRequestTask(VideoItemClickListener2 itemListener, SweetAlertDialog dialog) {
        this.itemListener = itemListener;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams rp = new RequestParams();
        // The id is read from the fragment's currentPage, where VideoItemClickListener2 stored the
        // tapped vId.
        rp.put("vId", UserSCFragment.getCurrentPage(itemListener.fragment));
        rp.put("appAuth", Common.authMd5);
        client.post(itemListener.fragment,
                "https://inf.video.example/interface/inf_video_parse2.php", rp,
                new VideoSourceResponseHandler(this, dialog)
        );
    }
}
