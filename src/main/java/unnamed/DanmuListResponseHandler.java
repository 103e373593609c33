/*
 * Handles the danmaku-list reply that VideoInfoResponseHandler2 requests after parsing the video's
 * quality URLs. The JSON body is decoded, and when Data holds exactly one entry, its url and num
 * are read. The num is compared with a count kept in SharedPreferences under the video id. A match
 * reuses the file at updatefile; a mismatch posts to the url and hands the reply to
 * DanmuFileResponseHandler. Every path that starts playback first releases the old parser and
 * view, then prepares a new parser. Errors delete updatefile and send message 14 to the activity's
 * handler.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.lordetor.player.utils.Common;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;
import com.lordetor.player.R;

final class DanmuListResponseHandler extends AsyncHttpResponseHandler {

    @Override
    public void onSuccess(int statusCode, Header[] headers,
                          byte[] responseString) {
        // A null body returns at once, so neither the dialog nor setValue(1) is touched.
        if (responseString == null) {
            return;
        }

        // The raw text is decoded with Common.decodeUnicode before JSON parsing and kept on the
        // activity as content_danmu.
        this.parentHandler.activity.content_danmu = new String(responseString);
        this.parentHandler.activity.content_danmu = Common.decodeUnicode(parentHandler.activity.content_danmu);
        Log.d("content_danmu", this.parentHandler.activity.content_danmu);
        try {
            JSONObject danmuObject = new JSONObject(this.parentHandler.activity.content_danmu);
            // Only Code "1000" reads the list; any other code still starts playback, but always
            // with the comments_null resource.
            if (danmuObject.getString("Code").equals("1000")) {
                this.parentHandler.activity.danmuarray = null;
                this.parentHandler.activity.danmuarray = danmuObject.getJSONArray("Data");

                // The URL and count are read only when Data has exactly one entry; with zero or
                // several entries nothing is loaded and only setValue(1) below runs.
                if (this.parentHandler.activity.danmuarray != null&& this.parentHandler.activity.danmuarray.length() == 1) {
                    this.parentHandler.activity.Danmuurl = this.parentHandler.activity.danmuarray.getJSONObject(0).getString("url");
                    this.parentHandler.activity.danmuCount = this.parentHandler.activity.danmuarray.getJSONObject(0).getString("num");

                    //创建SharedPreferences用来读取保存的弹幕数量
                   if (this.parentHandler.activity.putDanMu == null){
                       // The preferences object is created once and cached on the activity. The
                       // stored value for key videoId is read as a string, defaulting to "-1". For
                       // example, a first visit compares "-1" with the server's num such as "35",
                       // sees a mismatch and downloads.
                       this.parentHandler.activity.putDanMu = this.parentHandler.activity.getSharedPreferences(
                                "danmu_applition", Context.MODE_PRIVATE);

                   }

                    //从SharedPreferences上读取上次下载弹幕的数量       第二个参数为当前数量不存在情况下的默认值
                    String putDanMu_str=this.parentHandler.activity.putDanMu.getString(parentHandler.videoId+"","-1");
                    Log.d("putDanMu: "+putDanMu_str,"danmuCount: "+this.parentHandler.activity.danmuCount);

                    //判断当前弹幕文件数量是否和服务器一致，一致则不下载
                    if(putDanMu_str.equals(this.parentHandler.activity.danmuCount)) {
                        Log.d("danmuxiazai", "youle");
                        // On a matching count the dialog closes first; a missing or unprepared
                        // danmaku view returns here, before setValue(1).
                        this.parentHandler.activity.mLoadDialog.dismiss();
                        if (this.parentHandler.activity.mDanmakuView == null || !this.parentHandler.activity.mDanmakuView.isPrepared()) {
                            return;
                        }
                        // 设置播放地址
                        this.parentHandler.activity.mplayer.initialize(parentHandler.activity, this.parentHandler.activity.vq.getQ_high(),0L, this.parentHandler.activity.danmuJsonObject);
                        this.parentHandler.activity.mediaController.setVideoQuaility(this.parentHandler.activity.vq);
                        this.parentHandler.activity.mediaController.canTouch(true);
                        this.parentHandler.activity.is_qualith = false;
                        // Both are released before mParser is reassigned so the view is prepared
                        // afresh with the new parser below.
                        this.parentHandler.activity.mParser.release();
                        this.parentHandler.activity.mDanmakuView.release();
                        // updatefile was set by VideoInfoResponseHandler2 to this video's path
                        // before the list request; if that file is gone, a cache hit falls back to
                        // comments_null.
                        if(this.parentHandler.activity.updatefile.exists()){
                            Log.d("no danmu", "you danmu");
                            try {
                                this.parentHandler.activity.mParser =this.parentHandler.activity.createParser(new FileInputStream(Environment.getExternalStorageDirectory() + "/LordeTor/danmu/" + parentHandler.videoId+".xml"));
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            }
                            this.parentHandler.activity.mediaController.canTouch(true);
                            this.parentHandler.activity.mDanmakuView.prepare(this.parentHandler.activity.mParser);
                            this.parentHandler.activity.mDanmakuView.show();
                        }else{
                            Log.d("no danmu", "no danmu");
                            this.parentHandler.activity.mParser =this.parentHandler.activity.createParser( this.parentHandler.activity.getResources().openRawResource(R.raw.comments_null));
                            this.parentHandler.activity.mDanmakuView.prepare(this.parentHandler.activity.mParser);
                            this.parentHandler.activity.mDanmakuView.show();
                            this.parentHandler.activity.mediaController.canTouch(true);
                        }
                    }else{
                        // The download is asynchronous: DanmuFileResponseHandler later writes and
                        // loads the file, while setValue(1) below runs immediately without waiting
                        // for it.
                        Log.d("no danmu","xiazai danmu");
                        //创建弹幕文件下载对象
                        AsyncHttpClient client = new AsyncHttpClient();
                        //返回文件，onSuccess和onFailure方法改写

                        client.post(this.parentHandler.activity.Danmuurl,new DanmuFileResponseHandler(this));
                    }
                }
            } else{
                // The dialog is dismissed before the readiness check, so it closes even when the
                // method returns early.
                this.parentHandler.activity.mLoadDialog.dismiss();
                if (this.parentHandler.activity.mDanmakuView == null
                        || !this.parentHandler.activity.mDanmakuView.isPrepared()) {
                    return;
                }

                // 设置播放地址
                Log.d("danmutongguo", "yes");
                this.parentHandler.activity.mplayer.initialize(parentHandler.activity, this.parentHandler.activity.vq.getQ_high(),
                        0L,
                        this.parentHandler.activity.danmuJsonObject);
                this.parentHandler.activity.mediaController.setVideoQuaility(this.parentHandler.activity.vq);
                this.parentHandler.activity.mediaController.canTouch(true);
                this.parentHandler.activity.is_qualith = false;
                this.parentHandler.activity.mParser.release();
                this.parentHandler.activity.mDanmakuView.release();

                // updatefile is reset to the video's path here, although this branch loads
                // comments_null regardless of whether that file exists.
                this.parentHandler.activity.updatefile = new File(
                        Environment.getExternalStorageDirectory()
                                + "/LordeTor/danmu/"+ parentHandler.videoId+".xml");
                Log.d("no danmu", "no danmu");
                this.parentHandler.activity.mParser = this.parentHandler.activity.createParser( this.parentHandler.activity.getResources().openRawResource(R.raw.comments_null));
                this.parentHandler.activity.mediaController.canTouch(true);
                this.parentHandler.activity.mDanmakuView.prepare(this.parentHandler.activity.mParser);
                this.parentHandler.activity.mDanmakuView.show();

            }
            // Reached after every path that does not return early, including the one that only
            // started the file download.
            this.parentHandler.activity.setValue(1);
        } catch (JSONException e) {
            // A malformed reply deletes the file at updatefile when it is set, schedules message
            // 14 on mHandler after 1000 ms, and shows a connection-failure toast.
            if(parentHandler.activity.updatefile != null){
                parentHandler.activity.updatefile.delete();

            }
            e.printStackTrace();
            this.parentHandler.activity.mHandler.sendEmptyMessageDelayed(14, 1000);
            Common.showShortToast("连接服务器失败", parentHandler.activity);
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers,
                          byte[] responseBody, Throwable error) {
        // A transport failure is handled exactly like a parse error in onSuccess: delete
        // updatefile, message 14 after 1000 ms, toast.
        if(parentHandler.activity.updatefile != null){
            parentHandler.activity.updatefile.delete();

        }
        this.parentHandler.activity.mHandler.sendEmptyMessageDelayed(14, 1000);
        Common.showShortToast("连接服务器失败", parentHandler.activity);
    }

    /**
     * Set once in the constructor; through it come both the activity and the numeric videoId
     * parsed before this request.
     */
    final VideoInfoResponseHandler2 parentHandler;

    DanmuListResponseHandler(VideoInfoResponseHandler2 parentHandler) {
        this.parentHandler = parentHandler;
    }
}
