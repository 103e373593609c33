/*
 * Shows one category tab as a staggered grid of videos. When the page is flagged as top, a banner
 * carousel header is added. onCreate reads the position, the top flag and the category id from the
 * arguments. onCreateView fills the grid from rows stored locally for that category, builds the
 * banner from a JSON file on external storage when a network is connected, and wires the scroll,
 * click, refresh and load-more listeners. onStartOne posts the list request: page 1 when
 * refreshFlag is set, otherwise the next page. The listener classes receive the response and reach
 * this fragment's state through the static accessors at the end. The page at position 0 fetches as
 * soon as its view is built; other pages fetch on first becoming visible, if no fetch time was
 * saved or the saved one is over two hours old.
 */
package com.lordetor.player.framewidght;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pelrito.ytcore.util.RequestQueue;
import cn.pelrito.ytcore.util.Volley;
import cn.pedant.SweetAlert.SweetAlertDialog;

import com.nhaarman.listviewanimations.swinginadapters.prepared.AlphaInAnimationAdapter;
import com.lordetor.player.R;
import com.lordetor.player.TMApplication;
import com.lordetor.player.adapter.StaggeredAdapter;
import com.lordetor.player.grid.StaggeredGridView;
import com.lordetor.player.ui.ImageCycleView;
import com.lordetor.player.ui.ImageCycleView.ImageCycleViewListener;
import com.lordetor.player.utils.Common;
import com.lordetor.player.utils.FileService;
import com.lordetor.player.utils.QualityVideoArray;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.VideoItemClickListener;
import unnamed.ScrollPagingListener;
import unnamed.VideoItemClickListener3;
import unnamed.SwipeRefreshListener;
import unnamed.LoadMoreListener2;
import unnamed.VideoListResponseListener;
import unnamed.VideoListErrorListener;

public class SuperAwesomeCardFragment extends Fragment {

    public static final int SET_NEWSLIST = 0;
    public LayoutInflater mInflater;
    private StaggeredGridView gridView;
    private AlphaInAnimationAdapter animAdapter;
    private StaggeredAdapter adapter;
    private Activity activity = null;
    /**
     * Only a fragment created with isTop true tries to build the banner header.
     */
    private boolean isTop = false;
    private String jsonText = null;
    /**
     * Page counter for the list request: set to 1 on refresh and raised by one for each load-more
     * request in onStartOne.
     */
    private int page = 1;
    /**
     * Kept as a string because it is sent as labelId and used as the key in the CateIdTime
     * preferences.
     */
    private String position = "0";
    private String cateId = "chaneal_0";
	/**
	 * Chooses refresh or append in onStartOne; the listener classes change it through
	 * setRefreshFlag.
	 */
	private boolean refreshFlag = true;
	private boolean firstFlag = true;

    private View rootView = null;
    private boolean flagR = false;
	/**
	 * Makes the fetch check in setUserVisibleHint run once for each fragment instance.
	 */
	private boolean visibleHintDone = false;
    private int scrollTop = 0;
    private int videoId = 0;

	/**
	 * The per-quality URL and time arrays are filled and read only through the static accessors
	 * below.
	 */
	private String[] normalUrls;
	private String[] normalTimes;
	private String[] highTimes;
	private String[] highUrls;
	private String[] superUrls;
	private String[] superTimes;
	
	private ArrayList<String> picList = null; // 焦点图列表
	private ArrayList<String> titleList = null; // 焦点图标题列表
	  
	/**
	 * 首页焦点图
	 */
	private ImageCycleView imageCycleView;
	/**
	 * The carousel header; it is added to the grid only when banner entries exist.
	 */
	private View headerView;

    /**
     * 图片缓存类
     */
    private ImageLoader imageLoader = null;
    private QualityVideoArray qualityArray = null;
    private SharedPreferences prefs = null;
    private RefreshLayout refreshLayout;
	private String goodNums = "";
	private int sdkInt = 18; // SDK版本号
	private int loadedCount = 0;
	private int visibleCount = 0;
    private int seriesId = 0;
    private RequestQueue requestQueue;
    private JsonObjectPostRequest postRequest;
    private SweetAlertDialog loadingDialog;
    private Map<String, String> requestParams;
    private Map<String, String> extraParams;

    /**
     * 焦点图监听器
     */
    private ImageCycleViewListener imageCycleListener = new VideoItemClickListener(this);

	/**
	 * dataArray feeds the adapter, and bannerArray holds the parsed banner entries.
	 */
	private JSONArray dataArray, cachedArray, bannerArray;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = getActivity();
        // The int argument becomes a string, so 3 becomes "3". The arguments must be set with
        // these keys, or getArguments() is null here and this line throws.
        position = new StringBuilder(String.valueOf(getArguments().getInt("position"))).toString();
        isTop = getArguments().getBoolean("isTop");
        cateId = getArguments().getString("cateId");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mInflater = LayoutInflater.from(activity);
        // Inflated without a parent; the framework attaches the view that onCreateView returns.
        rootView = inflater.inflate(R.layout.fragment_staggeredgridview, null);
        
        if (mInflater == null)
            mInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // 初始化Header
		headerView = mInflater.inflate(R.layout.fragment_head, null);
		
		gridView = (StaggeredGridView) rootView.findViewById(R.id.grid_view);
		imageLoader = ImageLoader.getInstance();
		// 得到上次退出前保存的清晰度参数
		prefs = activity.getSharedPreferences("quality_setting", 0);
		// On first run this stores the default quality from Common.quality_video and clears FIRST,
		// so a quality saved later is not overwritten.
		if (Boolean.valueOf(prefs.getBoolean("FIRST", true))) {
			SharedPreferences.Editor editor = prefs.edit();
			
			editor.putString("video_quality", Common.quality_video);
			editor.putBoolean("FIRST", false);
			editor.commit();
		}
		 
		refreshLayout = (RefreshLayout) rootView.findViewById(R.id.swipe_container);
		refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
		
		// The grid starts with rows stored locally for this category, so content shows before any
		// network response.
		dataArray = TMApplication.getApplication().getVideolistDBinstance().queryAllData(cateId);

		sdkInt = android.os.Build.VERSION.SDK_INT;
		
		// On API 20 (KITKAT_WATCH) and above the adapter gets 1, otherwise 0. Either way it is
		// wrapped in a fade-in adapter bound to the grid.
		if (sdkInt >= Build.VERSION_CODES.KITKAT_WATCH) { // sdk版本在4.4以上时
			adapter = new StaggeredAdapter(activity, dataArray, 1);
	        animAdapter = new AlphaInAnimationAdapter(adapter);
	        animAdapter.setAbsListView(gridView);
		} else {
			adapter = new StaggeredAdapter(activity, dataArray, 0);
	        animAdapter = new AlphaInAnimationAdapter(adapter);
	        animAdapter.setAbsListView(gridView);
		} 	        

		// Both listeners hold this fragment so they can reach its state.
		gridView.setOnScrollListener(new ScrollPagingListener(this));
		gridView.setOnItemClickListener(new VideoItemClickListener3(this));

		if (isTop) {
			/*
			 * 加载首页焦点图
			 */
			FileService service;
			
			// The banner is built only while a network is connected, yet its data comes from a
			// file on external storage, not from a request.
			if (Common.isNetworkConnected(activity)) {
				if (Common.isWifiConnected(activity) || Common.isMobileConnected(activity)) {
					if (Common.fileIsExists("ViewPagerItem.txt")) {
						service = new FileService(activity);
						try {
							jsonText = service
									.read(Environment.getExternalStorageDirectory()
											+ "/LordeTor/ViewPagerItem.txt");
							
							JSONObject json = new JSONObject(jsonText);
							// Data is taken only when Code equals "1000". A missing key or bad
							// JSON throws, the exception is printed, and bannerArray keeps its
							// earlier value, which is null on first creation.
							if (json.getString("Code").equals("1000")) {
								// 只获取第一页的数据
								if (page == 1) {
									bannerArray = json.getJSONArray("Data");
								}
								
								// An empty Data array is set to null, so the header below is
								// skipped.
								if (bannerArray.length() <= 0) {
									bannerArray = null;
								}
							}
							
						} catch (Exception e) {
							e.printStackTrace();
						} 
					} else {
						// When the banner file is missing, a short toast is shown and no header is
						// built.
						Common.showShortToast("网络原因，焦点图加载失败", activity);
					} 
					
					if (bannerArray != null && bannerArray.length() > 0) {
						String[] picURLArray = new String[bannerArray.length()]; // 焦点图列表
						String[] titleURLArray = new String[bannerArray.length()]; // 标题列表
						for (int i = 0; i < bannerArray.length(); i ++) {
							try {
								picURLArray[i] = bannerArray.getJSONObject(i).getString("picPath");
								titleURLArray[i] = bannerArray.getJSONObject(i).getString("title");
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
	
						// picList and titleList hold the picPath and title of each entry, in array
						// order, for the carousel.
						picList = new ArrayList<String>();
						titleList = new ArrayList<String>();
	
						imageCycleView = (ImageCycleView)(headerView.findViewById(R.id.icv));
						for (int k = 0; k < bannerArray.length(); k ++) {
							try {
								picList.add(bannerArray.getJSONObject(k).getString("picPath"));
								titleList.add(bannerArray.getJSONObject(k).getString("title"));
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
						imageCycleView.setImageResources(picList,titleList, imageCycleListener, refreshLayout);
	
						// The header goes in before setAdapter runs below, so the grid receives
						// its adapter with the header already present.
						gridView.addHeaderView(headerView);
					}					
				}
			} 
        } 
		
		gridView.setAdapter(animAdapter);
        refreshLayout.setOnRefreshListener(new SwipeRefreshListener(this));
        // Pull-down refresh and pull-up load-more each go to their own listener, which holds this
        // fragment.
        refreshLayout.setOnLoadListener(new LoadMoreListener2(this));

		// A new request queue is created each time the view is built.
		requestQueue = Volley.newRequestQueue(activity);
        if (position.equals("0")) {
			// Position 0 fetches here because setUserVisibleHint skips it.
			onStartOne();
		}        
        
        return rootView;
    }

    /**
     * 请求服务器数据
     */
    public void onStartOne() {
    	
    	// post请求
		requestParams = new HashMap<String, String>();

		requestParams.put("labelId", position);

		if (refreshFlag) {
			// 刷新状态重置分页编号
			page = 1;
			// A refresh resets paging, clears the RefreshLayout loading state so pull-up works
			// again, and shows the spinner.
			requestParams.put("page", "1");
			refreshLayout.setLoading(false);
			refreshLayout.setRefreshing(true);
		} else {
			// For load-more, the page rises before the request is sent. From page 2, the request
			// asks for "3".
			++page;
			requestParams.put("page", new StringBuilder(String.valueOf(page))
					.toString());
		}

		requestParams.put("appAuth", Common.authMd5);
		// The response goes to VideoListResponseListener and failures to VideoListErrorListener;
		// both hold this fragment.
		postRequest = new JsonObjectPostRequest("https://api.videoserver.example/interface/inf_video_list2.php", new VideoListResponseListener(this),
                new VideoListErrorListener(this), requestParams);
        requestQueue.add(postRequest);
    }

    /**
     * 保存进入分类的时间
     * @param main fragment
     */
    public static void saveCateTime(SuperAwesomeCardFragment main) {
    	// Stores the current time in milliseconds under this page's position in CateIdTime;
    	// setUserVisibleHint reads it for the two-hour check. It is static and takes the fragment
    	// so the listener classes can call it.
    	long time = System.currentTimeMillis();
    	
    	SharedPreferences.Editor editor = main.activity.getSharedPreferences("CateIdTime", 0).edit();
    	editor.putLong(new StringBuilder(String.valueOf(main.position)).toString(), time);
    	editor.commit();
	}
    
    public boolean getISfirst() {
    	return this.firstFlag;
	}
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The adapter is dropped with the view, and the next onCreateView builds a new one.
        adapter = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (imageCycleView != null) {
        	// Stops the carousel on destroy and on pause; startImageCycle in onResume starts it
        	// again.
        	imageCycleView.pushImageCycle();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        
        if (imageCycleView != null) {
        	imageCycleView.pushImageCycle();
        }
        
        // Closes the analytics page that onPageStart opened in onResume, under the same name.
        MobclickAgent.onPageEnd("SuperAwesomeCardFragment");
    }

    /**
     * 启动或者后台返回之后
     */
    @Override
    public void onResume() {
    	if (imageCycleView != null) {
    		imageCycleView.startImageCycle(); /* 启动图片轮播 */
    	}
    	
    	MobclickAgent.onPageStart("SuperAwesomeCardFragment");
        super.onResume();

    }
    
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
    	
    	super.setUserVisibleHint(isVisibleToUser);
    	
    	// refreshLayout is null until onCreateView runs. An earlier call is skipped without
    	// setting the done flag, so a later visible call tries again.
    	if(isVisibleToUser && !this.visibleHintDone && refreshLayout != null) {
    		
    		// 0 means no fetch time has been saved for this position.
    		long firstTime = activity.getSharedPreferences("CateIdTime", 0).getLong(new StringBuilder(String.valueOf(this.position)).toString(), 0);
    		
    		long secondTime = System.currentTimeMillis();
    		
    		if (firstTime == 0) {
    			// 第一次加载分类数据
    			if (!this.position.equals("0")) {
    				onStartOne();
				}
			} else {
    			// 已经加载过数据了，判断是否超过两个小时
				if (secondTime - firstTime > 7200*1000 && !this.position.equals("0")) {
					onStartOne();
				}
			}
    		
    		// The flag is set even when no request was made, so later visibility changes never
    		// trigger a fetch for this instance.
    		this.visibleHintDone = true;
    	}
    }

	/**
	 * Static accessors that let the listener classes read and write this fragment's fields
	 * directly, with no checks; isDisabled returns flagR.
	 */
	public static Activity getHostActivity(SuperAwesomeCardFragment f) { return f.activity; }
	public static JSONArray getBannerArray(SuperAwesomeCardFragment f) { return f.bannerArray; }
	public static JSONArray getDataArray(SuperAwesomeCardFragment f) { return f.dataArray; }
	public static void setDataArray(SuperAwesomeCardFragment f, JSONArray v) { f.dataArray = v; }
	public static JSONArray getCachedArray(SuperAwesomeCardFragment f) { return f.cachedArray; }
	public static void setCachedArray(SuperAwesomeCardFragment f, JSONArray v) { f.cachedArray = v; }
	public static SweetAlertDialog getLoadingDialog(SuperAwesomeCardFragment f) { return f.loadingDialog; }
	public static void setLoadingDialog(SuperAwesomeCardFragment f, SweetAlertDialog v) { f.loadingDialog = v; }
	public static int getVideoId(SuperAwesomeCardFragment f) { return f.videoId; }
	public static void setVideoId(SuperAwesomeCardFragment f, int v) { f.videoId = v; }
	public static int getSeriesId(SuperAwesomeCardFragment f) { return f.seriesId; }
	public static void setSeriesId(SuperAwesomeCardFragment f, int v) { f.seriesId = v; }
	public static String getGoodNums(SuperAwesomeCardFragment f) { return f.goodNums; }
	public static void setGoodNums(SuperAwesomeCardFragment f, String v) { f.goodNums = v; }
	public static Map<String, String> getExtraParams(SuperAwesomeCardFragment f) { return f.extraParams; }
	public static void setExtraParams(SuperAwesomeCardFragment f, Map<String, String> v) { f.extraParams = v; }
	public static JsonObjectPostRequest getPostRequest(SuperAwesomeCardFragment f) { return f.postRequest; }
	public static void setPostRequest(SuperAwesomeCardFragment f, JsonObjectPostRequest v) { f.postRequest = v; }
	public static RequestQueue getRequestQueue(SuperAwesomeCardFragment f) { return f.requestQueue; }
	public static ImageLoader getImageLoader(SuperAwesomeCardFragment f) { return f.imageLoader; }
	public static String getPosition(SuperAwesomeCardFragment f) { return f.position; }
	public static int getPage(SuperAwesomeCardFragment f) { return f.page; }
	public static void setPage(SuperAwesomeCardFragment f, int v) { f.page = v; }
	public static String getCateId(SuperAwesomeCardFragment f) { return f.cateId; }
	public static StaggeredGridView getGridView(SuperAwesomeCardFragment f) { return f.gridView; }
	public static boolean getRefreshFlag(SuperAwesomeCardFragment f) { return f.refreshFlag; }
	public static void setRefreshFlag(SuperAwesomeCardFragment f, boolean v) { f.refreshFlag = v; }
	public static RefreshLayout getRefreshLayout(SuperAwesomeCardFragment f) { return f.refreshLayout; }
	public static int getSdkInt(SuperAwesomeCardFragment f) { return f.sdkInt; }
	public static StaggeredAdapter getAdapter(SuperAwesomeCardFragment f) { return f.adapter; }
	public static void setAdapter(SuperAwesomeCardFragment f, StaggeredAdapter v) { f.adapter = v; }
	public static AlphaInAnimationAdapter getAnimAdapter(SuperAwesomeCardFragment f) { return f.animAdapter; }
	public static void setAnimAdapter(SuperAwesomeCardFragment f, AlphaInAnimationAdapter v) { f.animAdapter = v; }
	public static int getLoadedCount(SuperAwesomeCardFragment f) { return f.loadedCount; }
	public static void setLoadedCount(SuperAwesomeCardFragment f, int v) { f.loadedCount = v; }
	public static int getVisibleCount(SuperAwesomeCardFragment f) { return f.visibleCount; }
	public static void setVisibleCount(SuperAwesomeCardFragment f, int v) { f.visibleCount = v; }
	public static int getScrollTop(SuperAwesomeCardFragment f) { return f.scrollTop; }
	public static void setScrollTop(SuperAwesomeCardFragment f, int v) { f.scrollTop = v; }
	public static String[] getNormalUrls(SuperAwesomeCardFragment f) { return f.normalUrls; }
	public static void setNormalUrls(SuperAwesomeCardFragment f, String[] v) { f.normalUrls = v; }
	public static String[] getNormalTimes(SuperAwesomeCardFragment f) { return f.normalTimes; }
	public static void setNormalTimes(SuperAwesomeCardFragment f, String[] v) { f.normalTimes = v; }
	public static String[] getHighUrls(SuperAwesomeCardFragment f) { return f.highUrls; }
	public static void setHighUrls(SuperAwesomeCardFragment f, String[] v) { f.highUrls = v; }
	public static String[] getHighTimes(SuperAwesomeCardFragment f) { return f.highTimes; }
	public static void setHighTimes(SuperAwesomeCardFragment f, String[] v) { f.highTimes = v; }
	public static String[] getSuperUrls(SuperAwesomeCardFragment f) { return f.superUrls; }
	public static void setSuperUrls(SuperAwesomeCardFragment f, String[] v) { f.superUrls = v; }
	public static String[] getSuperTimes(SuperAwesomeCardFragment f) { return f.superTimes; }
	public static void setSuperTimes(SuperAwesomeCardFragment f, String[] v) { f.superTimes = v; }
	public static QualityVideoArray getQualityArray(SuperAwesomeCardFragment f) { return f.qualityArray; }
	public static void setQualityArray(SuperAwesomeCardFragment f, QualityVideoArray v) { f.qualityArray = v; }
	public static SharedPreferences getPrefs(SuperAwesomeCardFragment f) { return f.prefs; }
	public static boolean isDisabled(SuperAwesomeCardFragment f) { return f.flagR; }
}
