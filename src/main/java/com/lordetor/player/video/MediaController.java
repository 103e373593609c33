/*
 * Builds an on-screen video control overlay. It inflates its layout into itself and hosts itself
 * in a PopupWindow placed over an anchor view. Taps, drags, key presses and buttons are turned
 * into calls on a MediaControllerListener, and the matching UI feedback is shown: play/pause icon,
 * seek position, volume and brightness bars, a quality picker, lock state and short info messages.
 * Visibility is timed by numbered messages on a Handler: 1 shows the panels, 2 starts hiding them,
 * 4 animates them out, and 6/9 clear the info text. The player listener must be set with
 * setMediaPlayer before any control is used. The anchor must be set before a configuration change.
 * After release() the view fields are null, so the instance should not be used again.
 */
package com.lordetor.player.video;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.pelrito.youtui_template.YtTemplate;

import com.lordetor.player.R;
import com.lordetor.player.utils.DensityUtil;
import com.lordetor.player.utils.QualityVideoArray;
import com.lordetor.player.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import unnamed.ControlClickListener;
import unnamed.MediaControllerHandler;
import unnamed.MediaControllerTouchListener;
import unnamed.MediaGestureListener;
import unnamed.ProgressSeekBarListener;
import unnamed.QualityPanelToggleListener;
import unnamed.QualityRadioListener;
import unnamed.QualityToggleListener;
import unnamed.StretchClickListener;
import unnamed.ToggleClickListener;
import unnamed.TwoLevelQualityListener;

/**
 * A FrameLayout that is also its own popup content. initViews inflates the layout with this as the
 * root, so rootView and this are the same object.
 */
public class MediaController extends FrameLayout {
    /**
     * Static, so every controller shares it. Each new instance overwrites it in initViews, and
     * release on any instance sets it back to null.
     */
    public static ImageView mediacontroller_zimu_bool = null;
    private Animation slideOutAnim;
    private Animation slideInAnim;
    private Animation fadeOutAnim;
    private Animation fadeInAnim;
    private CommonGestures gestures;
    private AudioManager audioManager;
    private int maxVolume;
    private ProgressBar volumeProgress;
    private ProgressBar brightnessProgress;
    private MediaControllerListener playerListener;
    private PopupWindow popupWindow;
    /**
     * Makes sure setDownLoadSpeed turns the speed label visible only on its first call.
     */
    private boolean speedShown = false;
    private boolean controlsHidden = false;
    /**
     * Set true by message 1 and false by message 2. getIsShwo reports it, and the tap handlers use
     * it to choose between show and hide.
     */
    private boolean shown = false;
    /**
     * Becomes true only when setVideoTime gets a non-zero time. The seekbar callbacks skip their
     * position math while it is false.
     */
    private boolean hasDuration = false;
    /**
     * setVideoTime stores its argument times 1000. setVideoLength stores
     * playerListener.getDuration() unchanged.
     */
    private long videoDuration = 0;
    /**
     * Window brightness as a fraction. The vertical-drag handler keeps it between 0.01 and 1, and
     * it starts at the 0.01 floor.
     */
    private float brightness = 0.01f;
    /**
     * Last STREAM_MUSIC index written. The right-side drag handler skips all changes while this
     * holds -1.
     */
    private int volume = 0;
    public SharedPreferences qualityPrefs = null;
    private long lastPosition = -1;
    private boolean gestureActive = false;
    /**
     * mFinishTouch reads this. 1 ends a seek drag, 2 hides the volume bar and 3 hides the
     * brightness bar. It is reset to 0 after each touch.
     */
    private int gestureMode = 0;
    /**
     * Gate checked first by the gesture and seekbar callbacks: while false they return without
     * acting. release sets it back to true.
     */
    public boolean ready = true;
    private RadioGroup qualityGroup;
    /**
     * Display names for the quality levels. setVideoQuaility appends two or three names without
     * clearing first, so only release empties the list. setGridViewValue reads index 1.
     */
    private List<String> qualityLabels = new ArrayList<String>();
    private LinearLayout qualityPanel = null;
    private LinearLayout bottomExtraPanel = null;
    /**
     * Read by message 1. When true the quality panel and bottom extra panel are shown; otherwise
     * they are hidden. setGridViewValue and release set it back to true.
     */
    private boolean resetFlag = true;
    public ImageButton back_button = null;
    public String[] author = null;
    public LinearLayout mediacontrol_quality = null;
    private Activity activity;
    private View rootView;
    private RelativeLayout centerLayout;
    private LinearLayout topPanel, bottomPanel;
    private View anchorView;
    private TextView titleText;
    private TextView timeText;
    private ImageView playPauseButton;
    private TextView totalTimeText;
    private TextView currentTimeText;
    private SeekBar progressSeekBar;
    private TextView speedText;
    private TextView operationInfoText;
    private LinearLayout extraLayout;
    private Button qualityButton;
    public String videoLength;
    /**
     * Cycles through 0, 1, 2, 3 in switchVideoMode and is passed to
     * playerListener.toggleVideoMode.
     */
    private int videoMode;
    private boolean lockState = false;
    private ImageView lockButton;
    /**
     * Set true while locked and false when unlocked, alongside lockState.
     */
    private boolean touchDisabled = false;
    private ImageView subtitleButton = null;
    public boolean isPause = false;
    private int screenWidth = 0;
    private int screenHeight = 0;
    /**
     * Cleared by backClick; nothing else in this class sets it to true.
     */
    public boolean stretch_flag = false;
    private QualityVideoArray qualityArray;
    /**
     * Records that locking hid a visible quality panel, so unlocking restores the panel only in
     * that case and not when it was already hidden.
     */
    private boolean qualityHiddenByLock = false;

    private ImageView stretchButton;


    public static final String ARG_INITIAL_POSITION = "ARG_INITIAL_POSITION";

    /**
     * Static accessors that take the controller explicitly and read or write its private fields
     * and helpers. They are the way other classes reach this state; most are plain field reads or
     * writes.
     */
    public static boolean isResetFlag(MediaController c) { return c.resetFlag; }
    public static void setResetFlag(MediaController c, boolean b) { c.resetFlag = b; }
    public static LinearLayout getQualityPanel(MediaController c) { return c.qualityPanel; }
    public static LinearLayout getBottomExtraPanel(MediaController c) { return c.bottomExtraPanel; }
    public static MediaControllerListener getPlayerListener(MediaController c) { return c.playerListener; }
    public static Button getQualityButton(MediaController c) { return c.qualityButton; }
    public static List<String> getQualityLabels(MediaController c) { return c.qualityLabels; }
    public static Activity getActivity(MediaController c) { return c.activity; }
    public static void showOperationInfo(MediaController c, String s, long time) { c.showMessage(s, time); }
    public static ImageView getStretchButton(MediaController c) { return c.stretchButton; }
    public static QualityVideoArray getQualityArray(MediaController c) { return c.qualityArray; }
    public static LinearLayout getExtraLayout(MediaController c) { return c.extraLayout; }
    public static LinearLayout getTopPanel(MediaController c) { return c.topPanel; }
    public static LinearLayout getBottomPanel(MediaController c) { return c.bottomPanel; }
    public static boolean isLockState(MediaController c) { return c.lockState; }
    public static void setLocked(MediaController c, boolean b) { c.setLocked(b); }
    private boolean hiding = false;
    public static Handler getHandler(MediaController c) { return c.handler; }
    public static CommonGestures getGestures(MediaController c) { return c.gestures; }
    public static AudioManager getAudioManager(MediaController c) { return c.audioManager; }
    public static int getMaxVolume(MediaController c) { return c.maxVolume; }
    public static Animation getBottomShowAnimation(MediaController c) { return c.slideInAnim; }
    public static Animation getTopShowAnimation(MediaController c) { return c.fadeInAnim; }
    public static Animation getBottomHideAnimation(MediaController c) { return c.slideOutAnim; }
    public static Animation getTopHideAnimation(MediaController c) { return c.fadeOutAnim; }
    public static float getBrightness(MediaController c) { return c.brightness; }
    public static void setBrightness(MediaController c, float b) { c.brightness = b; }
    public static int getVolume(MediaController c) { return c.volume; }
    public static void setVolumeField(MediaController c, int v) { c.volume = v; }
    public static RelativeLayout getCenterLayout(MediaController c) { return c.centerLayout; }
    /**
     * Despite the getter name, this returns currentTimeText, which setVideoTime fills with the
     * total duration.
     */
    public static TextView getDurationText(MediaController c) { return c.currentTimeText; }
    public static TextView getTotalTimeText(MediaController c) { return c.totalTimeText; }
    /**
     * Returns timeText, which the seekbar listener below fills with the target position while
     * dragging.
     */
    public static TextView getSystemTimeText(MediaController c) { return c.timeText; }
    public static TextView getOperationInfoText(MediaController c) { return c.operationInfoText; }
    public static SeekBar getSeekBar(MediaController c) { return c.progressSeekBar; }
    public static ImageView getLockButton(MediaController c) { return c.lockButton; }
    public static ImageView getSubtitleButton(MediaController c) { return c.subtitleButton; }
    public static long getVideoDuration(MediaController c) { return c.videoDuration; }
    public static void setVideoDuration(MediaController c, long d) { c.videoDuration = d; }
    public static boolean isDurationLoaded(MediaController c) { return c.hasDuration; }
    public static int getGestureMode(MediaController c) { return c.gestureMode; }
    public static void setGestureMode(MediaController c, int m) { c.gestureMode = m; }
    public static boolean isGestureActive(MediaController c) { return c.gestureActive; }
    public static void setGestureActive(MediaController c, boolean b) { c.gestureActive = b; }
    public static long getLastPosition(MediaController c) { return c.lastPosition; }
    public static void setLastPosition(MediaController c, long p) { c.lastPosition = p; }
    public static boolean isShowing(MediaController c) { return c.shown; }
    public static void setShowing(MediaController c, boolean b) { c.shown = b; }
    public static void setHiding(MediaController c, boolean b) { c.hiding = b; }
    public static boolean isControlsHidden(MediaController c) { return c.controlsHidden; }
    public static void setControlsHidden(MediaController c, boolean b) { c.controlsHidden = b; }
    public static boolean isTouchDisabled(MediaController c) { return c.touchDisabled; }
    public static void setTouchDisabled(MediaController c, boolean b) { c.touchDisabled = b; }
    public static int getVideoMode(MediaController c) { return c.videoMode; }
    /**
     * Sets the mode directly, unlike switchVideoMode, which steps it and notifies the player.
     */
    public static void resetVideoMode(MediaController c, int m) { c.videoMode = m; }
    public static void adjustBrightness(MediaController c, float b) { c.adjustBrightness(b); }
    /**
     * Routes to setVolume, which clamps to 0..maxVolume and updates the bar and the message.
     */
    public static void adjustVolume(MediaController c, int v) { c.setVolume(v); }
    public static void switchVideoMode(MediaController c, boolean full, boolean init) { c.switchVideoMode(full, init); }
    public static void togglePlayPause(MediaController c) { c.togglePlayPause(); }


    /**
     * Gesture callbacks for the locked state. The only thing they do is bring the controls back on
     * a single tap.
     */
    private CommonGestures.TouchListener lockedTouchListener;

    {
        lockedTouchListener = new CommonGestures.TouchListener() {

            @Override
            public boolean mSingleTapConfirmed() {
                show();
                return true;
            }
        };
    }

    /**
     * Gesture callbacks for the unlocked state: taps toggle the controls, pinch scales the video,
     * horizontal drags report an offset, and vertical drags on the left or right side change
     * brightness or volume.
     */
    private CommonGestures.TouchListener unlockedTouchListener;

    {
        unlockedTouchListener = new CommonGestures.TouchListener() {

            @Override
            public boolean mSingleTapConfirmed() {
                // Toggles using the shown flag: visible controls are hidden and hidden ones are
                // shown.
                if (getIsShwo()) {
                    hide();
                } else {
                    show();
                }
                return true;
            }

            @Override
            public boolean mDoubleTapConfirmed() {
                // A double tap behaves exactly like a single tap.
                if (getIsShwo()) {
                    hide();
                } else {
                    show();
                }
                return true;
            }

            @Override
            public void mFinishTouch() {
                if (!ready) {
                    return;
                }
                // A seek drag is committed by seeking to the player's own current position. The
                // horizontal-drag callback below only shows a message and never seeks.
                if (gestureMode == 1) {
                    playerListener.seekTo(playerListener.getCurrentPosition());
                } else if (gestureMode == 2) {
                    volumeProgress.setVisibility(View.INVISIBLE);
                } else if (gestureMode == 3) {
                    brightnessProgress.setVisibility(View.INVISIBLE);
                }
                // Message 6 clears the info text. Resetting mode and active flag lets the next
                // touch start fresh.
                handler.sendEmptyMessage(6);
                gestureMode = 0;
                gestureActive = false;
            }

            @Override
            public void mDoubleFingerScale(float previousScale, float currentScale) {
                // Only the latest scale factor is passed on; the player's return value is not
                // used.
                playerListener.scale(currentScale);
            }

            @Override
            public void mFingerHorizontally(float previousX, float currentX) {
                if (!ready) {
                    return;
                }
                // A positive delta shows ">> " and a zero or negative one shows "<< ", followed by
                // the delta formatted by generateTime.
                showMessage(((currentX - previousX > 0) ? ">> " : "<< ")
                        + StringUtils.generateTime((long) (currentX - previousX)), 1500);
            }

            @Override
            public void mLeftFingerVertically(float previousY, float currentY) {
                if (!ready) {
                    return;
                }
                float temp1 = currentY - previousY;
                // The vertical delta is taken as a fraction of the screen height. For example,
                // with screenHeight 1920 a 192-pixel drag adds 0.1. A step that would leave the
                // 0.01..1 range is dropped whole rather than clamped.
                float temp = temp1 / screenHeight;
                if ((brightness + temp) <= 1 && (brightness + temp) >= 0.01f) {
                    brightness = brightness + temp;
                    adjustBrightness(brightness);
                }
            }

            @Override
            public void mRightFingerVertically(float previousY, float currentY) {
                if (!ready) {
                    return;
                }
                float temp1 = currentY - previousY;
                // The delta is scaled so a full-height drag spans the whole volume range. For
                // example, with maxVolume 15 and screenHeight 1920, a 256-pixel move gives 2.0.
                // The int cast truncates toward zero: from 5, +0.9 stays at 5, but -0.5 gives
                // (int)4.5 = 4.
                float temp = temp1 * maxVolume / screenHeight;
                if (volume != -1) {
                    if ((volume + temp) <= maxVolume && (volume + temp) >= 0) {
                        volume = (int) (volume + temp);
                        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
                    }
                }

            }
        };
    }

    /**
     * Message codes in this switch: 1 shows the panels and arms an auto-hide, 2 marks hidden and
     * starts the hide, 4 runs the out-animations, 5 and 6 show and clear the info text, 7 hides
     * both level bars, and 9 clears the info text. Note that initViews replaces this field, so
     * later sends go to that replacement handler.
     */
    private Handler handler = new Handler() {

        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    totalTimeText.setText(StringUtils.generateTime(videoDuration));
                    progressSeekBar.setProgress(0);
                    bottomPanel.setVisibility(View.VISIBLE);
                    topPanel.setVisibility(View.VISIBLE);


                    // Quality controls appear only when a quality array is set. The button is
                    // shown only when there is more than one level.
                    if (qualityArray != null) {
                        if (qualityArray.getQ_size() != 1) {
                            qualityButton.setVisibility(View.VISIBLE);
                        }
                        mediacontrol_quality.setVisibility(View.VISIBLE);
                        // When resetFlag is false, visible controls hide the picker sub-panels,
                        // and otherwise the whole quality container is hidden.
                        if (resetFlag) {
                            qualityPanel.setVisibility(View.VISIBLE);
                            bottomExtraPanel.setVisibility(View.VISIBLE);
                        } else {
                            if (getIsShwo()) {
                                qualityPanel.setVisibility(View.GONE);
                                bottomExtraPanel.setVisibility(View.GONE);
                            } else {
                                mediacontrol_quality.setVisibility(View.GONE);
                            }
                        }
                    }
                    // Removes the hide listener that message 2 attaches. A slide-out that ends
                    // after a re-show then no longer sets the view to GONE.
                    slideOutAnim.setAnimationListener(null);
                    shown = true;
                    // Arms the auto-hide four seconds after every show.
                    handler.sendEmptyMessageDelayed(2, 4000);
                    break;
                case 5:
                    operationInfoText.setVisibility(View.VISIBLE);
                    break;
                case 6:
                    operationInfoText.setVisibility(View.GONE);

                    break;
                case 7:
                    volumeProgress.setVisibility(View.INVISIBLE);
                    brightnessProgress.setVisibility(View.INVISIBLE);
                    break;
                case 2:
                    shown = false;
                    // Both out-animations get a listener that sets rootView to GONE when it ends.
                    // Queued 4s are removed first so only one hide runs.
                    slideOutAnim.setAnimationListener(new HideAnimationListener());
                    fadeOutAnim.setAnimationListener(new HideAnimationListener());
                    handler.removeMessages(4);
                    handler.sendEmptyMessage(4);
                    break;
                case 4:
                    // Skips the animation if a show arrived between messages 2 and 4.
                    if (shown) {
                        return;
                    }
                    bottomPanel.setAnimation(slideOutAnim);
                    topPanel.setAnimation(fadeOutAnim);
                    qualityButton.setVisibility(View.GONE);
                    break;
                case 9:
                    operationInfoText.setVisibility(View.GONE);
                    break;
            }

        }
    };

    /**
     * activity must be stored before initAnimations and initViews, because both load resources and
     * services through it.
     */
    public MediaController(Activity context) {
        super(context);
        activity = context;
        initAnimations();
        initViews();
    }

    public MediaController(Activity context, AttributeSet attrs) {
        super(context, attrs);
        activity = context;
        initAnimations();
        initViews();
    }

    public MediaController(Activity context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        activity = context;
        initAnimations();
        initViews();
    }

    private View.OnClickListener clickListener;

    {
        // Shared click handler. Back and subtitle return early. Every other branch ends by
        // restarting a two-second auto-hide.
        clickListener = new View.OnClickListener() {

            public void onClick(View v) {

                if (v == playPauseButton) {
                    togglePlayPause();
                } else if (v == back_button) {
                    // The player is told first, then release clears this controller. The return
                    // skips the timer, because the controller is already torn down.
                    playerListener.back();
                    release();
                    return;
                } else if (v == mediacontroller_zimu_bool) {
                    // Hides the quality container and this whole controller view.
                    mediacontrol_quality.setVisibility(View.GONE);
                    setVisibility(View.GONE);

                } else if (v == subtitleButton) {
                    // Opens the quality container and hides the control panels instead of
                    // rescheduling.
                    mediacontrol_quality.setVisibility(View.VISIBLE);
                    handler.removeMessages(2);
                    hide();
                    return;
                }
                handler.removeMessages(2);
                handler.sendEmptyMessageDelayed(2, 2000);

            }
        };
    }

    private SeekBar.OnSeekBarChangeListener seekBarListener;

    {
        // Maps seekbar progress to time per mille. For example, videoDuration 600000 at progress
        // 250 gives 150000. This mapping assumes a seekbar maximum of 1000.
        seekBarListener = new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStartTrackingTouch(SeekBar arg0) {
                // Grabbing the thumb brings the controls up so the time label is visible during
                // the drag.
                show();
            }

            @Override
            public void onProgressChanged(SeekBar arg0, int arg1, boolean arg2) {
                if (!ready) {
                    return;
                }

                if (hasDuration) {
                    long newposition = (videoDuration * arg1) / 1000;
                    // While dragging, only the label changes; the actual seek waits for
                    // onStopTrackingTouch.
                    timeText.setText(StringUtils.generateTime(newposition));
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar arg0) {
                if (!ready) {
                    return;
                }

                if (hasDuration) {
                    int progress = arg0.getProgress();
                    long newposition = (videoDuration * progress) / 1000;
                    playerListener.seekTo((int) newposition);

                }
            }

        };
    }

    private void initAnimations() {
        slideOutAnim = AnimationUtils.loadAnimation(activity, R.anim.slide_out_bottom);
        slideInAnim = AnimationUtils.loadAnimation(activity, R.anim.slide_in_bottom);
        fadeOutAnim = AnimationUtils.loadAnimation(activity, R.anim.fade_out);
        fadeInAnim = AnimationUtils.loadAnimation(activity, R.anim.fade_in);
        // Until message 2 replaces it, the slide-out animation ends through this listener built
        // around this controller.
        slideOutAnim.setAnimationListener(new unnamed.HideAnimationListener(this));
    }

    private void initViews() {
        // With this as the root, inflate attaches the layout to this FrameLayout and returns this.
        // rootView and the controller are therefore the same view, and later findViewById calls on
        // either one match.
        rootView = LayoutInflater.from(activity).inflate(R.layout.mediacontroller_cn, this);
        // Replaces the handler created by the field initializer. Every later show, hide, timer and
        // removeMessages call goes to this instance.
        handler = new MediaControllerHandler(this);

        // Installs the touch listener now. It reads gestures only when a touch arrives, so
        // creating gestures a few lines later is fine.
        canTouch(true);

        topPanel = (LinearLayout) rootView.findViewById(R.id.mediacontroller_top);
        bottomPanel = (LinearLayout) rootView.findViewById(R.id.mediacontroller_bottom);

        Display display = activity.getWindowManager().getDefaultDisplay();

        // The display size is read once, at construction. It scales drag gestures and sizes the
        // layout in onConfigurationChanged, which swaps the two values for landscape.
        screenWidth = display.getWidth();
        screenHeight = display.getHeight();

        // A non-focusable popup that ignores outside touches, 230dp tall in the starting layout.
        // It is not shown until setAnchorView.
        popupWindow = new PopupWindow(activity);
        popupWindow.setFocusable(false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(false);

        popupWindow.setContentView(rootView);
        popupWindow.setWidth(LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(DensityUtil.dip2px(activity, 230));
        centerLayout = (RelativeLayout) rootView.findViewById(R.id.mediacontroller_center);
        centerLayout.setVisibility(View.GONE);
        audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        // Read once and used as the divisor for volume percentages and the scale for drag deltas.
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

        gestures = new CommonGestures(activity);
        // Starts with the same unlocked gesture listener that setLocked(false) installs again.
        gestures.setTouchListener(new MediaGestureListener(this), true);

        volumeProgress = (ProgressBar) rootView.findViewById(R.id.mediacontroller_volume);
        brightnessProgress = (ProgressBar) rootView.findViewById(R.id.mediacontroller_brightness);
        titleText = (TextView) rootView.findViewById(R.id.mediacontroller_title);
        timeText = (TextView) rootView.findViewById(R.id.mediacontroller_time);
        // Mode 0 is MODE_PRIVATE. setGridViewValue writes the chosen quality under "video_quality"
        // here.
        qualityPrefs = activity.getSharedPreferences("quality_setting", 0);
        qualityButton = (Button) findViewById(R.id.mediacontroller_quality_button);
        qualityButton.setVisibility(View.GONE);
        mediacontrol_quality = (LinearLayout) findViewById(R.id.mediacontrol_quality);

        qualityGroup = (RadioGroup) findViewById(R.id.radioGroup);

        qualityPanel = (LinearLayout) rootView.findViewById(R.id.mediacontrol_quality_layout);

        extraLayout = (LinearLayout) rootView.findViewById(R.id.mediacontroller_extra);

        bottomExtraPanel = (LinearLayout) rootView.findViewById(R.id.mediacontroller_bottom_extra);
        speedText = (TextView) rootView.findViewById(R.id.mediacontroller_speed);
        speedText.setVisibility(View.GONE);
        playPauseButton = (ImageView) rootView.findViewById(R.id.mediacontroller_play_pause);
        // One ControlClickListener serves play/pause, back and the subtitle toggle image.
        // subtitleButton uses this class's clickListener instead.
        ControlClickListener controlClick = new ControlClickListener(this);
        playPauseButton.setOnClickListener(controlClick);
        lockButton = (ImageView) rootView.findViewById(R.id.mediacontroller_lock);
        lockButton.setOnClickListener(new ToggleClickListener(this));

        stretchButton = (ImageView) findViewById(R.id.mediacontroller_stretch);
        stretchButton.setOnClickListener(new StretchClickListener(this));

        totalTimeText = (TextView) rootView.findViewById(R.id.mediacontroller_time_total);
        currentTimeText = (TextView) rootView.findViewById(R.id.mediacontroller_time_current);
        progressSeekBar = (SeekBar) rootView.findViewById(R.id.mediacontroller_seekbar);
        progressSeekBar.setOnSeekBarChangeListener(new ProgressSeekBarListener(this));
        operationInfoText = (TextView) rootView.findViewById(R.id.mediacontroller_operation_info);
        back_button = (ImageButton) findViewById(R.id.mediacontroller_back_button);
        back_button.setOnClickListener(controlClick);
        mediacontroller_zimu_bool = (ImageView) findViewById(R.id.mediacontroller_zimu_bool);
        mediacontroller_zimu_bool.setOnClickListener(controlClick);
        subtitleButton = (ImageView) findViewById(R.id.mediacontroller_subtitle);
        subtitleButton.setOnClickListener(clickListener);

        // Sets the initial non-stretched look. backClick restores the same backgrounds and hidden
        // panels.
        stretchButton.setBackgroundResource(R.drawable.mediacontroller_stretch);

        qualityButton.setVisibility(View.GONE);

        extraLayout.setVisibility(View.GONE);
        bottomExtraPanel.setVisibility(View.GONE);
        //设置背景颜色
        topPanel.setBackgroundResource(R.drawable.mediacontroller_top);
        bottomPanel.setBackgroundResource(R.drawable.mediacontroller_bottom);
    }

    public void setVideoName(String name) {
        titleText.setText(name);
    }

    /**
     * Takes the time in seconds and stores milliseconds: 95 becomes 95000. Zero is ignored, which
     * leaves hasDuration false and seeking disabled.
     */
    public void setVideoTime(long time) {
        if (time != 0) {
            hasDuration = true;
            this.videoDuration = time * 1000;
            currentTimeText.setText(StringUtils.generateTime(videoDuration));
        }
    }

    /**
     * Needs the player listener already set. Stores the player's duration and its formatted text
     * in the public videoLength.
     */
    public void setVideoLength() {
        this.videoDuration = playerListener.getDuration();
        videoLength = StringUtils.generateTime(videoDuration);
    }

    public void setDownLoadSpeed(String str_speed) {
        // The null check covers calls made after release, which clears speedText.
        if (speedText != null) {
            speedText.setText(str_speed);
            if (!speedShown) {
                speedText.setVisibility(View.VISIBLE);
                speedShown = true;
            }
        }
    }

    /**
     * Shows the popup at offset 0,0 with no gravity, in the window of the anchor. The anchor must
     * already be attached to a window. The stored anchor is reused by onConfigurationChanged.
     */
    public void setAnchorView(View view) {
        this.anchorView = view;
        int location[] = new int[2];
        anchorView.getLocationOnScreen(location);
        Rect anchorRect = new Rect(location[0], location[1], location[0] + anchorView.getWidth(), location[1]
                + anchorView.getHeight());
        popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, 0, 0);
    }


    /**
     * Updates the play/pause icon right away, so the listener passed in must not be null.
     */
    public void setMediaPlayer(MediaControllerListener player) {
        playerListener = player;
        updatePausePlay();
    }

    /**
     * Neither argument is read. Each call advances the mode 0→1→2→3→0 and passes it to the player.
     */
    public void switchVideoMode(boolean isFullscreen, boolean initMode) {
        if (videoMode < 3) {
            videoMode++;
        } else {
            videoMode = 0;
        }
        playerListener.toggleVideoMode(videoMode);
    }

    ;

    /**
     * Volume keys are handled on key down: the current stream volume is read and stepped by ±1.
     * Message 7 is re-armed so the bars go away 500 ms after the last press. Key-up events and
     * other keys go to the superclass.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean handled = true;
        int keyCode = event.getKeyCode();
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_VOLUME_UP:
                case KeyEvent.KEYCODE_VOLUME_DOWN:
                    volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                    int index = keyCode == KeyEvent.KEYCODE_VOLUME_UP ? 1 : -1;
                    setVolume(volume + index);
                    handler.removeMessages(7);
                    handler.sendEmptyMessageDelayed(7, 500);
                    break;
                case KeyEvent.KEYCODE_VOLUME_MUTE:
                    handled = super.dispatchKeyEvent(event);
                    break;
                // Back is consumed here: the player is told first, then the controller is
                // released.
                case KeyEvent.KEYCODE_BACK:
                    playerListener.back();
                    release();
                    break;
                default:
                    handled = super.dispatchKeyEvent(event);

            }
        } else {
            handled = super.dispatchKeyEvent(event);
        }
        return handled;
    }

    /**
     * Tears the controller down. It first drops every queued message code from 1 to 9 so no timer
     * fires on the nulled views, then dismisses the popup and clears the view, animation and state
     * fields. Any later call that touches a view will fail.
     */
    public void release() {

        //清除消息队列
        handler.removeMessages(1);
        handler.removeMessages(2);
        handler.removeMessages(3);
        handler.removeMessages(4);
        handler.removeMessages(5);
        handler.removeMessages(6);
        handler.removeMessages(7);
        handler.removeMessages(8);
        handler.removeMessages(9);

        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
        // Runs before activity is cleared, since it needs the activity reference.
        YtTemplate.release(activity);
        if (activity != null)
            activity = null;

        if (rootView != null) {
            rootView = null;
        }

        if (centerLayout != null)
            centerLayout = null;

        if (topPanel != null)
            topPanel = null;

        if (bottomPanel != null) {
            bottomPanel = null;
        }

        if (anchorView != null) {
            anchorView = null;
        }


        if (anchorView != null) {
            anchorView = null;
        }

        if (titleText != null) {
            titleText = null;
        }

        if (timeText != null) {
            timeText = null;
        }

        if (speedText != null) {
            speedText = null;
        }

        if (playPauseButton != null) {
            playPauseButton = null;
        }

        if (totalTimeText != null) {
            totalTimeText = null;
        }

        if (currentTimeText != null)
            currentTimeText = null;

        if (operationInfoText != null) {

            operationInfoText = null;
        }

        if (progressSeekBar != null) {
            progressSeekBar = null;
        }

        if (qualityButton != null) {
            qualityButton = null;
        }

        speedShown = false;
        controlsHidden = false;

        videoDuration = 0;

        if (fadeInAnim != null) {
            fadeInAnim = null;
        }
        if (fadeOutAnim != null) {
            fadeOutAnim = null;
        }
        if (slideInAnim != null) {
            slideInAnim = null;
        }
        if (slideOutAnim != null) {
            slideOutAnim = null;
        }
        if (fadeInAnim != null) {
            fadeInAnim = null;
        }
        if (gestures != null) {
            gestures = null;
        }
        maxVolume = 0;
        brightness = 0.01f;
        volume = 0;
        if (volumeProgress != null) {
            volumeProgress = null;
        }
        if (brightnessProgress != null) {
            brightnessProgress = null;
        }

        qualityPrefs = null;

        ready = true;

        videoLength = null;

        if (qualityGroup != null) {
            qualityGroup = null;
        }

        qualityLabels.clear();

        if (qualityPanel != null) {
            qualityPanel = null;
        }

        if (bottomExtraPanel != null) {
            bottomExtraPanel = null;
        }

        resetFlag = true;

        back_button = null;
        // Clearing this static field affects every controller instance, not just this one.
        if (mediacontroller_zimu_bool != null) {
            mediacontroller_zimu_bool = null;
        }

        if (mediacontrol_quality != null) {
            mediacontrol_quality = null;
        }

        videoMode = 0;

        lockState = false;
        lockButton = null;
        touchDisabled = false;
        subtitleButton = null;
        isPause = false;
        stretchButton = null;
        stretch_flag = false;
        qualityArray = null;
        extraLayout = null;
        if (playerListener != null) {
            playerListener = null;
        }
    }

    /**
     * Posts message 1 without delay; the handler's case 1 makes the panels visible and arms the
     * auto-hide.
     */
    public void show() {
        handler.sendEmptyMessage(1);
    }

    /**
     * Removing pending 2s first means repeated hide calls collapse into one hide, 100 ms after the
     * last call.
     */
    public void hide() {
        handler.removeMessages(2);
        handler.sendEmptyMessageDelayed(2, 100);
    }

    /**
     * Shows the pause icon while playing and the play icon otherwise. Needs playerListener set.
     */
    public void updatePausePlay() {
        if (playerListener.isPlaying()) {
            playPauseButton.setBackgroundResource(R.drawable.mediacontroller_pause);
        } else {
            playPauseButton.setBackgroundResource(R.drawable.mediacontroller_play);
        }
    }

    /**
     * Pausing uses the player's stop(). isPause mirrors the resulting state for outside readers.
     */
    private void togglePlayPause() {
        if (playerListener.isPlaying()) {
            playerListener.stop();
            isPause = true;
        } else {
            playerListener.start();
            isPause = false;
        }
        updatePausePlay();
    }

    /**
     * Configures the picker by level count. With 1 level, the container and button are hidden.
     * With 2, two names are added, the third radio child is hidden, and the button toggles. With
     * 3, all three radio children are shown and the button opens the panel. Any other size, or
     * null, is stored without touching the views. Radio child 1 is preselected to match the button
     * text.
     */
    public void setVideoQuaility(QualityVideoArray qualityArray) {
        this.qualityArray = qualityArray;
        if (this.qualityArray != null) {
            if (qualityArray.getQ_size() == 1) {
                mediacontrol_quality.setVisibility(View.INVISIBLE);
                qualityButton.setVisibility(View.GONE);
            } else if (qualityArray.getQ_size() == 2) {
                qualityButton.setVisibility(View.VISIBLE);
                qualityLabels.add("标清");
                qualityLabels.add("高清");
                qualityButton.setText("高清");
                qualityButton.setOnClickListener(new QualityToggleListener(this));
                qualityGroup.getChildAt(1).setSelected(true);
                qualityGroup.getChildAt(2).setVisibility(View.GONE);
                qualityGroup.setOnCheckedChangeListener(new TwoLevelQualityListener(this, qualityArray));
            } else if (qualityArray.getQ_size() == 3) {
                qualityLabels.add("标清");
                qualityLabels.add("高清");
                qualityLabels.add("超清");
                qualityButton.setText("高清");
                qualityGroup.getChildAt(1).setSelected(true);
                qualityGroup.getChildAt(2).setVisibility(View.VISIBLE);
                qualityButton.setOnClickListener(new QualityPanelToggleListener(this));
                qualityGroup.setOnCheckedChangeListener(new QualityRadioListener(this, qualityArray));
            }
        }
    }

    /**
     * Takes an absolute brightness, not a delta. It is clamped to 0.01..1, applied to the activity
     * window, and mapped to a 0..100 bar. For example, 1 gives (0.99/0.99)*100 = 100, and 0.01
     * gives 0.
     */
    public void adjustBrightness(float brightnessDelta) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.screenBrightness = brightnessDelta;
        if (attributes.screenBrightness > 1) {
            attributes.screenBrightness = 1;
        } else if (attributes.screenBrightness < 0.01f) {
            attributes.screenBrightness = 0.01f;
        }
        window.setAttributes(attributes);
        int per = (int) (((attributes.screenBrightness - 0.01f) / 0.99f) * 100);
        brightnessProgress.setProgress(per);
        showMessage("亮度" + String.valueOf(per) + "%", 1500);
    }

    /**
     * Cancels any pending clear before arming a new one, so the newest message's timeout wins.
     */
    private void showMessage(String message, long delayMillis) {

        operationInfoText.setText(message);
        operationInfoText.setVisibility(View.VISIBLE);
        handler.removeMessages(6);
        handler.sendEmptyMessageDelayed(6, delayMillis);
    }

    /**
     * Clamps before writing, so out-of-range input lands on 0 or the maximum. The percentage uses
     * integer math: volume 7 of 15 gives 700/15 = 46. Zero shows a mute message instead of a
     * percent.
     */
    private void setVolume(int volume) {
        if (volume > maxVolume) {
            volume = maxVolume;
        } else if (volume < 0) {
            volume = 0;
        }
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
        int per = volume * 100 / maxVolume;
        volumeProgress.setProgress(per);
        if (per <= 0) {
            showMessage("音量无", 1500);
        } else {
            showMessage("音量" + String.valueOf(per) + "%", 1500);
        }
    }

    /**
     * Locking hides the playback controls, disables the seekbar and swaps in the locked gesture
     * listener. Unlocking reverses this and restores the quality button only when more than one
     * level exists.
     */
    public void setLocked(boolean locked) {

        if (locked) {
            lockButton.setBackgroundResource(R.drawable.mediacontroller_lock_on);
            progressSeekBar.setEnabled(false);
            playPauseButton.setVisibility(View.INVISIBLE);
            qualityButton.setVisibility(View.INVISIBLE);
            bottomPanel.setVisibility(View.INVISIBLE);
            topPanel.setVisibility(View.INVISIBLE);
            if (mediacontrol_quality.getVisibility() == View.VISIBLE) {
                mediacontrol_quality.setVisibility(View.INVISIBLE);
                qualityHiddenByLock = true;
            }
            // The lock message appears only when the state actually changes, so repeated calls
            // stay silent.
            if (lockState != locked) {
                showMessage("锁定", 1000);
            }
            lockState = locked;
            touchDisabled = true;
            gestures.setTouchListener(new MediaControllerTouchListener(this), true);
            // Queues message 9 two seconds out. While locked, canTouch re-arms this same message
            // on each touch release.
            handler.sendEmptyMessageDelayed(9, 2000);
        } else {
            lockButton.setBackgroundResource(R.drawable.mediacontroller_lock_off);
            progressSeekBar.setEnabled(true);
            playPauseButton.setVisibility(View.VISIBLE);
            if (qualityArray != null && qualityArray.getQ_size() != 1) {
                qualityButton.setVisibility(View.VISIBLE);
            }

            bottomPanel.setVisibility(View.VISIBLE);
            topPanel.setVisibility(View.VISIBLE);
            if (qualityHiddenByLock) {
                mediacontrol_quality.setVisibility(View.VISIBLE);
                qualityHiddenByLock = false;
            }
            if (lockState != locked) {
                showMessage("解锁", 1000);
            }
            lockState = locked;
            touchDisabled = false;
            gestures.setTouchListener(new MediaGestureListener(this), true);
            handler.removeMessages(9);
            // After unlocking, message 9 is dropped and the normal four-second auto-hide is armed.
            handler.sendEmptyMessageDelayed(2, 4000);
        }
    }

    /*判断是否显示*/
    public boolean getIsShwo() {
        return shown;
    }

    /**
     * Only false has an effect: the button shows an offline label and stops accepting clicks. true
     * leaves the button unchanged.
     */
    public void setisNotIntnet(boolean f) {
        if (!f) {
            qualityButton.setText("离线");
            qualityButton.setClickable(false);
        }
    }

    /**
     * Re-lays out and re-shows the popup on rotation. Portrait uses the captured width and a 230dp
     * height. Landscape swaps the captured width and height and fills the window. setAnchorView
     * must have run first, and release must not have, because anchorView, rootView and popupWindow
     * are all used here.
     */
    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // 适配屏幕

        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            ViewGroup.LayoutParams lp = new LayoutParams(screenWidth, DensityUtil.dip2px(activity, 230));
            rootView.setLayoutParams(lp);
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            popupWindow.setFocusable(false);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setOutsideTouchable(false);

            popupWindow.setContentView(rootView);
            popupWindow.setWidth(LayoutParams.MATCH_PARENT);
            popupWindow.setHeight(DensityUtil.dip2px(activity, 230));
            popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, 0, 0);
        } else {
            ViewGroup.LayoutParams lp = new LayoutParams(screenHeight, screenWidth);
            rootView.setLayoutParams(lp);
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            popupWindow.setFocusable(false);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setOutsideTouchable(false);

            popupWindow.setContentView(rootView);
            popupWindow.setWidth(LayoutParams.MATCH_PARENT);
            popupWindow.setHeight(LayoutParams.MATCH_PARENT);
            popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, 0, 0);
        }
    }


    /**
     * Used by message 2. When an out-animation ends, the whole controller view is set to GONE.
     */
    private class HideAnimationListener implements Animation.AnimationListener {

        public void onAnimationEnd(Animation animation) {
            rootView.setVisibility(View.GONE);

        }

        public void onAnimationRepeat(Animation animation) {
        }

        public void onAnimationStart(Animation animation) {
        }
    }

    /**
     * With true, every touch on the controller feeds the gesture detector and is consumed. Lifting
     * the finger re-arms the hide timer: two seconds for message 9 while locked, four seconds for
     * message 2 otherwise. A move cancels that timer so the controls stay up during a drag. With
     * false, the controls are hidden and touches are no longer handled here.
     */
    public void canTouch(boolean b) {

        if (b) {
            rootView.setOnTouchListener(new OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    gestures.onTouchEvent(event);
                    int action = event.getAction();
                    if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                        if (lockState) {
                            handler.removeMessages(9);
                            handler.sendEmptyMessageDelayed(9, 2000);
                        } else {
                            handler.removeMessages(2);
                            handler.sendEmptyMessageDelayed(2, 4000);
                        }
                    } else if (action == MotionEvent.ACTION_MOVE) {
                        if (lockState) {
                            handler.removeMessages(9);
                        } else {
                            handler.removeMessages(2);
                        }
                    }
                    return true;
                }
            });
        } else {
            hide();
            rootView.setOnTouchListener(null);
        }
    }

    /**
     * Needs at least two quality labels, since it reads index 1. The choice is saved synchronously
     * with commit, the quality container is hidden, and its sub-panels are restored for the next
     * show.
     */
    public void setGridViewValue() {
        qualityButton.setText(qualityLabels.get(1));
        SharedPreferences.Editor editor = qualityPrefs.edit();

        editor.putString("video_quality", "高清");
        editor.commit();
        mediacontrol_quality.setVisibility(View.INVISIBLE);
        qualityPanel.setVisibility(View.VISIBLE);
        bottomExtraPanel.setVisibility(View.VISIBLE);
        resetFlag = true;
    }


    ;

    /**
     * function:返回点击事件
     */
    public void backClick() {
        //将退出全屏广播回传
        Intent intent = new Intent();
        // Sends a broadcast with isStretch true, then resets the stretch button and panels to the
        // look set up in initViews.
        intent.setAction("com.liumang.action.media.isStretch");
        intent.putExtra("isStretch", true);
        stretch_flag = false;
        activity.sendBroadcast(intent);
        stretchButton.setBackgroundResource(R.drawable.mediacontroller_stretch);
        qualityButton.setVisibility(View.GONE);
        extraLayout.setVisibility(View.GONE);
        bottomExtraPanel.setVisibility(View.GONE);
        topPanel.setBackgroundResource(R.drawable.mediacontroller_top);
        bottomPanel.setBackgroundResource(R.drawable.mediacontroller_bottom);
    }

    /**
     * Public entry to the timed info message; msg_time is the delay in milliseconds before it
     * clears.
     */
    public void setOperationInfoText(String s, long msg_time) {
        showMessage(s, msg_time);
    }

    /**
     * Playback operations the controller drives. stop() serves as pause. seekTo gets positions in
     * the same units as videoDuration.
     */
    public interface MediaControllerListener {

        public boolean isPlaying();

        public void start();

        public void stop();

        public void seekTo(long position);

        public long getCurrentPosition();

        public long getDuration();

        public void toggleVideoMode(int videoMode);

        public void back();

        public float scale(float scaleValue);
    }
}
