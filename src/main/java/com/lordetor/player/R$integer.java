/*
 * Holds one integer resource identifier, with type byte 0x0c and entry zero.
 */
package com.lordetor.player;

public final class R$integer {
	public static final int abc_max_action_buttons=0x7f0c0000;
}
