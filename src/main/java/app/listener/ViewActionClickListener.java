package app.listener;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Message;
import android.text.Editable;
import android.view.View;
import android.widget.CheckedTextView;


import com.google.gson.internal.sql.AppUtils;

import io.zenderen.zenderen.R;
import io.zenderen.zenderen.activity.QrScanActivity;
import io.zenderen.zenderen.fragment.MemberInfoFragment;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import app.api.ApiService;
import app.zenderen.support.TaskHolder;
import config.AppConstants;
import A0.ArgsMapper;
import viewmodels.AccountViewModel;

/**
 * Shared click listener that picks its behaviour by kind; target must be the type that kind
 * expects, or the cast in onClick throws ClassCastException.
 */
public final class ViewActionClickListener implements View.OnClickListener {
    public final int kind;

    public final Object target;

    public ViewActionClickListener(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Every kind except 9 and 5 reads fields of its target, so a target left null throws
     * NullPointerException.
     */
    @Override
    public void onClick(final View view) {
        final Object target = this.target;
        switch (this.kind) {
            case 1 -> {
                final MemberInfoFragment memberInfoFragment = (MemberInfoFragment) target;
                final Editable text = memberInfoFragment.binding.phoneInput.getText();
                Objects.requireNonNull(text);
                // The update request only goes out when the entered phone still equals
                // originalPhone; a changed number shows the join_phone_changed message instead.
                if (text.toString().equals(memberInfoFragment.originalPhone)) {
                    final AccountViewModel accountViewModel = memberInfoFragment.accountViewModel;
                    final String memberId = memberInfoFragment.member.email;
                    final TaskHolder taskHolder = accountViewModel.api;
                    final Single single = ((ApiService) taskHolder.primary).modifyMemberEmail("THEBLACKLABEL", "a", "1.1.8",
                                    AppConstants.language, AppConstants.carrier, AppConstants.mcc,
                                    AppUtils.getNetworkType(), ArgsMapper.getPrivateKey(), memberId)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread());
                    // The observer is kept as the fragment's disposable so the request can be
                    // disposed later; kind 13 selects its handling.
                    final ActionObserver observer = new ActionObserver(13, this);
                    single.subscribe(observer);
                    memberInfoFragment.loadObserver = observer;
                } else {
                    final Context context = memberInfoFragment.activity;
                    AppUtils.showAlertDialog(context, context.getResources().getString(R.string.join_phone_changed));
                }
            }
            /* Not built: MyAlbumDetailFragment / MyAlbumAddTrackActivity are left out of the build (register, over budget).
            case 2 -> {
                final MyAlbumDetailFragment myAlbumDetailFragment = (MyAlbumDetailFragment) target;

                final Intent intent = new Intent(myAlbumDetailFragment.activity, MyAlbumAddTrackActivity.class);
                intent.putExtra("myAlbumNo", myAlbumDetailFragment.albumNo);
                myAlbumDetailFragment.startActivity(intent);
            }
            */
            /* Kinds 3-9 and the default are library click handlers (bottom navigation, action mode,
               media3 track selection, bottom sheet, date picker, alert dialog, toolbar) that the app never builds.
            // performItemAction returning false means the menu did not act on the item, so the
            // item is checked here directly.
            case 8 -> {
                final MenuEntry itemData = ((NavItemView) view).getItemData();
                final NavMenuView menuView = (BottomNavMenuView) target;
                if (!menuView.menu.performItemAction(itemData, menuView.presenter, 0)) {
                    itemData.setChecked(true);
                }
            }
            case 9 -> ((ActionModeHandle) target).finish();
            */
            // Scans shorter than 16 characters are rejected with a message, and the activity stays
            // open.
            case 0 -> {
                final QrScanActivity qrScanActivity = (QrScanActivity) target;
                if (qrScanActivity.lastResult.length() < 16) {
                    AppUtils.showToast(qrScanActivity, qrScanActivity.getResources().getString(R.string.qr_invalid_serialnumber));
                    return;
                }

                // The caller receives the scanned text under "serialnumber" with RESULT_OK.
                final Intent resultIntent = new Intent();
                resultIntent.putExtra("serialnumber", qrScanActivity.lastResult);
                qrScanActivity.setResult(Activity.RESULT_OK, resultIntent);
                qrScanActivity.finish();
            }
            /*
            case 3 -> {
                final TrackSelectionView trackSelectionView = (TrackSelectionView) target;
                final HashMap<TrackGroupKey, TrackOverride> overrides = trackSelectionView.A;
                // The w and x views both clear all overrides and differ only in the F flag; any
                // other view must carry a TrackInfo tag.
                if (view == trackSelectionView.w) {
                    trackSelectionView.F = true;
                    overrides.clear();
                } else if (view == trackSelectionView.x) {
                    trackSelectionView.F = false;
                    overrides.clear();
                } else {
                    trackSelectionView.F = false;
                    final TrackInfo trackInfo = (TrackInfo) view.getTag();
                    final TrackGroupKey trackGroup = trackInfo.groupEntry.group;
                    final TrackOverride override = overrides.get(trackGroup);
                    final int trackIndex = trackInfo.trackIndex;
                    if (override == null) {
                        // Start new override.
                        if (!trackSelectionView.C && !overrides.isEmpty()) {
                            // Remove other overrides.
                            overrides.clear();
                        }
                        // Add new single track override.
                        overrides.put(trackGroup, new TrackOverride(trackGroup, Scheduler2.of(trackIndex)));
                    } else {
                        // An existing override for this track group exists.
                        final List<Integer> trackIndices = new ArrayList<>(override.trackIndices);
                        // The checked state is read before refresh, so it reflects the state
                        // before this click.
                        final boolean isCurrentlySelected = ((CheckedTextView) view).isChecked();
                        final boolean isAdaptiveAllowed =
                                trackSelectionView.B && trackInfo.groupEntry.adaptiveSupported;
                        final boolean isUsingCheckBox =
                                isAdaptiveAllowed
                                        || (trackSelectionView.C && trackSelectionView.z.size() > 1);
                        // A checked track is removed only in checkbox mode; in radio mode clicking
                        // it again changes nothing.
                        if (isCurrentlySelected && isUsingCheckBox) {
                            // Remove the track from the override.
                            trackIndices.remove((Integer) trackIndex);

                            // An empty override is removed rather than kept, so the group goes
                            // back to having no override.
                            if (trackIndices.isEmpty()) {
                                // Remove the whole override.
                                overrides.remove(trackGroup);
                            } else {
                                // Re-add the modified override.
                                overrides.put(trackGroup, new TrackOverride(trackGroup, trackIndices));
                            }
                        } else if (!isCurrentlySelected) {
                            // Without adaptive selection a newly checked track replaces the
                            // previous one instead of joining it.
                            if (isAdaptiveAllowed) {
                                // Add to the existing override.
                                trackIndices.add(trackIndex);
                                overrides.put(trackGroup, new TrackOverride(trackGroup, trackIndices));
                            } else {
                                // Replace the existing override.
                                overrides.put(trackGroup, new TrackOverride(trackGroup, Scheduler2.of(trackIndex)));
                            }
                        }
                    }
                }

                // Runs after every branch so the views show the updated overrides.
                trackSelectionView.a();
            }
            // Touching outside closes the sheet only if it is cancelable and showing.
            case 4 -> {
                final SheetDialog dialog = (SheetDialog) target;
                if (dialog.cancelable && dialog.isShowing()) {
                    // The theme attribute is read once and cached; it defaults to true when the
                    // theme does not set it.
                    if (!dialog.canceledOnTouchOutsideSet) {
                        final TypedArray a = dialog
                                .getContext()
                                .obtainStyledAttributes(
                                        new int[]{android.R.attr.windowCloseOnTouchOutside});
                        dialog.canceledOnTouchOutside = a.getBoolean(0, true);
                        a.recycle();
                        dialog.canceledOnTouchOutsideSet = true;
                    }

                    if (dialog.canceledOnTouchOutside) {
                        dialog.cancel();
                    }
                }
            }
            case 5 -> ((PreviewActivity) target).finish();
            // Switches x0 between modes 1 and 2; any other value is left unchanged.
            case 6 -> {
                final j picker = (j) target;
                if (picker.x0 == 2) {
                    picker.Y(1);
                } else if (picker.x0 == 1) {
                    picker.Y(2);
                }
            }
            case 7 -> {
                final DialogController controller = (DialogController) target;
                final Message posMessage;
                // Message.obtain copies the stored message, so the template survives and the
                // button can fire again.
                if (view == controller.positiveButton && controller.positiveMessage != null) {
                    posMessage = Message.obtain(controller.positiveMessage);
                } else if (view == controller.negativeButton && controller.negativeMessage != null) {
                    posMessage = Message.obtain(controller.negativeMessage);
                } else if (view == controller.neutralButton && controller.neutralMessage != null) {
                    posMessage = Message.obtain(controller.neutralMessage);
                } else {
                    posMessage = null;
                }

                if (posMessage != null) {
                    posMessage.sendToTarget();
                }

                // Post a message so we dismiss after the above handlers are executed
                controller.handler.obtainMessage(1, controller.dialog).sendToTarget();
            }
            // Every unknown kind is treated as a Toolbar target and collapses its expanded action
            // view, if one is open.
            default -> {
                final ExpandedMenuPresenter presenter = ((Toolbar) target).j0;
                final MenuEntry expandedItem = presenter == null ? null : presenter.currentExpandedItem;
                if (expandedItem != null) {
                    expandedItem.collapseActionView();
                }
            }
            */
            default -> {
            }
        }
    }
}
