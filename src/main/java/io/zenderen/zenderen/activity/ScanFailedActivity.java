/*
 * Shows the scan failure screen with retry and close buttons, and sends one failure log to the API
 * as the screen is created. onCreate binds the layout, fetches AccountViewModel from the
 * activity's ViewModelStore, gathers the device model, network type and AppConstants values, and
 * posts them through ApiService. The request runs on the io scheduler, and its result is observed
 * on the main thread by a LoggingSingleObserver. The log is sent on every onCreate, so a recreated
 * activity sends it again.
 */
package io.zenderen.zenderen.activity;

import A0.ArgsMapper;

import app.listener.ScanFailedClickListener;
import app.listener.LoggingSingleObserver;
import app.listener.BaseAppActivity;

import config.AppConstants;

import app.zenderen.support.TaskHolder;

import layouts.ScanFailedBinding;

import viewmodels.AccountViewModel;

import androidx.databinding.DataBindingUtil;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.google.gson.internal.sql.AppUtils;

import app.api.ApiService;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class ScanFailedActivity extends BaseAppActivity {
    public static final int INITIAL_STATE;
    /** Read by ScanFailedClickListener before it closes the screen. */
    public static final int DEFAULT_FLAGS = 0;
    public ScanFailedBinding binding;

    static {
        INITIAL_STATE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.logScreenView(this, "스캔실패", "ScanFailed");
        LayoutInflater layoutInflater = getLayoutInflater();
        int sdkInt = ScanFailedBinding.SDK_INT;
        binding = (ScanFailedBinding) DataBindingUtil.inflate(layoutInflater, 2131558441, null, false);
        setContentView(binding.root);

        // Resolve the view model through the activity's store and default factory
        ViewModelStore store = getViewModelStore();
        ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
        ViewModelProvider provider = new ViewModelProvider(store, factory, getDefaultViewModelCreationExtras());
        KClass classRef = Reflection.getOrCreateKotlinClass(AccountViewModel.class);
        String qualifiedName = classRef.getQualifiedName();
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // Uses the same "DefaultKey:" plus class name key as ViewModelProvider's default
        // get(Class).
        AccountViewModel accountViewModel = (AccountViewModel) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), JvmClassMappingKt.getJavaClass(classRef));
        String countryCode = ArgsMapper.getPrivateKey();
        String model = Build.MODEL;
        TaskHolder taskHolder = accountViewModel.api;
        // These values are passed by position, so their order in the call below must match the
        // parameters of postScanFailedLog.
        String accountId = AppConstants.language;
        String accountKey = AppConstants.carrier;
        String deviceToken = AppConstants.mcc;
        String clientInfo = AppUtils.getNetworkType();
        ((ApiService) taskHolder.primary).postScanFailedLog("THEBLACKLABEL", "a", "1.1.8", accountId, accountKey, deviceToken, clientInfo, countryCode, model)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoggingSingleObserver(0));

        // The second argument tells ScanFailedClickListener which of the two buttons it is
        // serving.
        binding.retryButton.setOnClickListener(new ScanFailedClickListener(this, 0));

        binding.closeButton.setOnClickListener(new ScanFailedClickListener(this, 1));
    }
}
