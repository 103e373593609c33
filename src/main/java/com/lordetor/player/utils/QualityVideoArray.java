package com.lordetor.player.utils;

import java.io.Serializable;

/**
 * The quality tiers of one video from the parse reply: segment URLs and sizes per tier. It travels to
 * the player as an Intent extra.
 */
public class QualityVideoArray implements Serializable {
	private static final long serialVersionUID = 1L;
	private int q_size;
	private int secTime;
	private String[] q_normal, q_normal_time, q_high, q_high_time, q_super, q_super_time;

	public int getQ_size() { return q_size; }
	public void setQ_size(int q_size) { this.q_size = q_size; }
	public void setSecTime(int secTime) { this.secTime = secTime; }
	public String[] getQ_normal() { return q_normal; }
	public void setQ_normal(String[] q_normal) { this.q_normal = q_normal; }
	public void setQ_normal_time(String[] q_normal_time) { this.q_normal_time = q_normal_time; }
	public String[] getQ_high() { return q_high; }
	public void setQ_high(String[] q_high) { this.q_high = q_high; }
	public void setQ_high_time(String[] q_high_time) { this.q_high_time = q_high_time; }
	public String[] getQ_super() { return q_super; }
	public void setQ_super(String[] q_super) { this.q_super = q_super; }
	public void setQ_super_time(String[] q_super_time) { this.q_super_time = q_super_time; }
}
