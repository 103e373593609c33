/*
 * Shows one welcome text page, a title and a body; its strings come from a TextBean passed to the
 * constructor and survive recreation through the saved-instance bundle.
 */
package com.lordetor.player.welcomelayer;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lordetor.player.R;

public class LoginAnimTextBaseFragment extends Fragment {

    private TextView titleView;
    private TextView contentView;

    private String titleText;
    private String contentText;

    /** Used by the framework when it restores this page after the activity is recreated. */
    public LoginAnimTextBaseFragment() {
    }

    public LoginAnimTextBaseFragment(TextBean bean) {

        // A null bean leaves both strings null, so the page shows empty text views.
        if (bean != null) {
            int mId = bean.mId;
            titleText = bean.mTitle;
            contentText = bean.mContent;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // After recreation the framework uses the no-argument constructor, so the strings must be
        // read back from the keys written in onSaveInstanceState.
        if (savedInstanceState != null) {
            titleText = savedInstanceState.getString("title");
            contentText = savedInstanceState.getString("content");
        }
        ViewGroup group = (ViewGroup) inflater.inflate(R.layout.layout_anim_text, null);
        titleView = (TextView) group.findViewById(R.id.feature_title_text);
        contentView = (TextView) group.findViewById(R.id.feature_content_text);
        titleView.setText(titleText);
        contentView.setText(contentText);
        return group;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read in onCreateView.
        outState.putString("title", titleText);
        outState.putString("content", contentText);
    }

}
