/*
 * Builds and shows a share popup anchored to the bottom of the screen, with a ViewPager of grid
 * pages listing the share entries in enList. The constructor only hands state to
 * YTBasePopupWindow. show must be called to inflate the layout by resource name, create the grid
 * adapters, size and display the window, and register actionReceiver. Grid taps reach onItemClick,
 * which passes the tapped position to YTShare.doGridShare. Taps on the cancel and screenshot
 * labels reach onClick. dismiss unregisters the receiver before closing the window.
 */
package cn.pelrito.youtui_template;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.pelrito.point.PointActivity;
import cn.pelrito.ytcore.YtCore;
import cn.pelrito.ytcore.data.ShareData;
import cn.pelrito.ytcore.util.Util;

import java.util.ArrayList;

import unnamed.ActionReceiver;
import unnamed.EnableItemRunnable;

/**
 * @ClassName: WhiteGridTemplate
 * @Description: 分享弹窗UI的模板
 * 
 */
public class WhiteGridTemplate extends YTBasePopupWindow implements
        ViewPager.OnPageChangeListener, View.OnClickListener {
    private TextView cancelText, screencapText;
    private ViewPager viewPager;
    private ImageView dotZero, dotOne;
    private GridView firstGrid, secondGrid;
    /**
     * Both adapters stay null until show creates them, which is why refresh checks each one for
     * null before notifying it.
     */
    private TemplateAdapter firstAdapter, secondAdapter;
    private View indicatorLayout;
    /**
     * Created with this window and registered on act for the BROADCAST_ISONACTION action at the
     * end of show; dismiss unregisters it.
     */
    private BroadcastReceiver actionReceiver = new ActionReceiver(this);
    /**
     * Bound to the Looper of the thread that constructs the window; the delayed runnables from
     * onItemClick run on that thread.
     */
    private Handler handler = new Handler();

    public WhiteGridTemplate(Activity activity, boolean hasAction,
            YtTemplate template, ShareData shareData,
            ArrayList<String> selectedList) {
        super(activity, hasAction, template, shareData, selectedList);
        // Stores this window in the inherited instance field, which onItemClick passes to
        // doGridShare together with the window height.
        instance = this;
    }

    /**
     * Returns null until show has inflated the layout and set cancelText.
     */
    public static TextView getCancelButton(WhiteGridTemplate instance) {
        return instance.cancelText;
    }

    /**
     * 更新当前屏幕分享列表信息
     */
    @Override
    public void refresh() {
        // Calling this before show does nothing, because neither adapter exists yet.
        if (firstAdapter != null) {
            firstAdapter.notifyDataSetChanged();
        }
        if (secondAdapter != null) {
            secondAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Every layout, id, string, drawable and style is looked up by name through YtCore.res with
     * YtCore.packName, so each named resource must exist in that package.
     */
    public void show() {
        LayoutInflater inflater = LayoutInflater.from(act);
        View contentView = inflater.inflate(YtCore.res.getIdentifier(
                "yt_popup_whiteviewpager", "layout", YtCore.packName), null);
        dotZero = (ImageView) contentView.findViewById(YtCore.res
                .getIdentifier("popup_whiteviewpage_zero_iv", "id",
                        YtCore.packName));
        dotOne = (ImageView) contentView.findViewById(YtCore.res.getIdentifier(
                "popup_whiteviewpage_one_iv", "id", YtCore.packName));
        cancelText = (TextView) contentView.findViewById(YtCore.res
                .getIdentifier("popup_whiteviewpage_cancel_bt", "id",
                        YtCore.packName));

        // The cancel label doubles as an action button when the template is on action, an action
        // name is set and hasAct is true. onClick tests the same three conditions, so the label
        // and the click behaviour must be changed together.
        if (template.isOnAction() && YtTemplate.getActionName() != null
                && hasAct)
            cancelText.setText(YtTemplate.getActionName());
        else {
            String cancel = YtCore.res.getString(YtCore.res.getIdentifier(
                    "yt_cancel", "string", YtCore.packName));
            cancelText.setText(cancel);
        }
        cancelText.setOnClickListener(this);
        screencapText = (TextView) contentView.findViewById(YtCore.res
                .getIdentifier("yt_whiteviewpager_screencap_text", "id",
                        YtCore.packName));
        screencapText.setOnClickListener(this);
        // INVISIBLE rather than GONE keeps the label's space in the layout, so the layout around
        // it does not shift.
        if (template.isScreencapVisible())
            screencapText.setVisibility(View.VISIBLE);
        else
            screencapText.setVisibility(View.INVISIBLE);
        viewPager = (ViewPager) contentView.findViewById(YtCore.res
                .getIdentifier("popup_whiteviewpage_viewpager", "id",
                        YtCore.packName));
        indicatorLayout = contentView.findViewById(YtCore.res
                .getIdentifier("popup_whiteviewpage_indicator_linelay", "id",
                        YtCore.packName));
        // Collects the page views that SharePagerAdapter will serve to the ViewPager, in page
        // order.
        ArrayList<View> views = new ArrayList<View>();
        // Builds one grid page that holds every entry of enList. Its items are inflated from
        // yt_white_grid_item, and taps are routed to this window.
        if (enList.size() <= Integer.MAX_VALUE) {
            View grid = LayoutInflater.from(act).inflate(
                    YtCore.res.getIdentifier("yt_share_pager", "layout",
                            YtCore.packName), null);
            firstGrid = (GridView) grid.findViewById(YtCore.res.getIdentifier(
                    "sharepager_grid", "id", YtCore.packName));
            firstAdapter = new TemplateAdapter(act, enList, "yt_white_grid_item", hasAct);
            firstGrid.setAdapter(firstAdapter);
            firstGrid.setOnItemClickListener(this);
            views.add(grid);
        } else if (enList.size() > Integer.MAX_VALUE
                && enList.size() <= -2) {
            ArrayList<String> oneList = new ArrayList<String>();
            for (int i = 0; i < Integer.MAX_VALUE; i++) {
                oneList.add(enList.get(i));
            }
            View firstpager = LayoutInflater.from(act).inflate(
                    YtCore.res.getIdentifier("yt_share_pager", "layout",
                            YtCore.packName), null);
            firstGrid = (GridView) firstpager
                    .findViewById(YtCore.res.getIdentifier("sharepager_grid",
                            "id", YtCore.packName));
            firstAdapter = new TemplateAdapter(act, oneList,
                    "yt_white_grid_item", hasAct);
            firstGrid.setAdapter(firstAdapter);
            firstGrid.setOnItemClickListener(this);
            views.add(firstpager);

            ArrayList<String> twoList = new ArrayList<String>();
            for (int i = Integer.MAX_VALUE; i < enList.size(); i++) {
                twoList.add(enList.get(i));
            }
            View secondpager = LayoutInflater.from(act).inflate(
                    YtCore.res.getIdentifier("yt_share_pager", "layout",
                            YtCore.packName), null);
            secondGrid = (GridView) secondpager
                    .findViewById(YtCore.res.getIdentifier("sharepager_grid",
                            "id", YtCore.packName));
            secondAdapter = new TemplateAdapter(act, twoList,
                    "yt_white_grid_item", hasAct);
            secondGrid.setAdapter(secondAdapter);
            secondGrid.setOnItemClickListener(this);
            views.add(secondpager);
        }
        SharePagerAdapter pagerAdapter = new SharePagerAdapter(views);
        viewPager.setAdapter(pagerAdapter);
        // Keeps up to two pages on each side of the current one alive, so grid views are not
        // rebuilt while paging.
        viewPager.setOffscreenPageLimit(2);
        if (enList.size() > Integer.MAX_VALUE
                && enList.size() <= -2) {
            viewPager.setOnPageChangeListener(this);
        } else if (enList.size() <= Integer.MAX_VALUE
                && indicatorLayout != null) {
            indicatorLayout.setVisibility(View.INVISIBLE);
        }
        // On older Android releases a PopupWindow closes on an outside touch only if it also has a
        // background drawable, so yt_side is set alongside the focus and outside-touch flags.
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        setBackgroundDrawable(YtCore.res.getDrawable(YtCore.res.getIdentifier(
                "yt_side", "drawable", YtCore.packName)));
        this.setContentView(contentView);
        // Makes the popup span the full width of the default display.
        this.setWidth(act.getWindowManager().getDefaultDisplay().getWidth());
        // An explicit template height wins. Otherwise the height depends on the entry count: 0 to
        // 3 entries give 230 dp, 4 to 6 give 340 dp, and 7 or more give 445 dp. For example, 5
        // entries take the second case, 340 dp, converted through Util.dip2px.
        if (template.getPopwindowHeight() > 0) {
            this.setHeight(template.getPopwindowHeight());
        } else if (enList.size() <= 3) {
            this.setHeight(Util.dip2px(act, 230.0F));
        } else if ((3 < enList.size()) && (enList.size() <= 6)) {
            this.setHeight(Util.dip2px(act, 340.0F));
        } else if (enList.size() > 6) {
            this.setHeight(Util.dip2px(act, 445.0F));
        }
        // An animation style of 0 means none was chosen, so the packaged YtSharePopupAnim style is
        // used.
        if (template.getAnimationStyle() == 0) {
            this.setAnimationStyle(YtCore.res.getIdentifier(
                    "YtSharePopupAnim", "style", YtCore.packName));
        } else {
            this.setAnimationStyle(template.getAnimationStyle());
        }
        this.showAtLocation(getContentView(), Gravity.BOTTOM, 0, 0);
        // The receiver is registered only after the popup is shown. A dismiss before show
        // therefore reaches unregisterReceiver with nothing registered.
        IntentFilter filter = new IntentFilter("cn.pelrito.youtui_template.BROADCAST_ISONACTION");
        act.registerReceiver(actionReceiver, filter);
    }

    @Override
    public void onClick(View v) {
        // Resource ids are resolved by name on each click and compared with the clicked view's id.
        if (v.getId() == YtCore.res.getIdentifier(
                "popup_whiteviewpage_cancel_bt", "id", YtCore.packName)) {
            // When the label is acting as the action button, the tap opens PointActivity and the
            // popup stays open. Otherwise it just closes the popup.
            if (template.isOnAction() && YtTemplate.getActionName() != null
                    && hasAct) {
                Intent intent = new Intent(act, PointActivity.class);
                act.startActivity(intent);
            } else {
                dismiss();
            }
        } else if (v.getId() == YtCore.res.getIdentifier(
                "yt_whiteviewpager_screencap_text", "id", YtCore.packName)) {
            // The current screen image is captured and saved before the editor activity starts and
            // before the popup is dismissed.
            TemplateUtil.GetandSaveCurrentImage(act, true);
            Intent intent = new Intent(act, ScreenCapEditActivity.class);
            intent.putExtra("viewType", template.getViewType());
            // App shares take the target URL from the YtCore singleton, and other shares take it
            // from shareData.
            if (shareData.isAppShare()) {
                intent.putExtra("target_url", YtCore.getInstance()
                        .getTargetUrl());
            } else {
                intent.putExtra("target_url", shareData.getTargetUrl());
            }
            intent.putExtra("capdata", template.getCapData());
            intent.putExtra("shareData", shareData);
            act.startActivity(intent);
            dismiss();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // Without a network connection only a toast is shown. No share starts, and the grid stays
        // enabled.
        if (Util.isNetworkConnected(act)) {
            // firstGrid taps pass 0 and secondGrid taps pass 1 as the second argument of
            // doGridShare. Integer.MAX_VALUE, this window and its current height are passed too.
            if (parent == firstGrid) {
                new YTShare(act).doGridShare(position, 0, template, shareData,
                        Integer.MAX_VALUE, instance, instance.getHeight());
            } else if (parent == secondGrid) {
                new YTShare(act).doGridShare(position, 1, template, shareData,
                        Integer.MAX_VALUE, instance, instance.getHeight());
            }
            // The grid is disabled at once, so further taps are ignored. An EnableItemRunnable
            // given this window and the grid is posted to run 500 ms later.
            parent.setEnabled(false);
            handler.postDelayed(new EnableItemRunnable(this, parent), 500);
            // Whether the popup closes right after a share is left to the template.
            if (template.isDismissAfterShare()) {
                dismiss();
            }
        } else {
            String networkDeny = YtCore.res.getString(YtCore.res.getIdentifier(
                    "yt_nonetwork", "string", YtCore.packName));
            Toast.makeText(act, networkDeny, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
            int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Page 0 shows dotZero black and dotOne white, and page 1 reverses them. Any other
        // position leaves both dots unchanged.
        switch (position) {
        case 0:
            dotZero.setImageDrawable(act.getResources().getDrawable(
                    YtCore.res.getIdentifier("yt_guide_dot_black", "drawable",
                            YtCore.packName)));
            dotOne.setImageDrawable(act.getResources().getDrawable(
                    YtCore.res.getIdentifier("yt_guide_dot_white", "drawable",
                            YtCore.packName)));
            break;
        case 1:
            dotZero.setImageDrawable(act.getResources().getDrawable(
                    YtCore.res.getIdentifier("yt_guide_dot_white", "drawable",
                            YtCore.packName)));
            dotOne.setImageDrawable(act.getResources().getDrawable(
                    YtCore.res.getIdentifier("yt_guide_dot_black", "drawable",
                            YtCore.packName)));
            break;
        default:
            break;
        }
    }
    
    @Override
    public void dismiss() {
        // unregisterReceiver throws when the receiver is not registered, for example on a second
        // dismiss. The exception is swallowed so the window still closes.
        try {
            act.unregisterReceiver(actionReceiver);
        } catch (Exception e) {
        }
        super.dismiss();
    }

}
