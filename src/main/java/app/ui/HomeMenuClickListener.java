/*
 * Sends a click on the player screen to one of three actions, picked by the mode fixed at
 * construction. Each action reads and writes fields of the host fragment. Mode 0 handles signed-in
 * users in one of two ways: it checks a stored reservation code against the server, or it posts a
 * collect request for the current voice. Signed-out users are sent to the intro screen instead.
 * Mode 1 opens the QR scanner. Any other mode builds the bottom-sheet menu and connects its
 * live-data observers and row listeners to the host.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;

import com.makeramen.roundedimageview.RoundedImageView;

import app.api.ApiService;
import A0.ArgsMapper;
import config.AppConfig;
import config.AppConstants;
import io.zenderen.zenderen.models.Reservation;
import app.listener.ActionObserver;
import app.listener.ApiResponseObserver;
import app.listener.DialogDismissListener;
import app.listener.ItemClickListener;
import app.zenderen.parse.TaggedDelegate;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import io.zenderen.zenderen.R;
import io.zenderen.zenderen.activity.IntroActivity;
import io.zenderen.zenderen.activity.QrScanActivity;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;
import viewmodels.ProfileViewModel;

import java.util.concurrent.atomic.AtomicBoolean;

import com.google.gson.internal.sql.AppUtils;

// Click handler for the player screen; mode picks the collect, QR scan or menu dialog action.
public final class HomeMenuClickListener implements View.OnClickListener
{
    public final int mode;
    public final PlayerFragment2 host;

    public HomeMenuClickListener(PlayerFragment2 self, int m)
    {
        mode = m;
        host = self;
    }

    @Override
    public final void onClick(View v)
    {
        switch (mode)
        {
            case 0:
                PlayerFragment2 player = host;
                // Both the logged-in flag and a session are required. Without either, the user
                // gets a toast and the intro screen is launched, and no request is made.
                if (ArgsMapper.isLoggedIn() && ArgsMapper.hasSession())
                {
                    // This observer is subscribed directly in the collect branch. In the check
                    // branch it is handed to the ApiResponseObserver instead.
                    ActionObserver actionObserver = new ActionObserver(15, player);
                    player.translationViewModel.getClass();
                    // The value of the current info is cast and dereferenced with no null check,
                    // so it must already hold a Reservation when this runs.
                    player.searchKeyword = ((Reservation) player.translationViewModel.getCurrentInfo().getValue()).code;

                    // A non-empty reservation code selects the collection check. A null or empty
                    // code falls through to collecting the current voice by its id.
                    if (player.searchKeyword != null && !player.searchKeyword.isEmpty())
                    {
                        ProfileViewModel viewModel = player.profileViewModel;
                        String keyword = player.searchKeyword;
                        TaggedDelegate repository = viewModel.userRepository;
                        repository.getClass();
                        AppConfig config = AppConfig.getInstance();
                        config.getClass();

                        Single request = ((ApiService) repository.target)
                                .getCollectionCheck(AppConfig.getAccessToken(), keyword)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());

                        ApiResponseObserver observer = new ApiResponseObserver(2, player, actionObserver);
                        request.subscribe(observer);
                        // The pending request's observer is stored on the fragment in
                        // loadObserver, replacing whatever was held there before.
                        player.loadObserver = observer;
                    }
                    else
                    {
                        ProfileViewModel viewModel = player.profileViewModel;
                        int voiceId = player.currentVoice.id;
                        TaggedDelegate repository = viewModel.userRepository;
                        repository.getClass();

                        String appKey = AppConstants.language;
                        String appSecret = AppConstants.carrier;
                        String appToken = AppConstants.mcc;
                        String deviceId = AppUtils.getConnectionType();
                        String sessionToken = ArgsMapper.getPrivateKey();

                        // The app name, OS flag and version are fixed literals passed ahead of the
                        // configured constants and the session key. The call runs on the io
                        // scheduler and its result is delivered on the main thread.
                        Single request = ((ApiService) repository.target)
                                .postVoiceBookCollect("THEBLACKLABEL", "a", "1.1.8", appKey, appSecret, appToken, deviceId, sessionToken, voiceId)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());

                        request.subscribe(actionObserver);
                        player.loadObserver = actionObserver;
                    }
                }
                else
                {
                    AppUtils.showToast(player.activity, player.getResources().getString(2132018218));

                    Intent intent = new Intent(player.activity, IntroActivity.class);
                    // Both the intro screen here and the QR scanner in mode 1 are started through
                    // the static permissionLauncher on PlayerFragment2.
                    PlayerFragment2.permissionLauncher.launch(intent);
                }
                break;

            case 1:
                BaseMusicFragment base = host;
                Intent qrIntent = new Intent(base.activity, QrScanActivity.class);
                PlayerFragment2.permissionLauncher.launch(qrIntent);
                break;

            default:
                PlayerFragment2 root = host;
                Context context = root.activity;

                // The content view is set and the sheet shown before any findViewById call on the
                // dialog, because those lookups need the content view in place.
                BottomSheetDialog dialog = new BottomSheetDialog(context, 2132082986);
                dialog.setContentView(2131558468);
                dialog.show();

                ((AppCompatImageButton) dialog.findViewById(R.id.btn_menu_modal_close))
                        .setOnClickListener(new DialogDismissListener(10, dialog));

                TextView textNo = dialog.findViewById(R.id.text_menu_no);
                TextView textTitle = dialog.findViewById(R.id.text_menu_title);
                TextView textCode = dialog.findViewById(R.id.text_menu_code);
                RoundedImageView iconCard = dialog.findViewById(R.id.icon_card);

                RelativeLayout playListBtn = dialog.findViewById(R.id.btn_play_list_bar);
                RelativeLayout shareBtn = dialog.findViewById(R.id.btn_share);
                RelativeLayout moveVoiceBtn = dialog.findViewById(R.id.btn_move_voice);
                RelativeLayout downloadBtn = dialog.findViewById(R.id.btn_move_download);
                TextView downloadTextView = dialog.findViewById(R.id.text_download);
                TextView text_menu_status = dialog.findViewById(R.id.text_menu_status);
                TextView text_goto_voice = dialog.findViewById(R.id.text_goto_voice);
                TextView text_present_voice = dialog.findViewById(R.id.text_present_voice);

                // A fresh flag starting at false is made for each menu opening. The ownership
                // observer and the download row listener both receive this same instance.
                AtomicBoolean getCollection = new AtomicBoolean(false);
                downloadBtn.setOnClickListener(new ItemClickListener(root, getCollection, dialog, 14));

                // For signed-out users, profile data is not fetched and the present-voice label
                // gets the unmatched style straight away.
                if (AppConfig.isLoggedIn() && ArgsMapper.hasSession())
                {
                    root.profileViewModel.fetchMyInfo(root.activity)
                            .observe(root.getViewLifecycleOwner(), new CardOwnershipObserver(root, getCollection, text_present_voice, context));
                }
                else
                {
                    text_present_voice.setCompoundDrawablesWithIntrinsicBounds(2131231591, 0, 0, 0);
                    text_present_voice.setTextColor(context.getColor(2131099815));
                }

                // The binder is kept in a local so the dismiss listener is given the exact
                // observer registered on the current info below.
                SwiperItemBinder observer = new SwiperItemBinder(
                        root, context, iconCard, textNo, textTitle, textCode, text_goto_voice, text_menu_status
                );

                root.translationViewModel.getClass();
                root.translationViewModel.getCurrentInfo().observe(root.getViewLifecycleOwner(), observer);

                dialog.setOnDismissListener(new MenuDismissListener(root, observer, 2));

                // The three row listeners share one class and differ only by the mode index 0, 1
                // or 2.
                playListBtn.setOnClickListener(new MenuActionListener(root, dialog, 0));
                shareBtn.setOnClickListener(new MenuActionListener(root, dialog, 1));
                moveVoiceBtn.setOnClickListener(new MenuActionListener(root, dialog, 2));

                // The download row's style follows currentVoice.selected as read once when the
                // menu opens. It does not update while the sheet stays open.
                if (root.currentVoice.selected)
                {
                    downloadTextView.setCompoundDrawablesWithIntrinsicBounds(2131231588, 0, 0, 0);
                    downloadTextView.setTextColor(context.getColor(2131099833));
                }
                else
                {
                    downloadTextView.setCompoundDrawablesWithIntrinsicBounds(2131231589, 0, 0, 0);
                    downloadTextView.setTextColor(context.getColor(2131099815));
                }
                break;
        }
    }
}
