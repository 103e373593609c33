/*
 * Starts a video-parse request when a view is clicked: it shows a cancellable loading dialog on
 * the activity, starts a timer that recolours that dialog's progress bar, then posts the current
 * video id and auth digest to a parse endpoint. The response is handled asynchronously by
 * VideoParseResponseHandler, which reaches the activity through this listener's activity field.
 */
package unnamed;

import android.view.View;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.lordetor.player.utils.Common;
import com.lordetor.player.video.VideoActivity;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

public final class ParseVideoClickListener implements View.OnClickListener {
    /**
     * Package-visible so the timer and the response handler can reach the activity through this
     * listener.
     */
    VideoActivity activity;

    public ParseVideoClickListener(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    final public void onClick(View view) {
        VideoActivity.setLoadingDialog(this.activity, new SweetAlertDialog(this.activity, 5).setTitleText("正在处理"));
        VideoActivity.getLoadingDialog(this.activity).show();
        VideoActivity.getLoadingDialog(this.activity).setCancelable(true);
        new ProgressColorTimer3(this, 5600, 10000).start();
        VideoActivity.setHttpClient(this.activity, new AsyncHttpClient());
        VideoActivity.getHttpClient(this.activity).setTimeout(100000);
        RequestParams params = new RequestParams();
        params.put("vId", Common.vid);
        params.put("appAuth", Common.authMd5);
        VideoActivity.getHttpClient(this.activity).post(
                this.activity,
                "https://inf.video.example/interface/inf_video_parse2.php",
                params,
                new VideoParseResponseHandler(this)
        );
    }
}
