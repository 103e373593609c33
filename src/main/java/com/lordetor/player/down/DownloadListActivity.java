/*
 * Shows a two-tab download screen: finished videos in a plain list, and videos still downloading
 * in an expandable list with one group per video and its tasks as children. onCreate loads the
 * groups, videos and per-video tasks, resumes or starts each task by state, and registers a
 * progress listener on every task. applyTab switches the visible list and the button backgrounds.
 * Static accessors let code holding the activity read or set its private fields.
 */
package com.lordetor.player.down;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.lordetor.player.R;
import com.lordetor.player.TMApplication;
import com.lordetor.player.utils.Common;
import com.lordetor.player.video.VideoSource;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.DownloadBackClickListener;
import unnamed.DownloadChildClickListener;
import unnamed.DownloadGroupLongClickListener;
import unnamed.DownloadItemClickListener;
import unnamed.DownloadItemLongClickListener;
import unnamed.EditModeOffClickListener;
import unnamed.EditModeOnClickListener;
import unnamed.TaskProgressListener;

public class DownloadListActivity extends Activity {
	private Context context;


	/**
	 * Intent extra key: true opens the downloaded tab, and a missing extra means false, the
	 * downloading tab.
	 */
	public static final String DOWNLOADED = "isDownloaded";
	private Button downloadingButton;
	private Button downloadedButton;
	private TextView tipText;

	public List<VideoSource> downloadingVideos;
	public List<VideoSource> downloadedVideos;
	public List<VideoDownList> downloadGroups;
	public List<ArrayList<DownloadTask>> downloadingTasks;

	private ExpandableListView downloadingListView;
	private ListView downloadedListView;
	public DownloadingAdapter downloadingAdapter;
	public DownNetImageAdapter downloadedAdapter;

	private ArrayList<DownloadTask> tasks;
	
	/**
	 * Tracks the visible tab; only applyTab writes it.
	 */
	private boolean showDownloaded = true;
	/**
	 * Built once, when the activity object is created, from the external storage path.
	 */
	private String cacheDir = Environment.getExternalStorageDirectory()
			.getPath() + "/LordeTor/Cache/lixian/";
	private SweetAlertDialog dialog;
	private SharedPreferences preferences;


	public static ListView getDownloadedListView(DownloadListActivity parent) {
		return parent.downloadedListView;
	}

	public static Context getContext(DownloadListActivity parent) {
		return parent.context;
	}

	public static boolean isShowDownloaded(DownloadListActivity parent) {
		return parent.showDownloaded;
	}

	public static String getCacheDir(DownloadListActivity parent) {
		return parent.cacheDir;
	}

	public static void setDialog(DownloadListActivity activity,
			SweetAlertDialog dialog) {
		activity.dialog = dialog;
	}

	public static SweetAlertDialog getDialog(DownloadListActivity activity) {
		return activity.dialog;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_download_list);
		TMApplication.getApplication().addActivity(this);
		
		// Creates the folder and any missing parents; the mkdirs result is not checked.
		File downFile = new File(Environment.getExternalStorageDirectory()+"/LordeTor/cache/lixian_danmu/");
		if (!downFile.exists()) {
			downFile.mkdirs();
		}
		// uId is read from prefs only in two cases: connected but neither wifi nor mobile, or not
		// connected at all. In both, the prefs file must exist. When wifi or mobile is up,
		// Common.uId is left as it was, and a missing key yields the text null.
		if (Common.isNetworkConnected(DownloadListActivity.this
				.getApplicationContext())) {
			if (!Common.isWifiConnected(DownloadListActivity.this
					.getApplicationContext())
					&& !Common.isMobileConnected(DownloadListActivity.this
							.getApplicationContext())) {
				if (Common
						.fileIsExistsCommon(getApplicationInfo().dataDir + "/shared_prefs/user_applition.xml")) {

					preferences = getSharedPreferences("user_applition",
							Context.MODE_PRIVATE);
					Common.uId = preferences.getString("uId", "null");
				}
			}
		} else if (Common
				.fileIsExistsCommon(getApplicationInfo().dataDir + "/shared_prefs/user_applition.xml")) {

			preferences = getSharedPreferences("user_applition",
					Context.MODE_PRIVATE);
			Common.uId = preferences.getString("uId", "null");
		}
		// Must be set before the Res.getInstance(context) lookups and applyTab below use it.
		context = DownloadListActivity.this;

		downloadingButton = (Button) findViewById(Res.getInstance(context)
				.getId("buttonDownloading"));
		downloadedButton = (Button) findViewById(Res.getInstance(context)
				.getId("buttonDownloaded"));
		tipText = (TextView) findViewById(R.id.downlist_tip_text);
		tipText.setOnClickListener(new DownloadBackClickListener(this));
		downloadedButton.setOnClickListener(new EditModeOnClickListener(this));
		downloadingButton.setOnClickListener(new EditModeOffClickListener(this));

		downloadingListView = (ExpandableListView) findViewById(Res.getInstance(
				context).getId("downloadingListView"));
		downloadedListView = (ListView) findViewById(Res.getInstance(context)
				.getId("downloadedListView"));
		downloadedListView.setOnItemClickListener(new DownloadItemClickListener(this));
		downloadedListView.setOnItemLongClickListener(new DownloadItemLongClickListener(this));

		// Runs before the adapters are attached; it needs only the buttons and list views found
		// above.
		applyTab(getIntent().getBooleanExtra(DOWNLOADED, false));

		downloadGroups = new ArrayList<VideoDownList>();
		downloadingVideos = VideoListDwIn.getInstance(DownloadListActivity.this)
				.queryHasDownLoading();

		tasks = new ArrayList<DownloadTask>();
		// This replaces the empty list created just above with the stored groups.
		downloadGroups = VideoListDownDB.getInstance(
				DownloadListActivity.this).queryAllData();

		downloadingTasks = new ArrayList<ArrayList<DownloadTask>>();
		// downloadingVideos is read at the same index as downloadGroups, so both lists must line
		// up by position, and downloadingVideos must be at least as long, or get(i) throws. Slot i
		// of downloadingTasks then holds group i's children for the adapter.
		if (downloadGroups.size() > 0) {
			Log.d("tempGroup", downloadGroups.toString());
			for (int i = 0; i < downloadGroups.size(); i++) {
				tasks = DownloadTaskManager
						.getInstance(context)
						.getDownloadingTaskOne(
								downloadingVideos.get(i).getVID());
				Log.d("i=" + i + " : " + String.valueOf(downloadingVideos.get(i)),
						tasks.toString());
				downloadingTasks.add(i, tasks);
			}
		}

		downloadedVideos = new ArrayList<VideoSource>();
		downloadedVideos = VideoListDwIn.getInstance(DownloadListActivity.this)
				.queryHasIsDown();
		Log.d("vids_down", downloadedVideos.toString() + "");

		downloadedAdapter = new DownNetImageAdapter(context, downloadedVideos);
		downloadedListView.setAdapter(downloadedAdapter);

		downloadingAdapter = new DownloadingAdapter(this, 0, downloadGroups,
				downloadingTasks);
		downloadingListView.setAdapter(downloadingAdapter);
		downloadingListView
				.setOnChildClickListener(new DownloadChildClickListener(this));
		downloadingListView
				.setOnItemLongClickListener(new DownloadGroupLongClickListener(this));

		// A task in DOWNLOADING is resumed, and one in INITIALIZE is started. Every task, in any
		// state, gets a progress listener.
		if (downloadingTasks.size() > 0) {
			for (int z = 0; z < downloadingTasks.size(); z++) {
				ArrayList<DownloadTask> textTask = downloadingTasks.get(z);
				for (int j = 0; j < textTask.size(); j++) {
					if (downloadingTasks.get(z).get(j).getDownloadState()
							.equals(DownloadState.FINISHED)) {

					}
					Log.d("DownloadListActivity", "add listener");
					if (downloadingTasks.get(z).get(j).getDownloadState()
							.equals(DownloadState.DOWNLOADING)) {
						Log.d("DownloadListActivity", "continue listener");


						DownloadTaskManager.getInstance(
								DownloadListActivity.this).continueDownload(
								downloadingTasks.get(z).get(j));
					} else if (downloadingTasks.get(z).get(j)
							.getDownloadState().equals(DownloadState.INITIALIZE)) {
						Log.d("DownloadListActivity", "start listener");
						DownloadTaskManager.getInstance(
								DownloadListActivity.this).startDownload(
								downloadingTasks.get(z).get(j));
					}
					addListener(downloadingTasks.get(z).get(j));
				}
			}
		}

		// Expands every group so each video's tasks are visible from the start.
		for (int index = 0; index < downloadGroups.size(); index++) {
			downloadingListView.expandGroup(index);
		}
		Log.d("vids", downloadingVideos.toString());
	}

	public static void showTab(DownloadListActivity parent, boolean showDownloadeds) {
		parent.applyTab(showDownloadeds);
	}

	/**
	 * The selected tab's button gets juji_main_item_on and the other gets juji_main_item_in. The
	 * matching list is shown and the other is set to GONE, so it takes no space.
	 */
	private void applyTab(boolean showDownloadeds) {
		showDownloaded = showDownloadeds;
		if (showDownloadeds) {
			downloadedButton.setBackgroundResource(Res.getInstance(context)
					.getDrawable("juji_main_item_on"));
			downloadingButton.setBackgroundResource(Res.getInstance(context)
					.getDrawable("juji_main_item_in"));
			downloadedListView.setVisibility(View.VISIBLE);
			downloadingListView.setVisibility(View.GONE);
		} else {
			downloadedButton.setBackgroundResource(Res.getInstance(context)
					.getDrawable("juji_main_item_in"));
			downloadingButton.setBackgroundResource(Res.getInstance(context)
					.getDrawable("juji_main_item_on"));
			downloadedListView.setVisibility(View.GONE);
			downloadingListView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Each call registers a new TaskProgressListener built with this activity and the task.
	 */
	public void addListener(final DownloadTask task) {
		DownloadTaskManager.getInstance(context).registerListener(task,
				new TaskProgressListener(this, task));
	}


	public void onDownloadFinishedClick(DownloadTask task) {

	}

	@Override
	protected void onNewIntent(Intent intent) {
		// When an existing instance receives a new intent, only the tab is switched; the lists are
		// not reloaded.
		applyTab(intent.getBooleanExtra(DOWNLOADED, false));
		super.onNewIntent(intent);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Paired with the onPageEnd and onPause calls in onPause, so the page and session timing
		// are closed there.
		MobclickAgent.onPageStart("DownloadListActivity");
		MobclickAgent.onResume(this);

	}

	@Override
	protected void onPause() {
		super.onPause();

		MobclickAgent.onPageEnd("DownloadListActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onDestroy() {
		// Removes this activity from the application's list before the system teardown runs.
		TMApplication.getApplication().removeActivity(this);
		
		super.onDestroy();
	}

}
