/*
 * An RxJava single observer, reused across many screens, decides what happens when one request
 * finishes. The integer type given to the constructor picks a branch in onSuccess and in onError,
 * and it also fixes which class the stored target is cast to. Most network branches first check
 * the response for code 05 and show the session-expired dialog. Only after that do they act on
 * code 00, usually by parsing the data as JSON through Gson. Some branches start further
 * asynchronous work, such as a Glide file fetch on the io scheduler or a repository call, and
 * deliver its result on the main thread. The only state kept here is the two final fields; every
 * branch writes into its target or into the static AppConfig, PreferenceStore and ListViewModel
 * stores.
 */
package app.listener;

import app.dialog.ConfirmDialog;
import io.zenderen.zenderen.activity.TicketScanActivity;
import io.zenderen.zenderen.activity.CardViewActivity;
import app.ui.PlayerFragment;
import app.ui.PlayerFragment2;
import app.ui.ProgressAnimatorListener;
import app.ui.VoiceCardObserver;
import io.zenderen.zenderen.models.VersionKey;
import io.zenderen.zenderen.fragment.LibraryListFragment;
import app.api.ApiResponse;
import config.AppConfig;
import config.PreferenceStore;
import logging.Logger;
import app.zenderen.parse.TaggedDelegate;
import app.zenderen.support.TaskHolder;
import A0.ArgsMapper;
import app.task.DeviceRegisterListener;
import app.task.DispatchTask;
import app.ui.JoinFragment01ToJoinFragment02Action;
import app.ui.JoinResultObserver;
import util.AppUtils;
import viewmodels.AccountViewModel;
import viewmodels.ListViewModel;
import app.fragment.MyAlbumFragment;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.navigation.fragment.NavHostFragment;

import com.bumptech.glide.Glide;
import app.ui.GalleryDetailFragment2;
import app.ui.LoginResultCallback;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.ui.PcAuthCodeDialog;
import com.google.gson.Gson;

import io.zenderen.zenderen.activity.IntroActivity;
import io.zenderen.zenderen.activity.MainActivity;
import io.zenderen.zenderen.activity.SplashActivity;
import io.zenderen.zenderen.common.MusicService;
import io.zenderen.zenderen.database.AlbumDao;
import io.zenderen.zenderen.database.PlayLogDao;
import io.zenderen.zenderen.fragment.JoinFragment01;
import io.zenderen.zenderen.fragment.MemberInfoFragment;
import io.zenderen.zenderen.fragment.MyPageFragment;
import io.zenderen.zenderen.fragment.PlayerVideoFragment;
import io.zenderen.zenderen.fragment.ResetPasswordFragment02;
import io.zenderen.zenderen.fragment.ShopMainFragment;
import io.zenderen.zenderen.fragment.VoiceBookFragment;
import io.zenderen.zenderen.fragment.VoiceCardMainFragment;
import io.zenderen.zenderen.fragment.VoiceMyArtistListFragment;
import io.zenderen.zenderen.models.AlbumItem;
import io.zenderen.zenderen.models.ImageInfo;
import io.zenderen.zenderen.models.SectionGroup;
import io.zenderen.zenderen.models.UserForm;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromCallable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableSubscribeOn;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A single observer type serves every request kind: onSuccess and onError switch on type, so one
 * type number must always be paired with the matching target class, or a cast in its branch throws
 * ClassCastException.
 */
public final class ActionObserver extends DisposableSingleObserver {
    /**
     * Branch selector used by both callbacks; a value with no case of its own goes to the default
     * branch, which expects an Activity target and an ApiResponse result.
     */
    public final int type;
    /**
     * The screen, service or helper object the branch acts on; several branches reach one level
     * further through a field named target on a wrapper class.
     */
    public final Object target;

    /**
     * Nothing is validated here, so a wrong type and target pairing only shows up later, when the
     * result arrives and the branch casts.
     */
    public ActionObserver(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * The result object is cast per branch: most branches take an ApiResponse, types 18 and 19
     * take an Integer and type 20 takes an ArrayList.
     */
    @Override
    public final void onSuccess(Object o) {
        // Read once so the branches can cast the same reference without reading the field again.
        Object object = this.target;
        switch (this.type) {
            // Card screen image save: after the server accepts the request, the card image is
            // fetched as a local file in the background and then handed on for saving.
            case 0: {
                ApiResponse cardResponse = (ApiResponse) o;
                if (cardResponse != null) {
                    CardViewActivity activity = (CardViewActivity) object;
                    // The code-05 check comes before the code-00 check, so an expired session
                    // never starts a download; any other code does nothing.
                    if (AppUtils.isResponseCode05(cardResponse)) {
                        AppUtils.showSessionExpiredDialog(activity);
                    } else if (AppUtils.isResponseCode00(cardResponse)) {
                        String imageUrl;
                        // The front side saves the URL held in venue and the back side the URL
                        // held in owner; which side is chosen depends on the activity flag at the
                        // moment the response arrives.
                        if (activity.isFrontSide) {
                            imageUrl = activity.card.venue;
                        } else {
                            imageUrl = activity.card.owner;
                        }
                        // The previous file and names are cleared before the fetch starts, so a
                        // failed fetch cannot leave the last image's data behind for a later save.
                        activity.saveFile = null;
                        activity.fileName = "";
                        activity.fileTitle = "";
                        // Glide's submit().get() blocks until the file is ready, which is why the
                        // callable is subscribed on the io scheduler rather than on the main
                        // thread.
                        Callable callableTask = () -> Glide.with(activity).asFile().load(imageUrl).submit().get();
                        ObservableFromCallable callable = new ObservableFromCallable<>(callableTask);
                        Scheduler scheduler = Schedulers.io();
                        Objects.requireNonNull(scheduler, "scheduler is null");
                        // The disposable is kept on the activity so the fetch can be cancelled
                        // with it; success goes to DeviceRegisterListener type 3 with the URL and
                        // failure goes to CardViewResultHandler.
                        activity.saveDisposable = new ObservableSubscribeOn<>(callable, scheduler).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new DeviceRegisterListener(3, activity, imageUrl), new CardViewResultHandler(activity));
                    }
                }
                return;
            }
            /* Not built: the my-album screens (LibraryListFragment, MyAlbumAddTrackActivity) and TicketScanActivity are left out of the build (register, over budget).
            case 1:
                if (AppUtils.isResponseCode00((ApiResponse) o)) {
                    ((MyAlbumAddTrackActivity) object).downloadViewModel.getClass();
                    ArrayList playlists = (ArrayList) ListViewModel.getPlaylists().getValue();
                    if (playlists != null) {
                        playlists.stream().filter(item -> ((AlbumItem) item).albumNo == ((MyAlbumAddTrackActivity) this.target).myAlbumNo).forEach(item -> ((AlbumItem) item).isNew = true);
                        ((MyAlbumAddTrackActivity) object).downloadViewModel.getClass();
                        ListViewModel.setPlaylists(playlists);
                    }
                    ((MyAlbumAddTrackActivity) object).downloadViewModel.getClass();
                    SectionGroup sectionGroup = (SectionGroup) ListViewModel.getSongs().getValue();
                    if (sectionGroup != null) {
                        sectionGroup.expanded = true;
                        ((MyAlbumAddTrackActivity) object).downloadViewModel.getClass();
                        ListViewModel.setSong(sectionGroup);
                    }
                    try {
                        String data = new Gson().toJson(((ApiResponse) o).getData());
                        JSONObject json = new JSONObject(data);
                        // A count of zero uses its own message; otherwise the count is put in
                        // place of "{cnt}", for example 4 yields the text with "4".
                        if (json.getInt("cnt") == 0) {
                            com.google.gson.internal.sql.AppUtils.showToast((MyAlbumAddTrackActivity) object, ((MyAlbumAddTrackActivity) object).getResources().getString(2132018204));
                        } else {
                            com.google.gson.internal.sql.AppUtils.showToast((MyAlbumAddTrackActivity) object, ((MyAlbumAddTrackActivity) object).getResources().getString(2132018205).replace("{cnt}", String.valueOf(json.getInt("cnt"))));
                        }
                    } catch (JSONException e) {
                        // A malformed body is rethrown unchecked rather than shown, so the
                        // activity is not finished in that case.
                        throw new RuntimeException(e);
                    }
                    ((MyAlbumAddTrackActivity) object).finish();
                    return;
                }
                // Any non-success code, including a session expiry, is shown only as the server
                // message.
                com.google.gson.internal.sql.AppUtils.showToast((MyAlbumAddTrackActivity) object, ((ApiResponse) o).getMessage());
                return;
            */
            case 2:
                // Only a null check is made here; the response code is not inspected, so any
                // non-null response schedules the follow-up.
                if ((ApiResponse) o != null) {
                    // Posts DispatchTask type 9, holding this observer, 2500 ms later on the
                    // looper of the thread that runs onSuccess.
                    new Handler().postDelayed(new DispatchTask(9, this), 2500);
                    return;
                }
                return;
            case 3:
                // On success, the splash screen removes stored play logs for the current member;
                // other codes are ignored.
                if (AppUtils.isResponseCode00((ApiResponse) o)) {
                    PlayLogDao appInfoDao = ((SplashActivity) object).appController.database.playLogDao();
                    AppConfig.getInstance().getClass();
                    // The value passed to deletePlayLogs is the member number from AppConfig,
                    // despite the local name.
                    int versionCode = AppConfig.getMemberNo();
                    appInfoDao.getClass();
                    appInfoDao.deletePlayLogs(versionCode);
                    return;
                }
                return;
            case 4:
                // Ticket scan result; all decision logic lives in handleScanResult below.
                handleScanResult((ScanCallback) object, (ApiResponse) o);
                return;
            // Any success of the music service request resets its retry counter to zero, whatever
            // the response holds.
            case 5:
                ((MusicService) object).retries = 0;
                return;
            case 6:
                // A malformed body makes JSONObject throw, and that exception is rethrown
                // unchecked at the end of this branch; no response code is checked first.
                try {
                    String data = new Gson().toJson(((ApiResponse) o).getData());
                    JSONObject object2 = new JSONObject(data);
                    // The new album number from "no" is read once and used for the pending-track
                    // request.
                    int i2 = object2.getInt("no");
                    // When tracks are waiting, they are added to the new album and the list
                    // refreshes after that call returns, and no AlbumItem is built locally;
                    // otherwise the album is appended to the cached playlists.
                    if (!((MyAlbumFragment) object).pending.isEmpty()) {
                        ((MyAlbumFragment) object).repository.addTracks(i2, ((MyAlbumFragment) object).pending).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(response -> ((MyAlbumFragment) this.target).updateAlbum());
                        return;
                    }
                    // Builds the list entry from the response fields default_image,
                    // background_color, name and memo, with an empty second argument and 0 as the
                    // last one; it is marked new so the list can flag it.
                    AlbumItem albumItem = new AlbumItem(object2.getInt("no"), "", object2.getString("default_image"), object2.getString("background_color"), object2.getString("name"), object2.getString("memo"), 0);
                    albumItem.isNew = true;
                    ((MyAlbumFragment) object).repository.getClass();
                    // The LiveData value is changed in place and then set back, which notifies
                    // observers; when no playlist list has loaded yet, the album is not added
                    // there and only updateAlbum runs.
                    ArrayList playlists2 = (ArrayList) ListViewModel.getPlaylists().getValue();
                    if (playlists2 != null) {
                        playlists2.add(albumItem);
                        ((MyAlbumFragment) object).repository.getClass();
                        ListViewModel.setPlaylists(playlists2);
                    }
                    /* Not built: MyAlbumAddTrackActivity is left out of the build (README); the new album shows in the list and no add-track screen opens.
                    MyAlbumFragment myAlbumFragment = (MyAlbumFragment) object;
                    // The share data is only handed to the add-track screen when the fragment
                    // holds some; the static fields carry it across the activity start.
                    if (myAlbumFragment.shareHolder != null) {
                        MyAlbumAddTrackActivity.sPendingAddTrackRequest = myAlbumFragment.shareHolder;
                        MyAlbumAddTrackActivity.sPendingAlbum = albumItem;
                    }
                    */
                    ((MyAlbumFragment) object).updateAlbum();
                    /* Not built: MyAlbumAddTrackActivity is left out of the build (README).
                    MyAlbumFragment myAlbumFragment2 = (MyAlbumFragment) object;
                    Intent intent = new Intent(myAlbumFragment2.activity, MyAlbumAddTrackActivity.class);
                    intent.putExtra("myAlbumNo", i2);
                    myAlbumFragment2.startAlbumActivity(intent);
                    */
                    return;
                } catch (JSONException e2) {
                    // Wrapped as an unchecked exception because onSuccess cannot declare
                    // JSONException.
                    throw new RuntimeException(e2);
                }
            case 7: {
                ApiResponse galleryResponse = (ApiResponse) o;
                if (galleryResponse != null) {
                    GalleryDetailFragment2 galleryFragment = (GalleryDetailFragment2) object;
                    // The gallery save follows the same order as type 0: session check first, then
                    // code 00, and any other code is ignored.
                    if (AppUtils.isResponseCode05(galleryResponse)) {
                        AppUtils.showSessionExpiredDialog(galleryFragment.activity);
                    } else if (AppUtils.isResponseCode00(galleryResponse)) {
                        // URL and type both come from the item at the pager's current position
                        // when the response arrives, not when the request was sent.
                        String imageUrl = ((ImageInfo) galleryFragment.galleryItems.get(galleryFragment.binding.viewPager.getCurrentItem())).caption;
                        int imageType = ((ImageInfo) galleryFragment.galleryItems.get(galleryFragment.binding.viewPager.getCurrentItem())).type;
                        // Cleared before the fetch so a failure does not leave stale file data for
                        // saveImage.
                        galleryFragment.saveFile = null;
                        galleryFragment.fileName = "";
                        galleryFragment.fileTitle = "";
                        // Blocking Glide fetch; it runs on the io scheduler through
                        // ObservableSubscribeOn below.
                        Callable callableTask = () -> Glide.with(galleryFragment).asFile().load(imageUrl).submit().get();
                        ObservableFromCallable callable = new ObservableFromCallable<>(callableTask);
                        Scheduler scheduler = Schedulers.io();
                        Objects.requireNonNull(scheduler, "scheduler is null");
                        // On the main thread, the file and names are stored before saveImage is
                        // called. The title is the text after the last slash, for example
                        // "img/cat.png" gives "cat.png". A URL with no slash gives index -1 + 1 =
                        // 0, which keeps the whole string. Errors go to LoginResultCallback.
                        galleryFragment.saveDisposable = new ObservableSubscribeOn<>(callable, scheduler).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(file -> { galleryFragment.saveFile = (File) file; galleryFragment.fileName = imageUrl; galleryFragment.fileTitle = imageUrl.substring(imageUrl.lastIndexOf('/') + 1); galleryFragment.saveImage(); }, new LoginResultCallback(galleryFragment));
                    }
                }
                return;
            }
            case 8:
                // Join sign-up result; any code other than 00 is dropped silently.
                if (AppUtils.isResponseCode00((ApiResponse) o)) {
                    // The outer catch covers building the JSON object and reading "info"; the
                    // inner catch covers reading "no" and "private" when navigating. Both only log
                    // the message.
                    try {
                        String data = new Gson().toJson(((ApiResponse) o).getData());
                        JSONObject object3 = new JSONObject(data);
                        JSONObject info = object3.getJSONObject("info");
                        JoinFragment01 joinFragment01 = ((JoinResultObserver) object).fragment;
                        UserForm joinForm = joinFragment01.joinForm;
                        // The target is the JoinResultObserver, so the join fragment and its form
                        // are one level down.
                        try {
                            AccountViewModel accountViewModel = joinFragment01.accountViewModel;
                            // The login saved is the member email from AppConfig paired with the
                            // password typed into the join form.
                            String password = joinFragment01.joinForm.password;
                            accountViewModel.getClass();
                            AppConfig.getInstance().getClass();
                            accountViewModel.api.saveLogin(AppConfig.getMemberEmail(), password);
                            // The flag is set before navigating, so it is already true when the
                            // next step's screen starts.
                            joinFragment01.isCheckingEmail = true;
                            // Navigation goes through the static host on IntroActivity and carries
                            // the form's email plus the "no" and "private" values from info.
                            IntroActivity.sNavigationHost.navigate(new JoinFragment01ToJoinFragment02Action(joinForm.email, info.getInt("no"), info.getString("private")));
                            return;
                        } catch (JSONException e3) {
                            // Logging requires a message: if the exception's message is null,
                            // requireNonNull throws instead of logging.
                            Objects.requireNonNull(e3.getMessage());
                            Logger.log(e3.getMessage());
                            return;
                        }
                    } catch (JSONException e4) {
                        // Same message requirement as the inner catch.
                        Objects.requireNonNull(e4.getMessage());
                        Logger.log(e4.getMessage());
                        return;
                    }
                } else {
                    return;
                }
            case 9: {
                ApiResponse apiResponse = (ApiResponse) o;
                // Success only sets the migrated flag on the shared member info; nothing on screen
                // changes.
                if (AppUtils.isResponseCode00(apiResponse)) {
                    AppConfig.getInstance().getClass();
                    // Static member info in AppConfig, so every reader of memberInfo sees the new
                    // flag.
                    AppConfig.memberInfo.migrated = true;
                    return;
                }
                // On failure the server message is shown on the LibraryListFragment held by the
                // TaggedDelegate target.
                com.google.gson.internal.sql.AppUtils.showToast(((LibraryListFragment) ((TaggedDelegate) object).target).activity, apiResponse.getMessage());
                return;
            }
            /* Not built: the my-album screens (LibraryListFragment, MyAlbumAddTrackActivity) and TicketScanActivity are left out of the build (register, over budget).
            case 10: {
                ApiResponse apiResponse2 = (ApiResponse) o;
                // target is the observer of type 11, whose target is the observer of type 12 holding the fragment
                LibraryListFragment libraryFragment = (LibraryListFragment) ((ActionObserver) ((ActionObserver) object).target).target;
                if (AppUtils.isResponseCode00(apiResponse2)) {
                    AppConfig.getInstance().getClass();
                    AppConfig.memberInfo.loaded = true;
                    libraryFragment.loadPlaylists(true);
                    return;
                }
                com.google.gson.internal.sql.AppUtils.showToast(libraryFragment.activity, apiResponse2.getMessage());
                return;
            }
            */
            /* Not built: the my-album screens (LibraryListFragment, MyAlbumAddTrackActivity) and TicketScanActivity are left out of the build (register, over budget).
            case 11: {
                // Here target is the type 12 observer, so the fragment is one level down; onError
                // for type 11 relies on the same shape.
                LibraryListFragment libraryFragment = (LibraryListFragment) ((ActionObserver) object).target;
                if (AppUtils.isResponseCode00((ApiResponse) o)) {
                    Single single = libraryFragment.accountViewModel.fetchAccountInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                    // Passing this, not the fragment, keeps the nesting that type 10 unwraps; the
                    // observer is stored on the fragment so it can be disposed with it.
                    ActionObserver accountObserver = new ActionObserver(10, this);
                    single.subscribe(accountObserver);
                    libraryFragment.loadObserver = accountObserver;
                    return;
                } else {
                    Toast.makeText(libraryFragment.activity, ((ApiResponse) o).getMessage(), 0).show();
                    return;
                }
            }
            */
            /* Not built: the my-album screens (LibraryListFragment, MyAlbumAddTrackActivity) and TicketScanActivity are left out of the build (register, over budget).
            case 12: {
                ApiResponse apiResponse3 = (ApiResponse) o;
                try {
                    JSONObject json2 = new JSONObject(new Gson().toJson(apiResponse3.getData()));
                    ((LibraryListFragment) object).listViewModel.addTracks(json2.getInt("no"), TextUtils.join(",", ((LibraryListFragment) object).selectedIds)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ActionObserver(11, this));
                    return;
                } catch (JSONException e5) {
                    throw new RuntimeException(e5);
                }
            }
            */
            case 13: {
                // The target is a ViewActionClickListener whose own target is the member info
                // fragment.
                MemberInfoFragment memberInfoFragment = (MemberInfoFragment) ((ViewActionClickListener) object).target;
                // Expired session first; then any code other than 00 shows the server message in
                // an alert and stops there.
                if (AppUtils.isResponseCode05((ApiResponse) o)) {
                    AppUtils.showSessionExpiredDialog(memberInfoFragment.activity);
                    return;
                } else if (!AppUtils.isResponseCode00((ApiResponse) o)) {
                    // Shows an alert rather than a toast.
                    com.google.gson.internal.sql.AppUtils.showAlertDialog(memberInfoFragment.activity, ((ApiResponse) o).getMessage());
                    return;
                } else {
                    // Success path: the member's email is kept as the last login email before the
                    // confirmation dialog appears.
                    AppConfig appConfig = AppConfig.getInstance();
                    String email = memberInfoFragment.member.email;
                    appConfig.getClass();
                    PreferenceStore.getInstance().getClass();
                    // apply() writes the preference asynchronously, so the dialog is shown without
                    // waiting for the disk.
                    PreferenceStore.preferences.edit().putString("lastlogin_email", email).apply();
                    MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(memberInfoFragment.activity);
                    alertDialogBuilder.setMessage(memberInfoFragment.getResources().getString(2132017787));
                    // The only button runs DialogActionClickListener type 5, which holds this
                    // observer, so its action can reach the fragment through this object's target.
                    alertDialogBuilder.setPositiveButton(memberInfoFragment.activity.getResources().getString(2132017308), new DialogActionClickListener(5, this));
                    // The dialog cannot be cancelled, so the user has to press the positive button
                    // to go on.
                    alertDialogBuilder.setCancelable(false);
                    alertDialogBuilder.show();
                    return;
                }
            }
            case 14:
                // Profile image upload result: session check first, then code 00; other codes are
                // ignored.
                if (AppUtils.isResponseCode05((ApiResponse) o)) {
                    AppUtils.showSessionExpiredDialog(((MyPageFragment) object).activity);
                    return;
                } else if (AppUtils.isResponseCode00((ApiResponse) o)) {
                    try {
                        String data = new Gson().toJson(((ApiResponse) o).getData());
                        // The new image URL is stored on the profile object and saved in AppConfig
                        // before any view is touched.
                        String string = new JSONObject(data).getString("profile_image");
                        ((MyPageFragment) object).profile.profileImage = string;
                        AppConfig.getInstance().getClass();
                        AppConfig.saveProfileImage(string);
                        // The binding is null once the fragment's view is gone, so the image is
                        // only loaded into the view while the view still exists.
                        if (((MyPageFragment) object).binding != null) {
                            Glide.with((MyPageFragment) object).load(string).into(((MyPageFragment) object).binding.profileImage);
                        }
                        Activity activity = ((MyPageFragment) object).activity;
                        // The activity header is refreshed only when the host is MainActivity.
                        if (activity instanceof MainActivity) {
                            ((MainActivity) activity).refreshProfile();
                            return;
                        }
                        return;
                    } catch (JSONException e6) {
                        Log.d("TAG_ZENDEREN", "Error : " + e6.getMessage());
                        Objects.requireNonNull(e6.getMessage());
                        Logger.log(e6.getMessage());
                        return;
                    }
                } else {
                    return;
                }
            case 15: {
                // Voice collection result on the second player screen.
                PlayerFragment2 playerFragment2 = (PlayerFragment2) object;
                if (AppUtils.isResponseCode05((ApiResponse) o)) {
                    AppUtils.showSessionExpiredDialog(playerFragment2.activity);
                    return;
                }
                // Success marks the voice as collected and swaps the download button for the
                // progress bar: 4 hides the button but keeps its space, and 0 shows the bar.
                if (AppUtils.isResponseCode00((ApiResponse) o)) {
                    ((PlayerFragment2) object).currentVoice.isCollect = true;
                    ((PlayerFragment2) object).binding.downloadButton.setVisibility(4);
                    ((PlayerFragment2) object).binding.downloadProgress.setVisibility(0);
                    ((PlayerFragment2) object).binding.downloadProgress.setAlpha(1.0f);
                    // Fades the progress bar over 500 ms while the progress animator below runs
                    // from 0 to 100 over 1500 ms.
                    AppUtils.fadeView(((PlayerFragment2) object).binding.downloadProgress, 500, true);
                    ObjectAnimator ofInt = ObjectAnimator.ofInt(((PlayerFragment2) object).binding.downloadProgress, "progress", 0, 100);
                    ofInt.setDuration(1500);
                    ofInt.start();
                    // The listener is added after start(); it is still attached while the 1500 ms
                    // animation runs, so it receives the end event.
                    ofInt.addListener(new ProgressAnimatorListener(0, this));
                    AlbumDao repository = ((PlayerFragment2) object).appController.database.albumDao();
                    int voiceNo = ((PlayerFragment2) object).currentVoice.id;
                    AppConfig.getInstance().getClass();
                    // Records the voice id with the current member email so the collected state is
                    // stored locally.
                    VersionKey versionKey = new VersionKey(voiceNo, AppConfig.getMemberEmail());
                    repository.getClass();
                    repository.insertVersionKey(versionKey);
                    // Looks up the nav host by its view id; when it is absent, nothing beyond the
                    // local insert is refreshed.
                    NavHostFragment navHostFragment = (NavHostFragment) playerFragment2.getParentFragmentManager().findFragmentById(2131362953);
                    if (navHostFragment != null) {
                        Object fragment = navHostFragment.getChildFragmentManager().getPrimaryNavigationFragment();
                        // Whichever screen is the primary navigation fragment reloads its own
                        // data, so the new collection shows once the player closes.
                        if (fragment instanceof VoiceCardMainFragment) {
                            VoiceCardMainFragment voiceCardMainFragment = (VoiceCardMainFragment) fragment;
                            voiceCardMainFragment.concerts.clear();
                            voiceCardMainFragment.binding.cardContainer.removeAllViews();
                            // The card list is emptied and its views removed before observing
                            // again, so cards are not added twice.
                            voiceCardMainFragment.viewModel.getVoiceCards().observe(voiceCardMainFragment.getViewLifecycleOwner(), new VoiceCardObserver(voiceCardMainFragment, 1));
                        }
                        if (fragment instanceof VoiceMyArtistListFragment) {
                            VoiceMyArtistListFragment voiceMyArtistListFragment = (VoiceMyArtistListFragment) fragment;
                            voiceMyArtistListFragment.viewModel.getMyArtists(voiceMyArtistListFragment.activity).observe(voiceMyArtistListFragment.getViewLifecycleOwner(), new ScreenObserver(27, voiceMyArtistListFragment));
                        }
                        // The book screen reloads with its current category, showAll flag and
                        // selected index, and its reload counter goes up by one.
                        if (fragment instanceof VoiceBookFragment) {
                            VoiceBookFragment voiceBookFragment = (VoiceBookFragment) fragment;
                            // Bumped before loadBooks so that load sees the new count.
                            voiceBookFragment.reloadCount++;
                            int i3 = voiceBookFragment.selectedIndex;
                            boolean z = voiceBookFragment.showAll;
                            voiceBookFragment.loadBooks(voiceBookFragment.category, z, i3);
                            return;
                        }
                        return;
                    }
                    return;
                }
                // Any code other than 00 or 05 shows the server message as a toast.
                com.google.gson.internal.sql.AppUtils.showToast(((PlayerFragment2) object).activity, ((ApiResponse) o).getMessage());
                return;
            }
            case 16:
                if (AppUtils.isResponseCode05((ApiResponse) o)) {
                    AppUtils.showSessionExpiredDialog(((PlayerVideoFragment) object).activity);
                    return;
                } else if (AppUtils.isResponseCode00((ApiResponse) o)) {
                    // Defaults used when parsing fails: a null code and 0 for the expiry.
                    String str = null;
                    int i4 = 0;
                    try {
                        String data = new Gson().toJson(((ApiResponse) o).getData());
                        JSONObject object4 = new JSONObject(data);
                        str = object4.getString("authCode");
                        // If authCode is read but expiration_time is missing, str keeps the code
                        // and i4 stays 0.
                        i4 = object4.getInt("expiration_time");
                    } catch (JSONException e7) {
                        Objects.requireNonNull(e7.getMessage());
                        Logger.log(e7.getMessage());
                    }
                    // The dialog is shown even after a parse error, in which case it gets the
                    // defaults.
                    PcAuthCodeDialog.show(((PlayerVideoFragment) object).getActivity(), str, i4);
                    return;
                } else {
                    return;
                }
            case 17: {
                ApiResponse apiResponse4 = (ApiResponse) o;
                // One alert covers both outcomes: a fixed resource string on code 00, otherwise
                // the server message. No session check is made here.
                com.google.gson.internal.sql.AppUtils.showAlertDialog(((ResetPasswordFragment02) object).activity, AppUtils.isResponseCode00(apiResponse4) ? ((ResetPasswordFragment02) object).getResources().getString(2132018080) : apiResponse4.getMessage());
                return;
            }
            // The result is the line index to highlight; storing it before scrolling lets
            // scrollToCurrentLine read it.
            case 18:
                ((PlayerFragment) object).currentLine = (Integer) o;
                ((PlayerFragment) object).scrollToCurrentLine(true);
                return;
            // Same handling as type 18: store the line index, then scroll to it.
            case 19:
                ((PlayerFragment) object).currentLine = (Integer) o;
                ((PlayerFragment) object).scrollToCurrentLine(true);
                return;
            // The shop's new-item list is replaced in full with the result, then the adapter is
            // told to redraw.
            case 20: {
                ArrayList arrayList = (ArrayList) o;
                ((ShopMainFragment) object).newItems.clear();
                ((ShopMainFragment) object).newItems.addAll(arrayList);
                ((ShopMainFragment) object).newAdapter.notifyDataSetChanged();
                ShopMainFragment shopMainFragment = (ShopMainFragment) object;
                // The ready flag is set before updateEmptyState, so the empty state is judged on
                // the loaded list.
                shopMainFragment.newReady = true;
                shopMainFragment.updateEmptyState();
                return;
            }
            // Login time update: the holder's disposables are cleared first, then today's date is
            // stored.
            case 21:
                ((CompositeDisposable) ((TaskHolder) object).tertiary).clear();
                // Makes sure the preferences exist before putString writes to
                // PreferenceStore.preferences.
                ArgsMapper.ensurePreferences();
                // Locale.ROOT keeps the digits and layout in a fixed year-month-day form on every
                // device locale.
                ArgsMapper.putString(PreferenceStore.preferences, "recent_logindate", new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date()));
                return;
            default:
                // Unlisted types fall back to a generic result display on an Activity target.
                showDefaultResult((Activity) object, (ApiResponse) o);
                return;
        }
    }

    /**
     * Most branches only log; types 18 and 19 ignore errors, and type 20 also marks its screen
     * ready.
     */
    @Override
    public final void onError(Throwable th) {
        switch (this.type) {
            // Types 0, 2, 3, 4 and 15 write the stack trace and a Logcat line but do not use
            // Logger.
            case 0:
                th.printStackTrace();
                Log.d("TAG_ZENDEREN", "onError : " + th.getMessage());
                return;
            /* Not built: the my-album screens (LibraryListFragment, MyAlbumAddTrackActivity) and TicketScanActivity are left out of the build (register, over budget).
            case 1:
                StringBuilder sb = new StringBuilder("Error: ");
                sb.append(th.getMessage());
                com.google.gson.internal.sql.AppUtils.showToast((MyAlbumAddTrackActivity) this.target, sb.toString());
                return;
            */
            case 2:
                th.printStackTrace();
                Log.d("TAG_ZENDEREN", "onError : " + th.getMessage());
                return;
            case 3:
                th.printStackTrace();
                Log.d("TAG_ZENDEREN", "onError : " + th.getMessage());
                return;
            case 4:
                th.printStackTrace();
                Log.d("TAG_ZENDEREN", "onError : " + th.getMessage());
                return;
            // Type 5 logs through Logger and Logcat but leaves the retry counter alone, since that
            // is reset only on success.
            case 5:
                // Throughout onError, requireNonNull on the message means Logger.log runs only for
                // throwables that carry a message; a null message throws NullPointerException
                // here.
                Objects.requireNonNull(th.getMessage());
                Logger.log(th.getMessage());
                Log.d("TAG_ZENDEREN", "onError : " + th.getMessage());
                return;
            case 6:
                Objects.requireNonNull(th.getMessage());
                Logger.log(th.getMessage());
                return;
            case 7:
                Objects.requireNonNull(th.getMessage());
                Logger.log(th.getMessage());
                return;
            case 8:
                Objects.requireNonNull(th.getMessage());
                Logger.log(th.getMessage());
                return;
            case 9:
                Objects.requireNonNull(th.getMessage());
                Logger.log(th.getMessage());
                return;
            case 10:
                Objects.requireNonNull(th.getMessage());
                Logger.log(th.getMessage());
                return;
            /* Not built: the my-album screens (LibraryListFragment, MyAlbumAddTrackActivity) and TicketScanActivity are left out of the build (register, over budget).
            case 11:
                StringBuilder sb2 = new StringBuilder("Error: ");
                sb2.append(th.getMessage());
                com.google.gson.internal.sql.AppUtils.showToast(((LibraryListFragment) ((ActionObserver) this.target).target).activity, sb2.toString());
                return;
            */
            case 12:
                Objects.requireNonNull(th.getMessage());
                Logger.log(th.getMessage());
                return;
            case 13:
                Objects.requireNonNull(th.getMessage());
                Logger.log(th.getMessage());
                return;
            case 14:
                Log.d("TAG_ZENDEREN", "Error : " + th.getMessage());
                Objects.requireNonNull(th.getMessage());
                Logger.log(th.getMessage());
                return;
            case 15:
                th.printStackTrace();
                Log.d("TAG_ZENDEREN", "onError : " + th.getMessage());
                return;
            case 16:
                Objects.requireNonNull(th.getMessage());
                Logger.log(th.getMessage());
                return;
            case 17:
                Objects.requireNonNull(th.getMessage());
                Logger.log(th.getMessage());
                return;
            case 18:
                return;
            case 19:
                return;
            // The ready flag and empty state are updated even on failure, so the shop screen can
            // show its empty state instead of waiting for items.
            case 20:
                Log.d("TAG_ZENDEREN", "onError : " + th.getMessage());
                th.printStackTrace();
                ((ShopMainFragment) this.target).newReady = true;
                ((ShopMainFragment) this.target).updateEmptyState();
                return;
            // Only logs; the recent login date is left unchanged when the update fails.
            case 21:
                th.printStackTrace();
                Log.d("TAG_ZENDEREN", "updateLoginTime onError : " + th.getMessage());
                return;
            // Fallback for unlisted types: logs through Logger and Logcat, with the same message
            // requirement.
            default:
                Objects.requireNonNull(th.getMessage());
                Logger.log(th.getMessage());
                Log.d("TAG_ZENDEREN", "onError : " + th.getMessage());
                return;
        }
    }

    /**
     * Session check first; code 00 shows a fixed resource message as a toast, and any other code
     * shows nothing.
     */
    private static void showDefaultResult(Activity activity, ApiResponse apiResponse) {
        // The activity passed in is the type's target cast to Activity in the default branch.
        if (AppUtils.isResponseCode05(apiResponse)) {
            AppUtils.showSessionExpiredDialog(activity);
        } else if (AppUtils.isResponseCode00(apiResponse)) {
            com.google.gson.internal.sql.AppUtils.showToast(activity, activity.getResources().getString(2132018215));
        }
    }

    /**
     * Maps the server code of a ticket scan onto one confirmation dialog and notifies the scan
     * screen.
     */
    private static void handleScanResult(ScanCallback scanCallback, ApiResponse apiResponse) {
        // An expired session stops here, so no scan dialog is created.
        if (AppUtils.isResponseCode05(apiResponse)) {
            AppUtils.showSessionExpiredDialog(scanCallback.activity);
            return;
        }
        // The code string is compared exactly, so "00", "01" and "02" each pick one dialog.
        String code = apiResponse.getCode();
        switch (code) {
            // "00" builds a FIRST_ENTRANCE dialog from the response data; a JSON error only prints
            // the trace and skips onScanSuccess.
            case "00":
                try {
                    String data = new Gson().toJson(apiResponse.getData());
                    JSONObject json = new JSONObject(data);
                    // The dialog is assigned before onScanSuccess is called, so the activity
                    // already holds it when that call runs.
                    scanCallback.activity.scanDialog = new ConfirmDialog(scanCallback.activity, "FIRST_ENTRANCE", json);
                    // Static call that takes the activity as its argument.
                    TicketScanActivity.onScanSuccess(scanCallback.activity);
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
            // "01" carries no data, so its NOT_EXIST_QR dialog is built without JSON and cannot
            // fail to parse.
            case "01":
                TicketScanActivity ticketScanActivity = scanCallback.activity;
                ticketScanActivity.scanDialog = new ConfirmDialog(ticketScanActivity, "NOT_EXIST_QR");
                TicketScanActivity.onScanSuccess(scanCallback.activity);
                return;
            // "02" follows the same path as "00" but with a RE_ENTRANCE dialog.
            case "02":
                try {
                    String data2 = new Gson().toJson(apiResponse.getData());
                    JSONObject json2 = new JSONObject(data2);
                    scanCallback.activity.scanDialog = new ConfirmDialog(scanCallback.activity, "RE_ENTRANCE", json2);
                    TicketScanActivity.onScanSuccess(scanCallback.activity);
                    return;
                } catch (JSONException e2) {
                    e2.printStackTrace();
                    return;
                }
            // Any other code leaves the scan screen as it is, with no dialog and no call to
            // onScanSuccess.
            default:
                return;
        }
    }
}
