/*
 * Tracks a ViewPager2's scroll for one of three owner fragments, and the int kind picks which
 * owner it is cast to. onPageScrolled keeps an absolute scroll position and turns each change into
 * a direction string. onPageScrollStateChanged reads that direction when the pager settles, and
 * then may append or prepend a whole source list to the owner's adapter data so paging can go on
 * past either end. When the pager goes idle, it starts downloads or selects a card. Kind 4 only
 * mirrors the selected page onto the album fragment's tab row.
 */
package app.ui;

import io.zenderen.zenderen.fragment.MyAlbumFragment;
import io.zenderen.zenderen.fragment.SwiperFragment;
import io.zenderen.zenderen.fragment.VoiceCardMainFragment;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;

public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {
    /**
     * Page index plus fraction from the last onPageScrolled call. It starts at 0, so the first
     * move away from page 0 reads as RIGHT.
     */
    public float lastOffset;
    public final BaseMusicFragment owner;
    /**
     * Holds "RIGHT", "LEFT" or "" (no movement) from the last scroll callback.
     * onPageScrollStateChanged compares it with equals, so these exact strings matter.
     */
    public String direction;
    /**
     * Picks the owner cast: 4 is MyAlbumFragment, 0 is SwiperFragment and any other value is
     * VoiceCardMainFragment. An owner of another class fails with ClassCastException on first use.
     */
    public final int type;

    /**
     * Kind 4: the pager of my albums; turning a page selects its tab.
     */
    public PageChangeListener(int type, BaseMusicFragment ownerFragment) {
        this.type = type;
        this.owner = ownerFragment;
        this.lastOffset = 0.0f;
        this.direction = "";
    }

    @Override
    public final void onPageSelected(int position) {
        // Only kind 4 reacts to selection. If the album fragment's binding is null, nothing is
        // selected.
        if (this.type == 4) {
            MyAlbumFragment fragment = (MyAlbumFragment) this.owner;
            if (fragment.binding != null) {
                fragment.binding.tabLayout.selectTab(fragment.binding.tabLayout.getTabAt(position));
            }
        }
    }

    /**
     * Stores its int argument as the kind, just like the other constructor's type argument. Only
     * the argument order differs.
     */
    public PageChangeListener(BaseMusicFragment ownerFragment, int position) {
        type = position;
        this.owner = ownerFragment;
        this.lastOffset = 0.0f;
        this.direction = "";
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        switch (this.type) {
            case 0:
                // Example: position 2 with offset 0.25 gives 2.25. If lastOffset was 2.0,
                // direction becomes RIGHT and 2.25 is kept for the next call.
                float totalOffset = (float) position + positionOffset;
                // The floats are compared exactly, so only an identical repeat of the position
                // clears the direction.
                if (totalOffset == this.lastOffset) {
                    this.direction = "";
                } else if (totalOffset > this.lastOffset) {
                    this.direction = "RIGHT";
                } else {
                    this.direction = "LEFT";
                }
                // lastOffset is updated after the comparison so that each call measures against
                // the previous callback.
                this.lastOffset = totalOffset;
                break;

            default:

                float totalOffset2 = (float) position + positionOffset;
                if (totalOffset2 == this.lastOffset) {
                    this.direction = "";
                } else if (totalOffset2 > this.lastOffset) {
                    this.direction = "RIGHT";
                } else {
                    this.direction = "LEFT";
                }
                this.lastOffset = totalOffset2;
                break;
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        switch (this.type) {
            case 4:
                // My albums only follow the selected page (onPageSelected).
                break;
            // Swiper kind: state 0 is ViewPager2 idle and state 2 is settling. The current item is
            // read once and used by both branches.
            case 0: {
                SwiperFragment fragment = (SwiperFragment) this.owner;
                int index = fragment.binding.viewPager.getCurrentItem();

                if (state == 0) {
                    // Once the pager rests, downloads start from the page it stopped on.
                    fragment.startTrackDownloads(fragment.cardAdapter, index);
                    break;
                } else if (state == 2) {
                    fragment.binding.viewPager.getCurrentItem();
                    // List growth only happens while isDownloading is true. Otherwise a settling
                    // swipe changes nothing here.
                    if (fragment.isDownloading) {
                        int startIndex = fragment.trackProgressIndex - 1;
                        ArrayList allTracks = fragment.allTracks;

                        // Example with trackProgressIndex 5: startIndex is 4, so settling on item
                        // 4 while moving LEFT prepends allTracks. The adapter is told 5 items were
                        // inserted at 0.
                        if (index == startIndex && this.direction.equals("LEFT")) {
                            fragment.displayTracks.addAll(0, allTracks);
                            fragment.cardAdapter.notifyItemRangeInserted(0, fragment.trackProgressIndex);
                        } else if (index % fragment.trackProgressIndex == 0 && this.direction.equals("RIGHT")) {
                            fragment.displayTracks.addAll(allTracks);
                            fragment.cardAdapter.notifyItemRangeInserted(fragment.displayTracks.size() - fragment.trackProgressIndex, fragment.trackProgressIndex);
                        }
                        // playingIndex is updated only on this downloading path.
                        fragment.playingIndex = index;
                        break;
                    }
                }
                break;
            }
            default: {
                VoiceCardMainFragment fragment = (VoiceCardMainFragment) this.owner;

                // Voice-card kind: the current item, adapter and windowSize are read before the
                // state switch.
                int index = fragment.binding.viewPager.getCurrentItem();
                RecyclerView.Adapter adapter = fragment.cardAdapter;
                int windowSize = fragment.windowSize;

                switch (state) {
                    case 0:
                        // Idle (state 0) selects the card the pager rests on. Dragging (state 1)
                        // does nothing.
                        fragment.selectCard(index);
                        break;
                    case 1:
                        break;
                    case 2:
                        fragment.binding.viewPager.getCurrentItem();

                        int startIndex = fragment.windowSize - 1;
                        ArrayList allTracks = fragment.displayCards;

                        // Example with windowSize 3: settling on items 0 to 2 while moving LEFT
                        // prepends sourceCards and reports 3 items inserted at 0. On this path
                        // currentIndex stays unchanged.
                        if (index <= startIndex && this.direction.equals("LEFT")) {
                            allTracks.addAll(0, fragment.sourceCards);
                            adapter.notifyItemRangeInserted(0, windowSize);
                        } else if (allTracks.size() - index < windowSize * 2 && this.direction.equals("RIGHT")) {
                            allTracks.addAll(fragment.sourceCards);
                            adapter.notifyItemRangeInserted(allTracks.size() - windowSize, windowSize);
                            fragment.currentIndex = index;
                        } else  {
                            fragment.currentIndex = index;
                        }

                    default:
                        break;
                }
            }
        }
    }
}
