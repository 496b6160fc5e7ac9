package app.listener;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import A0.ArgsMapper;
import config.AppConfig;
import app.zenderen.support.TaskHolder;
import app.ui.BaseMusicFragment;
import app.ui.FragmentResultObserver;
import app.ui.PlayerFragment;
import app.ui.SongCallback;
import util.AppUtils;
import viewmodels.ReservationViewModel;


import io.zenderen.zenderen.fragment.InquiryDetailFragment;
import io.zenderen.zenderen.database.InquiryDao;
import app.collection.CollectionHelper;
import io.zenderen.zenderen.models.AlbumDetail;
import io.zenderen.zenderen.models.ChatRoom;
import io.zenderen.zenderen.models.ItemKey;
import io.zenderen.zenderen.models.LabeledCount;
import io.zenderen.zenderen.models.Product;
import io.zenderen.zenderen.models.ProductHolder;
import io.zenderen.zenderen.models.Reservation;
import io.zenderen.zenderen.models.SectionGroup;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

/**
 * One LiveData observer shared by several screens; kind picks the branch, target is the screen it
 * acts on, and resubscribe is a per-kind flag whose meaning each branch defines.
 */
public final class PlayerStateObserver implements Observer {

    public final int kind;
    public final Object target;
    public final boolean resubscribe;

    public PlayerStateObserver(int kind, Object target, boolean bool) {
        this.kind = kind;
        this.target = target;
        this.resubscribe = bool;
    }

    @Override
    public final void onChanged(Object value) {
        boolean bool = this.resubscribe;
        Object obj = this.target;
        // The default branch handles every kind other than 0, 1 and 2, so an unexpected kind is
        // treated as a player track list.
        switch (this.kind) {
            default:
                ArrayList tracks = (ArrayList) value;
                PlayerFragment playerFrag = (PlayerFragment) obj;
                // The list is replaced in place rather than reassigned, so anything holding a
                // reference to trackList sees the new contents.
                playerFrag.playlist.clear();
                playerFrag.playlist.addAll(tracks);
                HashMap playerOptions = playerFrag.playerOptions;
                // A voice book counts only when the player type is VOICE and the current
                // reservation has one; the reservation value is read without a null check, so it
                // must be set before this fires.
                boolean isVoicebook = Objects.equals(playerOptions.get("PLAYER_TYPE"), "VOICE")
                        && ((Reservation) ReservationViewModel.reservationData().getValue()).orderDetail != null;
                playerFrag.playlistMode = !isVoicebook;
                if(!playerFrag.playlistMode) {
                    // A reserved voice book plays a locally built track instead of the session queue
                    int productId = AppConfig.getMemberNo();
                    int sellAmount = ((Reservation) ReservationViewModel.reservationData().getValue()).count;
                    playerFrag.product = new Product(productId, "VOICE", 0, "", 0, sellAmount, "", "", "", "", "",
                            0, 0, "", false, false, false, false, "", true, 0, "");
                } else {
                    playerFrag.product = (Product) playerFrag.libraryViewModel.getCurrentProduct().getValue();
                    // With no current item in the session queue there is nothing to request, so
                    // the update stops here and isPlaybackActive is left as it was.
                    if(playerFrag.product==null) return;
                }
                // Playback is marked inactive before the request so the callback starts from a
                // known state.
                playerFrag.isVerified = false;
                // The request path depends only on the player type, so a VOICE player without a
                // reserved voice book still asks by track id alone.
                if (Objects.equals(playerOptions.get("PLAYER_TYPE"), "VOICE")) {
                    playerFrag.requestTrackAt(playerFrag.product.maxQuantity, new SongCallback(playerFrag, bool));
                } else {
                    playerFrag.requestPlaylistMove(playerFrag.product.price, playerFrag.product.maxQuantity, new SongCallback(playerFrag, bool));
                }
                break;
            case 1:
                AlbumDetail albumDetail = (AlbumDetail) value;
                FragmentResultObserver responseObserver = (FragmentResultObserver) obj;
                // A null album detail leaves the inquiry screen untouched, including its sending
                // flag.
                if(albumDetail!=null) {
                    // The last entry (1 from the end) of the fetched thread is the message just sent.
                    ChatRoom newChat = (ChatRoom) CollectionHelper.itemAt(1,albumDetail.artists);
                    InquiryDetailFragment inquiryFrag = (InquiryDetailFragment) responseObserver.target;
                    // When the flag is set, the new message replaces the last one, such as a
                    // pending placeholder; otherwise it is appended. Replacing requires messages
                    // to be non-empty.
                    if (bool) {
                        inquiryFrag.messages.set(inquiryFrag.messages.size() - 1, newChat);
                        inquiryFrag.attachmentUploader.notifyItemChanged(inquiryFrag.messages.size());
                    } else {
                        inquiryFrag.messages.add(newChat);
                        inquiryFrag.attachmentUploader.notifyItemRangeInserted(inquiryFrag.messages.size(), 1);
                    }
                    inquiryFrag.sending = false;
                    AppConfig appConfig = AppConfig.getInstance();
                    appConfig.getClass();
                    String userId = AppConfig.getUserId();
                    // The inquiry row is only stored locally when a user id is known.
                    if (!TextUtils.isEmpty(userId)) {
                        InquiryDao inquiryDao = inquiryFrag.appController2.database.inquiryDao();
                        ItemKey itemKey = new ItemKey(inquiryFrag.masterNo, userId, newChat.status);
                        inquiryDao.insertLatest(
                                itemKey);
                    }
                    inquiryFrag.inquiryDetailBinding.messageInput.setText("");
                    // Pending attachments are sent as a follow-up after the text message succeeds,
                    // then cleared so they are not sent twice.
                    if(!inquiryFrag.pendingUris.isEmpty()) {
                        inquiryFrag.sendInquiry(true, inquiryFrag.pendingUris, null);
                        inquiryFrag.pendingUris.clear();
                    }
                }
                break;
            /* Kind 0 (PlaylistActivity tabs) is not built: io.zenderen.zenderen.activity.PlaylistActivity is left out of the build (audio, over budget).
            case 0:
                int navFlag = (Integer) value;
                ArrayList languageCodes = PlaylistActivity.languageCodes;
                PlaylistActivity plActivity = (PlaylistActivity) obj;
                plActivity.getClass();
                // A flag of 0 closes the playlist screen; any other value rebuilds the section
                // tabs.
                if(navFlag == 0){
                    plActivity.finish();
                    // The light status bar is kept for every type except VIDEO.
                    if(!plActivity.playlistType.equals("VIDEO")) {
                        plActivity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    }
                } else {
                    if(bool) {
                        EventBus.getDefault().post(new ProductHolder(null));
                        Disposable disposable = plActivity.settingsViewModel.syncPlaylist().subscribe(new ErrorFallback(18));
                        plActivity.disposables.e(disposable);
                    }
                    // All tabs are hidden first so that only sections present in the latest counts
                    // end up visible.
                    plActivity.binding.audioTab.setVisibility(View.GONE);
                    plActivity.binding.videoTab.setVisibility(View.GONE);
                    plActivity.binding.storyTab.setVisibility(View.GONE);
                    plActivity.binding.voiceTab.setVisibility(View.GONE);
                    ArrayList sections = (ArrayList) plActivity.settingsViewModel.getSectionCounts().d();
                    if(sections!=null && !sections.isEmpty()){
                        for(int i = 0; i<sections.size(); i++){
                            LabeledCount contentSection = (LabeledCount) sections.get(i);
                            String sectionName = contentSection.type;
                            int count = contentSection.count;
                            switch (sectionName) {
                                case "AUDIO":
                                    ArgsMapper.setCountText(count, plActivity.binding.audioCount);
                                    plActivity.binding.audioTab.setVisibility(View.VISIBLE);
                                    break;
                                case "STORY":
                                    ArgsMapper.setCountText(count, plActivity.binding.storyCount);
                                    plActivity.binding.storyTab.setVisibility(View.VISIBLE);
                                    break;
                                case "VIDEO":
                                    AppConfig.getInstance().getClass();
                                    // Video and voice tabs appear only when media is enabled, even
                                    // if the server reports a count.
                                    if(AppConfig.mediaEnabled){
                                        ArgsMapper.setCountText(count, plActivity.binding.videoCount);
                                        plActivity.binding.videoTab.setVisibility(View.VISIBLE);
                                    }
                                    break;
                                case "VOICE":
                                    AppConfig.getInstance().getClass();
                                    if(AppConfig.mediaEnabled){
                                        ArgsMapper.setCountText(count, plActivity.binding.voiceCount);
                                        plActivity.binding.voiceTab.setVisibility(View.VISIBLE);
                                    }
                                    break;
                            }
                        }
                    }
                    // Later checks win, so AUDIO has the highest priority
                    if(plActivity.binding.voiceTab.getVisibility()==View.VISIBLE) {
                        AppConfig.getInstance().getClass();
                        if(AppConfig.mediaEnabled) plActivity.playlistType = "VOICE";
                    }
                    if(plActivity.binding.storyTab.getVisibility()==View.VISIBLE) plActivity.playlistType = "STORY";
                    if(plActivity.binding.videoTab.getVisibility()==View.VISIBLE) {
                        AppConfig.getInstance().getClass();
                        if(AppConfig.mediaEnabled) plActivity.playlistType = "VIDEO";
                    }
                    if(plActivity.binding.audioTab.getVisibility()==View.VISIBLE) plActivity.playlistType = "AUDIO";
                    plActivity.applyPlaylistType(plActivity.playlistType);
                }
                break;
            */
            /* Kind 2 (my album tracks played from MyAlbumDetailFragment) is not built: that screen is left out of the build.
            case 2:
                SectionGroup items = (SectionGroup) value;
                ArrayList sortLabels = MyAlbumDetailFragment.sortLabels;
                BaseMusicFragment albumFrag = (MyAlbumDetailFragment) obj;
                // A missing group shows an error message instead of starting playback.
                if (items == null) {
                    a_2.j0(albumFrag.activity, albumFrag.activity.getResources().getString(2132018231));
                } else {
                    albumFrag.getClass();
                    // A copy is played so shuffling does not reorder the group's own list.
                    ArrayList copiedList = new ArrayList<>(items.items);
                    if(!copiedList.isEmpty()) {
                        if (bool) Collections.shuffle(copiedList);
                        AppUtils.playAudioGroups(albumFrag.activity, albumFrag.playerViewModel, albumFrag.infoPanelLayout, copiedList, "", true);
                    }
                }
                break;
            */
        }
    }

}
