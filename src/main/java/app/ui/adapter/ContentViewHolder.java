/*
 * Binds one swiper content card and routes its clicks. The constructor keeps the shared item list,
 * a Glide RequestManager and the DownloadManager from DownloadHelper. It then wires each button to
 * a small listener that carries a kind code and calls back into this holder. startVideo and
 * startAudio use the item at the current adapter position. When AppConfig reports duplicate
 * content, they clear that flag and run their action only after a MessageDialog that cannot be
 * cancelled is confirmed. showOnly and updateVisibility choose which layouts inside the card are
 * visible.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import app.anim.BackgroundTaskRunnable;

import android.content.DialogInterface;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.makeramen.roundedimageview.RoundedImageView;

import config.AppConfig;
import managers.DownloadHelper;

import databinding.ContentBinding;

import dialog.MessageDialog;


import androidx.fragment.app.Fragment;

import io.zenderen.zenderen.R;
import io.zenderen.zenderen.activity.MainActivity;
import io.zenderen.zenderen.activity.WebviewActivity;
import io.zenderen.zenderen.models.ContentItem;
import io.zenderen.zenderen.models.ImageInfo;

import androidx.media3.exoplayer.offline.DownloadManager;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners2.ToolbarClickAction;

import java.util.ArrayList;
import java.util.Locale;

public final class ContentViewHolder extends RecyclerView.ViewHolder {
    public final ContentBinding binding;
    public final Context context;
    public final ArrayList items;
    public final RequestManager requestManager;
    /**
     * Holds the DownloadManager, not preferences; ActionRunnable passes it to
     * DownloadUtils.isDownloaded to check whether an item is already stored.
     */
    public final DownloadManager preferences;

    public ContentViewHolder(Context context, View itemView, RequestManager requestManager, ArrayList items, ContentBinding binding, Fragment fragment) {
        super(itemView);
        this.context = context;
        this.requestManager = requestManager;
        this.items = items;
        this.binding = binding;
        this.preferences = DownloadHelper.get(context);

        // AlbumClickListener kinds 0 and 1 behave the same, so the button and its layout open the
        // same dialog.
        AlbumClickListener albumDialog = new AlbumClickListener(this, items, fragment, 0);
        binding.addAlbumButton.setOnClickListener(albumDialog);

        AlbumClickListener albumDialogLayout = new AlbumClickListener(this, items, fragment, 1);
        binding.addAlbumLayout.setOnClickListener(albumDialogLayout);

        // The video button and card (kinds 0 and 1) lead to startVideo. The audio button and card
        // (kinds 2 and 3) lead to startAudio. Each passes its own log label.
        DownloadClickListener audioDownload = new DownloadClickListener(this, fragment, 0);
        binding.videoPlayButton.setOnClickListener(audioDownload);
        DownloadClickListener videoDownload = new DownloadClickListener(this, fragment, 1);
        binding.videoCard.setOnClickListener(videoDownload);
        DownloadClickListener audioDownloadCard = new DownloadClickListener(this, fragment, 2);
        binding.audioPlayButton.setOnClickListener(audioDownloadCard);
        DownloadClickListener videoDownloadCard = new DownloadClickListener(this, fragment,3);
        binding.audioCard.setOnClickListener(videoDownloadCard);

        ToolbarClickAction toolbarClickListener = new ToolbarClickAction(9, this);
        binding.primaryActionButton.setOnClickListener(toolbarClickListener);
        ToolbarClickAction toolbarClickAction = new ToolbarClickAction(10, context);
        binding.secondaryActionButton.setOnClickListener(toolbarClickAction);

        ItemClickListener3 audioPlay = new ItemClickListener3(this, context, items, 0);
        binding.audioPlayArea.setOnClickListener(audioPlay);

        ItemClickListener3 videoPlay = new ItemClickListener3(this, context, items, 1);
        binding.videoPlayArea.setOnClickListener(videoPlay);

    }

    /**
     * The image is first loaded as a bitmap only so ImageTarget can read its size. ImageTarget
     * then starts a second load into the view, with a crop or fit transform chosen by whether the
     * bitmap is square.
     */
    public static void loadThumbnail(final RequestManager requestManager, final ImageInfo imageInfo, RoundedImageView roundedImageView)
    {
        RequestBuilder glide = requestManager.asBitmap().load(imageInfo.caption);
        glide.into(new ImageTarget(requestManager, imageInfo, roundedImageView));
    }

    /**
     * Hides the four layouts and then shows the given one. The given layout may itself be one of
     * the four, because it is made visible last.
     */
    public final void showOnly(RelativeLayout relativeLayout)
    {
        this.binding.mediaLayout.setVisibility(View.GONE);
        this.binding.videoCard.setVisibility(View.GONE);
        this.binding.progressLayout.setVisibility(View.GONE);
        this.binding.messageLayout.setVisibility(View.GONE);
        relativeLayout.setVisibility(View.VISIBLE);
    }

    public final void updateVisibility(boolean z)
    {
        // The preview and thumbnail children are visible in both states. The playback child is
        // visible only when z is true, and every other child takes the opposite setting. For
        // example, with z false the playback child is INVISIBLE and the rest are VISIBLE.
        for (int i = 0; i < this.binding.mediaLayout.getChildCount(); i++) {
            View childAt = this.binding.mediaLayout.getChildAt(i);

            switch (childAt.getId()) {
                case R.id.layout_download_preview /*2131361948*/:
                case R.id.layout_thumbnail /*2131362339*/:
                    childAt.setVisibility(View.VISIBLE);
                    break;

                case R.id.layout_play_back /*2131362566*/:
                    childAt.setVisibility(z ? View.VISIBLE : View.INVISIBLE);
                    break;

                default:
                    childAt.setVisibility(z ? View.INVISIBLE : View.VISIBLE);
            }
        }
        if (!z) {
            // 이전 재생에 대한 초기화
            this.binding.playbackProgress.setProgress(0);
        }
    }
    public final void startVideo(Fragment fragment, String str) {
        final Context context = this.context;
        // Without a network connection the click does nothing, and a position of -1 (no bound row)
        // is ignored as well.
        if (com.google.gson.internal.sql.AppUtils.isNetworkConnected(context)) {
            int i = getAdapterPosition();
            if (i != -1) {
                com.google.gson.internal.sql.AppUtils.logButtonClick(context, "스와이퍼", str);

                final ContentItem contentItem = (ContentItem) this.items.get(i);
                // Items whose status reads YOUTUBE, in any letter case, pause playback and open in
                // WebviewActivity. The item's token is the URL and its subtitle the title. The
                // cast requires the holder's context to be a MainActivity.
                if (contentItem.status.toUpperCase(Locale.ROOT).equals("YOUTUBE")) {
                    ((MainActivity) context).pausePlayback();
                    Intent intent = new Intent(context, WebviewActivity.class);
                    intent.putExtra("title", contentItem.subtitle);
                    intent.putExtra("url", contentItem.token);
                    intent.putExtra("show_close", true);
                    intent.putExtra("show_header", true);
                    context.startActivity(intent);
                } else {
                    // Every other item goes to a BackgroundTaskRunnable with kind 14. It runs at
                    // once, or after the duplicate dialog is confirmed. The flag is cleared before
                    // the dialog shows, so each flagged event brings up the dialog once.
                    final BackgroundTaskRunnable backgroundTaskRunnable = new BackgroundTaskRunnable(14, fragment, contentItem);
                    AppConfig.getInstance().getClass();
                    if (AppConfig.isDuplicateContent()) {
                        AppConfig.getInstance().getClass();
                        AppConfig.clearDuplicateFlag();
                        MessageDialog messageDialog = new MessageDialog(context, "DUPLICATE_CONTENT", (dialog, which) -> backgroundTaskRunnable.run());
                        messageDialog.setCancelable(false);
                        messageDialog.show();
                    } else {
                        backgroundTaskRunnable.run();
                    }
                }
            }
        }
    }

    public final void startAudio(Fragment fragment, String str) {
        // The adapter position is taken at click time, and ActionRunnable checks it for -1 itself.
        // Unlike startVideo, this path has no network check before the action runs.
        ActionRunnable action = new ActionRunnable (this, fragment, getAdapterPosition(), str, 0);
        AppConfig.getInstance().getClass();
        if (AppConfig.isDuplicateContent()) {
            AppConfig.getInstance().getClass();
            AppConfig.clearDuplicateFlag();
            DialogInterface.OnClickListener dialogAction = (dialog, which) -> action.run();
            MessageDialog messageDialog = new MessageDialog(this.context, "DUPLICATE_CONTENT", dialogAction);
            messageDialog.setCancelable(false);
            messageDialog.show();
        } else {
            action.run();
        }
    }
}
