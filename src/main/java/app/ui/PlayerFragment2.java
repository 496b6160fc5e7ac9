/*
 * Runs the voice-card player screen on top of the inherited PlayerFragment. The constructor fills
 * the inherited option map and registers two result launchers. onCreateView inflates the binding
 * and points the base class's view fields at its views, then onViewCreated wires the click
 * listeners. Lyrics, track data and the collect request go through the ApiService behind
 * profileViewModel's delegate, and results come back as LiveData or on an RxJava observer.
 * onPanelClicked shows or hides the controls with animations. beginSourceUpdate and
 * endSourceUpdate are meant to bracket a change to the player's sources, and saveImage writes
 * imageFile through MediaSaver.
 */
package app.ui;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.gson.internal.sql.AppUtils;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import android.support.v4.media.session.u_2;
import ui.LyricCallback;
import util.MediaSaver;

import app.api.ApiService;
import listeners.BackPressListener;
import config.AppConstants;
import app.databinding.FragmentVoicePlayerBinding;
import app.listener.CheckBoxToggleListener;
import app.listener.DialogDismissListener;
import app.listener.ActionObserver;
import app.listener.ScreenObserver;
import app.listener.TapActionListener;
import app.zenderen.parse.TaggedDelegate;
import app.ui.adapter.MultiClickListener;
import A0.ArgsMapper;
import app.view.GlobalLayoutListener;
import io.zenderen.zenderen.activity.MainActivity;
import io.zenderen.zenderen.common.MusicService;
import io.zenderen.zenderen.models.DownloadTask;
import io.zenderen.zenderen.models.OrderDetail;
import io.zenderen.zenderen.models.Product;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import viewmodels.ProfileViewModel;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

public class PlayerFragment2 extends PlayerFragment {

    /**
     * Starts true and is flipped on every onPanelClicked. The animation direction is chosen from
     * it.
     */
    public boolean controlsVisible = true;
    /**
     * saveImage reads this file and imageName as they stand.
     */
    public File imageFile;
    public String imageName;
    /**
     * Sent as the last argument of the collect request in requestVoiceData.
     */
    public String searchKeyword;
    /**
     * Set in onCreateView and cleared in onDestroyView. Every method that touches binding must run
     * between those two calls, or it throws NullPointerException.
     */
    public FragmentVoicePlayerBinding binding;
    public final ActivityResultLauncher storagePermissionLauncher;
    /**
     * Static, so every new instance's constructor overwrites it with its own launcher.
     */
    public static ActivityResultLauncher permissionLauncher;
    /** The voice card that plays now (getSmartPhotoCard), set when it has loaded; an empty card until then. */
    public OrderDetail currentVoice = new OrderDetail();

    public PlayerFragment2() {
        super();

        // Launchers are registered in the constructor, which comes before the fragment is created,
        // as AndroidX requires for registerForActivityResult.
        storagePermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ResultCallback(this,0));

        // Plain string flags ("Y"/"N") and values for the voice player. They are stored in the
        // inherited playerOptions before any lifecycle callback runs.
        playerOptions.put("PLAYER_TYPE", "VOICE");
        playerOptions.put("PLAYLIST_TYPE", "VOICE");
        playerOptions.put("USE_MULTI_LANGUAGE", "Y");
        playerOptions.put("USE_MYALBUM", "N");
        playerOptions.put("USE_MOVE_SWIPER", "N");
        playerOptions.put("USE_REPEAT", "Y");
        playerOptions.put("USE_SHUFFLE", "Y");
        playerOptions.put("LYRIC_SCROLL_POSITION", "CENTER");
        playerOptions.put("SUPPORT_SUBMEDIA", "N");
        playerOptions.put("THEME_WHITE", "Y");

        permissionLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultCallback(this, 1));
    }

    @Override
    public final void onDestroyView() {
        // binding is cleared before the superclass teardown. From here on, any late callback that
        // touches binding throws.
        this.binding = null;
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Tints the loading bar with a color resource. The overlay gets top padding equal to the
        // status bar height, plus 15 dp on the right and 50 dp at the bottom.
        this.binding.loadingBar.getIndeterminateDrawable().setColorFilter(this.activity.getColor(2131099823), PorterDuff.Mode.SRC_IN);
        this.binding.overlayLayout.setPadding(0, AppUtils.getStatusBarHeight(activity), (int) AppUtils.dpToPx(this.activity, 15.0f), (int) AppUtils.dpToPx(activity, 50.0f));

        // The overlay and the control panel share a TapActionListener of kind 3. Three buttons get
        // HomeMenuClickListener kinds 0, 1 and 2, each built with this fragment.
        this.binding.overlayLayout.setOnClickListener(new TapActionListener(3));
        this.binding.optionButton.setOnClickListener(new HomeMenuClickListener(this, 0));
        this.binding.actionIconView.setOnClickListener(new HomeMenuClickListener(this, 1));
        this.binding.controlPanel.setOnClickListener(new TapActionListener(3));
        this.binding.sideButton.setOnClickListener(new HomeMenuClickListener(this, 2));
    }

    /**
     * Empty overrides: reload, setupLyricList and requestLyricsFor do nothing for this player.
     */
    @Override
    public final void reload() {
    }

    @Override
    public final void setupLyricList(ArrayList arrayList, ArrayList arrayList2) {
    }

    @Override
    public final void requestLyricsFor(int i, int i2, String keyword, LyricCallback lyricCallback) {
    }

    @Override
    public final void requestVoiceLyrics(int index, String keyword, LyricCallback callback) {
        Activity activity2 = this.activity;

        ProfileViewModel profileViewModel = this.profileViewModel;

        TaggedDelegate delegate = profileViewModel.delegate;

        // The call's enqueue callback fills result with the activity and keyword. Observing with
        // this fragment as owner means the ScreenObserver only gets values while the fragment is
        // at least started, and it is dropped when the fragment is destroyed.
        MutableLiveData result = new MutableLiveData();
        ((ApiService) delegate.target).getSmartPhotoCardLyric(index, keyword)
                .enqueue(new android.support.v4.media.session.u_2(activity2, keyword, result, 11));

        result.observe(this, new ScreenObserver(23, callback));
    }

    /**
     * Despite its name, the second parameter is the card data, an OrderDetail. Its number, title
     * and description fill the header, and the image comes from product.imageUrl.
     */
    @Override
    public final void bindTrackInfo(Product product, OrderDetail callback) {
        TextView numberView = this.binding.numberView;
        Locale locale = Locale.ROOT;
        ArgsMapper.setNumber(callback.number, numberView);
        TextView textView = this.binding.numberLabelView;
        // Example: number 12 shows as "NO.12" in the label.
        textView.setText("NO." + callback.number);

        // A GlobalLayoutListener of kind 3 is added to the label's view tree each time this runs.
        GlobalLayoutListener listener = new GlobalLayoutListener(3, this);
        this.binding.numberLabelView.getViewTreeObserver().addOnGlobalLayoutListener(listener);

        this.binding.cardTitleView.setText(callback.title);
        String descriptionText = callback.description;
        this.binding.descriptionView.setText(descriptionText);

        // description must not be null, since isEmpty is called on it. An empty text hides both
        // the view and its divider with GONE, so they take no space.
        if (descriptionText.isEmpty()) {
            this.binding.descriptionView.setVisibility(View.GONE);
            this.binding.descriptionDivider.setVisibility(View.GONE);
        } else {
            this.binding.descriptionView.setVisibility(View.VISIBLE);
            this.binding.descriptionDivider.setVisibility(View.VISIBLE);
        }

        // Glide fades the new image in and caches both the original and the resized image on disk.
        DrawableTransitionOptions a2 = DrawableTransitionOptions.withCrossFade();
        com.bumptech.glide.RequestBuilder builder2 = Glide.with(this)
                .load(product.imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transition(a2);

        builder2.into(this.binding.photoImageView);
    }

    @Override
    public final void requestTrackAt(int position, SongCallback callback) {
        // 4 is View.INVISIBLE, so the views keep their layout space while the track loads.
        this.binding.optionLayout.setVisibility(4);
        this.binding.optionButton.setVisibility(4);
        this.binding.loadingLayout.setVisibility(4);
        // observeForever is not tied to any lifecycle, so the PlayerObserver stays registered
        // until something removes it, even after the view is gone.
        profileViewModel.loadTrack(position).observeForever(new PlayerObserver(this, position, callback, 1));
    }

    @Override
    public final void requestPlaylistMove(int fromPosition, int currId, SongCallback callback) {
    }

    @Override
    public final void updateProgressBar() {
    }

    @Override
    public final void bindPlayerCallback(BackPressListener callback) {
        MainActivity mainActivity = this.mainActivity;
        if (mainActivity != null) {
            mainActivity.activeFragment = (BaseMusicFragment) callback;
        }
    }

    @Override
    public final void clearLyricState() {
    }

    @Override
    public final MusicService getMusicService() {
        // Unlike bindPlayerCallback, this has no null check, so mainActivity must already be set.
        return this.mainActivity.musicService;
    }

    @Override
    public final Object findServiceView(Class cls) {
        // Returns null for every class asked for.
        return null;
    }

    @Override
    public final void onPanelClicked(View view) {
        this.controlsVisible = !this.controlsVisible;
        // Hides the option view that does not fit this card, the button when isCollect is set and
        // the layout otherwise. The loop below skips exactly that view, so it stays hidden.
        if (currentVoice.isCollect) {
            this.binding.optionButton.setVisibility(4);
        } else {
            this.binding.optionLayout.setVisibility(4);
        }

        ArrayList dataList = this.lyricLines;
        // The badge shows (0, VISIBLE) only when the first lyric line is flagged translated, and
        // is GONE (8) otherwise. lyricLines elements must be DownloadTask.
        this.binding.voiceBadgeView.setVisibility(!dataList.isEmpty() && ((DownloadTask) dataList.get(0)).translated ? 0 : 8);
        View[] views = {this.binding.voiceBadgeView, this.binding.lyricLineView, this.binding.controlsLayout};

        if (this.controlsVisible) {
            // The loop bound 3 matches the views array. All three views fade over 300 ms.
            for (int i = 0; i < 3; i++) {
                View animElement = views[i];
                YoYo.with(Techniques.FadeInUp)
                        .duration(300)
                        .interpolate(new AccelerateDecelerateInterpolator())
                        .playOn(animElement);
            }

            // Shown state moves each view to the tapped view's translationY. The hidden state
            // below adds 38 dp: at density 2, a tapped view at 0 sends them to 76 px.
            ObjectAnimator.ofFloat(this.binding.controlPanel, "translationY", view.getTranslationY())
                    .setDuration(300)
                    .start();
            ObjectAnimator.ofFloat(this.binding.lyricLineView, "translationY", view.getTranslationY())
                    .setDuration(300)
                    .start();
            ObjectAnimator.ofFloat(this.binding.voiceBadgeView, "translationY", view.getTranslationY())
                    .setDuration(300)
                    .start();
        } else {
            for (int i = 0; i < 3; i++) {
                View animElement = views[i];
                YoYo.with(Techniques.FadeOutDown)
                        .duration(300)
                        .interpolate(new AccelerateDecelerateInterpolator())
                        .playOn(animElement);
            }

            ObjectAnimator.ofFloat(this.binding.controlPanel, "translationY", view.getTranslationY() + ((int) AppUtils.dpToPx(this.activity, 38.0f)))
                    .setDuration(300)
                    .start();
            ObjectAnimator.ofFloat(this.binding.lyricLineView, "translationY", view.getTranslationY() + ((int) AppUtils.dpToPx(this.activity, 38.0f)))
                    .setDuration(300)
                    .start();
            ObjectAnimator.ofFloat(this.binding.voiceBadgeView, "translationY", view.getTranslationY() + ((int) AppUtils.dpToPx(this.activity, 38.0f)))
                    .setDuration(300)
                    .start();
        }

        // These four views fade in or out over 200 ms. A VisibilityAnimationListener built with
        // this fragment and the view receives each animation's events.
        View[] visibilityViews = {this.binding.optionLayout, this.binding.optionButton, this.binding.dimImageView, this.binding.actionIconView};

        for (int i = 0; i < 4; i++) {
            View targetView = visibilityViews[i];

            // the option views stay untouched while the loading layout is showing
            if ((targetView != this.binding.optionButton && targetView != this.binding.optionLayout) || this.binding.loadingLayout.getVisibility() != View.VISIBLE) {
                // With isCollect set, the option button is skipped. Without it, the option layout
                // is skipped. This matches the view hidden at the top of the method.
                if ((!currentVoice.isCollect || targetView != this.binding.optionButton) && (currentVoice.isCollect || targetView != this.binding.optionLayout)) {
                    Animation alphaAnim = this.controlsVisible
                            ? new AlphaAnimation(0.0f, 1.0f)
                            : new AlphaAnimation(1.0f, 0.0f);
                    alphaAnim.setDuration(200);
                    alphaAnim.setAnimationListener(new VisibilityAnimationListener(this, targetView));
                    targetView.startAnimation(alphaAnim);
                }
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Logs the screen view before anything is inflated.
        AppUtils.logScreenView(this.activity, "보이스플레이어", "PlayerSmartPhotoCard");

        // attachToRoot is false because the fragment manager adds the returned root itself. The
        // activity must be a LifecycleOwner for the cast, and its lifecycle, not the view's,
        // drives the bindings.
        this.binding = (FragmentVoicePlayerBinding) DataBindingUtil.inflate(inflater, 2131558555, container, false);
        this.binding.setLifecycleOwner((LifecycleOwner) this.activity);

        // Each inherited view field is pointed at a view of this layout. This pairing, not the
        // names, decides which view the base class's code works on.
        this.motionLayout = this.binding.motionLayout;
        this.mainLayout = this.binding.expandablePanel;
        this.titleLayout = this.binding.infoPanelLayout;
        this.cardLayout = this.binding.cardLayout;
        this.moreIcon = this.binding.menuButtonView;
        this.titleText = this.binding.titleView;
        this.artistText = this.binding.artistView;
        this.coverImage = this.binding.subtitleView;
        this.positionText = this.binding.elapsedTimeView;
        this.durationText = this.binding.totalTimeView;
        this.playButton = this.binding.playPauseButton;
        this.previousButton = this.binding.previousButton;
        this.nextButton = this.binding.nextButton;
        this.forwardButton = this.binding.stopButton;
        this.miniPreviousButton = this.binding.repeatModeView;
        this.miniPlayButton = this.binding.thumbnailViewA;
        this.badgeIcon = this.binding.likeIconView;
        this.repeatIcon = this.binding.repeatIconButton;
        this.shuffleIcon = this.binding.shuffleIconButton;
        this.miniSeekBar = this.binding.volumeSeekBar;
        this.miniNextButton = this.binding.shuffleModeView;
        this.seekBar = this.binding.progressSeekBar;
        this.loadingProgress = this.binding.loadingBar;
        this.voiceBadge = this.binding.voiceBadgeView;
        this.infoLayout = this.binding.lyricPanelLayout;
        this.extraIcon = this.binding.bottomBarIconView;
        this.voiceLine = this.binding.lyricLineView;
        this.closeButton = this.binding.backButtonView;

        // Side 3 is ConstraintSet.TOP and side 6 is START. The view gets a top margin equal to the
        // status bar height and a 6 dp start margin, applied back onto the motion layout.
        ConstraintSet constraintSetLayout = new ConstraintSet();
        constraintSetLayout.clone(this.binding.motionLayout);

        int topMargin = AppUtils.getStatusBarHeight(this.activity);
        constraintSetLayout.setMargin(2131361992, 3, topMargin);

        int playPauseMargin = (int) AppUtils.dpToPx(this.activity, 6.0f);
        constraintSetLayout.setMargin(2131361992, 6, playPauseMargin);
        constraintSetLayout.applyTo(this.binding.motionLayout);

        return this.binding.getRoot();
    }

    public static void showOptionDialog(PlayerFragment2 fragment, ActionObserver observer) {
        // The views are looked up after setContentView, and each can be null. So every listener is
        // attached only when the views it needs were found.
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(fragment.activity, 2132082986);

        bottomSheetDialog.setContentView(2131558462);
        bottomSheetDialog.show();

        AppCompatImageButton closeButton = (AppCompatImageButton) bottomSheetDialog.findViewById(2131362368);
        LinearLayoutCompat groupLayout = (LinearLayoutCompat) bottomSheetDialog.findViewById(2131362549);
        CheckBox checkBox = (CheckBox) bottomSheetDialog.findViewById(2131362065);
        ConstraintLayout constraintLayout = (ConstraintLayout) bottomSheetDialog.findViewById(2131362556);

        if (groupLayout != null && checkBox != null) {
            groupLayout.setOnClickListener(new CheckBoxToggleListener(checkBox, 1));
        }

        if (constraintLayout != null && checkBox != null) {
            // The fragment, checkbox, dialog and observer all go to a MultiClickListener of kind
            // 5.
            constraintLayout.setOnClickListener(new MultiClickListener(fragment, checkBox, bottomSheetDialog, observer, 5));
        }

        if (closeButton != null) {
            closeButton.setOnClickListener(new DialogDismissListener(11, bottomSheetDialog));
        }
    }

    public final void requestVoiceData(ActionObserver observer) {
        ProfileViewModel profileViewModel = this.profileViewModel;

        // The id of the current card is sent as the search type. Until a card has loaded, it comes
        // from the empty OrderDetail.
        int searchType = currentVoice.id;
        String searchKeyword = this.searchKeyword;

        TaggedDelegate delegate = profileViewModel.delegate;

        String str = AppConstants.language;
        String str2 = AppConstants.carrier;
        String str3 = AppConstants.mcc;
        String str4 = AppUtils.getConnectionType();
        String str5 = ArgsMapper.getDeviceInfo();

        ApiService api = (ApiService) delegate.target;
        // Runs on the io scheduler and delivers on the main thread. When this is called on the
        // main thread, loadObserver is assigned before any result arrives.
        api.postVoiceBookCollectBySerial("THEBLACKLABEL", "a", "1.1.8", str, str2, str3, str4, str5, searchType, searchKeyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
        loadObserver = observer;
    }

    /** Position of the playing item kept while a source of the queue is replaced. */
    public long sourceUpdatePosition;

    /**
     * Starts replacing a source of the queue (a card whose download has finished): the position
     * of the vocal player is kept.
     */
    public final void beginSourceUpdate() {
        // Call before the sources change. With no player, 0 is kept.
        sourceUpdatePosition = exoPlayer != null ? exoPlayer.getCurrentPosition() : 0L;
    }

    /** Gives the vocal player the changed sources and goes on from the kept position. */
    public final void endSourceUpdate() {
        // With no player, this returns at once and the kept position goes unused.
        if (exoPlayer == null) {
            return;
        }
        // Replaces all sources, starting at currentIndex from the kept position. Example: item 3
        // at 42000 ms resumes item 3 at 42000 ms. prepare then reloads the new sources.
        exoPlayer.setMediaSources(mediaSources, currentIndex, sourceUpdatePosition);
        exoPlayer.prepare();
    }

    public final void saveImage() {
        try {
            // From API 29, the save runs with no storage permission check. Below it,
            // WRITE_EXTERNAL_STORAGE must already be granted (0 is PERMISSION_GRANTED).
            if (Build.VERSION.SDK_INT >= 29) {
                MediaSaver.save(activity, imageFile, "image/jpeg", imageName);
            } else {
                if (ContextCompat.checkSelfPermission(this.activity, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                    MediaSaver.save(activity, imageFile, "image/jpeg", imageName);
                } else {
                    // Only asks for the permission and does not save here. The answer goes to the
                    // launcher's ResultCallback of kind 0.
                    this.storagePermissionLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE");
                }
            }
        } catch (IOException e) {
            // A failed write prints the stack trace and shows a toast from a string resource, and
            // the exception goes no further.
            e.printStackTrace();
            AppUtils.showToast(activity, activity.getResources().getString(2132018249));
        }
    }

}
