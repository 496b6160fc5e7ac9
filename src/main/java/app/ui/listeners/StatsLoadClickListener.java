/*
 * Click handler that closes its bottom sheet, gets the activity's ContentViewModel, and asks its
 * API for a card download mail for rangeStart to rangeEnd. The view model is looked up through a
 * ViewModelProvider built on the activity's own store, so later lookups in the same activity reuse
 * one instance. The request runs on the RxJava io scheduler, and its result is delivered on the
 * main thread to an ActionObserver.
 */
package app.ui.listeners;

import android.app.Activity;
import android.view.View;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.JvmClassMappingKt;

import app.api.ApiService;
import app.listener.ActionObserver;
import viewmodels.ContentViewModel;

import config.AppConfig;

import core.RepositoryHolder;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class StatsLoadClickListener implements View.OnClickListener {
    public final BottomSheetDialog dialog;
    public final Activity activity;
    public final int rangeStart;
    public final int rangeEnd;

    public StatsLoadClickListener(BottomSheetDialog dialog, Activity activity, int rangeStart, int rangeEnd) {
        this.dialog = dialog;
        this.activity = activity;
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
        Activity activity = this.activity;
        // The activity must implement ViewModelStoreOwner, or this cast throws ClassCastException.
        ViewModelStoreOwner owner = (ViewModelStoreOwner) activity;
        ViewModelStore store = owner.getViewModelStore();
        // Prefer the owner's own factory and extras when it supplies them.
        boolean hasDefaults = owner instanceof HasDefaultViewModelProviderFactory;
        ViewModelProvider.Factory factory;
        if (hasDefaults) {
            factory = ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelProviderFactory();
        } else {
            // Without a default factory, NewInstanceFactory builds the view model through its
            // no-argument constructor.
            factory = ViewModelProvider.NewInstanceFactory.getInstance();
        }
        CreationExtras extras;
        if (hasDefaults) {
            extras = ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras();
        } else {
            extras = CreationExtras.Empty.INSTANCE;
        }
        ViewModelProvider provider = new ViewModelProvider(store, factory, extras);
        KClass classRef = Reflection.getOrCreateKotlinClass(ContentViewModel.class);
        String className = classRef.getQualifiedName();
        // Local and anonymous classes have no qualified name, so no key can be built for them.
        if (className == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key is the fixed prefix plus the qualified class name, the same form
        // ViewModelProvider.get(Class) uses. This therefore returns the instance that any default
        // lookup of ContentViewModel in this store would return.
        ContentViewModel contentViewModel = (ContentViewModel) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className), JvmClassMappingKt.getJavaClass(classRef));

        RepositoryHolder repository = contentViewModel.repository;
        repository.getClass();

        AppConfig.getInstance().getClass();
        // The private member token from AppConfig is sent along with the two range bounds. The
        // repository's api is cast to ApiService, and the resulting stream is subscribed with an
        // ActionObserver built from code 22 and the activity.
        String token = AppConfig.getMemberPrivate();
        ((ApiService) repository.api).getCardDownloadMail(token, rangeStart, rangeEnd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActionObserver(22, activity));
    }
}
