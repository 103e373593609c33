/*
 * Resolves the install channel name, checking three places in turn: a static in-memory cache, then
 * default shared preferences, then the package's own APK file. A value found in preferences is
 * used only if it was saved under the current version code. A value read from the APK is written
 * back to preferences together with that version code, so later starts of the same build skip the
 * zip scan. When every source is empty, the caller's default comes back unchanged.
 */
package com.lordetor.player;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ChannelUtil {


    /**
     * 获取渠道名
     */
    public static String getChannel(Context context){
        return getChannel(context,"");
    }

    /**
     * Shared by every call in the process; once non-empty, preferences and the APK are never
     * consulted again. It is overwritten with "" on a miss, so a miss is retried on the next call.
     */
    private static String cachedChannel;

    /**
     * 获取渠道名
     */
    public static String getChannel(Context context,String defaultChannel){
        String channel = defaultChannel;
        if (!TextUtils.isEmpty(cachedChannel)) {
            channel = cachedChannel;
        } else {
            SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(context);
            // -1 means the package lookup failed, which makes the stored channel count as absent.
            // Example: stored "2.0" = 12 and current code 13 gives "", so the APK is read again.
            int versionCode = ChannelUtil.getVersionCode(context);

            // the stored channel is only valid for the version code it was saved with
            cachedChannel = versionCode == -1 ?
                    "" :
                    (shared.getInt("2.0", -1) == -1 ?
                            "" :
                            (versionCode != shared.getInt("2.0", -1)?
                                    "" :
                                    shared.getString("umeng", "")));
            if(!TextUtils.isEmpty(cachedChannel)){
                channel = cachedChannel;
            }
            else{
                // Returns "" when no matching entry exists; in that case nothing is stored and the
                // default is returned.
                cachedChannel = readChannelFromApk(context, "umeng");
                if(!TextUtils.isEmpty(cachedChannel)){
                    String curChannel = cachedChannel;
                    SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
                    // Both keys are written in one synchronous commit so the version check above
                    // matches on the next call.
                    sp.edit().putString("umeng", curChannel)
                            .putInt("2.0", ChannelUtil.getVersionCode(context))
                            .commit();
                    channel = cachedChannel;
                }
            }
        }
        return channel;
    }

    // reads the part after the first "_" of the first META-INF entry starting with the prefix
    private  static String readChannelFromApk(Context context, String prefix) {
        String sourceDir = context.getApplicationInfo().sourceDir;
        String entryName = "META-INF/" + prefix;
        ZipFile telegramDownloadApk = null;
        String channel;
        try {
            telegramDownloadApk = new ZipFile(sourceDir);
            Enumeration<?> entries = telegramDownloadApk.entries();
            String name;
            // Scans entries until the first name beginning with "META-INF/umeng"; if none does,
            // returns "" at once.
            do {
                if (!entries.hasMoreElements()) {
                    channel = "";
                    return channel;
                }

                name = ((ZipEntry)entries.nextElement()).getName();
            } while(!name.startsWith(entryName));

            // Example: "META-INF/umeng_abc_x" splits into three parts, and the substring after the
            // first "_" gives "abc_x". "META-INF/umeng_" splits to one part, because trailing
            // empty strings are dropped, so it falls through to "".
            String[] chars = name.split("_");
            if (chars != null && chars.length >= 2) {
                channel = name.substring(chars[0].length() + 1);
                return channel;
            }
        } catch (IOException readException) {
            readException.printStackTrace();
        } finally {
            // Runs on every exit path, including the early returns inside the try, so the zip is
            // closed either way.
            if (telegramDownloadApk != null) {
                try {
                    telegramDownloadApk.close();
                } catch (IOException closeException) {
                    closeException.printStackTrace();
                }
            }

        }

        return "";
    }

    /**
     * Returns -1 when the package manager cannot find this package; getChannel treats that as "no
     * valid stored channel".
     */
    private static int getVersionCode(Context context) {
        int versionCode = -1;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException notFoundException) {
            notFoundException.printStackTrace();
        }

        return versionCode;
    }

}
