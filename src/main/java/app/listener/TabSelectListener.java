package app.listener;

import com.google.android.material.tabs.TabLayout;

import io.zenderen.zenderen.activity.CardViewActivity;

/**
 * The front/back tabs of the enlarged card (kind 0). Tab 0 is the front and tab 1 the back;
 * picking the tab of the side not shown flips the card. flipCard selects the tab of the side it
 * turns to, which lands here with the sides already matching, so nothing happens twice.
 */
public final class TabSelectListener implements TabLayout.OnTabSelectedListener {
    public final int kind;
    public final CardViewActivity activity;

    public TabSelectListener(int kind, CardViewActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        boolean frontTab = tab.getPosition() == 0;
        if (frontTab != activity.isFrontSide) {
            activity.flipCard(activity.isFrontSide);
            activity.updateSideViews();
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
