/*
 * Fetches the Sina user profile on its own thread after login, using the access token held by the
 * parent listener's SinaWeiboAuth. It fills the auth's user info from the JSON reply and notifies
 * success, or notifies failure on any exception. The HTTP client is shut down in every case.
 */
package unnamed;

import cn.pelrito.ytcore.sina.SinaWeiboAuth;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

final class SinaUserInfoThread extends Thread {

    private SinaWeiboAuthListener weiboAuthListener;

    SinaUserInfoThread(SinaWeiboAuthListener listener) {
        this.weiboAuthListener = listener;
    }

    @Override
    public final void run() {
        // 获取新浪用户基本信息
        HttpClient client = new DefaultHttpClient();
        // The token is copied into the auth's token field first, because the user info takes its
        // access token from that field.
        SinaWeiboAuth.setToken(weiboAuthListener.sinaWeiboAuth, SinaWeiboAuth.getAccessToken(weiboAuthListener.sinaWeiboAuth).getToken());
        String url = "https://api.weibo.com/2/users/show.json";
        // Values are appended as they are; for example, token abc and uid 42 give
        // show.json?access_token=abc&uid=42.
        url = url + "?access_token=" + SinaWeiboAuth.getAccessToken(weiboAuthListener.sinaWeiboAuth).getToken();
        url = url + "&uid=" + SinaWeiboAuth.getAccessToken(weiboAuthListener.sinaWeiboAuth).getUid();
        HttpGet getHttp = new HttpGet(url);
        try {
            // 请求新浪用户信息
            HttpResponse response = client.execute(getHttp);
            HttpEntity entity = response.getEntity();
            String result = EntityUtils.toString(entity);
            // Any failure from here on goes to the catch block and reports failure: the network, a
            // non-JSON body, or an absent id, screen_name, profile_image_url, gender or name
            // field. Setters that already ran keep their values.
            JSONObject object = new JSONObject(result);
            SinaWeiboAuth.getUserInfo(weiboAuthListener.sinaWeiboAuth).setSinaAccessToken(
                    SinaWeiboAuth.getToken(weiboAuthListener.sinaWeiboAuth));
            SinaWeiboAuth.getUserInfo(weiboAuthListener.sinaWeiboAuth).setSinaUid(object.getString("id"));
            SinaWeiboAuth.getUserInfo(weiboAuthListener.sinaWeiboAuth).setSinaScreenname(object
                    .getString("screen_name"));
            SinaWeiboAuth.getUserInfo(weiboAuthListener.sinaWeiboAuth).setSinaProfileImageUrl(object
                    .getString("profile_image_url"));
            SinaWeiboAuth.getUserInfo(weiboAuthListener.sinaWeiboAuth).setSinaUserInfoResponse(result);
            SinaWeiboAuth.getUserInfo(weiboAuthListener.sinaWeiboAuth).setSinaGender(object.getString("gender"));
            SinaWeiboAuth.getUserInfo(weiboAuthListener.sinaWeiboAuth).setSinaName(object.getString("name"));

            SinaWeiboAuth.notifySuccess(weiboAuthListener.sinaWeiboAuth);
        } catch (Exception e) {
            SinaWeiboAuth.notifyFail(weiboAuthListener.sinaWeiboAuth);
        } finally {
            // Shutting down the connection manager releases the client's connections whether the
            // request succeeded or failed.
            client.getConnectionManager().shutdown();
        }
    }
}
