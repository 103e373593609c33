/*
 * Builds a full-screen popup of playback controls over a video and routes user input to a player
 * supplied through MediaControllerListener. The constructor inflates the layout into this view,
 * wraps it in a PopupWindow, and wires the buttons, seek bar and gesture detection to helper
 * listener objects that each hold this instance. setAnchorView puts the popup on screen, and
 * setMediaPlayer must run before anything that reads the listener. Showing, hiding, message
 * timeouts and lock timeouts all go through numbered messages posted to one shared Handler, and
 * the static accessors expose this instance's fields to those helpers. release tears everything
 * down and leaves most fields null.
 */
package com.lordetor.player.video;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.media.AudioManager;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.lordetor.player.R;
import com.lordetor.player.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import unnamed.HideOnAnimationEnd;
import unnamed.LXGestureListener;
import unnamed.MediaControllerClickListener;
import unnamed.MediaControllerHandler2;
import unnamed.MediaControllerKeyListener;
import unnamed.MediaControllerSeekBarListener;
import unnamed.MediaGestureListener2;
import unnamed.ToggleOnClickListener;

public class MediaControllerLX extends FrameLayout {

    /**
     * Holds the inflated controller view and fills the window; setAnchorView shows it, and release
     * dismisses it and then nulls it.
     */
    private PopupWindow popup;

    private Activity activity;

    private View controllerView;

    private RelativeLayout gestureOverlay;
    private LinearLayout topLayout;
    private LinearLayout bottomLayout;

    private View anchorView;

    private TextView videoNameText;

    private TextView clockText;

    private TextView hintText;

    private ImageView playPauseButton;

    private TextView currentTimeText;
    private TextView durationText;
    private SeekBar progressBar;
    private TextView messageText;

    /**
     * Null until setMediaPlayer and again after release; most control paths call it without a null
     * check, so it must be set first.
     */
    private MediaControllerListener listener;

    private boolean isReady = false;
    private boolean isShowing = false;

    private Animation slideOutAnim;
    private Animation slideInAnim;
    private Animation fadeOutAnim;
    private Animation fadeInAnim;

    /**
     * Gets every touch first in onTouchEvent; applyLockState swaps its listener between the normal
     * listener and the lock listener.
     */
    private CommonGestures gestures;
    private AudioManager audioManager;
    /**
     * Read once in the constructor; adjustVolume uses it both as the upper clamp and as the
     * divisor for the percentage it shows.
     */
    private int maxVolume;

    /**
     * hasVideoTime turns true only when setVideoTime receives a non-zero time; videoDuration is
     * then held in milliseconds.
     */
    private boolean hasVideoTime = false;
    private long videoDuration = 0;

    /**
     * Starts at the same 0.01f floor that adjustBrightness clamps to, and release resets it there.
     */
    private float screenBrightness = 0.01f;
    private int currentVolume = 0;

    /**
     * True at construction and after release; onTouchEvent clears it after the first unconsumed
     * move, so a drag schedules the delayed hide only once.
     */
    private boolean isTouchPending = true;

    /**
     * Filled only by setVideoLength, from the listener's duration.
     */
    public String videoLengthText;

    private List<String> pendingItems = new ArrayList<String>();

    /**
     * Holds -1 until setPendingSeek stores a position.
     */
    private long pendingSeek = -1;
    private boolean isDragging = false;
    private int touchPosition = 0;
	private Button offlineButton;
	private LinearLayout leftPanel = null;
	
	private LinearLayout rightPanel = null;
	public ImageButton back_button = null;
	/**
	 * Static, so it is shared by every instance: each construction overwrites it, and release on
	 * any instance nulls it for all.
	 */
	public static ImageView mediacontroller_zimu_bool = null;
	
	/**
	 * cycleVideoMode steps this through 0 to 3, release resets it to 0, and setVideoMode forces it
	 * to 1.
	 */
	private int videoMode;
	/**
	 * applyLockState sets both flags; before overwriting isLocked it compares it with the
	 * requested state to decide whether to show a message.
	 */
	private boolean isLocked = false;
	private ImageView lockButton;
	private boolean isLockActive = false;
	private ImageView extraButton = null;
	public boolean isPause = false;
	
	/**
	 * These helpers are created during field initialization, before the constructor body runs, and
	 * each receives this instance.
	 */
	private CommonGestures.TouchListener lockGestureListener = new LXGestureListener(this);
	private CommonGestures.TouchListener gestureTouchListener = new MediaGestureListener2(this);
	private Handler handler = new MediaControllerHandler2(this);
	private OnClickListener clickListener = new MediaControllerClickListener(this);
	private SeekBar.OnSeekBarChangeListener seekBarListener = new MediaControllerSeekBarListener(this);

    /**
     * Construct a LXMediaController
     * 
     * @param activity
     */
    public MediaControllerLX(Activity activity) {
        super(activity);

        new MediaControllerKeyListener(this);

        this.activity = activity;

        // animations for show/hide controller
        fadeInAnim = AnimationUtils.loadAnimation(this.activity,  R.anim.mediacontroller_fadein);
        fadeOutAnim = AnimationUtils.loadAnimation(this.activity, R.anim.mediacontroller_fadeout);
        slideInAnim = AnimationUtils.loadAnimation(this.activity, R.anim.mediacontroller_slidedown);
        slideOutAnim = AnimationUtils.loadAnimation(this.activity, R.anim.mediacontroller_slideup);
        fadeInAnim.setAnimationListener(new HideOnAnimationEnd(this));

        // layout
        this.controllerView = LayoutInflater.from(this.activity).inflate(R.layout.lx_view_mediacontroller, this);
        this.topLayout = (LinearLayout) this.controllerView.findViewById(R.id.top_container);
        this.bottomLayout = (LinearLayout) this.controllerView.findViewById(R.id.controller_container);
        this.popup = new PopupWindow(this.activity);
        // A focusable popup receives key events, which is how dispatchKeyEvent below sees the back
        // and volume keys.
        this.popup.setFocusable(true);
        this.popup.setBackgroundDrawable(null);
        this.popup.setOutsideTouchable(true);
        this.popup.setContentView(this.controllerView);
        // FILL_PARENT in both directions makes the popup cover the whole window, so touches
        // anywhere reach onTouchEvent.
        this.popup.setWidth(LayoutParams.FILL_PARENT);
        this.popup.setHeight(LayoutParams.FILL_PARENT);

        this.gestureOverlay = (RelativeLayout) this.controllerView.findViewById(R.id.gesture_overlay);
        this.gestureOverlay.setVisibility(View.GONE);

        this.audioManager = (AudioManager) this.activity.getSystemService(Context.AUDIO_SERVICE);
        // The maximum depends on the device, for example 15, and every later volume step is
        // clamped to 0 to that value.
        this.maxVolume = this.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

        // gestures
        this.gestures = new CommonGestures(this.activity);
        // The normal gesture listener is installed first; applyLockState replaces it while the
        // controls are locked and restores it on unlock.
        this.gestures.setTouchListener(this.gestureTouchListener, true);

        // video name
        this.videoNameText = (TextView) this.controllerView.findViewById(R.id.video_name);

        // current time
        this.clockText = (TextView) this.controllerView.findViewById(R.id.clock);
        this.activity.getSharedPreferences("quality_setting", 0);
		offlineButton = (Button) findViewById(R.id.offline_button);
		leftPanel = (LinearLayout) this.controllerView.findViewById(R.id.left_panel);
		rightPanel = (LinearLayout) this.controllerView.findViewById(R.id.right_panel);
		
        // hint text
        this.hintText = (TextView) this.controllerView.findViewById(R.id.hint);
        // The hint starts hidden.
        this.hintText.setVisibility(View.GONE);

        // play pause button
        this.playPauseButton = (ImageView) this.controllerView.findViewById(R.id.play_pause);
        this.playPauseButton.setOnClickListener(this.clickListener);

        this.lockButton = (ImageView) this.controllerView.findViewById(R.id.lock_button);
        this.lockButton.setOnClickListener(new ToggleOnClickListener(this));

        // current time
        this.currentTimeText = (TextView) this.controllerView.findViewById(R.id.time_current);

        // video length text
        this.durationText = (TextView) this.controllerView.findViewById(R.id.time);

        // seeker
        this.progressBar = (SeekBar) this.controllerView.findViewById(R.id.mediacontroller_progress);
        this.progressBar.setOnSeekBarChangeListener(this.seekBarListener);

        // video message text
        this.messageText = (TextView) this.controllerView.findViewById(R.id.video_message);
        
        this.back_button = (ImageButton) findViewById(R.id.imagebutton_back);
        this.back_button.setOnClickListener(clickListener);
        
        MediaControllerLX.mediacontroller_zimu_bool = (ImageView) findViewById(R.id.mediacontroller_zimu_bool);
        MediaControllerLX.mediacontroller_zimu_bool.setOnClickListener(this.clickListener);

        this.extraButton = (ImageView) findViewById(R.id.extra_button);
        this.extraButton.setOnClickListener(this.clickListener);
    }

    /**
     * Get the media player implementation
     */
    public static MediaControllerListener getListener(MediaControllerLX m) {
        // Each static accessor below takes the controller explicitly so the helper objects can
        // read or change its private state.
        return m.listener;
    }

    /**
     * Get the owning activity
     */
    public static Activity getActivity(MediaControllerLX m) {
        return m.activity;
    }

    /**
     * Get the gesture overlay
     */
    public static RelativeLayout getGestureOverlay(MediaControllerLX m) {
        return m.gestureOverlay;
    }

    /**
     * Get the top layout
     */
    public static LinearLayout getTopLayout(MediaControllerLX m) {
        return m.topLayout;
    }

    /**
     * Get the bottom layout
     */
    public static LinearLayout getBottomLayout(MediaControllerLX m) {
        return m.bottomLayout;
    }

    /**
     * Get the clock text
     */
    public static TextView getClockText(MediaControllerLX m) {
        return m.clockText;
    }

    /**
     * Get the current time text
     */
    public static TextView getCurrentTimeText(MediaControllerLX m) {
        return m.currentTimeText;
    }

    /**
     * Get the video length text
     */
    public static TextView getDurationText(MediaControllerLX m) {
        return m.durationText;
    }

    /**
     * Get the video message text
     */
    public static TextView getMessageText(MediaControllerLX m) {
        return m.messageText;
    }

    /**
     * Get the seekbar
     */
    public static SeekBar getProgressBar(MediaControllerLX m) {
        return m.progressBar;
    }

    /**
     * The MediaController is ready
     */
    public static boolean isReady(MediaControllerLX m) {
        return m.isReady;
    }

    /**
     * Set the controller ready flag
     */
    public static void setReady(MediaControllerLX m, boolean ready) {
        m.isReady = ready;
    }

    /**
     * Set the showing flag
     */
    public static void setShowing(MediaControllerLX m, boolean showing) {
        m.isShowing = showing;
    }

    /**
     * Is the controller showing
     */
    public static boolean isShowing(MediaControllerLX m) {
        return m.isShowing;
    }

    /**
     * Have we figured out how long the video is yet?
     */
    public static boolean hasVideoTime(MediaControllerLX m) {
        return m.hasVideoTime;
    }

    /**
     * Set the video duration
     * 
     * @param duration in milliseconds
     */
    public static void setVideoDuration(MediaControllerLX m, long duration) {
        m.videoDuration = duration;
    }

    /**
     * Return the video duration
     */
    public static long getVideoDuration(MediaControllerLX m) {
        return m.videoDuration;
    }

    /**
     * Get the slide up animation
     */
    public static Animation getSlideOutAnim(MediaControllerLX m) {
        return m.slideOutAnim;
    }

    /**
     * Get the slide down animation
     */
    public static Animation getSlideInAnim(MediaControllerLX m) {
        return m.slideInAnim;
    }

    /**
     * Get the fade out animation
     */
    public static Animation getFadeOutAnim(MediaControllerLX m) {
        return m.fadeOutAnim;
    }

    /**
     * Get the fade in animation
     */
    public static Animation getFadeInAnim(MediaControllerLX m) {
        return m.fadeInAnim;
    }

    /**
     * Get the audio manager
     */
    public static AudioManager getAudioManager(MediaControllerLX m) {
        return m.audioManager;
    }

    /**
     * Return the max audio volume
     */
    public static int getMaxVolume(MediaControllerLX m) {
        return m.maxVolume;
    }

    /**
     * Set the screen brightness
     */
    public static void setScreenBrightness(MediaControllerLX m, float brightness) {
        m.screenBrightness = brightness;
    }

    /**
     * Get the screen brightness
     */
    public static float getScreenBrightness(MediaControllerLX m) {
        return m.screenBrightness;
    }

    /**
     * Set the current audio volume
     */
    public static void setCurrentVolume(MediaControllerLX m, int volume) {
        m.currentVolume = volume;
    }

    /**
     * Get the current audio volume
     */
    public static int getCurrentVolume(MediaControllerLX m) {
        return m.currentVolume;
    }

    /**
     * Set video pending seek
     */
    public static void setPendingSeek(MediaControllerLX m, long position) {
        m.pendingSeek = position;
    }

    /**
     * Get the pending seek
     */
    public static long getPendingSeek(MediaControllerLX m) {
        return m.pendingSeek;
    }

    /**
     * Set the user-dragging flag
     */
    public static void setDragging(MediaControllerLX m, boolean dragging) {
        m.isDragging = dragging;
    }

    /**
     * See if the user is dragging the seekbar
     */
    public static boolean isDragging(MediaControllerLX m) {
        return m.isDragging;
    }

    /**
     * Set the touch position
     */
    public static void setTouchPosition(MediaControllerLX m, int position) {
        m.touchPosition = position;
    }

    /**
     * Get the touch position
     */
    public static int getTouchPosition(MediaControllerLX m) {
        return m.touchPosition;
    }

    /**
     * Always sets the video mode to 1; the given mode is not used
     */
    public static void setVideoMode(MediaControllerLX m, int mode) {
        m.videoMode = 1;
    }
    
    public static int getVideoMode(MediaControllerLX m) {
        return m.videoMode;
    }

    public static void setLocked(MediaControllerLX m, boolean locked) {
        m.isLocked = locked;
    }
    public static boolean isLocked(MediaControllerLX m) {
        return m.isLocked;
    }
    public static ImageView getLockButton(MediaControllerLX m) {
        return m.lockButton;
    }

    public static void setLockActive(MediaControllerLX m, boolean lockActive) {
        m.isLockActive = lockActive;
    }
    public static boolean isLockActive(MediaControllerLX m) {
        return m.isLockActive;
    }

    public static ImageView getExtraButton(MediaControllerLX m) {
        return m.extraButton;
    }

    /**
     * 视频文件名称
     * @param name
     */
    public void setVideoName(String name){
    	this.videoNameText.setText(name);
    }

    /**
     * Set the length of the video to display
     *
     * @param time
     */
    public void setVideoTime(long time) {
        // The time is taken in seconds: for example, 90 becomes 90000 ms before being formatted
        // into the duration text. A zero is ignored, which leaves the previous duration and flag
        // unchanged.
        if(time != 0){
            this.hasVideoTime = true;
            this.videoDuration = time * 1000; // convert seconds to milliseconds
            this.durationText.setText(StringUtils.generateTime(this.videoDuration));
        }
    }

    public void setVideoLength() {
        // Reads the listener directly, so setMediaPlayer must come first. It updates neither
        // hasVideoTime nor the duration text, only the public string.
        this.videoDuration = listener.getDuration();
        this.videoLengthText = StringUtils.generateTime(this.videoDuration);
    }

    /**
     * move controller view to show on screen
     *
     * @param view
     */
    public void setAnchorView(View view) {
        this.anchorView = view;
        // The anchor's screen position gives the popup's offset: an anchor at (0, 100) that is 200
        // px high places the popup at x 0, y 300.
        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);
        Rect anchorRect = new Rect(location[0], location[1], location[0] + anchorView.getWidth(),
                location[1] + anchorView.getHeight());

        popup.showAtLocation(anchorView, Gravity.NO_GRAVITY, anchorRect.left, anchorRect.bottom);
    }

    /**
     * set the media player implementation
     * 
     * @param listener
     */
    public void setMediaPlayer(MediaControllerListener listener) {
        // The listener is assigned before updatePausePlay because that method calls
        // listener.isPlaying(); passing null here throws a NullPointerException.
        this.listener = listener;
        updatePausePlay();
    }

    /**
     * Cycle through the video modes
     */
    public static void cycleVideoMode(MediaControllerLX v, boolean menuReinvoking, boolean isAuto) {
        // Modes wrap around as 0, 1, 2, 3 and back to 0; the new mode is then passed to the
        // listener.
        if (v.videoMode < 3) {
            v.videoMode++;
        } else {
            v.videoMode = 0;
        }

        v.listener.toggleVideoMode(v.videoMode);
    }
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean dispatch = true;
        int keyCode = event.getKeyCode();
        int action = event.getAction();

        // Only key-down events are handled here; every other action goes to the default
        // FrameLayout dispatch.
        if (action == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK: {
                    // back() runs before release() because release nulls the listener.
                    listener.back();
                    this.release();
                    break;
                }
                case KeyEvent.KEYCODE_VOLUME_MUTE: {
                    dispatch = super.dispatchKeyEvent(event);
                    break;
                }
                case KeyEvent.KEYCODE_VOLUME_DOWN:
                case KeyEvent.KEYCODE_VOLUME_UP: {
                    // The volume is re-read from the stream each time, so changes made elsewhere
                    // are respected. For example, 7 plus an up press asks for 8, and adjustVolume
                    // clamps the value. Message 7 is removed and reposted, so a burst of presses
                    // leaves one message pending 500 ms after the last press.
                    this.currentVolume = this.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                    int delta = (keyCode == KeyEvent.KEYCODE_VOLUME_UP) ? 1 : -1;
                    adjustVolume(this.currentVolume + delta);
                    handler.removeMessages(7);
                    handler.sendEmptyMessageDelayed(7, 500);
                    break;
                }
                default: {
                    dispatch = super.dispatchKeyEvent(event);
                    break;
                }
            }
        } else {
            dispatch = super.dispatchKeyEvent(event);
        }
        // Back and volume up/down return true without reaching super, so the key is consumed here.
        return dispatch;
    }

    public static Handler getHandler(MediaControllerLX m) {
        return m.handler;
    }

    public void release() {
        // Every message code this class posts is cleared first, so none is delivered after the
        // fields below are nulled.
        handler.removeMessages(1);
        handler.removeMessages(2);
        handler.removeMessages(3);
        handler.removeMessages(4);
        handler.removeMessages(5);
        handler.removeMessages(6);
        handler.removeMessages(7);
        handler.removeMessages(8);
        handler.removeMessages(9);
        // The popup is dismissed before its reference is dropped, which takes the window off the
        // screen.
        if (this.popup != null) {
            this.popup.dismiss();
            this.popup = null;
        }
        if (this.activity != null) {
            this.activity = null;
        }

        if (this.controllerView != null) {
            this.controllerView = null;
        }
        if (this.gestureOverlay != null) {
            this.gestureOverlay = null;
        }
        if (this.topLayout != null) {
            this.topLayout = null;
        }
        if (this.bottomLayout != null) {
            this.bottomLayout = null;
        }
        if (this.anchorView != null) {
            this.anchorView = null;
        }
        if (this.anchorView != null) {
            this.anchorView = null;
        }
        if (this.videoNameText != null) {
            this.videoNameText = null;
        }
        if (this.clockText != null) {
            this.clockText = null;
        }
        if (this.hintText != null) {
            this.hintText = null;
        }
        if (this.playPauseButton != null) {
            this.playPauseButton = null;
        }
        if (this.currentTimeText != null) {
            this.currentTimeText = null;
        }
        if (this.durationText != null) {
            this.durationText = null;
        }
        if (this.messageText != null) {
            this.messageText = null;
        }
        if (this.progressBar != null) {
            this.progressBar = null;
        }
        if(this.offlineButton != null){
        	this.offlineButton = null;
        }
        this.isReady = false;
        this.videoDuration = 0;
        if (this.slideOutAnim != null) {
            this.slideOutAnim = null;
        }
        if (this.slideInAnim != null) {
            this.slideInAnim = null;
        }
        if (this.fadeOutAnim != null) {
            this.fadeOutAnim = null;
        }
        if (this.fadeInAnim != null) {
            this.fadeInAnim = null;
        }
        if (this.slideOutAnim != null) {
            this.slideOutAnim = null;
        }
        if (this.gestures != null) {
            this.gestures = null;
        }

        this.maxVolume = 0;
        this.screenBrightness = 0.01f;
        this.currentVolume = 0;
        this.isTouchPending = true;
        this.videoLengthText = null;
        // The list is emptied rather than nulled.
        this.pendingItems.clear();
        
        if(leftPanel != null) {
        	leftPanel = null;
        }
        
        if(rightPanel != null){
        	rightPanel = null;
        }

        this.back_button = null;
        if(mediacontroller_zimu_bool != null){
        	mediacontroller_zimu_bool = null;
        }
        
        videoMode = 0;
        isLocked = false;
        if(lockButton != null){
        	lockButton = null;
        }
        isLockActive = false;
        extraButton = null;
        isPause = false;
        
        // After this point no method that reads the listener or the views, such as
        // updatePausePlay, togglePlayPause or key dispatch, may be called on this instance.
        if(listener != null){
        	listener = null;
        }
    }

    /**
     * Show the controller
     */
    public void show() {
        // Showing happens when the handler processes message 1, not inside this call.
        handler.sendEmptyMessage(1);
    }

    /**
     * Hide the controller
     */
    public void hide() {
    	// Removing a pending message 2 before queueing it again collapses repeated hides into one
    	// that runs 100 ms after the last call.
    	handler.removeMessages(2);
		handler.sendEmptyMessageDelayed(
				2,
				100);        
    }

    /**
     * Update state of pause and play button
     */
    public void updatePausePlay() {
        // The icon shows the listener's state at the moment of the call, so it has to be called
        // again after any start or stop.
        if (listener.isPlaying()) {
            this.playPauseButton.setImageResource(R.drawable.mediacontroller_pause);
        } else {
            this.playPauseButton.setImageResource(R.drawable.mediacontroller_play);
        }
    }

    /**
     * Toggles whether the player currently is playing
     */
    public static void togglePlayPause(MediaControllerLX m) {
        // stop() serves as the pause action here, and isPause records which branch ran.
        if (m.listener.isPlaying()) {
            m.listener.stop();
            m.isPause = true;
        } else {
            m.listener.start();
            m.isPause = false;
        }
        m.updatePausePlay();
    }

    /**
     * Adjust the brightness level
     * 
     * @param brightness
     */
    public static void adjustBrightness(MediaControllerLX m, float brightness) {
        Window window = m.activity.getWindow();
        WindowManager.LayoutParams layout = window.getAttributes();
        layout.screenBrightness = brightness;
        // Values are clamped to 0.01 to 1.0 before they are applied to the window.
        if (layout.screenBrightness > 1.0f) {
            layout.screenBrightness = 1.0f;
        } else if (layout.screenBrightness < 0.01f) {
            layout.screenBrightness = 0.01f;
        }
        m.activity.getWindow().setAttributes(layout);

        // Maps the clamped range onto 0 to 100: 0.5 gives (0.49 / 0.99) * 100 = 49.49, truncated
        // to 49%, and the 0.01 floor gives 0%.
        int value = (int)(((layout.screenBrightness - 0.01f) / 0.99f) * 100.0f);
        m.showMessage("亮度" + String.valueOf(value) + "%", 1500);
    }

    /**
     * Set the video message
     * 
     * @param message
     */
    public static void showMessage(MediaControllerLX m, String message, long duration) {
        m.showMessage(message, duration);
    }

    private void showMessage(String message, long duration) {
        // Each call makes the message visible and reschedules message 6, so only the newest
        // message's duration counts.
        this.messageText.setText(message);
        this.messageText.setVisibility(View.VISIBLE);
        handler.removeMessages(6);
        handler.sendEmptyMessageDelayed(6, duration);
    }

    /**
     * Set the volume of the device
     * 
     * @param level
     */
    public static void setVolume(MediaControllerLX m, int level) {
        m.adjustVolume(level);
    }

    private void adjustVolume(int level) {
        int adjust = level;
        // The requested level is clamped into 0 to maxVolume, so -1 becomes 0 and 16 on a 15-step
        // stream becomes 15.
        if (adjust > this.maxVolume) {
            adjust = this.maxVolume;
        } else if (adjust < 0) {
            adjust = 0;
        }

        this.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, adjust, 0);
        // Integer division truncates: 7 of 15 gives 700 / 15 = 46%. Zero shows a separate message
        // with no number.
        int percentage = (adjust * 100) / this.maxVolume;
        if (percentage <= 0) {
            showMessage("音量无", 1500);
        } else {
            showMessage("音量" + String.valueOf(percentage) + "%", 1500);
        }
    }

    /**
     * Apply a lock state to the controller
     */
    public static void applyLockState(MediaControllerLX m, boolean locked) {
        if (locked) {
            m.lockButton.setBackgroundResource(R.drawable.mediacontroller_locked);

            //disables
            m.progressBar.setEnabled(false);
            // Locking disables the seek bar and hides the play button, the offline button and both
            // bars, leaving the lock button usable.
            m.playPauseButton.setVisibility(View.INVISIBLE);
            m.offlineButton.setVisibility(View.INVISIBLE);
            // 4 is the value of View.INVISIBLE, the same constant the lines above use.
            m.bottomLayout.setVisibility(4);
            m.topLayout.setVisibility(4);

            // The message appears only when the state actually changes, so locking an already
            // locked controller is silent.
            if (m.isLocked != locked) {
                m.showMessage("锁定", 1000);
            }
            m.isLocked = locked;
            m.isLockActive = true;
            // Touches now go to the lock listener, and message 9 is queued for 2000 ms later.
            m.gestures.setTouchListener(m.lockGestureListener, true);
            m.handler.sendEmptyMessageDelayed(9, 2000);
        }
        else
        {
            m.lockButton.setBackgroundResource(R.drawable.mediacontroller_unlocked);
            m.progressBar.setEnabled(true);
            m.playPauseButton.setVisibility(View.VISIBLE);
            m.offlineButton.setVisibility(View.VISIBLE);
            m.bottomLayout.setVisibility(View.VISIBLE);
            m.topLayout.setVisibility(View.VISIBLE);
            if (m.isLocked != locked) {
                m.showMessage("解锁", 1000);
            }
            m.isLocked = locked;
            m.isLockActive = false;
            // Unlocking restores the normal gesture listener, cancels any pending message 9 and
            // queues message 2 for 4000 ms later.
            m.gestures.setTouchListener(m.gestureTouchListener, true);
            m.handler.removeMessages(9);
            m.handler.sendEmptyMessageDelayed(2, 4000);
        }
    }
    
    public boolean getIsShwo(){
    	return isShowing;
    }
    
    public void setisNotIntnet(boolean flag){
    	// Only false changes the offline button, setting its text and making it unclickable; true
    	// leaves the button as it is.
    	if(flag == false){
    		this.offlineButton.setText("离线");
    		this.offlineButton.setClickable(false);
    	}
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The gesture detector gets each event first; only events it does not consume reach the
        // move handling below.
        if (this.gestures.onTouchEvent(event)) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if (this.isTouchPending) {
                	handler.removeMessages(2);
    				handler.sendEmptyMessageDelayed(2, 100);
                    this.isTouchPending = false;
                }
                break;
        }
		// Returns true for every event, so this view consumes all touches that reach it.
		return true;
    }

    /**
     * The player contract: start, stop and isPlaying drive play/pause, getDuration feeds
     * setVideoLength, back runs on the back key, and toggleVideoMode receives each new mode.
     */
    public interface MediaControllerListener {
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
}
