/*
 * Holds one channel row as plain fields with getters and setters. Because it is Serializable, it
 * can be put into an Intent or Bundle as is.
 */
package com.lordetor.player.chealActivity;

import java.io.Serializable;

/** 频道: one row of the channel table (selected 1 = the user's, 0 = the others). */
public class ChannelItem implements Serializable {
	private int id;
	private String name;
	private int orderId;
	private int selected;
	/**
	 * This field is boxed so it can be null: the no-argument constructor leaves it null, while the
	 * full constructor always boxes an int.
	 */
	private Integer cateId;

	public ChannelItem() {
	}

	public ChannelItem(int id, String name, int orderId, int selected, int cateId) {
		this.id = id;
		this.name = name;
		this.orderId = orderId;
		this.selected = selected;
		this.cateId = cateId;
	}

	public int getId() { return id; }
	public String getName() { return name; }
	public int getOrderId() { return orderId; }
	public int getSelected() { return selected; }
	public Integer getCateId() { return cateId; }
	public void setId(int id) { this.id = id; }
	public void setName(String name) { this.name = name; }
	public void setOrderId(int orderId) { this.orderId = orderId; }
	public void setSelected(int selected) { this.selected = selected; }
	public void setCateId(Integer cateId) { this.cateId = cateId; }

	@Override
	public String toString() {
		// Lists every field, and prints null for an unset cateId.
		return "ChannelItem [id=" + id + ", name=" + name + ", orderId=" + orderId + ", selected=" + selected + ", cateId=" + cateId + "]";
	}
}
