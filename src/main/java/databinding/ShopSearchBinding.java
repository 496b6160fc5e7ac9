/*
 * Holds the views of the shop search screen: toolbar, back and clear buttons, search input, result
 * list, LetterIndexBar, recent-search list and empty view. inflate builds the layout through
 * DataBindingUtil. One LetterIndexBar is reachable under two field names.
 */
package databinding;

import app.search.LetterIndexBar;

import android.view.ViewGroup;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import io.zenderen.zenderen.R;

/** Views of res/layout/shop_search.xml, found by id. */
public class ShopSearchBinding extends LayoutViewsBinding {
    public final ViewGroup toolbar;
    public final View backButton;
    public final View clearButton;
    public final AppCompatEditText searchInput;
    public final RecyclerView resultList;
    public final LetterIndexBar letterBar;
    public final ViewGroup recentList;
    public final TextView recentTitle;
    public final View emptyView;
    /** Same view as {@link #letterBar}. */
    public final LetterIndexBar letterIndex;

    public ShopSearchBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.toolbar = root.findViewById(R.id.toolbar);
        this.backButton = root.findViewById(R.id.back_button);
        this.clearButton = root.findViewById(R.id.clear_button);
        this.searchInput = root.findViewById(R.id.search_input);
        this.resultList = root.findViewById(R.id.result_list);
        this.letterBar = root.findViewById(R.id.letter_bar);
        this.recentList = root.findViewById(R.id.recent_list);
        this.recentTitle = root.findViewById(R.id.recent_title);
        this.emptyView = root.findViewById(R.id.empty_view);
        // Has to stay after the letterBar lookup, because it copies that reference. If letterBar
        // is null, this field is null too.
        this.letterIndex = this.letterBar;
        setRootTag(root);
    }

    /**
     * Passes a null parent and attachToParent false, so the returned root is detached until the
     * caller adds it.
     */
    public static ShopSearchBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.shop_search, null, false);
    }
}
