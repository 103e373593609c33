/*
 * Handles the server's reply to a posted danmaku comment and gets playback moving again. On
 * success the body is stored on the activity's shared responseText field, unicode-decoded, logged
 * and parsed. Only a Code of "1000" dismisses the loading dialog and restarts the player. On
 * failure the same dismiss-and-restart runs without checking the reply at all. In both paths the
 * player starts only if it is not playing and the controller's isPause flag is false, so a pause
 * the user made is kept.
 */
package unnamed;

import android.util.Log;

import com.lordetor.player.utils.Common;
import com.lordetor.player.video.VideoActivity;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

final class CommentPostHandler extends AsyncHttpResponseHandler {
         /**
          * Reaches the activity through the listener's package-private activity field; set once in
          * the constructor.
          */
         private DanmakuSendClickListener clickListener;

         CommentPostHandler(DanmakuSendClickListener listener) {
            this.clickListener = listener;
         }

         @Override
         public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

            clickListener.activity.responseText = new String(responseBody);
            clickListener.activity.responseText = Common
                  .decodeUnicode(clickListener.activity.responseText);
            Log.d("content_danmu", clickListener.activity.responseText);
            JSONObject danMu;
            try {
               danMu = new JSONObject(clickListener.activity.responseText);
               // getString throws JSONException when Code is missing, which lands in the catch
               // below and leaves the loading dialog showing; any code other than "1000" also
               // leaves it showing.
               String returnCode = danMu.getString("Code");
               if (returnCode.equals("1000")) {
                  if ((VideoActivity.getLoadingDialog(clickListener.activity) != null)
                        && (VideoActivity.getLoadingDialog(clickListener.activity)
                              .isShowing()))
                     VideoActivity.getLoadingDialog(clickListener.activity).dismiss();
                  if (VideoActivity.getPlayer(clickListener.activity).isPlaying() == false) {
                     if (VideoActivity.getController(clickListener.activity).isPause == false)
                     {
                        VideoActivity.getPlayer(clickListener.activity).start();
                        // The danmaku view is resumed whenever it exists, whether or not it
                        // reports being prepared.
                        if (clickListener.activity.mDanmakuView != null
                              && clickListener.activity.mDanmakuView
                                    .isPrepared()) {
                           clickListener.activity.mDanmakuView.resume();
                        } else if (clickListener.activity.mDanmakuView != null)
                           clickListener.activity.mDanmakuView.resume();
                     }
                  }
               }
            } catch (JSONException e) {
               e.printStackTrace();
            }

         }

         @Override
         public final void onFailure(int statusCode, Header[] headers, byte[] responseBody,
               Throwable error) {
            if ((VideoActivity.getLoadingDialog(clickListener.activity) != null)
                  && (VideoActivity.getLoadingDialog(clickListener.activity).isShowing()))
               VideoActivity.getLoadingDialog(clickListener.activity).dismiss();

            if (VideoActivity.getPlayer(clickListener.activity).isPlaying() == false) {
               if (VideoActivity.getController(clickListener.activity).isPause == false) {
                  VideoActivity.getPlayer(clickListener.activity).start();
                  if (clickListener.activity.mDanmakuView != null) {
                     clickListener.activity.mDanmakuView.isPrepared();
                     clickListener.activity.mDanmakuView.resume();
                  }
               }
            }
         }

      }
