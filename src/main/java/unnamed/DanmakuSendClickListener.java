/*
 * Turns a drawn gesture into a special danmaku, shows it and posts it to the server. A click
 * dismisses the input dialog; everything else runs only when the activity's danmaku view exists
 * and is prepared, otherwise nothing is shown or sent. The gesture's start (Common.deltaX,
 * Common.deltaY) and end (Common.endX, Common.endY) give the danmaku's points and signed deltas.
 * Fade and move timings are then set and the danmaku is added to the view. The points, playback
 * time and input text form one content string, which is posted with the user, video and auth
 * values; CommentPostHandler handles the reply.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.lordetor.player.utils.Common;
import com.lordetor.player.video.VideoActivity;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import master.flame.danmaku.danmaku.model.Duration;

      public final class DanmakuSendClickListener implements android.view.View.OnClickListener {
         /**
          * Package-private so CommentPostHandler can reach the activity's dialog, player and
          * danmaku view through this listener.
          */
         VideoActivity activity;

         public DanmakuSendClickListener(VideoActivity activity) {
            this.activity = activity;
         }

         @Override
         public void onClick(View v) {
            VideoActivity.getInputDialog(activity).dismiss();
            if ((this.activity.mDanmakuView != null)
                  && (this.activity.mDanmakuView.isPrepared()))
            {
               // Each of the four direction branches sets the danmaku deltas to end minus start,
               // taking the size from the absolute offsets and the sign from the direction.
               // Example: start (100, 50) and end (300, 200) take this branch; the offsets become
               // 200 and 150, so deltaX is 200 and deltaY is 150. With start and end swapped, the
               // next branch gives -200 and -150.
               if ((Common.deltaY < Common.endY) && (Common.deltaX < Common.endX)) {
                  
                  VideoActivity.getSpecialDanmaku(activity).beginX = Common.deltaX;
                  VideoActivity.getSpecialDanmaku(activity).beginY = Common.deltaY;
                  VideoActivity.getSpecialDanmaku(activity).endX = Common.endX;
                  VideoActivity.getSpecialDanmaku(activity).endY = Common.endY;
                  // Offsets are stored on the activity as start minus end and made non-negative by
                  // the two checks below; each branch applies the sign afterwards.
                  VideoActivity.setOffsetX(activity, Common.deltaX - Common.endX);
                  VideoActivity.setOffsetY(activity, Common.deltaY - Common.endY);
                  if (VideoActivity.getOffsetX(activity) < 0)
                     VideoActivity.setOffsetX(activity, -VideoActivity.getOffsetX(activity));
                  if ((VideoActivity.getOffsetY(activity) < 0))
                     VideoActivity.setOffsetY(activity, -VideoActivity.getOffsetY(activity));
                  VideoActivity.getSpecialDanmaku(activity).deltaX = VideoActivity.getOffsetX(activity);
                  VideoActivity.getSpecialDanmaku(activity).deltaY = VideoActivity.getOffsetY(activity);
                  Log.d("shoushi", "zuogao zuo");
               }else if ((Common.deltaY > Common.endY) && (Common.deltaX > Common.endX)) {
                  VideoActivity.getSpecialDanmaku(activity).beginX = Common.deltaX;
                  VideoActivity.getSpecialDanmaku(activity).beginY = Common.deltaY;
                  VideoActivity.getSpecialDanmaku(activity).endX = Common.endX;
                  VideoActivity.getSpecialDanmaku(activity).endY = Common.endY;
                  VideoActivity.setOffsetX(activity, Common.deltaX - Common.endX);
                  VideoActivity.setOffsetY(activity, Common.deltaY - Common.endY);
                  if (VideoActivity.getOffsetX(activity) < 0)
                     VideoActivity.setOffsetX(activity, -VideoActivity.getOffsetX(activity));
                  if ((VideoActivity.getOffsetY(activity) < 0))
                     VideoActivity.setOffsetY(activity, -VideoActivity.getOffsetY(activity));
                  VideoActivity.getSpecialDanmaku(activity).deltaX = -VideoActivity.getOffsetX(activity);
                  VideoActivity.getSpecialDanmaku(activity).deltaY = -VideoActivity.getOffsetY(activity);
                  Log.d("shoushi", "zuogao you");
               }else if ((Common.deltaY > Common.endY) && (Common.deltaX < Common.endX)) {
                  VideoActivity.getSpecialDanmaku(activity).beginX = Common.deltaX;
                  VideoActivity.getSpecialDanmaku(activity).beginY = Common.deltaY;
                  VideoActivity.getSpecialDanmaku(activity).endX = Common.endX;
                  VideoActivity.getSpecialDanmaku(activity).endY = Common.endY;
                  VideoActivity.setOffsetX(activity, Common.deltaX - Common.endX);
                  VideoActivity.setOffsetY(activity, Common.deltaY - Common.endY);
                  if ((VideoActivity.getOffsetX(activity) < 0))
                     VideoActivity.setOffsetX(activity, -VideoActivity.getOffsetX(activity));
                  if ((VideoActivity.getOffsetY(activity) < 0))
                     VideoActivity.setOffsetY(activity, -VideoActivity.getOffsetY(activity));
                  VideoActivity.getSpecialDanmaku(activity).deltaX = VideoActivity.getOffsetX(activity);
                  VideoActivity.getSpecialDanmaku(activity).deltaY = -VideoActivity.getOffsetY(activity);
                  Log.d("shoushi", "yougao ZUO");
               }else if ((Common.deltaY < Common.endY) && (Common.deltaX > Common.endX)) {
                  VideoActivity.getSpecialDanmaku(activity).beginX = Common.deltaX;
                  VideoActivity.getSpecialDanmaku(activity).beginY = Common.deltaY;
                  VideoActivity.getSpecialDanmaku(activity).endX = Common.endX;
                  VideoActivity.getSpecialDanmaku(activity).endY = Common.endY;
                  VideoActivity.setOffsetX(activity, Common.deltaX - Common.endX);
                  VideoActivity.setOffsetY(activity, Common.deltaY - Common.endY);
                  if ((VideoActivity.getOffsetX(activity) < 0))
                     VideoActivity.setOffsetX(activity, -VideoActivity.getOffsetX(activity));
                  if ((VideoActivity.getOffsetY(activity) < 0))
                     VideoActivity.setOffsetY(activity, -VideoActivity.getOffsetY(activity));
                  VideoActivity.getSpecialDanmaku(activity).deltaX = -VideoActivity.getOffsetX(activity);
                  VideoActivity.getSpecialDanmaku(activity).deltaY = VideoActivity.getOffsetY(activity);
                  Log.d("shoushi", "yougao YOU");
               } else {
                  // Reached when the points share an x or a y. Both deltas are then end
                  // minus start, as in the branches above.
                  VideoActivity.getSpecialDanmaku(activity).beginX = Common.deltaX;
                  VideoActivity.getSpecialDanmaku(activity).beginY = Common.deltaY;
                  VideoActivity.getSpecialDanmaku(activity).endX = Common.endX;
                  VideoActivity.getSpecialDanmaku(activity).endY = Common.endY;
                  VideoActivity.setOffsetX(activity, Common.deltaX - Common.endX);
                  VideoActivity.setOffsetY(activity, Common.deltaY - Common.endY);
                  if ((VideoActivity.getOffsetX(activity) < 0))
                     VideoActivity.setOffsetX(activity, -VideoActivity.getOffsetX(activity));
                  if ((VideoActivity.getOffsetY(activity) < 0))
                     VideoActivity.setOffsetY(activity, -VideoActivity.getOffsetY(activity));
                  VideoActivity.getSpecialDanmaku(activity).deltaX = (Common.endX < Common.deltaX)
                        ? -VideoActivity.getOffsetX(activity) : VideoActivity.getOffsetX(activity);
                  VideoActivity.getSpecialDanmaku(activity).deltaY = (Common.endY < Common.deltaY)
                        ? -VideoActivity.getOffsetY(activity) : VideoActivity.getOffsetY(activity);
                  Log.d("shoushi", "qita");
               }

               // The fade runs over 5000 ms, the same as the 5000 ms Duration set below, while the
               // movement between the begin and end points takes 2000 ms.
               VideoActivity.getSpecialDanmaku(activity).beginAlpha = 1;
               VideoActivity.getSpecialDanmaku(activity).endAlpha = -1;
               VideoActivity.getSpecialDanmaku(activity).alphaDuration = 5000;
               VideoActivity.getSpecialDanmaku(activity).translationDuration = 2000;

               Duration duration = new Duration(5000);
               VideoActivity.getSpecialDanmaku(activity).setDuration(duration);
               VideoActivity.getSpecialDanmaku(activity).isTimeOut();
               // The danmaku is shown locally before the request is made, so it appears even if
               // the post later fails.
               this.activity.mDanmakuView.addDanmaku(VideoActivity.getSpecialDanmaku(activity));

               // Coordinates sent to the server go through Common.px2dip with the activity, while
               // the danmaku on screen keeps the raw values.
               int startX = Common.px2dip(activity, Common.deltaX);
               int startY = Common.px2dip(activity, Common.deltaY);
               int endX = Common.px2dip(activity, Common.endX);
               int endY = Common.px2dip(activity, Common.endY);
               // The playback position is split into whole seconds and the remaining milliseconds;
               // a position of 83456 gives 83 and 456. Both parts feed Common.timeText for the
               // content string, while the time parameter below carries only the seconds.
               VideoActivity.setSeconds(activity, (int) VideoActivity.getPlayer(activity)
                     .getCurrentPosition() / 1000);
               VideoActivity.setMillis(activity, (int) VideoActivity.getPlayer(activity)
                     .getCurrentPosition() % 1000);
               // The content string combines the formatted time, the activity's text size cast to
               // int, its color code, the input text, Common.uId and the four converted
               // coordinates.
               String str = Common.AddTanMuValueTeSshu(Common.timeText(VideoActivity.getSeconds(activity), VideoActivity.getMillis(activity)), (int) activity.textSize,
                     activity.colorCode, VideoActivity.getInputContent(activity), Common.uId,
                     startX, startY, endX, endY);
               Log.d("ccccc specialdanmu", str);
               AsyncHttpClient client = new AsyncHttpClient();
               RequestParams params = new RequestParams();
               params.put("content", str);
               params.put("uId", Common.uId);
               params.put("vId", Common.vid);
               params.put("appAuth", Common.authMd5);
               params.put("time", VideoActivity.getSeconds(activity));
               // isShow is sent as 0 for every special danmaku posted here.
               params.put("isShow", 0);
               Log.d("VideoPlayer", VideoActivity.getSeconds(activity) + "");
               Log.d("  y z", VideoActivity.getSpecialDanmaku(activity).rotationY + ":"
                     + VideoActivity.getSpecialDanmaku(activity).rotationZ);

               // The post runs asynchronously with the activity as context. Its reply goes to a
               // new CommentPostHandler holding this listener, which dismisses the loading dialog
               // and restarts playback unless the controller is paused.
               client.post(activity,
                     "https://inf.video.example/interface/inf_add_comment.php",
                     params, new CommentPostHandler(this));
            }

         }
      }
