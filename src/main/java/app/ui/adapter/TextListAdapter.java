/*
 * Shows a list of DownloadTask entries as text rows. o inflates a row binding and wraps it in a
 * TextViewHolder that shares this adapter's list, and n fills that holder with the trimmed path
 * and a colour picked by retryable. d counts the entries, while f and e both return the position
 * itself, so every row gets a distinct value from each.
 */
package app.ui.adapter;

import databinding.TextItemBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import io.zenderen.zenderen.models.DownloadTask;

import java.util.ArrayList;

public final class TextListAdapter extends d2.D_2 {
    public final ArrayList<DownloadTask> items;

    @Override
    public final int f(int position) {
        return position;
    }

    @Override
    public final long e(int position) {
        return position;
    }

    @Override
    public final int d() {
        // A null list is shown as zero rows instead of throwing.
        return items != null ? items.size() : 0;
    }

    @Override
    public final void n(d2.e0_2 holder, int position) {
        TextViewHolder textHolder = (TextViewHolder) holder;

        // The index comes from the holder's c(), not from the position argument, and it is read
        // before the emptiness check.
        int index = textHolder.c();

        if (textHolder.items.isEmpty()) {
            return;
        }

        // The item is read only after the emptiness check, so on an empty list that
        // check can return.
        DownloadTask item = textHolder.items.get(index);

        // The path is trimmed before display; for example, " a.mp3 " shows as a.mp3.
        textHolder.binding.text.setText(item.path.trim());

        // Retryable tasks get one colour resource and all others a second one. Both the text and
        // the colour are set on every bind, so a reused holder never keeps the previous row's
        // colour.
        int textColor = item.retryable ? 2131099833 : 2131099813;
        textHolder.binding.text.setTextColor(
                textHolder.context.getColor(textColor));
    }

    @Override
    public final d2.e0_2 o(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        TextItemBinding textItemBinding = (TextItemBinding) Z.d_2.b(LayoutInflater.from(parent.getContext()), 2131558600, parent, false);

        // The holder receives the adapter's own list reference, so n reads the same list that d
        // counts.
        TextViewHolder textHolder = new TextViewHolder(
                textItemBinding.y,
                context,
                items,
                textItemBinding
        );

        return textHolder;
    }

    /**
     * The list is stored as given, so later changes the caller makes to it are what the adapter
     * shows.
     */
    public TextListAdapter(ArrayList<DownloadTask> items) {
        this.items = items;
    }
}
