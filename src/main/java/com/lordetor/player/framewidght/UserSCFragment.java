/*
 * Activity showing a paged list fetched from a server. onCreate wires a RefreshLayout whose
 * refresh and load listeners, like the list's item-click listener, receive this activity. It wraps
 * a ListItemNetImageAdapter in an AlphaInAnimationAdapter and calls onStartOne at once for the
 * first page. onStartOne posts the user id, page number and auth value, and hands the reply to a
 * RecommendResponseHandler that also receives this activity. Paging state, data arrays and
 * adapters live in fields that outside classes read and replace through static getters and setters
 * taking the instance.
 */
package com.lordetor.player.framewidght;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.TextView;

import com.nhaarman.listviewanimations.swinginadapters.prepared.AlphaInAnimationAdapter;
import com.lordetor.player.R;
import com.lordetor.player.TMApplication;
import com.lordetor.player.adapter.ListItemNetImageAdapter;
import com.lordetor.player.utils.Common;
import com.lordetor.player.utils.QualityVideoArray;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import org.json.JSONArray;

import unnamed.FinishClickListener;
import unnamed.PullRefreshListener;
import unnamed.LoadMoreListener;
import unnamed.VideoItemClickListener2;
import unnamed.RecommendResponseHandler;

public class UserSCFragment extends UserBaseActivity {
    public LayoutInflater mInflater;
    private TextView mEmptyView;
    private TextView mCreateButton;
    private ListView mListView = null;
    private ListItemNetImageAdapter mAdapter;
    /**
     * Null when onCreate builds the adapter. setDataArray replaces it later.
     */
    private JSONArray mDataArray;
    private AsyncHttpClient mHttpClient;
    private RefreshLayout mRefreshLayout;

    /**
     * Paging starts at page 1. onStartOne resets it or increments it, and setPageNumber can
     * overwrite it.
     */
    private int mPageNumber = 1;
    /**
     * Only stored and returned through the static accessors. onStartOne does not send it.
     */
    private String mPageToken;
    /**
     * Starts true, so the first onStartOne call from onCreate requests page 1 rather than page 2.
     */
    private boolean mIsRefresh = true;
    private AlphaInAnimationAdapter mAnimationAdapter;

    private JSONArray mNewDataArray;

    /**
     * Quality URL and time arrays and selection state mirror the fields of the history screen.
     * They are null or default until a static setter runs.
     */
    private String[] mNormalUrls;
    private String[] mNormalTimes;
    private String[] mHighUrls;
    private String[] mHighTimes;
    private String[] mSuperUrls;
    private String[] mSuperTimes;
    private int mSelectedPosition = 0;
    private int mCurrentPage = 0;
    private String mSelectedId = "";
    private String mSelectedName = "";
    private QualityVideoArray mQualityArray = null;
    private SharedPreferences mPrefs = null;
    private int mRefreshCount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_moments_layout);
        TMApplication.getApplication().addActivity(this);
        // Mode 0 is MODE_PRIVATE. On the first run only, video_quality is seeded from
        // Common.quality_video and FIRST is cleared.
        mPrefs = getSharedPreferences("quality_setting", 0);
        if (mPrefs.getBoolean("FIRST", true)) {
            SharedPreferences.Editor ed = mPrefs.edit();
            ed.putString("video_quality", Common.quality_video);
            ed.putBoolean("FIRST", false);
            ed.commit();
        }
        mCreateButton = (TextView) findViewById(R.id.create_moment_btn);
        mCreateButton.setOnClickListener(new FinishClickListener(this));

        mEmptyView = (TextView) findViewById(R.id.moments_empty_item_image);
        mRefreshLayout = (RefreshLayout) findViewById(R.id.userlist_refresh_layout);
        // Four colours for the RefreshLayout's progress indicator.
        mRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        // The refresh and load listeners receive this activity. Through setRefresh and onStartOne
        // they choose between reloading page 1 and fetching the next page.
        mRefreshLayout.setOnRefreshListener(new PullRefreshListener(this));
        mRefreshLayout.setOnLoadListener(new LoadMoreListener(this));

        mListView = (ListView) findViewById(R.id.userlist_listview);
        mListView.setEmptyView(mEmptyView);
        // The adapter is built with mDataArray, which is still null at this point.
        mAdapter = new ListItemNetImageAdapter(this, mDataArray, 0);
        mAnimationAdapter = new AlphaInAnimationAdapter(mAdapter);
        // The animation adapter is given the list before it becomes the list's adapter, and it
        // wraps mAdapter for display.
        mAnimationAdapter.setAbsListView(mListView);
        mListView.setAdapter(mAnimationAdapter);
        mListView.setOnItemClickListener(new VideoItemClickListener2(this));

        // Sends the first request right away. It asks for page 1 because mIsRefresh starts true.
        onStartOne();
        PushAgent mPushAgent = PushAgent.getInstance(this);
        mPushAgent.onAppStart();
    }

    /**
     * Sends one page request. In refresh mode the page resets to 1 and load-more state is cleared.
     * Otherwise the page is incremented before sending, so 1 becomes 2; a failed request steps it
     * back (RecommendResponseHandler).
     */
    public void onStartOne() {
        // A new client is made for each request, and mHttpClient holds only the latest one.
        mHttpClient = new AsyncHttpClient();
        RequestParams mParams = new RequestParams();
        // The form fields are uId, page and appAuth, taken from Common and the current page
        // number.
        mParams.add("uId", Common.uId);
        if (mIsRefresh) {
            mPageNumber = 1;
            mParams.add("page", mPageNumber + "");
            mRefreshLayout.setLoading(false);
        } else {
            mPageNumber++;
            mParams.add("page", mPageNumber + "");
        }
        mParams.add("appAuth", Common.authMd5);
        // The refreshing indicator is switched on for both a refresh and a load-more request.
        mRefreshLayout.setRefreshing(true);

        // The post is asynchronous, so this method returns before the reply reaches
        // RecommendResponseHandler.
        mHttpClient.post("https://api.videoapp.example/interface/inf_user_praise.php", mParams, new RecommendResponseHandler(this));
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
        // Pairs with addActivity in onCreate, so the application's activity list drops this screen
        // before it is destroyed.
        TMApplication.getApplication().removeActivity(this);
        super.onDestroy();
    }

    public static void setAdapter(UserSCFragment mInstance, ListItemNetImageAdapter mAdapter) {
        mInstance.mAdapter = mAdapter;
    }

    public static ListItemNetImageAdapter getAdapter(UserSCFragment mInstance) {
        return mInstance.mAdapter;
    }

    /**
     * Replaces only the field. The adapter built in onCreate still holds whatever it was
     * constructed with.
     */
    public static void setDataArray(UserSCFragment mInstance, JSONArray mDataArray) {
        mInstance.mDataArray = mDataArray;
    }

    public static JSONArray getDataArray(UserSCFragment mInstance) {
        return mInstance.mDataArray;
    }

    public static void setNewDataArray(UserSCFragment mInstance, JSONArray mNewDataArray) {
        mInstance.mNewDataArray = mNewDataArray;
    }

    public static JSONArray getNewDataArray(UserSCFragment mInstance) {
        return mInstance.mNewDataArray;
    }

    public static ListView getListView(UserSCFragment mInstance) {
        return mInstance.mListView;
    }

    /**
     * Returns the page number of the most recently sent request, or the one before it when a later
     * page failed.
     */
    public static int getPageNumber(UserSCFragment mInstance) {
        return mInstance.mPageNumber;
    }

    /**
     * Overwrites the page counter that the next load-more request increments. Setting it to 2
     * makes the next non-refresh call request page 3.
     */
    public static void setPageNumber(UserSCFragment mInstance, int mPageNumber) {
        mInstance.mPageNumber = mPageNumber;
    }

    public static RefreshLayout getRefreshLayout(UserSCFragment mInstance) {
        return mInstance.mRefreshLayout;
    }

    public static void setPageToken(UserSCFragment mInstance, String mPageToken) {
        mInstance.mPageToken = mPageToken;
    }

    public static String getPageToken(UserSCFragment mInstance) {
        return mInstance.mPageToken;
    }

    /**
     * Sets the mode that the next onStartOne reads. With true, it requests page 1 and clears
     * loading. With false, it requests the page after mPageNumber, so 3 becomes 4. There is no
     * getter.
     */
    public static void setRefresh(UserSCFragment mInstance, boolean mIsRefresh) {
        mInstance.mIsRefresh = mIsRefresh;
    }

    /**
     * Replaces the stored animation adapter without changing what the list view is currently
     * showing.
     */
    public static void setAnimationAdapter(UserSCFragment mInstance, AlphaInAnimationAdapter mAnimationAdapter) {
        mInstance.mAnimationAdapter = mAnimationAdapter;
    }

    public static AlphaInAnimationAdapter getAnimationAdapter(UserSCFragment mInstance) {
        return mInstance.mAnimationAdapter;
    }

    public static int getSelectedPosition(UserSCFragment mInstance) {
        return mInstance.mSelectedPosition;
    }

    public static void setSelectedPosition(UserSCFragment mInstance, int selectedPosition) {
        mInstance.mSelectedPosition = selectedPosition;
    }

    public static void setCurrentPage(UserSCFragment mInstance, int currentPage) {
        mInstance.mCurrentPage = currentPage;
    }

    public static int getCurrentPage(UserSCFragment mInstance) {
        return mInstance.mCurrentPage;
    }

    public static void setSelectedId(UserSCFragment mInstance, String id) {
        mInstance.mSelectedId = id;
    }

    public static String getSelectedId(UserSCFragment mInstance) {
        return mInstance.mSelectedId;
    }

    public static void setSelectedName(UserSCFragment mInstance, String retName) {
        mInstance.mSelectedName = retName;
    }

    public static String getSelectedName(UserSCFragment mInstance) {
        return mInstance.mSelectedName;
    }

    public static void setNormalUrls(UserSCFragment mInstance, String[] mNormalUrls) {
        mInstance.mNormalUrls = mNormalUrls;
    }

    public static String[] getNormalUrls(UserSCFragment mInstance) {
        return mInstance.mNormalUrls;
    }

    public static void setNormalTimes(UserSCFragment mInstance, String[] mNormalTimes) {
        mInstance.mNormalTimes = mNormalTimes;
    }

    public static String[] getNormalTimes(UserSCFragment mInstance) {
        return mInstance.mNormalTimes;
    }

    public static void setHighUrls(UserSCFragment mInstance, String[] mHighUrls) {
        mInstance.mHighUrls = mHighUrls;
    }

    public static String[] getHighUrls(UserSCFragment mInstance) {
        return mInstance.mHighUrls;
    }

    public static void setHighTimes(UserSCFragment mInstance, String[] mHighTimes) {
        mInstance.mHighTimes = mHighTimes;
    }

    public static String[] getHighTimes(UserSCFragment mInstance) {
        return mInstance.mHighTimes;
    }

    public static void setSuperUrls(UserSCFragment mInstance, String[] mSuperUrls) {
        mInstance.mSuperUrls = mSuperUrls;
    }

    public static String[] getSuperUrls(UserSCFragment mInstance) {
        return mInstance.mSuperUrls;
    }

    public static void setSuperTimes(UserSCFragment mInstance, String[] mSuperTimes) {
        mInstance.mSuperTimes = mSuperTimes;
    }

    public static String[] getSuperTimes(UserSCFragment mInstance) {
        return mInstance.mSuperTimes;
    }

    public static void setQualityArray(UserSCFragment mInstance, QualityVideoArray mQualityArray) {
        mInstance.mQualityArray = mQualityArray;
    }

    public static QualityVideoArray getQualityArray(UserSCFragment mInstance) {
        return mInstance.mQualityArray;
    }

    public static SharedPreferences getPrefs(UserSCFragment mInstance) {
        // Returns the "quality_setting" preferences opened in onCreate.
        return mInstance.mPrefs;
    }

    public static void setRefreshCount(UserSCFragment mInstance, int count) {
        mInstance.mRefreshCount = count;
    }

    public static int getRefreshCount(UserSCFragment mInstance) {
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
        // The page name passed to onPageStart must match the one given to onPageEnd in onPause.
        MobclickAgent.onPageStart("UserSCFragment");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("UserSCFragment");
        MobclickAgent.onPause(this);
    }
}
