package app.binding;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import io.zenderen.zenderen.R;

/** Views of res/layout/item_dialog.xml, found by id. */
public class DialogItemBinding extends ViewDataBinding {
    public final TextView textTitle;
    public final TextView textSubtitle;
    public final AppCompatImageView imageThumbnail;
    public final View container;
    public final View clickArea;

    public DialogItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.textTitle = root.findViewById(R.id.text_title);
        this.textSubtitle = root.findViewById(R.id.text_subtitle);
        this.imageThumbnail = root.findViewById(R.id.image_thumbnail);
        this.container = root.findViewById(R.id.container);
        this.clickArea = root.findViewById(R.id.click_area);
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
