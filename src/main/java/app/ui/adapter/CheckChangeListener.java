package app.ui.adapter;

import io.zenderen.zenderen.fragment.MyAlbumDetailFragment;

import config.AppConfig;
import io.zenderen.zenderen.fragment.PlayerVideoFragment;
import dialog.MessageDialog;
import util.AppUtils;
import io.zenderen.zenderen.R;
import io.zenderen.zenderen.fragment.MemberQuitFragment;

import android.app.Activity;
import android.content.Context;
import android.widget.CompoundButton;
import android.widget.TextView;


/**
 * One listener class serves several screens. type selects which cast is applied to target, so the
 * two must match.
 */
public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int type;
    public final Object target;

    public CheckChangeListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton checkbox, boolean isChecked) {
        switch (this.type) {
            case 0:
                CheckableItemHolder checkableItemHolder = (CheckableItemHolder) this.target;
                // The row's track takes the box's state (its selection), and the row shows it.
                int position = checkableItemHolder.getBindingAdapterPosition();
                if (position >= 0 && position < checkableItemHolder.items.size()) {
                    ((io.zenderen.zenderen.models.ContentItem) checkableItemHolder.items.get(position)).completed = isChecked;
                    checkableItemHolder.updateCheckState(isChecked);
                }
                // Runs the callbacks only while the owning fragment is not in edited state;
                // otherwise the change is ignored here.
                if (!Boolean.valueOf(((MyAlbumDetailFragment) checkableItemHolder.listener.target).edited)) {
                    checkableItemHolder.callbacks.run();
                    break;
                }
                break;
            /* The my-album editor's rows (MyAlbumEditFragment) are not in the build yet; unwrap when they are.
            case 1:
                TrackItemHolder trackItemHolder = (TrackItemHolder) this.target;
                // Same rule, gated on the fragment's nextButton flag.
                if (!Boolean.valueOf(trackItemHolder.listener.fragment.nextButton)) {
                    trackItemHolder.callbacks.run();
                    break;
                }
                break;
            */
            /* The play queue rows (PlaylistActivity) are not in the build yet; unwrap when they are.
            case 2:
                PlaylistViewHolder playlistViewHolder = (PlaylistViewHolder) this.target;
                playlistViewHolder.actionHandler.run();
                break;
            */
            case 3:
                MessageDialog messageDialog = (MessageDialog) this.target;
                // Uses the checkbox's current state rather than isChecked, and enables the confirm
                // button only when it is checked.
                boolean isConfirmChecked = messageDialog.binding.confirmCheckBox.isChecked();
                TextView promptTextView = messageDialog.binding.confirmText;
                Context dialogContext = messageDialog.context;
                if (isConfirmChecked) {
                    promptTextView.setTextColor(dialogContext.getColor(R.color.white_80));
                } else {
                    promptTextView.setTextColor(dialogContext.getColor(R.color.dark_400));
                }
                AppUtils.setButtonEnabledState((Activity) dialogContext, messageDialog.binding.confirmButton, isConfirmChecked);
                break;
            case 4:
                MemberQuitFragment memberQuitFragment = (MemberQuitFragment) this.target;
                memberQuitFragment.binding.agreeText.setTextColor(memberQuitFragment.activity.getColor(isChecked ? R.color.negative_color : R.color.dark_400));
                boolean agreed = memberQuitFragment.binding.agreeCheckBox.isChecked();
                AppUtils.setButtonEnabledState(memberQuitFragment.activity, memberQuitFragment.binding.quitButton, agreed);
                break;
            case 5:
                PlayerVideoFragment playerVideoFragment = (PlayerVideoFragment) this.target;
                // The flag is set before updating the caption so the update uses the new value,
                // then it is copied to the global AppConfig setting.
                playerVideoFragment.autoCaptions = isChecked;
                playerVideoFragment.updateCaption(playerVideoFragment.getCurrentPosition());
                AppConfig config = AppConfig.getInstance();
                boolean enabled = playerVideoFragment.autoCaptions;
                config.getClass();
                AppConfig.captionsEnabled = enabled;
                break;
            /* Library code (material Chip's own listener hand-off) that the app never builds; kept as written, not compiled.
            default:
                // Default case passes the change on to the chip's own listener, if one is set.
                Chip chip = (Chip) this.target;
                CompoundButton.OnCheckedChangeListener listener = chip.C;
                if (listener != null) {
                    listener.onCheckedChanged(checkbox, isChecked);
                }
                break;
            */
        }
    }
}
