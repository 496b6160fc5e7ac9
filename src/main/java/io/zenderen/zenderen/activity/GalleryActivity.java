/*
 * Opens the gallery for the album number passed in the intent, resets its shared static selection
 * state, and hands the album loaded by the content view model to ScreenObserver.
 */
package io.zenderen.zenderen.activity;

import A0.ArgsMapper;

import app.listener.ScreenObserver;

import androidx.lifecycle.ViewModelProvider;

import viewmodels.ContentViewModel;

import android.os.Bundle;

import androidx.lifecycle.ViewModelStore;
import kotlin.jvm.JvmClassMappingKt;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public class GalleryActivity extends AppCompatActivity {
    /**
     * These are static, so they outlive any single GalleryActivity instance and are visible to
     * other code in the process; onCreate resets all three to their defaults.
     */
    public static int selectedPhotoIndex = 0;
    public static int scrollPosition = 0;
    public static boolean isSelectionMode = false;

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(2131558432);
        this.getWindow().setFlags(512, 512);
        // The reset runs on every creation, so a new gallery never inherits a selection or scroll
        // offset from an earlier one.
        GalleryActivity.selectedPhotoIndex = 0;
        GalleryActivity.scrollPosition = 0;
        GalleryActivity.isSelectionMode = false;
        final int albumNo = this.getIntent().getExtras().getInt("album_no");
        final ViewModelProvider.Factory defaultViewModelProviderFactory = this.getDefaultViewModelProviderFactory();
        final ViewModelStore viewModelStore = this.getViewModelStore();
        final ViewModelProvider viewModelProvider = new ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, this.getDefaultViewModelCreationExtras());
        final KClass classRef = Reflection.getOrCreateKotlinClass(ContentViewModel.class);
        final String className = classRef.getQualifiedName();
        if (className != null) {
            // The default key with the class's qualified name is the same key
            // ViewModelProvider.get(Class) uses, so this returns the activity's shared
            // ContentViewModel.
            final ContentViewModel viewModel = (ContentViewModel)viewModelProvider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + className, JvmClassMappingKt.getJavaClass(classRef));
            // false is passed as loadAlbum's third argument, while the audio player's showTrack
            // passes true. ScreenObserver is given both the activity and the view model.
            viewModel.loadAlbum(this, albumNo, false).observe(this, new ScreenObserver(this, viewModel));
            return;
        }
        // Reached only when the qualified name is null, which happens for local and anonymous
        // classes.
        throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
    }
}
