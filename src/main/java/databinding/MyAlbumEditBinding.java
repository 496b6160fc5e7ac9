/*
 * Finds the thirty views of the album edit screen once at construction and keeps them in final
 * fields. They cover the app bar with cover image and background, the title and description
 * inputs, the top and selection bars with select-all and the selected count, and the album list
 * with its empty and progress views. The class binds no data, so how these views are filled, shown
 * or hidden is decided by the code holding the binding, not here.
 */
package databinding;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import io.zenderen.zenderen.R;

/** Views of res/layout/my_album_edit.xml, found by id. */
public class MyAlbumEditBinding extends LayoutViewsBinding {
    /**
     * Fields typed as CompoundButton expose checked state and change listeners without a further
     * cast.
     */
    public final CompoundButton selectAllCheck;
    public final ProgressBar progressBar;
    public final AppCompatEditText titleInput;
    public final AppCompatEditText nameInput;
    public final AppCompatEditText memoInput;
    public final View headerView;
    public final View emptyView;
    public final View listView;
    public final AppCompatEditText editLayout;
    public final AppCompatEditText titleEdit;
    public final AppCompatEditText descriptionEdit;
    public final View saveButton;
    public final View deleteButton;
    public final View listLayout;
    public final View backButton;
    public final View doneButton;
    public final TextView sortText;
    public final View topBar;
    public final View selectionBar;
    public final View scrollContent;
    public final View listContainer;
    public final TextView selectedCountText;
    public final CompoundButton selectAllCheckBox;
    public final TextView selectAllText;
    /**
     * Typed as RecyclerView, so an adapter and a layout manager can be set on it directly.
     */
    public final RecyclerView albumList;
    public final View contentLayout;
    public final View coverBackground;
    public final AppCompatImageView coverImage;
    public final AppCompatEditText descriptionInput;
    public final AppBarLayout appBarLayout;

    public MyAlbumEditBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Every lookup runs once; the fields are final, so a view swapped into the hierarchy later
        // is not picked up.
        this.selectAllCheck = root.findViewById(R.id.select_all_check);
        this.progressBar = root.findViewById(R.id.progress_bar);
        // The input fields are typed AppCompatEditText, so the ids they use must name such
        // widgets, or the generic lookup throws ClassCastException.
        this.titleInput = root.findViewById(R.id.title_input);
        this.nameInput = root.findViewById(R.id.name_input);
        this.memoInput = root.findViewById(R.id.memo_input);
        this.headerView = root.findViewById(R.id.header_view);
        this.emptyView = root.findViewById(R.id.empty_view);
        this.listView = root.findViewById(R.id.list_view);
        this.editLayout = root.findViewById(R.id.edit_layout);
        this.titleEdit = root.findViewById(R.id.title_edit);
        this.descriptionEdit = root.findViewById(R.id.description_edit);
        this.saveButton = root.findViewById(R.id.save_button);
        this.deleteButton = root.findViewById(R.id.delete_button);
        this.listLayout = root.findViewById(R.id.list_layout);
        this.backButton = root.findViewById(R.id.back_button);
        this.doneButton = root.findViewById(R.id.done_button);
        this.sortText = root.findViewById(R.id.sort_text);
        this.topBar = root.findViewById(R.id.top_bar);
        this.selectionBar = root.findViewById(R.id.selection_bar);
        this.scrollContent = root.findViewById(R.id.scroll_content);
        this.listContainer = root.findViewById(R.id.list_container);
        this.selectedCountText = root.findViewById(R.id.selected_count_text);
        this.selectAllCheckBox = root.findViewById(R.id.select_all_check_box);
        this.selectAllText = root.findViewById(R.id.select_all_text);
        this.albumList = root.findViewById(R.id.album_list);
        this.contentLayout = root.findViewById(R.id.content_layout);
        this.coverBackground = root.findViewById(R.id.cover_background);
        this.coverImage = root.findViewById(R.id.cover_image);
        this.descriptionInput = root.findViewById(R.id.description_input);
        this.appBarLayout = root.findViewById(R.id.app_bar_layout);
        // Tagged after all lookups; the super call passed 0 observable slots, as nothing here is
        // observed.
        setRootTag(root);
    }
}
