/*
 * Parses the video-source response for the selected item and prepares playback. It fills the
 * fragment's URL and time arrays for each quality the response offers and wraps them in a
 * QualityVideoArray stored on the fragment. It then posts the matching play task 800 ms later, and
 * that task dismisses the dialog and opens the player. Codes other than 1000, JSON errors and
 * request failures dismiss the dialog here, some with a toast; a null body leaves it open.
 */
package unnamed;

import android.os.Handler;
import android.util.Log;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.lordetor.player.framewidght.UserSCFragment;
import com.lordetor.player.utils.Common;
import com.lordetor.player.utils.QualityVideoArray;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求返回的Task
 *
 */
final class VideoSourceResponseHandler extends AsyncHttpResponseHandler {

    /**
     * Scratch values from the last parse: secTime and q_size from Data, and the v_num count for
     * each quality.
     */
    private int secTime, qSize, normalVideoNum, highVideoNum, superVideoNum;
    /**
     * Package-private; the play tasks follow it to itemListener.fragment to start the player.
     */
    ParseRequestTask owner;
    /**
     * Each quality's JSON object and the item its loop is reading; all are overwritten on every
     * parse.
     */
    private JSONObject normalQuality, highQuality, superQuality, normalItem, highItem, superItem;
    /**
     * The loading dialog supplied by the caller; it is dismissed here on the non-playing paths or
     * by the posted play task.
     */
    private final SweetAlertDialog dialog;

    VideoSourceResponseHandler(ParseRequestTask owner, SweetAlertDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
        // A null body does nothing, so the dialog stays open.
        if (bytes != null) {
            // The body is kept in the fragment's selectedName field and then replaced by its
            // Unicode-decoded text, which is parsed and logged below.
            UserSCFragment.setSelectedName(owner.itemListener.fragment, new String(bytes));
            UserSCFragment.setSelectedName(owner.itemListener.fragment, Common.decodeUnicode(UserSCFragment.getSelectedName(owner.itemListener.fragment)));
            try {
                // A missing key throws JSONException, which skips the rest of the parse. That
                // path shows the retry toast and closes the dialog.
                JSONObject mJsonObject = new JSONObject(UserSCFragment.getSelectedName(owner.itemListener.fragment));
                //请求成功
                if (mJsonObject.getString("Code").equals("1000")) {
                    // The log tag includes the fragment's current page.
                    Log.d("list_json: " + UserSCFragment.getCurrentPage(owner.itemListener.fragment), UserSCFragment.getSelectedName(owner.itemListener.fragment));
                    JSONObject dataObject = mJsonObject.getJSONObject("Data");
                    // getInt also throws JSONException when the value is not numeric.
                    secTime = dataObject.getInt("secTime");
                    qSize = dataObject.getInt("q_size");
                    // q_size 1 reads q_normal only, 2 reads q_normal and q_high, and any other
                    // value, such as 3 or 0, reads all three.
                    if (qSize == 1) {
                        normalQuality = dataObject.getJSONObject("q_normal");
                        normalVideoNum = normalQuality.getInt("v_num");
                        // Arrays are sized by v_num and filled from keys "1" to v_num, shifted to
                        // zero-based slots. With v_num 3, keys "1", "2" and "3" fill slots 0 to 2;
                        // v_num 0 leaves both arrays empty.
                        UserSCFragment.setNormalUrls(owner.itemListener.fragment, new String[normalVideoNum]);
                        UserSCFragment.setNormalTimes(owner.itemListener.fragment, new String[normalVideoNum]);
                        for (int i_ames = 1; i_ames <= normalVideoNum; i_ames++) {
                            normalItem = normalQuality.getJSONObject(i_ames + "");
                            // vUrl gives the URL and data_count the matching time string, kept at
                            // the same index in the two arrays.
                            UserSCFragment.getNormalUrls(owner.itemListener.fragment)[i_ames - 1] = normalItem.getString("vUrl");
                            UserSCFragment.getNormalTimes(owner.itemListener.fragment)[i_ames - 1] = normalItem.getString("data_count");
                        }
                        // A new QualityVideoArray replaces any earlier one; this branch sets only
                        // the size and the normal lists.
                        UserSCFragment.setQualityArray(owner.itemListener.fragment, new QualityVideoArray());
                        UserSCFragment.getQualityArray(owner.itemListener.fragment).setQ_size(qSize);
                        UserSCFragment.getQualityArray(owner.itemListener.fragment).setQ_normal
                                (UserSCFragment.getNormalUrls(owner.itemListener.fragment));
                        UserSCFragment.getQualityArray(owner.itemListener.fragment).setQ_normal_time
                                (UserSCFragment.getNormalTimes(owner.itemListener.fragment));
                        // new Handler() binds to the calling thread's Looper, so the play task
                        // runs on this thread 800 ms later.
                        new Handler().postDelayed(new NormalQualityPlayTask(this, dialog), 800);
                    } else if (qSize == 2) {
                        // The normal list is read exactly as in the single-quality branch.
                        normalQuality = dataObject.getJSONObject("q_normal");
                        normalVideoNum = normalQuality.getInt("v_num");
                        UserSCFragment.setNormalUrls(owner.itemListener.fragment, new String[normalVideoNum]);
                        UserSCFragment.setNormalTimes(owner.itemListener.fragment, new String[normalVideoNum]);
                        for (int i_ames = 1; i_ames <= normalVideoNum; i_ames++) {
                            normalItem = normalQuality.getJSONObject(i_ames + "");
                            UserSCFragment.getNormalUrls(owner.itemListener.fragment)[i_ames - 1] = normalItem.getString("vUrl");
                            UserSCFragment.getNormalTimes(owner.itemListener.fragment)[i_ames - 1] = normalItem.getString("data_count");
                        }
                        // High entries use the same one-based keys under q_high.
                        highQuality = dataObject.getJSONObject("q_high");
                        highVideoNum = highQuality.getInt("v_num");
                        UserSCFragment.setHighUrls(owner.itemListener.fragment, new String[highVideoNum]);
                        UserSCFragment.setHighTimes(owner.itemListener.fragment, new String[highVideoNum]);
                        for (int i_ames = 1; i_ames <= highVideoNum; i_ames++) {
                            highItem = highQuality.getJSONObject(i_ames + "");
                            UserSCFragment.getHighUrls(owner.itemListener.fragment)[i_ames - 1] = highItem.getString("vUrl");
                            UserSCFragment.getHighTimes(owner.itemListener.fragment)[i_ames - 1] = highItem.getString("data_count");
                        }
                        // This object carries the normal and high lists plus secTime, with no
                        // super lists.
                        UserSCFragment.setQualityArray(owner.itemListener.fragment, new QualityVideoArray());
                        UserSCFragment.getQualityArray(owner.itemListener.fragment).setQ_size(qSize);
                        UserSCFragment.getQualityArray(owner.itemListener.fragment).setQ_normal
                                (UserSCFragment.getNormalUrls(owner.itemListener.fragment));
                        UserSCFragment.getQualityArray(owner.itemListener.fragment).setQ_normal_time
                                (UserSCFragment.getNormalTimes(owner.itemListener.fragment));
                        UserSCFragment.getQualityArray(owner.itemListener.fragment).setQ_high
                                (UserSCFragment.getHighUrls(owner.itemListener.fragment));
                        UserSCFragment.getQualityArray(owner.itemListener.fragment).setQ_high_time
                                (UserSCFragment.getHighTimes(owner.itemListener.fragment));
                        UserSCFragment.getQualityArray(owner.itemListener.fragment).setSecTime(secTime);
                        // Posts the high-quality play task with the same 800 ms delay.
                        new Handler().postDelayed(new HighQualityPlayTask(this, dialog), 800);
                    } else {
                        // Normal and high lists are read as in the two-quality branch before
                        // q_super.
                        normalQuality = dataObject.getJSONObject("q_normal");
                        normalVideoNum = normalQuality.getInt("v_num");
                        UserSCFragment.setNormalUrls(owner.itemListener.fragment, new String[normalVideoNum]);
                        UserSCFragment.setNormalTimes(owner.itemListener.fragment, new String[normalVideoNum]);
                        for (int i_ames = 1; i_ames <= normalVideoNum; i_ames++) {
                            normalItem = normalQuality.getJSONObject(i_ames + "");
                            UserSCFragment.getNormalUrls(owner.itemListener.fragment)[i_ames - 1] = normalItem.getString("vUrl");
                            UserSCFragment.getNormalTimes(owner.itemListener.fragment)[i_ames - 1] = normalItem.getString("data_count");
                        }
                        highQuality = dataObject.getJSONObject("q_high");
                        highVideoNum = highQuality.getInt("v_num");
                        UserSCFragment.setHighUrls(owner.itemListener.fragment, new String[highVideoNum]);
                        UserSCFragment.setHighTimes(owner.itemListener.fragment, new String[highVideoNum]);
                        for (int i_ames = 1; i_ames <= highVideoNum; i_ames++) {
                            highItem = highQuality.getJSONObject(i_ames + "");
                            UserSCFragment.getHighUrls(owner.itemListener.fragment)[i_ames - 1] = highItem.getString("vUrl");
                            UserSCFragment.getHighTimes(owner.itemListener.fragment)[i_ames - 1] = highItem.getString("data_count");
                        }
                        // Without q_super, JSONException ends the parse after the normal and high
                        // arrays have already been written to the fragment.
                        superQuality = dataObject.getJSONObject("q_super");
                        superVideoNum = superQuality.getInt("v_num");
                        UserSCFragment.setSuperUrls(owner.itemListener.fragment, new String[superVideoNum]);
                        UserSCFragment.setSuperTimes(owner.itemListener.fragment, new String[superVideoNum]);
                        for (int i_ames = 1; i_ames <= superVideoNum; i_ames++) {
                            superItem = superQuality.getJSONObject(i_ames + "");
                            UserSCFragment.getSuperUrls(owner.itemListener.fragment)[i_ames - 1] = superItem.getString("vUrl");
                            UserSCFragment.getSuperTimes(owner.itemListener.fragment)[i_ames - 1] = superItem.getString("data_count");
                        }
                        // All six arrays and secTime go into a fresh QualityVideoArray.
                        UserSCFragment.setQualityArray(owner.itemListener.fragment, new QualityVideoArray());
                        UserSCFragment.getQualityArray(owner.itemListener.fragment).setQ_size(qSize);
                        UserSCFragment.getQualityArray(owner.itemListener.fragment).setQ_normal
                                (UserSCFragment.getNormalUrls(owner.itemListener.fragment));
                        UserSCFragment.getQualityArray(owner.itemListener.fragment).setQ_normal_time
                                (UserSCFragment.getNormalTimes(owner.itemListener.fragment));
                        UserSCFragment.getQualityArray(owner.itemListener.fragment).setQ_high
                                (UserSCFragment.getHighUrls(owner.itemListener.fragment));
                        UserSCFragment.getQualityArray(owner.itemListener.fragment).setQ_high_time
                                (UserSCFragment.getHighTimes(owner.itemListener.fragment));
                        UserSCFragment.getQualityArray(owner.itemListener.fragment).setQ_super
                                (UserSCFragment.getSuperUrls(owner.itemListener.fragment));
                        UserSCFragment.getQualityArray(owner.itemListener.fragment).setQ_super_time
                                (UserSCFragment.getSuperTimes(owner.itemListener.fragment));
                        UserSCFragment.getQualityArray(owner.itemListener.fragment).setSecTime(secTime);
                        // Posts the super-quality play task; the task reaches the fragment through
                        // this handler's owner.
                        new Handler().postDelayed(new SuperQualityPlayTask(this, dialog), 800);
                    }
                }
                //视频源已失效
                else if (mJsonObject.getString("Code").equals("1035")) {
                    // Code 1035 shows a toast before closing the dialog; any other code closes it
                    // silently.
                    Common.showShortToast("视频源已失效", owner.itemListener.fragment);
                    dialog.dismiss();
                } else {
                    dialog.dismiss();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Common.showShortToast("解析失败，请重试", owner.itemListener.fragment);
                dialog.dismiss();
            }
        }
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
        // Transport errors and non-success HTTP statuses land here, showing the same retry toast
        // and closing the dialog.
        Common.showShortToast("解析失败，请重试", owner.itemListener.fragment);
        dialog.dismiss();
    }
}
