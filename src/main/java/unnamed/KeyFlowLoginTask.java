package unnamed;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.lordetor.player.KeyFlowActivity;
import com.lordetor.player.chealActivity.KeyFolwBean;
import com.lordetor.player.utils.Common;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

/** "好的!": submits the five chosen labels; LoginResponseHandler then logs the new user in. */
public final class KeyFlowLoginTask implements SweetAlertDialog.OnSweetClickListener {

	final KeyFlowActivity activity;

	public KeyFlowLoginTask(KeyFlowActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(SweetAlertDialog dlg) {
		dlg.dismiss();
		StringBuilder labelIds = new StringBuilder();
		for (Object label : KeyFlowActivity.getSelectedLabels(activity)) {
			labelIds.append(labelIds.length() == 0 ? "" : ",").append(((KeyFolwBean) label).getId());
		}
		KeyFlowActivity.setTagClient(activity, new AsyncHttpClient());
		KeyFlowActivity.setSubmitParams(activity, new RequestParams());
		KeyFlowActivity.getSubmitParams(activity).put("uId", KeyFlowActivity.getUid(activity));
		KeyFlowActivity.getSubmitParams(activity).put("labelIds", labelIds.toString());
		KeyFlowActivity.getSubmitParams(activity).put("appAuth", Common.authMd5);
		KeyFlowActivity.getTagClient(activity).post(activity, "https://api.example/interface/inf_user_tag.php",
				KeyFlowActivity.getSubmitParams(activity), new LoginResponseHandler(this));
	}
}
