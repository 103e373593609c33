package com.lordetor.player.video;

/**
 * Shared constants for the player. Delays and intervals are in milliseconds.
 */
public class PlayerConfig {


    /** Default refresh interval */
    public static final int DEFAULT_TIME_REFFRESH = 1000;

    /**
     * A relative path with no leading slash.
     */
    public static final String VIDEO_CACHE_DIR  = "LordeTor/Cache/lixian";

    /** The time to leave the controller visible */
    public static final int DEFAULT_SHOW_TIME = 4000;

    /** Default buffer size */
    public static final int DEFAULT_BUF_SIZE = 512 * 1024;

    /** Default right & left Stereo volume level */
    public static final float DEFAULT_STEREO_VOLUME = 1.0f;

    /** Default deinterlace configuration */
    public static final boolean DEFAULT_DEINTERLACE = false;


}
