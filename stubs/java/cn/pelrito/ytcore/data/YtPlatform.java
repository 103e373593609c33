// Stand-in for the YouTui share SDK's YtPlatform: the share platforms, each with its resource name (yt_<name>) and channel id.
package cn.pelrito.ytcore.data;

public enum YtPlatform {
	PLATFORM_WECHAT("wechat", 1), PLATFORM_WECHATMOMENTS("wechatmoments", 2), PLATFORM_QQ("qq", 3),
	PLATFORM_QZONE("qzone", 4), PLATFORM_SINAWEIBO("sinaweibo", 5), PLATFORM_TENCENTWEIBO("tencentweibo", 6),
	PLATFORM_RENREN("renren", 7), PLATFORM_KAIXIN("kaixin", 8);

	private final String name;
	private final int channelId;

	YtPlatform(String name, int channelId) {
		this.name = name;
		this.channelId = channelId;
	}

	public String getName() { return name; }
	public int getChannleId() { return channelId; }

	/** The platform whose getName() is name, or null. */
	public static YtPlatform get(String name) {
		for (YtPlatform p : values()) if (p.name.equals(name)) return p;
		return null;
	}
}
