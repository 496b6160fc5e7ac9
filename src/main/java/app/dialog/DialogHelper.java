package app.dialog;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.List;

import app.ui.listeners.NavigationManager;
import app.ui.listeners.StatsLoadClickListener;
import app.ui.PlayerFragment;
import bindings.TimerBinding;
import config.AppConfig;
import config.CardLayoutHelper;
import dialog.MessageDialog;
import io.zenderen.zenderen.R;
import io.zenderen.zenderen.fragment.LibraryListFragment;
import io.zenderen.zenderen.fragment.MyAlbumDetailFragment;
import io.zenderen.zenderen.fragment.ShopCategoryProductFragment;

/**
 * The app's bottom-sheet dialogs: the option sheets (sorts and the play-queue language), the lyric
 * language grid, the sleep-timer sheet, the album mail sheet and the album-list info. Screens and
 * activities keep one instance (kind 26) for the sheets that need an owner; everything else is
 * static.
 */
public final class DialogHelper {

    public final int kind;

    public DialogHelper(int kind) {
        this.kind = kind;
    }

    /** The album-list info: what the list holds and how albums get into it. */
    public void show(AppCompatActivity activity) {
        MessageDialog dialog = new MessageDialog(activity, "ALBUM_LIST_INFO",
                activity.getString(R.string.dialog_helper_album_list_info), null);
        dialog.show();
    }

    /** A sheet with the given layout, shown at once. */
    public static BottomSheetDialog createDialog(Activity activity, int layoutId) {
        BottomSheetDialog dialog = new BottomSheetDialog(activity);
        dialog.setContentView(layoutId);
        dialog.show();
        return dialog;
    }

    /** The timer sheet shows the options while no timer runs and the stop button while one does. */
    public static void setTimerRunning(TimerBinding binding, boolean running) {
        binding.optionLayout.setVisibility(running ? View.GONE : View.VISIBLE);
        binding.stopButton.setVisibility(running ? View.VISIBLE : View.GONE);
    }

    public static void updateTimerState(TimerBinding binding, boolean running) {
        setTimerRunning(binding, running);
    }

    // The sort sheet of the my-album list.
    public static void showSortDialog(Activity activity, LibraryListFragment fragment, ArrayList keys, ArrayList labels, String selectedKey) {
        showSelection(activity, fragment, keys, labels, selectedKey);
    }

    /* Not built yet: MyAlbumEditFragment is left out of the build.
    // The track sort sheet of the my-album editor.
    public static void showPicker(Activity activity, MyAlbumEditFragment fragment, ArrayList keys, ArrayList labels, String selectedKey) {
        showSelection(activity, fragment, keys, labels, selectedKey);
    }

    */
    // The track sort sheet of a my-album's detail.
    public static void showTrackDialog(Activity activity, MyAlbumDetailFragment fragment, ArrayList keys, ArrayList labels, String selectedKey) {
        showSelection(activity, fragment, keys, labels, selectedKey);
    }

    /**
     * An option sheet: one row per label, the row of selectedKey marked. Picking a row closes the
     * sheet and hands its key and label to the screen that opened it: the fragment, or the
     * activity when fragment is null.
     */
    public static void showSelection(Activity activity, Object fragment, List keys, List labels, String selectedKey) {
        BottomSheetDialog sheet = new BottomSheetDialog(activity);
        LinearLayoutCompat rows = sheetLayout(activity, activity.getString(
                fragment == null ? R.string.title_dialog_language : R.string.sort), sheet);
        for (int i = 0; i < keys.size() && i < labels.size(); i++) {
            String key = String.valueOf(keys.get(i));
            String label = String.valueOf(labels.get(i));
            LinearLayoutCompat row = new LinearLayoutCompat(activity);
            CardLayoutHelper.bindOptionRow(activity, row, key.equals(selectedKey), label);
            row.setOnClickListener(v -> {
                sheet.dismiss();
                applySelection(activity, fragment, key, label);
            });
            rows.addView(row);
        }
        sheet.show();
    }

    private static void applySelection(Activity activity, Object fragment, String key, String label) {
        if (fragment instanceof LibraryListFragment) {
            LibraryListFragment library = (LibraryListFragment) fragment;
            AppConfig.myAlbumSort = key;
            if (library.binding != null) {
                library.binding.sortButton.setText(label);
            }
            library.loadPlaylists(true);
        }
        if (fragment instanceof MyAlbumDetailFragment) {
            MyAlbumDetailFragment detail = (MyAlbumDetailFragment) fragment;
            AppConfig.trackSortType = key;
            if (detail.binding != null) {
                detail.binding.textSortOrder.setText(label);
            }
            detail.loadTracks(true);
        }
        /* Not built yet: MyAlbumEditFragment is left out of the build.
        if (fragment instanceof MyAlbumEditFragment) {
            MyAlbumEditFragment editor = (MyAlbumEditFragment) fragment;
            AppConfig.trackSortType = key;
            if (editor.binding != null) {
                editor.binding.sortText.setText(label);
            }
            editor.loadPage(true);
        }
        */
        if (fragment instanceof ShopCategoryProductFragment) {
            ShopCategoryProductFragment shop = (ShopCategoryProductFragment) fragment;
            AppConfig.shopSortKey = key;
            if (shop.binding != null) {
                shop.binding.sortButton.setText(label);
                shop.productList.clear();
                shop.productAdapter.notifyDataSetChanged();
                shop.loadProducts(true);
            }
        }
        /* Not built: io.zenderen.zenderen.activity.PlaylistActivity (the queue's lyric language) is left out of the build (audio, over budget).
        else if (fragment == null && activity instanceof PlaylistActivity) {
            AppConfig.setLanguage(key);
            ((PlaylistActivity) activity).binding.languageText.setText(label);
        }
        */
    }

    /**
     * The lyric language grid of a player: four languages to a row, the player's current language
     * marked. Picking one shows the lyrics in it and keeps it as the content language.
     */
    public static void showLanguageDialog(Activity activity, PlayerFragment fragment, ArrayList languages) {
        BottomSheetDialog sheet = new BottomSheetDialog(activity);
        LinearLayoutCompat container = sheetLayout(activity, activity.getString(R.string.title_dialog_language), sheet);
        int margin = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30f,
                activity.getResources().getDisplayMetrics()));
        // Each cell takes 90% of a quarter of the width left after the margin.
        int cellWidth = (int) (((activity.getResources().getDisplayMetrics().widthPixels - margin) / 4) * 0.9);
        ArrayList<LinearLayoutCompat> rows = new ArrayList<>();
        int rowIndex = 0;
        CardLayoutHelper.addRow(activity, rows, rowIndex);
        for (int i = 1; i <= languages.size(); i++) {
            String code = String.valueOf(languages.get(i - 1));
            RelativeLayout cell = new RelativeLayout(activity);
            CardLayoutHelper.addLanguageOption(activity, rows.get(rowIndex), cell,
                    code.equals(fragment.currentLanguage), code, cellWidth);
            cell.setOnClickListener(v -> {
                sheet.dismiss();
                fragment.currentLanguage = code;
                AppConfig.setLanguage(code);
                fragment.reloadLyricsForLanguage();
            });
            if (i % 4 == 0 || i == languages.size()) {
                if (i == languages.size() && i % 4 > 0) {
                    // The last row keeps the four-cell layout with hidden cells.
                    for (int j = 0; j < 4 - (i % 4); j++) {
                        CardLayoutHelper.addEmptyCell(activity, rows.get(rowIndex));
                    }
                }
                container.addView(rows.get(rowIndex));
                if (i < languages.size()) {
                    rowIndex++;
                    CardLayoutHelper.addRow(activity, rows, rowIndex);
                }
            }
        }
        sheet.show();
    }

    /**
     * The album mail sheet of the swiper: the download link of the album (of one card when cardNo
     * is set) is sent to the member's e-mail.
     */
    public static void showAlbumDialog(Activity activity, int albumNo, int cardNo) {
        BottomSheetDialog sheet = new BottomSheetDialog(activity);
        LinearLayoutCompat container = sheetLayout(activity, activity.getString(R.string.menu_email), sheet);
        TextView message = new TextView(activity);
        message.setText(R.string.dialog_helper_album_mail);
        message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        int padding = dp(activity, 20);
        message.setPadding(padding, dp(activity, 8), padding, dp(activity, 16));
        container.addView(message);
        MaterialButton send = new MaterialButton(activity);
        send.setText(R.string.dialog_helper_send);
        send.setOnClickListener(new StatsLoadClickListener(sheet, activity, albumNo, cardNo));
        LinearLayoutCompat.LayoutParams params = new LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT);
        params.leftMargin = padding;
        params.rightMargin = padding;
        params.bottomMargin = dp(activity, 20);
        container.addView(send, params);
        sheet.show();
    }

    /** Opens a card of an album in the album swiper. */
    public static void openContent(Activity activity, int contentId, int groupId) {
        Bundle arguments = new Bundle();
        arguments.putInt("album_no", groupId);
        arguments.putInt("card_no", contentId);
        NavigationManager.getInstance().navigate(R.id.action_FragmentSplash_to_FragmentMain, arguments);
    }

    /** A scrolling sheet body with its title and close button; returns the body for the rows. */
    private static LinearLayoutCompat sheetLayout(Activity activity, String title, BottomSheetDialog sheet) {
        LinearLayoutCompat body = new LinearLayoutCompat(activity);
        body.setOrientation(LinearLayoutCompat.VERTICAL);
        body.setPadding(0, dp(activity, 12), 0, dp(activity, 24));

        LinearLayoutCompat header = new LinearLayoutCompat(activity);
        header.setOrientation(LinearLayoutCompat.HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        header.setPadding(dp(activity, 20), 0, dp(activity, 12), dp(activity, 8));
        TextView titleView = new TextView(activity);
        titleView.setText(title);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setTypeface(null, Typeface.BOLD);
        header.addView(titleView, new LinearLayoutCompat.LayoutParams(0, LinearLayoutCompat.LayoutParams.WRAP_CONTENT, 1f));
        TextView close = new TextView(activity);
        close.setText(R.string.message_dialog_close);
        close.setPadding(dp(activity, 8), dp(activity, 8), dp(activity, 8), dp(activity, 8));
        close.setOnClickListener(v -> sheet.dismiss());
        header.addView(close);
        body.addView(header);

        NestedScrollView scroll = new NestedScrollView(activity);
        scroll.addView(body);
        sheet.setContentView(scroll);
        return body;
    }

    private static int dp(Activity activity, float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                activity.getResources().getDisplayMetrics()));
    }
}
