// Stand-in for the YouTui share SDK's TencentWbShare: a share to Tencent Weibo, handed to Android's share sheet.
package cn.pelrito.ytcore.tencentwb;

import android.content.Context;

import cn.pelrito.ytcore.BaseShare;
import cn.pelrito.ytcore.YtShareListener;
import cn.pelrito.ytcore.data.ShareData;
import cn.pelrito.ytcore.data.YtPlatform;

public class TencentWbShare extends BaseShare {
	public TencentWbShare(Context context, YtShareListener listener, ShareData shareData) {
		super(context, YtPlatform.PLATFORM_TENCENTWEIBO, shareData, listener);
	}

	public void shareToTencentWb() {
		share();
	}
}
