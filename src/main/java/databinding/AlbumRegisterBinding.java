package databinding;

import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import io.zenderen.zenderen.R;

/** Views of res/layout/activity_album_register.xml, found by id. */
public class AlbumRegisterBinding extends ViewDataBinding {
    public final View registerButton;
    public final ImageView resultImage;
    public final TextView completeText;
    public final View guideLayout;
    public final TextView guideText;
    public final View albumInfoLayout;
    public final ConstraintLayout titleLayout;
    public final View buttonLayout;
    public final View registerLayout;
    public final TextView albumTitleText;
    public final TextView artistNameText;
    public final AppCompatImageView badgeIcon;
    public final TextView badgeLabel;
    public final View contentView;
    public final View overlayView;
    public final View resultView;
    public final ProgressBar progressBar;
    public final HeaderBinding header;
    public final ImageView ivBackground;
    public final View layoutEmpty;
    public final View layoutEmptyGuide;
    public final TextView tvGenerate;
    public final ConstraintLayout layoutContent;
    public final AppCompatImageView ivCover;
    public final View btnRegister;
    public final View layoutTrackInfo;
    public final TextView tvTrackInfo;
    public final View layoutGuide;
    public final View layoutExist;
    public final View layoutCenterBox;
    public final ViewGroup layoutRoot;
    public final TextView tvBridgeMessage;
    public final View layoutBridge;
    public final ImageView ivBridgeIcon;
    public final TextView tvBridgeAppName;
    public final TextView tvBridgeAction;
    public final AppCompatImageView bridgeIndicator;

    public AlbumRegisterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.registerButton = root.findViewById(R.id.register_button);
        this.resultImage = root.findViewById(R.id.result_image);
        this.completeText = root.findViewById(R.id.complete_text);
        this.guideLayout = root.findViewById(R.id.guide_layout);
        this.guideText = root.findViewById(R.id.guide_text);
        this.albumInfoLayout = root.findViewById(R.id.album_info_layout);
        this.titleLayout = root.findViewById(R.id.title_layout);
        this.buttonLayout = root.findViewById(R.id.button_layout);
        this.registerLayout = root.findViewById(R.id.register_layout);
        this.albumTitleText = root.findViewById(R.id.album_title_text);
        this.artistNameText = root.findViewById(R.id.artist_name_text);
        this.badgeIcon = root.findViewById(R.id.badge_icon);
        this.badgeLabel = root.findViewById(R.id.badge_label);
        this.contentView = root.findViewById(R.id.content_view);
        this.overlayView = root.findViewById(R.id.overlay_view);
        this.resultView = root.findViewById(R.id.result_view);
        this.progressBar = root.findViewById(R.id.progress_bar);
        View headerRoot = root.findViewById(R.id.header);
        this.header = headerRoot != null ? new HeaderBinding(bindingComponent, headerRoot) : null;
        this.ivBackground = root.findViewById(R.id.iv_background);
        this.layoutEmpty = root.findViewById(R.id.layout_empty);
        this.layoutEmptyGuide = root.findViewById(R.id.layout_empty_guide);
        this.tvGenerate = root.findViewById(R.id.tv_generate);
        this.layoutContent = root.findViewById(R.id.layout_content);
        this.ivCover = root.findViewById(R.id.iv_cover);
        this.btnRegister = root.findViewById(R.id.btn_register);
        this.layoutTrackInfo = root.findViewById(R.id.layout_track_info);
        this.tvTrackInfo = root.findViewById(R.id.tv_track_info);
        this.layoutGuide = root.findViewById(R.id.layout_guide);
        this.layoutExist = root.findViewById(R.id.layout_exist);
        this.layoutCenterBox = root.findViewById(R.id.layout_center_box);
        this.layoutRoot = (ViewGroup) root;
        this.tvBridgeMessage = root.findViewById(R.id.tv_bridge_message);
        this.layoutBridge = root.findViewById(R.id.layout_bridge);
        this.ivBridgeIcon = root.findViewById(R.id.iv_bridge_icon);
        this.tvBridgeAppName = root.findViewById(R.id.tv_bridge_app_name);
        this.tvBridgeAction = root.findViewById(R.id.tv_bridge_action);
        this.bridgeIndicator = root.findViewById(R.id.bridge_indicator);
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
