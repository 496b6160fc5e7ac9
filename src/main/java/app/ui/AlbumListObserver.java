/*
 * Receives album list updates for an album list fragment and refreshes its adapter, with the type
 * chosen at construction deciding how the value is read. Type 0 takes a result page and records it
 * along with the page number the fragment asked for. It replaces the channel list on page 1 and
 * appends to it on later pages, or shows an empty state when no channel is left. Any other type
 * takes a list of album summaries and adds, as new unselected and unchecked channels, only those
 * whose id is not already present. On non-null input both paths clear the loading flag and, when a
 * listener is set, let the main activity handle its launch extras at most once.
 */
package app.ui;

import androidx.lifecycle.Observer;

import app.ui.adapter.AlbumAdapter;
import io.zenderen.zenderen.R;
import io.zenderen.zenderen.activity.MainActivity;
import io.zenderen.zenderen.fragment.AlbumListFragment;
import io.zenderen.zenderen.models.AlbumSummary;
import io.zenderen.zenderen.models.Channel;
import io.zenderen.zenderen.models.ResultPage;

import java.util.ArrayList;

//observer for paged or appended album list data
final public class AlbumListObserver implements Observer {
    /**
     * Selects the branch in onChanged: 0 for result pages and any other value for appended summary
     * lists. The observed value must match this choice, or the cast throws ClassCastException.
     */
    final public int type;
    final public AlbumListFragment fragment;

    public AlbumListObserver(AlbumListFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = type;
        AlbumListFragment fragment = this.fragment;
        switch (i) {
            case 0:
                //handle paged album list data
                ResultPage resultPage = (ResultPage) obj;
                // A null page only shows a fault toast, so loading stays set and currentPage is
                // not advanced.
                if (resultPage == null) {
                    ArrayList sharedList = AlbumListFragment.sortLabels;
                    com.google.gson.internal.sql.AppUtils.showToast(fragment.activity, fragment.getResources().getString(R.string.common_fault_message));
                    return;
                }
                fragment.loading = false;
                // The page number is committed only after a result arrives. For example, a request
                // for page 3 that returns sets currentPage to 3 and appends its items after those
                // of pages 1 and 2.
                fragment.currentPage = fragment.requestedPage;
                fragment.resultPage = resultPage;
                // Page 1 starts a fresh list, so earlier channels are dropped before the new items
                // are added; later pages keep them.
                if (fragment.requestedPage == 1) {
                    fragment.channels.clear();
                }
                fragment.channels.addAll(fragment.resultPage.items);
                if (fragment.requestedPage == 1) {
                    fragment.onFirstPageLoaded();
                }
                // On the first tab, the first channel is marked selected on every page arrival
                // whenever the list holds any channel.
                if (fragment.tabIndex == 0) {
                    ArrayList arrayList = fragment.channels;
                    if (arrayList != null && !arrayList.isEmpty()) {
                        ((Channel) fragment.channels.get(0)).selected = Boolean.TRUE;
                    }
                }
                if (!fragment.channels.isEmpty()) {
                    AlbumAdapter albumAdapter = fragment.adapter;
                    albumAdapter.items = fragment.channels;
                    albumAdapter.notifyDataSetChanged();
                    if (fragment.listener != null) {
                        MainActivity mainActivity = (MainActivity) fragment.listener;
                        // The flag is set true after this check whether or not it was already set,
                        // so handleExtras runs at most once for this activity.
                        if (!mainActivity.extrasHandled) {
                            mainActivity.handleExtras(mainActivity.getIntent().getExtras());
                        }
                        mainActivity.extrasHandled = true;
                        return;
                    }
                    return;
                }
                fragment.showEmptyState();
                return;
            default:
                //append albums that are not in the list yet
                ArrayList<AlbumSummary> arrayList2 = (ArrayList) obj;
                if (arrayList2 == null) {
                    ArrayList sharedList2 = AlbumListFragment.sortLabels;
                    com.google.gson.internal.sql.AppUtils.showToast(fragment.activity, fragment.getResources().getString(R.string.common_fault_message));
                    return;
                }
                fragment.loading = false;
                // Each incoming summary is matched by id against every current channel, and an id
                // already present is skipped. This includes a later copy within the same batch,
                // because the first copy is added at once. For example, current ids {1,2} with
                // incoming {2,3,3} add exactly one channel, id 3.
                for (int i2 = 0; i2 < arrayList2.size(); i2++) {
                    AlbumSummary object = arrayList2.get(i2);
                    boolean z = false;
                    for (Object obj2 : fragment.channels) {
                        if (((Channel) obj2).id == object.id) {
                            z = true;
                        }
                    }
                    if (!z) {
                        Channel channel = new Channel();
                        channel.checked = Boolean.FALSE;
                        channel.id = object.id;
                        channel.title = object.title;
                        channel.thumbnail = object.thumbnail;
                        channel.subtitle = object.subtitle;
                        channel.albumType = object.type;
                        channel.date = object.date;
                        channel.selected = Boolean.FALSE;
                        fragment.channels.add(channel);
                    }
                }
                // The adapter is refreshed even when nothing new was added or the list is empty;
                // this path never shows the empty state.
                AlbumAdapter adapter = fragment.adapter;
                adapter.items = fragment.channels;
                adapter.notifyDataSetChanged();
                if (fragment.listener != null) {
                    MainActivity mainActivity2 = (MainActivity) fragment.listener;
                    if (!mainActivity2.extrasHandled) {
                        mainActivity2.handleExtras(mainActivity2.getIntent().getExtras());
                    }
                    mainActivity2.extrasHandled = true;
                    return;
                }
        }
    }
}
