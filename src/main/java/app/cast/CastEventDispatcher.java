/*
 * Routes cast session, media-status and queue callbacks to one target object, and kind chooses
 * what each callback does. Kind 0 treats the target as a CastSession and records status and
 * message events on its cast channel. Kind 1 treats it as a QueueState and keeps its items list,
 * item cache and id-to-position map in step. Kind 2 forwards to a CastCallback. Queue edits run
 * between beginChange and endChange. In the handlers that look ids up, an id the position map does
 * not know makes the handler call queue.refresh() instead of editing. Callbacks that a kind does
 * not handle return with no effect.
 */
package app.cast;

import android.util.Log;
import android.util.SparseIntArray;

import com.google.android.gms.internal.cast.G1_2;
import com.google.android.gms.internal.cast.d1_2;
import com.google.android.gms.internal.cast.h3_2;

import A0.QueueState;
import E0.MetadataBuilder;
import e3.ItemCache;
import e4.MediaStatusData;
import e4.QueueItem;
import app.util.CastEventListener;
import h4.CastCallback;
import j4.QueueLogger;
import j4.QueueUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class CastEventDispatcher extends CastEventListener {

    /**
     * Picks the role: 0 for a CastSession target, 1 for a QueueState, 2 for a CastCallback.
     * onStateUpdated also sends every other value to CastCallback.update.
     */
    public final int kind;
    /**
     * Each callback casts this to the type its kind implies. A kind and target that do not match
     * fail with ClassCastException only when a callback that kind handles first arrives.
     */
    public final Object target;

    public CastEventDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The session lifecycle callbacks act only for kind 2, which asks the CastCallback to update.
     * Kinds 0 and 1 ignore them.
     */
    @Override
    public void onSessionStarted() {
        switch (kind) {
            case 2:
                ((CastCallback) target).update();
                break;
        }
    }

    @Override
    public void onSessionResumed() {
        switch (kind) {
            case 2:
                ((CastCallback) target).update();
                break;
        }
    }

    @Override
    public void onSessionEnded() {
        switch (kind) {
            case 2:
                ((CastCallback) target).update();
                break;
        }
    }

    @Override
    public void onSessionSuspended() {
        switch (kind) {
            case 2:
                ((CastCallback) target).update();
                break;
        }
    }

    @Override
    public final void onStateUpdated() {
        switch (kind) {
            // Needs both a cast channel and a media status. A null client gives no status, and the
            // update is dropped. The new event takes the player state and the current wall-clock
            // time. It replaces state.m only when no event is stored yet or the stored one has c
            // other than 2. Once an event with c equal to 2 is stored, later updates leave it in
            // place.
            case 0: {
                CastSession session = (CastSession) target;
                MediaStatusData status =
                        session.client != null ? session.client.getMediaStatus() : null;
                G1_2 castChannel = session.castChannel;
                if (castChannel != null && status != null) {
                    h3_2 state = castChannel.t.S();
                    MetadataBuilder builder = new MetadataBuilder();
                    builder.value = status.playerState;
                    d1_2 event = new d1_2();
                    event.c = builder.value;
                    event.a = System.currentTimeMillis();
                    d1_2 previous = state.m;
                    if (previous == null || previous.c != 2) {
                        event.b = state.h;
                        state.m = event;
                    }
                }
                break;
            }
            // Work is done only when the revision changes. Going from 0 to 42 stores 42, calls
            // onRevisionChanged and then refresh. Going from 42 to 0 stores 0 and calls
            // onRevisionChanged, but skips refresh because the new revision is zero.
            case 1: {
                QueueState queue = (QueueState) target;
                long revision = queue.computeRevision();
                if (revision != queue.revision) {
                    queue.revision = revision;
                    queue.onRevisionChanged();
                    if (queue.revision != 0) {
                        queue.refresh();
                    }
                }
                break;
            }
            default:
                ((CastCallback) target).update();
                break;
        }
    }

    @Override
    public void onMessageReceived(String message, long id, int type, long time, long kind2) {
        switch (kind) {
            // Packs the five message arguments into a record, stamps it with state.h and appends
            // it to state.d. Without a cast channel the message is dropped.
            case 0: {
                CastSession session = (CastSession) target;
                G1_2 castChannel = session.castChannel;
                if (castChannel != null) {
                    h3_2 state = castChannel.t.S();
                    com.google.android.gms.internal.cast.z_2 data =
                            new com.google.android.gms.internal.cast.z_2(message);
                    data.b = id;
                    data.c = type;
                    data.d = time;
                    data.e = kind2;
                    com.google.android.gms.internal.cast.A_2 received =
                            new com.google.android.gms.internal.cast.A_2(data);
                    received.f = state.h;
                    state.d.add(received);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onItemsInserted(int[] ids) {
        switch (kind) {
            // Replaces the whole items list. If the ids, as an Integer list, equal the current
            // items, nothing happens. Otherwise the item cache and pending list are emptied, items
            // becomes the new list, links are recomputed and notifyItemsChanged runs, all inside
            // one change bracket.
            case 1: {
                ArrayList items = QueueUtils.toIntegerList(ids);
                QueueState queue = (QueueState) target;
                if (!((ArrayList) queue.items).equals(items)) {
                    queue.beginChange();
                    ((ItemCache) queue.cache).evictAll();
                    ((ArrayList) queue.pending).clear();
                    queue.items = items;
                    QueueState.updateLinks(queue);
                    queue.notifyItemsChanged();
                    queue.endChange();
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onItemsMoved(int[] ids, int index) {
        switch (kind) {
            case 1: {
                int listIndex;
                // An index of 0 appends the ids at the end of items. Any other index is an item id
                // that is looked up in indexes, and the new ids go in at its position: if indexes
                // maps 9 to 2, ids {11, 12} land at positions 2 and 3. An unknown id refreshes the
                // queue and returns before beginChange is called.
                if (index == 0) {
                    listIndex = ((ArrayList) ((QueueState) target).items).size();
                } else {
                    QueueState queue = (QueueState) target;
                    listIndex = ((SparseIntArray) queue.indexes).get(index, -1);
                    if (listIndex == -1) {
                        queue.refresh();
                        return;
                    }
                }
                QueueState queue = (QueueState) target;
                queue.beginChange();
                ((ArrayList) queue.items).addAll(listIndex, QueueUtils.toIntegerList(ids));
                QueueState.updateLinks(queue);
                Set listeners = (Set) queue.listeners;
                synchronized (listeners) {
                    Iterator it = listeners.iterator();
                    if (it.hasNext()) {
                        if (it.next() == null) {
                            throw null;
                        }
                        throw new ClassCastException();
                    }
                }
                queue.endChange();
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onItemsUpdated(QueueItem[] items) {
        switch (kind) {
            case 1: {
                // Each updated item is cached under its itemId and its position is collected. The
                // first item with no position triggers refresh and ends the handler; that item and
                // every earlier one are already in the cache.
                HashSet indexes = new HashSet();
                QueueState queue = (QueueState) target;
                ArrayList pending = (ArrayList) queue.pending;
                pending.clear();
                for (int i = 0;; i++) {
                    if (i >= items.length) {
                        int size = pending.size();
                        for (int j = 0; j < size; j++) {
                            int index = ((SparseIntArray) queue.indexes)
                                    .get(((Integer) pending.get(j)).intValue(), -1);
                            if (index != -1) {
                                indexes.add(index);
                            }
                        }
                        pending.clear();
                        ArrayList sorted = new ArrayList(indexes);
                        Collections.sort(sorted);
                        // rebuildLinks runs in a single change bracket, only after every item has
                        // been cached and found in indexes.
                        queue.beginChange();
                        QueueUtils.toIntArray(sorted);
                        QueueState.rebuildLinks(queue);
                        queue.endChange();
                        break;
                    }
                    QueueItem added = items[i];
                    int id = added.itemId;
                    ((ItemCache) queue.cache).put(id, added);
                    int index = ((SparseIntArray) queue.indexes).get(id, -1);
                    if (index == -1) {
                        queue.refresh();
                        break;
                    }
                    indexes.add(index);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onItemsRemoved(int[] ids) {
        switch (kind) {
            case 1:
                // Each id is removed from the cache and deleted from indexes before its position
                // is kept. An unknown id refreshes the queue and returns, and the ids before it
                // stay evicted and deleted. An empty ids array returns before any change bracket.
                ArrayList removedIndexes = new ArrayList();
                for (int id : ids) {
                    QueueState queue = (QueueState) target;
                    ((ItemCache) queue.cache).remove(id);
                    int index = ((SparseIntArray) queue.indexes).get(id, -1);
                    if (index == -1) {
                        queue.refresh();
                        return;
                    }
                    ((SparseIntArray) queue.indexes).delete(id);
                    removedIndexes.add(index);
                }
                if (removedIndexes.isEmpty()) {
                    return;
                }
                Collections.sort(removedIndexes);
                QueueState queue = (QueueState) target;
                queue.beginChange();
                ((ArrayList) queue.items).removeAll(QueueUtils.toIntegerList(ids));
                QueueState.updateLinks(queue);
                QueueUtils.toIntArray(removedIndexes);
                Set listeners = (Set) queue.listeners;
                synchronized (listeners) {
                    Iterator it = listeners.iterator();
                    if (it.hasNext()) {
                        if (it.next() == null) {
                            throw null;
                        }
                        throw new ClassCastException();
                    }
                }
                queue.endChange();
                break;
            default:
                break;
        }
    }

    @Override
    public void onQueueReordered(ArrayList items, ArrayList ids, int index) {
        switch (kind) {
            case 1:
                ArrayList removedIndexes = new ArrayList();
                int listIndex;
                if (index == 0) {
                    ((ArrayList) ((QueueState) target).items).size();
                } else if (ids.isEmpty()) {
                    // A nonzero index with an empty ids list only logs this warning. The handler
                    // then carries on and, with no ids to check, replaces items with the given
                    // list.
                    QueueLogger logger = (QueueLogger) ((QueueState) target).logger;
                    Log.w(logger.tag,
                            logger.format("Received a Queue Reordered message with an empty reordered items IDs list.", new Object[0]));
                } else {
                    SparseIntArray indexes = (SparseIntArray) ((QueueState) target).indexes;
                    if (indexes.get(index, -1) == -1) {
                        indexes.get(((Integer) ids.get(0)).intValue(), -1);
                    }
                }
                int id;
                // Every reordered id must have a position in indexes. The first unknown id
                // refreshes the queue and returns before items is touched.
                for (Object next : ids) {
                    id = (Integer) next;
                    QueueState queue = (QueueState) target;
                    listIndex = ((SparseIntArray) queue.indexes).get(id, -1);
                    if (listIndex == -1) {
                        queue.refresh();
                        return;
                    }
                    removedIndexes.add(listIndex);
                }
                QueueState queue = (QueueState) target;
                queue.beginChange();
                // items now refers to the caller's list itself, so later changes to that list also
                // change the queue.
                queue.items = items;
                QueueState.updateLinks(queue);
                Set listeners = (Set) queue.listeners;
                synchronized (listeners) {
                    Iterator it = listeners.iterator();
                    if (it.hasNext()) {
                        if (it.next() == null) {
                            throw null;
                        }
                        throw new ClassCastException();
                    }
                }
                queue.endChange();
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemsRemovedById(int[] ids) {
        switch (kind) {
            case 1:
                // Unlike onItemsRemoved, this evicts from the cache but leaves indexes and items
                // unchanged, and ends with rebuildLinks. An empty ids array still opens and closes
                // a change bracket.
                ArrayList removedIndexes = new ArrayList();
                int listIndex;
                for (int id : ids) {
                    QueueState queue = (QueueState) target;
                    ((ItemCache) queue.cache).remove(id);
                    listIndex = ((SparseIntArray) queue.indexes).get(id, -1);
                    if (listIndex == -1) {
                        queue.refresh();
                        return;
                    }
                    removedIndexes.add(listIndex);
                }
                Collections.sort(removedIndexes);
                QueueState queue = (QueueState) target;
                queue.beginChange();
                QueueUtils.toIntArray(removedIndexes);
                QueueState.rebuildLinks(queue);
                queue.endChange();
                break;
            default:
                break;
        }
    }

    /**
     * For kind 1, a cleared queue is handled with a full refresh.
     */
    @Override
    public void onQueueCleared() {
        switch (kind) {
            case 1:
                ((QueueState) target).refresh();
                break;
        }
    }
}
