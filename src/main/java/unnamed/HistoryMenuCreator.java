/*
 * Builds the swipe menu for each history row with one red delete item, whose position 0 is the
 * index HistoryMenuClickListener treats as delete.
 */
package unnamed;

import com.lordetor.player.R;
import com.lordetor.player.framewidght.UserLSjl2Fragment;
import com.lordetor.player.swipemenulistview.SwipeMenu;
import com.lordetor.player.swipemenulistview.SwipeMenuCreator;
import com.lordetor.player.swipemenulistview.SwipeMenuItem;

public final class HistoryMenuCreator implements SwipeMenuCreator {

    private UserLSjl2Fragment fragment;

    public HistoryMenuCreator(UserLSjl2Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void create(SwipeMenu menu) {
        // create "delete" item
        SwipeMenuItem deleteItem = new SwipeMenuItem(
                fragment.getApplicationContext());
        // set item background
        deleteItem.setBackground(R.drawable.list_item_red_selector);
        // set item width
        deleteItem.setWidth(UserLSjl2Fragment.getItemWidthPx(fragment, 150));
        // set a icon
        deleteItem.setIcon(R.drawable.delete_item);
        // add to menu
        menu.addMenuItem(deleteItem);
    }

}
