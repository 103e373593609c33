/*
 * Sends the danmaku typed in the input dialog when its send button is clicked. The text is stored
 * on the host VideoActivity and refused with a toast if nothing remains after emoji filtering.
 * Otherwise it becomes a right-to-left scrolling danmaku, timed by the danmaku view's clock and
 * the player's position. Only when the danmaku view is prepared is the item shown and then handled
 * in one of two ways. With an active Wi-Fi or mobile link it is posted to the comment service,
 * whose reply goes to DanmakuSendResponseHandler. Otherwise it is appended to the per-video
 * offline list, which is serialized to disk. After that the dialog closes, playback may resume and
 * the input is cleared.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

import com.lordetor.player.LxDownBean;
import com.lordetor.player.utils.Common;
import com.lordetor.player.utils.EmojiFilter;
import com.lordetor.player.video.VideoActivity;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

import master.flame.danmaku.danmaku.parser.DanmakuFactory;

/**
 * 输入完成后发送弹幕的响应器
 */
public final class DanmakuSendListener implements View.OnClickListener {

    /**
     * 与本类绑定的对话框
     */
    private final Dialog dialog;

    /**
     * 本类的宿主窗体
     */
	VideoActivity activity;

    /**
     * 本类的唯一构造方法
     *
     * @param activity 本类的宿主窗体
     * @param dialog   绑定的对话框
     */
    public DanmakuSendListener(VideoActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * @param v 点击的组件
     */
    @Override
    public final void onClick(View v) {

        // The text is read once into the host and read back from there by every later step. The
        // displayed danmaku and the offline record use this raw text, while the uploaded content
        // uses the emoji-filtered form.
        VideoActivity.setInputText(activity, VideoActivity.getInputEditText(activity).getText().toString());
        // Input that filters down to an empty string, including empty input, is refused; the field
        // and the dialog stay as they are.
        if (EmojiFilter.filterEmoji(VideoActivity.getInputText(activity)).equals("")) {
            Common.showShortToast("您还没有输入文字哦~", activity);
        } else {
            VideoActivity.setDanmaku(activity, DanmakuFactory.createDanmaku(master.flame.danmaku.danmaku.model.BaseDanmaku.TYPE_SCROLL_RL));
            // The index of the two-character marker "/n" decides both how the danmaku is built and
            // the isShow flag sent or saved later. At -1 the danmaku gets a single text and isShow
            // is 1. Otherwise the text is split on the marker, so "a/nb" gives the lines {"a",
            // "b"}, and isShow is 0.
            VideoActivity.setLineIndex(activity, VideoActivity.getInputText(activity).indexOf("/n"));
            if (VideoActivity.getLineIndex(activity) == -1) {
                VideoActivity.getDanmaku(activity).text = VideoActivity.getInputText(activity);
                Log.d("no", "no line");
            } else {
                String[] lines = VideoActivity.getInputText(activity).split("/n");
                VideoActivity.getDanmaku(activity).lines = lines;
                Log.d("yes", "is line");
            }
            VideoActivity.getDanmaku(activity).padding = 10;
            VideoActivity.getDanmaku(activity).priority = 1; // 一定会显示, 一般用于本机发送的弹幕
            VideoActivity.getDanmaku(activity).isLive = true;
            // The display time comes from the danmaku view's own clock, while the stored and
            // uploaded times come from the player position read below.
            VideoActivity.getDanmaku(activity).time = activity.mDanmakuView.getCurrentTime() + 0;
            // The text size scales with display density: at density 2.0 it is 25 × 1.4 = 35, and
            // at 1.0 it is 25 × 0.4 = 10.
            VideoActivity.getDanmaku(activity).textSize = (float) (25 * (activity.mParser.getDisplayer().getDensity() - 0.6f));
            VideoActivity.getDanmaku(activity).textColor = Color.WHITE;
            // These host fields, not the danmaku object, feed the content string built for upload
            // and offline storage, so the sent size is 30 whatever size is shown locally.
            activity.danmakuColorValue = "16777215";
            activity.danmakuType = 1;
            activity.danmakuTextSize = (float) 30.00;

            // The shadow contrasts with the host's danmakuColor: a colour int not above
            // Color.BLACK gets a white shadow, and any larger value gets a black one.
            VideoActivity.getDanmaku(activity).textShadowColor = activity.danmakuColor <= Color.BLACK ? Color.WHITE : Color.BLACK;
            VideoActivity.getDanmaku(activity).borderColor = Color.GREEN;
            // The player position in milliseconds is split into whole seconds and a remainder:
            // 83456 ms gives 83 seconds and 456 ms.
            VideoActivity.setVideoSeconds(activity, (int) VideoActivity.getPlayer(activity).getCurrentPosition() / 1000);
            VideoActivity.setVideoMillis(activity, (int) VideoActivity.getPlayer(activity).getCurrentPosition() % 1000);
            // The log builds its time by joining seconds and millis with a dot, while the upload
            // and the offline record pass the same two numbers through Common.timeText.
            Log.d(
                    "ccccccc",
                    Common.AddTanMuValue(VideoActivity.getVideoSeconds(activity) + "."
                                    + VideoActivity.getVideoMillis(activity), activity.danmakuType,
                            (int) activity.danmakuTextSize, activity.danmakuColorValue,
                            VideoActivity.getInputText(activity),
                            Common.uId));

            // Nothing is shown, sent or saved, and the dialog keeps its text, unless the danmaku
            // view exists and is prepared.
            if (activity.mDanmakuView != null && activity.mDanmakuView.isPrepared()) {
                // 把这条弹幕显示在屏幕上
                activity.mDanmakuView.addDanmaku(VideoActivity.getDanmaku(activity));
                AsyncHttpClient client = new AsyncHttpClient();
                RequestParams params = new RequestParams();

                // The upload content embeds seconds and milliseconds through timeText and uses the
                // emoji-filtered text, while the separate "time" parameter carries only whole
                // seconds.
                params.put("content", Common.AddTanMuValue(Common.timeText(VideoActivity.getVideoSeconds(activity), VideoActivity.getVideoMillis(activity)), activity.danmakuType,
                        (int) activity.danmakuTextSize, activity.danmakuColorValue,
                        EmojiFilter.filterEmoji(VideoActivity
                                .getInputText(activity)), Common.uId));
                params.put("uId", Common.uId);
                params.put("vId", Common.vid);
                params.put("appAuth", Common.authMd5);
                params.put("time", VideoActivity.getVideoSeconds(activity));
                if (VideoActivity.getLineIndex(activity) == -1) {
                    params.put("isShow", 1);
                } else {
                    params.put("isShow", 0);
                }

                Log.d("VideoPlayer", VideoActivity.getVideoSeconds(activity) + "");
                Log.d("  y z", VideoActivity.getDanmaku(activity).rotationY + ":" + VideoActivity.getDanmaku(activity).rotationZ);
                //联网发送，离线记录
                /**
                 * 判断网络是否连接
                 */
                if (Common.isNetworkConnected(activity)) {
                    //判断wifi或3G开关是否打开，都没打开的话记录本地离线弹幕
                    if (Common.isWifiConnected(activity) || Common.isMobileConnected(activity)) {
                        // The post goes out only when the network is connected and either Wi-Fi or
                        // mobile data is active. The reply handler shows no toast on success or
                        // failure, so the user sees no outcome from this path.
                        client.post(activity,
                                "https://api.example/interface/inf_add_comment.php", params, new DanmakuSendResponseHandler(this));
                    } else {
                        //记录离线文件
                        if (Common.lx_String.size() <= 4) {
                            LxDownBean bean = new LxDownBean();
                            // The offline record stores the raw input rather than the filtered
                            // upload text, along with the isShow flag and the timeText string as
                            // its time.
                            bean.setDanmu(Common.AddTanMuValue(Common.timeText(VideoActivity.getVideoSeconds(activity), VideoActivity.getVideoMillis(activity)),
                                    activity.danmakuType, (int) activity.danmakuTextSize, activity.danmakuColorValue, VideoActivity.getInputText(activity), Common.uId));
                            if (VideoActivity.getLineIndex(activity) == -1) {
                                bean.setIsShow(1);
                            } else {
                                bean.setIsShow(0);
                            }
                            bean.setTimes(Common.timeText(VideoActivity.getVideoSeconds(activity), VideoActivity.getVideoMillis(activity)));
                            Common.lx_String.add(bean);
                            // The whole list is rewritten with Java serialization on each add,
                            // replacing the file, so the ".txt" name does not mean plain text. On a
                            // write error the entry is removed again and the input is kept.
                            String path = VideoActivity.getDanmakuSavePath(activity) + Common.vid + ".txt";
                            BufferedOutputStream bos = null;
                            ObjectOutputStream oos = null;
                            try {
                                bos = new BufferedOutputStream(new FileOutputStream(path));
                                oos = new ObjectOutputStream(bos);
                                oos.writeObject(Common.lx_String);
                                oos.flush();
                                oos.close();
                            } catch (IOException e) {
                                Common.lx_String.remove(bean);
                                Log.e("lixian", "save failed", e);
                                Common.showShortToast("离线弹幕保存失败", activity);
                                return;
                            }

                            Log.d("lixian size", Common.lx_String.size() + "");
                            Common.showShortToast("已添加一条离线弹幕", activity);
                        } else {

                            Log.d("lixian size", Common.lx_String.size() + "");
                            Common.showShortToast("一部影片最多添加五条离线弹幕，请联网同步后再使用", activity);
                        }

                    }
                } else {
                    //未联网时记录离线弹幕数据，最多五条
                    if (Common.lx_String.size() <= 4) {
                        LxDownBean bean = new LxDownBean();
                        bean.setDanmu(Common.AddTanMuValue(Common.timeText(VideoActivity.getVideoSeconds(activity), VideoActivity.getVideoMillis(activity)),
                                activity.danmakuType, (int) activity.danmakuTextSize, activity.danmakuColorValue, VideoActivity.getInputText(activity), Common.uId));
                        if (VideoActivity.getLineIndex(activity) == -1) {
                            bean.setIsShow(1);
                        } else {
                            bean.setIsShow(0);
                        }
                        bean.setTimes(Common.timeText(VideoActivity.getVideoSeconds(activity), VideoActivity.getVideoMillis(activity)));
                        Common.lx_String.add(bean);
                        // The file name is the video id plus ".txt" under the host's save path, so
                        // each video keeps its own offline list. The early return on a failed
                        // write leaves the dialog open and does not resume playback.
                        String path = VideoActivity.getDanmakuSavePath(activity) + Common.vid + ".txt";
                        BufferedOutputStream bos = null;
                        ObjectOutputStream oos = null;
                        try {
                            bos = new BufferedOutputStream(new FileOutputStream(path));
                            oos = new ObjectOutputStream(bos);
                            oos.writeObject(Common.lx_String);
                            oos.flush();
                            oos.close();
                        } catch (IOException e) {
                            Common.lx_String.remove(bean);
                            Log.e("lixian", "save failed", e);
                            Common.showShortToast("离线弹幕保存失败", activity);
                            return;
                        }
                        Log.d("lixian size", Common.lx_String.size() + "");
                        Common.showShortToast("已添加一条离线弹幕", activity);
                    } else {
                        Log.d("lixian size", Common.lx_String.size() + "");
                        Common.showShortToast("一部影片最多添加五条离线弹幕，请联网同步后再使用", activity);
                    }
                }

                // This point is reached after an upload, a saved offline entry or a limit toast;
                // only a failed save returns before it.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }

                // Playback restarts only if the player is stopped and the controller's isPause
                // flag is false, so a pause the user made is kept; the danmaku view is resumed
                // together with the player.
                if (VideoActivity.getPlayer(activity).isPlaying() == false
                        && VideoActivity.getController(activity).isPause == false) {
                    VideoActivity.getPlayer(activity).start();
                    if (activity.mDanmakuView != null) {
                        if (activity.mDanmakuView.isPrepared()) {
                        }

                    }
                    activity.mDanmakuView.resume();
                }
                // Clearing the field last means a refused send or a failed save keeps the typed
                // text for another try.
                VideoActivity.getInputEditText(activity).setText("");
            }
        }
    }

}
