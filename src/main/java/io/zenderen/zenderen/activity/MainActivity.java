package io.zenderen.zenderen.activity;

import listeners.BackPressListener;

import A0.ArgsMapper;

import J7.MainBinding;
import J7.MainBottomBinding;

import android.support.v4.media.TypedDispatcher;

import app.listener.AlbumLiveDataObserver;
import app.listener.BaseAppActivity;
import app.task.DeviceRegisterListener;
import app.ui.BaseMusicFragment;
import app.ui.listeners.NavigationManager;
import app.ui.listeners.ScanMenuClickListener;

import config.AppConfig;
import config.AppConstants;
import config.CardLayoutHelper;

import core.MusicBinder;

import android.app.Activity;
import android.app.PictureInPictureParams;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleOnSubscribe;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import io.zenderen.zenderen.R;
import io.zenderen.zenderen.common.MusicService;
import io.zenderen.zenderen.fragment.PlayerVideoFragment;
import io.zenderen.zenderen.fragment.SwiperFragment;
import io.zenderen.zenderen.models.EmptyModel;
import io.zenderen.zenderen.models.ItemHolder;
import io.zenderen.zenderen.models.OrderDetail;
import io.zenderen.zenderen.models.Reservation;

import logging.Logger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import util.AppUtils;

import viewmodels.TranslationViewModel;

/**
 * Online home screen: the main nav graph behind the bottom navigation and the drawer of shop
 * categories, the player panel below the screens, the bound MusicService, and the hand-offs from
 * the splash (deep links and push payloads), the scanner, the log-in screen and the shop search.
 */
public class MainActivity extends BaseAppActivity implements ServiceConnection {

    /** Container of the player panel (mini player and expanded player). */
    public static final int PLAYER_CONTAINER = 2131362263;

    /** Launches the scanner, the camera and the log-in screen; the results come back to onLauncherResult. */
    public static ActivityResultLauncher<Intent> launcher;

    /** The app bar of the main layout, which shows the screen titles. */
    public static AppBarLayout infoPanel;

    public MainBinding binding;
    public MainBottomBinding bottomBinding;

    public NavHostFragment navHostFragment;
    public NavController navController;
    /** Start destination of the main graph (the album list). */
    public int startDestination;

    public MusicService musicService;
    public boolean serviceBound = false;

    /** A screen that takes the back key while it is shown (web page history, an unsent inquiry). */
    public BackPressListener backPressListener;
    /** The audio or voice player in the player panel, registered by the player itself. */
    public BaseMusicFragment activeFragment;
    /** The video player in the player panel, registered by the player itself on resume. */
    public PlayerVideoFragment playerFragment;

    public PictureInPictureParams.Builder pipParamsBuilder;

    /** The launch extras (deep link, push payload) are handled once, after the first album list. */
    public boolean extrasHandled = false;
    /** Set while shop results that came from the shop search are shown: back returns to the search. */
    public boolean returnToSearch = false;

    public Reservation nowPlaying;
    public Boolean backPressedOnce = false;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public ActivityResultLauncher<Intent> registerLauncher;
    public final Observer<Object> profileObserver = profile -> onProfileChanged((Reservation) profile);

    /**
     * Opens the log-in screen; a successful log-in comes back as result 5000.
     */
    public static void openLogin(Activity activity) {
        Intent intent = new Intent(activity, IntroActivity.class);
        if (launcher != null) {
            launcher.launch(intent);
        } else {
            activity.startActivity(intent);
        }
    }

    public final FragmentManager fragmentManager() {
        return getSupportFragmentManager();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        bottomBinding = binding.bottom;
        infoPanel = binding.appBarLayout;
        pipParamsBuilder = pictureInPictureParams;

        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onLauncherResult);
        registerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onRegisterResult);

        navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(2131362953);
        if (navHostFragment != null) {
            navController = navHostFragment.getNavController();
            navController.setGraph(R.xml.nav_main);
            startDestination = navController.getGraph().getStartDestinationId();

            NavigationManager instance = NavigationManager.getInstance();
            instance.navController = navController;
            instance.playbackState = tertiaryViewModel;
            instance.sessionState = secondaryViewModel;

            navController.addOnDestinationChangedListener((controller, destination, arguments) -> onDestinationChanged(destination));
        }

        // The bottom navigation goes through the app's handler in TypedDispatcher; the centre
        // button opens the register menu.
        binding.bottomNavigation.setOnItemSelectedListener(new TypedDispatcher(2, this));
        binding.centerButton.setOnClickListener(view -> showScanMenu());

        // The player panel reports whether it is collapsed; back only goes to the player while it
        // is expanded.
        if (TranslationViewModel.verifiedLiveData == null) {
            TranslationViewModel.verifiedLiveData = new MutableLiveData();
        }
        TranslationViewModel.verifiedLiveData.observe(this, new AlbumLiveDataObserver(2));
        TranslationViewModel.getProfileLiveData().observeForever(profileObserver);

        // Popup notices of the service (getPopupList).
        viewModelFactory.observeViewModel(this);

        handleShopExtras(getIntent());
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (!serviceBound) {
            serviceBound = bindService(new Intent(this, MusicService.class), this, Context.BIND_AUTO_CREATE);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (intent.getBooleanExtra("from_player_notification", false)) {
            AppUtils.dispatchPlayerAction(this, "ExpandPlayer", nowPlaying, getSupportFragmentManager().findFragmentById(PLAYER_CONTAINER));
        }
        handleShopExtras(intent);
    }

    @Override
    public void onDestroy() {
        TranslationViewModel.getProfileLiveData().removeObserver(profileObserver);
        disposables.clear();
        NavigationManager.getInstance().disposables.clear();
        if (serviceBound) {
            unbindService(this);
            serviceBound = false;
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (musicService != null) {
            // The notification goes with the screen.
            musicService.stopForeground(true);
            musicService.foreground = false;
        }
        if (infoPanel == binding.appBarLayout) {
            infoPanel = null;
        }
        super.onDestroy();
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        musicService = ((MusicBinder) service).service;
        Fragment media = getSupportFragmentManager().findFragmentById(PLAYER_CONTAINER);
        if (media instanceof BaseMusicFragment) {
            ((BaseMusicFragment) media).musicService = musicService;
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        musicService = null;
    }

    @Override
    public void onBackPressed() {
        // An open drawer (the shop's categories) closes first; the screen under it stays.
        if (binding.drawer.isDrawerOpen(GravityCompat.START) || binding.drawer.isDrawerOpen(GravityCompat.END)) {
            binding.drawer.closeDrawers();
            return;
        }
        if (backPressListener != null) {
            backPressListener.onBackPressed();
            return;
        }
        // While something is playing and the panel is not collapsed, back goes to the player.
        Fragment media = getSupportFragmentManager().findFragmentById(PLAYER_CONTAINER);
        if (nowPlaying != null && !CardLayoutHelper.isActive && media instanceof BackPressListener) {
            ((BackPressListener) media).onBackPressed();
            return;
        }
        if (navController == null) {
            super.onBackPressed();
            return;
        }
        NavDestination current = navController.getCurrentDestination();
        if (current != null && current.getId() == startDestination) {
            // A second press within two seconds leaves the app.
            if (backPressedOnce) {
                finish();
                return;
            }
            backPressedOnce = true;
            com.google.gson.internal.sql.AppUtils.showToast(this, getResources().getString(2132018242));
            new Handler(Looper.getMainLooper()).postDelayed(() -> backPressedOnce = false, 2000);
            return;
        }
        if (returnToSearch && current != null && current.getId() == R.id.shopCategoryProductFragment) {
            // Shop results reached from the search go back to the search.
            returnToSearch = false;
            Intent intent = new Intent(this, ShopSearchActivity.class);
            intent.putExtra("from_search_back", true);
            startActivity(intent);
        }
        super.onBackPressed();
    }

    public final void onDestinationChanged(NavDestination destination) {
        int id = destination.getId();
        // The tab of a top-level screen is shown as selected, whichever way it was reached.
        int tab = 0;
        if (id == 2131361900) {
            tab = 2131362839;
        } else if (id == 2131362785) {
            tab = 2131362842;
        } else if (id == 2131362947) {
            tab = 2131362844;
        } else if (id == 2131363119) {
            tab = 2131362845;
        } else if (id == 2131363560) {
            tab = 2131362846;
        }
        if (tab != 0 && binding.bottomNavigation.getMenu().findItem(tab) != null) {
            binding.bottomNavigation.getMenu().findItem(tab).setChecked(true);
        }
        viewModelFactory.updateFavoriteState(id);
    }

    /**
     * The register menu of the centre button: scan a QR code or take the camera.
     */
    public final void showScanMenu() {
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) com.google.gson.internal.sql.AppUtils.dpToPx(this, 20.0f);
        layout.setPadding(padding, padding, padding, padding);
        int[] labels = {R.string.scan_menu_qr, R.string.scan_menu_camera};
        int[] modes = {1, 2};
        for (int i = 0; i < labels.length; i++) {
            TextView row = new TextView(this);
            row.setText(labels[i]);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setMinHeight((int) com.google.gson.internal.sql.AppUtils.dpToPx(this, 56.0f));
            row.setOnClickListener(new ScanMenuClickListener(dialog, this, modes[i]));
            layout.addView(row);
        }
        dialog.setContentView(layout);
        dialog.show();
    }

    /**
     * Results of the screens opened through launcher: -1 a scanned album serial, 4000 and 4100 a
     * scanned voice card or voice album, 2000 a link that is not ours, 5000 a log-in.
     */
    public final void onLauncherResult(ActivityResult result) {
        Intent data = result.getData();
        Bundle extras = data != null ? data.getExtras() : null;
        switch (result.getResultCode()) {
            case -1:
                if (extras != null) {
                    if (ArgsMapper.isLoggedIn() && ArgsMapper.hasSession()) {
                        addAlbum(extras.getString("serialnumber"), extras.getString("album_no"), extras.getString("serialnumber_no"));
                    } else {
                        com.google.gson.internal.sql.AppUtils.showToast(this, getResources().getString(2132018217));
                        openLogin(this);
                    }
                }
                break;
            case 4000:
                if (extras != null) {
                    openVoiceSerial(extras.getString("serialnumber"), false);
                }
                break;
            case 4100:
                if (extras != null) {
                    openVoiceSerial(extras.getString("serialnumber"), true);
                }
                break;
            case 2000: {
                // A link of ours that cannot be read: the support form opens with it.
                Bundle bundle = new Bundle();
                bundle.putString("broken_link", extras != null ? extras.getString("broken_link") : "");
                NavigationManager.getInstance().navigate(2131362471, bundle);
                break;
            }
            case 5000:
                refreshProfile();
                reloadCurrentScreen();
                break;
            default:
                break;
        }
    }

    /**
     * Results of the album registration: 9000 opens the album (album_no, card_no), 10000 shows the
     * album list with the new album.
     */
    public final void onRegisterResult(ActivityResult result) {
        Intent data = result.getData();
        if (result.getResultCode() == 9000 && data != null) {
            openContent(data.getIntExtra("album_no", 0), data.getIntExtra("card_no", 0));
        } else if (result.getResultCode() == 10000 && navController != null) {
            navController.navigate(startDestination, null, new NavOptions.Builder().setPopUpTo(startDestination, true).build());
        }
    }

    /**
     * Registers an album: by its serial number, or by album number and serial number (demo cards).
     */
    public final void addAlbum(String serialNumber, String albumNo, String serialNumberNo) {
        Intent intent = new Intent(this, AlbumRegisterActivity.class);
        if (serialNumber != null) {
            intent.putExtra("serialnumber", serialNumber);
        } else {
            intent.putExtra("album_no", albumNo);
            intent.putExtra("serialnumber_no", serialNumberNo);
        }
        registerLauncher.launch(intent);
    }

    /**
     * Demo cards (album number and serial number) are registered like any other album.
     */
    public final void openDemo(String serialNumber, String albumNo, String serialNumberNo) {
        addAlbum(serialNumber, albumNo, serialNumberNo);
    }

    /**
     * Opens the album's cards (the swiper) at the given card.
     */
    public final void openContent(int albumNo, int cardNo) {
        if (navController == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("album_no", albumNo);
        bundle.putInt("card_no", cardNo);
        navController.navigate(R.id.action_FragmentSplash_to_FragmentMain, bundle);
    }

    /**
     * A card of a notification (push or inbox): its album opened at that card.
     */
    public final void openCard(int albumNo, int cardNo) {
        openContent(albumNo, cardNo);
    }

    /**
     * The album of the card playing in the video player, opened at that card.
     */
    public final void openProduct(int albumNo, int cardNo) {
        openContent(albumNo, cardNo);
    }

    /**
     * Looks up a scanned voice card (or voice album) and plays it.
     */
    public final void openVoiceSerial(String serial, boolean album) {
        MutableLiveData liveData = album ? thirdViewModel.loadAlbumBySerial(serial) : thirdViewModel.loadCardBySerial(serial);
        liveData.observe(this, detail -> {
            if (detail == null) {
                com.google.gson.internal.sql.AppUtils.showToast(this, getResources().getString(album ? 2132018226 : 2132018231));
                return;
            }
            // The player asks for the voice card by the number it is given (the card's id), as
            // one opened from the voice book is.
            OrderDetail card = (OrderDetail) detail;
            TranslationViewModel.setProfile(new Reservation(card, serial, card.id));
        });
    }

    /**
     * Stops the playback of the player panel (before a video opens outside the app's players).
     */
    public final void pausePlayback() {
        Fragment media = getSupportFragmentManager().findFragmentById(PLAYER_CONTAINER);
        if (media != null && nowPlaying != null) {
            AppUtils.dispatchPlayerAction(this, "StopHandler", nowPlaying, media);
        }
    }

    /**
     * The screen shown in the nav host, e.g. the swiper whose cards show their play progress.
     */
    public final Fragment currentScreen() {
        if (navHostFragment == null) {
            return null;
        }
        return navHostFragment.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Play progress of an audio card, shown on its card while its album is open.
     */
    public final void updateCardProgress(int albumNo, int cardNo, int contentNo, int percent, int seconds) {
        Fragment screen = currentScreen();
        if (screen instanceof SwiperFragment && ((SwiperFragment) screen).albumNo == albumNo) {
            ((SwiperFragment) screen).setTrackProgress(cardNo, percent);
        }
    }

    /**
     * Watch progress of a video card, shown on its card while its album is open.
     */
    public final void logWatchHistory(int albumNo, int cardNo, String title, int percent, int seconds) {
        Fragment screen = currentScreen();
        if (screen instanceof SwiperFragment && ((SwiperFragment) screen).albumNo == albumNo) {
            ((SwiperFragment) screen).setTrackProgress(cardNo, percent);
        }
    }

    /**
     * Reloads the member's info (nickname, profile image) after it changed.
     */
    public final void refreshProfile() {
        if (!AppConfig.isLoggedIn()) {
            return;
        }
        primaryViewModel.api.observeRequest(this, AppConfig.getMemberEmail(), AppConfig.getMemberPrivate(), false)
                .observe(this, new AlbumLiveDataObserver(1));
    }

    public final void hideLoading() {
        binding.loadingView.setVisibility(View.GONE);
    }

    public final void setToolbarTitle(String title, boolean visible) {
        binding.toolbarTitle.setText(title);
        binding.toolbarTitle.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * The title of a screen whose own header scrolled away, shown in the toolbar while collapsed.
     */
    public final void setCollapsedTitle(String title, boolean visible) {
        binding.toolbarTitle.setText(title);
        binding.toolbarTitle.animate().alpha(visible ? 1.0f : 0.0f).setDuration(200L).start();
        binding.toolbarTitle.setVisibility(View.VISIBLE);
    }

    /**
     * The screen shown now is opened again with its arguments, so it reloads (after a log-in).
     */
    public final void reloadCurrentScreen() {
        if (navController == null) {
            return;
        }
        NavBackStackEntry entry = navController.getCurrentBackStackEntry();
        if (entry != null) {
            navController.navigate(entry.getDestination().getId(), entry.getArguments(),
                    new NavOptions.Builder().setLaunchSingleTop(true).build());
        }
    }

    /**
     * Shop search results and categories chosen in the shop search open the category screen.
     */
    public final void handleShopExtras(Intent intent) {
        if (navController == null || intent == null) {
            return;
        }
        String query = intent.getStringExtra("shop_search_query");
        int categoryNo = intent.getIntExtra("shop_category_no", 0);
        if (query == null && categoryNo <= 0) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("category_no", categoryNo);
        bundle.putString("category_name", intent.getStringExtra("category_name"));
        if (query != null) {
            bundle.putString("search_query", query);
        }
        returnToSearch = !intent.getBooleanExtra("disable_return_to_search", false);
        intent.removeExtra("shop_search_query");
        intent.removeExtra("shop_category_no");
        navController.navigate(R.id.action_FragmentMain_to_ShopFragment, bundle);
    }

    /**
     * The launch extras from the splash: a deep link ("url", its query values) and a push payload
     * ("extra", its "data" JSON) are read into one target, which is then opened.
     */
    public final void handleExtras(Bundle extras) {
        if (extras == null) {
            return;
        }
        Bundle source = new Bundle();
        Bundle pushExtras = extras.getBundle("extra");
        if (pushExtras != null) {
            source.putAll(pushExtras);
        }
        String url = extras.getString("url");
        if (url != null) {
            Uri uri = Uri.parse(url);
            for (String name : uri.getQueryParameterNames()) {
                source.putString(name, uri.getQueryParameter(name));
            }
        }
        disposables.add(Single.create((SingleOnSubscribe<Bundle>) new DeviceRegisterListener(15, source, new Bundle()))
                .subscribe(this::openTarget, error -> Logger.log(String.valueOf(error.getMessage()))));
    }

    public final void openTarget(Bundle target) {
        String page = target.getString("target_page");
        if (page != null) {
            int targetNo = target.getInt("target_no");
            Bundle bundle = new Bundle();
            switch (page) {
                case "CARD":
                    openCard(targetNo, target.getInt("target_sub_no"));
                    break;
                case "GALLERY": {
                    Intent intent = new Intent(this, GalleryActivity.class);
                    intent.putExtra("album_no", targetNo);
                    startActivity(intent);
                    break;
                }
                case "INQUIRY":
                    bundle.putInt("master_no", targetNo);
                    bundle.putInt("category_no", 0);
                    NavigationManager.getInstance().navigate(R.id.nav_customer_inquiry, bundle);
                    break;
                case "NOTICE":
                    bundle.putString("url", AppConstants.baseUrl + "customer/notice/detail?app=THEBLACKLABEL&os=a&version=1.1.8&lang=" + AppConstants.language + "&notice_no=" + targetNo);
                    NavigationManager.getInstance().navigate(R.id.nav_web_view, bundle);
                    break;
                default:
                    break;
            }
            return;
        }
        if (target.getString("target_spc_serialnumber") != null) {
            openVoiceSerial(target.getString("target_spc_serialnumber"), false);
            return;
        }
        if (target.getString("target_spc_album_serialnumber") != null) {
            openVoiceSerial(target.getString("target_spc_album_serialnumber"), true);
            return;
        }
        String serialNumber = target.getString("target_serialnumber");
        String albumNo = target.getString("target_album_no");
        if (serialNumber == null && albumNo == null) {
            return;
        }
        // Albums are registered to a member: without a log-in the log-in screen opens first.
        if (ArgsMapper.isLoggedIn() && ArgsMapper.hasSession()) {
            addAlbum(serialNumber, albumNo, target.getString("target_serialnumber_no"));
        } else {
            com.google.gson.internal.sql.AppUtils.showToast(this, getResources().getString(2132018217));
            openLogin(this);
        }
    }

    /**
     * A new playback profile (Reservation) starts, reloads or stops the player in the panel; null
     * stops it and takes the service out of the foreground.
     */
    public final void onProfileChanged(Reservation profile) {
        Fragment media = getSupportFragmentManager().findFragmentById(PLAYER_CONTAINER);
        if (profile == null) {
            AppUtils.dispatchPlayerAction(this, "NewInstance", null, null);
            if (musicService != null) {
                musicService.stopForeground(true);
                musicService.foreground = false;
            }
        } else if (media == null || nowPlaying == null) {
            AppUtils.dispatchPlayerAction(this, "NewInstance", profile, null);
        } else {
            // The profile's first flag asks to stop the current player, the second to expand the
            // panel once the card is loaded.
            if (profile.refundable) {
                AppUtils.dispatchPlayerAction(this, "StopHandler", nowPlaying, media);
            }
            if (!AppUtils.getPlayerType(nowPlaying).equals(AppUtils.getPlayerType(profile))) {
                AppUtils.dispatchPlayerAction(this, "NewInstance", profile, null);
            } else {
                media = getSupportFragmentManager().findFragmentById(PLAYER_CONTAINER);
                AppUtils.dispatchPlayerAction(this, "LoadCardInfo", profile, media);
                if (profile.changeable) {
                    AppUtils.dispatchPlayerAction(this, "ExpandPlayer", profile, media);
                }
            }
        }
        nowPlaying = profile;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFocusNowPlayingItemEvent(EmptyModel event) {
        Fragment media = getSupportFragmentManager().findFragmentById(PLAYER_CONTAINER);
        AppUtils.dispatchPlayerAction(this, "ExpandPlayer", (Reservation) TranslationViewModel.getProfileLiveData().getValue(), media);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayItemChangeEvent(ItemHolder item) {
        TranslationViewModel.setProfile(new Reservation(item.product, 0L, true, false, true));
    }
}
