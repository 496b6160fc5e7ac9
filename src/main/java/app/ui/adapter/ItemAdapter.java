/*
 * One RecyclerView adapter serves two lists, chosen by which constructor sets kind. In kind 0,
 * data is a Glide RequestManager, items is an ArrayList of Schedule, and dialog is the host
 * Dialog. In kind 1, data is the String[] labels, items is the float[] values, and dialog is a
 * P1.n_2 view. d returns the row count, o creates holders and n binds them; each of them casts the
 * Object fields by kind. Any kind other than 0 takes the kind-1 branch.
 */
package app.ui.adapter;

import app.binding.DialogItemBinding;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.zenderen.zenderen.activity.MainActivity;
import io.zenderen.zenderen.models.Schedule;

import java.util.ArrayList;

public final class ItemAdapter extends d2.D_2 {
    public final int kind;
    public final Object data;
    public final Object items;
    // Minimum item height for kind 0, selected index for kind 1.
    public int selected;
    public final KeyEvent.Callback dialog;

    /**
     * selected is not set here and stays 0, so the first label starts out selected.
     */
    public ItemAdapter(P1.n_2 controlView, String[] labels, float[] values) {
        this.kind = 1;
        this.dialog = controlView;
        this.data = labels;
        this.items = values;
    }

    /**
     * Glide is tied to the application context rather than the activity.
     */
    public ItemAdapter(MainActivity mainActivity, ArrayList arrayList, int selected, Dialog dialog) {
        this.kind = 0;
        this.data = com.bumptech.glide.Glide.with(mainActivity.getApplicationContext());
        this.items = arrayList;
        this.selected = selected;
        this.dialog = dialog;
    }

    @Override // d2.D_2
    public final int d() {
        switch (this.kind) {
            case 0:
                ArrayList arrayList = (ArrayList) this.items;
                // A null list gives a count of 0, so nothing is bound.
                if (arrayList != null) {
                    return arrayList.size();
                }
                return 0;
            default:
                // The row count is the number of labels; values is not consulted.
                return ((String[]) this.data).length;
        }
    }

    @Override // d2.D_2
    public final void n(d2.e0_2 viewHolder, int position) {
        switch (this.kind) {
            case 0:
                DialogItemViewHolder dialogItemViewHolder = (DialogItemViewHolder) viewHolder;
                Schedule schedule = (Schedule) dialogItemViewHolder.items.get(dialogItemViewHolder.c());
                DialogItemBinding itemBinding = dialogItemViewHolder.binding;
                itemBinding.textTitle.setText(schedule.title);
                itemBinding.textSubtitle.setText(schedule.subtitle);
                ((com.bumptech.glide.RequestBuilder) dialogItemViewHolder.requestManager.p(schedule.imageUrl).f(h3.j.b)).F(itemBinding.imageThumbnail);
                break;
            default:
                P1.k optionHolder = (P1.k) viewHolder;
                String[] labels = (String[]) this.data;
                // Guards against a position past the labels; such a row keeps its old text.
                if (position < labels.length) {
                    optionHolder.O.setText(labels[position]);
                }
                // The selected row is marked selected and shows P. Other rows hide P with 4
                // (INVISIBLE), which keeps its layout space, so the rows line up.
                if (position == this.selected) {
                    View view = optionHolder.t;
                    view.setSelected(true);
                    optionHolder.P.setVisibility(0);
                } else {
                    optionHolder.t.setSelected(false);
                    optionHolder.P.setVisibility(4);
                }
                // A new PositionClickListener is attached on every bind, so a recycled view always
                // carries its current position.
                optionHolder.t.setOnClickListener(new PositionClickListener(position, 1, this));
                break;
        }
    }

    @Override // d2.D_2
    public final d2.e0_2 o(ViewGroup viewGroup, int viewType) {
        switch (this.kind) {
            case 0:
                Context context = viewGroup.getContext();
                // attachToParent is false because RecyclerView adds the view itself.
                DialogItemBinding itemBinding = (DialogItemBinding) Z.d_2.b(LayoutInflater.from(context), 2131558602, viewGroup, false);
                View view = itemBinding.y;
                // In kind 0, selected holds the minimum row height rather than an index.
                int minHeight = this.selected;
                Dialog dialog = (Dialog) this.dialog;
                com.bumptech.glide.RequestManager requestManager = (com.bumptech.glide.RequestManager) this.data;
                ArrayList arrayList = (ArrayList) this.items;
                return new DialogItemViewHolder(context, view, requestManager, arrayList, minHeight, itemBinding, dialog);
            default:
                return new P1.k(LayoutInflater.from(((P1.n_2) this.dialog).getContext()).inflate(2131558514, viewGroup, false));
        }
    }
}
