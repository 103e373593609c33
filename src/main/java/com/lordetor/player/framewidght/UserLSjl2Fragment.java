/*
 * Activity listing entries read from the application's video list database in a swipe-menu list,
 * with item-click, menu-creation, menu-click and swipe handlers that each receive this activity.
 * onCreate seeds the "quality_setting" preferences on first run and loads every row once. On this
 * screen's first launch it also posts a dialog task one second later. Selection state, quality URL
 * and time arrays and a refresh counter live in fields. Outside classes read and write these
 * fields through static getter/setter pairs that take the instance as their first argument.
 */
package com.lordetor.player.framewidght;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.lordetor.player.R;
import com.lordetor.player.TMApplication;
import com.lordetor.player.adapter.ListItemNetImageListAdapter;
import com.lordetor.player.swipemenulistview.SwipeMenuListView;
import com.lordetor.player.utils.Common;
import com.lordetor.player.utils.QualityVideoArray;
import com.lordetor.player.utils.VideoList;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.util.List;
import java.util.Random;

import unnamed.HistoryMenuCreator;
import unnamed.HistoryMenuClickListener;
import unnamed.NoOpSwipeListener;
import unnamed.ShowFirstDialogTask;
import unnamed.UserLSjl2BackClickListener;
import unnamed.HistoryItemClickListener;

public class UserLSjl2Fragment extends UserBaseActivity {
    public LayoutInflater mInflater;
    private TextView mEmptyView;
    private TextView mCreateButton;
    private SwipeMenuListView mListView;
    /**
     * Quality URL and time arrays are null until a static setter assigns them. Nothing in this
     * class fills them.
     */
    private String[] mNormalUrls;
    private String[] mNormalTimes;
    private String[] mHighUrls;
    private String[] mHighTimes;
    private String[] mSuperUrls;
    private String[] mSuperTimes;
    /**
     * Holds the rows read in onCreate. When it is null, no adapter or list listeners are
     * installed.
     */
    private List<VideoList> mVideoList = null;
    private ListItemNetImageListAdapter mAdapter = null;
    /**
     * Selection state starts at position 0, page 0 and empty id and name strings. It changes only
     * through the static setters.
     */
    private int mSelectedPosition = 0;
    private int mCurrentPage = 0;
    private String mSelectedId = "";
    private String mSelectedName = "";
    private QualityVideoArray mQualityArray = null;
    private SharedPreferences mPrefs = null;
    /**
     * Counter stored for outside callers. This class never changes it itself.
     */
    private int mRefreshCount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_history_fragment_layout);
        TMApplication.getApplication().addActivity(this);
        // Mode 0 is MODE_PRIVATE. On the first run only, video_quality is seeded from
        // Common.quality_video and FIRST is cleared, so later launches keep any value written
        // since.
        mPrefs = getSharedPreferences("quality_setting", 0);
        if (mPrefs.getBoolean("FIRST", true)) {
            SharedPreferences.Editor ed = mPrefs.edit();
            ed.putString("video_quality", Common.quality_video);
            ed.putBoolean("FIRST", false);
            ed.commit();
        }
        mCreateButton = (TextView) findViewById(R.id.clear_history_game_btn);
        mCreateButton.setOnClickListener(new UserLSjl2BackClickListener(this));
        // All rows are read here once. onResume does not re-read them, so rows added while the
        // screen is paused appear only on a new launch.
        mVideoList = TMApplication.getApplication().getVideoListDbadapter_instance().queryAllDataList();
        mListView = (SwipeMenuListView) findViewById(R.id.userls_game_listView);
        mEmptyView = (TextView) findViewById(R.id.userls_game_empty_item_image);
        // The empty view shows whenever the list has no adapter or the adapter reports no items.
        mListView.setEmptyView(mEmptyView);
        // A null result leaves the list without an adapter or listeners, so only the empty view
        // appears.
        if (mVideoList != null) {
            mAdapter = new ListItemNetImageListAdapter(this, mVideoList, 0);
            mListView.setAdapter(mAdapter);
            mListView.setOnItemClickListener(new HistoryItemClickListener(this));
            HistoryMenuCreator creator = new HistoryMenuCreator(this);
            mListView.setMenuCreator(creator);
            mListView.setOnMenuItemClickListener(new HistoryMenuClickListener(this));

            mListView.setOnSwipeListener(new NoOpSwipeListener(this));
        }
        PushAgent mPushAgent = PushAgent.getInstance(this);
        mPushAgent.onAppStart();
        // This local mPrefs hides the field. The field still refers to "quality_setting", and that
        // is what getPrefs returns.
        SharedPreferences mPrefs = getSharedPreferences("userlsjl_dialog", 0);
        // The "userlsjl_dialog" file keeps its own FIRST flag. It is cleared before the task is
        // posted, so the dialog is scheduled on this screen's first launch only, even if the
        // activity closes within that second.
        if (mPrefs.getBoolean("FIRST", true)) {
            SharedPreferences.Editor ed2 = mPrefs.edit();
            ed2.putBoolean("FIRST", false);
            ed2.commit();
            Handler handler = new Handler();
            // The Handler is created in onCreate, so ShowFirstDialogTask runs on the main thread
            // after 1000 ms.
            handler.postDelayed(new ShowFirstDialogTask(this), 1000);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item finishes the activity and reports true. Every other item returns whatever
        // the superclass returns.
        boolean retVal = true;
        switch (item.getItemId()) {
        case android.R.id.home:
            finish();
            break;
        default:
            retVal = super.onOptionsItemSelected(item);
            break;
        }
        return retVal;
    }

    @Override
    protected void onDestroy() {
        TMApplication.getApplication().removeActivity(this);
        super.onDestroy();
    }

    /**
     * Builds a "#RRGGBB" string from three random 0 to 255 components, each padded to two hex
     * digits. Green is lowercased while red and blue are uppercased. For example, red 10, green
     * 171 and blue 5 give "#0Aab05", a mix of cases that Color.parseColor accepts.
     */
    public String suijiColor() {
        // A new Random is created on each call, so no generator state is shared between calls.
        Random mRandom = new Random();
        int red = mRandom.nextInt(0x100);
        int green = mRandom.nextInt(0x100);
        int blue = mRandom.nextInt(0x100);
        String redHex = Integer.toHexString(red).toUpperCase();
        String greenHex = Integer.toHexString(green).toLowerCase();
        String blueHex = Integer.toHexString(blue).toUpperCase();
        if (redHex.length() == 1)
            redHex = "0" + redHex;
        if (greenHex.length() == 1)
            greenHex = "0" + greenHex;
        if (blueHex.length() == 1)
            blueHex = "0" + blueHex;
        String mStringColor = "#" + redHex + greenHex + blueHex;
        return mStringColor;
    }

    public static int getItemWidthPx(UserLSjl2Fragment mInstance, int mWidthDp) {
        // Converts 150 dp to pixels with the instance's display metrics, so the result depends
        // only on screen density: at density 2.0 it is 300 px.
        int mItemWidthPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 150, mInstance.getResources().getDisplayMetrics());
        return mItemWidthPx;
    }

    /**
     * Returns the list read in onCreate, which is null when the database query returned null.
     */
    public static List<VideoList> getVideoList(UserLSjl2Fragment mInstance) {
        return mInstance.mVideoList;
    }

    public static ListItemNetImageListAdapter getAdapter(UserLSjl2Fragment mInstance) {
        return mInstance.mAdapter;
    }

    public static int getSelectedPosition(UserLSjl2Fragment mInstance) {
        return mInstance.mSelectedPosition;
    }

    /**
     * No range check is made here; any int is stored as given.
     */
    public static void setSelectedPosition(UserLSjl2Fragment mInstance, int selectedPosition) {
        mInstance.mSelectedPosition = selectedPosition;
    }

    public static void setCurrentPage(UserLSjl2Fragment mInstance, int currentPage) {
        mInstance.mCurrentPage = currentPage;
    }

    public static int getCurrentPage(UserLSjl2Fragment mInstance) {
        return mInstance.mCurrentPage;
    }

    public static void setSelectedId(UserLSjl2Fragment mInstance, String id) {
        mInstance.mSelectedId = id;
    }

    public static String getSelectedId(UserLSjl2Fragment mInstance) {
        return mInstance.mSelectedId;
    }

    public static void setSelectedName(UserLSjl2Fragment mInstance, String retName) {
        mInstance.mSelectedName = retName;
    }

    public static String getSelectedName(UserLSjl2Fragment mInstance) {
        return mInstance.mSelectedName;
    }

    public static void setNormalUrls(UserLSjl2Fragment mInstance, String[] mNormalUrls) {
        mInstance.mNormalUrls = mNormalUrls;
    }

    public static String[] getNormalUrls(UserLSjl2Fragment mInstance) {
        return mInstance.mNormalUrls;
    }

    public static void setNormalTimes(UserLSjl2Fragment mInstance, String[] mNormalTimes) {
        mInstance.mNormalTimes = mNormalTimes;
    }

    public static String[] getNormalTimes(UserLSjl2Fragment mInstance) {
        return mInstance.mNormalTimes;
    }

    public static void setHighUrls(UserLSjl2Fragment mInstance, String[] mHighUrls) {
        mInstance.mHighUrls = mHighUrls;
    }

    public static String[] getHighUrls(UserLSjl2Fragment mInstance) {
        return mInstance.mHighUrls;
    }

    public static void setHighTimes(UserLSjl2Fragment mInstance, String[] mHighTimes) {
        mInstance.mHighTimes = mHighTimes;
    }

    public static String[] getHighTimes(UserLSjl2Fragment mInstance) {
        return mInstance.mHighTimes;
    }

    public static void setSuperUrls(UserLSjl2Fragment mInstance, String[] mSuperUrls) {
        mInstance.mSuperUrls = mSuperUrls;
    }

    public static String[] getSuperUrls(UserLSjl2Fragment mInstance) {
        return mInstance.mSuperUrls;
    }

    public static void setSuperTimes(UserLSjl2Fragment mInstance, String[] mSuperTimes) {
        mInstance.mSuperTimes = mSuperTimes;
    }

    public static String[] getSuperTimes(UserLSjl2Fragment mInstance) {
        return mInstance.mSuperTimes;
    }

    public static void setQualityArray(UserLSjl2Fragment mInstance, QualityVideoArray mQualityArray) {
        mInstance.mQualityArray = mQualityArray;
    }

    public static QualityVideoArray getQualityArray(UserLSjl2Fragment mInstance) {
        return mInstance.mQualityArray;
    }

    /**
     * Returns the "quality_setting" preferences, not the "userlsjl_dialog" ones opened at the end
     * of onCreate.
     */
    public static SharedPreferences getPrefs(UserLSjl2Fragment mInstance) {
        return mInstance.mPrefs;
    }

    public static void setRefreshCount(UserLSjl2Fragment mInstance, int count) {
        mInstance.mRefreshCount = count;
    }

    public static int getRefreshCount(UserLSjl2Fragment mInstance) {
        return mInstance.mRefreshCount;
    }

    @Override
    public void openNewActivity() {
        finish();
    }

    @Override
    public void openDownActivity() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Analytics records this screen as "UserLSjlFragment". onPageEnd in onPause must use the
        // same string.
        MobclickAgent.onPageStart("UserLSjlFragment");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("UserLSjlFragment");
        MobclickAgent.onPause(this);
    }
}
