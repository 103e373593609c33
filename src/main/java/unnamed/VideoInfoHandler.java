/*
 * Handles the video-detail reply by filling the activity's fields, views and several Common
 * fields, building the episode range pages and grid, adding views to the container and showing up
 * to three comment previews. The body is stored on the activity, unicode-decoded and parsed; only
 * a Code of "1000" goes on, and any other code shows the reply's Result text as a toast. Within
 * Data, vDesc supplies the details, and a seriesId other than "0" also builds the episode panel.
 * Both seriesId paths then post message 12 after 1000 ms. A failed request shows a toast and
 * finishes the activity.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lordetor.player.R;
import com.lordetor.player.adapter.JuJiGridAdapter;
import com.lordetor.player.utils.Common;
import com.lordetor.player.utils.VideoGirdData;
import com.lordetor.player.video.VideoActivity;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取视频信息
 * 
 */
public final class VideoInfoHandler extends AsyncHttpResponseHandler {
	/**
	 * Activity whose fields and views this handler fills; the episode listeners created below
	 * receive this handler rather than the activity.
	 */
	VideoActivity activity;

	public VideoInfoHandler(VideoActivity activity) {
		this.activity = activity;
	}


    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

        // A null body makes the success callback do nothing: no fields change and no toast is
        // shown.
        if (responseBody != null) {
            VideoActivity.setResponseText(activity,new String(responseBody));
            // The decoded text replaces the raw text on the activity before parsing, so the stored
            // response text is the decoded form.
            VideoActivity.setResponseText(activity,Common.decodeUnicode(VideoActivity.getResponseText(activity)));
            Log.d("content", VideoActivity.getResponseText(activity));
            JSONObject relVideo;
            try {
                // Any JSONException from here on, including a missing Code, Data or vDesc key,
                // ends in the catch at the bottom; views filled before the failing key keep their
                // new values.
                relVideo = new JSONObject(VideoActivity.getResponseText(activity));
                String Code = relVideo.getString("Code");
                if (Code.equals("1000")) {
                    // Data and detail are cleared before parsing, so if Data or vDesc is missing
                    // they stay null rather than keeping a previous reply's values.
                    VideoActivity.setDetail(activity,null);
                    VideoActivity.setData(activity,null);

                    VideoActivity.setData(activity,relVideo.getJSONObject("Data"));
                    if (VideoActivity.getData(activity) != null) {
                        VideoActivity.setDetail(activity,VideoActivity.getData(activity).getJSONObject("vDesc"));
                        if (VideoActivity.getDetail(activity) != null) {
                            // seriesId is compared as a string: exactly "0" takes the else branch,
                            // and any other value builds the episode panel.
                            activity.seriesId = VideoActivity.getDetail(activity).getString("seriesId") + "";

                            if (!activity.seriesId.equals("0")) {

                                // These views are looked up inside jujiPanelView, and the juji
                                // layout is taken from it too; jsTotalView found here is the one
                                // written with jsTotal further down.
                                activity.jsTotalView = (TextView) activity.jujiPanelView.findViewById(R.id.jsTotalView);
                                VideoActivity.setJujiLayout(activity, (LinearLayout) activity.jujiPanelView.findViewById(R.id.jujipanel));
                                activity.juJiRangeText = (TextView) activity.jujiPanelView.findViewById(R.id.list_juji_range);
                                activity.videoTimeView = (TextView) activity.jujiPanelView.findViewById(R.id.videoTime);

                                // The episode button gets its listener before its visibility is
                                // decided below; the listener receives this handler.
                                VideoActivity.getJujiButton(activity).setOnClickListener(new EpisodeInputClickListener(this));
                                // cateId, sourceUrl and BigImg are written to shared Common
                                // fields, so code reading Common afterwards sees this video's
                                // values.
                                Common.cateId = VideoActivity.getDetail(activity).getString(
                                        "cateId")
                                        + "";
                                Common.sourceUrl = VideoActivity.getDetail(activity)
                                        .getString("sourceUrl")
                                        + "";

                                activity.desc = VideoActivity.getDetail(activity).getString("desc")
                                        + "";
                                activity.cNums = VideoActivity.getDetail(activity).getString("cNums")
                                        + "";

                                activity.goodNums = VideoActivity.getDetail(activity).getString(
                                        "goodNums")
                                        + "";



                                // jishu holds the episode count used below for pages and ranges;
                                // jsTotal is only displayed.
                                activity.jishu = VideoActivity.getDetail(activity).getString("jishu")
                                        + "";

                                activity.videoTime = VideoActivity.getDetail(activity).getString(
                                        "videoTime")
                                        + "";

                                activity.picPath = VideoActivity.getDetail(activity).getString("picPath")
                                        + "";
                                Common.BigImg = activity.picPath;

                                // The play count is the sum of the two integer fields, turned into
                                // a string; playNums2 of 20 and playNums of 100 give "120". getInt
                                // throws JSONException if either is missing or not numeric.
                                activity.playNums = (VideoActivity.getDetail(activity).getInt("playNums2") +
                                        VideoActivity.getDetail(activity).getInt("playNums") )+ "";

                                activity.isPraise = VideoActivity.getDetail(activity).getString(
                                        "isPraise")
                                        + "";
                                activity.jsTotal = VideoActivity.getDetail(activity).getString("jsTotal")
                                        + "";

                                // Each view is written only if the activity has created it;
                                // titleView shows Common.title rather than a value from this
                                // reply.
                                if (activity.titleView != null)
                                    activity.titleView.setText(Common.title);
                                if (activity.goodNumsView != null)
                                    activity.goodNumsView.setText(activity.goodNums);
                                if (activity.descView != null) {
                                    activity.descView.setMText(activity.desc);
                                }
                                if (activity.playNumsView != null) {
                                    activity.playNumsView.setText(activity.playNums);
                                }
                                if (activity.jsTotalView != null)
                                    activity.jsTotalView.setText(activity.jsTotal);
                                if (activity.commentNumsView != null)
                                    activity.commentNumsView.setText(activity.cNums);

                                if (activity.videoTimeView != null) {
                                    activity.videoTimeView.setText(activity.videoTime);
                                }

                                // Only an isPraise of exactly "0" clears the favorite flag and
                                // sets the first label; any other value, including an empty
                                // string, sets the flag and the second label.
                                if (activity.isPraise.equals("0")) {
                                    VideoActivity.setFavorite(activity,false);
                                    VideoActivity.getCollectText(activity).setText("收藏");
                                } else {
                                    VideoActivity.setFavorite(activity,true);
                                    VideoActivity.getCollectText(activity).setText("已收藏");
                                }
                                // The range and grid lists are replaced with new empty lists, so
                                // each reply builds them again from the start.
                                VideoActivity.setJujiRanges(activity,new ArrayList());
                                VideoActivity.setVideoGridList(activity,new ArrayList());
                                // jishu is parsed with Integer.parseInt; a non-numeric value
                                // throws NumberFormatException, which the JSONException catch
                                // below does not handle.
                                VideoActivity.setTotalCount(activity,Integer.parseInt(activity.jishu));// 数值为我们所有的视频总集数
                                // The episode button is hidden, keeping its space, for 1 to 10
                                // episodes, and shown for more than 10 and also for 0 or fewer.
                                if (VideoActivity.getTotalCount(activity) > 0
                                        && VideoActivity.getTotalCount(activity) <= 10) {
                                    VideoActivity.getJujiButton(activity).setVisibility(View.INVISIBLE);
                                } else {
                                    VideoActivity.getJujiButton(activity).setVisibility(View.VISIBLE);
                                }
                                // Integer division gives the number of full pages of ten; 23
                                // episodes give 2 here, and the partial page is added below.
                                VideoActivity.setPageCount(activity,VideoActivity.getTotalCount(activity) / 10);

                                Log.d("pageNum", VideoActivity.getPageCount(activity) + "");
                                // 计算 集数 总共多少页
								String valueString = VideoActivity.getTotalCount(activity) + "";

                                // selectJuji is the count's last digit, or 10 when that digit is
                                // 0: 23 gives 3, 30 gives 10, and a count of 0 also gives 10. For
                                // any positive count it equals the number of episodes on the last
                                // page.
                                if (valueString
                                        .substring(valueString.length() - 1).equals(
                                                "0")) {
                                    VideoActivity.setSelectJuji(activity,10);
                                    Log.d("isVideoSelect", VideoActivity.getSelectJuji(activity) + "");
                                } else {
                                    VideoActivity.setSelectJuji(activity,
                                            Integer.parseInt(
                                                    valueString
                                                            .substring(valueString
                                                                    .length() - 1)));
                                    Log.d("isVideoSelect", VideoActivity.getSelectJuji(activity) + "");
                                }

                                // 有几页集数并且 选集有多页
                                if (VideoActivity.getPageCount(activity) != 0
                                        && VideoActivity.getTotalCount(activity) != 10) {

                                    // 集数范围选择
                                    VideoActivity.getJujiRanges(activity).add("1-10");
                                    // For a count of 23, pageCount grows from 2 to 3 here; for 30
                                    // it stays 3, because the last page is already full.
                                    if (!valueString.substring(
                                            valueString.length() - 1).equals("0")) {
                                        VideoActivity.setPageCount(activity,VideoActivity.getPageCount(activity) + 1);
                                    }

                                    // The selected page is the last page, counted from 1, which
                                    // matches the last range shown in juJiRangeText below.
                                    VideoActivity.setVideoSelectPage(activity,VideoActivity.getPageCount(activity));

                                    Log.d("vido_select_page",
                                            VideoActivity.getVideoSelectPage(activity) + "");

                                    // value carries the previous range's start minus one into the
                                    // last pass, so the last range depends on the passes before
                                    // it.
                                    int value = 0;
                                    // Each pass but the last adds a full range starting at j*10+1;
                                    // the last pass adds 10 to the previous value and ends at the
                                    // total. For 23 the ranges are 1-10, 11-20, 21-23. For a count
                                    // of 20 the single pass goes straight to the else branch,
                                    // where value goes from 0 to 10, giving 11-20.
                                    for (int j = 1; j < VideoActivity.getPageCount(activity); j++) {
                                        if (j != VideoActivity.getPageCount(activity) - 1) {

                                            value = j * 10;
                                            VideoActivity.getJujiRanges(activity).add(
                                                    new StringBuilder(String
                                                            .valueOf(value + 1))
                                                            .append("-")
                                                            .append(value + 10)
                                                            .toString());
                                        } else {
                                            value = value + 10;
                                            VideoActivity.getJujiRanges(activity).add(
                                                    new StringBuilder(String
                                                            .valueOf(value + 1))
                                                            .append("-")
                                                            .append(VideoActivity.getTotalCount(activity))
                                                            .toString());
                                        }
                                    }

                                    Log.d("valueString",
                                            VideoActivity.getJujiRanges(activity).toString() + "");

                                    // The range text shows the last range, the same one the grid
                                    // is filled from below.
                                    activity.juJiRangeText.setText(VideoActivity.getJujiRanges(activity)
                                            .get(VideoActivity.getJujiRanges(activity).size() - 1));
                                } else {// 有几页集数并且 选集有一页
                                    // Reached when there are fewer than ten episodes or exactly
                                    // ten: 7 gives "1-7" and 10 gives "1-10". A count of 0 gives
                                    // "1-0", which leaves the grid below empty.
                                    VideoActivity.getJujiRanges(activity).add("1-" + VideoActivity.getTotalCount(activity));

                                    VideoActivity.setVideoSelectPage(activity,1);

                                    Log.d(valueString.substring(valueString
                                            .length() - 1), VideoActivity.getJujiRanges(activity)
                                            .toString() + "");
                                    // Shows the single range, e.g. "1-7".
                                    activity.juJiRangeText.setText(VideoActivity.getJujiRanges(activity)
                                            .get(VideoActivity.getJujiRanges(activity).size() - 1));
                                }

                                // 得到集数范围 集数需要的patten
								String ranges = VideoActivity.getJujiRanges(activity).get(
										VideoActivity.getJujiRanges(activity).size() - 1);
                                // The last range is split on the dash into its first and last
                                // episode numbers; "21-23" gives 21 and 23.
                                String[] numeriRanges = ranges.split("-");

                                int beginValue = Integer.parseInt(numeriRanges[0])
                                        ;
                                int endValue = Integer.parseInt(numeriRanges[1]) ;

                                // 每个页面有十个集数 填充十个视频数据和选中集数
                                int index = 0;
                                // The grid lists only the episodes of the last range. index counts
                                // items from 1, so the item at position selectJuji is marked.
                                // Since selectJuji equals that range's size for any positive
                                // count, the last episode is the selected one; for 23 the items
                                // are 21, 22 and 23, and 23 is selected.
                                for (int k = beginValue; k <= endValue; k++) {
                                    // 创建数据
                                    VideoGirdData data = new VideoGirdData();
                                    data.setID((k) + "");
                                    data.setVStr(k + "");

                                    // This code sets the selected page and selectJuji only on the
                                    // first item of the grid.
                                    if (k == beginValue) {
                                        data.setVido_select_page(VideoActivity.getVideoSelectPage(activity));// 数据以第一个视频作为为标志，这个为 视频总页面的位置
                                        data.setIsSelectJuji(VideoActivity.getSelectJuji(activity));

                                    }

                                    index = index + 1;
                                    if (index == VideoActivity.getSelectJuji(activity)) {

                                        // Selection is stored as the strings "true" and "false",
                                        // not as a boolean.
                                        data.setIsSelect("true");
                                    } else {
                                        data.setIsSelect("false");
                                    }
                                    VideoActivity.getVideoGridList(activity).add(data);// 视频列表
                                }
                                Log.d("videoGridData_List", VideoActivity.getVideoGridList(activity)
                                        .toString() + "");
                                // 组件数据绑定

                                VideoActivity.setJuJiAdapter(activity,new JuJiGridAdapter(activity,
                                        VideoActivity.getVideoGridList(activity)));
                                // The adapter is built over the list just filled and kept on the
                                // activity; item clicks go to a listener that receives this
                                // handler.
                                VideoActivity.getJujiGridView(activity).setAdapter(VideoActivity.getJuJiAdapter(activity));
                                VideoActivity.getJujiGridView(activity).setOnItemClickListener(
                                        new EpisodeItemClickListener2(this));

                                // The container gets headerView and jujiPanelView, which already
                                // holds the juji layout. The seriesId "0" branch adds only
                                // headerView and the juji layout.
                                VideoActivity.getContainer(activity).addView(activity.headerView);
                                VideoActivity.getContainer(activity).addView(activity.jujiPanelView);
                            } else {

                                // Sets the same fields and views as the branch above, but builds
                                // no episode panel and sets no ranges, grid or button visibility.
                                Common.cateId = VideoActivity.getDetail(activity).getString(
                                        "cateId")
                                        + "";
                                Common.sourceUrl = VideoActivity.getDetail(activity)
                                        .getString("sourceUrl")
                                        + "";

                                activity.desc = VideoActivity.getDetail(activity).getString("desc")
                                        + "";
                                activity.cNums = VideoActivity.getDetail(activity).getString("cNums")
                                        + "";

                                activity.goodNums = VideoActivity.getDetail(activity).getString(
                                        "goodNums")
                                        + "";
                                activity.jishu = VideoActivity.getDetail(activity).getString("jishu")
                                        + "";

                                activity.videoTime = VideoActivity.getDetail(activity).getString(
                                        "videoTime")
                                        + "";

                                activity.picPath = VideoActivity.getDetail(activity).getString("picPath")
                                        + "";
                                Common.BigImg = activity.picPath;

                                activity.playNums = (VideoActivity.getDetail(activity).getInt("playNums2") +
                                        VideoActivity.getDetail(activity).getInt("playNums") )+ "";

                                activity.isPraise = VideoActivity.getDetail(activity).getString(
                                        "isPraise")
                                        + "";
                                activity.jsTotal = VideoActivity.getDetail(activity).getString("jsTotal")
                                        + "";

                                if (activity.titleView != null)
                                    activity.titleView.setText(Common.title);
                                if (activity.goodNumsView != null)
                                    activity.goodNumsView.setText(activity.goodNums);
                                if (activity.descView != null) {
                                    activity.descView.setMText(activity.desc);
                                }
                                if (activity.playNumsView != null) {

                                    activity.playNumsView.setText(activity.playNums);
                                }
                                if (activity.jsTotalView != null)
                                    activity.jsTotalView.setText(activity.jsTotal);
                                if (activity.commentNumsView != null)
                                    activity.commentNumsView.setText(activity.cNums);
                                if (activity.videoTimeView != null)
                                    activity.videoTimeView.setText(activity.videoTime);

                                if (activity.isPraise.equals("0")) {
                                    VideoActivity.setFavorite(activity,false);
                                    VideoActivity.getCollectText(activity).setText("收藏");
                                } else {
                                    VideoActivity.setFavorite(activity,true);
                                    VideoActivity.getCollectText(activity).setText("已收藏");
                                }
                                VideoActivity.getContainer(activity).addView(activity.headerView);
                                VideoActivity.getContainer(activity).addView(VideoActivity.getJujiLayout(activity));
                            }
                            // Message 12 is posted after 1000 ms on both seriesId paths, but not
                            // when detail is null.
                            VideoActivity.getHandler(activity).sendEmptyMessageDelayed(12, 1000);

                        } else {
                            // A null detail skips the fields and panel, but the comment previews
                            // below are still read from Data.
                            Log.d("detail is 0", "VideoActivty");
                        }

                        // 获取评论视频的文本内容
                        try {
                            // getJSONArray throws when commentData is not an array, and
                            // getJSONObject(1) or (2) throws when the array is short; views filled
                            // before the throw keep their new text. Each preview shows the item's
                            // time, a fixed label and its content.
                            VideoActivity.setComments(activity,VideoActivity.getData(activity).getJSONArray("commentData"));
                            Log.d("danmu text is not Null",
                                    "danmu text is not Null");

                            if (VideoActivity.getCommentView1(activity) != null)
                                VideoActivity.getCommentView1(activity).setText(
                                        VideoActivity.getComments(activity).getJSONObject(0).getString("time") + " 槽点: " +
                                                VideoActivity.getComments(activity).getJSONObject(0).getString(
                                                        "content"));

                            if (VideoActivity.getCommentView2(activity) != null)
                                VideoActivity.getCommentView2(activity).setText(
                                        VideoActivity.getComments(activity).getJSONObject(1).getString("time") + " 槽点: " +
                                                VideoActivity.getComments(activity).getJSONObject(1).getString(
                                                        "content"));

                            if (VideoActivity.getCommentView3(activity) != null)
                                VideoActivity.getCommentView3(activity)
                                        .setText(
                                                VideoActivity.getComments(activity)
                                                        .getJSONObject(2)
                                                        .getString("time") + " 槽点: " +
                                                        VideoActivity.getComments(activity).getJSONObject(2).getString(
                                                                "content"));
                        } catch (Exception e) {
                            Log.d("danmu text is Null", "danmu text is Null");
                            // Reached when commentData is not an array of at least three entries.
                            // A short array clears the views it does not fill. A non-empty
                            // non-array value is read as a single object for the first view; an
                            // empty one shows the placeholder texts.
                            String error_json = VideoActivity.getData(activity)
                                    .getString("commentData");
                            // getString above throws JSONException if commentData is missing; that
                            // exception escapes this catch and reaches the outer one.
                            Log.d("error_json", error_json.toString());
                            JSONArray list = VideoActivity.getData(activity).optJSONArray("commentData");
                            if (list != null && list.length() > 0) {
                                // With a two-item array the first two views were already filled in
                                // the try, so only the third view is cleared here.
                                if (list.length() < 2 && VideoActivity.getCommentView2(activity) != null)
                                    VideoActivity.getCommentView2(activity).setText("");
                                if (list.length() < 3 && VideoActivity.getCommentView3(activity) != null)
                                    VideoActivity.getCommentView3(activity).setText("");
                            } else if (list == null && !error_json.toString().equals(""))
                                VideoActivity.getCommentView1(activity).setText(
                                        VideoActivity.getData(activity).getJSONObject("commentData")
                                                .getString("time") + " 槽点: " +
                                                VideoActivity.getData(activity).getJSONObject("commentData").getString(
                                                        "content"));
                            else {

                                // Placeholder texts fill the first two views, and the third is
                                // cleared.
                                if (VideoActivity.getCommentView1(activity) != null)
                                    VideoActivity.getCommentView1(activity).setText("吐槽区还没有弹幕");
                                if (VideoActivity.getCommentView2(activity) != null) {
                                    VideoActivity.getCommentView2(activity).setText("快去发弹幕吧");

                                }

                                if (VideoActivity.getCommentView3(activity) != null) {
                                    VideoActivity.getCommentView3(activity).setText("");
                                }

                            }

                        }

                    }

                } else {

                    // The reply is parsed again from the stored text and its Result string is
                    // shown as a short toast; a missing Result throws and ends in the catch below.
                    JSONObject result = new JSONObject(VideoActivity.getResponseText(activity));

                    Common.showShortToast(result.getString("Result"), activity);

                }
            } catch (JSONException e1) {

                // Only JSONException is caught; the trace is printed and nothing else is shown to
                // the user.
                e1.printStackTrace();
            }

        }

    }



	@Override
	public final void onFailure(int statusCode, Header[] headers, byte[] responseBody,
			Throwable error) {

		// Any failed request, whatever its status, shows a short toast and finishes the activity,
		// so the screen closes without the video details.
		Common.showShortToast("连接服务器失败", activity);

		activity.finish();

	}

}
