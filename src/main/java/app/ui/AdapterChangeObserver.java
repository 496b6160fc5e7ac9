/*
 * Relays adapter change events to one of several targets, chosen by the kind number fixed at
 * construction. For an adapter entry (kind 1), each event keeps the entry's cached item count in
 * step where the event changes it, shifts positions by the entry's offset inside its merger, and
 * re-fires the event on the merged outer adapter, so the merged list sees child positions in its
 * own coordinates. For a RecyclerView (kind 2), range events become queued update ops, and the op
 * that makes the pending list one long schedules a layout through scheduleLayout. Kind 3 turns
 * each range event into onChanged, which refreshes. Events a kind does not handle are dropped,
 * except that onRangeUpdated's default calls the superclass and onRangeInserted's default calls
 * onChanged.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.compat.ViewCompatHolder;
import app.concat.AdapterMerger;
import app.enums.Ordinal;
import app.recycler.AdapterEntry;
import app.recycler.DataObserver;
import app.recycler.ItemAdapter;
import app.refresh.Refresher;
import app.ui.adapter.MergedAdapter;
import app.updates.UpdateQueue;
import io.zenderen.zenderen.fragment.InquiryDetailFragment;

import java.util.ArrayList;
import java.util.WeakHashMap;

// kind selects the observed target: 0 inquiry detail, 1 nested adapter entry, 2 recycler view, 3 refresher.
public final class AdapterChangeObserver extends DataObserver {
    /**
     * Decides which branch of every callback runs, and so which type target is cast to; it is
     * final and set once.
     */
    public final int kind;
    /**
     * Not checked on construction: a type that does not match kind fails with ClassCastException
     * in the first callback that casts it. scheduleLayout always casts it to RecyclerView, so only
     * kind 2 may reach that method.
     */
    public final Object target;

    public AdapterChangeObserver(int kind, Object target) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onChanged() {
        switch (kind) {
            case 1: {
                AdapterEntry holder = (AdapterEntry) this.target;
                // A full change may alter the child's size, so the cached count is re-read from
                // the child adapter before the outer adapter is told; the merger then recomputes
                // its policy.
                holder.itemCount = holder.adapter.getItemCount();
                AdapterMerger wrapper = holder.merger;
                ((MergedAdapter) wrapper.outer).notifyChanged();
                wrapper.updatePolicy();
                return;
            }
            case 2: {
                RecyclerView recyclerView = (RecyclerView) this.target;
                recyclerView.k(null);
                recyclerView.B0_3.f = true;
                recyclerView.Z(true);
                // A layout is requested only when the update queue holds no pending ops; when ops
                // are pending, nothing more is requested here.
                if (!recyclerView.y.hasPendingUpdates()) {
                    recyclerView.requestLayout();
                    return;
                }
                return;
            }
            case 3: {
                ((Refresher) this.target).refresh(true);
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void onRangeChanged(int start, int count) {
        switch (kind) {
            case 1: {
                AdapterEntry holder = (AdapterEntry) this.target;
                AdapterMerger wrapper = holder.merger;
                // Child positions are translated into merged coordinates: with offset 10, a change
                // at start 2 with count 3 is reported as 12 to 14. Both onRangeChanged and
                // onRangeUpdated forward through notifyRangeChanged.
                int offset = wrapper.offsetOf(holder);
                ((MergedAdapter) wrapper.outer).observers.notifyRangeChanged(start + offset, count);
                return;
            }
            case 3: {
                onChanged();
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void onRangeUpdated(int start, int count) {
        switch (kind) {
            case 1: {
                AdapterEntry holder = (AdapterEntry) this.target;
                AdapterMerger wrapper = holder.merger;
                int offset = wrapper.offsetOf(holder);
                ((MergedAdapter) wrapper.outer).observers.notifyRangeChanged(start + offset, count);
                return;
            }
            case 2: {
                RecyclerView recyclerView = (RecyclerView) this.target;
                recyclerView.k(null);
                UpdateQueue updates = recyclerView.y;
                // Empty or negative ranges are ignored, so no op is queued and no layout is
                // scheduled.
                if (count < 1) {
                    return;
                }
                ArrayList arrayList = (ArrayList) updates.pending;
                // Op types are distinct bits (insert 1, remove 2, update 4, move 8), so ORing the
                // type into pendingTypes records every kind of op waiting in the queue.
                arrayList.add(updates.obtainOp(4, start, count));
                updates.pendingTypes |= 4;
                // Only the op that makes the pending list one long schedules a layout, and later
                // ops join that same pass. For example, three inserts in a row schedule once.
                if (arrayList.size() == 1) {
                    scheduleLayout();
                    return;
                }
                return;
            }
            case 3: {
                onChanged();
                return;
            }
            default:
                super.onRangeUpdated(start, count);
                return;
        }
    }

    @Override
    public final void onRangeInserted(int start, int count) {
        switch (kind) {
            case 0: {
                InquiryDetailFragment fragment = (InquiryDetailFragment) this.target;
                // Passes the uploader's current item count to the attachment list's m0; the
                // inserted range itself is not read.
                fragment.binding.attachmentList.m0(fragment.attachmentUploader.getItemCount());
                return;
            }
            case 1: {
                AdapterEntry holder = (AdapterEntry) this.target;
                // The cached count follows the child: 5 items plus an insert of 3 gives 8,
                // reported at the merged offset.
                holder.itemCount += count;
                AdapterMerger wrapper = holder.merger;
                int offset = wrapper.offsetOf(holder);
                ((MergedAdapter) wrapper.outer).notifyRangeInserted(start + offset, count);
                // The policy is recomputed only when the child now holds items and its
                // restorePolicy equals 2.
                if (holder.itemCount > 0 && holder.adapter.restorePolicy == 2) {
                    wrapper.updatePolicy();
                }
                return;
            }
            case 2: {
                RecyclerView recyclerView = (RecyclerView) this.target;
                recyclerView.k(null);
                UpdateQueue updates = recyclerView.y;
                if (count < 1) {
                    return;
                }
                ArrayList arrayList = (ArrayList) updates.pending;
                arrayList.add(updates.obtainOp(1, start, count));
                updates.pendingTypes |= 1;
                if (arrayList.size() == 1) {
                    scheduleLayout();
                    return;
                }
                return;
            }
            default:
                onChanged();
                return;
        }
    }

    @Override
    public void onRangeMoved(int from, int to) {
        switch (kind) {
            case 1: {
                AdapterEntry holder = (AdapterEntry) this.target;
                AdapterMerger wrapper = holder.merger;
                int offset = wrapper.offsetOf(holder);
                ((MergedAdapter) wrapper.outer).notifyMoved(from + offset, to + offset);
                return;
            }
            case 2: {
                RecyclerView recyclerView = (RecyclerView) this.target;
                recyclerView.k(null);
                UpdateQueue updates = recyclerView.y;
                // A move onto the same position is ignored. For a move op, from and to fill the
                // start and count slots of obtainOp.
                if (from != to) {
                    ArrayList arrayList = (ArrayList) updates.pending;
                    arrayList.add(updates.obtainOp(8, from, to));
                    updates.pendingTypes |= 8;
                    if (arrayList.size() == 1) {
                        scheduleLayout();
                        return;
                    }
                    return;
                }
                return;
            }
            case 3: {
                onChanged();
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void onRangeRemoved(int start, int count) {
        switch (kind) {
            case 1: {
                AdapterEntry holder = (AdapterEntry) this.target;
                // Removing 3 from 5 leaves 2. The merger is re-evaluated only once the count drops
                // below 1 and restorePolicy equals 2.
                holder.itemCount -= count;
                AdapterMerger wrapper = holder.merger;
                int offset = wrapper.offsetOf(holder);
                ((MergedAdapter) wrapper.outer).notifyRangeRemoved(start + offset, count);
                if (holder.itemCount < 1 && holder.adapter.restorePolicy == 2) {
                    wrapper.updatePolicy();
                }
                return;
            }
            case 2: {
                RecyclerView recyclerView = (RecyclerView) this.target;
                recyclerView.k(null);
                UpdateQueue updates = recyclerView.y;
                if (count < 1) {
                    return;
                }
                ArrayList arrayList = (ArrayList) updates.pending;
                arrayList.add(updates.obtainOp(2, start, count));
                updates.pendingTypes |= 2;
                if (arrayList.size() == 1) {
                    scheduleLayout();
                    return;
                }
                return;
            }
            case 3: {
                onChanged();
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void onRestorePolicyChanged() {
        switch (kind) {
            case 1: {
                AdapterEntry holder = (AdapterEntry) this.target;
                holder.merger.updatePolicy();
                return;
            }
            case 2: {
                RecyclerView recyclerView = (RecyclerView) this.target;
                // Continues only when x is non-null and the adapter held in G is non-null.
                if (recyclerView.x != null) {
                    ItemAdapter adapter = recyclerView.G;
                    if (adapter != null) {
                        int policy = Ordinal.of(adapter.restorePolicy);
                        // For ordinal 1, a layout is requested only when the adapter has items;
                        // for any other ordinal, it is requested unless the ordinal is 2. So
                        // ordinal 0 lays out, ordinal 2 does not, and ordinal 1 with 0 items does
                        // not.
                        if (policy != 1 ? policy != 2 : adapter.getItemCount() > 0) {
                            recyclerView.requestLayout();
                        }
                    }
                }
                return;
            }
            default:
                return;
        }
    }

    /**
     * Called only after a kind 2 callback queues the first pending op; it picks either a post for
     * the next animation frame or a direct layout request.
     */
    public void scheduleLayout() {
        RecyclerView recyclerView = (RecyclerView) this.target;
        // When N and M are both set, C is posted for the next animation frame; otherwise U is set
        // and a plain layout is requested.
        if (recyclerView.N && recyclerView.M) {
            WeakHashMap views = ViewCompatHolder.views;
            recyclerView.postOnAnimation(recyclerView.C);
        } else {
            recyclerView.U = true;
            recyclerView.requestLayout();
        }
    }
}
