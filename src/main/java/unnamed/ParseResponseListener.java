/*
 * Parses the response for one tapped search result and prepares what the player needs. On Code
 * 1000 it reads q_size and, for each quality tier it covers, a v_num count and episode objects
 * keyed "1" to v_num. It fills vUrl and data_count string arrays on the fragment and bundles them
 * into a new QualityVideoArray. It then posts PlayNormalRunnable, PlayHighRunnable or
 * PlaySuperRunnable to run after 800 ms, and those runnables close the progress dialog. Code 1035
 * shows a short toast and closes the dialog, any other code only closes it, and a JSONException
 * closes it after printing the stack trace.
 */
package unnamed;

import android.os.Handler;
import android.util.Log;

import cn.pelrito.ytcore.util.Response;
import cn.pedant.SweetAlert.SweetAlertDialog;

import com.lordetor.player.framewidght.UserSSFragment;
import com.lordetor.player.utils.Common;
import com.lordetor.player.utils.QualityVideoArray;

import org.json.JSONException;
import org.json.JSONObject;

final class ParseResponseListener implements Response.Listener{


    /**
     * Episode counts read from each tier's v_num. Each one sizes that tier's fragment arrays and
     * bounds its 1-based key loop.
     */
    private int normalCount ;
    private int highCount;
    private int superCount;
    private int qSize;
    /**
     * secTime from Data is copied into the quality array only in the two-tier and three-tier
     * branches.
     */
    private int secTime;

    /**
     * The tier objects and the current episode objects are kept in fields rather than locals. Each
     * response overwrites them, and nothing in this class reads them outside onResponse.
     */
    private JSONObject normalQualityJson;
    private JSONObject highQualityJson;
    private JSONObject superQualityJson;

    private JSONObject episodeObj ;
    private JSONObject highEpisodeObj ;
    private JSONObject superEpisodeObj ;

    /**
     * Package-private so the Play runnables can reach the fragment through owner.owner.fragment.
     */
    VideoItemClickListener4 owner;
    /**
     * The progress dialog shown by VideoItemClickListener4. Every path that ends normally or with
     * a JSONException either dismisses it here or schedules a runnable that does.
     */
    private final SweetAlertDialog dialog;

    ParseResponseListener(VideoItemClickListener4 owner, SweetAlertDialog dialog) {
        this.owner=owner;
        this.dialog=dialog;
    }
    @Override
    public final void onResponse(Object response) {
        // The response must be a JSONObject; any other type fails the cast with a
        // ClassCastException, which the JSONException catch below does not cover.
        JSONObject obj = (JSONObject) response;
        try {
            // getString coerces a numeric Code to its string form, so 1000 and "1000" both match.
            // A missing Code throws and goes to the catch.
            if (obj.getString("Code").equals("1000")) {
                // Debug log whose tag carries the vId that VideoItemClickListener4 stored through
                // setPageSize, and whose message is the last keyword.
                Log.d("list_json: " + UserSSFragment.getPageSize(owner.fragment), UserSSFragment.getLastKeyword(owner.fragment));
                JSONObject dataObj = obj.getJSONObject("Data");
                // getInt accepts a number or a numeric string. A missing secTime or q_size reaches
                // the catch before any fragment array is replaced.
                secTime = dataObj.getInt("secTime");
                qSize = dataObj.getInt("q_size");
                // q_size picks the branch: 1 reads only q_normal, 2 reads q_normal and q_high, and
                // any other value, such as 0 or 3, reads all three tiers.
                if (qSize == 1) {
                    normalQualityJson = dataObj.getJSONObject("q_normal");
                    normalCount = normalQualityJson.getInt("v_num");

                    // The arrays are installed on the fragment before they are filled, so the loop
                    // writes through the getters into these same arrays.
                    UserSSFragment.setNormalUrls(owner.fragment, new String[normalCount]);
                    UserSSFragment.setNormalTimes(owner.fragment, new String[normalCount]);

                    // A missing episode key throws JSONException. The catch logs it and closes the
                    // dialog, so the player is not opened.
                    for (int k = 1; k <= normalCount; k++) {
                        // Keys are 1-based strings. With v_num 3, the keys "1", "2" and "3" fill
                        // indexes 0, 1 and 2.
                        episodeObj = normalQualityJson.getJSONObject(k + "");
                        UserSSFragment.getNormalUrls(owner.fragment)[k - 1] = episodeObj.getString("vUrl");
                        UserSSFragment.getNormalTimes(owner.fragment)[k - 1] = episodeObj.getString("data_count");
                    }

                    // A fresh QualityVideoArray replaces the previous one, so values from an
                    // earlier video are not carried over. This branch stores only the size and the
                    // normal tier on it.
                    UserSSFragment.setQualityArray(owner.fragment, new QualityVideoArray());
                    UserSSFragment.getQualityArray(owner.fragment).setQ_size(qSize);
                    UserSSFragment.getQualityArray(owner.fragment).setQ_normal(UserSSFragment.getNormalUrls(owner.fragment));
                    UserSSFragment.getQualityArray(owner.fragment).setQ_normal_time(UserSSFragment.getNormalTimes(owner.fragment));

                    // The Handler binds to the calling thread's Looper, so the runnable later runs
                    // on that thread. The dialog stays up for the 800 ms delay.
                    final Handler handler = new Handler();
                    Runnable runnable = new PlayNormalRunnable(this,dialog);
                    handler.postDelayed(runnable, 800);
                } else if (qSize == 2) {
                    // This is the same normal-tier parse as the single-tier branch, followed by
                    // the high tier.
                    normalQualityJson = dataObj.getJSONObject("q_normal");
                    normalCount = normalQualityJson.getInt("v_num");

                    UserSSFragment.setNormalUrls(owner.fragment, new String[normalCount]);
                    UserSSFragment.setNormalTimes(owner.fragment, new String[normalCount]);

                    for (int k = 1; k <= normalCount; k++) {
                        episodeObj = normalQualityJson.getJSONObject(k + "");
                        UserSSFragment.getNormalUrls(owner.fragment)[k - 1] = episodeObj.getString("vUrl");
                        UserSSFragment.getNormalTimes(owner.fragment)[k - 1] = episodeObj.getString("data_count");
                    }

                    highQualityJson = dataObj.getJSONObject("q_high");
                    highCount = highQualityJson.getInt("v_num");

                    // A v_num of 0 gives an empty array and skips the loop. A negative v_num
                    // throws NegativeArraySizeException here, which is outside the JSONException
                    // catch.
                    UserSSFragment.setHighUrls(owner.fragment, new String[highCount]);
                    UserSSFragment.setHighTimes(owner.fragment, new String[highCount]);

                    for (int m = 1; m <= highCount; m++) {
                        highEpisodeObj = highQualityJson.getJSONObject(m + "");
                        UserSSFragment.getHighUrls(owner.fragment)[m - 1] = highEpisodeObj.getString("vUrl");
                        UserSSFragment.getHighTimes(owner.fragment)[m - 1] = highEpisodeObj.getString("data_count");
                    }
                    UserSSFragment.setQualityArray(owner.fragment, new QualityVideoArray());
                    UserSSFragment.getQualityArray(owner.fragment).setQ_size(qSize);
                    UserSSFragment.getQualityArray(owner.fragment).setQ_normal(UserSSFragment.getNormalUrls(owner.fragment));
                    UserSSFragment.getQualityArray(owner.fragment).setQ_normal_time(UserSSFragment.getNormalTimes(owner.fragment));
                    UserSSFragment.getQualityArray(owner.fragment).setQ_high(UserSSFragment.getHighUrls(owner.fragment));
                    UserSSFragment.getQualityArray(owner.fragment).setQ_high_time(UserSSFragment.getHighTimes(owner.fragment));
                    UserSSFragment.getQualityArray(owner.fragment).setSecTime(secTime);


                    final Handler handler = new Handler();
                    Runnable runnable = new PlayHighRunnable(this,dialog);
                    handler.postDelayed(runnable, 800);
                } else {
                    // Reached for every q_size other than 1 and 2, so q_high and q_super must both
                    // be present, or the catch closes the dialog.
                    normalQualityJson = dataObj.getJSONObject("q_normal");
                    normalCount = normalQualityJson.getInt("v_num");

                    UserSSFragment.setNormalUrls(owner.fragment, new String[normalCount]);
                    UserSSFragment.setNormalTimes(owner.fragment, new String[normalCount]);

                    for (int k = 1; k <= normalCount; k++) {
                        episodeObj = normalQualityJson.getJSONObject(k + "");
                        UserSSFragment.getNormalUrls(owner.fragment)[k - 1] = episodeObj.getString("vUrl");
                        UserSSFragment.getNormalTimes(owner.fragment)[k - 1] = episodeObj.getString("data_count");
                    }

                    highQualityJson = dataObj.getJSONObject("q_high");
                    highCount = highQualityJson.getInt("v_num");

                    UserSSFragment.setHighUrls(owner.fragment, new String[highCount]);
                    UserSSFragment.setHighTimes(owner.fragment, new String[highCount]);

                    for (int m = 1; m <= highCount; m++) {
                        highEpisodeObj = highQualityJson.getJSONObject(m + "");
                        UserSSFragment.getHighUrls(owner.fragment)[m - 1] = highEpisodeObj.getString("vUrl");
                        UserSSFragment.getHighTimes(owner.fragment)[m - 1] = highEpisodeObj.getString("data_count");
                    }

                    superQualityJson = dataObj.getJSONObject("q_super");
                    superCount = superQualityJson.getInt("v_num");

                    UserSSFragment.setSuperUrls(owner.fragment, new String[superCount]);
                    UserSSFragment.setSuperTimes(owner.fragment, new String[superCount]);

                    for (int n = 1; n <= superCount; n++) {
                        superEpisodeObj = superQualityJson.getJSONObject(n + "");
                        UserSSFragment.getSuperUrls(owner.fragment)[n - 1] = superEpisodeObj.getString("vUrl");
                        UserSSFragment.getSuperTimes(owner.fragment)[n - 1] = superEpisodeObj.getString("data_count");
                    }
                    UserSSFragment.setQualityArray(owner.fragment, new QualityVideoArray());
                    UserSSFragment.getQualityArray(owner.fragment).setQ_size(qSize);
                    UserSSFragment.getQualityArray(owner.fragment).setQ_normal(UserSSFragment.getNormalUrls(owner.fragment));
                    UserSSFragment.getQualityArray(owner.fragment).setQ_normal_time(UserSSFragment.getNormalTimes(owner.fragment));
                    UserSSFragment.getQualityArray(owner.fragment).setQ_high(UserSSFragment.getHighUrls(owner.fragment));
                    UserSSFragment.getQualityArray(owner.fragment).setQ_high_time(UserSSFragment.getHighTimes(owner.fragment));
                    UserSSFragment.getQualityArray(owner.fragment).setQ_super(UserSSFragment.getSuperUrls(owner.fragment));
                    UserSSFragment.getQualityArray(owner.fragment).setQ_super_time(UserSSFragment.getSuperTimes(owner.fragment));
                    UserSSFragment.getQualityArray(owner.fragment).setSecTime(secTime);


                    final Handler handler = new Handler();
                    // PlaySuperRunnable reads the quality array built just above, which now holds
                    // all three tiers and secTime.
                    Runnable runnable = new PlaySuperRunnable(this,dialog);
                    handler.postDelayed(runnable, 800);
                }
            }else if(obj.getString("Code").equals("1035")){
                // 1035 is the only code that shows a toast before the dialog closes.
                Common.showShortToast("视频源已失效",owner.fragment);
                dialog.dismiss();
            }else{
                // Any other code closes the dialog without showing a message.
                dialog.dismiss();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Dismissing here keeps the non-cancelable dialog from staying on screen after a parse
            // failure. Arrays already installed on the fragment keep whatever was written before
            // the failure.
            dialog.dismiss();
        }
    }
}
