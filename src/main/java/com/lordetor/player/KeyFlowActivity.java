/*
 * Screen where the user picks up to five interest labels from a floating keyword cloud before
 * moving on. onCreate reads openid, uid and loginType from the launching intent, builds the cloud,
 * the grid of chosen labels and a spinning loading image, then calls startValue to post the uid
 * and an auth value to the label interface with a KeywordResponseHandler. Tapping a keyword
 * TextView adds a KeyFolwBean built from the labelsJson entry whose index equals the view id; at
 * five labels a confirmation dialog passes the user to KeyFlowLoginTask. Static accessors take the
 * activity explicitly and read or replace its private fields. The back key is swallowed.
 */
package com.lordetor.player;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.lordetor.player.adapter.KeyFolwAdapter;
import com.lordetor.player.chealActivity.KeyFolwBean;
import com.lordetor.player.ui.KeywordsFlow;
import com.lordetor.player.utils.Common;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import unnamed.GridItemClickListener;
import unnamed.LayoutClickListener;
import unnamed.KeyFlowLoginTask;
import unnamed.DismissClickListener;
import unnamed.KeywordResponseHandler;

public class KeyFlowActivity extends Activity implements View.OnClickListener {

    /**
     * Its item click listener is this activity, so taps on keywords arrive in onClick.
     */
    public KeywordsFlow keywordsFlow;
    private ImageView loadingImage;
    /**
     * Set to 0 by onPause, onStop and onDestroy; onResume reshuffles the cloud only when it is 0,
     * so the first resume after onCreate skips the reshuffle.
     */
    private int resumeState = 1;//1为进入Activity，0为已离开

    private GridView gridView;
    private AsyncHttpClient labelClient = null;
    private AsyncHttpClient tagClient = null;
    private RequestParams labelParams = null;
    private RequestParams submitParams = null;
    private KeyFolwAdapter adapter;
    private LinearLayout animLayout;
    private String cachedKey = "";
    private String lastUid = "";
    /**
     * onClick indexes this array by the tapped view's id, so each keyword view's id must equal its
     * position here.
     */
    private JSONArray labelsJson;
    private JSONArray tagsJson;
    /**
     * Capped at five by onClick; the same list object is handed to every adapter built over the
     * grid.
     */
    private List<KeyFolwBean> selectedLabels;
    private List<KeyFolwBean> allLabels;
    private String openId = "0";
    private String uid = "0";
    private String installResponse = null;
    private String focusPicJson = null;
    private int sdkVersion = 13;
    private String labelName = null;
    private SharedPreferences settings;
    private int labelId = 0;
    private TextView hintText;
    private String sourceTag;
    private int pageIndex = 0;
    private Animation layoutAnimation;
    private AsyncHttpClient submitClient;
    private RequestParams pageParams;
    private SharedPreferences prefs;
    private SharedPreferences.Editor prefsEditor;
    /**
     * A new dialog is created each time the selection count is found to be five.
     */
    private SweetAlertDialog confirmDialog = null;
    /**
     * Overwritten in onCreate by the "loginType" extra, which becomes null if the intent lacks it.
     */
    private String loginType = "";

    /**********
     * 静态方法
     *****/
    public static void setTagClient(KeyFlowActivity act, AsyncHttpClient hp) {
        act.tagClient = hp;
    }

    public static void setSubmitClient(KeyFlowActivity act, AsyncHttpClient hp) {
        act.submitClient = hp;
    }

    public static AsyncHttpClient getTagClient(KeyFlowActivity act) {
        return act.tagClient;
    }

    public static AsyncHttpClient getSubmitClient(KeyFlowActivity act) {
        return act.submitClient;
    }

    public static void setSubmitParams(KeyFlowActivity act, RequestParams params) {
        act.submitParams = params;
    }

    public static void setPageParams(KeyFlowActivity act, RequestParams params) {
        act.pageParams = params;
    }

    public static RequestParams getSubmitParams(KeyFlowActivity act) {
        return act.submitParams;
    }

    public static RequestParams getPageParams(KeyFlowActivity act) {
        return act.pageParams;
    }

    public static void setLastUid(KeyFlowActivity act, String uid) {
        act.lastUid = uid;
    }

    public static void setSourceTag(KeyFlowActivity act, String tag) {
        act.sourceTag = tag;
    }

    public static void setCachedKey(KeyFlowActivity act, String key) {
        act.cachedKey = key;
    }

    public static String getLastUid(KeyFlowActivity act) {
        return act.lastUid;
    }

    public static String getSourceTag(KeyFlowActivity act) {
        return act.sourceTag;
    }

    public static String getCachedKey(KeyFlowActivity act) {
        return act.cachedKey;
    }

    public static GridView getGridView(KeyFlowActivity act) {
        return act.gridView;
    }

    public static void setAdapter(KeyFlowActivity act, KeyFolwAdapter adap) {
        act.adapter = adap;
    }

    public static KeyFolwAdapter getAdapter(KeyFlowActivity act) {
        return act.adapter;
    }

    /**
     * Returns the live list, not a copy, so items added through it count toward onClick's limit of
     * five.
     */
    public static List getSelectedLabels(KeyFlowActivity act) {
        return act.selectedLabels;
    }

    public static List getAllLabels(KeyFlowActivity act) {
        return act.allLabels;
    }

    public static void setTagsJson(KeyFlowActivity act, JSONArray json) {
        act.tagsJson = json;
    }

    public static void setLabelsJson(KeyFlowActivity act, JSONArray json) {
        act.labelsJson = json;
    }

    public static JSONArray getTagsJson(KeyFlowActivity act) {
        return act.tagsJson;
    }

    public static JSONArray getLabelsJson(KeyFlowActivity act) {
        return act.labelsJson;
    }

    public static TextView getHintText(KeyFlowActivity act) {
        return act.hintText;
    }

    public static String getOpenId(KeyFlowActivity act) {
        return act.openId;
    }

    public static void setUid(KeyFlowActivity act, String uid) {
        act.uid = uid;
    }

    public static String getUid(KeyFlowActivity act) {
        return act.uid;
    }

    public static void setSettings(KeyFlowActivity act, SharedPreferences settings) {
        act.settings = settings;
    }

    public static SharedPreferences getSettings(KeyFlowActivity act) {
        return act.settings;
    }

    public static void setInstallResponse(KeyFlowActivity act, String installResponse) {
        act.installResponse = installResponse;
    }

    public static String getInstallResponse(KeyFlowActivity act) {
        return act.installResponse;
    }

    public static void setFocusPicJson(KeyFlowActivity act, String focusPicJson) {
        act.focusPicJson = focusPicJson;
    }

    public static String getFocusPicJson(KeyFlowActivity act) {
        return act.focusPicJson;
    }

    public static void setSdkVersion(KeyFlowActivity act, int limit) {
        act.sdkVersion = limit;
    }

    public static int getSdkVersion(KeyFlowActivity act) {
        return act.sdkVersion;
    }

    public static void setLabelName(KeyFlowActivity act, String data) {
        act.labelName = data;
    }

    public static String getLabelName(KeyFlowActivity act) {
        return act.labelName;
    }

    public static void setLabelId(KeyFlowActivity act, int position) {
        act.labelId = position;
    }

    public static int getLabelId(KeyFlowActivity act) {
        return act.labelId;
    }

    public static void setPageIndex(KeyFlowActivity act, int pageIndex) {
        act.pageIndex = pageIndex;
    }

    public static int getPageIndex(KeyFlowActivity act) {
        return act.pageIndex;
    }

    public static void setPrefs(KeyFlowActivity act, SharedPreferences prefs) {
        act.prefs = prefs;
    }

    public static SharedPreferences getPrefs(KeyFlowActivity act) {
        return act.prefs;
    }

    public static void setPrefsEditor(KeyFlowActivity act, SharedPreferences.Editor prefsEditor) {
        act.prefsEditor = prefsEditor;
    }

    public static SharedPreferences.Editor getPrefsEditor(KeyFlowActivity act) {
        return act.prefsEditor;
    }

    public static String getLoginType(KeyFlowActivity act) {
        return act.loginType;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_keyflow);
        Intent intent = getIntent();
        // Each extra replaces its field's default, including the "0" defaults, and becomes null
        // when the intent does not carry it.
        openId = intent.getStringExtra("openid");
        uid = intent.getStringExtra("uid");
        loginType = intent.getStringExtra("loginType");
        Log.d("uid", uid);
        Log.d("openId", openId);
        // Attached to animLayout here and cleared in onDestroy.
        layoutAnimation = AnimationUtils.loadAnimation(this, R.anim.rub_anim);
        keywordsFlow = (KeywordsFlow) findViewById(R.id.keywordsflow);
        keywordsFlow.setDuration(1000L);
        keywordsFlow.setOnItemClickListener(this);
        animLayout = (LinearLayout) findViewById(R.id.rub);
        animLayout.setAnimation(layoutAnimation);
        gridView = (GridView) findViewById(R.id.keyflow_grid);
        // Created before the adapter so that the adapter and onClick work on the same list.
        selectedLabels = new ArrayList<KeyFolwBean>();
        allLabels = new ArrayList<KeyFolwBean>();

        adapter = new KeyFolwAdapter(this, selectedLabels);
        gridView.setAdapter(adapter);
        loadingImage = (ImageView) findViewById(R.id.loading_tags);
        // Spins from 20 to 360 degrees around the view's centre, one pass per second, with linear
        // timing and no end.
        Animation animation = new RotateAnimation(20, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatCount(Animation.INFINITE);
        animation.setDuration(1000);
        loadingImage.startAnimation(animation);
        hintText = (TextView) findViewById(R.id.hint);

        // Grid and layout clicks go to separate listener objects that receive this activity.
        gridView.setOnItemClickListener(new GridItemClickListener(this));
        animLayout.setOnClickListener(new LayoutClickListener(this));
        // Runs after every view, list and adapter above has been set up.
        startValue();
        // Paired with removeActivity in onDestroy.
        TMApplication.getApplication().addActivity(this);
    }

    @Override
    public void onClick(View v) {
        // Only TextView clicks add labels, and only while fewer than five are chosen; the count
        // check below runs for any view.
        if (v instanceof TextView && selectedLabels.size() < 5) {
            String str = ((TextView) v).getText().toString().trim();
            boolean isNull = false;
            // Duplicates are detected by comparing the trimmed text with each chosen label's name.
            for (int i = 0; i < selectedLabels.size(); i++) {
                if (selectedLabels.get(i).getLabelName().equals(str)) {
                    isNull = true;
                }
            }
            if (!isNull) {
                KeyFolwBean bean = new KeyFolwBean();
                try {
                    // Example: a view with id 3 reads cateId, id and labelName from the fourth
                    // object. If a key is missing, the exception is printed and the bean is still
                    // added with whatever fields were set before it.
                    bean.setCateId(labelsJson.getJSONObject(((TextView) v).getId()).getInt("cateId"));
                    bean.setId(labelsJson.getJSONObject(((TextView) v).getId()).getInt("id"));
                    bean.setLabelName(labelsJson.getJSONObject(((TextView) v).getId()).getString("labelName"));
                } catch (JSONException e) {

                    e.printStackTrace();
                }
                selectedLabels.add(bean);
                hintText.setText("点击选择标签，已选择" + selectedLabels.size() +
                        "个（最多选择5个）");
            }
            Log.d("list", selectedLabels.toString());
            // Builds and binds a fresh adapter on every TextView click, even when nothing was
            // added.
            adapter = new KeyFolwAdapter(this, selectedLabels);
            gridView.setAdapter(adapter);
        }
        if (selectedLabels.size() == 5) {
            confirmDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
            confirmDialog.setTitleText("等不及啦")
                    .setContentText("选择好了吗？")
                    .setCancelText("再看一下!")
                    .setConfirmText("好的!")
                    .showCancelButton(true)
                    .setConfirmClickListener(new KeyFlowLoginTask(this))
                    .setCancelClickListener(new DismissClickListener(this));
            // Confirm goes to KeyFlowLoginTask; cancel goes to DismissClickListener. Both receive
            // this activity.
            confirmDialog.show();
            Common.showShortToast("已经添加5个标签", this);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops rub_anim, which was attached in onCreate.
        animLayout.clearAnimation();
        TMApplication.getApplication().removeActivity(this);
        resumeState = 0;
    }

    @Override
    protected void onStop() {
        super.onStop();
        resumeState = 0;
    }

    @Override
    public void onPause() {
        super.onPause();
        resumeState = 0;
        // Ends the analytics page and session opened in onResume; the two methods must stay
        // paired.
        MobclickAgent.onPageEnd("KeyFlowActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (resumeState == 0) {
            // Reshuffles the keyword cloud when the user returns to this screen.
            keywordsFlow.rubKeywords();
        }
        MobclickAgent.onPageStart("KeyFlowActivity");
        MobclickAgent.onResume(this);
    }

    /**
     * Sends uId and appAuth as form parameters. The client and parameters are kept in fields, and
     * the reply goes to a KeywordResponseHandler built with this activity.
     */
    public void startValue() {
        labelClient = new AsyncHttpClient();
        labelParams = new RequestParams();
        labelParams.put("uId", uid);
        labelParams.put("appAuth", Common.authMd5);
        labelClient.post(this, "https://inf.video.example/interface/inf_user_label.php", labelParams, new KeywordResponseHandler(this));
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press of back is consumed, with a toast; repeat events from a held key
        // fall through to super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // 拦截back事件
            Common.showShortToast("此阶段无法返回", this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
