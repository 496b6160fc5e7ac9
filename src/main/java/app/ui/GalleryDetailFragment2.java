/*
 * Fragment that pages through a list of gallery images. onCreateView picks LIST or GRID mode from
 * the "position" argument and inflates the binding. onViewCreated then builds one
 * GalleryItemFragment per item, opens the pager at the static GalleryActivity.selectedPhotoIndex,
 * and wires the page, like and share listeners. That static index is the shared cursor:
 * GalleryPageListener rewrites it on every page change, and updateLikeState and updateLikeAlpha
 * read it to find the current item. Saving goes through MediaSaver and asks for the legacy storage
 * permission first below API 29.
 */
package app.ui;

import android.database.DataSetObserver;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.transition.TransitionInflater;
import androidx.viewpager.widget.PagerAdapter;
import com.google.gson.internal.sql.AppUtils;
import util.MediaSaver;

import app.ui.adapter.GalleryPagerAdapter;
import databinding.FragmentGalleryBinding;
import io.zenderen.zenderen.R;
import io.zenderen.zenderen.activity.GalleryActivity;
import io.zenderen.zenderen.models.ImageInfo;
import io.reactivex.rxjava3.disposables.Disposable;
import logging.Logger;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

public class GalleryDetailFragment2 extends BaseMusicFragment {

    /**
     * Stays null when the position argument is neither 0 nor 1.
     */
    public String viewMode;
    public FragmentGalleryBinding binding;
    /**
     * ImageInfo items from the "list_gallery" argument; the same list is handed to the pager
     * adapter, so its indices match the pages.
     */
    public ArrayList galleryItems;
    public File saveFile;
    public String fileName;
    public String fileTitle;
    public Disposable saveDisposable;
    public final ActivityResultLauncher permissionLauncher;

    public GalleryDetailFragment2() {
        // Android 10 미만 쓰기 권한 요청용 런처
        ActivityResultContracts.RequestPermission contract = new ActivityResultContracts.RequestPermission();
        // Created in the constructor because activity result launchers have to be registered
        // before the fragment starts.
        permissionLauncher = registerForActivityResult(contract, new LoginResultCallback(this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        // Without arguments no views are set up at all. The arguments must also hold a
        // "list_gallery" list, because its size is read right after.
        if (arguments == null) return;

        binding.topBar.setPadding(0, AppUtils.getStatusBarHeight(activity), 0, 0);

        galleryItems = arguments.getParcelableArrayList("list_gallery");
        ArrayList list = new ArrayList();
        for (int i = 0; i < galleryItems.size(); i++) {
            GalleryItemFragment f = new GalleryItemFragment();
            list.add(f);
        }

        binding.pager.setAdapter(new GalleryPagerAdapter(this, galleryItems, viewMode, list));

        binding.pager.setClipToPadding(false);
        binding.pager.setClipChildren(false);

        ViewPager viewPager = binding.pager;
        // Passing false jumps straight to the selected page without a scroll animation.
        viewPager.setCurrentItem(GalleryActivity.selectedPhotoIndex, false);
        // Keeps three pages on each side of the current one alive.
        binding.pager.setOffscreenPageLimit(3);

        // Two-digit counter: selected index 4 shows "05", and a 12-item list shows " / 12 "
        // followed by the dialog_contents string.
        binding.pageCounter.setText(String.format(Locale.ROOT, "%02d", GalleryActivity.selectedPhotoIndex + 1));
        binding.totalCount.setText(String.format(Locale.ROOT, " / %02d %s", galleryItems.size(), getResources().getString(R.string.dialog_contents)));
        updateLikeAlpha(GalleryActivity.selectedPhotoIndex);

        Object enterTransition = TransitionInflater.from(activity).inflateTransition(2132213761);
        setSharedElementEnterTransition(enterTransition);

        /* Not built: app/ui/SharedElementMapper is left out (line budget); the shared element is matched by its transition name.
        SharedElementMapper sharedElementMapper = new SharedElementMapper(this, 0);
        ensureAnimationInfo().enterSharedElementCallback = sharedElementMapper;
        */

        if (savedInstanceState == null) {
            // The transition is postponed only on a fresh start, not when state is being restored.
            postponeEnterTransition();
        }

        binding.pager.addOnPageChangeListener(new GalleryPageListener(this, 0));

        binding.actionBar.likeButton.setOnClickListener(new GalleryClickListener2(this, 0));
        binding.shareButton.setOnClickListener(new GalleryClickListener2(this, 1));
    }

    public final void saveImage() {
        // On API 29 and above the save goes ahead without a runtime permission check; below that,
        // the write permission must already be granted.
        try {
            if (Build.VERSION.SDK_INT >= 29) {
                MediaSaver.save(activity, saveFile, MediaSaver.mimeType(fileName), fileTitle);
            } else if (ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                // 권한 결과를 받은 뒤 다시 저장을 시도한다
                permissionLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE");
                // This early return also skips the saveDisposable disposal at the end of the
                // method.
                return;
            } else {
                MediaSaver.save(activity, saveFile, MediaSaver.mimeType(fileName), fileTitle);
            }
            // Reached only after a successful save; it clears the hidden flag of the current item.
            updateLikeState(false);
        } catch (IOException e) {
            String message = e.getMessage();
            // requireNonNull throws if the exception carries no message, before anything is logged
            // or shown.
            Objects.requireNonNull(message);

            Logger.error(message);
            AppUtils.showToast(activity, activity.getResources().getString(R.string.error_download_image));
        }
        // Runs after both a successful save and an IOException, and needs saveDisposable to have
        // been set.
        if (!saveDisposable.isDisposed()) {
            saveDisposable.dispose();
        }
    }

    /**
     * Sets the hidden flag of the current item and notifies the adapter's registered observer and
     * observable so that pages redraw. It then shows the current page's action bar and share
     * button when the flag is true and hides them when it is false. Paging is disabled while z is
     * true, so updateLikeState(false) hides both buttons and turns swiping back on.
     */
    public final void updateLikeState(boolean z) {
        ((ImageInfo) galleryItems.get(GalleryActivity.selectedPhotoIndex)).hidden = z;
        PagerAdapter adapter = binding.pager.getAdapter();
        Objects.requireNonNull(adapter);
        GalleryPagerAdapter galleryPagerAdapter = (GalleryPagerAdapter) adapter;
        // pagerObserver is read while holding the adapter's lock.
        synchronized (galleryPagerAdapter) {
            DataSetObserver dataSetObserver = galleryPagerAdapter.pagerObserver;
            if (dataSetObserver != null) {
                dataSetObserver.onChanged();
            }
        }
        galleryPagerAdapter.observable.notifyChanged();
        GalleryItemFragment response = (GalleryItemFragment) galleryPagerAdapter.fragments.get(GalleryActivity.selectedPhotoIndex);
        boolean z2 = ((ImageInfo) galleryPagerAdapter.galleryItems.get(GalleryActivity.selectedPhotoIndex)).hidden;
        response.binding.actionBar.setVisibility(z2 ? View.VISIBLE : View.GONE);
        response.binding.shareButton.setVisibility(z2 ? View.VISIBLE : View.GONE);
        binding.pager.setPagingEnabled(!z);
    }

    public final void updateLikeAlpha(int i) {
        // Skips the call after onDestroyView has cleared binding, and for any out-of-range index.
        // An enabled item shows the share button at full opacity; any other item shows it at 0.4.
        if (!(binding == null || galleryItems == null || i < 0 || i >= galleryItems.size())) {
            binding.shareButton.setAlpha(((ImageInfo) galleryItems.get(i)).enabled ? 1.0f : 0.4f);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        AppUtils.logScreenView(activity, "갤러리상세", "GalleryDetail");
        Bundle arguments = getArguments();
        if (arguments == null) return null;
        int i = arguments.getInt("position");
        if (i == 0) {
            viewMode = "LIST";
        } else if (i == 1) {
            viewMode = "GRID";
        }
        activity.getWindow().addFlags(Integer.MIN_VALUE);
        activity.getWindow().setStatusBarColor(-16777216);
        binding = (FragmentGalleryBinding) DataBindingUtil.inflate(layoutInflater, R.layout.fragment_gallery, viewGroup, false);
        return binding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding lets the null check in updateLikeAlpha skip calls that arrive late.
        binding = null;
    }
}
