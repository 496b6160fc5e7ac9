package io.zenderen.zenderen.activity;

import A0.ArgsMapper;

import app.listener.ScanFailedClickListener;
import app.listener.LoggingSingleObserver;
import app.listener.BaseAppActivity;

import config.AppConstants;

import app.zenderen.support.TaskHolder;

import layouts.ScanFailedBinding;

import app.ui.listeners.NavigationManager;

import viewmodels.AccountViewModel;

import bindings.LayoutBinder;

import classref.ViewModelClassRef;
import classref.ViewModelClassLookup;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.c0;
import androidx.lifecycle.f0_2;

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
        // Logs this screen under a Korean name and an English name.
        AppUtils.logScreenView(this, "스캔실패", "ScanFailed");
        LayoutInflater layoutInflater = getLayoutInflater();
        int sdkInt = ScanFailedBinding.SDK_INT;
        binding = (ScanFailedBinding) LayoutBinder.inflate(layoutInflater, 2131558441, null, false);
        setContentView(binding.root);

        // Resolve the view model through the activity's store and default factory
        f0_2 store = e();
        c0 factory = c();
        NavigationManager provider = ArgsMapper.createProvider(factory, "factory", store, factory, d());
        ViewModelClassRef classRef = ViewModelClassLookup.lookup(AccountViewModel.class);
        String qualifiedName = classRef.getQualifiedName();
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        AccountViewModel accountViewModel = (AccountViewModel) provider.getViewModel(classRef, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
        // These device and account values are sent with the failure report.
        String countryCode = ArgsMapper.getCountryCode();
        String model = Build.MODEL;
        TaskHolder taskHolder = accountViewModel.taskHolder;
        String accountId = AppConstants.accountId;
        String accountKey = AppConstants.accountKey;
        String deviceToken = AppConstants.deviceToken;
        String clientInfo = AppUtils.getNetworkType();
        ((ApiService) taskHolder.service).reportScanFailure("THEBLACKLABEL", "a", "1.1.8", accountId, accountKey, deviceToken, clientInfo, countryCode, model)
                .d(Schedulers.b).b(AndroidSchedulers.a())
                .subscribe(new LoggingSingleObserver(0));

        // Index 0 selects the retry action and 1 the close action in the shared listener.
        binding.retryButton.setOnClickListener(new ScanFailedClickListener(this, 0));

        binding.closeButton.setOnClickListener(new ScanFailedClickListener(this, 1));
    }
}
