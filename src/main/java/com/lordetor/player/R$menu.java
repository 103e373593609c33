/*
 * Holds three menu resource ids with type byte 0x0f and entries 0 to 2.
 */
package com.lordetor.player;

public final class R$menu {
	public static final int main=0x7f0f0000;
	public static final int main_dw=0x7f0f0001;
	public static final int main_search=0x7f0f0002;
}
