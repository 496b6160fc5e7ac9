/*
 * Supplies exactly one row whose view is built in code, not inflated: for kind 1 a bold title with
 * padding, for any other kind a blank 120 dp spacer. The kind is also the view type, so recycled
 * title and spacer holders are never mixed.
 */
package adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import io.zenderen.zenderen.R;

/**
 * A one-row part of the shop home list: kind 1 a section title (the text given), kind 0 the empty
 * space at the end of the list, so its last row can scroll clear of the bottom bar and player.
 */
public final class SectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final int kind;
    public final String title;

    public SectionAdapter(int kind, Object value) {
        this.kind = kind;
        // Only titles keep text; String.valueOf turns a null value into the text "null".
        this.title = kind == 1 ? String.valueOf(value) : null;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return kind;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View view;
        if (kind == 1) {
            TextView titleView = new TextView(context);
            titleView.setTypeface(ResourcesCompat.getFont(context, R.font.pretendardbold));
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            titleView.setTextColor(context.getColor(R.color.tab_selected));
            // 24 dp on both sides; 28 dp above and 12 below separate the title from the section
            // before.
            int side = dp(context, 24);
            titleView.setPadding(side, dp(context, 28), side, dp(context, 12));
            view = titleView;
        } else {
            view = new View(context);
        }
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                kind == 1 ? ViewGroup.LayoutParams.WRAP_CONTENT : dp(context, 120)));
        // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A spacer has nothing to bind.
        if (kind == 1) {
            ((TextView) holder.itemView).setText(title);
        }
    }

    private static int dp(Context context, float value) {
        // Converts dp to pixels for the current display and rounds to the nearest whole pixel,
        // e.g. 24 dp at density 2.75 gives 66.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics()));
    }
}
