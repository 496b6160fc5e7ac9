/*
 * Gives each music screen fragment a shared set of dependencies. onAttach records the host
 * activity, and onCreate relies on that value. It pulls account, content, translation, session,
 * profile, library, list and search view models from the activity's ViewModelStore, plus the
 * player and play log ones, so fragments on the same activity share the same instances. It also
 * builds helper objects, fetches the application as AppController and, when the host is a
 * MainActivity, copies that activity's musicService. onPause hides the soft keyboard and onDestroy
 * disposes the pending load observer.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.os.Bundle;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.fragment.app.Fragment;

import app.util2.ViewModelFactoryHolder;
import app.dialog.DialogHelper;
import app.ui.listeners.NavigationRouter;
import managers.DownloadHelper;

import viewmodels.PlayerViewModel;
import viewmodels.PlayLogViewModel;

import androidx.lifecycle.ViewModelStoreOwner;
import viewmodels.AccountViewModel;
import viewmodels.ContentViewModel;
import viewmodels.LibraryViewModel;
import viewmodels.ListViewModel;
import viewmodels.ProfileViewModel;
import viewmodels.SearchViewModel;
import viewmodels.SessionViewModel;
import viewmodels.TranslationViewModel;

import io.zenderen.zenderen.activity.MainActivity;
import io.zenderen.zenderen.common.AppController;
import io.zenderen.zenderen.common.MusicService;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;

import java.util.Objects;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * Abstract, so only subclasses are created, and they read these public fields directly; for
 * example, AddTrackFragment uses libraryViewModel, contentViewModel and activity.
 */
public abstract class BaseMusicFragment extends Fragment {
    /**
     * This field and the other view model fields below stay null until onCreate runs. Each holds
     * the activity-scoped instance, so two fragments on the same activity get the same object.
     */
    public AccountViewModel accountViewModel;
    /**
     * Set in onAttach and not cleared anywhere in this class; onCreate and onPause both read it.
     */
    public Activity activity;
    /**
     * The Application object, cast in onCreate. A host whose application is not an AppController
     * makes that cast throw ClassCastException.
     */
    public AppController appController;
    /**
     * A fresh DownloadHelper for each fragment, built near the end of onCreate.
     */
    public DownloadHelper cardLayoutHelper;
    public ContentViewModel contentViewModel;
    public DialogHelper dialogHelper;
    /**
     * Not assigned in this class. A subclass that stores its pending single observer here has it
     * disposed in onDestroy.
     */
    public DisposableSingleObserver loadObserver;
    /**
     * Built in onCreate from translationViewModel, so it is null before onCreate.
     */
    public NavigationRouter navigationRouter;
    /**
     * Non-null only when the host is a MainActivity.
     */
    public MainActivity mainActivity;
    /**
     * Copied once in onCreate from MainActivity.musicService. If the activity later assigns a new
     * service to its field, this field keeps the old reference; it stays null for other hosts.
     */
    public MusicService musicService;
    public ProfileViewModel profileViewModel;
    public LibraryViewModel libraryViewModel;
    public ListViewModel listViewModel;
    public SearchViewModel searchViewModel;
    public TranslationViewModel translationViewModel;
    /* Not built: io.zenderen.zenderen.activity.OfflineAlbumListActivity is left out of the build (audio, over budget).
    public OfflineAlbumListActivity offlineAlbumActivity;
    */
    public ViewModelFactoryHolder viewModelFactory;
    /**
     * Unlike the view models above, this one and playLogViewModel are fetched with the plain
     * ViewModelProvider(owner) constructor at the end of onCreate.
     */
    public PlayerViewModel playerViewModel;
    public PlayLogViewModel playLogViewModel;

    @Override
    public void onDestroy() {
        // super runs first and the observer is disposed afterwards. The null check covers
        // fragments that never stored a load observer.
        super.onDestroy();
        DisposableSingleObserver disposableSingleObserver = this.loadObserver;
        if (disposableSingleObserver != null) {
            disposableSingleObserver.dispose();
        }
    }

    @Override
    public void onDetach() {
        // Only defers to Fragment; the activity field keeps its reference after detach.
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The keyboard of the host activity is hidden each time this callback runs.
        hideKeyboard(this.activity);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onAttach(Context baseActivity) {
        // The context is cast to Activity, so attaching to a context that is not an Activity
        // throws ClassCastException. A null context leaves the previous activity value in place.
        super.onAttach(baseActivity);
        if (baseActivity != null) {
            this.activity = (Activity) baseActivity;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The Fragment lifecycle runs onAttach before onCreate, so activity is already set here.
        // The eight blocks below repeat one pattern, once per view model, and the last lines add
        // helpers and two more view models.
        super.onCreate(bundle);
        String concat;
        ViewModelProvider provider;
        ViewModelProvider provider2;

        Activity activity = this.activity;
        // A null activity fails here with a NullPointerException carrying the message owner. The
        // host must also implement ViewModelStoreOwner, otherwise the cast on the next line throws
        // ClassCastException.
        Objects.requireNonNull(activity, "owner");
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) activity).getViewModelStore();
        ViewModelProvider.Factory defaultViewModelProviderFactory;
        CreationExtras defaultViewModelCreationExtras;
        // Activities that offer a default factory, such as androidx ComponentActivity, supply that
        // factory and their own creation extras. Other owners fall back to NewInstanceFactory,
        // which needs a public no-argument constructor, and to empty extras.
        if (activity instanceof HasDefaultViewModelProviderFactory) {
            defaultViewModelProviderFactory = ((HasDefaultViewModelProviderFactory) activity).getDefaultViewModelProviderFactory();
        } else {
            defaultViewModelProviderFactory = ViewModelProvider.NewInstanceFactory.getInstance();
        }
        if (activity instanceof HasDefaultViewModelProviderFactory) {
            defaultViewModelCreationExtras = ((HasDefaultViewModelProviderFactory) activity).getDefaultViewModelCreationExtras();
        } else {
            defaultViewModelCreationExtras = CreationExtras.Empty.INSTANCE;
        }
        // These checks throw a NullPointerException that names the missing argument before any
        // provider is built.
        Objects.requireNonNull(viewModelStore, "store");
        Objects.requireNonNull(defaultViewModelProviderFactory, "factory");
        Objects.requireNonNull(defaultViewModelCreationExtras, "defaultCreationExtras");
        provider = new ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras);
        // The Kotlin class gives the qualified name that goes into the store key.
        KClass modelClass = Reflection.getOrCreateKotlinClass(AccountViewModel.class);
        String name = modelClass.getQualifiedName();
        // getQualifiedName returns null for local and anonymous classes, which is why this branch
        // throws. The named classes used in these blocks have qualified names, so they pass.
        if (name == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // This is the same prefix plus class name that ViewModelProvider.get(Class) builds. For
        // example, AccountViewModel is stored under
        // androidx.lifecycle.ViewModelProvider.DefaultKey:viewmodels.AccountViewModel, and any
        // other lookup by class on this activity finds the same instance.
        concat = "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name);
        provider2 = provider;

        // get returns the instance already stored under this key in the activity store, or creates
        // one with the factory. A fragment recreated on the same activity therefore reuses it.
        this.accountViewModel = (AccountViewModel) provider2.get(concat, JvmClassMappingKt.getJavaClass(modelClass));

        // Same steps as above, now for ContentViewModel. Each block reads this.activity again and
        // builds a new provider over the same store.
        Activity activity2 = this.activity;
        Objects.requireNonNull(activity2, "owner");
        ViewModelStore viewModelStore2 = ((ViewModelStoreOwner) activity2).getViewModelStore();
        ViewModelProvider.Factory defaultViewModelProviderFactory2;
        CreationExtras defaultViewModelCreationExtras2;
        if (activity2 instanceof HasDefaultViewModelProviderFactory) {
            defaultViewModelProviderFactory2 = ((HasDefaultViewModelProviderFactory) activity2).getDefaultViewModelProviderFactory();
        } else {
            defaultViewModelProviderFactory2 = ViewModelProvider.NewInstanceFactory.getInstance();
        }
        if (activity2 instanceof HasDefaultViewModelProviderFactory) {
            defaultViewModelCreationExtras2 = ((HasDefaultViewModelProviderFactory) activity2).getDefaultViewModelCreationExtras();
        } else {
            defaultViewModelCreationExtras2 = CreationExtras.Empty.INSTANCE;
        }
        Objects.requireNonNull(viewModelStore2, "store");
        Objects.requireNonNull(defaultViewModelProviderFactory2, "factory");
        Objects.requireNonNull(defaultViewModelCreationExtras2, "defaultCreationExtras");
        provider = new ViewModelProvider(viewModelStore2, defaultViewModelProviderFactory2, defaultViewModelCreationExtras2);
        modelClass = Reflection.getOrCreateKotlinClass(ContentViewModel.class);
        name = modelClass.getQualifiedName();
        if (name == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        concat = "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name);
        provider2 = provider;

        // AddTrackFragment's observer calls searchUsers on this instance.
        this.contentViewModel = (ContentViewModel) provider2.get(concat, JvmClassMappingKt.getJavaClass(modelClass));

        // The TranslationViewModel block has to complete before the helpers at the end of
        // onCreate, which take this instance.
        Activity activity3 = this.activity;
        Objects.requireNonNull(activity3, "owner");
        ViewModelStore viewModelStore3 = ((ViewModelStoreOwner) activity3).getViewModelStore();
        ViewModelProvider.Factory defaultViewModelProviderFactory3;
        CreationExtras defaultViewModelCreationExtras3;
        if (activity3 instanceof HasDefaultViewModelProviderFactory) {
            defaultViewModelProviderFactory3 = ((HasDefaultViewModelProviderFactory) activity3).getDefaultViewModelProviderFactory();
        } else {
            defaultViewModelProviderFactory3 = ViewModelProvider.NewInstanceFactory.getInstance();
        }
        if (activity3 instanceof HasDefaultViewModelProviderFactory) {
            defaultViewModelCreationExtras3 = ((HasDefaultViewModelProviderFactory) activity3).getDefaultViewModelCreationExtras();
        } else {
            defaultViewModelCreationExtras3 = CreationExtras.Empty.INSTANCE;
        }
        Objects.requireNonNull(viewModelStore3, "store");
        Objects.requireNonNull(defaultViewModelProviderFactory3, "factory");
        Objects.requireNonNull(defaultViewModelCreationExtras3, "defaultCreationExtras");
        provider = new ViewModelProvider(viewModelStore3, defaultViewModelProviderFactory3, defaultViewModelCreationExtras3);
        modelClass = Reflection.getOrCreateKotlinClass(TranslationViewModel.class);
        name = modelClass.getQualifiedName();
        if (name == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        concat = "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name);
        provider2 = provider;

        this.translationViewModel = (TranslationViewModel) provider2.get(concat, JvmClassMappingKt.getJavaClass(modelClass));

        // Same pattern for SessionViewModel, kept in a local instead of a field.
        Activity activity4 = this.activity;
        Objects.requireNonNull(activity4, "owner");
        ViewModelStore viewModelStore4 = ((ViewModelStoreOwner) activity4).getViewModelStore();
        ViewModelProvider.Factory defaultViewModelProviderFactory4;
        CreationExtras defaultViewModelCreationExtras4;
        if (activity4 instanceof HasDefaultViewModelProviderFactory) {
            defaultViewModelProviderFactory4 = ((HasDefaultViewModelProviderFactory) activity4).getDefaultViewModelProviderFactory();
        } else {
            defaultViewModelProviderFactory4 = ViewModelProvider.NewInstanceFactory.getInstance();
        }
        if (activity4 instanceof HasDefaultViewModelProviderFactory) {
            defaultViewModelCreationExtras4 = ((HasDefaultViewModelProviderFactory) activity4).getDefaultViewModelCreationExtras();
        } else {
            defaultViewModelCreationExtras4 = CreationExtras.Empty.INSTANCE;
        }
        Objects.requireNonNull(viewModelStore4, "store");
        Objects.requireNonNull(defaultViewModelProviderFactory4, "factory");
        Objects.requireNonNull(defaultViewModelCreationExtras4, "defaultCreationExtras");
        provider = new ViewModelProvider(viewModelStore4, defaultViewModelProviderFactory4, defaultViewModelCreationExtras4);
        modelClass = Reflection.getOrCreateKotlinClass(SessionViewModel.class);
        name = modelClass.getQualifiedName();
        if (name == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        concat = "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name);
        provider2 = provider;

        SessionViewModel sessionViewModel = (SessionViewModel) provider2.get(concat, JvmClassMappingKt.getJavaClass(modelClass));

        // ProfileViewModel, again taken from the activity store.
        Activity activity5 = this.activity;
        Objects.requireNonNull(activity5, "owner");
        ViewModelStore viewModelStore5 = ((ViewModelStoreOwner) activity5).getViewModelStore();
        ViewModelProvider.Factory defaultViewModelProviderFactory5;
        CreationExtras defaultViewModelCreationExtras5;
        if (activity5 instanceof HasDefaultViewModelProviderFactory) {
            defaultViewModelProviderFactory5 = ((HasDefaultViewModelProviderFactory) activity5).getDefaultViewModelProviderFactory();
        } else {
            defaultViewModelProviderFactory5 = ViewModelProvider.NewInstanceFactory.getInstance();
        }
        if (activity5 instanceof HasDefaultViewModelProviderFactory) {
            defaultViewModelCreationExtras5 = ((HasDefaultViewModelProviderFactory) activity5).getDefaultViewModelCreationExtras();
        } else {
            defaultViewModelCreationExtras5 = CreationExtras.Empty.INSTANCE;
        }
        Objects.requireNonNull(viewModelStore5, "store");
        Objects.requireNonNull(defaultViewModelProviderFactory5, "factory");
        Objects.requireNonNull(defaultViewModelCreationExtras5, "defaultCreationExtras");
        provider = new ViewModelProvider(viewModelStore5, defaultViewModelProviderFactory5, defaultViewModelCreationExtras5);
        modelClass = Reflection.getOrCreateKotlinClass(ProfileViewModel.class);
        name = modelClass.getQualifiedName();
        if (name == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        concat = "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name);
        provider2 = provider;

        this.profileViewModel = (ProfileViewModel) provider2.get(concat, JvmClassMappingKt.getJavaClass(modelClass));

        // LibraryViewModel; AddTrackFragment reads its repository field to load an album's tracks.
        Activity activity6 = this.activity;
        Objects.requireNonNull(activity6, "owner");
        ViewModelStore viewModelStore6 = ((ViewModelStoreOwner) activity6).getViewModelStore();
        ViewModelProvider.Factory defaultViewModelProviderFactory6;
        CreationExtras defaultViewModelCreationExtras6;
        if (activity6 instanceof HasDefaultViewModelProviderFactory) {
            defaultViewModelProviderFactory6 = ((HasDefaultViewModelProviderFactory) activity6).getDefaultViewModelProviderFactory();
        } else {
            defaultViewModelProviderFactory6 = ViewModelProvider.NewInstanceFactory.getInstance();
        }
        if (activity6 instanceof HasDefaultViewModelProviderFactory) {
            defaultViewModelCreationExtras6 = ((HasDefaultViewModelProviderFactory) activity6).getDefaultViewModelCreationExtras();
        } else {
            defaultViewModelCreationExtras6 = CreationExtras.Empty.INSTANCE;
        }
        Objects.requireNonNull(viewModelStore6, "store");
        Objects.requireNonNull(defaultViewModelProviderFactory6, "factory");
        Objects.requireNonNull(defaultViewModelCreationExtras6, "defaultCreationExtras");
        provider = new ViewModelProvider(viewModelStore6, defaultViewModelProviderFactory6, defaultViewModelCreationExtras6);
        modelClass = Reflection.getOrCreateKotlinClass(LibraryViewModel.class);
        name = modelClass.getQualifiedName();
        if (name == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        concat = "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name);
        provider2 = provider;

        this.libraryViewModel = (LibraryViewModel) provider2.get(concat, JvmClassMappingKt.getJavaClass(modelClass));

        // ListViewModel, again taken from the activity store.
        Activity activity7 = this.activity;
        Objects.requireNonNull(activity7, "owner");
        ViewModelStore viewModelStore7 = ((ViewModelStoreOwner) activity7).getViewModelStore();
        ViewModelProvider.Factory defaultViewModelProviderFactory7;
        CreationExtras defaultViewModelCreationExtras7;
        if (activity7 instanceof HasDefaultViewModelProviderFactory) {
            defaultViewModelProviderFactory7 = ((HasDefaultViewModelProviderFactory) activity7).getDefaultViewModelProviderFactory();
        } else {
            defaultViewModelProviderFactory7 = ViewModelProvider.NewInstanceFactory.getInstance();
        }
        if (activity7 instanceof HasDefaultViewModelProviderFactory) {
            defaultViewModelCreationExtras7 = ((HasDefaultViewModelProviderFactory) activity7).getDefaultViewModelCreationExtras();
        } else {
            defaultViewModelCreationExtras7 = CreationExtras.Empty.INSTANCE;
        }
        Objects.requireNonNull(viewModelStore7, "store");
        Objects.requireNonNull(defaultViewModelProviderFactory7, "factory");
        Objects.requireNonNull(defaultViewModelCreationExtras7, "defaultCreationExtras");
        provider = new ViewModelProvider(viewModelStore7, defaultViewModelProviderFactory7, defaultViewModelCreationExtras7);
        modelClass = Reflection.getOrCreateKotlinClass(ListViewModel.class);
        name = modelClass.getQualifiedName();
        if (name == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        concat = "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name);
        provider2 = provider;

        this.listViewModel = (ListViewModel) provider2.get(concat, JvmClassMappingKt.getJavaClass(modelClass));

        // The last block calls get on provider directly instead of copying it to provider2; the
        // lookup works the same way.
        Activity activity8 = this.activity;
        Objects.requireNonNull(activity8, "owner");
        ViewModelStore viewModelStore8 = ((ViewModelStoreOwner) activity8).getViewModelStore();
        ViewModelProvider.Factory defaultViewModelProviderFactory8;
        CreationExtras defaultViewModelCreationExtras8;
        if (activity8 instanceof HasDefaultViewModelProviderFactory) {
            defaultViewModelProviderFactory8 = ((HasDefaultViewModelProviderFactory) activity8).getDefaultViewModelProviderFactory();
        } else {
            defaultViewModelProviderFactory8 = ViewModelProvider.NewInstanceFactory.getInstance();
        }
        if (activity8 instanceof HasDefaultViewModelProviderFactory) {
            defaultViewModelCreationExtras8 = ((HasDefaultViewModelProviderFactory) activity8).getDefaultViewModelCreationExtras();
        } else {
            defaultViewModelCreationExtras8 = CreationExtras.Empty.INSTANCE;
        }
        Objects.requireNonNull(viewModelStore8, "store");
        Objects.requireNonNull(defaultViewModelProviderFactory8, "factory");
        Objects.requireNonNull(defaultViewModelCreationExtras8, "defaultCreationExtras");
        provider = new ViewModelProvider(viewModelStore8, defaultViewModelProviderFactory8, defaultViewModelCreationExtras8);
        modelClass = Reflection.getOrCreateKotlinClass(SearchViewModel.class);
        name = modelClass.getQualifiedName();
        if (name == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        concat = "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name);

        this.searchViewModel = (SearchViewModel) provider.get(concat, JvmClassMappingKt.getJavaClass(modelClass));
        // getApplication is cast without a check, so the host's application must be an
        // AppController.
        this.appController = (AppController) this.activity.getApplication();

        // Only a MainActivity host sets mainActivity and musicService. For any other host both
        // fields keep their earlier values, which are null on first creation.
        if (this.activity instanceof MainActivity) {
            this.mainActivity = (MainActivity) this.activity;
            this.musicService = ((MainActivity) this.activity).musicService;
        }
        /* Not built: io.zenderen.zenderen.activity.OfflineAlbumListActivity is left out of the build (audio, over budget).
        if (this.activity instanceof OfflineAlbumListActivity) {
            this.offlineAlbumActivity = (OfflineAlbumListActivity) this.activity;
            this.musicService = ((OfflineAlbumListActivity) this.activity).musicService;
        }
        */
        // These helpers are created last because the first two need translationViewModel, which is
        // set above.
        this.viewModelFactory = new ViewModelFactoryHolder(13, this.translationViewModel);
        this.navigationRouter = new NavigationRouter(translationViewModel);
        // DialogHelper and DownloadHelper take nothing that was set earlier in onCreate.
        this.dialogHelper = new DialogHelper(26);
        this.cardLayoutHelper = new DownloadHelper();
        // The player screens' view models come from the same activity store as the others.
        ViewModelProvider activityProvider = new ViewModelProvider((ViewModelStoreOwner) this.activity);
        // A class lookup uses the same default key scheme as the blocks above, so any
        // PlayerViewModel fetched by class on this activity is this instance.
        this.playerViewModel = activityProvider.get(PlayerViewModel.class);
        this.playLogViewModel = activityProvider.get(PlayLogViewModel.class);
    }

    private static void hideKeyboard(Activity activity) {
        // Returns without doing anything when there is no activity, which would be the case if
        // onAttach never received a context.
        if (activity == null) {
            return;
        }
        View focused = activity.getCurrentFocus();
        // Only a focused view supplies a window token to pass. With nothing focused, the keyboard
        // is left as it is.
        if (focused != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // The flags argument 0 asks for no extra hide conditions.
            inputMethodManager.hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
    }
}
