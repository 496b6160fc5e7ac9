/*
 * Lets the user edit one of their own albums: its title, description and cover image, plus a
 * selectable, draggable list of its items. The shared items list is what the adapter, the
 * select-all logic and refreshSelection all read and change, so selection state lives on each
 * ContentItem rather than in the adapter. The view is built in z and wired in K, and only then
 * does loadPage fetch items. Edits go through saveAlbumInfo, and covers go through startCrop and
 * cropLauncher. B drops the binding, so every method that touches binding must run between z and
 * B.
 */
package io.zenderen.zenderen.fragment;

import app.task.DispatchTask;

import listener.BackPressHandler;
import listener.DragStartListener;
import app.listener.ScreenObserver;

import app.ui.adapter.AlbumAdapter;

import config.AppConfig;
import config.AppConstants;

import recycler.ItemDecorationSetup;

import databinding.MyAlbumEditBinding;

import app.ui.AlbumEditCallback;
import app.ui.AlbumEditClickListener;
import ui.AlbumEditLayoutListener;
import ui.AlbumImageListener;
import app.ui.AppBarOffsetListener;
import app.ui.BaseMusicFragment;
import ui.SaveAlbumObserver;

import compat.InsetsHelper;

import viewbinding.BindingInflater;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.b_2;
import com.bumptech.glide.i_2;
import com.yalantis.ucrop.UCropActivity;

import touch.TouchHelper;

import transform.CombinedTransformation;

import result.ActivityResultHelper;

import cache.CacheStrategy;

import io.zenderen.zenderen.models.ContentItem;
import io.zenderen.zenderen.models.AlbumItem;
import io.zenderen.zenderen.models.SectionGroup;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import bitmap.CornerTransformation;
import bitmap.CropTransformation;

import crop.PlaybackCallbackFactory;

import launcher.PermissionLauncher;

import imaging.ImageOptions;

import common.ArgsMapper;

import viewmodels.ListViewModel;

import app.ui.listeners.AnalyticsHelper;
import helper.DragCallback;

import app.api.ApiService;

public class MyAlbumEditFragment extends BaseMusicFragment {

    /**
     * Static, so every instance shares them; K clears and refills them as index-matched pairs,
     * where sortKeys[i] is compared with AppConfig sortType and sortLabels[i] is the text shown.
     */
    public static final ArrayList sortKeys = new ArrayList();
    public static final ArrayList sortLabels = new ArrayList();

    public final PermissionLauncher cropLauncher;

    public int albumNo = 0;
    public SectionGroup albumInfo;
    public boolean flag = false;
    /**
     * Must be non-null before updateHeaderImage or saveAlbumInfo run, because both read its fields
     * directly.
     */
    public AlbumItem album;

    public final ArrayList items = new ArrayList();
    public MyAlbumEditBinding binding;
    public AlbumAdapter adapter;

    public boolean allSelected = false;
    public boolean selectionMode = false;
    public int selectedCount = 0;

    public boolean flag2 = true;
    public boolean loading = false;
    public boolean pendingError = false;
    /**
     * pageSize and pageIndex gate loadPage; while pageIndex is below pageSize a fetch is allowed,
     * and a reset puts them back to 1 and 0.
     */
    public int pageSize = 1;
    public int pageIndex = 0;
    public boolean changed = false;

    public final PermissionLauncher pendingErrorLauncherB;
    public final PermissionLauncher cameraLauncher;

    /**
     * Registers three result launchers at construction, each pairing an ActivityResultHelper with
     * its own AlbumEditCallback case; startCrop launches through cropLauncher, so its result
     * arrives at case 0.
     */
    public MyAlbumEditFragment() {
        super();
        ActivityResultHelper h1 = new ActivityResultHelper(4);
        this.cropLauncher = (PermissionLauncher)this.N(new AlbumEditCallback(this, 0), h1);
        ActivityResultHelper h2 = new ActivityResultHelper(1);
        this.pendingErrorLauncherB = (PermissionLauncher)this.N(new AlbumEditCallback(this, 3), h2);
        ActivityResultHelper h3 = new ActivityResultHelper(4);
        this.cameraLauncher = (PermissionLauncher)this.N(new AlbumEditCallback(this, 4), h3);
    }

    @Override
    public final void B() {
        a0 = true;
        // pendingError only shows a message here, as the binding is being dropped; nothing in the
        // shown code sets it back to false.
        if(pendingError) {
            com.google.gson.internal.sql.a_2.j0(this.hostActivity, o().getString(0x7F140443));
        }
        binding = null;
    }

    @Override
    public final void K(View view, Bundle savedInstanceState) {
        // With no arguments the method returns before anything is wired, so no listeners are set,
        // the sort text is not filled and no load starts.
        if(A == null) return;
        albumNo = A.getInt("myAlbumNo");
        binding.backButton.setOnClickListener(new AlbumEditClickListener(this, 2));
        binding.doneButton.setOnClickListener(new AlbumEditClickListener(this, 3));

        // Build sort keys and labels
        int[] labelKeys = {0x7F14032A, 0x7F140329, 0x7F14032F, 0x7F14032E, 0x7F14032C, 0x7F14032B, 0x7F14032D};
        int[] labelIds = {0x7F14037C, 0x7F14037A, 0x7F140386, 0x7F140384, 0x7F140380, 0x7F14037E, 0x7F140382};
        // The lists are static, so without clearing them each call would append another seven
        // entries and the index i would no longer line up with labelKeys.
        sortKeys.clear();
        sortLabels.clear();
        for(int i = 0; i < 7; ++i) {
            sortKeys.add(o().getString(labelKeys[i]));
            sortLabels.add(o().getString(labelIds[i]));

            // If no key equals the configured sortType, sortText keeps whatever text the layout
            // gave it.
            if(((String)sortKeys.get(i)).equals(AppConfig.getInstance().sortType)) {
                binding.sortText.setText(((CharSequence)sortLabels.get(i)));
            }
        }

        binding.sortText.setOnClickListener(new AlbumEditClickListener(this, 4));

        com.google.gson.internal.sql.a_2.f(hostActivity, binding.topBar);

        // Runs before the first load, so the bars and padding start in the non-selection state,
        // since selectionMode is still false.
        updateSelectionUi();

        // Load album data
        loadPage(false);

        // Window insets listener
        InsetsHelper.setInsetsListener(binding.y, new AlbumEditCallback(this, 5));

        // Back press handling
        this.O().j().a(p(), new BackPressHandler(2, this));
    }

    /**
     * Moves bottom padding between the two containers depending on selectionMode: in selection
     * mode the bar is VISIBLE (0), scrollContent gets no padding and listContainer gets it;
     * otherwise the bar is GONE (8) and the padding goes back to scrollContent from a dimension
     * resource. Navigation is shown only outside selection mode.
     */
    public final void updateSelectionUi() {
        int bottomPadding;
        if(selectionMode) {
            binding.selectionBar.setVisibility(0);
            binding.scrollContent.setPadding(0, 0, 0, 0);
            bottomPadding = (int)com.google.gson.internal.sql.a_2.F(hostActivity, 80.0f);
            binding.listContainer.setPadding(0, 0, 0, bottomPadding);
        }
        else {
            binding.selectionBar.setVisibility(8);
            bottomPadding = (int)hostActivity.getResources().getDimension(0x7F0702F8);
            binding.scrollContent.setPadding(0, 0, 0, bottomPadding);
            binding.listContainer.setPadding(0, 0, 0, 0);
        }
        this.viewModelFactoryHolder.setNavigationVisible(this.hostActivity, !selectionMode);
    }

    /**
     * Recomputes all selection state from the items instead of tracking it incrementally. For
     * example, three items with two selected give selectedCount 2, selectionMode true and
     * allSelected false. An empty list gives allSelected true, selectionMode false and count 0,
     * because the loop never clears the starting true.
     */
    public final void refreshSelection() {
        selectedCount = 0;
        selectionMode = false;
        allSelected = true;
        for(int i = 0; i < items.size(); ++i) {
            if(!((ContentItem)items.get(i)).selected) {
                allSelected = false;
            }
            else {
                ++selectedCount;
                selectionMode = true;
            }
        }

        ArgsMapper.setCountText(selectedCount, binding.selectedCountText);
        binding.selectAllCheckBox.setChecked(allSelected);
        binding.selectAllText.setText(o().getString(allSelected ? 0x7F140378 : 0x7F140379));
        updateSelectionUi();
    }

    /**
     * Returns on an empty list so allSelected cannot flip with nothing to apply it to. Otherwise
     * it inverts the flag, writes it onto every item, marks the fragment changed and queues
     * follow-up work on the list's message queue.
     */
    public final void toggleSelectAll() {
        if(items.isEmpty()) return;
        allSelected = !allSelected;
        changed = true;
        for(int i = 0; i < items.size(); ++i) {
            ((ContentItem)items.get(i)).selected = allSelected;
        }
        adapter.g();
        binding.albumList.post(new AlbumEditLayoutListener(this, 1));
    }

    /**
     * With goToFirst the counters reset to 1 and 0 and the list is hidden (INVISIBLE, 4) until new
     * data arrives. The guard then lets the fetch through only while pageIndex is below pageSize,
     * which holds right after a reset.
     */
    public final void loadPage(boolean goToFirst) {
        if(goToFirst) {
            pageSize = 1;
            pageIndex = 0;
            binding.albumList.setVisibility(4);
            binding.contentLayout.setVisibility(4);
        }
        if(pageIndex >= pageSize) return;

        binding.progressBar.setVisibility(0);
        // sortType must contain an underscore: for a value like "ab_cd", part 0 "ab" goes out as
        // platform and part 1 "cd" as countryCode. A value with no underscore makes index 1 throw.
        String platform = AppConfig.getInstance().sortType.split("_")[0];
        String countryCode = AppConfig.getInstance().sortType.split("_")[1];

        // Call API
        loading = true;
        // The result is observed by a ScreenObserver case, with loading already set to true before
        // the request starts.
        this.listViewModel.fetchAlbumItems(
                hostActivity, albumNo, pageSize, 999999, platform, countryCode
        ).e(p(), new ScreenObserver(19, this));
    }

    public final void updateHeaderImage() {
        CacheStrategy cacheStrategy = CacheStrategy.DEFAULT;
        // An empty imageUrl takes the placeholder path: the tinted background with the album icon
        // in a padded square. A non-empty one loads the cover itself with crop and rounded-corner
        // transforms at a fixed width and height.
        if(album.imageUrl.isEmpty()) {
            GradientDrawable bg = (GradientDrawable)hostActivity.getDrawable(0x7F0800D5);
            if(bg != null) {
                // mutate() gives this drawable its own state, so tinting it with the album colour
                // does not change other views that use the same drawable resource.
                // Color.parseColor throws if colorCode is not a colour string it accepts.
                GradientDrawable mutableBg = (GradientDrawable)bg.mutate();
                mutableBg.setColor(Color.parseColor(album.colorCode));
                binding.coverBackground.setBackground(mutableBg);
            }
            int pad8 = (int)com.google.gson.internal.sql.a_2.F(hostActivity, 8.0f);
            binding.coverImage.setPadding(pad8, pad8, pad8, pad8);
            int sizePx = (int)com.google.gson.internal.sql.a_2.F(hostActivity, 70.0f);
            ImageOptions opts = new ImageOptions().overrideSize(sizePx, sizePx);
            i_2 request = b_2.b(this.l())
                    .e(this)
                    .p(album.iconUrl)
                    .b(opts)
                    .f(cacheStrategy);
            request.H(new AlbumImageListener(this, 0)).F(binding.coverImage);
        }
        else {
            CombinedTransformation transform = new CombinedTransformation(new CropTransformation(), new CornerTransformation((int)com.google.gson.internal.sql.a_2.F(hostActivity, 7.0f)));
            int widthPx = (int)com.google.gson.internal.sql.a_2.F(hostActivity, 120.0f);
            int heightPx = (int)com.google.gson.internal.sql.a_2.F(hostActivity, 194.0f);
            ImageOptions opts2 = new ImageOptions().overrideSize(widthPx, heightPx);
            i_2 request2 = b_2.b(this.l())
                    .e(this)
                    .p(album.imageUrl)
                    .b(ImageOptions.transformOf(transform))
                    .b(opts2)
                    .f(cacheStrategy)
                    .m(0x7F080465);
            request2.H(new AlbumImageListener(this, 1)).F(binding.coverImage);
        }
    }

    /**
     * When the trimmed title and description both equal the stored ones, no request is made and
     * the callback runs at once. Otherwise the update call is sent and SaveAlbumObserver receives
     * the new title, description and callback. A null callback is allowed on the unchanged path
     * and is passed to the observer as it is.
     */
    public final void saveAlbumInfo(DispatchTask callback) {
        String title = binding.titleInput.getText().toString().trim();
        String desc = binding.descriptionInput.getText().toString().trim();

        if(title.equals(album.title) && desc.equals(album.description)) {
            if(callback != null) {
                callback.run();
            }
            return;
        }

        ListViewModel vm = this.listViewModel;
        int albumNo = this.albumNo;
        AnalyticsHelper repo = vm.repository;

        String countryCode = AppConstants.countryCode;
        String platformOrSubkey = AppConstants.platformOrSubkey;
        String platformCode = AppConstants.platformCode;
        String platform = com.google.gson.internal.sql.a_2.I();
        String subscriptionKey = ArgsMapper.getSubscriptionKey();

        Single single = ((ApiService)repo.apiService).updateMyAlbum(
                "SAMPLEAGENCY",
                "a",
                "1.1.8",
                countryCode,
                platformOrSubkey,
                platformCode,
                platform,
                subscriptionKey,
                this.albumNo,
                title,
                desc
        ).d(Schedulers.b).b(AndroidSchedulers.a());
        SaveAlbumObserver obs = new SaveAlbumObserver(this, title, desc, callback);
        single.subscribe(obs);
        // Keeping the subscription in loadObserver gives the base class a reference to this
        // request.
        this.loadObserver = obs;
    }

    /**
     * The cropped output goes to a new temp file in the public DCIM/Camera folder, named with a
     * JPEG_ prefix, the current millis and a .jpg suffix. If that folder cannot be written, the
     * IOException is rethrown unchecked.
     */
    public final void startCrop(Uri imageUri) {
        String timestamp = "JPEG_" + System.currentTimeMillis() + "_";
        File dcimDir = new File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DCIM), "Camera");
        File outputFile;
        try {
            outputFile = File.createTempFile(timestamp, ".jpg", dcimDir);
        } catch(IOException generated) {
            throw new RuntimeException(generated);
        }
        Uri outputUri = Uri.fromFile(outputFile);
        Bundle b = new Bundle();
        b.putBoolean("com.yalantis.ucrop.HideBottomControls", true);
        PlaybackCallbackFactory ucrop = PlaybackCallbackFactory.create(imageUri, outputUri);
        // The maximum size and the aspect ratio agree: 700 × 79 and 1106 × 50 both equal 55300, so
        // a 50:79 crop scaled to the limit fits 700 by 1106 exactly.
        ucrop.setMaxSize(700, 1106);
        ((Bundle)ucrop.options).putFloat("com.yalantis.ucrop.AspectRatioX", 50.0f);
        ((Bundle)ucrop.options).putFloat("com.yalantis.ucrop.AspectRatioY", 79.0f);
        ((Bundle)ucrop.options).putAll(b);
        Intent intent = (Intent)ucrop.intent;
        intent.setClass(this.hostActivity, UCropActivity.class);
        intent.putExtras((Bundle)ucrop.options);
        this.cropLauncher.launch(intent);
    }

    @Override
    public final View z(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        com.google.gson.internal.sql.a_2.c0(this.hostActivity, "\ub9c8\uc774\uc568\ubc94_\ud3b8\uc9d1", "MyAlbumEdit");
        binding = (MyAlbumEditBinding)BindingInflater.inflate(inflater, 0x7F0D0094, container, false);
        binding.appBarLayout.a(new AppBarOffsetListener(this, 1));
        binding.albumList.setLayoutManager(new LinearLayoutManager(1));
        // The adapter gets the same items list the fragment holds, so selection changes made here
        // and in toggleSelectAll are what the adapter shows.
        adapter = new AlbumAdapter(hostActivity, items, b_2.b(l()).e(this), new AlbumEditLayoutListener(this, 0), new AlbumEditCallback(this, 1), 2);
        binding.albumList.setAdapter(adapter);
        binding.albumList.j(new ItemDecorationSetup(6, this));
        AlbumEditCallback dragCallback = new AlbumEditCallback(this, 2);
        DragCallback touchCallback = new DragCallback(adapter, dragCallback);
        TouchHelper touchHelper = new TouchHelper(touchCallback);
        touchHelper.attachTo(binding.albumList);
        // The adapter holds the TouchHelper through this listener so it can start drags that
        // DragCallback then handles with callback case 2.
        adapter.dragStartListener = new DragStartListener(touchHelper, 1);
        return binding.y;
    }
}
