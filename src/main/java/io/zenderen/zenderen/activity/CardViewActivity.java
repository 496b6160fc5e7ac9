/*
 * Shows one card full screen as a two-sided image that flips with paired animators, with a
 * Front/Back tab strip that follows the side and a description panel on the back. onCreate reads
 * the card from the intent. For a positive albumId it asks the content view model for details;
 * otherwise it loads the front and back images straight from the card's fields. flipCard,
 * scheduleAutoFlip, updateSideViews and hasSideContent all share isFrontSide and isBackVisible.
 * autoFlipTask holds the most recently scheduled timer task, which flipCard, onPause and onDestroy
 * cancel. The loading overlay, toggled by setControlsVisible, blocks both flipping and back
 * navigation while it is shown.
 */
package io.zenderen.zenderen.activity;

import A0.ArgsMapper;

import app.listener.BaseAppActivity;
import app.listener.CardViewClickListener;
import app.listener.CardViewResultHandler;
import app.listener.DelayedMessageTask;
import app.listener.ImageLoadListener;
import app.listener.ScreenObserver;
import app.listener.TabSelectListener;

import config.AppConfig;
import config.PreferenceStore;

import androidx.core.content.ContextCompat;

import androidx.core.content.res.ResourcesCompat;

import J7.ActivityCardViewBinding;

import androidx.lifecycle.ViewModelProvider;

import viewmodels.AccountViewModel;
import viewmodels.ContentViewModel;

import app.util2.ViewModelFactoryHolder;

import androidx.databinding.DataBindingUtil;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelStore;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.tabs.TabLayout;

import androidx.activity.result.ActivityResultLauncher;

import com.bumptech.glide.load.MultiTransformation;

import androidx.activity.result.contract.ActivityResultContracts;

import com.google.gson.internal.sql.AppUtils;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import io.zenderen.zenderen.models.ContentItem;
import io.reactivex.rxjava3.disposables.Disposable;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import util.MediaSaver;

public class CardViewActivity extends BaseAppActivity {
    public static final int DEFAULT_STATE;
    public ActivityCardViewBinding binding;
    public AnimatorSet flipFrontAnimator;
    public AnimatorSet flipBackAnimator;
    public AnimatorSet fadeAnimator;
    public boolean isFrontSide;
    public TimerTask autoFlipTask;
    /**
     * A single Timer is created per activity, and every auto-flip task is scheduled on it;
     * java.util.Timer runs its tasks on its own background thread, not the main thread.
     */
    public final Timer flipTimer;
    public ContentViewModel cardViewModel;
    public AccountViewModel imageViewModel;
    public ContentItem card;
    /**
     * The tab count and order follow this array: index 0 is selected when the front shows and
     * index 1 when the back shows (see flipCard).
     */
    public final String[] tabTitles = { "Front", "Back" };
    public String fileName;
    public Disposable saveDisposable;
    public RoundedCorners roundedTransform;
    public File saveFile;
    public String fileTitle;
    public MultiTransformation<Bitmap> cardTransformer;
    public boolean isAnimating;
    public boolean isBackVisible;
    public ArrayList pendingList = new ArrayList();
    public final ActivityResultLauncher<String> permissionLauncher;
    public String currentSide;

    /**
     * currentSide starts as the configured language and is later used as the key into card.extras
     * by updateSideText.
     */
    public CardViewActivity() {
        AppConfig.getInstance();
        this.currentSide = AppConfig.getLanguage();
        this.flipTimer = new Timer();
        this.isFrontSide = true;
        this.isAnimating = false;
        this.isBackVisible = false;
        final ActivityResultContracts.RequestPermission activityResultHelper = new ActivityResultContracts.RequestPermission();
        // The permission launcher is registered in the constructor because the Activity Result API
        // requires registration before the activity reaches STARTED; the grant or denial is
        // delivered to CardViewResultHandler.
        this.permissionLauncher = this.registerForActivityResult(activityResultHelper, new CardViewResultHandler(this));
    }

    static {
        DEFAULT_STATE = 0;
    }

    /**
     * The overlay and spinner always change together: 0 is View.VISIBLE and 8 is View.GONE.
     * onBackPressed and flipCard both test for GONE, so showing the overlay locks the screen.
     */
    public final void setControlsVisible(final boolean visible) {
        this.binding.loadingOverlay.setVisibility(visible ? 0 : 8);
        this.binding.loadingProgress.setVisibility(visible ? 0 : 8);
    }

    /**
     * Values follow View constants: 0 is VISIBLE and 4 is INVISIBLE. INVISIBLE keeps the layout
     * space, so the card does not shift when panels toggle.
     */
    public final void updateSideViews() {
        // Only when the back is showing and isBackVisible is set are both overlays hidden and the
        // back image forced visible. The other branches leave the image views as they are.
        if (!this.isFrontSide && this.isBackVisible) {
            this.binding.backOverlay.setVisibility(4);
            this.binding.frontOverlay.setVisibility(4);
            this.binding.backImage.setVisibility(0);
        }
        // The back-side layout tracks isFrontSide alone, whereas the description views also need
        // isBackVisible. The descriptionText condition is the same test written in negated form,
        // so all four description views switch together.
        this.binding.backSideLayout.setVisibility(this.isFrontSide ? 4 : 0);
        this.binding.descriptionDim.setVisibility((!this.isFrontSide && this.isBackVisible) ? 0 : 4);
        this.binding.descriptionKeyButton.setVisibility((!this.isFrontSide && this.isBackVisible) ? 0 : 4);
        this.binding.descriptionLayout.setVisibility((!this.isFrontSide && this.isBackVisible) ? 0 : 4);
        this.binding.descriptionText.setVisibility((this.isFrontSide || !this.isBackVisible) ? 4 : 0);
    }

    @Override
    public final void onBackPressed() {
        // Back navigation is swallowed while the loading overlay is showing (anything but GONE),
        // so the user cannot leave in the middle of a save or load.
        if (this.binding.loadingOverlay.getVisibility() == 8) {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().addFlags(128);
        AppUtils.logScreenView(this, "\uce74\ub4dc\ud655\ub300", "CardView");
        this.binding = (ActivityCardViewBinding) DataBindingUtil.inflate(this.getLayoutInflater(), 2131558430, null, false);
        this.setContentView(this.binding.root);
        ViewModelFactoryHolder.setupSystemBars(this, this.getWindow(), this.binding.contentLayout, this.binding.contentLayout, 0, false, null);
        this.binding.contentLayout.setPadding((int)AppUtils.dpToPx(this, 20.0f), AppUtils.getStatusBarHeight(this) + (int)AppUtils.dpToPx(this, 20.0f), (int)AppUtils.dpToPx(this, 20.0f), AppUtils.getNavigationBarHeight(this) + (int)AppUtils.dpToPx(this, 20.0f));
        final ViewModelProvider.Factory defaultViewModelProviderFactory = this.getDefaultViewModelProviderFactory();
        final ViewModelStore viewModelStore = this.getViewModelStore();
        // The key built below is the default key that ViewModelProvider.get(Class) uses itself, so
        // this instance is the same one any other lookup by class in this activity's store would
        // return.
        final ViewModelProvider cardViewModelProvider = new ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, this.getDefaultViewModelCreationExtras());
        final KClass cardClassRef = Reflection.getOrCreateKotlinClass(ContentViewModel.class);
        final String cardClassName = cardClassRef.getQualifiedName();
        // A null qualified name means a local or anonymous class; both branches then throw the
        // same IllegalArgumentException.
        if (cardClassName != null) {
            this.cardViewModel = cardViewModelProvider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + cardClassName, ContentViewModel.class);
            final ViewModelProvider.Factory defaultViewModelProviderFactory2 = this.getDefaultViewModelProviderFactory();
            final ViewModelStore viewModelStore2 = this.getViewModelStore();
            final ViewModelProvider imageViewModelProvider = new ViewModelProvider(viewModelStore2, defaultViewModelProviderFactory2, this.getDefaultViewModelCreationExtras());
            final KClass imageClassRef = Reflection.getOrCreateKotlinClass(AccountViewModel.class);
            final String imageClassName = imageClassRef.getQualifiedName();
            if (imageClassName != null) {
                this.imageViewModel = imageViewModelProvider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + imageClassName, AccountViewModel.class);
                this.card = (ContentItem)this.getIntent().getExtras().getParcelable("card");
                this.cardTransformer = new MultiTransformation<>(new CenterCrop(), new GranularRoundedCorners(AppUtils.dpToPx(this, 30.0f), AppUtils.dpToPx(this, 30.0f), AppUtils.dpToPx(this, 30.0f), AppUtils.dpToPx(this, 30.0f)));
                ArgsMapper.ensureInitialized();
                // The preference defaults to true, so only the first card view ever opened shows
                // the guide; the flag is then stored as false with an asynchronous apply.
                if (PreferenceStore.preferences.getBoolean("FIRST_CARDVIEW", true)) {
                    ArgsMapper.ensureInitialized();
                    PreferenceStore.preferences.edit().putBoolean("FIRST_CARDVIEW", false).apply();
                    this.binding.firstViewGuide.setVisibility(0);
                }
                for (int i = 0; i < this.tabTitles.length; ++i) {
                    final TabLayout tabLayout = this.binding.tabLayout;
                    final TabLayout.Tab tab = tabLayout.newTab();
                    tab.setText(this.tabTitles[i]);
                    tabLayout.addTab(tab);
                }
                // Apply the custom font to every tab label
                final ViewGroup tabStrip = (ViewGroup)this.binding.tabLayout.getChildAt(0);
                // Tab views can only be reached through the TabLayout's first child (its tab
                // strip), so this walk must run after the addTab loop; tabs added later would keep
                // the default font.
                for (int tabCount = tabStrip.getChildCount(), tabIndex = 0; tabIndex < tabCount; ++tabIndex) {
                    final ViewGroup tabView = (ViewGroup)tabStrip.getChildAt(tabIndex);
                    for (int childCount = tabView.getChildCount(), childIndex = 0; childIndex < childCount; ++childIndex) {
                        final View childAt = tabView.getChildAt(childIndex);
                        if (childAt instanceof TextView) {
                            ((TextView)childAt).setTypeface(ResourcesCompat.getFont(this, 2131296259));
                        }
                    }
                }
                this.binding.tabLayout.addOnTabSelectedListener(new TabSelectListener(0, this));
                // Rotating views about the Y axis with the default camera distance can distort or
                // clip them. The distance is multiplied by screen density so the perspective looks
                // the same on every display.
                this.binding.frontImage.setCameraDistance(this.getApplicationContext().getResources().getDisplayMetrics().density * 8000.0f);
                this.binding.backImage.setCameraDistance(this.getApplicationContext().getResources().getDisplayMetrics().density * 8000.0f);
                this.flipFrontAnimator = (AnimatorSet)AnimatorInflater.loadAnimator(this, 2130837515);
                this.flipBackAnimator = (AnimatorSet)AnimatorInflater.loadAnimator(this, 2130837504);
                this.fadeAnimator = (AnimatorSet)AnimatorInflater.loadAnimator(this, 2130837546);
                Glide.with(this).asGif().load(2131951621).into(this.binding.loadingImage);
                // A positive albumId takes the view-model path, where ScreenObserver receives the
                // loaded details; any other value uses the card's own fields and the title-based
                // switch below.
                if (this.card.albumId > 0) {
                    this.roundedTransform = new RoundedCorners((int)AppUtils.dpToPx(this, 35.0f));
                    this.cardViewModel.loadDetails(this, this.card.albumId, this.card.artistId).observe(this, new ScreenObserver(0, this));
                }
                else {
                    final String cardType = this.card.title;
                    // card.title selects the rounding: tagtape, figure and taglp get none; smini
                    // gets none plus 30dp horizontal padding and a 100dp bottom margin; nemocard
                    // gets 30dp corners. Any other title leaves roundedTransform as it was, which
                    // is null on a fresh activity.
                    switch (cardType) {
                        case "tagtape":
                        case "figure":
                        case "taglp": {
                            this.roundedTransform = null;
                            break;
                        }
                        case "smini": {
                            this.roundedTransform = null;
                            this.binding.cardContainer.setPadding((int)AppUtils.dpToPx(this, 30.0f), 0, (int)AppUtils.dpToPx(this, 30.0f), 0);
                            AppUtils.setMargins(this.binding.cardContainer, 0, 0, 0, (int)AppUtils.dpToPx(this, 100.0f));
                            break;
                        }
                        case "nemocard": {
                            this.roundedTransform = new RoundedCorners((int)AppUtils.dpToPx(this, 30.0f));
                            break;
                        }
                        default: {
                            break;
                        }
                    }
                    this.binding.titleText.setText(this.card.title);
                    // On this path the media button is hidden, so its listener set below is never
                    // reached by a tap.
                    this.binding.mediaButton.setVisibility(8);
                    final RequestBuilder<android.graphics.drawable.Drawable> frontRequest = Glide.with(this).load(this.card.imageUrl);
                    final RequestBuilder<android.graphics.drawable.Drawable> frontOptions = this.roundedTransform != null ? frontRequest.transform(this.roundedTransform) : frontRequest;
                    // DiskCacheStrategy.NONE keeps both images out of Glide's disk cache, so each
                    // open fetches them again. Only the front request carries a load listener.
                    frontOptions.diskCacheStrategy(DiskCacheStrategy.NONE).listener(new ImageLoadListener(this, 1)).into(this.binding.frontImage);
                    // The back image is loaded from card.owner, the same field that hasSideContent
                    // and scheduleAutoFlip test for the back side.
                    final RequestBuilder<android.graphics.drawable.Drawable> backRequest = Glide.with(this).load(this.card.owner);
                    final RequestBuilder<android.graphics.drawable.Drawable> backOptions = this.roundedTransform != null ? backRequest.transform(this.roundedTransform) : backRequest;
                    backOptions.diskCacheStrategy(DiskCacheStrategy.NONE).into(this.binding.backImage);
                }
                // All five click targets share the CardViewClickListener class, each with its own
                // integer code.
                this.binding.cardContainer.setOnClickListener(new CardViewClickListener(this, 0));
                this.binding.mediaButton.setOnClickListener(new CardViewClickListener(this, 1));
                this.binding.descriptionKeyButton.setOnClickListener(new CardViewClickListener(this, 2));
                this.binding.linkButton.setOnClickListener(new CardViewClickListener(this, 3));
                this.binding.actionButton.setOnClickListener(new CardViewClickListener(this, 4));
                return;
            }
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Only the most recently scheduled task is held, so only that one is cancelled; the Timer
        // itself is left running.
        if (this.autoFlipTask != null) {
            this.autoFlipTask.cancel();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (this.autoFlipTask != null) {
            this.autoFlipTask.cancel();
        }
    }

    /**
     * Auto-flip applies only to cards with a positive albumId, and each schedule replaces
     * autoFlipTask. Example: on the front with a non-empty venue, task code 0 fires after 3000 ms.
     * On the back, with a non-empty owner and isBackVisible false, task code 1 fires after 3000
     * ms. In any other state nothing is scheduled.
     */
    public final void scheduleAutoFlip() {
        if (this.card.albumId > 0) {
            if (this.isFrontSide && !this.card.venue.isEmpty()) {
                this.flipTimer.schedule(this.autoFlipTask = new DelayedMessageTask(this, 0), 3000L);
            } else {
                final String backMedia = this.card.owner;
                if (backMedia != null && !this.isFrontSide && !backMedia.isEmpty() && !this.isBackVisible) {
                    this.flipTimer.schedule(this.autoFlipTask = new DelayedMessageTask(this, 1), 3000L);
                }
            }
        }
    }

    /**
     * Trace: flipCard(true) aims the first animator at frontImage, sets isFrontSide to false and
     * selects tab 1; flipCard(false) swaps the targets, sets isFrontSide to true and selects tab
     * 0.
     */
    public final void flipCard(boolean toFront) {
        // Flipping is ignored while the loading overlay is shown
        if (this.binding.loadingOverlay.getVisibility() != View.GONE) return;

        this.binding.frontOverlay.setVisibility(View.INVISIBLE);
        this.binding.backOverlay.setVisibility(View.INVISIBLE);
        // Both faces are made visible before the animators start, because each animator rotates
        // one face out while the other rotates in.
        this.binding.frontImage.setVisibility(View.VISIBLE);
        this.binding.backImage.setVisibility(View.VISIBLE);
        if (toFront) {
            this.flipFrontAnimator.setTarget(this.binding.frontImage);
            this.flipBackAnimator.setTarget(this.binding.backImage);
        } else {
            this.flipFrontAnimator.setTarget(this.binding.backImage);
            this.flipBackAnimator.setTarget(this.binding.frontImage);
        }

        fadeAnimator.setTarget(this.binding.descriptionLayout);
        fadeAnimator.start();
        this.flipFrontAnimator.start();
        this.flipBackAnimator.start();
        // isFrontSide is updated before the link button check and scheduleAutoFlip, so both use
        // the side being flipped to rather than the old one.
        isFrontSide = !toFront;
        this.binding.tabLayout.getTabAt(toFront ? 1 : 0).select();
        this.binding.firstViewGuide.setVisibility(View.GONE);
        this.binding.linkButton.setVisibility(this.hasSideContent(this.card) ? View.VISIBLE : View.GONE);

        // Cancelling first and then scheduling afresh ensures that a pending auto-flip from the
        // previous side cannot fire after a manual flip.
        if (this.autoFlipTask != null) {
            this.autoFlipTask.cancel();
        }

        Glide.with(this).asGif()
                .load(2131951621).into(binding.loadingImage);

        scheduleAutoFlip();
    }

    /**
     * The side decides which field counts. On the front it is linkUrl and on the back it is owner;
     * null and "" both count as no content.
     */
    public final boolean hasSideContent(final ContentItem contentItem) {
        return (this.isFrontSide && contentItem.linkUrl != null && !contentItem.linkUrl.equals(""))
                || (!this.isFrontSide && contentItem.owner != null && !contentItem.owner.equals(""));
    }

    public final void updateSideText() {
        // The button shows the label for currentSide, and the text is card.extras looked up by
        // that same key and cast to CharSequence.
        this.binding.descriptionKeyButton.setText(util.AppUtils.getLanguageLabel(currentSide));
        this.binding.descriptionText.setText((CharSequence)this.card.extras.get(this.currentSide));
    }

    public final void saveCardImage() {
        try {
            // From API 29 the file is saved without asking for storage permission. Below that,
            // WRITE_EXTERNAL_STORAGE must be granted (0 is PERMISSION_GRANTED).
            if (Build.VERSION.SDK_INT >= 29) {
                MediaSaver.save(this, saveFile, MediaSaver.mimeType(fileName), fileTitle);
            } else if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                // Without the permission, the request is launched and the method returns early,
                // leaving the overlay showing and saveDisposable untouched; CardViewResultHandler
                // receives the outcome.
                permissionLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE");
                return;
            } else {
                MediaSaver.save(this, saveFile, MediaSaver.mimeType(fileName), fileTitle);
            }
            setControlsVisible(false);
        } catch (IOException e) {
            e.printStackTrace();
            setControlsVisible(false);
            AppUtils.showToast(this, this.getResources().getString(2132018249));
        }
        // After a save attempt, successful or failed, the subscription in saveDisposable is
        // disposed if it is not already.
        if (!saveDisposable.isDisposed()) {
            saveDisposable.dispose();
        }
    }
}
