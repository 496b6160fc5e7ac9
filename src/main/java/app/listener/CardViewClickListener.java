/*
 * Handles the controls of the card viewer, with the behaviour chosen by the action number given at
 * construction. Action 0 flips the card, 1 toggles isBackVisible for the alternate-language text,
 * 2 opens a bottom sheet of language cells, 3 posts a download log request to the server, and any
 * other number closes the screen. Each branch reads and changes state kept on CardViewActivity.
 */
package app.listener;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;

import io.zenderen.zenderen.R;
import io.zenderen.zenderen.activity.CardViewActivity;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.internal.operators.single.SingleOnErrorReturn;
import io.reactivex.rxjava3.schedulers.Schedulers;

import app.api.ApiService;
import A0.ArgsMapper;
import common.ErrorFallback;
import config.AppConstants;
import config.CardLayoutHelper;
import app.zenderen.support.TaskHolder;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import util.AppUtils;
import viewmodels.AccountViewModel;

import java.util.ArrayList;
import java.util.Collections;

public final class CardViewClickListener implements View.OnClickListener{

    public final int action;
    public final CardViewActivity activity;

    public CardViewClickListener(CardViewActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // Flipping needs at least two sides. With a single tab title the tap does nothing
                // and is not logged. isAnimating is set before flipCard starts.
                if (activity.tabTitles.length > 1) {
                    com.google.gson.internal.sql.AppUtils.logButtonClick(activity, "카드확대", "카드");
                    activity.isAnimating = true;
                    activity.flipCard(activity.isFrontSide);
                    activity.updateSideViews();
                }
                break;
            case 1:
                com.google.gson.internal.sql.AppUtils.logButtonClick(activity, "카드확대", "언어변경");
                // With no entries in pendingList there is nothing to switch to, so only a toast
                // appears and isBackVisible stays unchanged.
                if (activity.pendingList.size() > 0) {
                    activity.isBackVisible = !activity.isBackVisible;
                    if (activity.isBackVisible) {
                        com.google.gson.internal.sql.AppUtils.logButtonClick(activity, "카드확대", "CC_ON");
                    }

                    activity.updateSideViews();
                    activity.updateSideText();
                    // The automatic flip is rescheduled only when the alternate text has just been
                    // hidden again.
                    if (!activity.isBackVisible) {
                        activity.scheduleAutoFlip();
                    }
                } else {
                    com.google.gson.internal.sql.AppUtils.showToast(activity, activity.getResources().getString(R.string.alert_none_lang));
                }
                break;
            case 2:
                BottomSheetDialog languageSheet = new BottomSheetDialog(
                        activity, R.style.Theme_CustomLanguageSheet_Fixed);
                languageSheet.setContentView(R.layout.view_home_language);
                languageSheet.show();

                LinearLayoutCompat sheetContainer = languageSheet.findViewById(R.id.sheetContainer);
                TextView sheetTitle = languageSheet.findViewById(R.id.rowContents);
                AppCompatImageButton sheetClose = languageSheet.findViewById(R.id.sheetClose);

                sheetTitle.setText(activity.getResources().getString(R.string.title_dialog_language));
                sheetTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.home_ic_lang, 0, 0, 0);

                // Sorting happens in place on the card's own list, so the new order stays after
                // the sheet closes.
                Collections.sort(activity.card.languages);
                int index = 0;
                ArrayList<LinearLayoutCompat> cellLayouts = new ArrayList<>();

                CardLayoutHelper layoutHelper = CardLayoutHelper.getInstance();

                // The loop below calls cellLayouts.get(index) at once, so this call must leave a
                // row at index 0.
                layoutHelper.fillCells(activity, cellLayouts, index);

                // Four cells per row, each taking 90% of its share of the width
                int itemWidth = (int) (((activity.getResources().getDisplayMetrics().widthPixels
                        - (int) com.google.gson.internal.sql.AppUtils.dpToPx(activity, 30.0F)) / 4) * 0.9);

                // Example for the width above: on a 1080 px screen where 30 dp is 90 px, (1080 -
                // 90) / 4 = 247 after integer division, times 0.9 = 222.3, truncated to 222 px.
                // Positions i start at 1, so i % 4 == 0 marks the last cell of a full row.
                for (int i = 1; i <= activity.pendingList.size(); i++) {
                    RelativeLayout cellLayout = new RelativeLayout(activity);

                    CardLayoutHelper helper = CardLayoutHelper.getInstance();
                    LinearLayoutCompat cell = cellLayouts.get(index);
                    // The code is turned into a language name and compared with currentSide, which
                    // marks the cell for the language shown now.
                    boolean isCurrentLang = activity.currentSide.equals(
                            AppUtils.getLanguageName((String) activity.pendingList.get(i - 1)));
                    String langCode = (String) activity.pendingList.get(i - 1);
                    helper.bindCell(activity, cell, cellLayout, isCurrentLang,
                            langCode, itemWidth);

                    // The listener gets the 1-based position i, not the list index i - 1, together
                    // with the sheet.
                    cellLayout.setOnClickListener(
                            new LanguageSelectListener(activity, i, languageSheet, 0));

                    // A row is closed after every fourth cell or after the last language. Example
                    // with 6 languages: at i = 4, row 0 is added and index moves to 1 with a fresh
                    // row from fillCells. At i = 6, 6 % 4 = 2, so hideCell runs 4 - 2 = 2 times on
                    // row 1 before that row is added.
                    if (i % 4 == 0 || i == activity.pendingList.size()) {
                        if (i == activity.pendingList.size() && i % 4 > 0) {
                            for (int j = 0; j < (4 - (i % 4)); j++) {
                                CardLayoutHelper helper1 = CardLayoutHelper.getInstance();
                                LinearLayoutCompat cell1 = cellLayouts.get(index);
                                helper1.hideCell(activity, cell1);
                            }

                            // The final partial row is added without moving index, since no
                            // further row is needed.
                            sheetContainer.addView(cellLayouts.get(index));
                        } else {
                            sheetContainer.addView(cellLayouts.get(index));
                            index++;
                            CardLayoutHelper helper2 = CardLayoutHelper.getInstance();
                            helper2.fillCells(activity, cellLayouts, index);
                        }
                    }
                }

                sheetClose.setOnClickListener(new DialogDismissListener(1, languageSheet));
                break;
            case 3:
                com.google.gson.internal.sql.AppUtils.logButtonClick(activity, "카드확대", "다운받기");
                activity.setControlsVisible(true);

                // The request sends the card's artistId as the card number and the side now
                // facing, front or back.
                AccountViewModel accountViewModel = activity.imageViewModel;
                int cardNo = activity.card.artistId;
                String side = activity.isFrontSide ? "front" : "back";
                TaskHolder cardRepository = accountViewModel.repository;
                String memberToken = AppConstants.language;
                String deviceId = AppConstants.carrier;
                String deviceModel = AppConstants.mcc;
                String clientValue = com.google.gson.internal.sql.AppUtils.getNetworkType();
                String languageCode = ArgsMapper.getPrivateKey();
                Single single = ((ApiService) cardRepository.primary).postHighresDownloadLog("THEBLACKLABEL", "a", "1.1.8",
                        memberToken, deviceId, deviceModel, clientValue, languageCode, cardNo, side);
                // onErrorReturn turns a failed request into the value from ErrorFallback, so
                // ActionObserver receives a success instead of an error. The request runs on the
                // IO scheduler and the result is delivered on the main thread.
                ErrorFallback fallback = new ErrorFallback(12);
                single.onErrorReturn(fallback)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ActionObserver(0, activity));
                break;
            default:
                com.google.gson.internal.sql.AppUtils.logButtonClick(activity, "카드확대", "닫기");
                // Close only finishes the screen while the overlay is GONE. When the overlay is
                // VISIBLE or INVISIBLE, the tap is logged but ignored.
                if (activity.binding.overlay.getVisibility() == View.GONE) {
                    activity.finish();
                    break;
                } else {
                    break;
                }
        }
    }
}
