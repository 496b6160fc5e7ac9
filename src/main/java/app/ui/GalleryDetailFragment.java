/*
 * Full-screen pager of gallery images with a download button. onCreateView inflates the binding
 * and sets the window flags. onViewCreated fills the pager from the "list_gallery" argument and
 * wires the back and download buttons. A download click starts a background load through
 * GalleryClickListener, and startDownload writes saveFile through MediaSaver. The fields saveFile,
 * mimeType, downloadUrl and subscription carry state between these steps.
 */
package app.ui;

import app.ui.adapter.GalleryPagerAdapter;
import app.ui.binding.GalleryDetailBinding;
import androidx.databinding.DataBindingUtil;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.transition.TransitionInflater;
import com.google.gson.internal.sql.AppUtils;
import util.MediaSaver;
import io.zenderen.zenderen.activity.SimpleGalleryActivity;
import io.reactivex.rxjava3.disposables.Disposable;
import logging.Logger;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;





public class GalleryDetailFragment extends BaseMusicFragment {
    public GalleryDetailBinding binding;
    public ArrayList galleryItems;
    public Disposable subscription;
    public String downloadUrl;
    public String mimeType;
    public File saveFile;
    /**
     * Created in the constructor because activity result launchers must be registered before the
     * fragment is created. StorageResultHandler receives the granted flag.
     */
    public final ActivityResultLauncher permissionLauncher;

    public GalleryDetailFragment() {
        ActivityResultContracts.RequestPermission resultHelper = new ActivityResultContracts.RequestPermission();
        this.permissionLauncher = this.registerForActivityResult(resultHelper, new StorageResultHandler(this));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so the destroyed view hierarchy is not held. Any later access through
        // binding would throw a NullPointerException.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedState) {
        Bundle arguments = getArguments();
        // Without arguments the pager stays empty and no button listeners are attached.
        if(arguments == null) {
            return;
        }
        this.galleryItems = arguments.getParcelableArrayList("list_gallery");
        ArrayList pages = new ArrayList();
        // Builds one GalleryItemFragment per item, so the page list has the same size as
        // galleryItems.
        for(int index = 0; index < this.galleryItems.size(); ++index) {
            pages.add(new GalleryItemFragment());
        }

        this.binding.pager.setAdapter(new GalleryPagerAdapter(this, this.galleryItems, pages));
        this.binding.pager.setClipToPadding(false);
        this.binding.pager.setClipChildren(false);
        ViewPager viewPager = this.binding.pager;
        // The start page comes from a static field of SimpleGalleryActivity, not from the fragment
        // arguments.
        int startIndex = SimpleGalleryActivity.position;
        viewPager.setCurrentItem(startIndex, false);
        // Keeps up to three pages on each side of the current one alive.
        this.binding.pager.setOffscreenPageLimit(3);
        TextView indexView = this.binding.indexText;
        Locale locale = Locale.ROOT;
        // Shows the page number, 1-based and padded to two digits. For example, position 4 gives
        // "05". Locale.ROOT keeps the digits ASCII whatever the device locale.
        indexView.setText(String.format(locale, "%02d", new Object[]{SimpleGalleryActivity.position + 1}));
        // Formats the total in the same two-digit style, followed by a resource string. For
        // example, 12 items give " / 12 " plus that string.
        this.binding.countText.setText(String.format(locale, " / %02d %s", new Object[]{this.galleryItems.size(), this.getResources().getString(2132017615)}));
        Activity activity = this.activity;
        Object playerController = TransitionInflater.from(activity).inflateTransition(2132213761);
        this.setSharedElementEnterTransition(playerController);
        /* Not built: app/ui/SharedElementMapper is left out (line budget); the shared element is matched by its transition name.
        this.i().n = new SharedElementMapper(this, 2);
        */
        if(savedState == null) {
            // Postpones the enter transition only on first creation, so the shared-element
            // animation waits for startPostponedEnterTransition. When restoring from saved state,
            // it is not postponed.
            this.postponeEnterTransition();
        }

        this.binding.pager.addOnPageChangeListener(new GalleryPageListener(this, 1));
        // Both buttons share GalleryClickListener: kind 0 goes back and kind 1 saves the current
        // page.
        this.binding.header.backButton.setOnClickListener(new GalleryClickListener(this, 0));
        this.binding.downloadButton.setOnClickListener(new GalleryClickListener(this, 1));
    }

    /**
     * Writes saveFile, using the MIME data derived from downloadUrl together with mimeType. After
     * a successful write or an IOException it disposes the load subscription, so a prior download
     * click must have set subscription. When it launches the permission request instead, it
     * returns early and leaves the subscription for the retry through StorageResultHandler.
     */
    public final void startDownload() {
        try {
            // API 29 and later write without WRITE_EXTERNAL_STORAGE. Older versions need that
            // permission granted first.
            if(Build.VERSION.SDK_INT >= 0x1D) {
                MediaSaver.save(this.activity, this.saveFile, MediaSaver.mimeType(this.downloadUrl), this.mimeType);
            }
            else {
                // A non-zero result means the permission is not granted (PERMISSION_GRANTED is 0).
                if(ContextCompat.checkSelfPermission(this.activity, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                    this.permissionLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE");
                    return;
                }
                MediaSaver.save(this.activity, this.saveFile, MediaSaver.mimeType(this.downloadUrl), this.mimeType);
            }
        }
        catch(IOException ioException) {
            // Logs the exception message and shows an error toast. The subscription is still
            // disposed below.
            String message = ioException.getMessage();
            Objects.requireNonNull(message);
            Logger.log(message);
            Activity activity = this.activity;
            AppUtils.showToast(activity, activity.getResources().getString(2132018249));
        }

        if(!this.subscription.isDisposed()) {
            this.subscription.dispose();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        AppUtils.logScreenView(this.activity, "갤러리상세", "SimpleGalleryDetail");
        // 0x80000000 lets the window draw the system bar backgrounds, and -16777216 (0xFF000000)
        // paints the status bar opaque black.
        this.activity.getWindow().addFlags(0x80000000);
        this.activity.getWindow().setStatusBarColor(-16777216);
        // 0x200 lets the window lay out beyond the screen limits, behind the system bars.
        this.activity.getWindow().setFlags(0x200, 0x200);
        GalleryDetailBinding galleryDetailBinding = (GalleryDetailBinding)DataBindingUtil.inflate(inflater, 2131558565, container, false);
        this.binding = galleryDetailBinding;
        // Because the layout now extends behind the bars, the content is padded by the status bar
        // height at the top and the navigation bar height at the bottom.
        galleryDetailBinding.contentLayout.setPadding(0, AppUtils.getStatusBarHeight(this.activity), 0, AppUtils.getNavigationBarHeight(this.activity));
        return this.binding.rootView;
    }
}
