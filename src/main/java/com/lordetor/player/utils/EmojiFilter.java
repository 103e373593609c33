package com.lordetor.player.utils;

/**
 * Emoji in danmaku input. An emoji arrives as a surrogate pair (a character outside the basic
 * plane); the callers hand two new characters to containsEmoji and reject them when it is false.
 */
public class EmojiFilter {
	/** True when the text holds a plain character (not part of a surrogate pair), false for emoji only. */
	public static boolean containsEmoji(String source) {
		for (int i = 0; i < source.length(); i++) {
			if (!Character.isSurrogate(source.charAt(i))) return true;
		}
		return false;
	}

	/** The text without its emoji (surrogate pairs); "" when nothing else is left. */
	public static String filterEmoji(String source) {
		if (source == null) return "";
		StringBuilder b = new StringBuilder(source.length());
		for (int i = 0; i < source.length(); i++) {
			char c = source.charAt(i);
			if (!Character.isSurrogate(c)) b.append(c);
		}
		return b.toString();
	}
}
