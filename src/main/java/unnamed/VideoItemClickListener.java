/*
 * Handles a tap on a banner image. It shows a cancellable loading dialog and records the tapped
 * entry on the fragment, in the static Common fields and in the local video list database. It then
 * queues a parse request whose reply goes to VideoParseResponseListener, which starts playback, or
 * to ParseErrorListener. The cancel, back-key and timer helpers created here all reach the
 * fragment through this object's fragment field. displayImage loads banner pictures with the
 * fragment's image loader.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.lordetor.player.TMApplication;
import com.lordetor.player.framewidght.JsonObjectPostRequest;
import com.lordetor.player.framewidght.SuperAwesomeCardFragment;
import com.lordetor.player.ui.ImageCycleView.ImageCycleViewListener;
import com.lordetor.player.utils.Common;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class VideoItemClickListener implements ImageCycleViewListener {
	/**
	 * Package-visible so that the helper listeners can read the fragment.
	 */
	SuperAwesomeCardFragment fragment;

	public VideoItemClickListener(SuperAwesomeCardFragment superAwesomeCardFragment) {
		fragment = superAwesomeCardFragment;
	}

	@Override
	public void onImageClick(int position, View imageView) {
		// The position is wrapped by the banner count: with 5 entries, position 7 becomes 2. An
		// empty banner array makes the modulo throw ArithmeticException.
		int positions = position % SuperAwesomeCardFragment.getBannerArray(fragment).length();
		Bundle bundle = new Bundle();
		// The dialog is stored on the fragment first, because the cancel and back listeners, the
		// colour timer and both response callbacks fetch it from there.
		SuperAwesomeCardFragment.setLoadingDialog(fragment, new SweetAlertDialog(SuperAwesomeCardFragment.getHostActivity(fragment),
				SweetAlertDialog.PROGRESS_TYPE).setTitleText("加载中......"));
		SuperAwesomeCardFragment.getLoadingDialog(fragment).show();
		SuperAwesomeCardFragment.getLoadingDialog(fragment).setCancelable(true);
		SuperAwesomeCardFragment.getLoadingDialog(fragment).setCancelClickListener(
				new CancelDialogListener(VideoItemClickListener.this));
		SuperAwesomeCardFragment.getLoadingDialog(fragment).setOnKeyListener(
				new DialogKeyListener(VideoItemClickListener.this));
		new ProgressCountdownTimer(VideoItemClickListener.this, 5600, 10000).start();
		JSONObject jObject = new JSONObject();
		// Any banner read below throws JSONException if its key is missing or has the wrong type.
		// The dialog is then dismissed and the method returns before anything is inserted or
		// requested, but Common and fragment fields set before the failing read stay changed.
		try {
			jObject.put("vId", SuperAwesomeCardFragment.getBannerArray(fragment).getJSONObject(positions)
					.getInt("vId") + "");
			SuperAwesomeCardFragment.setVideoId(fragment,
                    SuperAwesomeCardFragment.getBannerArray(fragment).getJSONObject(positions)
                            .getInt("vId"));
			Common.vid = SuperAwesomeCardFragment.getVideoId(fragment) + "";
			Common.title = SuperAwesomeCardFragment.getBannerArray(fragment).getJSONObject(positions)
					.getString("title");
			jObject.put("title",
                    SuperAwesomeCardFragment.getBannerArray(fragment).getJSONObject(positions)
							.getString("title"));
			jObject.put("bigPic",
                    SuperAwesomeCardFragment.getBannerArray(fragment).getJSONObject(positions)
							.getString("picPath"));
			Common.BigImg = SuperAwesomeCardFragment.getBannerArray(fragment).getJSONObject(positions).getString("picPath");
			SuperAwesomeCardFragment.setGoodNums(fragment, SuperAwesomeCardFragment.getBannerArray(fragment).getJSONObject(positions).getString("goodNums"));
			jObject.put("summary", "");
			jObject.put("smallPic",
                    SuperAwesomeCardFragment.getBannerArray(fragment).getJSONObject(positions)
							.getString("smallPic")
							+ "");
			jObject.put("videoTime",
                    SuperAwesomeCardFragment.getBannerArray(fragment).getJSONObject(positions)
							.getString("videoTime")
							+ "");
			jObject.put("seriesId",
                    SuperAwesomeCardFragment.getBannerArray(fragment).getJSONObject(positions)
							.getInt("seriesId"));
			SuperAwesomeCardFragment.setSeriesId(fragment,
                    SuperAwesomeCardFragment.getBannerArray(fragment).getJSONObject(positions)
							.getInt("seriesId"));
			jObject.put("cNums", "0");
			jObject.put("goodNums",
                    SuperAwesomeCardFragment.getBannerArray(fragment).getJSONObject(positions)
							.getString("goodNums"));
			jObject.put("cateName", "");
            // A row already stored for this vId is deleted so that the insert below writes the
            // current banner data for it.
            if (TMApplication.getApplication().getVideoListDbadapter_instance()
                    .queryOneData(SuperAwesomeCardFragment.getVideoId(fragment)).length() != 0) {
                TMApplication.getApplication().getVideoListDbadapter_instance()
                        .deleteOneData(SuperAwesomeCardFragment.getVideoId(fragment));
            }
		} catch (JSONException e) {
			e.printStackTrace();
			SuperAwesomeCardFragment.getLoadingDialog(fragment).dismiss();
			return;
		}
		try {
			// A failed insert is only logged, and the parse request is still sent.
			TMApplication.getApplication().getVideoListDbadapter_instance().insert(jObject);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// A fresh map is created on each tap, so only vId and appAuth are posted.
		SuperAwesomeCardFragment.setExtraParams(fragment, new HashMap<String, String>());
		SuperAwesomeCardFragment.getExtraParams(fragment).put("vId",
                SuperAwesomeCardFragment.getVideoId(fragment) + "");

		SuperAwesomeCardFragment.getExtraParams(fragment).put("appAuth", Common.authMd5);
		SuperAwesomeCardFragment.setPostRequest(fragment, new JsonObjectPostRequest(
				"https://api.example/interface/inf_video_parse2.php", new VideoParseResponseListener(
                VideoItemClickListener.this), new ParseErrorListener(VideoItemClickListener.this),
                SuperAwesomeCardFragment.getExtraParams(fragment)));
		// The request goes on the fragment's shared queue, which CancelDialogListener and
		// DialogKeyListener stop when the user backs out.
		SuperAwesomeCardFragment.getRequestQueue(fragment).add(SuperAwesomeCardFragment.getPostRequest(fragment));
	}

	@Override
	public void displayImage(String imageURL, ImageView imageView) {
		SuperAwesomeCardFragment.getImageLoader(fragment).displayImage(imageURL, imageView);
	}

}
