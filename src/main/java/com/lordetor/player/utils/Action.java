package com.lordetor.player.utils;

import android.graphics.Canvas;

/** One stroke on the special danmaku board: each move draws at the point. */
public abstract class Action {
	public abstract void move(float x, float y, Canvas canvas);
}
