/*
 * Turns the text typed into the video activity into a danmaku once the keyboard has been hidden.
 * Style comes from shared preferences and the selected color. Type 7 builds a special danmaku and
 * opens the activity's special dialog; every other type builds a normal danmaku timed to the
 * danmaku view's clock. A normal danmaku is handled only while the danmaku view is prepared: it is
 * added to the screen, then posted to the comment server over Wi-Fi or mobile, or otherwise
 * appended to the shared offline list and saved to disk, up to five entries per video.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.WindowManager;

import com.lordetor.player.LxDownBean;
import com.lordetor.player.utils.Common;
import com.lordetor.player.utils.EmojiFilter;
import com.lordetor.player.video.VideoActivityLX;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

import master.flame.danmaku.danmaku.model.SpecialDanmaku;
import master.flame.danmaku.danmaku.parser.DanmakuFactory;

// Builds the typed danmaku, shows it and uploads it, or stores it for later sync when offline
final class SendDanmakuTask2 implements Runnable {
    /**
     * Package-visible so SendDanmakuResponseHandler2 can reach the activity through it.
     */
    SendButtonAltClickListener listener;
    SendDanmakuTask2(SendButtonAltClickListener listener) {
        this.listener = listener;
    }
    /**
     * Formats the position last stored through setPositionSeconds and setPositionMillis. Inside
     * run those values are refreshed before any call, so the text matches the current playback
     * point.
     */
    private String positionText() {
        return Common.timeText(VideoActivityLX.getPositionSeconds(listener.activity), VideoActivityLX.getPositionMillis(listener.activity));
    }
    @Override
    public final void run() {
        // Copies the current edit text into the activity's input text, which the checks and the
        // single-line text below read.
        VideoActivityLX.setInputText(listener.activity, VideoActivityLX.getInputEditText(listener.activity).getText().toString());
        // Input that is empty, or empty once emoji are filtered out, only shows a toast; nothing
        // is built or sent.
        if (EmojiFilter.filterEmoji(VideoActivityLX.getInputText(listener.activity)).equals("")) {
            Common.showShortToast("您还没有输入文字哦~", listener.activity);
        } else if (VideoActivityLX.getInputText(listener.activity).length() > 0)  {
            // Reads style from the private preferences file, with text size defaulting to 30.0F,
            // type to 1 and the color string to "16777215". That string, not the int color, goes
            // into the uploaded and stored content.
            VideoActivityLX.setDanmakuPreferences(listener.activity, listener.activity.getSharedPreferences("tanmubutton_applition", 0));
            listener.activity.danmakuTextSize = VideoActivityLX.getPreferences(listener.activity).getFloat("uTextSize", 30.0F);
            listener.activity.danmakuType = VideoActivityLX.getPreferences(listener.activity).getInt("uTanMuType", 1);
            listener.activity.danmakuColorString = VideoActivityLX.getPreferences(listener.activity).getString("uColor", "16777215");
            // The color drawn on screen is the selected int color, which can differ from the
            // preference string.
            listener.activity.danmakuTextColor = listener.activity.selectedColor;
            // Type 7 depends on DanmakuFactory returning a SpecialDanmaku; otherwise the cast
            // throws ClassCastException.
            if (listener.activity.danmakuType == 7) {
                Log.d("uR", listener.activity.danmakuType  + "");
                VideoActivityLX.setSpecialDanmaku(listener.activity, (SpecialDanmaku) DanmakuFactory.createDanmaku(7));
                // An empty uId leaves userId unset. A non-empty uId must be numeric, or
                // Integer.parseInt throws NumberFormatException out of run.
                if (!Common.uId.equals("")) {
                    VideoActivityLX.getSpecialDanmaku(listener.activity).userId = Integer.parseInt(Common.uId);
                }
                VideoActivityLX.getSpecialDanmaku(listener.activity).isLive = true;
                // Looks for the literal two characters "/n", not a newline. For "ab/ncd" the index
                // is 2, and the split gives lines {"ab", "cd"} in place of setting text.
                VideoActivityLX.setLineBreakIndex(listener.activity, VideoActivityLX.getInputEditText(listener.activity).getText().toString().indexOf("/n"));
                if (VideoActivityLX.getLineBreakIndex(listener.activity) == -1) {
                    VideoActivityLX.getSpecialDanmaku(listener.activity).text = VideoActivityLX.getInputText(listener.activity);
                    Log.d("no", "no line");
                } else {
                    String[] str = VideoActivityLX.getInputEditText(listener.activity).getText().toString().split("/n");
                    VideoActivityLX.getSpecialDanmaku(listener.activity).lines = str;
                    Log.d("yes", "is line");
                }
                VideoActivityLX.getSpecialDanmaku(listener.activity).padding = 10;
                VideoActivityLX.getSpecialDanmaku(listener.activity).priority = 1;
                // Places the danmaku at the danmaku view's current timeline time, not at the video
                // position.
                VideoActivityLX.getSpecialDanmaku(listener.activity).time = (listener.activity.mDanmakuView
                        .getCurrentTime() + 0L);
                // Scales the preference size by screen density minus 0.6. For size 30 and density
                // 2.0, the text size is 30 × 1.4 = 42.
                VideoActivityLX.getSpecialDanmaku(listener.activity).textSize = (listener.activity.danmakuTextSize * (listener.activity
                        .mParser.getDisplayer().getDensity() - 0.6F));
                VideoActivityLX.getSpecialDanmaku(listener.activity).textColor = listener.activity.danmakuTextColor;
                // Compared as signed ints, opaque black (0xFF000000) is the smallest opaque color.
                // So among opaque colors only black gets shadow -1, the value of Color.WHITE, and
                // every other opaque color gets a black shadow.
                VideoActivityLX.getSpecialDanmaku(listener.activity).textShadowColor = (listener.activity.danmakuTextColor <= Color.BLACK ? -1 : Color.BLACK);
                VideoActivityLX.getSpecialDanmaku(listener.activity).borderColor = Color.GREEN;
            } else {
                // Normal types get the same field setup as the special branch, applied to the
                // activity's regular danmaku.
                VideoActivityLX.setDanmaku(listener.activity, DanmakuFactory.createDanmaku(listener.activity.danmakuType));
                if (!Common.uId.equals("")) {
                    VideoActivityLX.getDanmaku(listener.activity).userId = Integer.parseInt(Common.uId);
                }
                VideoActivityLX.getDanmaku(listener.activity).isLive = true;
                VideoActivityLX.setLineBreakIndex(listener.activity, VideoActivityLX.getInputEditText(listener.activity).getText().toString().indexOf("/n"));
                if (VideoActivityLX.getLineBreakIndex(listener.activity) == -1) {
                    VideoActivityLX.getDanmaku(listener.activity).text = VideoActivityLX.getInputText(listener.activity);
                    Log.d("no", "no line");
                } else {
                    String[] str = VideoActivityLX.getInputEditText(listener.activity).getText().toString().split("/n");
                    VideoActivityLX.getDanmaku(listener.activity).lines = str;
                    Log.d("yes", "is line");
                }
                VideoActivityLX.getDanmaku(listener.activity).padding = 10;
                VideoActivityLX.getDanmaku(listener.activity).priority = 1;
                VideoActivityLX.getDanmaku(listener.activity).isOutside();
                VideoActivityLX.getDanmaku(listener.activity).time = (listener.activity.mDanmakuView
                        .getCurrentTime() + 0L);
                VideoActivityLX.getDanmaku(listener.activity).textSize = (listener.activity.danmakuTextSize * (listener.activity
                        .mParser.getDisplayer().getDensity() - 0.6F));
                VideoActivityLX.getDanmaku(listener.activity).textColor = listener.activity.danmakuTextColor;
                VideoActivityLX.getDanmaku(listener.activity).textShadowColor = (listener.activity.danmakuTextColor <= Color.BLACK ? -1 : Color.BLACK);
                VideoActivityLX.getDanmaku(listener.activity).borderColor = Color.GREEN;
            }
            // The special type ends here. It records the screen size in static fields for the
            // special dialog and neither adds nor uploads the danmaku in this method.
            if (listener.activity.danmakuType == 7) {
                WindowManager wm = (WindowManager) listener.activity.getSystemService(Context.WINDOW_SERVICE);
                VideoActivityLX.special_width = wm.getDefaultDisplay().getWidth();
                VideoActivityLX.special_height = wm.getDefaultDisplay().getHeight();
                listener.activity.showDialogSpiacl();

            } else {
                // Splits the video position in milliseconds; for example, 83456 becomes 83 seconds
                // and 456 milliseconds. positionText and the time parameter use these values.
                VideoActivityLX.setPositionSeconds(listener.activity, (int) VideoActivityLX.getVideoView(listener.activity).getCurrentPosition() / 1000);
                VideoActivityLX.setPositionMillis(listener.activity, (int) VideoActivityLX.getVideoView(listener.activity).getCurrentPosition() % 1000);
                Log.d("ccccccc", Common.AddTanMuValue(positionText(), listener.activity.danmakuType, (int) listener.activity.danmakuTextSize, listener.activity.danmakuColorString, VideoActivityLX.getInputText(listener.activity), Common.uId));
                // If the danmaku view is missing or not prepared, nothing is shown, sent or
                // stored, and the dialog and playback steps below are skipped too.
                if ((listener.activity.mDanmakuView != null) && listener.activity.mDanmakuView.isPrepared()) {
                    listener.activity.mDanmakuView.addDanmaku(VideoActivityLX.getDanmaku(listener.activity));
                    AsyncHttpClient client = new AsyncHttpClient();
                    RequestParams params = new RequestParams();
                    // The uploaded content uses emoji-filtered text, while the offline entries
                    // below keep the raw input.
                    params.put("content", Common.AddTanMuValue(
                            positionText(), listener.activity.danmakuType, (int) listener.activity.danmakuTextSize, listener.activity.danmakuColorString,
                            EmojiFilter.filterEmoji(VideoActivityLX.getInputText(listener.activity)), Common.uId));
                    params.put("uId", Common.uId);
                    params.put("vId", Common.vid);
                    params.put("appAuth", Common.authMd5);
                    // Sends whole seconds only; the content string is built with positionText,
                    // which also takes the milliseconds.
                    params.put("time", VideoActivityLX.getPositionSeconds(listener.activity));
                    if (VideoActivityLX.getLineBreakIndex(listener.activity) == -1) {
                        // isShow is 1 for single-line text and 0 when the input contained "/n".
                        // The offline entries follow the same rule.
                        params.put("isShow", 1);
                    } else {
                        params.put("isShow", 0);
                    }
                    Log.d("VideoPlayer", String.valueOf(VideoActivityLX.getPositionSeconds(listener.activity)));
                    Log.d("  y z", VideoActivityLX.getDanmaku(listener.activity).rotationY + ":" + VideoActivityLX.getDanmaku(listener.activity).rotationZ);
                    // A connected network that is neither Wi-Fi nor mobile falls into the offline
                    // path, just as having no connection does.
                    if (Common.isNetworkConnected(listener.activity)) {
                        if ((Common.isWifiConnected(listener.activity))
                                || (Common.isMobileConnected(listener.activity))) {
                            // The post is asynchronous: SendDanmakuResponseHandler2 receives the
                            // reply, and the code below runs without waiting for it.
                            client.post(listener.activity, "https://comments.example/interface/inf_add_comment.php", params, new SendDanmakuResponseHandler2(this));
                        } else {
                            // The offline list is shared through Common and checked before adding.
                            // A list of size 0 to 4 accepts one more entry, and a list of 5 is
                            // refused with a toast.
                            if (Common.lx_String.size() <= 4) {
                                LxDownBean lxDownBean = new LxDownBean();
                                lxDownBean.setDanmu(Common.AddTanMuValue(
                                        positionText(), listener.activity.danmakuType, (int) listener.activity.danmakuTextSize, listener.activity.danmakuColorString,
                                        VideoActivityLX.getInputText(listener.activity), Common.uId));
                                if (VideoActivityLX.getLineBreakIndex(listener.activity) == -1) {
                                    lxDownBean.setIsShow(1);
                                } else {
                                    lxDownBean.setIsShow(0);
                                }
                                lxDownBean.setTimes(
                                        positionText());
                                // The whole list is serialized again to the offline directory path
                                // plus vid and ".txt", overwriting the file. A successful write
                                // therefore leaves the file holding every entry in the list.
                                Common.lx_String.add(lxDownBean);
                                String path = VideoActivityLX.getOfflineDanmakuDir(listener.activity) + Common.vid + ".txt";
                                try {
                                    BufferedOutputStream fileOutputStream = new BufferedOutputStream(new FileOutputStream(path));
                                    ObjectOutputStream objectOutputStream = new ObjectOutputStream(fileOutputStream);
                                    objectOutputStream.writeObject(Common.lx_String);
                                    objectOutputStream.flush();
                                    objectOutputStream.close();
                                    Common.showShortToast("已添加一条离线弹幕", listener.activity);
                                } catch (IOException e) {
                                    // Removing the entry on failure keeps an unsaved entry out of
                                    // the in-memory list and stops it counting against the limit.
                                    Common.lx_String.remove(lxDownBean);
                                    Common.showShortToast("离线弹幕保存失败", listener.activity);
                                }
                                Log.d("lixian size", Common.lx_String.size() + "");
                            } else {
                                Log.d("lixian size", Common.lx_String.size() + "");
                                Common.showShortToast("一部影片最多添加五条离线弹幕，请联网同步后再使用", listener.activity);
                            }
                        }
                    } else if (Common.lx_String.size() <= 4) {
                        // The same offline save as the branch above, for when no network is
                        // connected.
                        LxDownBean lxDownBean = new LxDownBean();
                        lxDownBean.setDanmu(Common.AddTanMuValue(positionText(),
                                listener.activity.danmakuType, (int) listener.activity.danmakuTextSize, listener.activity.danmakuColorString, VideoActivityLX.getInputText(listener.activity), Common.uId));
                        if (VideoActivityLX.getLineBreakIndex(listener.activity) == -1) {
                            lxDownBean.setIsShow(1);
                        } else {
                            lxDownBean.setIsShow(0);
                        }
                        lxDownBean.setTimes(positionText());
                        Common.lx_String.add(lxDownBean);
                        String path = VideoActivityLX.getOfflineDanmakuDir(listener.activity) + Common.vid + ".txt";
                        try {
                            BufferedOutputStream fileOutputStream = new BufferedOutputStream(new FileOutputStream(path));
                            ObjectOutputStream objectOutputStream = new ObjectOutputStream(fileOutputStream);
                            objectOutputStream.writeObject(Common.lx_String);
                            objectOutputStream.flush();
                            objectOutputStream.close();
                            Common.showShortToast("已添加一条离线弹幕", listener.activity);
                        } catch (IOException e) {
                            Common.lx_String.remove(lxDownBean);
                            Common.showShortToast("离线弹幕保存失败", listener.activity);
                        }
                        Log.d("lixian size", String.valueOf(Common.lx_String.size()));
                    } else {
                        Log.d("lixian size", String.valueOf(Common.lx_String.size()));
                        Common.showShortToast("一部影片最多添加五条离线弹幕，请联网同步后再使用", listener.activity);
                    }
                    // Runs after the upload or offline save, whether or not the save succeeded.
                    if ((VideoActivityLX.getDanmakuDialog(listener.activity) != null)
                            && VideoActivityLX.getDanmakuDialog(listener.activity).isShowing()) {
                        VideoActivityLX.getDanmakuDialog(listener.activity).dismiss();
                    }
                    // Playback restarts only if the video is stopped and the user has not paused
                    // it through the controller. The enclosing check has already found
                    // mDanmakuView non-null and prepared.
                    if (!VideoActivityLX.getVideoView(listener.activity).isPlaying() &&
                            !VideoActivityLX.getMediaController(listener.activity).isPause) {
                        VideoActivityLX.getVideoView(listener.activity).start();
                        if ((listener.activity.mDanmakuView != null) && listener.activity.mDanmakuView.isPrepared()) {
                        }
                        listener.activity.mDanmakuView.resume();
                    }
                }
            }
        }
    }
}
