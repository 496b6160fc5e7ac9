/*
 * Handles three clicks on a library list screen, picked by mode. Mode 0 always opens IntroActivity
 * through the fragment's loginLauncher. Mode 1 opens a sort dialog with the static sort labels and
 * values and the saved AppConfig.myAlbumSort. Any other mode opens a MyAlbumFragment dialog when
 * the user is logged in and has a session, and otherwise falls back to IntroActivity like mode 0.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import config.AppConfig;
import app.dialog.DialogHelper;
import app.fragment.MyAlbumFragment;
import A0.ArgsMapper;
import io.zenderen.zenderen.activity.IntroActivity;
import io.zenderen.zenderen.fragment.LibraryListFragment;

import java.util.ArrayList;

public final class LibraryClickListener implements View.OnClickListener {
    public final int mode;
    public final LibraryListFragment fragment;

    public LibraryClickListener(LibraryListFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        LibraryListFragment libraryListFragment = this.fragment;
        switch (this.mode) {
            case 0: {
                ArrayList labels = LibraryListFragment.sortLabels;
                Intent intent = new Intent(libraryListFragment.activity, IntroActivity.class);
                libraryListFragment.loginLauncher.launch(intent);
                break;
            }
            case 1: {
                ArrayList labels = LibraryListFragment.sortLabels;
                Activity activity = libraryListFragment.activity;
                ArrayList sortLabels = LibraryListFragment.sortLabels;
                ArrayList sortValues = LibraryListFragment.sortValues;
                // getInstance is called before the static myAlbumSort is read. That value is
                // passed to the dialog as the current choice.
                AppConfig.getInstance();
                String selectedSort = AppConfig.myAlbumSort;
                DialogHelper.showSortDialog(activity, libraryListFragment, sortLabels, sortValues, selectedSort);
                break;
            }
            default: {
                ArrayList labels = LibraryListFragment.sortLabels;
                // Both checks must pass. Otherwise the click falls through to IntroActivity below.
                if (ArgsMapper.isLoggedIn() && ArgsMapper.hasSession()) {
                    Bundle bundle = new Bundle();
                    // The dialog's arguments carry an empty listCardNo.
                    bundle.putString("listCardNo", "");
                    MyAlbumFragment dialog = new MyAlbumFragment();
                    dialog.setArguments(bundle);
                    // The listener the dialog reports an added album to wraps this list fragment
                    // in a ShareHolder.
                    dialog.onAddListener = new ShareHolder(libraryListFragment);
                    // The dialog is shown through the parent fragment manager under the tag
                    // "myAlbumAddDialog".
                    dialog.show(libraryListFragment.getParentFragmentManager(), "myAlbumAddDialog");
                    break;
                }
                Intent intent = new Intent(libraryListFragment.activity, IntroActivity.class);
                libraryListFragment.loginLauncher.launch(intent);
            }
        }
    }
}
