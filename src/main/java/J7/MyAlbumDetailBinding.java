package J7;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import io.zenderen.zenderen.R;

/** Views of res/layout/my_album_detail.xml, found by id. */
public class MyAlbumDetailBinding extends ViewDataBinding {
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    public final RecyclerView recyclerView;
    public final View buttonBack;
    public final View buttonPlayAll;
    public final View buttonShufflePlay;
    public final AppCompatEditText buttonEdit;
    public final TextView textSortOrder;
    public final androidx.appcompat.widget.AppCompatImageView toolbar;
    public final View layoutEmpty;
    public final ProgressBar progressBar;
    public final TextView textSelectedCount;
    public final CompoundButton checkSelectAll;
    public final android.widget.TextView textSelectAll;
    public final View layoutSelectionActions;
    public final View layoutSelectAll;
    public final View layoutContent;
    public final View layoutList;
    public final View coverBackground;
    public final TextView titleView;
    public final View loadingView;
    public final View shuffleButton;
    public final CompoundButton selectAllCheckBox;
    public final AppCompatImageView coverImage;
    public final View subtitleView;
    public final View playAllButton;
    public final View addButton;
    public final View deleteButton;
    public final View actionButtons;
    public final View selectionBar;
    public final TextView trackCountView;
    public final View emptyView;
    public final TextView emptyTitleText;
    public final ImageView emptyIcon;
    public final TextView emptyDescText;
    public final ImageView emptyIcon2;

    public MyAlbumDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.appBarLayout = root.findViewById(R.id.app_bar_layout);
        this.recyclerView = root.findViewById(R.id.recycler_view);
        this.buttonBack = root.findViewById(R.id.button_back);
        this.buttonPlayAll = root.findViewById(R.id.button_play_all);
        this.buttonShufflePlay = root.findViewById(R.id.button_shuffle_play);
        this.buttonEdit = root.findViewById(R.id.button_edit);
        this.textSortOrder = root.findViewById(R.id.text_sort_order);
        this.toolbar = root.findViewById(R.id.toolbar);
        this.layoutEmpty = root.findViewById(R.id.layout_empty);
        this.progressBar = root.findViewById(R.id.progress_bar);
        this.textSelectedCount = root.findViewById(R.id.text_selected_count);
        this.checkSelectAll = root.findViewById(R.id.check_select_all);
        this.textSelectAll = root.findViewById(R.id.text_select_all);
        this.layoutSelectionActions = root.findViewById(R.id.layout_selection_actions);
        this.layoutSelectAll = root.findViewById(R.id.layout_select_all);
        this.layoutContent = root.findViewById(R.id.layout_content);
        this.layoutList = root.findViewById(R.id.layout_list);
        this.coverBackground = root.findViewById(R.id.cover_background);
        this.titleView = root.findViewById(R.id.title_view);
        this.loadingView = root.findViewById(R.id.loading_view);
        this.shuffleButton = root.findViewById(R.id.shuffle_button);
        this.selectAllCheckBox = root.findViewById(R.id.select_all_check_box);
        this.coverImage = root.findViewById(R.id.cover_image);
        this.subtitleView = root.findViewById(R.id.subtitle_view);
        this.playAllButton = root.findViewById(R.id.play_all_button);
        this.addButton = root.findViewById(R.id.add_button);
        this.deleteButton = root.findViewById(R.id.delete_button);
        this.actionButtons = root.findViewById(R.id.action_buttons);
        this.selectionBar = root.findViewById(R.id.selection_bar);
        this.trackCountView = root.findViewById(R.id.track_count_view);
        this.emptyView = root.findViewById(R.id.empty_view);
        this.emptyTitleText = root.findViewById(R.id.empty_title_text);
        this.emptyIcon = root.findViewById(R.id.empty_icon);
        this.emptyDescText = root.findViewById(R.id.empty_desc_text);
        this.emptyIcon2 = root.findViewById(R.id.empty_icon2);
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
