/*
 * Supplies the rows of a SpinnerDialog's list and styles each row from that dialog's fields. Row
 * count and item lookup read filteredItems, which starts as the same list as items, and getFilter
 * hands this adapter to a new SpinnerFilter on every call. getView lets ArrayAdapter build the row
 * and stores it in the dialog's itemTextView. It then applies the typeface, background, text
 * colour, search-match highlight and selected-item colour in that order, so the selected colour
 * overrides the plain item colour.
 */
package app.ui.listeners2;

import filters.SpinnerFilter;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;
import java.util.Locale;

@SuppressWarnings("rawtypes")
public final class FilterableArrayAdapter extends ArrayAdapter implements Filterable {
    public final SpinnerDialog spinner;
    public final List items;
    public List filteredItems;

    public FilterableArrayAdapter(SpinnerDialog spinner, BaseActivity context, int resource, List items) {
        super(context, resource, items);
        this.spinner = spinner;
        this.items = items;
        this.filteredItems = items;
    }

    @Override
    public final int getCount() {
        // A null filteredItems counts as an empty list instead of failing.
        return this.filteredItems != null?this.filteredItems.size():0;
    }

    @Override
    public final Filter getFilter() {
        return new SpinnerFilter(this);
    }

    @Override
    public final Object getItem(int position) {
        return this.filteredItems != null?this.filteredItems.get(position):null;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        spinner.itemTextView = (TextView)view;
        spinner.itemTextView.setTypeface(spinner.typeface);
        SpannableString text = new SpannableString(spinner.itemTextView.getText());
        // A colour field of 0 skips its step, and highlighting also needs a non-zero itemColor.
        if(spinner.backgroundColor != 0)
            spinner.listLayout.setBackgroundColor(spinner.backgroundColor);
        if(spinner.itemColor != 0) {
            spinner.itemTextView.setTextColor(spinner.itemColor);
            if(spinner.highlightColor != 0) {
                if(spinner.searchView.getQuery() != null && !spinner.searchView.getQuery().toString().isEmpty()) {
                    String query = com.bumptech.glide.d_2.o(spinner.searchView.getQuery().toString()).toLowerCase(Locale.getDefault());
                    int start = com.bumptech.glide.d_2.o(spinner.itemTextView.getText().toString()).toLowerCase(Locale.getDefault()).indexOf(query);
                    // Both strings are lower-cased in the default locale, and only the first match
                    // is coloured: query "ab" against row text "Cabin" gives start 1 and end 3.
                    // With no match, start is -1, no span is set, and the text is still reset as a
                    // plain spannable.
                    int end = query.length() + start;
                    if(start >= 0)
                        text.setSpan(new ForegroundColorSpan(spinner.highlightColor), start, end, 0);
                    spinner.itemTextView.setText(text, TextView.BufferType.SPANNABLE);
                }
            }
        }
        Object item = spinner.adapter.getItem(position);
        if(spinner.selectedItemColor != 0 && position >= 0 && item != null && item.equals(spinner.selectedItem))
            spinner.itemTextView.setTextColor(spinner.selectedItemColor);
        return view;
    }
}
