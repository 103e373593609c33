/*
 * A plain holder for a label name with its id and category id, defaulting to an empty name and
 * zeros. toString prints all three values.
 */
package com.lordetor.player.chealActivity;

public class KeyFolwBean {
    private String labelName = "";
    private int id = 0;
    private int cateId = 0;

    public String getLabelName() {
	return labelName;
    }

    public void setLabelName(String labelName) {
	this.labelName = labelName;
    }

    public int getId() {
	return id;
    }

    public void setId(int id) {
	this.id = id;
    }

    public int getCateId() {
	return cateId;
    }

    public void setCateId(int cateId) {
	this.cateId = cateId;
    }

    @Override
    public String toString() {
	return "KeyFolwBean [labelName=" + labelName + ", id=" + id + ", cateId=" + cateId + "]";
    }

}
