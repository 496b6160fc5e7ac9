package app.ui;

import app.ui.adapter.GalleryPagerAdapter;
import app.ui.binding.GalleryDetailBinding;
import androidx.databinding.DataBindingUtil;
import compat.Permissions;
import contract.ActivityResultHelper;
import io.zenderen.zenderen.activity.SimpleGalleryActivity;
import io.reactivex.rxjava3.disposables.Disposable;
import launcher.PermissionLauncher;
import logging.LogUtil;
import transition.PlayerController;
import transition.PlayerControllerBuilder;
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





/**
 * Full-screen gallery pager with a download action for the current image.
 */
public class GalleryDetailFragment extends BaseMusicFragment {
    public GalleryDetailBinding binding;
    public ArrayList galleryItems;
    public Disposable subscription;
    public String downloadUrl;
    public String mimeType;
    public File saveFile;
    public final PermissionLauncher permissionLauncher;

    public GalleryDetailFragment() {
        ActivityResultHelper resultHelper = new ActivityResultHelper(3);
        // The permission launcher has to be registered during construction, before the fragment is
        // created.
        this.permissionLauncher = (PermissionLauncher)this.N(new StorageResultHandler(this), resultHelper);
    }

    @Override
    public final void B() {
        a0 = true;
        // The binding is cleared when the view is destroyed, so it is null until z runs again.
        this.binding = null;
    }

    @Override
    public final void K(View view, Bundle savedState) {
        Bundle arguments = A;
        // Without arguments the pager is never set up.
        if(arguments == null) {
            return;
        }
        this.galleryItems = arguments.getParcelableArrayList("list_gallery");
        ArrayList pages = new ArrayList();
        // Adds one placeholder per gallery item so that pages and items stay the same length.
        for(int index = 0; index < this.galleryItems.size(); ++index) {
            pages.add(new Response());
        }

        this.binding.pager.setAdapter(new GalleryPagerAdapter(this, this.galleryItems, pages));
        this.binding.pager.setClipToPadding(false);
        this.binding.pager.setClipChildren(false);
        ViewPager viewPager = this.binding.pager;
        int startIndex = SimpleGalleryActivity.currentIndex;
        viewPager.P = false;
        // Jumps to the starting index without smooth scrolling.
        viewPager.v(startIndex, 0, false, false);
        this.binding.pager.setOffscreenPageLimit(3);
        TextView indexView = this.binding.indexText;
        Locale locale = Locale.ROOT;
        // Shows a 1-based, zero-padded index, e.g. index 0 as "01".
        indexView.setText(String.format(locale, "%02d", new Object[]{SimpleGalleryActivity.currentIndex + 1}));
        this.binding.countText.setText(String.format(locale, " / %02d %s", new Object[]{this.galleryItems.size(), this.o().getString(2132017615)}));
        Activity activity = this.activity;
        PlayerController playerController = new PlayerControllerBuilder(activity).build(2132213761);
        this.i().l = playerController;
        this.i().n = new SharedElementMapper(this, 2);
        if(savedState == null) {
            this.i().r = true;
        }

        this.binding.pager.b(new GalleryPageListener(this, 1));
        this.binding.header.backButton.setOnClickListener(new GalleryClickListener(this, 0));
        this.binding.downloadButton.setOnClickListener(new GalleryClickListener(this, 1));
    }

    public final void startDownload() {
        try {
            // API 29 and above save the file without a storage permission; older versions first
            // request write access, and the save is retried from the permission callback once
            // access is granted.
            if(Build.VERSION.SDK_INT >= 0x1D) {
                com.google.android.gms.internal.measurement.T1_2.y(this.activity, this.saveFile, com.google.android.gms.internal.measurement.T1_2.q(this.downloadUrl), this.mimeType);
            }
            else {
                if(Permissions.check(this.activity, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                    this.permissionLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE");
                    return;
                }
                com.google.android.gms.internal.measurement.T1_2.y(this.activity, this.saveFile, com.google.android.gms.internal.measurement.T1_2.q(this.downloadUrl), this.mimeType);
            }
        }
        catch(IOException ioException) {
            String message = ioException.getMessage();
            Objects.requireNonNull(message);
            LogUtil.log(message);
            Activity activity = this.activity;
            com.google.gson.internal.sql.a_2.j0(activity, activity.getResources().getString(2132018249));
        }

        // The load subscription is disposed after every attempt, including a failed one.
        if(!this.subscription.f()) {
            this.subscription.b();
        }
    }

    @Override
    public final View z(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        com.google.gson.internal.sql.a_2.c0(this.activity, "갤러리상세", "SimpleGalleryDetail");
        // Drawing system bar backgrounds with a black status bar and laid-out-no-limits flags;
        // padding is then added so the content clears the status and navigation bars.
        this.activity.getWindow().addFlags(0x80000000);
        this.activity.getWindow().setStatusBarColor(-16777216);
        this.activity.getWindow().setFlags(0x200, 0x200);
        int layoutFlags = GalleryDetailBinding.defaultFlags;
        GalleryDetailBinding galleryDetailBinding = (GalleryDetailBinding)BindingInflater.inflate(inflater, 2131558565, container, false);
        this.binding = galleryDetailBinding;
        galleryDetailBinding.contentLayout.setPadding(0, com.google.gson.internal.sql.a_2.V(this.activity), 0, com.google.gson.internal.sql.a_2.H(this.activity));
        return this.binding.rootView;
    }
}
