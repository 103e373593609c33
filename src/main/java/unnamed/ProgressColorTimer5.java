/*
 * Cycles the bar colour of the host VideoActivity's loading dialog during a 5600 ms countdown. The
 * colour index lives on the host, reached through the owning EpisodeItemClickListener3's activity
 * field. Each tick increments the index and maps the values 0 to 6 to colour resources; other
 * values leave the colour unchanged. onFinish resets the index to -1, so the first tick of a later
 * run lands on 0.
 */
package unnamed;

import android.os.CountDownTimer;

import com.lordetor.player.R;
import com.lordetor.player.video.VideoActivity;

/**
 * 循环切换进度条颜色的计时器
 */
final class ProgressColorTimer5 extends CountDownTimer {

    /**
     * 创建本计时器的外部监听器
     */
    private EpisodeItemClickListener3 owner;

    /**
     * 本类的唯一构造器，计时参数固定为5600毫秒总时长、10000毫秒间隔
     *
     * @param owner              创建本计时器的外部监听器
     * @param millisInFuture     未使用
     * @param countDownInterval  未使用
     */
    ProgressColorTimer5(EpisodeItemClickListener3 owner, long millisInFuture, long countDownInterval) {
        super(5600, 10000);
        this.owner = owner;
    }

    /**
     * 每次刷新时将颜色序号加一，并按序号设置进度条颜色
     *
     * @param millisUntilFinished 距离计时结束还剩余的时间
     */
    @Override
    public final void onTick(long millisUntilFinished) {
        // Incrementing before the switch means an index of -1 shows case 0 first. An index already
        // at 6 goes to 7 and falls into default, so the colour stops changing until onFinish
        // resets it.
        VideoActivity.setColorIndex(owner.activity, VideoActivity.getColorIndex(owner.activity) + 1);
        switch (VideoActivity.getColorIndex(owner.activity)) {
            case 0:
                VideoActivity.getLoadingDialog(owner.activity).getProgressHelper().setBarColor(owner.activity.getResources().getColor(R.color.tab_syn_fan));
                break;
            case 1:
                VideoActivity.getLoadingDialog(owner.activity).getProgressHelper().setBarColor(owner.activity.getResources().getColor(R.color.tab_syn_volley));
                break;
            case 2:
                VideoActivity.getLoadingDialog(owner.activity).getProgressHelper().setBarColor(owner.activity.getResources().getColor(R.color.tab_syn_nearby));
                break;
            case 3:
                VideoActivity.getLoadingDialog(owner.activity).getProgressHelper().setBarColor(owner.activity.getResources().getColor(R.color.tab_syn_system));
                break;
            case 4:
                VideoActivity.getLoadingDialog(owner.activity).getProgressHelper().setBarColor(owner.activity.getResources().getColor(R.color.circle_item_toolbar));
                break;
            case 5:
                VideoActivity.getLoadingDialog(owner.activity).getProgressHelper().setBarColor(owner.activity.getResources().getColor(R.color.share_google_plus));
                break;
            case 6:
                // Index 6 reuses the same colour resource as index 2.
                VideoActivity.getLoadingDialog(owner.activity).getProgressHelper().setBarColor(owner.activity.getResources().getColor(R.color.tab_syn_nearby));
                break;
            default:
                break;
        }

    }

    @Override
    public final void onFinish() {
        VideoActivity.setColorIndex(owner.activity, -1);
    }
}
