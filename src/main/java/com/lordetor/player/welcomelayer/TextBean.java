/*
 * Plain holder for one welcome text page: an id, a title and body text.
 */
package com.lordetor.player.welcomelayer;

public class TextBean {

    public int mId; // 文本ID
    public String mTitle; // 标题内容
    public String mContent; // 正文内容

}
