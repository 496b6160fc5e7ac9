package app.ui.adapter;

import util.AppUtils;
import viewmodels.LibraryViewModel;
import viewmodels.TranslationViewModel;

import android.content.Context;
import android.view.View;

import io.zenderen.zenderen.activity.MainActivity;
import io.zenderen.zenderen.models.Channel;
import io.zenderen.zenderen.models.OrderDetail;

import java.util.ArrayList;
import java.util.Collections;
import androidx.recyclerview.widget.RecyclerView;

/**
 * One click handler with three modes, selected by the constructor. Kind 0 holds a Channel in
 * context, while kinds 1 and 2 hold a Context.
 */
public final class ClickListener implements View.OnClickListener {
    public final int kind;
    public final RecyclerView.ViewHolder holder;
    public final Object context;
    public final ArrayList items;
    public final LibraryViewModel callback;
    public final TranslationViewModel listener;

    public ClickListener(ContentViewHolder2 holder, Context context, ArrayList items, LibraryViewModel callback, TranslationViewModel listener) {
        this.kind = 1;
        this.holder = holder;
        this.context = context;
        this.items = items;
        this.callback = callback;
        this.listener = listener;
    }

    public ClickListener(ArtistViewHolder holder, ArrayList items, LibraryViewModel callback, Channel obj, TranslationViewModel listener) {
        this.kind = 0;
        this.holder = holder;
        this.items = items;
        this.callback = callback;
        this.context = obj;
        this.listener = listener;
    }

    public ClickListener(PlaylistItemHolder holder, Context context, TranslationViewModel listener, ArrayList items, LibraryViewModel callback) {
        this.kind = 2;
        this.holder = holder;
        this.context = context;
        this.listener = listener;
        this.items = items;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            /* Kind 0 serves only ArtistViewHolder rows (AlbumAdapter's offline album detail tracks), which stay out of the build.
            case 0: {
                Noop holder = (Noop) this.holder;
                int position = holder.c();
                // A position of -1 means the holder is no longer bound, so the click is dropped
                // instead of reading a wrong index.
                if (position != -1) {
                    ContentItem item = (ContentItem) this.items.get(position);
                    // A single-item copy of the list is passed, so only the clicked entry is
                    // loaded, tagged with the channel's artist name.
                    AppUtils.loadCachedMedia(this.callback, AppUtils.getMediaType(item), new ArrayList(Collections.singletonList(item)), ((Channel) this.context).artistName, new MediaLoadCallback(holder, this.callback, this.listener, 0));
                }
                break;
            }
            */
            case 1: {
                ContentViewHolder2 holder = (ContentViewHolder2) this.holder;
                holder.getClass();
                Context context = (Context) this.context;
                // Nothing happens unless the a_2.a0 check on the context passes.
                if (com.google.gson.internal.sql.AppUtils.isNetworkConnected(context)) {
                    int position = holder.getBindingAdapterPosition();
                    if (position != -1) {
                        OrderDetail item = (OrderDetail) this.items.get(position);
                        AppUtils.loadVoiceMedia(this.callback, new ArrayList(Collections.singletonList(item)), new SubscribeConsumer(this.callback, this.listener, context, 0));
                    }
                }
                break;
            }
            default: {
                PlaylistItemHolder holder = (PlaylistItemHolder) this.holder;
                holder.getClass();
                Context context = (Context) this.context;
                if (com.google.gson.internal.sql.AppUtils.isNetworkConnected(context)) {
                    int position = holder.getBindingAdapterPosition();
                    // The context is cast to MainActivity here, so kind 2 works only inside that
                    // activity. Settings are cleared and the UI refreshed before the load, even
                    // when the position turns out to be -1.
                    MainActivity activity = (MainActivity) context;
                    this.listener.setSettings(null);
                    activity.router.navigate(activity, activity.startDestination, false);
                    if (position != -1) {
                        OrderDetail item = (OrderDetail) this.items.get(position);
                        AppUtils.loadVoiceMedia(this.callback, new ArrayList(Collections.singletonList(item)), new SubscribeConsumer(this.callback, this.listener, context, 1));
                    }
                }
            }
        }
    }
}
