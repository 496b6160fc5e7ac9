/*
 * Common base for the app's activities. Before any resources load it fixes display density and
 * font scale. In onCreate it builds the API service, reads the database from the AppController
 * application object and gets eight ViewModels from this activity's ViewModelStore, then builds
 * the router, dialog helper and factory holder from the translation ViewModel. From onStart until
 * onStop, a coroutine on the main dispatcher runs a ScreenCaptureWatcher. The onCaptureStarted and
 * onScreenshotTaken callbacks both show a capture warning for the profile currently held by
 * TranslationViewModel.
 */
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
import androidx.appcompat.app.AppCompatActivity;
import capture.ScreenCaptureWatcher;
import core.MediaTypes;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;
import app.dialog.DialogHelper;
import app.util2.ViewModelFactoryHolder;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import app.task.CoroutineTask;
import app.ui.listeners.NavigationRouter;
import viewmodels.AccountViewModel;
import viewmodels.ContentViewModel;
import viewmodels.LibraryViewModel;
import viewmodels.ListViewModel;
import viewmodels.ProfileViewModel;
import viewmodels.SearchViewModel;
import viewmodels.SettingsViewModel;
import viewmodels.TranslationViewModel;
import util.AppUtils;

import io.zenderen.zenderen.activity.MainActivity;
import io.zenderen.zenderen.common.AppController;
import io.zenderen.zenderen.database.AppDatabase;
import io.zenderen.zenderen.models.Reservation;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;

import java.util.concurrent.CancellationException;

public abstract class BaseAppActivity extends AppCompatActivity implements ScreenCaptureWatcher.Listener {

    public ApiService repository;
    public DialogHelper dialogHelper;
    /**
     * Never assigned in this class. When it is non-null, onDestroy disposes it, so a pending
     * single result is not delivered after the activity is gone.
     */
    public DisposableSingleObserver disposable;
    /**
     * Built with this activity, which implements ScreenCaptureWatcher.Listener. Its job field
     * holds the coroutine launched in onStart and cancelled in onStop.
     */
    public final ScreenCaptureWatcher coroutineHolder = new ScreenCaptureWatcher(this, this);
    /**
     * Stays null below API 26, so any code that uses it must check for null first.
     */
    public PictureInPictureParams.Builder pictureInPictureParams;
    public ViewModelFactoryHolder viewModelFactory;
    public TranslationViewModel tertiaryViewModel;
    public ContentViewModel secondaryViewModel;
    public NavigationRouter router;

    public AppDatabase database;
    public AppController appController;
    public AccountViewModel primaryViewModel;
    /**
     * Each field's type, not its name, says which ViewModel it holds: listViewModel holds a
     * SettingsViewModel, settingsViewModel a LibraryViewModel, thirdViewModel a ProfileViewModel,
     * shareViewModel a SearchViewModel and downloadViewModel a ListViewModel.
     */
    public SettingsViewModel listViewModel;
    public LibraryViewModel settingsViewModel;
    public ProfileViewModel thirdViewModel;
    public SearchViewModel shareViewModel;
    public ListViewModel downloadViewModel;

    @Override
    public final void attachBaseContext(Context newBase) {
        Configuration overrideConfiguration = newBase.getResources().getConfiguration();
        Display display = ((WindowManager) newBase
                .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getRealMetrics(metrics);
        // Pin density and font scale so the layout ignores the system display settings
        if (Math.min(metrics.widthPixels, metrics.heightPixels) < 1080
                && overrideConfiguration.densityDpi < 380) {
            overrideConfiguration.densityDpi = DisplayMetrics.DENSITY_280;
        } else {
            overrideConfiguration.densityDpi = DisplayMetrics.DENSITY_420;
        }
        // A font scale of 1 drops the user's system text size, so text always measures as designed
        // at the chosen density.
        overrideConfiguration.fontScale = 1;
        // The activity is attached to a context built from the changed configuration, not to
        // newBase itself, so the pinned values reach every resource lookup.
        super.attachBaseContext(newBase.createConfigurationContext(overrideConfiguration));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The Retrofit instance returned by MediaTypes creates the ApiService implementation that
        // subclasses use as repository.
        repository = MediaTypes.getRetrofit().create(ApiService.class);

        // The cast requires the application class to be AppController. Any other Application
        // subclass makes this throw ClassCastException, before database is read on the next step.
        appController = (AppController) getApplication();

        new MainActivity();
        /* Not built: io.zenderen.zenderen.activity.OfflineAlbumListActivity is left out of the build (audio, over budget).
        new OfflineAlbumListActivity();
        */

        database = appController.database;

        // Each ViewModel below uses its own provider over the same activity store. The key joins
        // the default key prefix with the qualified class name, so later lookups of one class in
        // this store return the same instance, including after a configuration change.
        ViewModelStore accountStore = getViewModelStore();
        ViewModelProvider.Factory accountFactory = getDefaultViewModelProviderFactory();
        ViewModelProvider accountProvider = new ViewModelProvider(accountStore,
                accountFactory, getDefaultViewModelCreationExtras());
        KClass accountClass = Reflection.getOrCreateKotlinClass(AccountViewModel.class);
        String accountName = accountClass.getQualifiedName();
        // Local and anonymous classes have no qualified name, so a null name is rejected before
        // the key is built. The same check repeats for each of the ViewModels below.
        if (accountName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        primaryViewModel = (AccountViewModel) accountProvider.get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(accountName), JvmClassMappingKt.getJavaClass(accountClass));

        // ContentViewModel is the only ViewModel here created through the application's
        // AndroidViewModelFactory instead of the activity's default factory. checkNotNull fails
        // fast if getInstance returned null.
        Application application = getApplication();
        ViewModelProvider.AndroidViewModelFactory applicationFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(application);
        Intrinsics.checkNotNull(applicationFactory);
        ViewModelStore contentStore = getViewModelStore();
        CreationExtras contentExtras = getDefaultViewModelCreationExtras();
        // The store and extras are still this activity's own, so the instance lives as long as the
        // other seven.
        ViewModelProvider contentProvider = new ViewModelProvider(contentStore, applicationFactory, contentExtras);
        KClass contentClass = Reflection.getOrCreateKotlinClass(ContentViewModel.class);
        String contentName = contentClass.getQualifiedName();
        if (contentName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        secondaryViewModel = (ContentViewModel) contentProvider.get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(contentName), JvmClassMappingKt.getJavaClass(contentClass));

        ViewModelStore translationStore = getViewModelStore();
        ViewModelProvider.Factory translationFactory = getDefaultViewModelProviderFactory();
        ViewModelProvider translationProvider = new ViewModelProvider(
                translationStore, translationFactory, getDefaultViewModelCreationExtras());
        KClass translationClass = Reflection.getOrCreateKotlinClass(TranslationViewModel.class);
        String translationName = translationClass.getQualifiedName();
        if (translationName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // tertiaryViewModel must be set before the end of onCreate, because the factory holder and
        // the router are both built from it.
        tertiaryViewModel = (TranslationViewModel) translationProvider.get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(translationName), JvmClassMappingKt.getJavaClass(translationClass));

        ViewModelStore profileStore = getViewModelStore();
        ViewModelProvider.Factory profileFactory = getDefaultViewModelProviderFactory();
        ViewModelProvider profileProvider = new ViewModelProvider(profileStore,
                profileFactory, getDefaultViewModelCreationExtras());
        KClass profileClass = Reflection.getOrCreateKotlinClass(ProfileViewModel.class);
        String profileName = profileClass.getQualifiedName();
        if (profileName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        thirdViewModel = (ProfileViewModel) profileProvider.get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(profileName), JvmClassMappingKt.getJavaClass(profileClass));

        ViewModelStore settingsStore = getViewModelStore();
        ViewModelProvider.Factory settingsFactory = getDefaultViewModelProviderFactory();
        ViewModelProvider settingsProvider = new ViewModelProvider(settingsStore,
                settingsFactory, getDefaultViewModelCreationExtras());
        KClass settingsClass = Reflection.getOrCreateKotlinClass(SettingsViewModel.class);
        String settingsName = settingsClass.getQualifiedName();
        if (settingsName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        listViewModel = (SettingsViewModel) settingsProvider.get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(settingsName), JvmClassMappingKt.getJavaClass(settingsClass));

        ViewModelStore libraryStore = getViewModelStore();
        ViewModelProvider.Factory libraryFactory = getDefaultViewModelProviderFactory();
        ViewModelProvider libraryProvider = new ViewModelProvider(libraryStore,
                libraryFactory, getDefaultViewModelCreationExtras());
        KClass libraryClass = Reflection.getOrCreateKotlinClass(LibraryViewModel.class);
        String libraryName = libraryClass.getQualifiedName();
        if (libraryName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        settingsViewModel = (LibraryViewModel) libraryProvider.get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(libraryName), JvmClassMappingKt.getJavaClass(libraryClass));

        ViewModelStore listStore = getViewModelStore();
        ViewModelProvider.Factory listFactory = getDefaultViewModelProviderFactory();
        ViewModelProvider listProvider = new ViewModelProvider(listStore,
                listFactory, getDefaultViewModelCreationExtras());
        KClass listClass = Reflection.getOrCreateKotlinClass(ListViewModel.class);
        String listName = listClass.getQualifiedName();
        if (listName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        downloadViewModel = (ListViewModel) listProvider.get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(listName), JvmClassMappingKt.getJavaClass(listClass));

        ViewModelStore searchStore = getViewModelStore();
        ViewModelProvider.Factory searchFactory = getDefaultViewModelProviderFactory();
        ViewModelProvider searchProvider = new ViewModelProvider(searchStore,
                searchFactory, getDefaultViewModelCreationExtras());
        KClass searchClass = Reflection.getOrCreateKotlinClass(SearchViewModel.class);
        String searchName = searchClass.getQualifiedName();
        if (searchName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        shareViewModel = (SearchViewModel) searchProvider.get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(searchName), JvmClassMappingKt.getJavaClass(searchClass));

        // PictureInPictureParams.Builder exists only from API 26, so on older devices the field
        // keeps its null value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            pictureInPictureParams = new PictureInPictureParams.Builder();
        }

        // These lines run after tertiaryViewModel has been assigned above. Moving them earlier
        // would hand a null ViewModel to the factory holder and the router.
        this.viewModelFactory = new ViewModelFactoryHolder(13, tertiaryViewModel);
        this.router = new NavigationRouter(tertiaryViewModel);

        this.dialogHelper = new DialogHelper(26);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // disposable may never have been set, so it is checked for null before dispose.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each onStart launches a fresh coroutine in GlobalScope on the main dispatcher and stores
        // its Job in the watcher. GlobalScope is not tied to this activity's lifecycle, so nothing
        // stops the coroutine except the cancel in onStop.
        ScreenCaptureWatcher holder = coroutineHolder;
        GlobalScope globalScope = GlobalScope.INSTANCE;
        holder.job = BuildersKt.launch(globalScope, Dispatchers.getMain(), CoroutineStart.DEFAULT,
                new CoroutineTask(holder, null));
    }

    @Override
    public void onStop() {
        super.onStop();
        // The Job is read back from the watcher. It is null if onStop runs without a matching
        // onStart. Passing a null cause makes cancel use the default CancellationException.
        Job job = (Job) coroutineHolder.job;
        if (job != null) {
            job.cancel((CancellationException) null);
        }
    }

    /**
     * A screen recording that starts while a video card is the current profile shows the capture
     * warning.
     */
    @Override
    public void onCaptureStarted() {
        showCaptureWarning();
    }

    /**
     * A screenshot taken while a video card is the current profile shows the capture warning.
     */
    @Override
    public void onScreenshotTaken() {
        showCaptureWarning();
    }

    private void showCaptureWarning() {
        // The LiveData value is read once at the moment of capture, not observed, and the cast
        // requires it to hold a Reservation.
        Reservation playing = (Reservation) TranslationViewModel.getProfileLiveData().getValue();
        // Nothing has been played yet, so there is nothing to warn about.
        if (playing != null) {
            AppUtils.showCaptureWarning(this, playing, false);
        }
    }
}
