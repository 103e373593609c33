package unnamed;

import android.widget.ImageView;

import com.lordetor.player.welcomelayer.WelcomeIndicator;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.view.ViewHelper;

/** When the old dot has shrunk it becomes a normal dot again, the new dot turns selected and grows. */
public final class IndicatorAnimatorListener implements Animator.AnimatorListener {

    private final WelcomeIndicator indicator;
    private final ImageView fromImageView;
    private final ImageView toImageView;

    public IndicatorAnimatorListener(WelcomeIndicator indicator, ImageView fromImageView, ImageView toImageView) {
        this.indicator = indicator;
        this.fromImageView = fromImageView;
        this.toImageView = toImageView;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        fromImageView.setImageBitmap(indicator.normalBitmap);
        ViewHelper.setScaleX(fromImageView, 1f);
        ViewHelper.setScaleY(fromImageView, 1f);
        toImageView.setImageBitmap(indicator.selectedBitmap);
        indicator.currentAnimatorSet.start();
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
