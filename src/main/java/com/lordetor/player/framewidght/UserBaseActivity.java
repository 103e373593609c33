/*
 * Base activity that gives subclasses slide transitions and fling navigation. onCreate selects
 * rightIn, which sets the entry and exit animation ids through initAnim, and builds a
 * GestureDetector. dispatchTouchEvent feeds every touch to that detector. onFling sends a long
 * rightward horizontal fling to openNewActivity and an upward vertical fling to openDownActivity;
 * subclasses must implement both. finish plays the reverse slide for leftIn and rightIn.
 */
package com.lordetor.player.framewidght;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.lordetor.player.R;

public abstract class UserBaseActivity extends Activity implements
        GestureDetector.OnGestureListener {

    private EnterAnimType animType;

    private GestureDetector gestureDetector;

    /**
     * initAnim sets enterAnimRes and exitAnimRes from animType; bottomIn sets the exit id to 0.
     */
    private int enterAnimRes;

    private int exitAnimRes;

    /**
     * 取得屏幕高度
     */
    protected int getScreenHeight() {
        // Returns the height of the content view, which is 0 before the first layout.
        return this.findViewById(android.R.id.content).getHeight();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets rightIn as the default; a subclass can change it later with setDefaultAnimType.
        this.setDefaultAnimType(EnterAnimType.rightIn);
        this.initAnim();
        // The detector reports to this activity, through the OnGestureListener methods below.
        this.gestureDetector = new GestureDetector(this);
    }

    protected void initAnim() {
        // Switching on a null animType throws NullPointerException, so animType must be set before
        // this runs, as onCreate does.
        switch (this.animType) {
        case leftIn:
            this.enterAnimRes = R.anim.in_from_left;
            this.exitAnimRes = R.anim.out_to_right;
            break;
        case rightIn:
            this.enterAnimRes = R.anim.in_from_right;
            this.exitAnimRes = R.anim.out_to_left;
            break;
        case bottomIn:
            this.enterAnimRes = R.anim.in_from_bottom;
            this.exitAnimRes = 0;
            break;
        default:
            break;
        }
    }

    /**
     * 取得默认入场动画类型
     */
    public EnterAnimType getDefaultAnimType() {
        return this.animType;
    }

    /**
     * 设置默认入场动画类型
     * 
     * @param animType
     */
    public void setDefaultAnimType(EnterAnimType animType) {
        this.animType = animType;
        this.initAnim();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Views handle the touch first. The value returned is the detector's result, not the view
        // dispatch result.
        super.dispatchTouchEvent(ev);
        return this.gestureDetector.onTouchEvent(ev);
    }

    @Override
    public boolean onDown(MotionEvent arg0) {
        // Returning false here does not stop fling detection, because dispatchTouchEvent passes
        // every event to the detector directly.
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
            float velocityY) {
        float mixX = e2.getX() - e1.getX();
        float mixY = e2.getY() - e1.getY();
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        // Both thresholds use integer division before conversion to float. On 1080x1920, flagx is
        // 270 and posHeight is 19. A rightward fling of 300 px with 50 px of vertical travel calls
        // openNewActivity; a leftward one does nothing.
        float flagx = screenWidth / 4;
        float posHeight = screenHeight / 100;
        if (Math.abs(mixX) >= Math.abs(mixY)) {
            if (mixX > flagx || mixX < -flagx) {
                if (mixX > 0) {
                    this.openNewActivity();
                }
            }
        } else {
            // Vertical flings only act when they are upward (negative Y). For example, mixY = -100
            // passes the 19 px threshold and calls openDownActivity, while downward flings are
            // ignored.
            if (mixY > posHeight || mixY < -posHeight) {
                if (mixY <= 0) {
                    this.openDownActivity();
                }
            }
        }
        Log.e("Tag", "判断结束");
        // Reports every fling as handled, whether or not a screen was opened.
        return true;
    }

    @Override
    public void onLongPress(MotionEvent arg0) {
    }

    @Override
    public boolean onScroll(MotionEvent arg0, MotionEvent arg1, float arg2,
            float arg3) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    /**
     * 向右滑动打开新的Activity
     */
    public abstract void openNewActivity();

    /**
     * 向上滑动打开新的Activity
     */
    public abstract void openDownActivity();

    @Override
    public void finish() {
        super.finish();
        // Leaving plays the mirror of the entry pair: the returning screen slides in and the
        // closing screen slides out the way it came. bottomIn keeps the platform transition.
        switch (this.animType) {
        case leftIn:
            this.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
            break;
        case rightIn:
            this.overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
            break;
        default:
            break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d("app", "app is DESTORY");
    }

    /**
     * Chooses the entry direction; initAnim and finish map it to animation resources.
     */
    public enum EnterAnimType {
        leftIn, rightIn, bottomIn
    }

}
