/*
 * Click handler that empties the fragment's search input by setting its text to the empty string;
 * nothing else changes.
 */
package unnamed;

import android.view.View;

import com.lordetor.player.framewidght.UserSSFragment;

public final class ClearTextClickListener implements View.OnClickListener {
    private UserSSFragment fragment;

    public ClearTextClickListener(UserSSFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        UserSSFragment.getSearchInput(this.fragment).setText("");
    }
}
