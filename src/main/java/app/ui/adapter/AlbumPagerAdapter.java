package app.ui.adapter;

import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import app.ui.BaseMusicFragment;
import io.zenderen.zenderen.fragment.AlbumHiddenFragment;
import io.zenderen.zenderen.fragment.MemberAlbumFragment;

/**
 * Pager with exactly two pages. Both fragments must be assigned before the pager asks for a page,
 * because y() returns the fields as they stand.
 */
public final class AlbumPagerAdapter extends FragmentStateAdapter {
    public BaseMusicFragment firstFragment;
    public BaseMusicFragment secondFragment;
    public final int kind;

    public AlbumPagerAdapter(FragmentManager fa, Lifecycle lifecycle, int kind) {
        super(fa, lifecycle);
        this.kind = kind;
    }

    @Override
    public final int getItemCount() {
        switch (this.kind) {
            case 0:
                return 2;
            default:
                return 2;
        }
    }

    @Override
    public final BaseMusicFragment createFragment(int position) {
        switch (this.kind) {
            /* Kind 0 serves the album detail (AlbumDetailFragment), whose info page AlbumDetailFragment2 is not in the build yet; unwrap when it is.
            case 0:
                // Kind 0 puts secondFragment at every position except 1. Any other kind puts
                // firstFragment there. Position 1 gets the other fragment.
                return position != 1 ? (RecyclerFragment) this.secondFragment : (AlbumDetailFragment2) this.firstFragment;
            */
            default:
                return position != 1 ? (MemberAlbumFragment) this.firstFragment : (AlbumHiddenFragment) this.secondFragment;
        }
    }
}
