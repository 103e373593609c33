/*
 * Parses a video-detail response and pushes the results into the activity and into static Common
 * fields. The body is turned into a string with the platform charset, unescaped with
 * Common.decodeUnicode, and parsed as JSON; processing continues only when "Code" is "1000". The
 * "Data" object and its "vDesc" are stored on the activity, then title, counts, favourite state
 * and series id fill whichever views exist. Finally, the first three "commentData" entries fill
 * the comment views. A JSONException outside the inner comment block stops the remaining steps but
 * keeps earlier updates; a null body changes nothing.
 */
package unnamed;

import android.util.Log;

import com.lordetor.player.utils.Common;
import com.lordetor.player.video.VideoActivity;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public final class VideoDetailResponseHandler extends AsyncHttpResponseHandler {

	private VideoActivity activity;
	/**
	 * A non-zero value requests updateGirdandSuiJi after the total is shown; it takes effect only
	 * when jsTotalView exists.
	 */
	private final int refreshGrid;
	
	public VideoDetailResponseHandler(VideoActivity activity, int refreshGrid) {
		this.activity = activity;
		this.refreshGrid = refreshGrid;
	}
	
	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		if (responseBody != null) {
			VideoActivity.setResponseText(activity, new String(responseBody));
			VideoActivity.setResponseText(activity, Common.decodeUnicode(VideoActivity.getResponseText(activity)));
			Log.d("content", VideoActivity.getResponseText(activity));
			try {
				JSONObject jsObject = new JSONObject(VideoActivity.getResponseText(activity));
				String Code = jsObject.getString("Code");
				if (Code.equals("1000")) {
					// Both are cleared first, so if "Data" or "vDesc" is missing, the activity
					// holds null rather than the previous video's objects.
					VideoActivity.setDetail(activity, null);
					VideoActivity.setData(activity, null);
					VideoActivity.setData(activity, jsObject.getJSONObject("Data"));
					if (VideoActivity.getData(activity) != null) {
						VideoActivity.setDetail(activity, VideoActivity.getData(activity).getJSONObject("vDesc"));
						if (VideoActivity.getDetail(activity) != null) {
							// These Common fields are static, so any code that reads Common
							// afterwards sees this video's values.
							Common.BigImg = VideoActivity.getDetail(activity).getString("picPath") + "";
							Common.cateId = VideoActivity.getDetail(activity).getString("cateId") + "";
							Common.sourceUrl = VideoActivity.getDetail(activity)
									.getString("sourceUrl") + "";
							if (activity.descriptionView != null)
								activity.descriptionView.setMText(VideoActivity.getDetail(activity).getString("desc")
										+ "");
							if (activity.titleView != null) {
								Common.title = VideoActivity.getDetail(activity).getString("title") + "";
								activity.titleView.setText(Common.title);
								VideoActivity.getController(activity).setVideoName(Common.title);
							}
							if (activity.goodNumsView != null) {
								activity.goodNumsView.setText(VideoActivity.getDetail(activity)
										.getString("goodNums") + "");
							}
							if (activity.playNumsView != null) {
								// The shown count is the sum of both fields; for example,
								// playNums2 120 and playNums 30 display "150". A missing or
								// non-numeric field throws JSONException.
								int playCount = VideoActivity.getDetail(activity).getInt("playNums2") +
										VideoActivity.getDetail(activity).getInt("playNums");
								activity.playNumsView.setText(playCount + "");
							}
							if (activity.collectNumsView != null) {
								activity.collectNums = VideoActivity.getDetail(activity)
										.getString("cNums") + "";
								activity.collectNumsView.setText(activity.collectNums);
							}
							if (VideoActivity.getDetail(activity).getString("videoTime") != null) {
								activity.videoTime = VideoActivity.getDetail(activity).getString("videoTime") + "";
							}
							if (activity.videoTimeView != null)
								activity.videoTimeView.setText(activity.videoTime);
							// Exactly "0" means not favourited and shows "收藏"; any other value
							// counts as favourited and shows "已收藏".
							if (VideoActivity.getDetail(activity).getString("isPraise").equals("0")) {
								VideoActivity.setFavorite(activity, false);
								VideoActivity.getCollectText(activity).setText("收藏");
							} else {
								VideoActivity.setFavorite(activity, true);
								VideoActivity.getCollectText(activity).setText("已收藏");
							}
							activity.seriesId = VideoActivity.getDetail(activity)
									.getString("seriesId") + "";
							if (activity.jsTotalView != null) {
								activity.jsTotalView.setText(VideoActivity.getDetail(activity)
										.getString("jsTotal") + "");
								if (refreshGrid != 0)
									activity.updateGirdandSuiJi();
							}
						} else {
							Log.d("detail is 0", "VideoActivty");
						}
						Log.d("danmu text is not Null", "danmu text is not Null");
						// A missing or empty "commentData" throws here and lands in the fallback
						// texts.
						try {
							VideoActivity.setCommentData(activity, VideoActivity.getData(activity).getJSONArray("commentData"));
							if (VideoActivity.getCommentView1(activity) != null) {
								// Each text is time, then " 槽点: ", then content; for example, time
								// "01:20" and content "hi" give "01:20 槽点: hi".
								String danmuText = VideoActivity.getCommentData(activity).getJSONObject(0)
										.getString("time")
										+ " 槽点: "
										+ VideoActivity.getCommentData(activity).getJSONObject(0).getString("content");
								VideoActivity.getCommentView1(activity).setText(danmuText);
							}
							// Views two and three are filled only when the array has that many
							// entries, so an array with one entry leaves their previous text in
							// place.
							if (VideoActivity.getCommentView2(activity) != null
									&& VideoActivity.getCommentData(activity).length() > 1) {
								String danmuText = VideoActivity.getCommentData(activity).getJSONObject(1)
										.getString("time")
										+ " 槽点: "
										+ VideoActivity.getCommentData(activity).getJSONObject(1).getString("content");
								VideoActivity.getCommentView2(activity).setText(danmuText);
							}
							if (VideoActivity.getCommentView3(activity) != null
									&& VideoActivity.getCommentData(activity).length() > 2) {
								String danmuText = VideoActivity.getCommentData(activity).getJSONObject(2)
										.getString("time")
										+ " 槽点: "
										+ VideoActivity.getCommentData(activity).getJSONObject(2).getString("content");
								VideoActivity.getCommentView3(activity).setText(danmuText);
							}
						} catch (Exception e) {
							// A missing "time" or "content" field also lands here. Views one and
							// two get fixed placeholder texts and view three is emptied.
							Log.d("danmu text is Null", "danmu text is Null");
							if (VideoActivity.getCommentView1(activity) != null) {
								VideoActivity.getCommentView1(activity).setText("吐槽区还没有弹幕");
							}
							if (VideoActivity.getCommentView2(activity) != null) {
								VideoActivity.getCommentView2(activity).setText("快去发弹幕吧");
							}
							if (VideoActivity.getCommentView3(activity) != null) {
								VideoActivity.getCommentView3(activity).setText("");
							}
						}
					}
				}
			} catch (JSONException e) {
				// The JSON error is only printed; the activity keeps whatever was set before it.
				e.printStackTrace();
			}
		}
	}

	/**
	 * Failures are ignored: no view or field is touched.
	 */
	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
	}
}
