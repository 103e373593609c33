/*
 * Parses the video-source reply and starts playback. On Code 1000 it reads Data.q_size and fills
 * URL and duration arrays on the fragment for one, two or three quality levels. It packs them into
 * a new QualityVideoArray and posts NormalPlayTask, HighPlayTask or SuperPlayTask 800 ms later.
 * Other codes, bad JSON and HTTP failures show a toast and dismiss the loading dialog. The play
 * tasks get this handler and reach the fragment through holder.owner, so every array and the
 * quality set must be stored before posting.
 */
package unnamed;

import android.os.Handler;
import android.util.Log;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.lordetor.player.framewidght.UserLSjl2Fragment;
import com.lordetor.player.utils.Common;
import com.lordetor.player.utils.QualityVideoArray;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

final class ParseResultHandler extends AsyncHttpResponseHandler {
    private final SweetAlertDialog loadingDialog;
    /**
     * Package-visible because the play tasks read holder.owner.fragment through it.
     */
    HistoryRequestRunnable holder;
    /**
     * Parse scratch state kept in fields; each reply overwrites it, and only values copied to the
     * fragment outlive onSuccess.
     */
    private JSONObject currentItem, normalQuality, highQuality, superQuality;
    private int normalCount, highCount, superCount;

    /**
     * q_size from the reply: 1 and 2 choose their own branches, and any other value takes the
     * three-quality branch.
     */
    private int qSize;
    /**
     * secTime from Data, copied into the quality set in the two- and three-quality branches.
     */
    private int secTime;

    private JSONObject highItem, superItem;

    ParseResultHandler(HistoryRequestRunnable holder, SweetAlertDialog tmpDialog) {
        this.holder = holder;
        loadingDialog = tmpDialog;
    }

    /**
     * Each quality object holds v_num plus one entry per item keyed "1" to v_num, so a valid count
     * is at least 0 and below the key total. For example v_num 2 with keys "1" and "2" gives 3
     * keys and passes, while v_num 3 with the same keys throws. Rejecting these values keeps the
     * array allocations from getting a negative size and the loops from asking for missing keys.
     * The JSONException reaches onSuccess's catch.
     */
    private static int itemCount(JSONObject quality) throws JSONException {
        int count = quality.getInt("v_num");
        if (count < 0 || count >= quality.length()) {
            throw new JSONException("v_num out of range: " + count);
        }
        return count;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // A null body is ignored: no toast is shown and the dialog is not dismissed here.
        if (responseBody != null) {
            // The raw body is stored on the fragment's selectedName and then replaced by its
            // Unicode-decoded form, which is what gets parsed and logged.
            UserLSjl2Fragment.setSelectedName(holder.owner.fragment, new String(responseBody));
            UserLSjl2Fragment.setSelectedName(holder.owner.fragment, Common.decodeUnicode(UserLSjl2Fragment
                    .getSelectedName(holder.owner.fragment)));
            try {
                JSONObject json = new JSONObject(UserLSjl2Fragment.getSelectedName(holder.owner.fragment));
                // Code is compared as a string; "1000" means success, and any other value goes to
                // the error toasts below.
                if (json.getString("Code").equals("1000")) {
                    Log.d("list_json: " + UserLSjl2Fragment.getCurrentPage(holder.owner.fragment),
                            UserLSjl2Fragment
                                    .getSelectedName(holder.owner.fragment));
                    JSONObject tmp = json.getJSONObject("Data");
                    secTime = tmp.getInt("secTime");
                    qSize = tmp.getInt("q_size");
                    // All three branches fill normal quality; q_size 2 also fills high, and any
                    // other value fills high and super.
                    if (qSize == 1) {
                        normalQuality = tmp.getJSONObject("q_normal");
                        normalCount = itemCount(normalQuality);
                        UserLSjl2Fragment.setNormalUrls(holder.owner.fragment, new String[normalCount]);
                        UserLSjl2Fragment.setNormalTimes(holder.owner.fragment, new String[normalCount]);
                        // Keys run from 1 to normalCount while the arrays are 0-based, so with
                        // v_num 2 keys "1" and "2" fill indexes 0 and 1.
                        for (int i = 1; i <= normalCount; i++) {
                            currentItem = normalQuality.getJSONObject(String.valueOf(i));
                            UserLSjl2Fragment.getNormalUrls(holder.owner.fragment)[i - 1] = currentItem.getString("vUrl");
                            UserLSjl2Fragment.getNormalTimes(holder.owner.fragment)[i - 1] = currentItem
                                    .getString("data_count");
                        }
                        // A new QualityVideoArray is made for each reply and given the arrays just
                        // stored on the fragment.
                        UserLSjl2Fragment.setQualityArray(holder.owner.fragment, new QualityVideoArray());
                        UserLSjl2Fragment.getQualityArray(holder.owner.fragment).setQ_size(qSize);
                        UserLSjl2Fragment.getQualityArray(holder.owner.fragment).setQ_normal(UserLSjl2Fragment
                                .getNormalUrls(holder.owner.fragment));
                        UserLSjl2Fragment.getQualityArray(holder.owner.fragment).setQ_normal_time(UserLSjl2Fragment
                                .getNormalTimes(holder.owner.fragment));
                        // The task runs 800 ms later; it dismisses the dialog and opens the
                        // player.
                        new Handler().postDelayed(new NormalPlayTask(this,
                                loadingDialog), 800);
                    } else if (qSize == 2) {
                        normalQuality = tmp.getJSONObject("q_normal");
                        normalCount = itemCount(normalQuality);
                        UserLSjl2Fragment.setNormalUrls(holder.owner.fragment, new String[normalCount]);
                        UserLSjl2Fragment.setNormalTimes(holder.owner.fragment, new String[normalCount]);
                        for (int i = 1; i <= normalCount; i++) {
                            currentItem = normalQuality.getJSONObject(String.valueOf(i));
                            UserLSjl2Fragment.getNormalUrls(holder.owner.fragment)[i - 1] = currentItem.getString("vUrl");
                            UserLSjl2Fragment.getNormalTimes(holder.owner.fragment)[i - 1] = currentItem
                                    .getString("data_count");
                        }
                        // Same layout and range check as q_normal; a missing q_high key throws
                        // JSONException and ends in the failure toast.
                        highQuality = tmp.getJSONObject("q_high");
                        highCount = itemCount(highQuality);
                        UserLSjl2Fragment.setHighUrls(holder.owner.fragment, new String[highCount]);
                        UserLSjl2Fragment.setHighTimes(holder.owner.fragment, new String[highCount]);
                        for (int i = 1; i <= highCount; i++) {
                            highItem = highQuality.getJSONObject(String.valueOf(i));
                            UserLSjl2Fragment.getHighUrls(holder.owner.fragment)[i - 1] = highItem.getString("vUrl");
                            UserLSjl2Fragment.getHighTimes(holder.owner.fragment)[i - 1] = highItem
                                    .getString("data_count");
                        }
                        UserLSjl2Fragment.setQualityArray(holder.owner.fragment, new QualityVideoArray());
                        UserLSjl2Fragment.getQualityArray(holder.owner.fragment).setQ_size(qSize);
                        UserLSjl2Fragment.getQualityArray(holder.owner.fragment).setQ_normal(UserLSjl2Fragment
                                .getNormalUrls(holder.owner.fragment));
                        UserLSjl2Fragment.getQualityArray(holder.owner.fragment).setQ_normal_time(UserLSjl2Fragment
                                .getNormalTimes(holder.owner.fragment));
                        UserLSjl2Fragment.getQualityArray(holder.owner.fragment).setQ_high(UserLSjl2Fragment
                                .getHighUrls(holder.owner.fragment));
                        UserLSjl2Fragment.getQualityArray(holder.owner.fragment).setQ_high_time(UserLSjl2Fragment
                                .getHighTimes(holder.owner.fragment));
                        UserLSjl2Fragment.getQualityArray(holder.owner.fragment).setSecTime(secTime);
                        // HighPlayTask starts playback for the two-level case.
                        new Handler().postDelayed(new HighPlayTask(this,
                                loadingDialog), 800);
                    } else {
                        normalQuality = tmp.getJSONObject("q_normal");
                        normalCount = itemCount(normalQuality);
                        UserLSjl2Fragment.setNormalUrls(holder.owner.fragment, new String[normalCount]);
                        UserLSjl2Fragment.setNormalTimes(holder.owner.fragment, new String[normalCount]);
                        for (int i = 1; i <= normalCount; i++) {
                            currentItem = normalQuality.getJSONObject(String.valueOf(i));
                            UserLSjl2Fragment.getNormalUrls(holder.owner.fragment)[i - 1] = currentItem.getString("vUrl");
                            UserLSjl2Fragment.getNormalTimes(holder.owner.fragment)[i - 1] = currentItem
                                    .getString("data_count");
                        }
                        highQuality = tmp.getJSONObject("q_high");
                        highCount = itemCount(highQuality);
                        UserLSjl2Fragment.setHighUrls(holder.owner.fragment, new String[highCount]);
                        UserLSjl2Fragment.setHighTimes(holder.owner.fragment, new String[highCount]);
                        for (int i = 1; i <= highCount; i++) {
                            highItem = highQuality.getJSONObject(String.valueOf(i));
                            UserLSjl2Fragment.getHighUrls(holder.owner.fragment)[i - 1] = highItem.getString("vUrl");
                            UserLSjl2Fragment.getHighTimes(holder.owner.fragment)[i - 1] = highItem
                                    .getString("data_count");
                        }
                        // q_super is read only here, for any q_size other than 1 or 2, such as 3
                        // or 0.
                        superQuality = tmp.getJSONObject("q_super");
                        superCount = itemCount(superQuality);
                        UserLSjl2Fragment.setSuperUrls(holder.owner.fragment, new String[superCount]);
                        UserLSjl2Fragment.setSuperTimes(holder.owner.fragment, new String[superCount]);
                        for (int i = 1; i <= superCount; i++) {
                            superItem = superQuality.getJSONObject(String.valueOf(i));
                            UserLSjl2Fragment.getSuperUrls(holder.owner.fragment)[i - 1] = superItem.getString("vUrl");
                            UserLSjl2Fragment.getSuperTimes(holder.owner.fragment)[i - 1] = superItem.getString("data_count");
                        }
                        UserLSjl2Fragment.setQualityArray(holder.owner.fragment, new QualityVideoArray());
                        UserLSjl2Fragment.getQualityArray(holder.owner.fragment).setQ_size(qSize);
                        UserLSjl2Fragment.getQualityArray(holder.owner.fragment).setQ_normal(UserLSjl2Fragment
                                .getNormalUrls(holder.owner.fragment));
                        UserLSjl2Fragment.getQualityArray(holder.owner.fragment).setQ_normal_time(UserLSjl2Fragment
                                .getNormalTimes(holder.owner.fragment));
                        UserLSjl2Fragment.getQualityArray(holder.owner.fragment).setQ_high(UserLSjl2Fragment
                                .getHighUrls(holder.owner.fragment));
                        UserLSjl2Fragment.getQualityArray(holder.owner.fragment).setQ_high_time(UserLSjl2Fragment
                                .getHighTimes(holder.owner.fragment));
                        UserLSjl2Fragment.getQualityArray(holder.owner.fragment).setQ_super(UserLSjl2Fragment
                                .getSuperUrls(holder.owner.fragment));
                        UserLSjl2Fragment.getQualityArray(holder.owner.fragment).setQ_super_time(UserLSjl2Fragment
                                .getSuperTimes(holder.owner.fragment));
                        UserLSjl2Fragment.getQualityArray(holder.owner.fragment).setSecTime(secTime);
                        // SuperPlayTask starts playback for this branch.
                        new Handler().postDelayed(new SuperPlayTask(this,
                                loadingDialog), 800);
                    }
                } else {
                    // Code 1035 shows its own invalid-source message; any other code shows the
                    // generic retry toast.
                    if (json.getString("Code").equals("1035")) {
                        Common.showShortToast("视频源已失效", holder.owner.fragment);
                        loadingDialog.dismiss();
                    } else {
                        Common.showShortToast("解析失败，请重试", holder.owner.fragment);
                        loadingDialog.dismiss();
                    }
                }
            } catch (JSONException e) {
                // Any JSON error, including an out-of-range v_num, ends here with the retry toast
                // and the dialog dismissed.
                e.printStackTrace();
                Common.showShortToast("解析失败，请重试", holder.owner.fragment);
                loadingDialog.dismiss();
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // HTTP failures show the same retry toast and dismiss the dialog; nothing is stored on the
        // fragment.
        Common.showShortToast("解析失败，请重试", holder.owner.fragment);
        loadingDialog.dismiss();
    }
}
