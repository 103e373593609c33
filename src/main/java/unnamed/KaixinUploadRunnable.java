/*
 * Posts a Kaixin record on the calling thread. It builds the content and file parameters, uploads
 * them to the records endpoint and hands the raw response to KaixinShare. Failures reach the
 * share's handler as message 5.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

import cn.pelrito.ytcore.kaixin.Kaixin;
import cn.pelrito.ytcore.kaixin.KaixinShare;
import cn.pelrito.ytcore.util.Util;

import java.io.IOException;
import java.util.HashMap;

public final class KaixinUploadRunnable implements Runnable {
	
	private KaixinShare kaixinShare;
	
	public KaixinUploadRunnable(KaixinShare share){
		this.kaixinShare = share;
	}

    @Override
    public final void run() {
        try {
        	// Empty or null share text stops the upload before any request and reports message 5,
        	// the same code used for an IO failure.
        	if (TextUtils.isEmpty(KaixinShare.getShareData(kaixinShare).getText())) {
            	KaixinShare.getHandler(kaixinShare).sendEmptyMessage(5);
            	return;
            }
            
            // 发送开心请求参数
            Bundle params = new Bundle();
            params.putString("content", KaixinShare.getContent(kaixinShare));
            HashMap<String, Object> files = new HashMap<String, Object>();

            KaixinShare.addFiles(kaixinShare, files, params);

            // 发送请求
            String resp = Kaixin.getInstance().uploadContent(KaixinShare.getContext(kaixinShare),
                    "/records/add.json", params, files);
            
            // 消息通知
            KaixinShare.handleResponse(kaixinShare, resp);
        } catch (IOException e) {
            e.printStackTrace();
            KaixinShare.getHandler(kaixinShare).sendEmptyMessage(5);
        }finally{
        	// The finally block dismisses the progress dialog on every path, including the early
        	// return for empty text.
        	Util.dismissDialog();
        }
    }
}
