/*
 * Handles a tap on a video in the fragment's grid. It shows a cancelable loading dialog with a
 * colour-cycling timer, copies the tapped item's fields onto the fragment and into Common, and
 * records the item in the local video-list database. It then queues a parse request. The dialog
 * listeners, the timer and the response and error listeners each receive this object and reach the
 * fragment through its package-private field. The response listener later schedules the launcher
 * that opens the player.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.lordetor.player.TMApplication;
import com.lordetor.player.framewidght.JsonObjectPostRequest;
import com.lordetor.player.framewidght.SuperAwesomeCardFragment;
import com.lordetor.player.utils.Common;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class VideoItemClickListener3 implements AdapterView.OnItemClickListener {

	/**
	 * Package-private so that the dialog, timer and response helpers in this package can read it.
	 */
	SuperAwesomeCardFragment fragment;

	public VideoItemClickListener3 (SuperAwesomeCardFragment fragment) {
		this.fragment = fragment;
	} 

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {

		// Each tap creates a new dialog and stores it on the fragment, replacing any earlier one.
		// The cancel, key, timer, response and error callbacks all fetch the dialog from the
		// fragment.
		SuperAwesomeCardFragment.setLoadingDialog(fragment, 
				new SweetAlertDialog(SuperAwesomeCardFragment.getHostActivity(fragment), SweetAlertDialog.PROGRESS_TYPE)
		.setTitleText("加载中......"));
		SuperAwesomeCardFragment.getLoadingDialog(fragment).show();
		SuperAwesomeCardFragment.getLoadingDialog(fragment).setCancelable(true);
		SuperAwesomeCardFragment.getLoadingDialog(fragment).setCancelClickListener(new DialogDismissListener(this));
		SuperAwesomeCardFragment.getLoadingDialog(fragment).setOnKeyListener(new DialogKeyListener2(this));
		
		LoadingCountdownTimer timer = new LoadingCountdownTimer(this, 5600, 10000);
		timer.start();

		// With the banner header in the grid, the tapped list position is one ahead of the data
		// array index, so position 1 reads element 0.
		if(SuperAwesomeCardFragment.getBannerArray(fragment) != null){
			position -= 1;
		}

		JSONObject params1 = new JSONObject();
		try {
			// Every field comes from the same data-array element. A missing key throws
			// JSONException, which skips the rest of this block, including the database cleanup.
			params1.put("vId", SuperAwesomeCardFragment.getDataArray(fragment).getJSONObject
					(position).getInt("vId")+"");
			SuperAwesomeCardFragment.setVideoId(fragment, SuperAwesomeCardFragment.getDataArray(fragment).getJSONObject(position).getInt("vId"));
			com.lordetor.player.utils.Common.vid = SuperAwesomeCardFragment.getVideoId(fragment)+"";
			// Common.title and Common.BigImg are later read by the launchers for the video_name
			// and picImg extras.
			com.lordetor.player.utils.Common.title = SuperAwesomeCardFragment.getDataArray(fragment).getJSONObject(position).getString("title");
			params1.put("title", SuperAwesomeCardFragment.getDataArray(fragment).getJSONObject
					(position).getString("title"));

			params1.put("bigPic", SuperAwesomeCardFragment.getDataArray(fragment).getJSONObject(position).getString("bigPic"));
			com.lordetor.player.utils.Common.BigImg = SuperAwesomeCardFragment.getDataArray(fragment).getJSONObject(position).getString("bigPic");
			params1.put("summary", "");
			params1.put("smallPic", SuperAwesomeCardFragment.getDataArray(fragment).getJSONObject(position).getString("smallPic")+"");
			params1.put("videoTime", SuperAwesomeCardFragment.getDataArray(fragment).getJSONObject(position).getString("videoTime")+"");
			params1.put("seriesId", SuperAwesomeCardFragment.getDataArray(fragment).getJSONObject(position).getInt("seriesId"));
			SuperAwesomeCardFragment.setSeriesId(fragment, SuperAwesomeCardFragment.getDataArray(fragment).getJSONObject(position).getInt("seriesId"));
			params1.put("cNums", "0");
			SuperAwesomeCardFragment.setGoodNums(fragment, SuperAwesomeCardFragment.getDataArray(fragment).getJSONObject(position).getString("goodNums"));
			params1.put("goodNums", SuperAwesomeCardFragment.getDataArray(fragment).getJSONObject
					(position).getString("goodNums"));
			params1.put("cateName", SuperAwesomeCardFragment.getDataArray(fragment).getJSONObject(position).getString("labelName")+"");

			// An existing row for this vId is deleted before the insert below, so the table keeps
			// one row per video holding the latest tap's data.
			if(TMApplication.getApplication().getVideoListDbadapter_instance().queryOneData
					((SuperAwesomeCardFragment.getVideoId(fragment))).length() != 0){
				TMApplication.getApplication().getVideoListDbadapter_instance().deleteOneData((SuperAwesomeCardFragment.getVideoId(fragment)));
			}
		} catch (JSONException e1) {
			e1.printStackTrace();
		}

		try {
			// The insert sits in its own try block, so it still runs after a JSONException above,
			// using whatever fields params1 had received by then.
			TMApplication.getApplication().getVideoListDbadapter_instance().insert(params1);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}

		// Each tap builds a fresh parameter map that sends only vId and the app auth value to the
		// parse endpoint.
		SuperAwesomeCardFragment.setExtraParams(fragment, new HashMap<String, String>());
		SuperAwesomeCardFragment.getExtraParams(fragment).put("vId", SuperAwesomeCardFragment.getVideoId(fragment)+"");
		SuperAwesomeCardFragment.getExtraParams(fragment).put("appAuth", Common.authMd5);

		String uri = "https://api.example/interface/inf_video_parse2.php";

		//解析接口返回数据和错误监听
		SuperAwesomeCardFragment.setPostRequest(fragment, new JsonObjectPostRequest(uri,
				new VideoParseResponseListener2(this), new ParseErrorListener2(this),
				SuperAwesomeCardFragment.getExtraParams(fragment) ) );
		// The request is stored on the fragment and added to the fragment's queue, the same queue
		// that the cancel and key listeners stop.
		SuperAwesomeCardFragment.getRequestQueue(fragment).add(SuperAwesomeCardFragment.getPostRequest(fragment));

	}

}
