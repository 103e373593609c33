package com.lordetor.player.tool;

import com.lordetor.player.welcomelayer.DisplayUtil;

/** DragGrid's name for the dip-to-px helper, DisplayUtil.dip2px. */
public class BaseTools extends DisplayUtil {
}
