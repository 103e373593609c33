/*
 * Control flows from startDownload or continueDownload through live, which settles the one object
 * for the URL, to run. run marks that object downloading, saves it and launches a Transfer unless
 * the running set already holds it. The Transfer reads on a pool thread and reports progress and
 * its end back on the main thread, where ended decides the final state. Pausing and deleting never
 * touch the thread: they change the task's state or drop it from tasks, and the read loop notices
 * before its next read.
 */
package com.lordetor.player.down;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.lordetor.player.utils.Common;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.DownloadToastHandler;

/**
 * Downloads the segments: one background transfer per task with the task's GET or POST, resumed
 * from its finished size (Range), kept in DownloadDBHelper and reported to the task's listeners on
 * the main thread. One live task object per URL; starting or continuing a task that already runs
 * changes nothing, so the list screen may call them each time it opens.
 */
public class DownloadTaskManager {
	/**
	 * These are the results a Transfer hands to ended: DONE for a complete file, FAILED for an
	 * error or a short stream, and STOPPED when it quit because the task was paused or dropped.
	 */
	private static final int DONE = 0, FAILED = 1, STOPPED = 2;
	private static DownloadTaskManager instance;
	private final Context context;
	private final DownloadDBHelper db;
	private final Map<String, DownloadTask> tasks = new ConcurrentHashMap<String, DownloadTask>();
	private final Map<String, List<DownloadListener>> listeners = new HashMap<String, List<DownloadListener>>();
	private final Set<DownloadTask> running = new HashSet<DownloadTask>();
	private final Handler toastHandler;

	private DownloadTaskManager(Context context) {
		this.context = context;
		db = DownloadDBHelper.getInstance(context);
		toastHandler = new DownloadToastHandler(this, Looper.getMainLooper());
	}

	public static synchronized DownloadTaskManager getInstance(Context context) {
		Context app = context.getApplicationContext();
		// A different application context replaces the singleton, which drops its tasks and
		// listeners.
		if (instance == null || instance.context != app) {
			instance = new DownloadTaskManager(app);
		}
		return instance;
	}

	public void startDownload(DownloadTask task) {
		run(live(task));
	}

	public void continueDownload(DownloadTask task) {
		run(live(task));
	}

	public void pauseDownload(DownloadTask task) {
		DownloadTask t = live(task);
		// The read loop sees PAUSE before its next read and returns STOPPED; ended then saves the
		// progress reached.
		t.setDownloadState(DownloadState.PAUSE);
		db.updateTask(t);
		for (DownloadListener l : listenersOf(t)) {
			l.onDownloadPause();
		}
	}

	/** Stops the task, forgets it and deletes its file. */
	public void deleteDownloadTask(DownloadTask task) {
		// Dropping the map entry makes isLive false, so a running Transfer stops and its ended
		// writes nothing back over the deleted row.
		DownloadTask t = tasks.remove(task.getUrl());
		(t == null ? task : t).setDownloadState(DownloadState.PAUSE);
		db.deleteTask(task);
		new File(task.getFilePath(), task.getFileName()).delete();
		List<DownloadListener> ls = listeners.remove(task.getUrl());
		for (DownloadListener l : ls == null ? new ArrayList<DownloadListener>() : ls) {
			l.onDownloadStop();
		}
	}

	/** Adds a listener to the task, replacing one of the same class (a newer screen's). */
	public void registerListener(DownloadTask task, DownloadListener listener) {
		List<DownloadListener> ls = listeners.get(task.getUrl());
		if (ls == null) {
			listeners.put(task.getUrl(), ls = new ArrayList<DownloadListener>());
		}
		for (Iterator<DownloadListener> it = ls.iterator(); it.hasNext();) {
			if (it.next().getClass() == listener.getClass()) {
				it.remove();
			}
		}
		ls.add(listener);
	}

	/** The unfinished segments of a video (its download key), as the live task objects. */
	public ArrayList<DownloadTask> getDownloadingTaskOne(String vid) {
		ArrayList<DownloadTask> list = db.queryUnfinishedByVid(vid);
		for (int i = 0; i < list.size(); i++) {
			// Swapping in the in-memory object lets the screen show the live state and sizes
			// rather than the last saved row.
			DownloadTask t = tasks.get(list.get(i).getUrl());
			if (t == null) {
				tasks.put(list.get(i).getUrl(), t = list.get(i));
			}
			list.set(i, t);
		}
		return list;
	}

	public void showToast() {
		Common.showShortToast("下载失败，请检查网络", context);
	}

	/** The one object kept for the task's URL; a URL the store does not hold (new, or cleared) is stored anew. */
	private DownloadTask live(DownloadTask task) {
		DownloadTask s = db.queryTask(task.getUrl());
		boolean stored = s != null;
		DownloadTask t = tasks.get(task.getUrl());
		if (stored && t != null) {
			return t;
		}
		if (!stored) {
			// A URL missing from the store gets the caller's object stored and mapped, replacing
			// any in-memory one; the older object then fails isLive and its Transfer stops.
			db.insertTask(task);
		} else {
			// A stored URL with no live object is resumed from the saved row, which keeps its
			// finished size.
			task = s;
		}
		tasks.put(task.getUrl(), task);
		return task;
	}

	private void run(DownloadTask t) {
		if (t.getDownloadState() == DownloadState.FINISHED) {
			return;
		}
		boolean notified = false;
		List<DownloadListener> ls = listeners.get(t.getUrl());
		for (DownloadListener l : ls == null ? new ArrayList<DownloadListener>() : ls) {
			notified |= l instanceof DownloadNotificationListener;
		}
		if (!notified) {
			registerListener(t, new DownloadNotificationListener(context, t));
		}
		// Example: continuing a task that is already downloading with its Transfer in flight gives
		// changed false and launched false, so nothing is sent. Continuing a paused task whose
		// Transfer has not stopped yet gives changed true and launched false, so listeners hear
		// onDownloadStart once.
		boolean changed = t.getDownloadState() != DownloadState.DOWNLOADING;
		t.setDownloadState(DownloadState.DOWNLOADING);
		db.updateTask(t);
		boolean launched = running.add(t);
		if (launched) {
			new Transfer(t).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		}
		if (changed || launched) {
			for (DownloadListener l : listenersOf(t)) {
				l.onDownloadStart();
			}
		}
	}

	private List<DownloadListener> listenersOf(DownloadTask t) {
		List<DownloadListener> ls = listeners.get(t.getUrl());
		// Returns a copy, so a listener may register or drop listeners during the callback without
		// disturbing the loop.
		return ls == null ? new ArrayList<DownloadListener>() : new ArrayList<DownloadListener>(ls);
	}

	private boolean isLive(DownloadTask t) {
		return tasks.get(t.getUrl()) == t;
	}

	/** Called on the main thread when a transfer has ended. */
	private void ended(DownloadTask t, int result) {
		// The task is cleared from running first, so a run from here, or a later one, can launch a
		// new Transfer.
		running.remove(t);
		if (!isLive(t)) {
			return;
		}
		if (t.getDownloadState() != DownloadState.DOWNLOADING) {
			db.updateTask(t);
		} else if (result == STOPPED) {
			run(t); // continued while the transfer was stopping
		} else if (result == FAILED) {
			t.setDownloadState(DownloadState.FAILED);
			db.updateTask(t);
			for (DownloadListener l : listenersOf(t)) {
				l.onDownloadFail();
			}
		} else {
			t.setDownloadState(DownloadState.FINISHED);
			db.updateTask(t);
			// Example: with vid_size 3, the third finished segment gives done 3, so the flag is 1
			// and the video's row is deleted; after the second segment, done is 2 and the flag is
			// 0.
			int done = db.countFinishedByVid(t.getVid());
			// all segments done: the video moves from the downloading tab to the downloaded one
			VideoListDwIn.getInstance(context).updateDownCount(t.getVid(), done, done >= t.getVid_size() ? 1 : 0);
			if (done >= t.getVid_size()) {
				VideoListDownDB.getInstance(context).deletetOneDate(t.getVid());
			}
			for (DownloadListener l : listenersOf(t)) {
				l.onDownloadFinish(new File(t.getFilePath(), t.getFileName()).getPath(), done);
			}
		}
	}

	private final class Transfer extends AsyncTask<Void, Integer, Integer> {
		private final DownloadTask t;

		Transfer(DownloadTask t) {
			this.t = t;
		}

		@Override
		protected Integer doInBackground(Void... params) {
			HttpURLConnection c = null;
			RandomAccessFile out = null;
			try {
				File file = new File(t.getFilePath(), t.getFileName()); // with or without the folder's trailing "/"
				file.getParentFile().mkdirs();
				// Resumes from the smaller of the recorded size and the file's real length: a
				// recorded 5000 bytes with a 3000-byte file resumes at 3000.
				int done = (int) Math.min(t.getFinishedSize(), file.length());
				// A known, complete size finishes without any request. A done of 0 always makes a
				// request, since an unknown total is also 0.
				if (done > 0 && done == t.getTotalSize()) {
					return DONE;
				}
				if (t.getDownloadState() != DownloadState.DOWNLOADING) {
					return STOPPED;
				}
				c = (HttpURLConnection) new URL(t.getUrl()).openConnection();
				c.setConnectTimeout(15000);
				c.setReadTimeout(30000);
				if (done > 0) {
					c.setRequestProperty("Range", "bytes=" + done + "-");
				}
				if ("POST".equals(t.getRequestMethod())) {
					c.setRequestMethod("POST");
					c.setDoOutput(true);
					c.getOutputStream().close();
				}
				int code = c.getResponseCode();
				if (code == HttpURLConnection.HTTP_OK) {
					done = 0; // the server sent the whole file
				} else if (code != HttpURLConnection.HTTP_PARTIAL) {
					throw new IOException("HTTP " + code);
				}
				int length = c.getContentLength();
				t.setFinishedSize(done);
				// With no Content-Length, the total stays 0 until the stream ends, and
				// onProgressUpdate skips reports while it is 0.
				t.setTotalSize(length < 0 ? 0 : done + length);
				out = new RandomAccessFile(file, "rw");
				out.setLength(done);
				out.seek(done);
				InputStream in = c.getInputStream();
				byte[] buf = new byte[8192];
				long start = SystemClock.uptimeMillis(), last = 0;
				int n;
				// State and liveness are checked before each read, so a pause or delete ends the
				// transfer after at most one more chunk of up to 8192 bytes.
				while (t.getDownloadState() == DownloadState.DOWNLOADING && isLive(t) && (n = in.read(buf)) != -1) {
					out.write(buf, 0, n);
					t.setFinishedSize(t.getFinishedSize() + n);
					long now = SystemClock.uptimeMillis();
					if (now - last >= 500) {
						last = now;
						// Bytes per millisecond is about KB/s: 1,024,000 bytes in 2000 ms reports
						// 512. Because last starts at 0, the first chunk reports at once, and
						// later reports come at most every 500 ms.
						publishProgress((int) ((t.getFinishedSize() - done) / Math.max(1, now - start))); // KB/s
					}
				}
				if (t.getDownloadState() != DownloadState.DOWNLOADING || !isLive(t)) {
					return STOPPED;
				}
				if (length < 0) {
					t.setTotalSize(t.getFinishedSize());
				}
				// A stream that ends before the known total returns FAILED without the handler
				// message that the catch sends.
				return t.getFinishedSize() >= t.getTotalSize() ? DONE : FAILED;
			} catch (IOException e) {
				toastHandler.sendEmptyMessage(0);
				return FAILED;
			} finally {
				try {
					if (out != null) {
						out.close();
					}
				} catch (IOException e) {
					// nothing more to write
				}
				if (c != null) {
					c.disconnect();
				}
			}
		}

		@Override
		protected void onProgressUpdate(Integer... speed) {
			// Skips dropped tasks and unknown totals; otherwise each report also saves progress to
			// the database.
			if (!isLive(t) || t.getTotalSize() <= 0) {
				return;
			}
			db.updateTask(t);
			for (DownloadListener l : listenersOf(t)) {
				l.onDownloadProgress(t.getFinishedSize(), t.getTotalSize(), speed[0]);
			}
		}

		@Override
		protected void onPostExecute(Integer result) {
			ended(t, result);
		}
	}
}
