/*
 * Feeds welcome text pages to a pager, creating a new LoginAnimTextBaseFragment from the TextBean
 * at each requested position.
 */
package com.lordetor.player.welcomelayer;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public class TextFragmentStatePagerAdapter extends FragmentStatePagerAdapter {

    private ArrayList<TextBean> beans;

    public TextFragmentStatePagerAdapter(FragmentManager fm, ArrayList<TextBean> mTextBeans) {
        super(fm);
        // A null list becomes an empty one, so getCount returns 0 instead of throwing.
        if (mTextBeans != null) {
            beans = mTextBeans;
        } else {
            beans = new ArrayList<TextBean>();
        }
    }

    @Override
    public Fragment getItem(int position) {
        return new LoginAnimTextBaseFragment(beans.get(position));
    }

    @Override
    public int getCount() {
        return beans.size();
    }

}
