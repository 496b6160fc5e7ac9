/*
 * Moves the my-albums pager to the page whose index equals the selected tab's position.
 * Unselecting or reselecting a tab does nothing.
 */
package listener;

import com.google.android.material.tabs.TabLayout;

import io.zenderen.zenderen.fragment.MyAlbumFragment;

/**
 * Kind 5: the tabs of my albums (purchased, hidden) turn the pager to the tab's page.
 */
public final class TabChangeListener implements TabLayout.OnTabSelectedListener {
    public final int kind;
    public final Object owner;

    public TabChangeListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        MyAlbumFragment fragment = (MyAlbumFragment) owner;
        // Skipped when the fragment's binding is gone. Also skipped when the pager already shows
        // that page, so selecting the tab already shown sets nothing.
        if (fragment.binding != null && fragment.binding.viewPager.getCurrentItem() != tab.getPosition()) {
            fragment.binding.viewPager.setCurrentItem(tab.getPosition());
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
