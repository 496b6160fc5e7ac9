package io.zenderen.zenderen.activity;

import A0.ArgsMapper;

import E7.ScreenObserver;

import L7.NavigationManager;

import viewmodels.ContentViewModel;

import android.os.Bundle;

import androidx.lifecycle.c0;
import androidx.lifecycle.f0_2;

import androidx.appcompat.app.AppCompatActivity;

import j8.ViewModelClassLookup;
import j8.ViewModelClassRef;

/**
 * Album gallery screen. The static selection and scroll state are shared with other classes and
 * reset on every create.
 */
public class GalleryActivity extends AppCompatActivity {
    public static int selectedPhotoIndex = 0;
    public static int scrollPosition = 0;
    public static boolean isSelectionMode = false;

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(2131558432);
        this.getWindow().setFlags(512, 512);
        // These statics outlive the activity, so they are reset here to stop the previous album's
        // selection from leaking into this one.
        GalleryActivity.selectedPhotoIndex = 0;
        GalleryActivity.scrollPosition = 0;
        GalleryActivity.isSelectionMode = false;
        // "album_no" is read without a null check on extras, so the launching intent must provide
        // it.
        final int albumNo = this.getIntent().getExtras().getInt("album_no");
        final f0_2 defaultViewModelProviderFactory = this.getDefaultViewModelProviderFactory();
        final c0 viewModelStore = this.getViewModelStore();
        final NavigationManager viewModelProvider = ArgsMapper.createProvider(viewModelStore, "factory", defaultViewModelProviderFactory, viewModelStore, this.getDefaultViewModelCreationExtras());
        final ViewModelClassRef classRef = ViewModelClassLookup.getKotlinClass(ContentViewModel.class);
        final String className = classRef.getQualifiedName();
        if (className != null) {
            final ContentViewModel viewModel = (ContentViewModel)viewModelProvider.getViewModel(classRef, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + className);
            viewModel.loadAlbum(this, albumNo, false).observe(this, new ScreenObserver(this, viewModel));
            return;
        }
        throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
    }
}
