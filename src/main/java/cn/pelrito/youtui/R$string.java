package cn.pelrito.youtui;

public final class R$string {
		public static final int youtui_appId = 0x7f080031;	//分配的appid
		//分享
		public static final int yt_email = 0x7f08002d;
		public static final int yt_more = 0x7f08002e;
		public static final int yt_screencap = 0x7f080030;
		public static final int yt_copylink = 0x7f08002f;
		public static final int yt_shortmessage = 0x7f08002c;
		public static final int yt_savecap = 0x7f080033;
		public static final int yt_sharepic = 0x7f080032;
		public static final int yt_pointcharge = 0x7f080034;
		public static final int yt_qq = 0x7f080023;
		//通用
		public static final int yt_cancel = 0x7f080035;
		public static final int yt_getsharecontent_fail = 0x7f080038;
		public static final int yt_nonetwork = 0x7f080036;
		public static final int yt_notargeturl = 0x7f080037;
		public static final int yt_share_fail = 0x7f080049;
		public static final int yt_share_suc = 0x7f080048;
		public static final int yt_shareing = 0x7f080045;
		public static final int yt_share = 0x7f080047;
		//认证反馈
		public static final int yt_reauth = 0x7f080044;
		public static final int yt_reconnect = 0x7f08004f;
		public static final int yt_authcancel = 0x7f08003c;
		public static final int yt_authfailed = 0x7f08003b;
		public static final int yt_authlogincancel = 0x7f08003d;
		public static final int yt_authsuccess = 0x7f08004d;
		public static final int yt_authing = 0x7f08004e;
		/**
		 * This group goes beyond auth: it also holds notices for unsupported content, unknown file
		 * size and copy results.
		 */
		public static final int yt_qqnosupplytext = 0x7f080056;
		public static final int yt_tencentwbnosupplyaudioandvideo = 0x7f080057;
		public static final int yt_unknownfilesize = 0x7f080053;
		public static final int yt_copyfail = 0x7f080055;	
		public static final int yt_copysuccess = 0x7f080054;	
		
		/**
		 * Platform names continue here, apart from yt_qq in the share group above; their values
		 * are not in the same order as their lines.
		 */
		public static final int yt_qzone = 0x7f080022;
		public static final int yt_sinaweibo = 0x7f080029;
		public static final int yt_tencentweibo = 0x7f08002a;
		public static final int yt_renren = 0x7f08002b;
		public static final int yt_chooseemail = 0x7f080050;
		public static final int yt_logincancel = 0x7f080051;
		public static final int yt_loginsuccess = 0x7f080052;
		public static final int yt_yixin = 0x7f080024;
		public static final int yt_yixinfriends = 0x7f080025;
		public static final int yt_wechat = 0x7f080026;
		public static final int yt_wechatfavorite = 0x7f080028;
		public static final int yt_wechatmoments = 0x7f080027;
		public static final int yt_noqqclient = 0x7f08003e;
		public static final int yt_noyixinclient = 0x7f08003f;
		public static final int yt_nowechatclient = 0x7f080039;
		public static final int yt_norennclient = 0x7f080040;
		public static final int yt_connecterror = 0x7f080041;
		public static final int yt_teccentweibo = 0x7f080043;
		public static final int yt_nopic = 0x7f080042;
		public static final int yt_description = 0x7f080046;
		//截图编辑
		public static final int yt_clear = 0x7f08005d;
		public static final int yt_save = 0x7f08005e;
		public static final int yt_color = 0x7f080059;
		public static final int yt_thickness = 0x7f080058;
		/**
		 * yt_kaixin and yt_nokaixin sit in the capture-edit group by position only; their values,
		 * 0x7f080021 and 0x7f08003a, lie among the platform and missing-client strings.
		 */
		public static final int yt_kaixin = 0x7f080021;
		public static final int yt_nokaixin = 0x7f08003a;
		public static final int yt_capture_edit = 0x7f08005b;
		public static final int yt_loading = 0x7f08004c;
		public static final int yt_brush = 0x7f08005a;
		public static final int yt_rectangle = 0x7f08005c;
		public static final int yt_man = 0x7f08004a;
		public static final int yt_woman = 0x7f08004b;
		
		
}
