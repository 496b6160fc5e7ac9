package app.listener;

import io.zenderen.zenderen.fragment.MyAlbumDetailFragment;
import androidx.navigation.NavController;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import androidx.fragment.app.Fragment;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import A0.ArgsMapper;
import common.ErrorFallback;

import app.dialog.DialogHelper;

import app.ui.adapter.ActivityCardViewHolder;
import app.ui.adapter.AlbumViewHolder2;
import app.ui.adapter.MessageItemHolder;
import app.ui.adapter.AlbumViewHolder4;
import app.ui.adapter.GalleryItemViewHolder;
import app.ui.adapter.ShopSearchAdapter;
import app.ui.adapter.ShopSearchItem;
import app.ui.adapter.TabItemViewHolder;

import config.AppConfig;
import config.AppConstants;

import dialog.MessageDialog;

import core.RepositoryHolder;

import J7.MainBinding;
import J7.SheetBinding;

import app.ui.BaseMusicFragment;
import app.ui.InquiryCategoryToDetailAction;
import app.ui.PcViewCodeObserver;
import app.ui.ShopCategoryConsumer;

import app.ui.listeners.NavigationManager;
import app.ui.listeners.ResetOnDismissListener;
import app.ui.listeners.ShowListener;

import app.api.ApiService;

import viewmodels.ContentViewModel;

import util.AppUtils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.fragment.NavHostFragment;

import io.zenderen.zenderen.R;
import io.zenderen.zenderen.activity.AlbumRegisterActivity;
import io.zenderen.zenderen.activity.MainActivity;
import io.zenderen.zenderen.activity.ShopBridgeActivity;
import io.zenderen.zenderen.activity.ShopSearchActivity;
import io.zenderen.zenderen.activity.ShopWebviewActivity;
import io.zenderen.zenderen.common.AppController;
import io.zenderen.zenderen.fragment.PlayerVideoFragment;
import io.zenderen.zenderen.fragment.SwiperFragment;
import io.zenderen.zenderen.fragment.VoiceCardMainFragment;
import io.zenderen.zenderen.models.AlbumItem;
import io.zenderen.zenderen.models.Badge;
import io.zenderen.zenderen.models.Channel;
import io.zenderen.zenderen.models.Concert;
import io.zenderen.zenderen.models.ContentItem;
import io.zenderen.zenderen.models.NoticeItem;
import io.zenderen.zenderen.models.Product;
import io.zenderen.zenderen.models.ShopProduct;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

/**
 * Single click listener shared by many screens; mode picks the branch, and owner and payload must
 * be the types that branch casts them to, or the click throws ClassCastException.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int mode;
    public final Object owner;
    public final Object payload;

    public ActionClickListener(int mode, Object owner, Object payload) {
        this.mode = mode;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        Object owner = this.owner;
        Object payload = this.payload;
        switch (mode) {
            case 0: {
                Context context = (AlbumRegisterActivity) owner;
                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse((String) payload)));
                break;
            }
            case 1: {
                AlbumViewHolder4 fieldHolder = (AlbumViewHolder4) owner;
                // A position of -1 means the holder is no longer bound to an adapter row, so the
                // click is ignored instead of indexing the list with -1.
                int position = fieldHolder.getBindingAdapterPosition();
                if (position != -1) {
                    Channel channel = (Channel) ((ArrayList) payload).get(position);

                    // An unreleased album with a notice shows the notice instead of opening
                    if (AppConfig.memberInfo == null ||
                            AppConfig.memberInfo.canViewUnreleased ||
                            channel.isComingSoon ||
                            com.google.gson.internal.sql.AppUtils.isAfterSeoul(channel.notice)) {
                        // Navigation happens when there is no config, the app is released, the
                        // channel is coming soon, or the notice check passes; otherwise the notice
                        // dialog is shown.
                        NavController navController = NavigationManager.getInstance().navController();
                        int albumNo = channel.albumNo;
                        HashMap<String, Object> args = new HashMap<>();
                        args.put("album_no", albumNo);
                        args.put("card_no", 0);
                        Bundle bundle = new Bundle();
                        // Both keys were just put, so these checks always pass; the bundle always
                        // holds album_no and card_no 0.
                        if (args.containsKey("album_no")) bundle.putInt("album_no", (Integer) args.get("album_no"));
                        if (args.containsKey("card_no")) bundle.putInt("card_no", (Integer) args.get("card_no"));
                        navController.navigate(R.id.action_FragmentSplash_to_FragmentMain, bundle);
                    } else {
                        // Not cancelable, so the user must dismiss through the dialog's own button
                        // and cannot back out of the notice.
                        Dialog dialog = new MessageDialog(fieldHolder.context, "RELEASE_NOT_YET", channel.notice, new ErrorFallback(21));
                        dialog.setCancelable(false);
                        dialog.show();
                    }

                }
                break;
            }
            case 2: {
                MessageItemHolder fieldHolder = (MessageItemHolder) owner;

                int position = fieldHolder.getBindingAdapterPosition();
                if (position != -1) {
                    NoticeItem item = (NoticeItem) ((ArrayList) payload).get(position);
                    NavigationManager.getInstance().navController().navigate(
                            new InquiryCategoryToDetailAction(item.level, item.hint));

                }
                break;
            }
            /* left out with io/zenderen/zenderen/fragment/MyAlbumEditFragment.java (its rows, TrackItemHolder, need app.ui.AlbumEditCallback); unwrap when it is in the build
            case 3: { // TrackItemHolder - checkbox toggle
                TrackItemHolder fieldHolder = (TrackItemHolder) owner;
                ContentItem fieldItem = (ContentItem) payload;
                // The assignment flips the item's flag and feeds the new value to the checkbox,
                // keeping model and view in step before the callback runs.
                fieldHolder.binding.checkBox.setChecked(fieldItem.completed = !fieldItem.completed);
                fieldHolder.callbacks.run();
                break;
            }
            */
            /* Kind of a screen not in the build yet: the offline album list (OfflineAlbumListActivity) is left out; unwrap once it is in.
            case 4: {
                AlbumViewHolder2 fieldHolder = (AlbumViewHolder2) owner;

                int position = fieldHolder.c();
                if (position != -1) {
                    Channel channel = (Channel) ((ArrayList) payload).get(position);
                    OfflineAlbumListActivity activity = (OfflineAlbumListActivity) fieldHolder.context;
                    int albumNo = channel.albumNo;
                    // Navigation only happens while the activity's binding is set; a click before
                    // binding, or after it is cleared, does nothing.
                    if (activity.binding != null) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("album_no", albumNo);
                        NavigationManager.getInstance().navigate(2131362977, bundle);
                    }
                }
                break;
            }
            */
            /* left out with app/ui/adapter/PlaylistViewHolder.java (the play queue rows of PlaylistActivity)
            case 5: { // PlaylistViewHolder - checkbox toggle
                PlaylistViewHolder fieldHolder = (PlaylistViewHolder) owner;
                Product product = (Product) payload;
                // The model flag is flipped first so the checkbox and the handler both see the new
                // selection.
                product.selected = !product.selected;
                fieldHolder.binding.checkBox.setChecked(product.selected);
                fieldHolder.actionHandler.run();

                break;
            }
            */
            case 6: { // TabItemViewHolder - category badge click
                TabItemViewHolder holder = (TabItemViewHolder) owner;
                ShopCategoryConsumer consumer = holder.outerAdapter.listener;
                if (consumer != null) {
                    BaseMusicFragment bf = consumer.fragment;
                    Bundle bundle = new Bundle();
                    Badge badge = (Badge) payload;
                    bundle.putInt("category_no", badge.id);
                    bundle.putString("category_name", badge.label);
                    // The drawer is closed both before and after navigating, so it ends closed
                    // even if navigation changes its state.
                    bf.mainActivity.binding.drawer.closeDrawers();
                    NavigationManager.getInstance().navigate(R.id.action_FragmentMain_to_ShopFragment, bundle);
                    bf.mainActivity.binding.drawer.closeDrawers();
                }
                break;
            }
            case 7: { // GalleryItemViewHolder
                GalleryItemViewHolder fieldHolder = (GalleryItemViewHolder) owner;

                int position = fieldHolder.getBindingAdapterPosition();
                if (position != -1) {
                    ShopProduct product = (ShopProduct) ((ArrayList) payload).get(position);
                    Context context = fieldHolder.context;
                    Intent intent = new Intent(context, ShopWebviewActivity.class);
                    // Example: productNo 42 gives the server URL followed by
                    // "/product/detail.html?product_no=42".
                    intent.putExtra("url", AppUtils.getServerUrl() + "/product/detail.html?product_no=" + product.productNo);
                    context.startActivity(intent);
                }
                break;
            }
            case 8: { // MixedItemAdapter - category suggestion click
                ShopSearchResultHandler source = (ShopSearchResultHandler) ((ShopSearchAdapter) owner).source;
                if (source != null) {
                    ShopSearchItem shopSearchItem = (ShopSearchItem) payload;
                    int cno = shopSearchItem.categoryNo;
                    ShopSearchActivity activity = source.activity;
                    // Only a positive category number opens the shop category; zero or negative
                    // ignores the click and keeps the search screen open.
                    if (cno > 0) {
                        Intent intent = new Intent(activity, MainActivity.class);
                        // 603979776 is FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_SINGLE_TOP
                        // (0x04000000 | 0x20000000), reusing an existing MainActivity instead of
                        // stacking a new one.
                        intent.addFlags(603979776);
                        intent.putExtra("shop_category_no", cno);
                        intent.putExtra("category_name", shopSearchItem.categoryName);
                        // When search was reached by going back, this tells MainActivity not to
                        // return to search again.
                        if (activity.getIntent().getBooleanExtra("from_search_back", false)) {
                            intent.putExtra("disable_return_to_search", true);
                        }
                        activity.startActivity(intent);
                        activity.finish();
                    }
                }
                break;
            }
            case 9: {
                ActivityCardViewHolder artistItemViewHolder = (ActivityCardViewHolder) owner;

                int i = artistItemViewHolder.getBindingAdapterPosition();
                if (i != -1) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("artistNo", ((Concert) ((ArrayList) payload).get(i)).artistNo);
                    NavigationManager.getInstance().navigate(R.id.action_FragmentMain_to_artistDetailFragment, bundle);
                }
                break;
            }
            case 10: {
                /* Edit opens io.zenderen.zenderen.fragment.MyAlbumEditFragment, which is left out of the build; until it is in, the tap does nothing.
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) owner;
                // The sheet is hidden, not dismissed, before navigating to the register screen.
                bottomSheetDialog.hide();
                Bundle bundle = new Bundle();
                bundle.putInt("myAlbumNo", ((AlbumItem) payload).albumNo);
                NavigationManager.getInstance().navigate(R.id.action_FragmentMain_to_emailRegisterFragment3, bundle);
                */
                break;
            }
            case 11: {
                MyAlbumDetailFragment fieldFragment = (MyAlbumDetailFragment) owner;
                BottomSheetDialog fieldBottomSheetDialog = (BottomSheetDialog) payload;
                fieldBottomSheetDialog.hide();

                Activity activity = fieldFragment.activity;
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);

                String msg = fieldFragment.getResources().getString(2132017248);
                builder.setMessage(msg);
                // Confirm runs DialogActionClickListener mode 7 on the fragment; the other button
                // uses ErrorResult(2).
                builder.setPositiveButton(fieldFragment.getResources().getString(2132017308),
                        new DialogActionClickListener(7, fieldFragment));
                builder.setNegativeButton(fieldFragment.getResources().getString(2132017306), null);
                builder.show();

                break;
            }
            /* Kind of a screen not in the build yet: PlayerOptionClickListener's timer row needs J7.PlayerControls (video); unwrap once it exists.
            case 12: {
                PlayerVideoFragment fieldFragment = (PlayerVideoFragment) owner;
                PlayerControls fieldControls = (PlayerControls) payload;

                // The timer is stopped before the ready flag and pending count are reset, so no
                // tick can act on a half-reset controller.
                fieldFragment.appController.timer.cancel();
                AppController controller = fieldFragment.appController;
                controller.ready = false;
                controller.pendingCount = 0;

                PlayerVideoFragment.setControlsVisible(fieldControls, false);
                fieldFragment.overlayView.setVisibility(View.GONE);
                break;
            }
            */
            case 13: {
                SwiperFragment fieldFragment = (SwiperFragment) owner;
                String fieldActionTag = (String) payload;

                switch (fieldActionTag) {
                    case "PCVIEW": {
                        ContentViewModel contentViewModel = fieldFragment.contentViewModel;
                        int swipeCount = fieldFragment.swipeCount;
                        String downloadStatus = fieldFragment.downloadStatus;
                        String clientId = AppConstants.language;
                        RepositoryHolder repository = contentViewModel.repository;
                        String sessionKey = AppConfig.getMemberPrivate();
                        // The request runs on the io scheduler and the result is delivered on the
                        // main thread, where the observer can touch views.
                        Single single = ((ApiService) repository.api)
                                .getPlayerAuthCode(sessionKey, swipeCount, downloadStatus, clientId)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());

                        PcViewCodeObserver observer = new PcViewCodeObserver(fieldFragment);
                        single.subscribe(observer);

                        // The observer is kept on the fragment so the pending request can be
                        // reached later.
                        fieldFragment.loadObserver = observer;

                        break;
                    }
                    case "ALBUMINFO": {
                        // ALBUMINFO and PLAYALL do nothing unless this check on the activity
                        // passes.
                        if (!com.google.gson.internal.sql.AppUtils.isNetworkConnected(fieldFragment.activity)) {
                            break;
                        }

                        com.google.gson.internal.sql.AppUtils.logButtonClick(fieldFragment.activity, "스와이퍼", "앨범상세");

                        Bundle bundle = new Bundle();
                        bundle.putInt("album_no", fieldFragment.albumNo);
                        NavigationManager.getInstance().navigate(R.id.action_FragmentPlayer2_to_FragmentAlbum2, bundle);
                        break;
                    }
                    case "EMAIL": {
                        DialogHelper.showAlbumDialog(fieldFragment.activity, fieldFragment.albumNo, 0);
                        break;
                    }
                    case "PLAYALL": {
                        if (!com.google.gson.internal.sql.AppUtils.isNetworkConnected(fieldFragment.activity)) {
                            break;
                        }

                        // Uses the first track's artist, so allTracks must not be empty or get(0)
                        // throws.
                        fieldFragment.confirmDuplicateAndRun(((ContentItem) fieldFragment.allTracks.get(0)).artistId, true);
                        break;
                    }
                    default:
                        break;
                }
                break;
            }
            case 14: {
                SwiperFragment fieldFragment = (SwiperFragment) owner;

                Activity activity = fieldFragment.activity;
                Intent intent = new Intent(activity, ShopBridgeActivity.class);
                intent.putExtra("url", ((Channel) payload).shopUrl);
                intent.putExtra("album_no", fieldFragment.albumNo);
                fieldFragment.startActivity(intent);

                break;
            }
            /* Kind of a screen not in the build yet: the player menu's file download needs PlayerFragment.setLoadingVisible/currentTrack/currentAlbum (audio); unwrap once they exist.
            case 15: {
                W4.h_2 fieldBottomSheetDialog = (W4.h_2) owner;
                Activity fieldActivity = (Activity) payload;

                fieldBottomSheetDialog.dismiss();
                // Only acts when the fragment in that container is a PlayerFragment; otherwise the
                // sheet just closes.
                o0.F_2 target = ((i.i_2) fieldActivity).o().D(2131362263);

                if (target instanceof PlayerFragment) {
                    PlayerFragment mMediaPlayer = (PlayerFragment) target;
                    mMediaPlayer.setLoadingVisible(true, true);
                    Product currentTrack = mMediaPlayer.currentTrack;
                    // Example: artist "A", track 3, title "B", extension "mp3" give
                    // "/sdcard/download/[A] 03. B.mp3"; %02d pads the track number to two digits.
                    String filePath = String.format(Locale.ROOT, "/sdcard/download/[%s] %02d. %s.%s",
                            currentTrack.artistName,
                            currentTrack.trackNumber,
                            mMediaPlayer.currentTrack.trackTitle,
                            com.google.gson.internal.sql.a_2.Q(mMediaPlayer.currentAlbum.fileUrl));
                    com.google.gson.internal.sql.a_2.E(mMediaPlayer.activity, filePath, mMediaPlayer.currentAlbum.fileUrl);
                }
                break;
            }
            */
            /* Kind of a screen not in the build yet: the drawer sheet needs VoiceCardMainFragment.voiceCardCount (voice); unwrap once it exists.
            case 16: {
                VoiceCardMainFragment voiceCardMainFragment = (VoiceCardMainFragment) ((NavHostFragment) owner).k().z;
                // The confirm button is shown only for a logged-in user with voice ready and at
                // least one voice card in the current fragment.
                boolean isNegative = AuthState.isLoggedIn() && AuthState.isVoiceReady() && voiceCardMainFragment != null && voiceCardMainFragment.voiceCardCount > 0;

                MainActivity mainActivity = (MainActivity) payload;
                W4.h_2 dialog = new W4.h_2(mainActivity, 2132082986);
                dialog.setOnDismissListener(new ResetOnDismissListener(2131558467));
                dialog.setOnShowListener(new ShowListener(2131558467, dialog));
                // The content view is set before show() and the views are looked up after it,
                // since findViewById needs the inflated layout.
                dialog.setContentView(2131558467);
                dialog.show();
                AppCompatImageButton closeBtn = dialog.findViewById(R.id.btnClose);
                if (closeBtn != null) {
                    closeBtn.setOnClickListener(new DialogDismissListener(18, dialog));
                }

                // Throws NullPointerException if the layout has no sheet view, instead of failing
                // later in the binding.
                View view = (View) Objects.requireNonNull(dialog.findViewById(R.id.sheet));
                SheetBinding binding = (SheetBinding) Z.d_2.a.c(view, 2131558467);

                binding.confirmButton.setVisibility(isNegative ? View.VISIBLE : View.GONE);

                DialogDismissListener itemBtn = new DialogDismissListener(22, dialog);
                binding.confirmButton.setOnClickListener(itemBtn);
                DialogDismissListener cancelBtn = new DialogDismissListener(23, dialog);
                binding.cancelButton.setOnClickListener(cancelBtn);

                break;
            }
            */
            default: {
                // Unlocks the drawer and opens it from the start edge
                MainBinding binding = (MainBinding) payload;
                // Lock mode 0 is LOCK_MODE_UNLOCKED; the drawer must be unlocked or opening it
                // would not stay open.
                binding.drawer.setDrawerLockMode(0);
                DrawerLayout layout = binding.drawer;
                // 8388611 is Gravity.START, so the drawer found is the one on the start edge.
                layout.openDrawer(8388611);
                break;
            }
        }
    }
}
