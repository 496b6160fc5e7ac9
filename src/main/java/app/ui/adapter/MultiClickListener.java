package app.ui.adapter;

import app.dialog.VoiceMyArtistListDialog;
import dialog.MessageDialog;
import app.util2.ViewModelFactoryHolder;
import app.ui.VoiceBookConsumer;
import app.ui.listeners.NavigationManager;
import util.AppUtils;


import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;


import io.zenderen.zenderen.R;
import io.zenderen.zenderen.activity.MainActivity;
import io.zenderen.zenderen.activity.WebviewActivity;
import io.zenderen.zenderen.fragment.VoiceBookFragment;
import io.zenderen.zenderen.fragment.VoiceMyArtistListFragment;
import io.zenderen.zenderen.models.Concert;
import io.zenderen.zenderen.models.OrderDetail;
import io.zenderen.zenderen.models.Schedule;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import androidx.fragment.app.Fragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import common.ErrorFallback;

/**
 * One click handler shared by several screens; kind picks the branch, and each branch casts owner,
 * context, list and data to the types its own constructor call passed in, so a mismatched kind
 * fails with a ClassCastException on click.
 */
public final class MultiClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object context;
    public final Object list;
    public final Object data;

    public MultiClickListener(Object owner, Object list, Object context, Object data, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.list = list;
        this.context = context;
        this.data = data;
    }

    /**
     * Kind 2 constructor; unlike the general one, it stores the holder in data and the list last.
     */
    public MultiClickListener(VideoViewHolder videoViewHolder, Fragment fragment, ViewModelFactoryHolder viewModelFactoryHolder, ArrayList arrayList) {
        this.kind = 2;
        this.owner = videoViewHolder;
        this.context = fragment;
        this.data = viewModelFactoryHolder;
        this.list = arrayList;
    }

    @Override
    public final void onClick(View view) {
        Object contextValue = this.context;
        Object dataValue = this.data;
        Object listValue = this.list;
        Object ownerValue = this.owner;
        switch (this.kind) {
            /* Kind 0 serves only the play queue rows (PlaylistViewHolder of PlaylistActivity), which stay out of the build.
            case 0:
                PlaylistViewHolder playlistViewHolder = (PlaylistViewHolder) ownerValue;
                // Position -1 means the holder is not bound to an adapter position (for example
                // mid-removal), so the click is ignored rather than indexing the list with -1.
                int position = playlistViewHolder.c();
                if (position != -1) {
                    Product product = (Product) ((ArrayList) listValue).get(position);
                    // In select mode a click toggles the checkbox, and the product's checked flag
                    // stays the source of truth for the binding; otherwise the product is loaded
                    // and the subscription is added to the holder's disposables.
                    if (product.selectMode) {
                        product.checked = !product.checked;
                        ((PlaylistItemBinding) contextValue).checkBox.setChecked(product.checked);
                    } else {
                        playlistViewHolder.disposables.e(((LibraryViewModel) dataValue).loadById(product.id).subscribe(new PlayerEventConsumer(product, 1), new ErrorFallback(26)));
                    }
                    break;
                }
                break;
            */
            case 1:
                DialogItemViewHolder dialogItemViewHolder = (DialogItemViewHolder) ownerValue;
                int schedulePosition = dialogItemViewHolder.getBindingAdapterPosition();
                if (schedulePosition != -1) {
                    Schedule schedule = (Schedule) ((ArrayList) listValue).get(schedulePosition);
                    String linkType = schedule.linkType;
                    // Fails fast with a NullPointerException if the schedule has no link type.
                    linkType.getClass();
                    Context context = (Context) contextValue;
                    // Only "url" and "demo" link types act; any other value falls through and the
                    // click does nothing.
                    if (!linkType.equals("url")) {
                        if (linkType.equals("demo")) {
                            ((Dialog) dataValue).dismiss();
                            ((MainActivity) context).openDemo(null, String.valueOf(schedule.demoId), String.valueOf(schedule.demoIndex));
                            break;
                        }
                    } else {
                        // The web page opens with its header and close button shown, titled by the
                        // schedule.
                        Intent intent = new Intent(context, (Class<?>) WebviewActivity.class);
                        intent.putExtra("title", schedule.title);
                        intent.putExtra("url", schedule.url);
                        intent.putExtra("show_close", true);
                        intent.putExtra("show_header", true);
                        context.startActivity(intent);
                        break;
                    }
                }
                break;
            case 2:
                VideoViewHolder videoViewHolder = (VideoViewHolder) ownerValue;
                int artistPosition = videoViewHolder.getBindingAdapterPosition();
                // A click on the already selected artist is ignored.
                if (artistPosition != -1 && !videoViewHolder.selected) {
                    // The same holder serves two hosts: in the picker sheet the choice filters the
                    // voice book in place, and in the artist list it navigates to that artist's
                    // voice list.
                    if (contextValue instanceof VoiceMyArtistListDialog) {
                        Log.d("TAG_MELOBOX", "BottomSheetDialog");
                        ViewModelFactoryHolder viewModelFactoryHolder = (ViewModelFactoryHolder) dataValue;
                        if (viewModelFactoryHolder != null) {
                            Concert concert = (Concert) ((ArrayList) listValue).get(artistPosition);
                            VoiceMyArtistListDialog sheet = (VoiceMyArtistListDialog) viewModelFactoryHolder.target;
                            // Without a consumer the sheet stays open and nothing is reloaded.
                            if (sheet.consumer != null) {
                                sheet.closeSheet();
                                VoiceBookConsumer voiceBookConsumer = sheet.consumer;
                                voiceBookConsumer.getClass();
                                ArrayList sharedItems = VoiceBookFragment.sharedItems;
                                VoiceBookFragment voiceBookFragment = voiceBookConsumer.fragment;
                                voiceBookFragment.selectArtist(concert);
                                boolean filtered = voiceBookFragment.showAll;
                                // Reloads the current tab, keeping the fragment's filter state,
                                // for the chosen artist number.
                                voiceBookFragment.reloadVoiceCards(voiceBookFragment.category, filtered, concert.artistNo);
                            }
                        }
                    } else if (contextValue instanceof VoiceMyArtistListFragment) {
                        // Every field the voice list screen reads is copied into the arguments, so
                        // adding a field there means adding it here.
                        Bundle bundle = new Bundle();
                        bundle.putInt("artistNo", ((Concert) ((ArrayList) listValue).get(artistPosition)).artistNo);
                        bundle.putString("artistName", ((Concert) ((ArrayList) listValue).get(artistPosition)).artistName);
                        bundle.putString("artistGroupName", ((Concert) ((ArrayList) listValue).get(artistPosition)).artistGroupName);
                        bundle.putString("artistImageUrl", ((Concert) ((ArrayList) listValue).get(artistPosition)).artistImageUrl);
                        bundle.putInt("numCollection", ((Concert) ((ArrayList) listValue).get(artistPosition)).numCollection);
                        bundle.putInt("numTotal", ((Concert) ((ArrayList) listValue).get(artistPosition)).numTotal);
                        NavigationManager.getInstance().navigate(R.id.nav_voice_list, bundle);
                        break;
                    }
                }
                break;
            case 3:
                int voicePosition = ((VoiceBookViewHolder) ownerValue).getBindingAdapterPosition();
                if (voicePosition != -1) {
                    OrderDetail orderDetail = (OrderDetail) ((ArrayList) listValue).get(voicePosition);
                    // Open cards play straight away; closed cards show the opening-date dialog
                    // only while that date is still ahead.
                    if (orderDetail.isOpen) {
                        VoiceBookFragment bookFragment = (VoiceBookFragment) contextValue;
                        // The position is looked up again in whichever list the fragment is
                        // showing, filtered or full.
                        OrderDetail selectedDetail = bookFragment.showAll ? (OrderDetail) bookFragment.selectedEntries.get(voicePosition) : (OrderDetail) bookFragment.entries.get(voicePosition);
                        AppUtils.loadVoiceMedia(bookFragment.libraryViewModel, new ArrayList(Collections.singletonList(selectedDetail)), new VoiceBookConsumer(bookFragment, 0));
                        break;
                    } else {
                        String openDate = orderDetail.openDate;
                        // An empty open date is skipped before the date comparison, so closed
                        // cards without a date do nothing on click.
                        if (!openDate.equals("") && com.google.gson.internal.sql.AppUtils.compareDateString(new Date(), openDate) < 0) {
                            MessageDialog messageDialog = new MessageDialog((Context) dataValue, "VOICECARD_SPECIAL_DATE", openDate, new ErrorFallback(28));
                            // Not cancelable, so the user has to dismiss it through its button.
                            messageDialog.setCancelable(false);
                            messageDialog.show();
                            break;
                        }
                    }
                }
                break;
            /* Kind 4 serves only the album list's option sheet (AlbumOptionClickListener / AlbumListObserver2), which stays out of the build.
            case 4:
                AlbumListFragment albumListFragment = (AlbumListFragment) ownerValue;
                // When the menu is disabled the click does nothing and the first sheet stays open.
                if (albumListFragment.menuEnabled) {
                    ((W4.h_2) listValue).dismiss();
                    W4.h_2 bottomSheetDialog = new W4.h_2((Context) contextValue, 2132082986);
                    bottomSheetDialog.setContentView(2131558460);
                    bottomSheetDialog.show();
                    ConstraintLayout blockLayout = (ConstraintLayout) bottomSheetDialog.findViewById(R.id.layoutBlock);
                    ConstraintLayout reportLayout = (ConstraintLayout) bottomSheetDialog.findViewById(R.id.layoutReport);
                    AppCompatImageButton closeButton = (AppCompatImageButton) bottomSheetDialog.findViewById(R.id.imageClose);
                    // Each view may be missing from the layout, so each listener is attached only
                    // when its view is found.
                    if (closeButton != null) {
                        DialogDismissListener closeListener = new DialogDismissListener(2, bottomSheetDialog);
                        closeButton.setOnClickListener(closeListener);
                    }
                    if (blockLayout != null) {
                        DialogDismissListener blockListener = new DialogDismissListener(3, bottomSheetDialog);
                        blockLayout.setOnClickListener(blockListener);
                    }
                    if (reportLayout != null) {
                        FragmentClickListener reportListener = new FragmentClickListener(albumListFragment, bottomSheetDialog, (Channel) dataValue, 12);
                        reportLayout.setOnClickListener(reportListener);
                        break;
                    }
                }
                break;
            */
            /* Kind 5 serves only app/ui/PlayerFragment2 (the voice player), which stays out of the build with its base PlayerFragment.
            case 5:
                PlayerFragment2 playerFragment2 = (PlayerFragment2) ownerValue;
                // A checked "don't show again" box is saved before the dialog closes.
                if (((CheckBox) listValue).isChecked()) {
                    // The store has to be set up before its preferences are used.
                    ArgsMapper.ensureInitialized();
                    PreferenceStore.preferences.edit().putBoolean("IS_IGNORED_VOICEREGISTER", true).apply();
                }
                ((W4.h_2) contextValue).dismiss();
                // The pending action runs after the dialog closes, whatever the checkbox state.
                playerFragment2.performAction((ActionObserver) dataValue);
                break;
            */
            /* Kind 6 serves only the content sheet of the album detail (AlbumDetailFragment), which is not in the build.
            case 6:
                DialogHelper dialogHelper = (DialogHelper) ownerValue;
                dialogHelper.getClass();
                ((W4.h_2) listValue).dismiss();
                ContentItem contentItem = (ContentItem) dataValue;
                DialogHelper.openContent((Activity) contextValue, contentItem.contentId, contentItem.groupId);
                break;
            */
            /* media3's own settings menu (PlayerControlView, its track and speed rows); the library builds it, the app never does.
            default:
                P1.f_2 settingsAdapter = (P1.f_2) ownerValue;
                settingsAdapter.getClass();
                A0.g0_2 target = (A0.g0_2) listValue;
                // Nothing changes unless command 29 is available on the target.
                if (target.b0(29)) {
                    A0.u0_2 builder = target.I0().a();
                    P1.l_2 entry = (P1.l_2) dataValue;
                    A5.y0 indexList = A5.M.o(entry.b);
                    A0.q0_2 group = (A0.q0_2) contextValue;
                    target.A(builder.h(new A0.r0_2(group, indexList)).l(entry.a.b.c, false).b());
                    String label = entry.c;
                    switch (settingsAdapter.f) {
                        case 0:
                            String[] labels = (String[]) settingsAdapter.g.G.e;
                            // Only adapter mode 0 writes the chosen label into slot 1 of the
                            // shared label array.
                            labels[1] = label;
                            break;
                    }
                    settingsAdapter.e.L.dismiss();
                    break;
                }
                break;
            */
        }
    }
}
