/*
 * Bare RecyclerView holder for message rows; its list, binding and context start null and are set
 * by whoever creates it.
 */
package app.ui.adapter;

import databinding.MessageItemBinding;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class MessageItemHolder extends RecyclerView.ViewHolder {
    public ArrayList items;
    public MessageItemBinding binding;
    public Context context;

    public MessageItemHolder(View itemView) {
        super(itemView);
    }
}
