/*
 * Entry screen for the shop. It lays its content out below the status bar and reads the shop URL
 * and album number from the intent. Then it sends one visit-log request through the API service.
 * The account view model is fetched with the same key ViewModelProvider's plain get() would use.
 * The network call runs on the I/O scheduler, and its result, or a fallback value on error, is
 * handed to an observer on the main thread.
 */
package io.zenderen.zenderen.activity;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.JvmClassMappingKt;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelProvider;
import A0.ArgsMapper;
import common.ErrorFallback;

import app.listener.BaseAppActivity;
import app.listener.ActionObserver;

import config.AppConstants;

import app.zenderen.support.TaskHolder;

import databinding.ShopBridgeBinding;


import viewmodels.AccountViewModel;


import android.os.Bundle;
import android.view.WindowManager;


import com.google.gson.internal.sql.AppUtils;

import app.api.ApiService;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class ShopBridgeActivity extends BaseAppActivity {

    public static final int DEFAULT_VALUE = 0;

    public AccountViewModel accountViewModel;
    public String shopUrl = "https://store.example";
    public int albumNo = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ShopBridgeBinding binding = ShopBridgeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        binding.container.setPadding(0, AppUtils.getStatusBarHeight(this), 0, 0);

        // Obtain the view model under the provider's default key
        ViewModelStore store = getViewModelStore();
        ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
        // Passing the default creation extras lets the factory get at intent arguments and saved
        // state when it builds the model.
        ViewModelProvider provider = new ViewModelProvider(store, factory, getDefaultViewModelCreationExtras());
        KClass classRef = Reflection.getOrCreateKotlinClass(AccountViewModel.class);
        String qualifiedName = classRef.getQualifiedName();
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key is "androidx.lifecycle.ViewModelProvider.DefaultKey:" plus the qualified class
        // name, the same form ViewModelProvider.get(Class) builds. Other lookups by class in this
        // activity's store therefore get this same instance.
        accountViewModel = (AccountViewModel) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), JvmClassMappingKt.getJavaClass(classRef));

        if (getIntent().getExtras() != null) {
            Bundle extras = getIntent().getExtras();
            // An empty "url" extra falls back to the default shop address. "album_no" gives 0 when
            // absent, since getInt defaults to 0.
            shopUrl = !extras.getString("url").equals("") ? extras.getString("url") : "https://store.example";
            albumNo = extras.getInt("album_no");
        }

        AccountViewModel viewModel = this.accountViewModel;
        // This local copy shadows the field, so the request sends the value read from the extras
        // just above.
        int albumNo = this.albumNo;
        TaskHolder repository = viewModel.repository;
        String osName = AppConstants.language;
        String deviceModel = AppConstants.carrier;
        String osVersion = AppConstants.mcc;
        String identifier = AppUtils.getNetworkType();
        String deviceId = ArgsMapper.getPrivateKey();
        // The language, carrier and mcc constants, the network type and the key from ArgsMapper
        // are sent with the album number as one visit-log request.
        Single single = ((ApiService) repository.primary).postVisitLog("THEBLACKLABEL", "a", "1.1.8", osName, deviceModel, osVersion, identifier, deviceId, albumNo);
        ErrorFallback fallback = new ErrorFallback(20);
        // onErrorReturn swaps a failure for the value ErrorFallback supplies, so the observer gets
        // a success call either way. The request is subscribed on the I/O scheduler and delivered
        // on the main thread.
        single.onErrorReturn(fallback).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ActionObserver(2, this));
    }
}
