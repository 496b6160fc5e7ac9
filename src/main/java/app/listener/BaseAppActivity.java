package app.listener;

import android.app.Application;
import android.app.PictureInPictureParams;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import app.api.ApiService;
import A0.ArgsMapper;
import androidx.appcompat.app.AppCompatActivity;
import app.core.CoroutineHolder;
import core.MediaTypes;
import app.coroutine.CoroutineLauncher;
import app.coroutine.CoroutineScopes;
import app.coroutine.JobHandle;
import app.coroutine.JobHolder;
import app.dialog.DialogHelper;
import app.dispatcher.DispatcherHolder;
import app.factory.ViewModelFactoryHolder;
import app.lifecycle.ViewModelExtras;
import app.log.AnalyticsListener;
import logging.Logger;
import app.pip.PictureInPictureBuilder;
import app.reflect.ObjectValidator;
import app.reflect.ViewModelClassLookup;
import app.reflect.ViewModelClassRef;
import app.task.CoroutineTask;
import app.ui.listeners.NavigationRouter;
import app.ui.listeners.ViewModelLoader;
import viewmodels.AccountViewModel;
import viewmodels.ContentViewModel;
import viewmodels.LibraryViewModel;
import viewmodels.ListViewModel;
import viewmodels.ProfileViewModel;
import viewmodels.SearchViewModel;
import viewmodels.SettingsViewModel;
import viewmodels.TranslationViewModel;

import io.zenderen.zenderen.activity.MainActivity;
import io.zenderen.zenderen.activity.OfflineAlbumListActivity;
import io.zenderen.zenderen.common.AppController;
import io.zenderen.zenderen.database.AppDatabase;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;

import java.util.ArrayList;

/**
 * Base for the app's screens. It pins the display density, creates the shared view models, and
 * ties a coroutine job to onStart and onStop.
 */
public abstract class BaseAppActivity extends AppCompatActivity {

    public ApiService repository;
    public DialogHelper dialogHelper;
    public DisposableSingleObserver disposable;
    public final CoroutineHolder coroutineHolder = new CoroutineHolder(this, this);
    public PictureInPictureParams.Builder pictureInPictureParams;
    public ViewModelFactoryHolder viewModelFactory;
    public TranslationViewModel tertiaryViewModel;
    public ContentViewModel secondaryViewModel;
    public NavigationRouter router;

    public AppDatabase database;
    public AppController appController;
    public AccountViewModel primaryViewModel;
    public SettingsViewModel listViewModel;
    public LibraryViewModel settingsViewModel;
    public ProfileViewModel thirdViewModel;
    public SearchViewModel shareViewModel;
    public ListViewModel downloadViewModel;

    @Override
    public final void attachBaseContext(Context newBase) {
        // attachBaseContext runs before onCreate, so the configuration override must be applied
        // here to affect every inflated layout.
        Configuration overrideConfiguration = newBase.getResources().getConfiguration();
        Display display = ((WindowManager) newBase
                .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getRealMetrics(metrics);
        // Pin density and font scale so the layout ignores the system display settings
        if (Math.min(metrics.widthPixels, metrics.heightPixels) < 1080
                && overrideConfiguration.densityDpi < 380) {
            // A screen whose short side is under 1080 px and whose density is under 380 dpi gets
            // 280 dpi; every other screen gets 420. For example, a 720x1280 screen at 320 dpi gets
            // 280.
            overrideConfiguration.densityDpi = DisplayMetrics.DENSITY_280;
        } else {
            overrideConfiguration.densityDpi = DisplayMetrics.DENSITY_420;
        }
        overrideConfiguration.fontScale = 1;
        // Resources are resolved from a context built with the changed configuration, not from
        // newBase itself.
        super.attachBaseContext(newBase.createConfigurationContext(overrideConfiguration));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Each activity creates its own API client from the shared Retrofit instance.
        repository = MediaTypes.getRetrofit().create(ApiService.class);

        appController = (AppController) getApplication();

        new MainActivity();
        new OfflineAlbumListActivity();

        // The database comes from the application object, so all screens share one instance.
        database = appController.database;

        // Each view model is fetched from this activity's store under a key built from its class
        // name. The same key returns the same instance across configuration changes.
        androidx.lifecycle.f0_2 accountStore = getViewModelStore();
        androidx.lifecycle.c0 accountFactory = getDefaultViewModelProviderFactory();
        ViewModelLoader accountProvider = ArgsMapper.createProvider(accountFactory, "factory", accountStore,
                accountFactory, getDefaultViewModelCreationExtras());
        ViewModelClassRef accountClass = ViewModelClassLookup.forClass(AccountViewModel.class);
        String accountName = accountClass.getQualifiedName();
        // The qualified name is null for local and anonymous classes, which cannot form a key.
        if (accountName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        primaryViewModel = (AccountViewModel) accountProvider.get(accountClass,
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(accountName));

        Application application = getApplication();
        // The application factory is created once and cached in a static field; later activities
        // reuse it.
        if (androidx.lifecycle.b0_2.c == null) {
            androidx.lifecycle.b0_2.c = new androidx.lifecycle.b0_2(application);
        }
        androidx.lifecycle.b0_2 applicationFactory = androidx.lifecycle.b0_2.c;
        ObjectValidator.checkNotNull(applicationFactory);
        androidx.lifecycle.f0_2 contentStore = getViewModelStore();
        ViewModelExtras contentExtras = getDefaultViewModelCreationExtras();
        // ContentViewModel is built with the application factory instead of the activity's default
        // factory.
        ViewModelLoader contentProvider = new ViewModelLoader(contentStore, applicationFactory, contentExtras);
        ViewModelClassRef contentClass = ViewModelClassLookup.forClass(ContentViewModel.class);
        String contentName = contentClass.getQualifiedName();
        if (contentName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        secondaryViewModel = (ContentViewModel) contentProvider.get(contentClass,
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(contentName));

        androidx.lifecycle.f0_2 translationStore = getViewModelStore();
        androidx.lifecycle.c0 translationFactory = getDefaultViewModelProviderFactory();
        ViewModelLoader translationProvider = ArgsMapper.createProvider(translationFactory, "factory",
                translationStore, translationFactory, getDefaultViewModelCreationExtras());
        ViewModelClassRef translationClass = ViewModelClassLookup.forClass(TranslationViewModel.class);
        String translationName = translationClass.getQualifiedName();
        if (translationName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        tertiaryViewModel = (TranslationViewModel) translationProvider.get(translationClass,
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(translationName));

        androidx.lifecycle.f0_2 profileStore = getViewModelStore();
        androidx.lifecycle.c0 profileFactory = getDefaultViewModelProviderFactory();
        ViewModelLoader profileProvider = ArgsMapper.createProvider(profileFactory, "factory", profileStore,
                profileFactory, getDefaultViewModelCreationExtras());
        ViewModelClassRef profileClass = ViewModelClassLookup.forClass(ProfileViewModel.class);
        String profileName = profileClass.getQualifiedName();
        if (profileName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        thirdViewModel = (ProfileViewModel) profileProvider.get(profileClass,
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(profileName));

        androidx.lifecycle.f0_2 settingsStore = getViewModelStore();
        androidx.lifecycle.c0 settingsFactory = getDefaultViewModelProviderFactory();
        ViewModelLoader settingsProvider = ArgsMapper.createProvider(settingsFactory, "factory", settingsStore,
                settingsFactory, getDefaultViewModelCreationExtras());
        ViewModelClassRef settingsClass = ViewModelClassLookup.forClass(SettingsViewModel.class);
        String settingsName = settingsClass.getQualifiedName();
        if (settingsName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        listViewModel = (SettingsViewModel) settingsProvider.get(settingsClass,
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(settingsName));

        androidx.lifecycle.f0_2 libraryStore = getViewModelStore();
        androidx.lifecycle.c0 libraryFactory = getDefaultViewModelProviderFactory();
        ViewModelLoader libraryProvider = ArgsMapper.createProvider(libraryFactory, "factory", libraryStore,
                libraryFactory, getDefaultViewModelCreationExtras());
        ViewModelClassRef libraryClass = ViewModelClassLookup.forClass(LibraryViewModel.class);
        String libraryName = libraryClass.getQualifiedName();
        if (libraryName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        settingsViewModel = (LibraryViewModel) libraryProvider.get(libraryClass,
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(libraryName));

        androidx.lifecycle.f0_2 listStore = getViewModelStore();
        androidx.lifecycle.c0 listFactory = getDefaultViewModelProviderFactory();
        ViewModelLoader listProvider = ArgsMapper.createProvider(listFactory, "factory", listStore,
                listFactory, getDefaultViewModelCreationExtras());
        ViewModelClassRef listClass = ViewModelClassLookup.forClass(ListViewModel.class);
        String listName = listClass.getQualifiedName();
        if (listName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        downloadViewModel = (ListViewModel) listProvider.get(listClass,
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(listName));

        androidx.lifecycle.f0_2 searchStore = getViewModelStore();
        androidx.lifecycle.c0 searchFactory = getDefaultViewModelProviderFactory();
        ViewModelLoader searchProvider = ArgsMapper.createProvider(searchFactory, "factory", searchStore,
                searchFactory, getDefaultViewModelCreationExtras());
        ViewModelClassRef searchClass = ViewModelClassLookup.forClass(SearchViewModel.class);
        String searchName = searchClass.getQualifiedName();
        if (searchName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        shareViewModel = (SearchViewModel) searchProvider.get(searchClass,
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(searchName));

        // Picture-in-picture params need API 26 (O). On older versions the field stays null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            pictureInPictureParams = PictureInPictureBuilder.create();
        }

        // Both of these depend on tertiaryViewModel, so they must run after it is fetched.
        this.viewModelFactory = new ViewModelFactoryHolder(13, tertiaryViewModel);
        this.router = new NavigationRouter(tertiaryViewModel);

        this.dialogHelper = new DialogHelper(26);

        // A new analytics listener is added to the shared logger on every onCreate.
        AnalyticsListener analyticsListener = new AnalyticsListener();
        ((ArrayList) Logger.instance.listeners).add(analyticsListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // disposable is only set by subclasses and may still be null.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        CoroutineHolder holder = coroutineHolder;
        CoroutineScopes globalScope = CoroutineScopes.GLOBAL;
        // The job is launched in the global scope on the main dispatcher, so it is not bound to
        // the lifecycle; onStop cancels it. Each onStart launches a new job.
        holder.job = CoroutineLauncher.launch(globalScope, DispatcherHolder.main, 0,
                new CoroutineTask(holder, null), 2);
    }

    @Override
    public void onStop() {
        super.onStop();
        JobHandle job = (JobHolder) coroutineHolder.job;
        // The job is null if no onStart launch has happened before this onStop.
        if (job != null) {
            job.cancel(null);
        }
    }
}
