/*
 * Handles a dialog button press by switching on the kind given at construction and casting target
 * to the type that kind expects, so a mismatched pair throws ClassCastException. Some branches
 * only navigate: they go back, finish an activity, or open a store page or the intro screen.
 * Others enqueue an ApiService call carrying the same fixed client fields plus language, carrier,
 * MCC and network type, with a response callback that is tagged by number. For kind 9, which
 * chooses between the camera, the gallery picker and profile deletion. Any kind not listed, 8
 * included, falls to the default branch, which finishes a FinishableHolder's activity.
 */
package app.listener;

import viewmodels.ListViewModel;
import response.ResponseHandler;
import io.zenderen.zenderen.fragment.MyAlbumDetailFragment;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.ext.SdkExtensions;
import android.provider.MediaStore;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;

import com.google.gson.internal.sql.AppUtils;

import io.zenderen.zenderen.activity.IntroActivity;
import io.zenderen.zenderen.activity.SplashActivity;
import io.zenderen.zenderen.fragment.InquiryDetailFragment;
import io.zenderen.zenderen.fragment.JoinFragment02;
import io.zenderen.zenderen.fragment.MemberInfoFragment;
import io.zenderen.zenderen.fragment.MemberQuitFragment;
import io.zenderen.zenderen.fragment.MyPageFragment;
import io.zenderen.zenderen.models.Toggle;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Objects;

import app.api.ApiService;
import app.zenderen.support.TaskHolder;
import app.ui.MemberInfoSingleObserver;
import app.ui.listeners.AnalyticsHelper;
import app.ui.listeners.NavigationManager;
import callback.ResponseConsumer;
import config.AppConfig;
import config.AppConstants;
import com.github.drjacky.imagepicker.ImagePicker;
import com.github.drjacky.imagepicker.constant.ImageProvider;
import A0.ArgsMapper;
import app.zenderen.parse.TaggedDelegate;
import viewmodels.AccountViewModel;

public final class DialogActionClickListener implements DialogInterface.OnClickListener {
    /**
     * Selects the branch in onClick, and with it the type that target must have.
     */
    public final int kind;

    /**
     * Expected types by kind: 0 AlbumRegisterResultObserver; 1 and 6 AnalyticsHelper, whose target
     * is a SplashActivity or a MemberQuitFragment; 2 InquiryDetailFragment; 3 JoinFragment02; 4
     * MemberInfoSingleObserver; 5 ActionObserver; 7 MyAlbumDetailFragment; 9 MyPageFragment; any
     * other kind FinishableHolder.
     */
    public final Object target;

    public DialogActionClickListener(int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0 -> {
                final AlbumRegisterResultObserver albumRegisterResultObserver = (AlbumRegisterResultObserver) this.target;
                albumRegisterResultObserver.activity.onBackPressed();
            }
            case 1 -> {
                final AnalyticsHelper analyticsHelper = (AnalyticsHelper) this.target;
                final Intent intent = new Intent(Intent.ACTION_VIEW);
                analyticsHelper.getClass();
                final SplashActivity splashActivity = (SplashActivity) analyticsHelper.target;
                final String installer = splashActivity.getPackageManager().getInstallerPackageName(splashActivity.getPackageName());
                intent.setData(Uri.parse(installer == null ? AppConfig.getInstance().apkDownloadUrl : !"com.skt.skaf.A000Z00040".equals(installer) ? "market://details?id=YOUR_APP_ID" : "https://onesto.re/YOUR_APP_ID"));
                splashActivity.startActivity(intent);
            }
            case 2 -> {
                final InquiryDetailFragment fragment = (InquiryDetailFragment) this.target;
                // Navigation happens first. A Toggle(true) is then set only when initInquiry is
                // non-null and non-empty, so a null or "" value just goes back.
                NavigationManager.getInstance().navController().navigateUp();

                final String str = fragment.initInquiry;
                if (str != null && !str.isEmpty()) {
                    fragment.translationViewModel.setSettings(new Toggle(true));
                }
            }
            case 3 -> {
                final JoinFragment02 fragment = (JoinFragment02) this.target;
                AccountViewModel accountViewModel = fragment.accountViewModel;

                // The fragment's email is sent as the uid of the join to cancel, and enqueue
                // delivers the response asynchronously to ResponseConsumer(25).
                String uid = fragment.email;
                TaskHolder taskHolder = accountViewModel.api;
                ((ApiService) taskHolder.primary).cancelJoin("THEBLACKLABEL", "a", "1.1.8",
                                AppConstants.language, AppConstants.carrier, AppConstants.mcc,
                                AppUtils.getNetworkType(), uid)
                        .enqueue(new ResponseConsumer(25));
            }
            case 4 -> {
                final MemberInfoFragment fragment = ((MemberInfoSingleObserver) this.target).fragment;
                // backConfirmed is set first, so it is already true while onBackPressed runs for
                // this press.
                fragment.backConfirmed = true;
                fragment.activity.onBackPressed();
            }
            // The fragment is reached through three casts: the ActionObserver's target is a
            // ViewActionClickListener, whose target is the MemberInfoFragment. Any mismatch throws
            // ClassCastException.
            case 5 -> MemberInfoFragment.logout((MemberInfoFragment) ((ViewActionClickListener) ((ActionObserver) this.target).target).target);
            case 6 -> {
                final AnalyticsHelper analyticsHelper = (AnalyticsHelper) this.target;
                analyticsHelper.getClass();
                final MemberQuitFragment fragment = (MemberQuitFragment) analyticsHelper.target;
                final Activity activity = fragment.activity;
                // overridePendingTransition(0, 0) removes the transition animation. finish then
                // drops the current activity, so back does not return to it.
                fragment.startActivity(new Intent(activity, IntroActivity.class));
                fragment.activity.overridePendingTransition(0, 0);
                fragment.activity.finish();
            }
            case 7 -> {
                final MyAlbumDetailFragment fragment = (MyAlbumDetailFragment) this.target;
                final ListViewModel listViewModel = fragment.listViewModel;
                final int albumNo = fragment.albumNo;
                // The delete request carries the private key and the fragment's albumNo, and its
                // result goes to ResponseHandler(14, fragment).
                final AnalyticsHelper repository = listViewModel.repository;
                ((ApiService) repository.target).deleteMyAlbum("THEBLACKLABEL", "a", "1.1.8",
                                AppConstants.language, AppConstants.carrier, AppConstants.mcc,
                                AppUtils.getNetworkType(), ArgsMapper.getPrivateKey(), albumNo)
                        .enqueue(new ResponseHandler(14, fragment));
            }
            /* Not built: io.zenderen.zenderen.fragment.MyAlbumDetailFragment / MyAlbumEditFragment are left out of the build (register, over budget).
            case 8 -> {
                final MyAlbumEditFragment fragment = (MyAlbumEditFragment) this.target;
                // which is the chosen list row: 0 opens the camera, 1 picks one or more images, 2
                // deletes the album, and any other row does nothing.
                if (which != 0) {
                    if (which != 1) {
                        ArrayList strList = MyAlbumEditFragment.sortKeys;
                        if (which == 2) {
                            ListViewModel listViewModel = fragment.listViewModel;
                            int albumNo = fragment.albumNo;
                            AnalyticsHelper helper = listViewModel.repository;
                            final Single single = ((ApiService) helper.target).putMyAlbumImage("THEBLACKLABEL", "a", "1.1.8",
                                            AppConstants.language, AppConstants.carrier, AppConstants.mcc,
                                            AppUtils.getNetworkType(), ArgsMapper.getPrivateKey(), albumNo)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread());
                            final AlbumEditObserver observer = new AlbumEditObserver(fragment, 1);
                            single.subscribe(observer);
                            fragment.loadObserver = observer;
                            return;
                        }
                        return;
                    }

                    // On API 33, or API 30 with extension version 2 or higher, the system picker
                    // limit applies; otherwise the count is unlimited.
                    final int maxItems = Build.VERSION.SDK_INT >= 33 || (Build.VERSION.SDK_INT >= 30 && SdkExtensions.getExtensionVersion(30) >= 2) ? MediaStore.getPickImagesMaxLimit() : Integer.MAX_VALUE;
                    final PickVisualMediaRequest.Builder request = new PickVisualMediaRequest.Builder();
                    request.setMediaType(ActivityResultContracts.PickVisualMedia.ImageAndVideo.INSTANCE);
                    if (Build.VERSION.SDK_INT >= 33 || (Build.VERSION.SDK_INT >= 30 && SdkExtensions.getExtensionVersion(30) >= 2)) {
                        MediaStore.getPickImagesMaxLimit();
                    }
                    // This replaces the AnyMediaType set a few lines up, so only images can be
                    // picked.
                    request.setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE);
                    fragment.pendingErrorLauncherB.launch(request.build());
                } else {
                    final Activity activity = fragment.activity;
                    Objects.requireNonNull(activity, "activity");
                    u_2 builder = new u_2(activity);
                    builder.x = ImageSource.CAMERA;
                    final Intent intent = builder.v();
                    fragment.cameraLauncher.launch(intent);
                }
            }
            */
            case 9 -> {
                // which is the chosen row. Row 0 captures a photo with the camera, row 1 opens the
                // system photo picker, row 2 deletes the profile, and any other row does nothing.
                final MyPageFragment fragment = (MyPageFragment) this.target;
                if (which != 0) {
                    if (which != 1) {
                        if (which == 2) {
                            // The request carries no album or image id, only the fixed client
                            // fields and the private key, and its result goes to
                            // TaggedDelegate(11, fragment).
                            TaskHolder taskHolder = fragment.accountViewModel.api;
                            ((ApiService) taskHolder.primary).deleteProfile("THEBLACKLABEL", "a", "1.1.8",
                                            AppConstants.language, AppConstants.carrier, AppConstants.mcc,
                                            AppUtils.getNetworkType(), ArgsMapper.getPrivateKey())
                                    .enqueue(new TaggedDelegate(11, fragment));
                        } else {
                            fragment.getClass();
                        }
                    } else {
                        final ActivityResultLauncher permissionLauncher = fragment.pickImageLauncher;
                        final int maxItems = Build.VERSION.SDK_INT >= 33 || (Build.VERSION.SDK_INT >= 30 && SdkExtensions.getExtensionVersion(30) >= 2) ? MediaStore.getPickImagesMaxLimit() : Integer.MAX_VALUE;
                        final PickVisualMediaRequest.Builder request = new PickVisualMediaRequest.Builder();
                        request.setMediaType(ActivityResultContracts.PickVisualMedia.ImageAndVideo.INSTANCE);
                        if (Build.VERSION.SDK_INT >= 33 || (Build.VERSION.SDK_INT >= 30 && SdkExtensions.getExtensionVersion(30) >= 2)) {
                            MediaStore.getPickImagesMaxLimit();
                        }
                        // This replaces the ImageAndVideo type set above, so the request that is
                        // built picks images only.
                        request.setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE);
                        permissionLauncher.launch(request.build());
                    }
                } else {
                    ActivityResultLauncher permissionLauncher = fragment.cameraLauncher;
                    final Activity activity = fragment.activity;
                    // If the fragment has no activity, a NullPointerException with the message
                    // "activity" is thrown before any picker is built.
                    Objects.requireNonNull(activity, "activity");
                    // The camera provider makes the built Intent capture a new photo, and
                    // cameraLauncher receives its result.
                    ImagePicker.Builder builder = ImagePicker.with(activity);
                    builder.provider(ImageProvider.CAMERA);
                    permissionLauncher.launch(builder.createIntent());
                }
            }
            // The cast requires a FinishableHolder, so any unlisted kind must be paired with one.
            default -> ((FinishableHolder) this.target).activity.finish();
        }
    }
}
