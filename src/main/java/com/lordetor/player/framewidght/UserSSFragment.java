/*
 * Runs the search screen. On start it loads the saved search history from a serialized list file
 * in an external cache folder. It then asks the server for hot search terms shown in a grid, and
 * shows paged results in a list with pull-to-refresh and load-more. Listener classes elsewhere
 * receive this activity and read or replace its private state through the static accessors below.
 * That shared state includes the result arrays, page, firstPage, loading and the per-quality URL
 * arrays. onStartOne sends one page request per call, and firstPage decides whether paging
 * restarts at 1 or advances by one.
 */
package com.lordetor.player.framewidght;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.pelrito.ytcore.util.RequestQueue;
import cn.pelrito.ytcore.util.Volley;
import cn.pedant.SweetAlert.SweetAlertDialog;

import com.nhaarman.listviewanimations.swinginadapters.prepared.AlphaInAnimationAdapter;
import com.lordetor.player.R;
import com.lordetor.player.TMApplication;
import com.lordetor.player.adapter.ListItemNetImageAdapter;
import com.lordetor.player.adapter.SearchGridAdapter;
import com.lordetor.player.utils.Common;
import com.lordetor.player.utils.QualityVideoArray;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

import unnamed.ClearHistoryClickListener;
import unnamed.SearchClickListener;
import unnamed.ProgressColorTimer2;
import unnamed.ListResponseListener;
import unnamed.ListErrorListener;
import unnamed.CategoryResponseListener;
import unnamed.CategoryErrorListener;
import unnamed.BackClickListener2;
import unnamed.ClearTextClickListener;
import unnamed.ItemClickListener;
import unnamed.ItemClickListener2;
import unnamed.RefreshListener;
import unnamed.LoadListener;
import unnamed.VideoItemClickListener4;
import unnamed.SearchTextWatcher;

public class UserSSFragment extends UserBaseActivity 
{				
	private GridView gridView;
	private  TextView historyButton,clearView,searchButton;
	private RequestQueue requestQueue;
	private LinearLayout			hotLayout;
	private LinearLayout			historyLayout;
	public String keyword;
	public String cacheDir;
	private SearchGridAdapter historyAdapter;
	private ListItemNetImageAdapter itemAdapter;
	private JSONArray searchResults;
	private JSONArray gridResults;
	private JSONArray hotResults;		
	private AlphaInAnimationAdapter	animationAdapter;
	private ListView resultListView = null;
	private EditText edit;
	/**
	 * Page number last sent to the server; onStartOne either resets it to 1 or increments it
	 * before sending.
	 */
	private int page = 1; 
	/**
	 * When true, the next onStartOne requests page 1 again; listeners change it through
	 * setFirstPage.
	 */
	private boolean firstPage = true; 
	private TextView emptyView = null; 
	private int itemHeight = 0; 
	/**
	 * Filled with four fixed entries in onCreate.
	 */
	private ArrayList<String> keywords = new ArrayList<String>(); 
	public List<String> historyList = new ArrayList<String>(); 
	public List<String>  hotList = new ArrayList<String>(); 
	private SearchGridAdapter hotAdapter;
	private ListView searchListView; 
	/**
	 * Input stream for the history file; it is closed after reading, whether or not reading succeeds.
	 */
	private BufferedInputStream bis = null; 	
	private RefreshLayout refreshLayout;
	private boolean loading = false;
	/**
	 * Query text sent as "videoName"; setVideoName and setCurrentKeyword both write this same
	 * field, so the current keyword and the video name are one value.
	 */
	private String videoName = "";
	private SweetAlertDialog progressDialog;
	private int selectedIndex = 0;
	/**
	 * The per-quality URL and time arrays are only stored here; listeners fill and read them
	 * through the static accessors.
	 */
	private String[] normalUrls;
	private String[] normalTimes;
	private String[] highUrls;
	private String[] highTimes;
	private String[] superUrls;
	private String[] superTimes;
	private QualityVideoArray qualityArray = null;
	private SharedPreferences prefs = null;
	private int pageOffset = 0;
	private int pageSize = 0;
	private String lastKeyword = "";
	private String sortOrder = "0";
	private String goodNums;
	
	/**
	 * Each static accessor takes the activity as an argument and reads or writes exactly one
	 * field, so listener classes can reach private state without it being public.
	 */
	public static ListItemNetImageAdapter getItemAdapter(UserSSFragment searchActivity) {
		return searchActivity.itemAdapter;
	}

	public static void setItemAdapter(UserSSFragment searchActivity,ListItemNetImageAdapter adapter) {
		searchActivity.itemAdapter = adapter;
	}
	public static JSONArray getGridResults(UserSSFragment searchActivity) {
		return searchActivity.gridResults;
	}
	
	public static JSONArray getHotResults(UserSSFragment searchActivity) {
		return searchActivity.hotResults;
	}
	public static void setSearchResults(UserSSFragment searchActivity, JSONArray searchResults) {
		searchActivity.searchResults = searchResults;
	}

	public static void setGridResults(UserSSFragment searchActivity, JSONArray gridResults) {
		searchActivity.gridResults = gridResults;
	}
	public static void setHotResults(UserSSFragment searchActivity, JSONArray hotResults) {
		searchActivity.hotResults = hotResults;
	}
	public static JSONArray getSearchResults(UserSSFragment searchActivity) {
		return searchActivity.searchResults;
	}

	public static ListView getResultListView(UserSSFragment searchActivity) {
		return searchActivity.resultListView;
	}

	public static int getPage(UserSSFragment searchActivity) {
		return searchActivity.page;
	}

	public static void setPage(UserSSFragment searchActivity, int page) {
		searchActivity.page = page;
	}

	public static void setFirstPage(UserSSFragment searchActivity, boolean firstPage) {
		searchActivity.firstPage = firstPage;
	}

	public static TextView getEmptyView(UserSSFragment searchActivity) {
		return searchActivity.emptyView;
	}

	public static AlphaInAnimationAdapter getAnimationAdapter(UserSSFragment searchActivity) {
		return searchActivity.animationAdapter;
	}

	public static void setAnimationAdapter(UserSSFragment searchActivity, AlphaInAnimationAdapter animationAdapter) {
		searchActivity.animationAdapter = animationAdapter;
	}

	public static EditText getSearchInput(UserSSFragment searchActivity) {
		return searchActivity.edit;
	}

	public static RefreshLayout getRefreshLayout(UserSSFragment searchActivity) {
		return searchActivity.refreshLayout;
	}

	public static SearchGridAdapter getHistoryAdapter(UserSSFragment searchActivity) {
		return searchActivity.historyAdapter;
	}

	public static void setHistoryAdapter(UserSSFragment searchActivity,SearchGridAdapter adapter) {
		 searchActivity.historyAdapter = adapter;
	}

	public static SweetAlertDialog getProgressDialog(UserSSFragment searchActivity) {
		return searchActivity.progressDialog;
	}

	public static boolean isLoading(UserSSFragment searchActivity) {
		return searchActivity.loading;
	}

	public static void setLoading(UserSSFragment searchActivity, boolean loading) {
		searchActivity.loading = loading;
	}

	public static void setVideoName(UserSSFragment searchActivity, String videoName) {
		searchActivity.videoName = videoName;
	}

	public static void setSelectedIndex(UserSSFragment searchActivity,int index) {
		searchActivity.selectedIndex = index;
	}

	public static int getSelectedIndex(UserSSFragment searchActivity) {
		return searchActivity.selectedIndex;
	}
	public static void setNormalUrls(UserSSFragment searchActivity, String[] normalUrls) {
		 searchActivity.normalUrls = normalUrls;
	}
	public static String[] getNormalUrls(UserSSFragment searchActivity) {
		return searchActivity.normalUrls;
	}
	public static void setNormalTimes(UserSSFragment searchActivity, String[] normalTimes) {
		 searchActivity.normalTimes = normalTimes;
	}
	public static String[] getNormalTimes(UserSSFragment searchActivity) {
		return searchActivity.normalTimes;
	}

	public static void setHighUrls(UserSSFragment searchActivity, String[] highUrls) {
		 searchActivity.highUrls = highUrls;
	}
	public static String[] getHighUrls(UserSSFragment searchActivity) {
		return searchActivity.highUrls;
	}

	public static void setHighTimes(UserSSFragment searchActivity, String[] highTimes) {
		 searchActivity.highTimes = highTimes;
	}
	public static String[] getHighTimes(UserSSFragment searchActivity) {
		return searchActivity.highTimes;
	}

	public static void setSuperUrls(UserSSFragment searchActivity, String[] superUrls) {
		 searchActivity.superUrls = superUrls;
	}
	public static String[] getSuperUrls(UserSSFragment searchActivity) {
		return searchActivity.superUrls;
	}

	public static void setSuperTimes(UserSSFragment searchActivity, String[] superTimes) {
		 searchActivity.superTimes = superTimes;
	}
	public static String[] getSuperTimes(UserSSFragment searchActivity) {
		return searchActivity.superTimes;
	}

	public static void setQualityArray(UserSSFragment searchActivity, QualityVideoArray qualityArray) {
		searchActivity.qualityArray = qualityArray;
	}

	public static QualityVideoArray getQualityArray(UserSSFragment searchActivity) {
		return searchActivity.qualityArray;
	}

	public static SharedPreferences getPrefs(UserSSFragment searchActivity) {
		return searchActivity.prefs;
	}

	public static void setPageOffset(UserSSFragment searchActivity, int pageOffset) {
		searchActivity.pageOffset = pageOffset;
	}

	public static int getPageOffset(UserSSFragment searchActivity) {
		return searchActivity.pageOffset;
	}

	public static void setPageSize(UserSSFragment searchActivity, int pageSize) {
		searchActivity.pageSize = pageSize;
	}

	public static int getPageSize(UserSSFragment searchActivity) {
		return searchActivity.pageSize;
	}

	public static String getLastKeyword(UserSSFragment searchActivity) {
		return searchActivity.lastKeyword;
	}
	public static void setCurrentKeyword(UserSSFragment searchActivity,String currentKeyword) {
		searchActivity.videoName = currentKeyword;
	}
	public static String getCurrentKeyword(UserSSFragment searchActivity) {
		return searchActivity.videoName;
	}
	public static void setSearchListView(UserSSFragment searchActivity, ListView listView) {
		searchActivity.searchListView = listView;
	}

	public static ListView getSearchListView(UserSSFragment searchActivity) {
		return searchActivity.searchListView;
	}

	/**
	 * getGridView and getGrid both return the same gridView field.
	 */
	public static GridView getGridView(UserSSFragment searchActivity) {
		return searchActivity.gridView;
	}
	public static GridView getGrid(UserSSFragment searchActivity) {
		return searchActivity.gridView;
	}
	public static String getGoodNums(UserSSFragment searchActivity) {
		return searchActivity.goodNums;
	}
	public static void setGoodNums(UserSSFragment searchActivity, String goodNums) {
		searchActivity.goodNums = goodNums;
	}
	public static TextView getClearView(UserSSFragment searchActivity) {
		return searchActivity.clearView;
	}
	public static LinearLayout getHotLayout(UserSSFragment searchActivity) {
		return searchActivity.hotLayout;
	}
	public static LinearLayout getHistoryLayout(UserSSFragment searchActivity) {
		return searchActivity.historyLayout;
	}
	public static TextView getHistoryButton(UserSSFragment searchActivity) {
		return searchActivity.historyButton;
	}
	public static RequestQueue getRequestQueue(UserSSFragment searchActivity) {
		return searchActivity.requestQueue;
	}
	public static void setSortOrder(UserSSFragment searchActivity, String sortOrder) {
		searchActivity.sortOrder = sortOrder;
	}

	public static String getSortOrder(UserSSFragment searchActivity) {
		return searchActivity.sortOrder;
	}

	public LayoutInflater mInflater;
	private File cacheSearchFile;

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);			
		setContentView(R.layout.search_activity);		
		TMApplication.getApplication().addActivity(this);
		// On the first run the default video quality is stored and FIRST is cleared, so later
		// launches keep whatever quality was saved since; commit writes synchronously before the
		// screen continues.
		prefs = UserSSFragment.this.getSharedPreferences("quality_setting", Context.MODE_PRIVATE);
		if (Boolean.valueOf(prefs.getBoolean("FIRST", true)))
		{
			Editor editor = prefs.edit();
			editor.putString("video_quality", Common.quality_video);
			editor.putBoolean("FIRST", false);
			editor.commit();
		}
		
		edit = (EditText) findViewById(R.id.et_outer_left);
		emptyView = (TextView) findViewById(R.id.empty_search);
		historyLayout = (LinearLayout)findViewById(R.id.history_list_layout);
		hotLayout = (LinearLayout)findViewById(R.id.hot_list_layout);
		searchButton = (TextView) findViewById(R.id.search_searchimage);
		historyButton = (TextView) findViewById(R.id.search_historybutton);
		
		// The queue must exist before onXiHuanStartOne and onStartOne, which add requests to it.
		requestQueue = Volley.newRequestQueue(UserSSFragment.this);
		historyButton.setOnClickListener(new ClearHistoryClickListener(UserSSFragment.this));
		searchButton.setOnClickListener(new BackClickListener2(UserSSFragment.this));
		
		emptyView.setOnClickListener(new ClearTextClickListener(UserSSFragment.this));
		
		// 初始化关键字集合
		keywords.add("k1");
		keywords.add("k2");
		keywords.add("k3");
		keywords.add("k4");
		
		// The cache folder lives on external storage; mkdirs also creates missing parent folders,
		// and its result is not checked.
		cacheDir = Environment.getExternalStorageDirectory()+"/LordeTor/cache/";
		File fpic = new File(cacheDir);
		if (!fpic.exists())
		{
			fpic.mkdirs();
		}
		
		// 为搜索历史准备适配器
		cacheSearchFile = new File(cacheDir + "searcharray.txt");
		// Without the file, historyList stays the empty list from its field initializer and the
		// history button keeps its layout visibility.
		if (cacheSearchFile.exists())
		{
			try
			{
				bis = new BufferedInputStream(new FileInputStream(cacheDir + "searcharray.txt"));
				// The wrapped stream refuses any class other than ArrayList, LinkedList or String,
				// so a file holding anything else ends in the catch below with the history left
				// empty.
				ObjectInputStream ois = openHistoryStream(bis);
				// The cast succeeds only if the file holds a List; on a ClassCastException the
				// assignment never happens and historyList stays empty.
				historyList = (List<String>) ois.readObject();
				// The clear-history button is shown only when at least one saved entry was read.
				if (historyList.size()>0)
				{
					historyButton.setVisibility(View.VISIBLE);
				}else{
					
					historyButton.setVisibility(View.GONE);
				}
				
				// Closing ois also closes bis; the finally block closes bis again to cover the
				// path where reading throws before this line.
				ois.close();
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			finally
			{
				if (bis != null)
				{
					try
					{
						bis.close();
					}
					catch (IOException e)
					{
						e.printStackTrace();
					}
				}
			}
		}

		clearView = (TextView) findViewById(R.id.clear_history);
		// Both grid adapters share one adapter type and differ only by the third argument: 1 here
		// for history, 0 for hot terms.
		historyAdapter = new SearchGridAdapter(UserSSFragment.this , historyList, 1);
		searchListView = (ListView) findViewById(R.id.history_list);
		searchListView.setAdapter(historyAdapter);
		gridView = (GridView) findViewById(R.id.hot_grid);
		hotAdapter = new SearchGridAdapter(UserSSFragment.this,hotList, 0);
		gridView.setAdapter(hotAdapter);
		gridView.setOnItemClickListener(new ItemClickListener(UserSSFragment.this));

		// 设置搜索历史
		searchListView.setOnItemClickListener(new ItemClickListener2(UserSSFragment.this));
		
		// Action-bar height in pixels; the local emptyView below shadows the field of the same
		// name, which still points at the TextView found earlier.
		itemHeight = this.getResources().getDimensionPixelSize(R.dimen.actionBarSize);
		View emptyView = new View(this);
		emptyView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, itemHeight));
		refreshLayout = (RefreshLayout) findViewById(R.id.et_2);
		// The refresh indicator cycles through these four colors.
		refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
		        								android.R.color.holo_green_light, android.R.color.holo_orange_light,
		        								android.R.color.holo_red_light);
		refreshLayout.setOnRefreshListener(new RefreshListener(UserSSFragment.this));
		refreshLayout.setOnLoadListener(new LoadListener(UserSSFragment.this));	
		resultListView = (ListView) findViewById(R.id.mListView);
		
		// searchResults is still null here; listeners later supply data through setSearchResults
		// and setItemAdapter.
		itemAdapter = new ListItemNetImageAdapter(UserSSFragment.this, searchResults,0);
		// The animation wrapper must be bound to the list with setAbsListView before it is set as
		// that list's adapter.
		animationAdapter = new AlphaInAnimationAdapter(itemAdapter);
		animationAdapter.setAbsListView(resultListView);
		resultListView.setAdapter(animationAdapter);
		resultListView.setOnItemClickListener(new VideoItemClickListener4(UserSSFragment.this));

		edit.addTextChangedListener(new SearchTextWatcher(UserSSFragment.this));
		clearView.setOnClickListener(new SearchClickListener(UserSSFragment.this));
		// Requests the hot search terms; the grid adapter is rebuilt below only if hotList already
		// has entries at this point.
		onXiHuanStartOne();
		if (hotList.size()>0)
		{
			gridView = (GridView) findViewById(R.id.hot_grid);
			hotAdapter = new SearchGridAdapter(UserSSFragment.this,hotList, 0);
			gridView.setAdapter(hotAdapter);
		}
		
		PushAgent.getInstance(UserSSFragment.this).onAppStart();
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// The toolbar's home button closes the screen.
		if (item.getItemId() == android.R.id.home)
		{
			finish();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	public static float getDensity() {
	    return 0;
	}

	/**
	 * Builds an ObjectInputStream whose resolveClass accepts only three class names. For example,
	 * a stream holding an ArrayList of Strings resolves normally, while one holding a HashMap
	 * throws InvalidClassException before any object is built.
	 */
	private ObjectInputStream openHistoryStream(InputStream in) throws IOException {
		return new ObjectInputStream(in) {
			@Override
			protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
				String name = desc.getName();
				if (!"java.util.ArrayList".equals(name) && !"java.util.LinkedList".equals(name)
						&& !"java.lang.String".equals(name)) {
					throw new InvalidClassException(name);
				}
				return super.resolveClass(desc);
			}
		};
	}
	
	/**
	 * Shows a cancelable progress dialog and starts ProgressColorTimer2 with 5600 and 10000. It
	 * then posts a form with videoName, page and appAuth. With firstPage false and page 3, it
	 * sends "4" and leaves page at 4. With firstPage true, it sends "1" and stops the load-more
	 * spinner. The refresh indicator is switched on, and the reply goes to ListResponseListener or
	 * ListErrorListener.
	 */
	public void onStartOne()
	{
		
				progressDialog = new SweetAlertDialog(UserSSFragment.this, SweetAlertDialog.PROGRESS_TYPE).setTitleText("正在处理");
		        progressDialog.show();
		        progressDialog.setCancelable(true);
		        ProgressColorTimer2  test = new ProgressColorTimer2(UserSSFragment.this, 5600, 10000);
		        test.start();
		 
				Map<String, String> requestBody = new HashMap<String, String>();
				requestBody.put("videoName", videoName);
				if (firstPage) {
					page = 1;
					requestBody.put("page", page + "");
					refreshLayout.setLoading(false);
				} else {
					page += 1;
					requestBody.put("page", page + "");
				}

				// The auth value comes from Common.authMd5 and is the same on every request.
				requestBody.put("appAuth", Common.authMd5);
				
				refreshLayout.setRefreshing(true);
				
				
				JsonObjectPostRequest request = new JsonObjectPostRequest("https://api.example/interface/inf_search2.php", new ListResponseListener(UserSSFragment.this), new ListErrorListener(
						UserSSFragment.this), requestBody);
				requestQueue.add(request);
	}
	/**
	 * Posts an empty form for the hot search terms; CategoryResponseListener or
	 * CategoryErrorListener receives the reply.
	 */
	public void onXiHuanStartOne()
	{
		Map<String, String> infoBody = new HashMap<String, String>();
		JsonObjectPostRequest request = new JsonObjectPostRequest("http://api.example/interface/inf_hot_search.php", new CategoryResponseListener(UserSSFragment.this),
				new CategoryErrorListener(UserSSFragment.this), infoBody);
				requestQueue.add(request);
				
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
		// Page tracking is paired: onResume starts the named page, and onPause ends it with the
		// same name.
		MobclickAgent.onPageStart("UserSSFragment");
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("UserSSFragment");
		MobclickAgent.onPause(this);
	}
	
	@Override
	protected void onDestroy() {		
		// Removes this activity from the application's list before teardown, undoing the
		// addActivity call in onCreate.
		TMApplication.getApplication().removeActivity(this);
		super.onDestroy();
	}
}
