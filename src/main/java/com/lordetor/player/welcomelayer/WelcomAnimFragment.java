package com.lordetor.player.welcomelayer;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.lordetor.player.R;

import java.util.ArrayList;

import unnamed.MoveParentPageListener;
import unnamed.StartPausedClickListener;
import unnamed.WelcomePageChangeListener;

/**
 * The welcome guide: an image pager (page 0 the cover, pages 1-3 the animated pages) over a text
 * pager, kept on the same page, a dot indicator and a skip button.
 */
public class WelcomAnimFragment extends Fragment {

    public AnimViewPager imageViewPager;
    public boolean mIsMoveParent = false;
    public int mOldPosition = -1;
    public WelcomeIndicator view_indicator;
    public ImageFragmentAdapter fragmentAdapter;
    private ViewPager textViewPager;
    private boolean isPlayAnim = false;
    private WelcomAnimFragmentInterface welcomAnimFragmentInterface;

    public interface WelcomAnimFragmentInterface {
        void onSkip();
    }

    public void setWelcomAnimFragmentInterface(WelcomAnimFragmentInterface welcomAnimFragmentInterface) {
        this.welcomAnimFragmentInterface = welcomAnimFragmentInterface;
    }

    public static void setIsPlayAnim(WelcomAnimFragment fragment, boolean isPlayAnim) {
        fragment.isPlayAnim = isPlayAnim;
    }

    public static boolean isIsPlayAnim(WelcomAnimFragment fragment) {
        return fragment.isPlayAnim;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_welcomanim, container, false);
        imageViewPager = (AnimViewPager) v.findViewById(R.id.vp_imageanim);
        textViewPager = (ViewPager) v.findViewById(R.id.vp_textanim);
        view_indicator = (WelcomeIndicator) v.findViewById(R.id.view_indicator);

        fragmentAdapter = new ImageFragmentAdapter(getChildFragmentManager());
        imageViewPager.setAdapter(fragmentAdapter);
        String[] titles = getResources().getStringArray(R.array.welcome_titles);
        String[] contents = getResources().getStringArray(R.array.welcome_contents);
        ArrayList<TextBean> beans = new ArrayList<TextBean>();
        for (int i = 0; i < titles.length; i++) {
            TextBean bean = new TextBean();
            bean.mId = i;
            bean.mTitle = titles[i];
            bean.mContent = contents[i];
            beans.add(bean);
        }
        textViewPager.setAdapter(new TextFragmentStatePagerAdapter(getChildFragmentManager(), beans));
        view_indicator.init(fragmentAdapter.getCount());

        // On the cover the pictures hold still and a swipe moves the texts (see WelcomePageChangeListener).
        imageViewPager.mIsLockScoll = true;
        imageViewPager.addOnPageChangeListener(new WelcomePageChangeListener(this));
        imageViewPager.addOnPageChangeListener(new MoveParentPageListener(this));
        imageViewPager.addOnPageChangeListener(new PageSync(textViewPager));
        textViewPager.addOnPageChangeListener(new PageSync(imageViewPager));
        v.findViewById(R.id.tv_skip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                welcomAnimFragmentInterface.onSkip();
            }
        });
        v.findViewById(R.id.rl_parent).setOnClickListener(new StartPausedClickListener(this));
        return v;
    }

    /** Plays the entry animation of the image page now shown. */
    public void playInAnim() {
        int position = imageViewPager.getCurrentItem();
        if (position > 0) {
            ((LoginAnimImageBaseFragment) fragmentAdapter.getFragement(position - 1)).playInAnim();
        }
    }

    /** Stops every image page that has its view. */
    public void reset() {
        for (int i = 0; i < 3; i++) {
            LoginAnimImageBaseFragment fragment = (LoginAnimImageBaseFragment) fragmentAdapter.getFragement(i);
            if (fragment.getView() != null) {
                fragment.reset();
            }
        }
    }

    /** The image pages: 0 the cover, then the first, second and third animated page. */
    public static class ImageFragmentAdapter extends FragmentPagerAdapter {
        private final Fragment[] pages = {new Fragment(), new LoginAnimImageFristFragment(),
                new LoginAnimImageSecondFragment(), new LoginAnimImageThridFragment()};

        public ImageFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        /** Animated page by index: 0 first, 1 second, 2 third. */
        public Fragment getFragement(int index) {
            return pages[index + 1];
        }

        @Override
        public Fragment getItem(int position) {
            return pages[position];
        }

        @Override
        public int getCount() {
            return pages.length;
        }
    }

    /** The image pager; while locked it lets swipes through to the text pager beneath. */
    public static class AnimViewPager extends ViewPager {
        public boolean mIsLockScoll = false;

        public AnimViewPager(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            return !mIsLockScoll && super.onInterceptTouchEvent(ev);
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            return !mIsLockScoll && super.onTouchEvent(ev);
        }
    }

    /** Keeps the other pager on the page this one selects. */
    private static class PageSync extends ViewPager.SimpleOnPageChangeListener {
        private final ViewPager other;

        PageSync(ViewPager other) {
            this.other = other;
        }

        @Override
        public void onPageSelected(int position) {
            other.setCurrentItem(position);
        }
    }
}
