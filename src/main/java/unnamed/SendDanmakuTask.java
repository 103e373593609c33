/*
 * Builds a danmaku from the activity's input. For every type but 7, it adds the danmaku to the
 * danmaku view if that view is prepared, then uploads it or, with no usable network, stores it as
 * an offline entry. Logged-in users get size, type and colour code from preferences; logged-out
 * users always get type 1 with fixed defaults that are also written back to the activity. Type 7
 * builds a SpecialDanmaku and hands off to the activity's special dialog instead of sending.
 * Offline entries go into the shared Common.lx_String list, capped at five, which is serialized
 * whole to a per-video file after each addition.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.WindowManager;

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

import master.flame.danmaku.danmaku.model.SpecialDanmaku;
import master.flame.danmaku.danmaku.parser.DanmakuFactory;

final class SendDanmakuTask implements Runnable {
	/**
	 * Only its activity field is used; every read and write in run goes through that activity.
	 */
	ToggleKeyboardClickListener state;
	
	SendDanmakuTask(ToggleKeyboardClickListener s) {
		state = s;
	}
	
	@Override
	public final void run() {
		// content
		VideoActivity.setInputContent(state.activity, VideoActivity.getDanmakuInput(state.activity).getText().toString());
	    
	    // disallow empty input
	    if (EmojiFilter.filterEmoji(VideoActivity.getInputContent(state.activity)).equals("")) {
	    	// Input that is empty after EmojiFilter.filterEmoji, such as an empty field, only gets
	    	// a toast and no danmaku is built.
	    	Common.showShortToast("您还没有输入文字哦~", state.activity);
	    }
	    // allow
	    else if (VideoActivity.getInputContent(state.activity).length() > 0) {
			// login
			if (Common.isLogin) {
				// Preferences are reloaded on every logged-in send into the same DanmuPrefs slot
				// that DanmakuFetchResponseHandler reads, so that slot then refers to this file.
				VideoActivity.setDanmuPrefs(state.activity, state.activity.getSharedPreferences("tanmubutton_applition", 0));
				// Defaults apply when a key is absent: size 30.0, type 1 and the colour code
				// "16777215".
				state.activity.textSize = VideoActivity.getDanmuPrefs(state.activity).getFloat("uTextSize", 30.0f); //弹幕大小
				state.activity.tanMuType= VideoActivity.getDanmuPrefs(state.activity).getInt("uTanMuType", 1); //弹幕类型
				state.activity.colorCode = VideoActivity.getDanmuPrefs(state.activity).getString("uColor", "16777215"); //弹幕颜色码
				
				// 高级弹幕
				if (state.activity.tanMuType == 7) {
					Log.d("uR",state.activity.tanMuType+"");
					// The factory result for type 7 is cast to SpecialDanmaku, so that type must
					// produce that class.
					VideoActivity.setSpecialDanmaku(state.activity, (SpecialDanmaku) DanmakuFactory.createDanmaku(7));
					// set id
					if (!Common.uId.equals("")) {
						// userId is set only from a non-empty Common.uId, which Integer.parseInt
						// must be able to read as a number; otherwise it keeps its default.
						VideoActivity.getSpecialDanmaku(state.activity).userId = Integer.parseInt(Common.uId);
					}
					VideoActivity.getSpecialDanmaku(state.activity).isLive = true;
					
					// newline
					VideoActivity.setNewLineIndex(state.activity, VideoActivity.getDanmakuInput(state.activity).getText().toString().indexOf("/n"));
					
					// The literal two-character marker "/n", as appended by
					// AppendNewLineClickListener, splits the input into lines; without it the
					// whole input becomes the text.
					if (VideoActivity.getNewLineIndex(state.activity) == -1) {
						VideoActivity.getSpecialDanmaku(state.activity).text = VideoActivity.getInputContent(state.activity);
					    Log.d("no","no line");
					} else {
						String aStr = VideoActivity.getDanmakuInput(state.activity).getText().toString();
						// String.split drops trailing empty parts, so "ab/ncd" gives lines ["ab",
						// "cd"] and "ab/n" gives just ["ab"]; text is not set in this branch.
						String words[] = aStr.split("/n");
						VideoActivity.getSpecialDanmaku(state.activity).lines = words;
						Log.d("yes","is line");
					}
					// padding
					VideoActivity.getSpecialDanmaku(state.activity).padding = 10;
						// priority
					VideoActivity.getSpecialDanmaku(state.activity).priority = 1;
						// time
					VideoActivity.getSpecialDanmaku(state.activity).time = state.activity.mDanmakuView.getCurrentTime() + 0;
						// text size
					VideoActivity.getSpecialDanmaku(state.activity).textSize = state.activity.textSize * (state.activity.mParser.getDisplayer().getDensity() - 0.6f);
						// colours
					VideoActivity.getSpecialDanmaku(state.activity).textColor = state.activity.tanMuColorValue;
					// Text size scales the preference by display density minus 0.6, e.g. 30 * (2.0
					// - 0.6) = 42. The colour comes from tanMuColorValue, not the colour code just
					// read. The shadow is white only when that int is at or below Color.BLACK:
					// opaque black gives a white shadow, and opaque white (-1) gives a black one.
					VideoActivity.getSpecialDanmaku(state.activity).textShadowColor = state.activity.tanMuColorValue <= Color.BLACK ? Color.WHITE : Color.BLACK;
					VideoActivity.getSpecialDanmaku(state.activity).borderColor = Color.GREEN;
				}
				// 普通弹幕
				else {
					// Other types use the generic factory object and go through the same build
					// steps as type 7, plus userId and isLive.
					VideoActivity.setDanmakuInstance(state.activity, DanmakuFactory.createDanmaku(state.activity.tanMuType));
					if(!Common.uId.equals("")){
						VideoActivity.getDanmakuInstance(state.activity).userId = Integer.parseInt(Common.uId);
					}
					VideoActivity.getDanmakuInstance(state.activity).isLive = true;
					
					// newline
					VideoActivity.setNewLineIndex(state.activity, VideoActivity.getDanmakuInput(state.activity).getText().toString().indexOf("/n"));
					
					if (VideoActivity.getNewLineIndex(state.activity) == -1) {
						VideoActivity.getDanmakuInstance(state.activity).text = VideoActivity.getInputContent(state.activity);
					    Log.d("no","no line");
					} else {
						String aStr = VideoActivity.getDanmakuInput(state.activity).getText().toString();
						String words[] = aStr.split("/n");
						VideoActivity.getDanmakuInstance(state.activity).lines = words;
						Log.d("yes","is line");
					}
					// padding
					VideoActivity.getDanmakuInstance(state.activity).padding = 10;
						// priority
					VideoActivity.getDanmakuInstance(state.activity).priority = 1;
					VideoActivity.getDanmakuInstance(state.activity).isOutside();
						// time
					VideoActivity.getDanmakuInstance(state.activity).time = state.activity.mDanmakuView.getCurrentTime() + 0;
						// text size
					VideoActivity.getDanmakuInstance(state.activity).textSize = state.activity.textSize * (state.activity.mParser.getDisplayer().getDensity() - 0.6f);
						// colours
					VideoActivity.getDanmakuInstance(state.activity).textColor = state.activity.tanMuColorValue;
					VideoActivity.getDanmakuInstance(state.activity).textShadowColor = state.activity.tanMuColorValue <= Color.BLACK ? Color.WHITE : Color.BLACK;
					VideoActivity.getDanmakuInstance(state.activity).borderColor = Color.GREEN;
				}
			} else {
				// Logged-out sends always use type 1, set no userId and ignore stored preferences.
				VideoActivity.setDanmakuInstance(state.activity, DanmakuFactory.createDanmaku(1));
				
				// setup content
				// newline
				VideoActivity.setNewLineIndex(state.activity, VideoActivity.getDanmakuInput(state.activity).getText().toString().indexOf("/n"));
				
				if (VideoActivity.getNewLineIndex(state.activity) == -1) {
					VideoActivity.getDanmakuInstance(state.activity).text = VideoActivity.getInputContent(state.activity);
				    Log.d("no","no line");
				} else {
					String aStr = VideoActivity.getDanmakuInput(state.activity).getText().toString();
					String words[] = aStr.split("/n");
					VideoActivity.getDanmakuInstance(state.activity).lines = words;
					Log.d("yes","is line");
				}
				// padding
				VideoActivity.getDanmakuInstance(state.activity).padding = 10;
				// priority
				VideoActivity.getDanmakuInstance(state.activity).priority = 1;
				VideoActivity.getDanmakuInstance(state.activity).isLive = true;
				// time
				VideoActivity.getDanmakuInstance(state.activity).time = state.activity.mDanmakuView.getCurrentTime() + 0;
				// text size
				VideoActivity.getDanmakuInstance(state.activity).textSize = 25 * (state.activity.mParser.getDisplayer().getDensity() - 0.6f);
				// colours
				VideoActivity.getDanmakuInstance(state.activity).textColor = Color.WHITE;
				// These reset the activity fields to the defaults so the upload and offline entry
				// below report type 1, size 30 and this colour code. The danmaku itself is sized
				// from 25, e.g. 25 * (2.0 - 0.6) = 35 at density 2.0.
				state.activity.colorCode = "16777215";
				state.activity.tanMuType = 1;
				state.activity.textSize = 30.0f;
				VideoActivity.getDanmakuInstance(state.activity).textShadowColor = state.activity.tanMuColorValue <= Color.BLACK ? Color.WHITE : Color.BLACK;
				// stroke color
				VideoActivity.getDanmakuInstance(state.activity).borderColor = Color.GREEN;
			}
			
			// 高级弹幕
			if (state.activity.tanMuType == 7) {
				// update dimensions
				WindowManager wm = (WindowManager) state.activity.getSystemService(Context.WINDOW_SERVICE);
				// Type 7 only records the current display size in the static fields and opens the
				// special dialog; nothing is added, uploaded or saved.
				VideoActivity.special_width = wm.getDefaultDisplay().getWidth(); 
				VideoActivity.special_height = wm.getDefaultDisplay().getHeight();
				state.activity.showDialogSpiacl();
			}
			// 普通弹幕
			else {
				// played time in secs
				// - the player position is in millis, so it needs to be converted
				VideoActivity.setPlaySecond(state.activity, (int) VideoActivity.getPlayer(state.activity).getCurrentPosition() / 1000);
				// played time in milis (0-999) for precision
				VideoActivity.setPlayMillis(state.activity, (int) VideoActivity.getPlayer(state.activity).getCurrentPosition() % 1000);
				// The play position is split into whole seconds and leftover milliseconds, e.g.
				// 83456 ms gives 83 and 456; the int cast applies to the position before dividing.
				// If the danmaku view is null or not prepared, run returns right after this log,
				// so nothing is added, sent, saved or dismissed.
				Log.d("ccccccc",
						Common.AddTanMuValue(VideoActivity.getPlaySecond(state.activity) + "." + VideoActivity.getPlayMillis(state.activity), state.activity.tanMuType,
								(int) state.activity.textSize, state.activity.colorCode, VideoActivity.getInputContent(state.activity), Common.uId));
				
				// simply abort if danmakuview is not ready
				if (state.activity.mDanmakuView == null || !state.activity.mDanmakuView.isPrepared())
					return;
				
				// add the just created danmaku
				state.activity.mDanmakuView.addDanmaku(VideoActivity.getDanmakuInstance(state.activity));
				
				// network
				AsyncHttpClient client = new AsyncHttpClient();
				// The uploaded content uses Common.timeText and the emoji-filtered input, while
				// the offline entries below keep the unfiltered input.
				RequestParams params = new RequestParams();
				params.put("content", Common.AddTanMuValue(Common.timeText(VideoActivity.getPlaySecond(state.activity), VideoActivity.getPlayMillis(state.activity)), state.activity.tanMuType,
						(int) state.activity.textSize, state.activity.colorCode, EmojiFilter.filterEmoji(VideoActivity.getInputContent(state.activity)), Common.uId));
				params.put("uId", Common.uId);
				params.put("vId", Common.vid);
				params.put("appAuth", Common.authMd5);
				// secs only
				params.put("time", VideoActivity.getPlaySecond(state.activity));
				
				// mark whether the danmaku was a newline
				if (VideoActivity.getNewLineIndex(state.activity) == -1) {
					// isShow is 1 for input without the "/n" marker and 0 when it was found; the
					// offline entries follow the same rule.
					params.put("isShow", 1);
				} else {
					params.put("isShow", 0);
				}
				
				Log.d("VideoPlayer", VideoActivity.getPlaySecond(state.activity) + "");
				Log.d("  y z",
						VideoActivity.getDanmakuInstance(state.activity).rotationY + ":"
								+ VideoActivity.getDanmakuInstance(state.activity).rotationZ);
				
				// online and network OK
				if (Common.isNetworkConnected(state.activity)) {
					// A connection that is neither Wi-Fi nor mobile is handled like being offline
					// and falls through to the offline save.
					if (Common.isWifiConnected(state.activity) || Common.isMobileConnected(state.activity)) {
						// post
						client.post(state.activity,
								"https://inf.video.example/interface/inf_add_comment.php",
								params,
								new SendDanmakuResponseHandler(this));
					}
					// network failed; online, but not connected to network
					else {
						// save
						if (Common.lx_String.size() <= 4) {
							// size() <= 4 admits an entry while the list holds 0 to 4, so at most
							// five are kept; a sixth attempt only gets a toast.
							LxDownBean lxdown = new LxDownBean();
							lxdown.setDanmu(Common.AddTanMuValue(
									Common.timeText(VideoActivity.getPlaySecond(state.activity), VideoActivity.getPlayMillis(state.activity)),
									state.activity.tanMuType, (int) state.activity.textSize,
									state.activity.colorCode, VideoActivity.getInputContent(state.activity),
									Common.uId));
							// mark whether the danmaku was a newline
							if (VideoActivity.getNewLineIndex(state.activity) == -1) {
								lxdown.setIsShow(1);
							} else {
								lxdown.setIsShow(0);
							}
							lxdown.setTimes(Common.timeText(VideoActivity.getPlaySecond(state.activity), VideoActivity.getPlayMillis(state.activity)));
							// Added before writing because the whole list is serialized; it is
							// removed again on IOException so the list does not keep an entry
							// whose save failed.
							Common.lx_String.add(lxdown);
							
							// save file
							String lxfilepath = VideoActivity.getDanmakuSavePath(state.activity) + Common.vid
									+ ".txt";
							ObjectOutputStream objectOutputStream = null;
							try {
								// The file at the save path plus vid plus ".txt" is rewritten with
								// the entire list on each addition.
								objectOutputStream = new ObjectOutputStream(
										new BufferedOutputStream(new FileOutputStream(
												lxfilepath)));
								objectOutputStream
										.writeObject(Common.lx_String);
								objectOutputStream.flush();
								objectOutputStream.close();
								Common.showShortToast("已添加一条离线弹幕", state.activity);
							} catch (IOException e) {
								Common.lx_String.remove(lxdown);
								Log.e("lixian", "save failed", e);
								Common.showShortToast("离线弹幕保存失败", state.activity);
								// Closes the stream that stays open when writeObject or flush
								// threw.
								if (objectOutputStream != null) {
									try {
										objectOutputStream.close();
									} catch (IOException e2) { }
								}
							}
							
							Log.d("lixian size", Common.lx_String.size() + "");
						}
						// max danmaku exceeded
						else {
							Log.d("lixian size", Common.lx_String.size() + "");
							Common.showShortToast("一部影片最多添加五条离线弹幕，请联网同步后再使用", state.activity);
						}
					}
				}
				// offline (implies not connected to network)
				else {
					// save
					if (Common.lx_String.size() <= 4) {
						// Same save steps as the connected-without-Wi-Fi-or-mobile branch, applied
						// when no network is connected at all.
						LxDownBean lxdown = new LxDownBean();
						lxdown.setDanmu(Common.AddTanMuValue(
								Common.timeText(VideoActivity.getPlaySecond(state.activity), VideoActivity.getPlayMillis(state.activity)),
								state.activity.tanMuType, (int) state.activity.textSize,
								state.activity.colorCode, VideoActivity.getInputContent(state.activity),
								Common.uId));
						// mark whether the danmaku was a newline
						if (VideoActivity.getNewLineIndex(state.activity) == -1) {
							lxdown.setIsShow(1);
						} else {
							lxdown.setIsShow(0);
						}
						lxdown.setTimes(Common.timeText(VideoActivity.getPlaySecond(state.activity), VideoActivity.getPlayMillis(state.activity)));
						Common.lx_String.add(lxdown);
						
						// save file
						String lxfilepath = VideoActivity.getDanmakuSavePath(state.activity) + Common.vid
								+ ".txt";
						ObjectOutputStream objectOutputStream = null;
						try {
							objectOutputStream = new ObjectOutputStream(
									new BufferedOutputStream(new FileOutputStream(
											lxfilepath)));
							objectOutputStream
									.writeObject(Common.lx_String);
							objectOutputStream.flush();
							objectOutputStream.close();
							Common.showShortToast("已添加一条离线弹幕", state.activity);
						} catch (IOException e) {
							Common.lx_String.remove(lxdown);
							Log.e("lixian", "save failed", e);
							Common.showShortToast("离线弹幕保存失败", state.activity);
							if (objectOutputStream != null) {
								try {
									objectOutputStream.close();
								} catch (IOException e2) { }
							}
						}
						
						Log.d("lixian size", Common.lx_String.size() + "");
					}
					// max danmaku exceeded
					else {
						Log.d("lixian size", Common.lx_String.size() + "");
						Common.showShortToast("一部影片最多添加五条离线弹幕，请联网同步后再使用", state.activity);
					}
				}
				
				// dismiss the popup
				if (VideoActivity.getInputDialog(state.activity) != null
						&& VideoActivity.getInputDialog(state.activity).isShowing()) {
					// Reached after any send or save attempt that was not aborted, including when
					// the offline list is already full.
					VideoActivity.getInputDialog(state.activity).dismiss();
				}
				
				// restart playback and the danmaku view if they stopped
				if (!VideoActivity.getPlayer(state.activity).isPlaying() && !VideoActivity.getController(state.activity).isPause) {
					// Playback restarts only when the player is stopped and the controller's
					// isPause flag is false; the danmaku view is then resumed as well.
					VideoActivity.getPlayer(state.activity).start();
				    if (state.activity.mDanmakuView != null) {
				    	state.activity.mDanmakuView.isPrepared();
				    }
				    state.activity.mDanmakuView.resume();
				}
				
			}
		}
	}
}
