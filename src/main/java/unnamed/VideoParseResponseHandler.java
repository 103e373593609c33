/*
 * Processes the video-parse response: the body is decoded, stored on the activity and parsed as
 * JSON, and for Code 1000 the per-quality segment URLs are copied into the activity's arrays. The
 * number of qualities then decides which choice dialog appears and which listener handles it, and
 * this handler stays reachable from those listeners for the segment counts and request method. A
 * network failure closes the loading dialog and shows a retry toast.
 */
package unnamed;

import android.app.AlertDialog;
import android.util.Log;

import com.lordetor.player.utils.Common;
import com.lordetor.player.video.VideoActivity;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

final class VideoParseResponseHandler extends AsyncHttpResponseHandler {
    /**
     * The click listener that sent the request; its activity field is the target of every read and
     * write here.
     */
    ParseVideoClickListener parser;
    String requestMethod; // can never be null

    private JSONObject normalItem;
    private JSONObject highItem;
    private JSONObject superItem;
    /**
     * Segment counts per quality, read by the download listeners when recording a video's part
     * count.
     */
    int normalCount;
    int highCount;
    int superCount;
    private int count;
    private int channel;
    private JSONObject highQuality;
    private JSONObject superQuality;
    private JSONObject normalQuality;

    VideoParseResponseHandler(ParseVideoClickListener parser) {
        super();
        // Starts empty and becomes GET or POST once a Code 1000 body is parsed.
        this.requestMethod = "";
        this.parser = parser;
    }

    @Override
    final public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        if (responseBody != null) {
            // Decoded with the platform's default charset, then passed through
            // Common.decodeUnicode; the activity keeps the decoded text.
            VideoActivity.setResponseText(this.parser.activity, new String(responseBody));
            VideoActivity.setResponseText(
                    this.parser.activity, Common.decodeUnicode(VideoActivity.getResponseText(this.parser.activity))
            );
            Log.d("content", VideoActivity.getResponseText(this.parser.activity));
            try {
                // A body that is not valid JSON, or lacks any key read below, throws JSONException
                // and ends in the catch.
                JSONObject jObject = new JSONObject(VideoActivity.getResponseText(this.parser.activity));
                // Only Code 1000 is parsed. Code 1035 shows a toast, and any other code only
                // closes the progress dialog.
                if (jObject.getString("Code").equals("1000")) {
                    // The loading dialog is closed in each of the three Code branches before
                    // anything else happens.
                    VideoActivity.getLoadingDialog(this.parser.activity).dismiss();
                    JSONObject data = jObject.getJSONObject("Data");
                    data.getInt("secTime");
                    // q_size is the number of quality levels offered
                    this.count = data.getInt("q_size");
                    this.channel = data.getInt("q_channel");
                    // Channel 2 selects GET and every other value selects POST; the method is
                    // passed on to each download task.
                    if (this.channel == 2) {
                        this.requestMethod = "GET";
                    } else {
                        this.requestMethod = "POST";
                    }
                    int i;
                    // 1 offers standard only, 2 standard and high; any other value, 3 or not,
                    // reads all three qualities.
                    if (this.count == 1) {
                        this.normalQuality = data.getJSONObject("q_normal");
                        this.normalQuality.getInt("v_length");
                        // itemCount guarantees the array size is between zero and the number of
                        // keys in the quality object.
                        this.normalCount = itemCount(this.normalQuality);
                        VideoActivity.setNormalUrls(this.parser.activity, new String[this.normalCount]);
                        for (i = 1; i <= this.normalCount; i++) {
                            // Segments are keyed by one-based strings "1", "2", ...; segment i
                            // goes to array slot i - 1, so with v_num 3 keys "1" to "3" fill slots
                            // 0 to 2.
                            this.normalItem = this.normalQuality.getJSONObject(new StringBuilder(String.valueOf(i)).toString());
                            VideoActivity.getNormalUrls(this.parser.activity)[i - 1] = this.normalItem.getString("vUrl");
                        }
                        CharSequence[] items = new CharSequence[]{"标清"};
                        AlertDialog.Builder dialog = new AlertDialog.Builder(this.parser.activity);
                        // The single-entry list uses StandardQualityDownloadListener, which
                        // handles only index 0.
                        dialog.setCancelable(true).setItems(items, new StandardQualityDownloadListener(this));
                        dialog.create().show();
                        return;
                    } else if (this.count == 2) {
                        this.normalQuality = data.getJSONObject("q_normal");
                        this.normalQuality.getInt("v_length");
                        this.normalCount = itemCount(this.normalQuality);
                        VideoActivity.setNormalUrls(this.parser.activity, new String[this.normalCount]);
                        for (i = 1; i <= this.normalCount; i++) {
                            this.normalItem = this.normalQuality.getJSONObject(new StringBuilder(String.valueOf(i)).toString());
                            VideoActivity.getNormalUrls(this.parser.activity)[i - 1] = this.normalItem.getString("vUrl");
                        }
                        this.highQuality = data.getJSONObject("q_high");
                        this.highQuality.getInt("v_length");
                        this.highCount = itemCount(this.highQuality);
                        VideoActivity.setHighUrls(this.parser.activity, new String[this.highCount]);
                        for (i = 1; i <= this.highCount; i++) {
                            this.highItem = this.highQuality.getJSONObject(new StringBuilder(String.valueOf(i)).toString());
                            VideoActivity.getHighUrls(this.parser.activity)[i - 1] = this.highItem.getString("vUrl");
                        }
                        CharSequence[] items2 = new CharSequence[]{"标清", "高清"};
                        AlertDialog.Builder dialog2 = new AlertDialog.Builder(this.parser.activity);
                        // Entries 0 and 1 map to the standard and high branches of
                        // QualityDownloadListener.
                        dialog2.setCancelable(true).setItems(items2, new QualityDownloadListener(this));
                        dialog2.create().show();
                        return;
                    } else {
                        this.normalQuality = data.getJSONObject("q_normal");
                        this.normalQuality.getInt("v_length");
                        this.normalCount = itemCount(this.normalQuality);
                        VideoActivity.setNormalUrls(this.parser.activity, new String[this.normalCount]);
                        for (i = 1; i <= this.normalCount; i++) {
                            this.normalItem = this.normalQuality.getJSONObject(new StringBuilder(String.valueOf(i)).toString());
                            VideoActivity.getNormalUrls(this.parser.activity)[i - 1] = this.normalItem.getString("vUrl");
                        }
                        this.highQuality = data.getJSONObject("q_high");
                        this.highQuality.getInt("v_length");
                        this.highCount = itemCount(this.highQuality);
                        VideoActivity.setHighUrls(this.parser.activity, new String[this.highCount]);
                        for (i = 1; i <= this.highCount; i++) {
                            this.highItem = this.highQuality.getJSONObject(new StringBuilder(String.valueOf(i)).toString());
                            VideoActivity.getHighUrls(this.parser.activity)[i - 1] = this.highItem.getString("vUrl");
                        }
                        // This branch additionally requires a q_super object; its absence throws
                        // JSONException.
                        this.superQuality = data.getJSONObject("q_super");
                        this.superQuality.getInt("v_length");
                        this.superCount = itemCount(this.superQuality);
                        VideoActivity.setSuperUrls(this.parser.activity, new String[this.superCount]);
                        for (i = 1; i <= this.superCount; i++) {
                            this.superItem = this.superQuality.getJSONObject(new StringBuilder(String.valueOf(i)).toString());
                            VideoActivity.getSuperUrls(this.parser.activity)[i - 1] = this.superItem.getString("vUrl");
                        }
                        CharSequence[] items3 = new CharSequence[]{"标清", "高清", "超清"};
                        AlertDialog.Builder dialog3 = new AlertDialog.Builder(this.parser.activity);
                        // Three entries, handled by QualityDownloadListener2.
                        dialog3.setCancelable(true).setItems(items3, new QualityDownloadListener2(this));
                        dialog3.create().show();
                        return;
                    }
                } else if (jObject.getString("Code").equals("1035")) {
                    VideoActivity.getLoadingDialog(this.parser.activity).dismiss();
                    // Code 1035 is the only code besides 1000 that shows a message.
                    Common.showShortToast("视频源已失效", this.parser.activity);
                } else {
                    VideoActivity.getLoadingDialog(this.parser.activity).dismiss();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Reads v_num and rejects it when negative or larger than the object's total key count, which
     * includes v_num and v_length themselves; e.g. keys v_num, v_length, 1, 2, 3 give length 5, so
     * v_num 3 passes and v_num 6 throws. The check bounds the array allocation and loop, not that
     * every numbered key exists.
     */
    private static int itemCount(JSONObject quality) throws JSONException {
        int n = quality.getInt("v_num");
        if (n < 0 || n > quality.length()) {
            throw new JSONException("v_num out of range: " + n);
        }
        return n;
    }

    @Override
    final public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // Any failed request, whatever its status, dismisses the dialog opened by the click
        // listener and asks the user to retry.
        VideoActivity.getLoadingDialog(this.parser.activity).dismiss();
        Common.showShortToast("解析失败，请重试", this.parser.activity);
    }
}
