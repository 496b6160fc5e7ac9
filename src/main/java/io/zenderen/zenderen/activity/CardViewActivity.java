package io.zenderen.zenderen.activity;

import A0.ArgsMapper;

import E7.BaseAppActivity;
import E7.CardViewClickListener;
import E7.CardViewResultHandler;
import E7.DelayedMessageTask;
import E7.ImageLoadListener;
import E7.ScreenObserver;
import E7.TabSelectListener;

import G7.AppConfig;
import G7.PreferenceStore;

import H.PermissionUtils;

import I.Fonts;

import J7.ActivityCardViewBinding;

import L7.NavigationManager;

import Q7.AccountViewModel;
import Q7.ContentViewModel;

import W2.ViewModelFactoryHolder;

import Z.DataBindingUtil;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.c0;
import androidx.lifecycle.f0_2;

import com.bumptech.glide.i_2;
import com.google.android.gms.internal.measurement.T1_2;
import com.google.android.material.tabs.TabLayout;

import f.ResultLauncher;

import f3.CombinedTransform;

import g.ActivityResultHelper;

import app.util.KeyLabels;

import h3.CacheStrategy;

import io.zenderen.zenderen.models.ContentItem;
import io.reactivex.rxjava3.disposables.Disposable;

import j8.ViewModelClassLookup;
import j8.ViewModelClassRef;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import o3.CornerRadiiTransform;
import o3.CornerRadiusTransform;
import o3.CropTransform;

import s3.AnimatedDrawable;

import u5.TabEntry;

import x3.RequestSettings;

/**
 * Card detail screen that shows the front and back of one card, flips between them with 3D
 * animators and can save the image. All view access goes through the binding set in onCreate.
 */
public class CardViewActivity extends BaseAppActivity {
    public static final int DEFAULT_STATE;
    public ActivityCardViewBinding binding;
    public AnimatorSet flipFrontAnimator;
    public AnimatorSet flipBackAnimator;
    public AnimatorSet fadeAnimator;
    public boolean isFrontSide;
    public TimerTask autoFlipTask;
    public final Timer flipTimer;
    public ContentViewModel cardViewModel;
    public AccountViewModel imageViewModel;
    public ContentItem card;
    public final String[] tabTitles = { "Front", "Back" };
    public String fileName;
    public Disposable saveDisposable;
    public CornerRadiusTransform roundedTransform;
    public File saveFile;
    public String fileTitle;
    public CombinedTransform cardTransformer;
    public boolean isAnimating;
    public boolean isBackVisible;
    public ArrayList pendingList = new ArrayList();
    public final ResultLauncher permissionLauncher;
    public String currentSide;

    /**
     * The timer, the side flags and the result launcher are set here because the launcher has to
     * be registered before the activity starts. Registering it later in the lifecycle is not
     * allowed.
     */
    public CardViewActivity() {
        AppConfig.getInstance();
        this.currentSide = AppConfig.getSelectedKey();
        this.flipTimer = new Timer();
        this.isFrontSide = true;
        this.isAnimating = false;
        this.isBackVisible = false;
        final ActivityResultHelper activityResultHelper = new ActivityResultHelper(3);
        this.permissionLauncher = (ResultLauncher) this.registerForResult(new CardViewResultHandler(this), activityResultHelper);
    }

    static {
        DEFAULT_STATE = 0;
    }

    /**
     * The overlay and progress share one flag. onBackPressed and flipCard both treat a non-GONE
     * overlay as "busy", so the two views must stay in step.
     */
    public final void setControlsVisible(final boolean visible) {
        this.binding.loadingOverlay.setVisibility(visible ? 0 : 8);
        this.binding.loadingProgress.setVisibility(visible ? 0 : 8);
    }

    /**
     * The description views show only when the back side is active and isBackVisible is set. Every
     * other combination hides them with INVISIBLE, so the layout keeps its space.
     */
    public final void updateSideViews() {
        if (!this.isFrontSide && this.isBackVisible) {
            this.binding.backOverlay.setVisibility(4);
            this.binding.frontOverlay.setVisibility(4);
            this.binding.backImage.setVisibility(0);
        }
        this.binding.backSideLayout.setVisibility(this.isFrontSide ? 4 : 0);
        this.binding.descriptionDim.setVisibility((!this.isFrontSide && this.isBackVisible) ? 0 : 4);
        this.binding.descriptionKeyButton.setVisibility((!this.isFrontSide && this.isBackVisible) ? 0 : 4);
        this.binding.descriptionLayout.setVisibility((!this.isFrontSide && this.isBackVisible) ? 0 : 4);
        this.binding.descriptionText.setVisibility((this.isFrontSide || !this.isBackVisible) ? 4 : 0);
    }

    @Override
    public final void onBackPressed() {
        // Back is swallowed while the loading overlay is up, so a save or load in progress cannot
        // be left half-done.
        if (this.binding.loadingOverlay.getVisibility() == 8) {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 128 is FLAG_KEEP_SCREEN_ON, which keeps the display awake while a card is being viewed.
        this.getWindow().addFlags(128);
        com.google.gson.internal.sql.a_2.c0(this, "\uce74\ub4dc\ud655\ub300", "CardView");
        this.binding = (ActivityCardViewBinding) DataBindingUtil.inflate(this.getLayoutInflater(), 2131558430, null, false);
        this.setContentView(this.binding.root);
        ViewModelFactoryHolder.applyWindowInsets(this, this.getWindow(), this.binding.contentLayout, this.binding.contentLayout, 0, false, null);
        // Each side gets 20dp of padding, and the top and bottom also add the insets returned by
        // the helpers. If those add 24px and 48px, the top is 24 plus 20dp and the bottom is 48
        // plus 20dp.
        this.binding.contentLayout.setPadding((int)com.google.gson.internal.sql.a_2.F(this, 20.0f), com.google.gson.internal.sql.a_2.V(this) + (int)com.google.gson.internal.sql.a_2.F(this, 20.0f), (int)com.google.gson.internal.sql.a_2.F(this, 20.0f), com.google.gson.internal.sql.a_2.H(this) + (int)com.google.gson.internal.sql.a_2.F(this, 20.0f));
        final f0_2 defaultViewModelProviderFactory = this.getDefaultViewModelProviderFactory();
        final c0 viewModelStore = this.getViewModelStore();
        // Both view models come from this activity's own store and default factory. The provider
        // returns the same instance again after a configuration change.
        final NavigationManager cardViewModelProvider = ArgsMapper.createProvider(viewModelStore, "factory", defaultViewModelProviderFactory, viewModelStore, this.getDefaultViewModelCreationExtras());
        final ViewModelClassRef cardClassRef = ViewModelClassLookup.getKotlinClass(ContentViewModel.class);
        final String cardClassName = cardClassRef.getQualifiedName();
        if (cardClassName != null) {
            this.cardViewModel = (ContentViewModel)cardViewModelProvider.getViewModel(cardClassRef, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + cardClassName);
            final f0_2 defaultViewModelProviderFactory2 = this.getDefaultViewModelProviderFactory();
            final c0 viewModelStore2 = this.getViewModelStore();
            final NavigationManager imageViewModelProvider = ArgsMapper.createProvider(viewModelStore2, "factory", defaultViewModelProviderFactory2, viewModelStore2, this.getDefaultViewModelCreationExtras());
            final ViewModelClassRef imageClassRef = ViewModelClassLookup.getKotlinClass(AccountViewModel.class);
            final String imageClassName = imageClassRef.getQualifiedName();
            if (imageClassName != null) {
                this.imageViewModel = (AccountViewModel)imageViewModelProvider.getViewModel(imageClassRef, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + imageClassName);
                // getExtras() and the "card" parcelable are dereferenced without a check, so the
                // launching intent must always carry them.
                this.card = (ContentItem)this.getIntent().getExtras().getParcelable("card");
                this.cardTransformer = new CombinedTransform(new CropTransform(), new CornerRadiiTransform(com.google.gson.internal.sql.a_2.F(this, 30.0f), com.google.gson.internal.sql.a_2.F(this, 30.0f), com.google.gson.internal.sql.a_2.F(this, 30.0f), com.google.gson.internal.sql.a_2.F(this, 30.0f)));
                ArgsMapper.ensureInitialized();
                // FIRST_CARDVIEW defaults to true. The guide therefore shows exactly once per
                // install, and the flag is cleared before it is made visible.
                if (PreferenceStore.prefs.getBoolean("FIRST_CARDVIEW", true)) {
                    ArgsMapper.ensureInitialized();
                    PreferenceStore.prefs.edit().putBoolean("FIRST_CARDVIEW", false).apply();
                    this.binding.firstViewGuide.setVisibility(0);
                }
                // Tab index 0 is the front and index 1 is the back. flipCard selects the tab by
                // that order.
                for (int i = 0; i < this.tabTitles.length; ++i) {
                    final TabLayout tabLayout = this.binding.tabLayout;
                    final TabEntry tab = tabLayout.j();
                    tab.setText(this.tabTitles[i]);
                    tabLayout.b(tab);
                }
                // Apply the custom font to every tab label
                final ViewGroup tabStrip = (ViewGroup)this.binding.tabLayout.getChildAt(0);
                // This walks the internal view tree of the tab strip. It assumes the strip is
                // child 0 and that the labels are direct TextView children of each tab view.
                for (int tabCount = tabStrip.getChildCount(), tabIndex = 0; tabIndex < tabCount; ++tabIndex) {
                    final ViewGroup tabView = (ViewGroup)tabStrip.getChildAt(tabIndex);
                    for (int childCount = tabView.getChildCount(), childIndex = 0; childIndex < childCount; ++childIndex) {
                        final View childAt = tabView.getChildAt(childIndex);
                        if (childAt instanceof TextView) {
                            ((TextView)childAt).setTypeface(Fonts.getFont(this, 2131296259));
                        }
                    }
                }
                this.binding.tabLayout.a(new TabSelectListener(0, this));
                // The camera distance is scaled by density so the rotation's perspective looks the
                // same on every screen. At density 3 the distance is 24000.
                this.binding.frontImage.setCameraDistance(this.getApplicationContext().getResources().getDisplayMetrics().density * 8000.0f);
                this.binding.backImage.setCameraDistance(this.getApplicationContext().getResources().getDisplayMetrics().density * 8000.0f);
                this.flipFrontAnimator = (AnimatorSet)AnimatorInflater.loadAnimator(this, 2130837515);
                this.flipBackAnimator = (AnimatorSet)AnimatorInflater.loadAnimator(this, 2130837504);
                this.fadeAnimator = (AnimatorSet)AnimatorInflater.loadAnimator(this, 2130837546);
                com.bumptech.glide.b_2.b(this).d(this).b(AnimatedDrawable.class).b(com.bumptech.glide.k.F).I(2131951621).F(this.binding.loadingImage);
                // Album cards load their details through the view model, and the observer fills in
                // the views. Other cards are drawn straight from the fields of the parcelled item.
                if (this.card.albumNo > 0) {
                    this.roundedTransform = new CornerRadiusTransform((int)com.google.gson.internal.sql.a_2.F(this, 35.0f));
                    this.cardViewModel.loadDetails(this, this.card.cardNo, this.card.albumNo).observe(this, new ScreenObserver(0, this));
                }
                else {
                    final String cardType = this.card.cardType;
                    // The card type decides the corner rounding. Tag and figure types stay square.
                    // smini also gets extra side and bottom space, and nemocard is rounded to
                    // 30dp. Unknown types keep roundedTransform at its prior value, which is null
                    // here.
                    switch (cardType) {
                        case "tagtape":
                        case "figure":
                        case "taglp": {
                            this.roundedTransform = null;
                            break;
                        }
                        case "smini": {
                            this.roundedTransform = null;
                            this.binding.cardContainer.setPadding((int)com.google.gson.internal.sql.a_2.F(this, 30.0f), 0, (int)com.google.gson.internal.sql.a_2.F(this, 30.0f), 0);
                            com.google.gson.internal.sql.a_2.g0(this.binding.cardContainer, 0, 0, 0, (int)com.google.gson.internal.sql.a_2.F(this, 100.0f));
                            break;
                        }
                        case "nemocard": {
                            this.roundedTransform = new CornerRadiusTransform((int)com.google.gson.internal.sql.a_2.F(this, 30.0f));
                            break;
                        }
                        default: {
                            break;
                        }
                    }
                    this.binding.titleText.setText(this.card.title);
                    this.binding.mediaButton.setVisibility(8);
                    final RequestSettings frontRequest = com.bumptech.glide.b_2.b(this).d(this).p(this.card.frontImageUrl);
                    final RequestSettings frontOptions = this.roundedTransform != null ? (i_2)frontRequest.applyTransform(this.roundedTransform, true) : frontRequest;
                    ((i_2)frontOptions.setCacheStrategy(CacheStrategy.CARD)).H(new ImageLoadListener(this, 1)).F(this.binding.frontImage);
                    final RequestSettings backRequest = com.bumptech.glide.b_2.b(this).d(this).p(this.card.backImageUrl);
                    final RequestSettings backOptions = this.roundedTransform != null ? (i_2)backRequest.applyTransform(this.roundedTransform, true) : backRequest;
                    ((i_2)backOptions.setCacheStrategy(CacheStrategy.CARD)).F(this.binding.backImage);
                }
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
        // The task is cancelled, but the Timer thread itself is never cancelled here.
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
     * Auto-flip applies only to album cards. It fires after 3s, toward the side that has media. On
     * the back it is skipped once isBackVisible is set or when backMedia is null or empty.
     */
    public final void scheduleAutoFlip() {
        if (this.card.albumNo > 0) {
            if (this.isFrontSide && !this.card.frontMedia.isEmpty()) {
                this.flipTimer.schedule(this.autoFlipTask = new DelayedMessageTask(this, 0), 3000L);
            } else {
                final String backMedia = this.card.backMedia;
                if (backMedia != null && !this.isFrontSide && !backMedia.isEmpty() && !this.isBackVisible) {
                    this.flipTimer.schedule(this.autoFlipTask = new DelayedMessageTask(this, 1), 3000L);
                }
            }
        }
    }

    public final void flipCard(boolean toFront) {
        // Flipping is ignored while the loading overlay is shown
        if (this.binding.loadingOverlay.getVisibility() != View.GONE) return;

        this.binding.frontOverlay.setVisibility(View.INVISIBLE);
        this.binding.backOverlay.setVisibility(View.INVISIBLE);
        this.binding.frontImage.setVisibility(View.VISIBLE);
        this.binding.backImage.setVisibility(View.VISIBLE);
        if (toFront) {
            // Each animator is retargeted on every flip. The "front" animator always plays on the
            // incoming face, whichever side that is.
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
        // isFrontSide is set to !toFront. It must be updated before hasSideContent and
        // scheduleAutoFlip, which read it.
        isFrontSide = !toFront;
        this.binding.tabLayout.i(toFront ? 1 : 0).select();
        this.binding.firstViewGuide.setVisibility(View.GONE);
        this.binding.linkButton.setVisibility(this.hasSideContent(this.card) ? View.VISIBLE : View.GONE);

        // Any pending auto-flip is cancelled first, so that at most one task is queued after a
        // manual flip.
        if (this.autoFlipTask != null) {
            this.autoFlipTask.cancel();
        }

        com.bumptech.glide.b_2.b(this).d(this).b(AnimatedDrawable.class)
                .b(com.bumptech.glide.k.F).I(2131951621).F(binding.loadingImage);

        scheduleAutoFlip();
    }

    /**
     * Returns true only if the link for the current side is non-null and non-empty.
     */
    public final boolean hasSideContent(final ContentItem contentItem) {
        return (this.isFrontSide && contentItem.frontLink != null && !contentItem.frontLink.equals(""))
                || (!this.isFrontSide && contentItem.backLink != null && !contentItem.backLink.equals(""));
    }

    public final void updateSideText() {
        this.binding.descriptionKeyButton.setText(KeyLabels.getLabel(currentSide));
        // A key with no entry in descriptions gives a null text, which the TextView shows as
        // empty.
        this.binding.descriptionText.setText((CharSequence)this.card.descriptions.get(this.currentSide));
    }

    public final void saveCardImage() {
        try {
            // On API 29+ the file is written without asking for a permission. On older versions
            // WRITE_EXTERNAL_STORAGE must be granted first, otherwise the launcher asks and the
            // method returns early. In that case the overlay stays up and the disposable is left
            // as it is.
            if (Build.VERSION.SDK_INT >= 29) {
                T1_2.y(this, saveFile, T1_2.q(fileName), fileTitle);
            } else if (PermissionUtils.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                permissionLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE");
                return;
            } else {
                T1_2.y(this, saveFile, T1_2.q(fileName), fileTitle);
            }
            setControlsVisible(false);
        } catch (IOException e) {
            e.printStackTrace();
            com.google.gson.internal.sql.a_2.j0(this, this.getResources().getString(2132018249));
        }
        // saveDisposable is disposed once the save ends, even after an IOException. It must be
        // non-null by then.
        if (!saveDisposable.f()) {
            saveDisposable.b();
        }
    }
}
