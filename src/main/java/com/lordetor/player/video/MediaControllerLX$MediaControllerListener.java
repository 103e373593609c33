package com.lordetor.player.video;

/**
 * Playback operations the controller calls. It is set through setMediaPlayer().
 */
public interface MediaControllerLX$MediaControllerListener {
    void start();

    void stop();

    long getDuration();

    long getCurrentPosition();

    void seekTo(long pos);

    boolean isPlaying();

    float scale(float delta);

    void back();

    void toggleVideoMode(int mode);
}
