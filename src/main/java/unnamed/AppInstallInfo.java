/*
 * Holds app install data (install time, SDK version, version hash, app key) and converts it to and
 * from a JSON string. toString writes the four fields under fixed keys and fromJson reads the same
 * keys back, so fromJson(info.toString()) restores every field, including a null appKey.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONObject;

final class AppInstallInfo {

    /** 应用安装时间 （appInstallTime 字段使用）*/
    long installTime = -1L;

    /** SDK 版本号（appSdkVersion 字段使用） */
    long sdkVersion = -1L;

    /** APP 版本号 hash（appVersionHash 字段使用） */
    int versionHash = -1;
    
    /** 应用KEY */
    String appKey = null;

    @Override
    public final String toString() {
        // Stays null if building the JSON throws, so callers can receive null instead of a string.
        String jsonStr = null;
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("appInstallTime", installTime);
            jsonObj.put("appSdkVersion", sdkVersion);
            jsonObj.put("appVersionHash", versionHash);
            jsonObj.put("appKey", appKey);
            jsonStr = jsonObj.toString();
        }
        catch (Throwable e) {
            //ignore error
        }
        return jsonStr;
    }

    /**
     * Returns null for null or empty input and for text that is not a JSON object; a key that is
     * absent falls back to -1 or null, the same as the field defaults.
     */
    static AppInstallInfo fromJson(String jsonData) {
        try {
            if (!TextUtils.isEmpty(jsonData)) {
                JSONObject jsonObj = new JSONObject(jsonData);
                AppInstallInfo installInfo = new AppInstallInfo();
                installInfo.installTime = jsonObj.optLong("appInstallTime", -1);
                installInfo.sdkVersion = jsonObj.optLong("appSdkVersion", -1);
                installInfo.versionHash = jsonObj.optInt("appVersionHash", -1);
                installInfo.appKey = jsonObj.optString("appKey", null);
                return installInfo;
            }
        }
        catch (Throwable e) {
            //ignore error
        }
        return null;
    }
}
