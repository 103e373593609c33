/*
 * Process-wide static state that every screen reads and writes: login flags, user ids, the current
 * video, danmaku settings, the offline danmaku list and the last click time. Helpers build the
 * comma-separated danmaku content, convert units, query connectivity, work on files under the app
 * folder in external storage, and show simple dialogs. loadLxString builds its file name from vid,
 * so vid must be set before it runs.
 */
package com.lordetor.player.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;

import com.lordetor.player.LxDownBean;
import com.lordetor.player.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** App-wide state (current user, current video, danmaku input) and small helpers. */
public class Common {
	/**
	 * Every folder below hangs off this root and ends with a slash, so names can be appended
	 * directly.
	 */
	private static final String ROOT = Environment.getExternalStorageDirectory() + "/LordeTor/";
	public static final String ALBUM_PATH = ROOT;
	public static final String Second_PATH = ROOT + "Second/";
	public static final String CACHE_PATH = ROOT + "Cache/";
	public static final String USERIMG_PATH = ROOT + "UserImg/";
	public static final String DANMU_PATH = ROOT + "danmu/";

	/** Token sent as appAuth; placeholder value. */
	public static final String authMd5 = "appauth-placeholder";
	public static final String aboutus_html = "http://api.example/about.html";
	public static final String services_html = "http://api.example/services.html";

	/**
	 * All false until set elsewhere.
	 */
	public static boolean isLogin, isHeadChange, isNewUpate, isCancelDetail;
	public static String uId = "", uName = "", uNick = "";
	/**
	 * vid feeds the offline danmaku file name in loadLxString.
	 */
	public static String vid = "", title = "", BigImg = "", cateId = "", sourceUrl = "";
	public static String quality_video = "高清";
	public static String TanMuString = "弹幕关闭";
	public static String ipadress = "";
	/**
	 * Cleared and refilled by each loadLxString call.
	 */
	public static ArrayList<LxDownBean> lx_String = new ArrayList<LxDownBean>();
	public static int deltaX, deltaY, endX, endY;
	public static Dialog mDialog;
	/**
	 * One timestamp shared by every isFastDoubleClick call, whichever button made it.
	 */
	private static long lastClickTime;

	public static void showShortToast(String text, Context context) {
		ToastFactory.getToast(context, text).show();
	}

	/** Turns \\uXXXX escapes into the characters they stand for. */
	public static String decodeUnicode(String s) {
		StringBuilder b = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c == '\\' && i + 5 < s.length() && s.charAt(i + 1) == 'u') {
				try {
					b.append((char) Integer.parseInt(s.substring(i + 2, i + 6), 16));
					// Skips the rest of the six-character escape: 5 here plus the loop's
					// increment.
					i += 5;
					continue;
				} catch (NumberFormatException e) {
					// not an escape: keep the text as it is
				}
			}
			b.append(c);
		}
		return b.toString();
	}

	/** Danmaku content: time,type,size,color,text,uId. */
	public static String AddTanMuValue(String time, int type, int size, String color, String text, String uId) {
		// Fields are joined with no escaping, so a comma inside text becomes an extra separator.
		return time + "," + type + "," + size + "," + color + "," + text + "," + uId;
	}

	/** A play position as danmaku time text: whole seconds, a dot and three digits of milliseconds (83 and 45 give "83.045"). */
	public static String timeText(int seconds, int millis) {
		// Milliseconds are expected from 0 to 999; a larger value such as 1500 gives "83.1500".
		return seconds + "." + String.format(Locale.US, "%03d", millis);
	}

	/** Special (type 7) danmaku content: time,7,size,color,text,uId,x1,y1,x2,y2. */
	public static String AddTanMuValueTeSshu(String time, int size, String color, String text, String uId,
			int x1, int y1, int x2, int y2) {
		return time + ",7," + size + "," + color + "," + text + "," + uId + "," + x1 + "," + y1 + "," + x2 + "," + y2;
	}

	public static int px2dip(Context context, float px) {
		// Adding 0.5 rounds to the nearest for positive values: 45 px at density 2 is 22.5, which
		// becomes 23.
		return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public static int dpToPx(Resources res, int dp) {
		// The cast truncates: 10 dp at density 1.5 gives 15, and 3 dp at 1.5 gives 4.
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, res.getDisplayMetrics());
	}

	public static String Screen(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		// Pixel size as "width*height", for example "1080*1920".
		return dm.widthPixels + "*" + dm.heightPixels;
	}

	public static double getVersion(Context context) {
		try {
			// versionName must parse as a plain number such as "2.1"; anything else, such as
			// "2.1.3", gives 0.
			return Double.parseDouble(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
		} catch (Exception e) {
			return 0;
		}
	}

	private static NetworkInfo network(Context context, int type) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A negative type asks for the active network; otherwise it asks for that type's network.
		return type < 0 ? cm.getActiveNetworkInfo() : cm.getNetworkInfo(type);
	}

	public static boolean isNetworkConnected(Context context) {
		NetworkInfo info = network(context, -1);
		return info != null && info.isConnected();
	}

	public static boolean isWifiConnected(Context context) {
		NetworkInfo info = network(context, ConnectivityManager.TYPE_WIFI);
		return info != null && info.isConnected();
	}

	public static boolean isMobileConnected(Context context) {
		NetworkInfo info = network(context, ConnectivityManager.TYPE_MOBILE);
		return info != null && info.isConnected();
	}

	public static boolean isFastDoubleClick() {
		return isFastDoubleClick(500);
	}

	/** True when called again within ms of the last call. */
	public static boolean isFastDoubleClick(long ms) {
		long now = System.currentTimeMillis();
		// On the first call lastClickTime is 0, so the result is false. Every call resets the
		// time, even one judged fast.
		boolean fast = now - lastClickTime < ms;
		lastClickTime = now;
		return fast;
	}

	public static boolean fileIsExists(String name) {
		// The name is taken relative to the app's root folder.
		return new File(ROOT + name).exists();
	}

	public static boolean fileIsExistsCommon(String path) {
		return new File(path).exists();
	}

	public static void delete(File file) {
		// listFiles returns null for a plain file or an unreadable folder, which ends the
		// recursion; delete results are ignored, so a partial failure goes unnoticed.
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				delete(child);
			}
		}
		file.delete();
	}

	public static void saveBitmapToFile(Bitmap bitmap, String path, Context context) throws IOException {
		FileOutputStream out = new FileOutputStream(path);
		try {
			// Always written as JPEG at quality 100, whatever the path's extension.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
		} finally {
			out.close();
		}
	}

	/** A tip dialog showing the layout; the last id is a dialog style or a background colour. */
	public static void showFirstDialog(Activity activity, int layoutId, int styleOrColor) {
		// An id that is not a style resource is treated as a colour resource id.
		boolean style = "style".equals(activity.getResources().getResourceTypeName(styleOrColor));
		final Dialog dialog = style ? new Dialog(activity, styleOrColor) : new Dialog(activity);
		if (!style) {
			// requestWindowFeature has to come before setContentView, or the dialog throws.
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		}
		dialog.setContentView(layoutId);
		if (!style) {
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(activity.getResources().getColor(styleOrColor)));
		}
		// A layout without this id can still be closed by touching outside, as set below.
		View ok = dialog.findViewById(R.id.first_dialog_ok);
		if (ok != null) {
			ok.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
		}
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}

	public static void exitDiaLog(Dialog dialog) {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	/** Reads an offline danmaku file (the list the players write); only the list and its beans resolve. */
	@SuppressWarnings("unchecked")
	public static List<LxDownBean> readLxFile(File f) throws IOException, ClassNotFoundException {
		FileInputStream fin = new FileInputStream(f);
		ObjectInputStream in;
		try {
			in = new ObjectInputStream(fin) {
				@Override
				protected Class<?> resolveClass(ObjectStreamClass d) throws IOException, ClassNotFoundException {
					if (!d.getName().equals(ArrayList.class.getName()) && !d.getName().equals(LxDownBean.class.getName())) throw new InvalidClassException(d.getName());
					return super.resolveClass(d);
				}
			};
		} catch (IOException e) {
			// If the stream header cannot be read, in was never created, so the file stream is
			// closed here before rethrowing.
			fin.close();
			throw e;
		}
		try {
			return (List<LxDownBean>) in.readObject();
		} finally {
			// Closing the object stream also closes the file stream under it.
			in.close();
		}
	}

	/** Puts the offline danmaku kept so far for the current video (dir + vid + ".txt") into lx_String. */
	public static void loadLxString(String dir) {
		lx_String.clear();
		// For example, dir "/x/danmu/" and vid "42" give "/x/danmu/42.txt".
		File f = new File(dir + vid + ".txt");
		if (!f.exists()) return;
		try {
			lx_String.addAll(readLxFile(f));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
