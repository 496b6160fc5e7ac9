/*
 * Holds one row of the album list, which is either an album item with front and back panels or a
 * card with a cover. The constructor tells the two apart by the binding's runtime type and
 * attaches click listeners to the matching views. setPanelVisible shows a row's open state. For a
 * card it toggles the info layouts directly. For an album item it either shows the front panel at
 * once or posts a FadeInRunnable on the UI thread. handler and hideRunnable are shared with
 * DelayedPostAnimatorListener, which stores a delayed task there; setPanelVisible removes that
 * task before it starts another fade.
 */
package app.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.RequestManager;

import databinding.AlbumItemBinding;
import databinding.AlbumCardBinding;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;

import app.task.DispatchTask;

import io.zenderen.zenderen.database.AppDatabase;
import io.zenderen.zenderen.fragment.AlbumListFragment;

import java.util.ArrayList;

import androidx.databinding.ViewDataBinding;

public final class AlbumViewHolder3 extends RecyclerView.ViewHolder {
    /**
     * Task most recently posted by DelayedPostAnimatorListener. It stays null until such an
     * animation ends, and it is removed from handler before each fade that setPanelVisible starts.
     */
    public DispatchTask hideRunnable;
    public final AppDatabase database;
    public final Context context;
    /**
     * The no-argument Handler constructor binds to the looper of the thread that builds this
     * holder; postDelayed and removeCallbacks run against that looper.
     */
    public final Handler handler = new Handler();
    public final ArrayList items;
    public final RequestManager requestManager;
    /**
     * Set only for an album item. Exactly one of albumBinding and playlistBinding is non-null
     * after the constructor, or neither if the binding matches no known type.
     */
    public AlbumItemBinding albumBinding;
    public AlbumCardBinding playlistBinding;
    /** The album item's two panels and its container (FadeInRunnable, DispatchTask kind 12); null for a card. */
    public Panels binding;

    /** The album item layout's front and back panels and its container. */
    public static final class Panels {
        public final View frontPanel;
        public final View backPanel;
        public final View container;

        Panels(AlbumItemBinding item) {
            this.frontPanel = item.layoutFront;
            this.backPanel = item.layoutBack;
            this.container = item.container;
        }
    }

    public AlbumViewHolder3(View view, AppDatabase appDatabase, RequestManager requestManager, ArrayList arrayList, ViewDataBinding viewBinding, AlbumListFragment albumListFragment) {
        super(view);
        this.database = appDatabase;
        this.requestManager = requestManager;
        this.items = arrayList;
        this.context = view.getContext();
        // A binding of any other type leaves both bindings and binding null and attaches no
        // listeners.
        if (viewBinding instanceof AlbumItemBinding) {
            this.albumBinding = (AlbumItemBinding) viewBinding;
            this.binding = new Panels(this.albumBinding);
            // ItemClickListener2 covers the whole item, and HelpClickListener kinds 0 and 1 cover
            // the help and info buttons. The front and back panels each get an
            // AlbumItemClickListener that opens the album.
            ItemClickListener2 itemClickListener = new ItemClickListener2(this, arrayList, 0);
            this.albumBinding.layoutItem.setOnClickListener(itemClickListener);
            HelpClickListener helpClickListener = new HelpClickListener(this, 0);
            this.albumBinding.buttonHelp.setOnClickListener(helpClickListener);
            HelpClickListener infoClickListener = new HelpClickListener(this, 1);
            this.albumBinding.buttonInfo.setOnClickListener(infoClickListener);
            AlbumItemClickListener frontClickListener = new AlbumItemClickListener(this, albumListFragment, arrayList, 0);
            this.albumBinding.layoutFront.setOnClickListener(frontClickListener);
            AlbumItemClickListener backClickListener = new AlbumItemClickListener(this, albumListFragment, arrayList, 1);
            this.albumBinding.layoutBack.setOnClickListener(backClickListener);
            // Returning here stops the card setup below from running for an album item.
            return;
        }
        if (viewBinding instanceof AlbumCardBinding) {
            this.playlistBinding = (AlbumCardBinding) viewBinding;
            ItemClickListener2 cardClickListener = new ItemClickListener2(this, arrayList, 1);
            this.playlistBinding.layoutItem.setOnClickListener(cardClickListener);
            // Kind 2 sends the cover click to the default branch of AlbumItemClickListener, which
            // opens the album the same way the panels do.
            AlbumItemClickListener coverClickListener = new AlbumItemClickListener(this, albumListFragment, arrayList, 2);
            this.playlistBinding.layoutCover.setOnClickListener(coverClickListener);
        }
    }

    /**
     * active is the channel's isActive flag and saved is its isStored flag. active and saved fades
     * in with kind 0. active without saved shows the front panel at once. Not active fades with
     * kind 1.
     */
    public final void setPanelVisible(boolean active, boolean saved) {
        if (this.albumBinding == null) {
            // A card has no front and back panels: its open state is the info over the cover
            // (top and bottom layouts), which the adapter fades in and out for nemocards.
            if (this.playlistBinding != null) {
                int visibility = active ? View.VISIBLE : View.INVISIBLE;
                this.playlistBinding.topLayout.setVisibility(visibility);
                this.playlistBinding.bottomLayout.setVisibility(visibility);
            }
            return;
        }
        Handler handler = this.handler;
        // The Activity cast below requires the context of the item view to be an Activity; any
        // other context throws ClassCastException.
        Context context = this.context;
        // A pending hide task is removed first, so that a task posted earlier cannot fire during
        // the new fade.
        if (active && saved) {
            DispatchTask pendingTask = this.hideRunnable;
            if (pendingTask != null) {
                handler.removeCallbacks(pendingTask);
            }
            ((Activity) context).runOnUiThread(new FadeInRunnable(this, 0));
            return;
        }
        if (active && !saved) {
            AlbumItemBinding itemBinding = this.albumBinding;
            // 0 is View.VISIBLE and 4 is View.INVISIBLE. INVISIBLE keeps the back panel's layout
            // space, so the item keeps its size.
            itemBinding.layoutFront.setVisibility(0);
            itemBinding.layoutBack.setVisibility(4);
        } else {
            if (active) {
                return;
            }
            // Same cancellation as above before the fade of kind 1 starts.
            DispatchTask pendingTask = this.hideRunnable;
            if (pendingTask != null) {
                handler.removeCallbacks(pendingTask);
            }
            ((Activity) context).runOnUiThread(new FadeInRunnable(this, 1));
        }
    }
}
