/*
 * Builds the main screen in onCreate: registers with TMApplication, copies the stored uId and nick
 * into Common, sets up the toolbar, drawer and header, then setChannelView makes one tab and one
 * SuperAwesomeCardFragment page per channel read from the database. onActivityResult rebuilds the
 * channels after the channel editor returns, restarts the app, or saves and uploads a new avatar.
 * Offline danmaku sync is a chain: isDwNext posts one file and its response handler moves on to
 * the next index. The private state sits behind the static accessors at the bottom, which the
 * handler, runnable and listener classes built with this activity use to read and change it.
 */
package com.lordetor.player;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.lordetor.player.adapter.CeBianLanImageAdapter;
import com.lordetor.player.chealActivity.ChannelItem;
import com.lordetor.player.chealActivity.ChannelManage;
import com.lordetor.player.framewidght.SuperAwesomeCardFragment;
import com.lordetor.player.framewidght.UserZLFragment;
import com.lordetor.player.utils.Common;
import com.lordetor.player.view.ColumnHorizontalScrollView;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import unnamed.AvatarPickClickListener;
import unnamed.AvatarUploadResponseHandler;
import unnamed.ChannelOpenListener;
import unnamed.DownloadCheckHandler;
import unnamed.DrawerItemClickListener;
import unnamed.FinishActivityRunnable;
import unnamed.FirstDialogRunnable;
import unnamed.PageChangeListener;
import unnamed.PageLocationRunnable;
import unnamed.ServerCheckResponseHandler;
import unnamed.SyncDanmakuDialogRunnable;
import unnamed.TabClickListener;
import unnamed.ToolbarMenuListener;
import unnamed.UpdateUserInfoRunnable;

/**
 * The main screen: the channel strip and one video grid per user channel in a pager, the side
 * drawer with the user's header and menu, and the toolbar's search item.
 */
public class MainActivity extends AppCompatActivity {
	/** The channel strip's tabs, one per user channel. */
	public ViewGroup tabContainer;
	/**
	 * An inner-class instance bound to this activity, made at field initialisation; updateUserInfo
	 * may only run after onCreate has found userNameView and avatarView.
	 */
	public UserInfoManager userInfoManager = new UserInfoManager();

	private DrawerLayout drawerLayout;
	private ViewPager viewPager;
	private ColumnHorizontalScrollView columnScrollView;
	private ImageView avatarView;
	private TextView userNameView;
	private int screenWidth;
	/**
	 * Replaced by the database's list on each setChannelView call.
	 */
	private List<ChannelItem> channelList = new ArrayList<ChannelItem>();
	private ArrayList<SuperAwesomeCardFragment> fragments;
	private ChannelPagerAdapter pagerAdapter;
	private SuperAwesomeCardFragment currentFragment;
	/** The selected channel; the channel editor's return sets it as the page location. */
	private int currentIndex = 0;
	/**
	 * Every post and delayed post in this class goes through this one handler, built with this
	 * activity.
	 */
	private final Handler handler = new DownloadCheckHandler(this);
	private final ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * Memory and disk caching let each onResume refresh redisplay the avatar without downloading
	 * it again.
	 */
	private final DisplayImageOptions avatarOptions = new DisplayImageOptions.Builder()
			.cacheInMemory(true).cacheOnDisk(true).build();
	private SharedPreferences prefs;
	private String avatarUrl, faceUrl, response, serverResponse;
	private JSONArray faceArray;
	private SweetAlertDialog avatarDialog, clearCacheDialog, syncDialog, progressDialog;
	private File tempPhotoFile, tempFile;
	private String[] fileList;
	/**
	 * Index of the next danmaku file to send; read and written only through its accessors.
	 */
	private int dwIndex = 0;
	private int colorStep = -1;
	/**
	 * 0 at start, so the first back press is always more than 2000 ms after it and shows the exit
	 * hint.
	 */
	private long backTime = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// Paired with removeActivity in onDestroy.
		TMApplication.getApplication().addActivity(this);
		screenWidth = getResources().getDisplayMetrics().widthPixels;
		prefs = getSharedPreferences("user_applition", MODE_PRIVATE);
		// isDwNext and the avatar upload read uId from Common, so it is set here before either can
		// run.
		Common.uId = prefs.getString("uId", "");
		Common.uNick = prefs.getString("uNick", "");

		drawerLayout = (DrawerLayout) findViewById(R.id.drawer_main);
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_activity_main);
		toolbar.setTitle(R.string.app_name);
		toolbar.inflateMenu(R.menu.main);
		toolbar.setOnMenuItemClickListener(new ToolbarMenuListener(this));
		ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar,
				R.string.drawer_open, R.string.drawer_close);
		drawerLayout.addDrawerListener(toggle);
		// Syncing after the listener is attached makes the toolbar's drawer icon match the
		// drawer's current state.
		toggle.syncState();

		ListView drawerList = (ListView) findViewById(R.id.navdrawer);
		// Inflated against the list for its layout params but not attached; addHeaderView must
		// come before setAdapter, which older platform versions enforce by throwing.
		View head = getLayoutInflater().inflate(R.layout.cebianlan_head, drawerList, false);
		avatarView = (ImageView) head.findViewById(R.id.xq_user_touxiang);
		userNameView = (TextView) head.findViewById(R.id.caidanlan_user_name);
		avatarView.setOnClickListener(new AvatarPickClickListener(this));
		userNameView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(MainActivity.this, UserZLFragment.class));
			}
		});
		drawerList.addHeaderView(head);
		drawerList.setAdapter(new CeBianLanImageAdapter(this));
		drawerList.setOnItemClickListener(new DrawerItemClickListener(this));

		tabContainer = (ViewGroup) findViewById(R.id.mRadioGroup_content);
		columnScrollView = (ColumnHorizontalScrollView) findViewById(R.id.mColumnHorizontalScrollView);
		findViewById(R.id.ll_more_columns).setOnClickListener(new ChannelOpenListener(this));
		viewPager = (ViewPager) findViewById(R.id.pager_main);
		viewPager.setOnPageChangeListener(new PageChangeListener(this));
		setChannelView();

		// Runs only after avatarView and userNameView are assigned above.
		userInfoManager.updateUserInfo();
		SharedPreferences first = getSharedPreferences("main_first", MODE_PRIVATE);
		if (first.getBoolean("FIRST", true)) {
			// The flag is committed before the dialog is scheduled, so the first-run dialog is
			// shown once per install.
			first.edit().putBoolean("FIRST", false).commit();
			handler.postDelayed(new FirstDialogRunnable(this), 500);
		}
		// The sync dialog is offered only when the download directory has at least one entry and a
		// network is connected.
		if (getDanmakuCount(this) > 0 && Common.isNetworkConnected(this)) {
			handler.postDelayed(new SyncDanmakuDialogRunnable(this), 1000);
		}
	}

	/** Builds the tabs and the pages from the user's channels. */
	private void setChannelView() {
		// Read from the database on every call, so changes made in the channel editor show after a
		// rebuild.
		channelList = ChannelManage.getManage(TMApplication.getApplication().getSQLHelper()).getUserChannel();
		// Each rebuild starts with the first tab selected.
		currentIndex = 0;
		columnScrollView.setParam(this, screenWidth, tabContainer, (ImageView) findViewById(R.id.shade_left),
				(ImageView) findViewById(R.id.shade_right), findViewById(R.id.ll_more_columns),
				(RelativeLayout) findViewById(R.id.rl_column));
		tabContainer.removeAllViews();
		// 12 dp in pixels; at density 2 this is 24.
		int pad = (int) (12 * getResources().getDisplayMetrics().density);
		fragments = new ArrayList<SuperAwesomeCardFragment>();
		for (int i = 0; i < channelList.size(); i++) {
			TextView tab = new TextView(this);
			tab.setGravity(Gravity.CENTER);
			tab.setPadding(pad, 0, pad, 0);
			tab.setTextColor(getResources().getColorStateList(R.color.tab_text));
			tab.setText(channelList.get(i).getName());
			tab.setSelected(i == currentIndex);
			tab.setOnClickListener(new TabClickListener(this));
			tabContainer.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.MATCH_PARENT));

			// The page gets the channel's cateId, not its list index: cateId 3 yields position 3,
			// isTop false and the key "chaneal_3"; only cateId 0 is top.
			int cateId = channelList.get(i).getCateId();
			Bundle args = new Bundle();
			args.putInt("position", cateId);
			args.putBoolean("isTop", cateId == 0);
			args.putString("cateId", "chaneal_" + cateId);
			SuperAwesomeCardFragment fragment = new SuperAwesomeCardFragment();
			fragment.setArguments(args);
			fragments.add(fragment);
		}
		pagerAdapter = new ChannelPagerAdapter(getSupportFragmentManager(), fragments);
		// Every page keeps its view, so a tab loads when it first becomes visible (not before).
		viewPager.setOffscreenPageLimit(Math.max(1, fragments.size()));
		viewPager.setAdapter(pagerAdapter);
		// Null when there are no channels.
		currentFragment = fragments.isEmpty() ? null : fragments.get(0);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 4 && resultCode == 5) {
			// Tabs and pages are rebuilt first, and the runnable is posted so it runs after this
			// callback returns, against the new adapter.
			setChannelView();
			handler.post(new PageLocationRunnable(this, data));
		} else if (requestCode == 6 && resultCode == 7) {
			startActivity(getPackageManager().getLaunchIntentForPackage(getPackageName()));
			// The launcher intent starts a new copy first; this activity is finished 300 ms later
			// by the posted runnable.
			handler.postDelayed(new FinishActivityRunnable(this), 300);
		} else if ((requestCode == 1 || requestCode == 2) && resultCode == RESULT_OK) {
			// 拍照的临时文件或相册返回的图片，存到 USERIMG_PATH 后上传
			try {
				Bitmap face;
				if (requestCode == 1) {
					// tempPhotoFile must have been set through setTempPhotoFile before the camera
					// request was started.
					face = BitmapFactory.decodeFile(tempPhotoFile.getPath());
				} else {
					// openInputStream throws FileNotFoundException, an IOException, when the URI
					// cannot be opened; it lands in the catch below.
					InputStream in = getContentResolver().openInputStream(data.getData());
					try {
						face = BitmapFactory.decodeStream(in);
					} finally {
						if (in != null) {
							in.close();
						}
					}
				}
				File faceFile = new File(Common.USERIMG_PATH, "face.jpg");
				Common.saveBitmapToFile(face, faceFile.getPath(), this);
				// The progress dialog is kept in the shared Common.mDialog field, not in a field
				// of this activity.
				Common.mDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE).setTitleText("上传中...");
				Common.mDialog.show();
				RequestParams params = new RequestParams();
				params.put("uId", Common.uId);
				params.put("appAuth", Common.authMd5);
				// The same face.jpg written just above is sent as the uFace file.
				params.put("uFace", faceFile);
				new AsyncHttpClient().post(this, "https://api.example/interface/inf_user_face.php", params,
						new AvatarUploadResponseHandler(this));
			} catch (IOException e) {
				e.printStackTrace();
				Common.showShortToast("图片读取失败", this);
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Posted, so the user info refresh runs after onResume has returned.
		handler.post(new UpdateUserInfoRunnable(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// An open drawer takes the back press first; otherwise two presses within 2000 ms
			// exit, e.g. presses at 10000 and 11500 ms quit, while 10000 and 12500 only show the
			// hint again.
			if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
				drawerLayout.closeDrawers();
			} else if (System.currentTimeMillis() - backTime > 2000) {
				backTime = System.currentTimeMillis();
				Common.showShortToast("再按一次退出程序", this);
			} else {
				TMApplication.getApplication().finishActivity();
			}
			// Every back press is consumed, so the system never finishes the activity on its own
			// here.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		// Unregistered before super.onDestroy, mirroring the addActivity call in onCreate.
		TMApplication.getApplication().removeActivity(this);
		super.onDestroy();
	}

	/**
	 * Sends the offline danmaku file at index to the backend; ServerCheckResponseHandler deletes it
	 * on success and asks for the next one. Past the last file the sync is done.
	 */
	public void isDwNext(SweetAlertDialog dialog, int index) {
		// Also the end of the chain: with three files, indexes 0 to 2 are sent and index 3 lands
		// here.
		if (fileList == null || index >= fileList.length) {
			dialog.setTitleText("同步完成").changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
			return;
		}
		// Kept in a field so the response handler can reach this file through getTempFile.
		tempFile = new File(getDownloadPath(this), fileList[index]);
		RequestParams params = new RequestParams();
		try {
			// RequestParams.add appends rather than replaces, so each danmaku adds one more
			// content, time and isShow value under the same keys.
			for (LxDownBean bean : Common.readLxFile(tempFile)) {
				params.add("content", bean.getDanmu());
				params.add("time", bean.getTimes());
				params.add("isShow", String.valueOf(bean.getIsShow()));
			}
		} catch (Exception e) {
			// A read failure still sends vId, uId and appAuth, just with no danmaku entries.
			e.printStackTrace();
		}
		// The file name gives the video id: "1024.txt" becomes "1024".
		params.put("vId", fileList[index].replace(".txt", ""));
		params.put("uId", Common.uId);
		params.put("appAuth", Common.authMd5);
		new AsyncHttpClient().post(this, "https://api.example/interface/inf_danmu_sync.php", params,
				new ServerCheckResponseHandler(this));
	}

	/** Shows the signed-in user's nick and avatar in the drawer header. */
	public class UserInfoManager {
		public void updateUserInfo() {
			// Re-reads the preferences and stores them in the activity's prefs field, replacing
			// what was there.
			prefs = getSharedPreferences("user_applition", MODE_PRIVATE);
			userNameView.setText(prefs.getString("uNick", ""));
			// The literal string "null" is the default and means no avatar; then the header keeps
			// whatever image it already shows.
			avatarUrl = prefs.getString("uFace", "null");
			if (!avatarUrl.equals("null")) {
				imageLoader.displayImage(avatarUrl, avatarView, avatarOptions);
			}
		}
	}

	/** One grid page per user channel; getItem hands back the page built for that channel. */
	public static final class ChannelPagerAdapter extends FragmentStatePagerAdapter {
		private final List<SuperAwesomeCardFragment> pages;

		ChannelPagerAdapter(FragmentManager fm, List<SuperAwesomeCardFragment> pages) {
			super(fm);
			this.pages = pages;
		}

		@Override
		public Fragment getItem(int position) {
			return pages.get(position);
		}

		@Override
		public int getCount() {
			return pages.size();
		}
	}

	// Tabs and pages
	public static List<ChannelItem> getChannelList(MainActivity a) { return a.channelList; }
	public static int getCurrentIndex(MainActivity a) { return a.currentIndex; }
	public static void setCurrentIndex(MainActivity a, int v) { a.currentIndex = v; }
	/**
	 * Writes the same field as setCurrentIndex.
	 */
	public static void setPageLocation(MainActivity a, int v) { a.currentIndex = v; }
	public static ChannelPagerAdapter getPagerAdapter(MainActivity a) { return a.pagerAdapter; }
	public static void setCurrentFragment(MainActivity a, SuperAwesomeCardFragment f) { a.currentFragment = f; }
	public static ViewPager getViewPager(MainActivity a) { return a.viewPager; }
	public static DrawerLayout getDrawerLayout(MainActivity a) { return a.drawerLayout; }

	/** Marks tab as the selected one and scrolls the strip to bring it to the middle. */
	public static void setActiveTab(MainActivity a, int tab) {
		for (int i = 0; i < a.tabContainer.getChildCount(); i++) {
			// Exactly one tab stays selected; an index outside the children deselects all of them.
			a.tabContainer.getChildAt(i).setSelected(i == tab);
		}
		View selected = a.tabContainer.getChildAt(tab);
		if (selected != null) {
			// Centres the tab: left 400, width 120 and a 720-pixel screen give a scroll x of 400 +
			// 60 - 360 = 100.
			a.columnScrollView.smoothScrollTo(selected.getLeft() + selected.getWidth() / 2 - a.screenWidth / 2, 0);
		}
	}

	// Drawer: cache
	public static File getExternalDir(MainActivity a) { return Environment.getExternalStorageDirectory(); }
	public static String getCacheDirPath(MainActivity a) { return getExternalDir(a).getPath() + "/LordeTor/Cache/"; }
	public static SweetAlertDialog getClearCacheDialog(MainActivity a) { return a.clearCacheDialog; }
	public static void setClearCacheDialog(MainActivity a, SweetAlertDialog d) { a.clearCacheDialog = d; }

	// Avatar
	public static SweetAlertDialog getAvatarDialog(MainActivity a) { return a.avatarDialog; }
	public static void setAvatarDialog(MainActivity a, SweetAlertDialog d) { a.avatarDialog = d; }
	/**
	 * True whenever external storage is mounted.
	 */
	public static boolean isCameraEnabled(MainActivity a) { return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()); }
	public static File getTempPhotoFile(MainActivity a) { return a.tempPhotoFile; }
	public static void setTempPhotoFile(MainActivity a, File f) { a.tempPhotoFile = f; }
	public static String getAvatarUrl(MainActivity a) { return a.avatarUrl; }
	public static void setAvatarUrl(MainActivity a, String v) { a.avatarUrl = v; }
	public static String getFaceUrl(MainActivity a) { return a.faceUrl; }
	public static void setFaceUrl(MainActivity a, String v) { a.faceUrl = v; }
	public static JSONArray getFaceArray(MainActivity a) { return a.faceArray; }
	public static void setFaceArray(MainActivity a, JSONArray v) { a.faceArray = v; }
	public static String getResponse(MainActivity a) { return a.response; }
	public static void setResponse(MainActivity a, String v) { a.response = v; }
	public static SharedPreferences getPrefs(MainActivity a) { return a.prefs; }
	public static void setPrefs(MainActivity a, SharedPreferences p) { a.prefs = p; }
	public static ImageLoader getImageLoader(MainActivity a) { return a.imageLoader; }
	/** The avatar view the new face is shown in. */
	public static ImageView getDisplayOptions(MainActivity a) { return a.avatarView; }
	/**
	 * The avatar's DisplayImageOptions built at field initialisation.
	 */
	public static DisplayImageOptions getImageListener(MainActivity a) { return a.avatarOptions; }

	// Offline danmaku sync
	public static String getDownloadPath(MainActivity a) { return getExternalDir(a).getPath() + "/LordeTor/cache/lixian_danmu/"; }
	/**
	 * File.list returns null when the directory is missing or unreadable, counted here as 0; any
	 * entry, file or directory, counts.
	 */
	public static int getDanmakuCount(MainActivity a) {
		String[] files = new File(getDownloadPath(a)).list();
		return files == null ? 0 : files.length;
	}
	/**
	 * The list isDwNext walks; set only through this method.
	 */
	public static void setFileList(MainActivity a, String[] files) { a.fileList = files; }
	public static File getTempFile(MainActivity a) { return a.tempFile; }
	public static Handler getHandler(MainActivity a) { return a.handler; }
	public static int getDwIndex(MainActivity a) { return a.dwIndex; }
	public static void setDwIndex(MainActivity a, int v) { a.dwIndex = v; }
	public static int getColorStep(MainActivity a) { return a.colorStep; }
	public static void setColorStep(MainActivity a, int v) { a.colorStep = v; }
	public static SweetAlertDialog getSyncDialog(MainActivity a) { return a.syncDialog; }
	public static void setSyncDialog(MainActivity a, SweetAlertDialog d) { a.syncDialog = d; }
	public static SweetAlertDialog getProgressDialog(MainActivity a) { return a.progressDialog; }
	public static void setProgressDialog(MainActivity a, SweetAlertDialog d) { a.progressDialog = d; }
	public static String getServerResponse(MainActivity a) { return a.serverResponse; }
	public static void setServerResponse(MainActivity a, String v) { a.serverResponse = v; }
}
