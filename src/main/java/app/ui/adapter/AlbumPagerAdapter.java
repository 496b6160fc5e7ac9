package app.ui.adapter;

import app.ui.AlbumDetailFragment2;
import app.ui.BaseMusicFragment;
import app.ui.RecyclerFragment;
import io.zenderen.zenderen.fragment.AlbumHiddenFragment;
import io.zenderen.zenderen.fragment.MemberAlbumFragment;

/**
 * Pager with exactly two pages. Both fragments must be assigned before the pager asks for a page,
 * because y() returns the fields as they stand.
 */
public final class AlbumPagerAdapter extends y2.b_2 {
    public BaseMusicFragment firstFragment;
    public BaseMusicFragment secondFragment;
    public final int kind;

    public AlbumPagerAdapter(o0.X_2 fa, R1.z_2 lifecycle, int kind) {
        super(fa, lifecycle);
        this.kind = kind;
    }

    @Override
    public final int d() {
        switch (this.kind) {
            case 0:
                return 2;
            default:
                return 2;
        }
    }

    @Override
    public final BaseMusicFragment y(int position) {
        switch (this.kind) {
            case 0:
                // Kind 0 puts secondFragment at every position except 1. Any other kind puts
                // firstFragment there. Position 1 gets the other fragment.
                return position != 1 ? (RecyclerFragment) this.secondFragment : (AlbumDetailFragment2) this.firstFragment;
            default:
                return position != 1 ? (MemberAlbumFragment) this.firstFragment : (AlbumHiddenFragment) this.secondFragment;
        }
    }
}
