package com.lordetor.player.utils;

/** A point where a brush stamp was drawn. */
public class PicCoordinate {
	public float x, y;

	public PicCoordinate(float x, float y) {
		this.x = x;
		this.y = y;
	}
}
