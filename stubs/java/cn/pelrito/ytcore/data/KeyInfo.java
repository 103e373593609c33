// Stand-in for the YouTui share SDK's KeyInfo: the app's key and secret for the SDK's own server (none is configured here).
package cn.pelrito.ytcore.data;

public class KeyInfo {
	public static String youTui_AppKey;
	public static String youTui_AppSecret;
}
