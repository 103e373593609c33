/*
 * On click it opens a cancelable progress dialog, starts a PraiseProgressTimer that recolors the
 * dialog's bar, and then checks the activity's praised flag. If the item is not yet praised, it
 * posts vId, uId, action do and Common.authMd5 to the praise interface, and
 * FavoriteResponseHandler handles the reply. If it is already praised, it calls the activity's
 * getCancelZan instead.
 */
package unnamed;

import android.view.View;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.lordetor.player.utils.Common;
import com.lordetor.player.video.VideoActivity;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

public final class PraiseClickListener implements View.OnClickListener {
	/**
	 * Package-private so that the timer and the response handler built here can reach the
	 * activity.
	 */
	VideoActivity activity;

	public PraiseClickListener(VideoActivity a) {
		activity = a;
	}

	@Override
	public final void onClick(View v) {
		VideoActivity.setLoadingDialog(activity,
				new SweetAlertDialog(activity, SweetAlertDialog.PROGRESS_TYPE)
						.setTitleText("正在处理"));

		VideoActivity.getLoadingDialog(activity).show();
		VideoActivity.getLoadingDialog(activity).setCancelable(true);
		PraiseProgressTimer cd = new PraiseProgressTimer(this, 5600, 10000);
		cd.start();
		if (!VideoActivity.isPraised(activity)) {
			// Each request replaces the activity's HTTP client and parameter set with new ones.
			VideoActivity.setHttpClient(activity, new AsyncHttpClient());
			VideoActivity.setRequestParams(activity, new RequestParams());
			VideoActivity.getRequestParams(activity).put("vId", Common.vid);
			VideoActivity.getRequestParams(activity).put("uId", Common.uId);
			VideoActivity.getRequestParams(activity).put("action", "do");
			VideoActivity.getRequestParams(activity)
					.put("appAuth", Common.authMd5);
			VideoActivity
					.getHttpClient(activity)
					.post(activity,
							"https://inf.video.videoshare.example/interface/inf_video_praise.php",
							VideoActivity.getRequestParams(activity),
							new FavoriteResponseHandler(this));
		} else {
			activity.getCancelZan();
		}

	}

}
