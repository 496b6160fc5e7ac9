/*
 * Handles taps on the video player's option menu, with the type code choosing the action, and
 * every branch first dismisses the menu dialog. Code 0 fetches a cast URL into LiveData that a
 * PlayerVideoObserver watches. Code 1 requests a player auth code for the current position and
 * keeps the observer in the fragment. Code 2 opens the speed sheet, and the default builds a sheet
 * of seek interval options. Codes 0 to 2 also log the click with a screen label and an action
 * label.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.MutableLiveData;

import A0.ArgsMapper;

import app.api.ApiService;
import app.databinding.OptionSheetBinding;
import app.listener.ActionClickListener;
import app.listener.ActionObserver;
import config.CardLayoutHelper;
import core.RepositoryHolder;
import network.CardInfoCallback;
import viewmodels.VideoViewModel;
import io.zenderen.zenderen.fragment.PlayerVideoFragment;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Objects;

public final class PlayerOptionClickListener implements View.OnClickListener {
    public final int type;
    public final PlayerVideoFragment fragment;
    public final AppCompatDialog dialog;

    public PlayerOptionClickListener(PlayerVideoFragment fragment, AppCompatDialog dialog, int type) {
        this.type = type;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        PlayerVideoFragment t = fragment;
        AppCompatDialog d = dialog;
        switch (type) {
            case 0: {
                ArrayList arrayList = PlayerVideoFragment.speedOptions;
                d.dismiss();
                com.google.gson.internal.sql.AppUtils.logButtonClick(
                        t.activity,
                        "비디오플레이어",
                        "화면전송"
                );
                // With no cast context, or with a cast state of 1, the user only gets a toast and
                // no request is made.
                if (t.castContext == null || t.castContext.getCastState() == 1) {
                    com.google.gson.internal.sql.AppUtils.showToast(
                            t.activity,
                            t.getResources().getString((int)2132018225)
                    );
                } else {
                    VideoViewModel viewModel = t.viewModel;
                    // currentItem.maxQuantity is sent as the video id in both the cast request and
                    // the auth code request.
                    int videoId = t.currentItem.maxQuantity;
                    RepositoryHolder repository = viewModel.repository;
                    // Each tap gets a new LiveData to receive the callback's result. Observing
                    // with the view lifecycle owner stops delivery once the fragment's view is
                    // destroyed.
                    MutableLiveData liveData = new MutableLiveData();
                    repository.api.getChromecastUrl(videoId).enqueue(
                            new CardInfoCallback(liveData, 0)
                    );
                    liveData.observe(
                            t.getViewLifecycleOwner(),
                            new PlayerVideoObserver(t, 2)
                    );
                }
                break;
            }
            case 1: {
                ArrayList arrayList = PlayerVideoFragment.speedOptions;
                d.dismiss();
                com.google.gson.internal.sql.AppUtils.logButtonClick(
                        t.activity,
                        "비디오플레이어",
                        "PC에서_보기"
                );
                // The request needs both pcSupported on the card and a loaded video; otherwise a
                // toast is shown instead.
                if (t.card.pcSupported && t.videoLoaded) {
                    VideoViewModel viewModel = t.viewModel;
                    int videoId = t.currentItem.maxQuantity;
                    // The player position is in milliseconds and is cut to whole seconds before
                    // formatting, so 3,725,900 ms becomes 3725.
                    long l = t.exoPlayer.getCurrentPosition() / 1_000L;
                    String string2 = com.google.gson.internal.sql.AppUtils.formatTime(
                            (int)l,
                            "HHMMSS"
                    );
                    String videoTitle = t.language;
                    RepositoryHolder repository = viewModel.repository;
                    String token = ArgsMapper.getPrivateKey();
                    Single single = repository.api.getPlayerAuthCode(
                            token,
                            videoId,
                            string2,
                            videoTitle
                    ).subscribeOn(
                            Schedulers.io()
                    ).observeOn(
                            AndroidSchedulers.mainThread()
                    );
                    ActionObserver shareObserver = new ActionObserver(16, t);
                    single.subscribe(shareObserver);
                    // Storing the observer on the fragment replaces any earlier reference held
                    // there.
                    t.shareObserver = shareObserver;
                } else {
                    com.google.gson.internal.sql.AppUtils.showToast(
                            t.activity,
                            t.getResources().getString((int)2132018241)
                    );
                }
                break;
            }
            case 2: {
                ArrayList arrayList = PlayerVideoFragment.speedOptions;
                t.getClass();
                d.dismiss();
                com.google.gson.internal.sql.AppUtils.logButtonClick(
                        t.activity,
                        "비디오플레이어",
                        "속도"
                );
                t.showOptionSheet("SPEED");
                break;
            }
            default: {
                ArrayList arrayList = PlayerVideoFragment.speedOptions;
                PlayerVideoFragment playerVideoFragment = t;
                d.dismiss();
                Context playerContext = playerVideoFragment.activity;
                int bottomSheetLayoutId = (int)2131558457;
                int optionsContainerId = (int)2131363085;
                // requireNonNull makes a layout without the options container fail at once with
                // NullPointerException, instead of failing later at bind time.
                View optionsView = playerVideoFragment.showBottomSheet(bottomSheetLayoutId).findViewById(optionsContainerId);
                Objects.requireNonNull(optionsView);
                OptionSheetBinding optionBinding = OptionSheetBinding.bind(optionsView);
                optionBinding.title.setText(
                        playerContext.getResources().getString((int)2132018030)
                );
                optionBinding.title.setCompoundDrawablesWithIntrinsicBounds(
                        (int)2131231457,
                        0,
                        0,
                        0
                );
                // ready is read once, before the rows are built, and decides both the sheet state
                // and whether the current choice is highlighted.
                boolean isActivated = playerVideoFragment.appController.ready;
                // Builds one row per seek interval, taking its label from themeResIds at the same
                // index. themeResIds therefore needs at least as many entries as seekIntervals, or
                // get throws IndexOutOfBoundsException.
                for (int i = 0; i < PlayerVideoFragment.seekIntervals.size(); ++i) {
                    LinearLayoutCompat optionRow = new LinearLayoutCompat(
                            playerContext,
                            null
                    );
                    CardLayoutHelper instance = CardLayoutHelper.getInstance();
                    Boolean b = false;
                    String string = playerContext.getResources().getString(((Integer) PlayerVideoFragment.themeResIds.get(i)).intValue());
                    instance.getClass();
                    // Every row starts unselected; highlightSelection below marks the chosen one
                    // only when ready is true.
                    CardLayoutHelper.bindOptionRow(
                            playerContext,
                            optionRow,
                            b,
                            string
                    );
                    optionBinding.optionContainer.addView((View)optionRow);
                    // Each row's listener gets the shared binding, the interval list and its own
                    // index i.
                    optionRow.setOnClickListener(new OptionClickListener(playerVideoFragment, optionBinding, PlayerVideoFragment.seekIntervals, i, 1));
                }
                PlayerVideoFragment.updateSheetState(optionBinding, isActivated);
                if (isActivated) {
                    playerVideoFragment.highlightSelection(optionBinding);
                }
                ActionClickListener listener = new ActionClickListener(12, playerVideoFragment, optionBinding);
                optionBinding.actionButton.setOnClickListener(listener);
                break;
            }
        }
    }
}
