/*
 * Scans QR_CODE and CODE_39 codes with a camera view once camera permission is granted, and also
 * offers a typed code input and a gallery button. onCreate binds the layout, fetches
 * ContentViewModel and TranslationViewModel from the activity's ViewModelStore, limits the decoder
 * to those two formats and starts a single decode that reports to barcodeCallback. The scanner
 * view follows the activity lifecycle, pausing in onPause and resuming in onResume, and it gets
 * first chance at key events. scanObserver, when set, is disposed in onDestroy.
 */
package io.zenderen.zenderen.activity;

import A0.ArgsMapper;

import app.listener.TapActionListener;
import app.listener.GlobalLayoutKeyboardListener;
import app.listener.InputWatcher;
import app.listener.ViewActionClickListener;
import app.listener.PermissionCallback;
import app.listener.BaseAppActivity;
import app.listener.ApiResponseObserver;

import app.ui.actions.ViewActionListener;

import com.gun0912.tedpermission.normal.TedPermission;


import com.google.zxing.BarcodeFormat;

import layouts.QrScanBinding;

import app.ui.listeners.NavigationManager;

import viewmodels.ContentViewModel;
import viewmodels.TranslationViewModel;

import android.Manifest;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.google.gson.internal.sql.AppUtils;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import io.zenderen.zenderen.R;

import java.util.Arrays;
import java.util.List;

import com.journeyapps.barcodescanner.DefaultDecoderFactory;

import app.zenderen.parse.TaggedDelegate;

import androidx.databinding.DataBindingUtil;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * QR and barcode scanner screen reading {@code QR_CODE} and {@code CODE_39} codes.
 */
public class QrScanActivity extends BaseAppActivity {
    public static final int INITIAL_STATE;
    /**
     * lastResult starts as an empty string, while lastCodeType and lastCodeFormat start as null.
     */
    public String lastCodeType, lastCodeFormat, lastResult = "";
    public QrScanBinding binding;
    public boolean isProcessing = false;
    public ContentViewModel scanViewModel;
    public TranslationViewModel resultViewModel;
    /**
     * May stay null; onDestroy checks for that before disposing it.
     */
    public ApiResponseObserver scanObserver;
    /**
     * Receives the decode result from the scanner view that onCreate starts.
     */
    public final TaggedDelegate barcodeCallback = new TaggedDelegate(2, this);
    /**
     * Gets the result of the camera permission request made in onCreate.
     */
    public final PermissionCallback permissionCallback = new PermissionCallback(this, 0);

    static {
        INITIAL_STATE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.logScreenView(this, "QR스캐너", "QrScan");
        LayoutInflater layoutInflater = getLayoutInflater();
        int sdkInt = QrScanBinding.SDK_INT;
        // Inflated with no parent and without attaching, then installed as the whole content view.
        binding = (QrScanBinding) DataBindingUtil.inflate(layoutInflater, 2131558439, null, false);
        setContentView(binding.root);

        viewModelFactory.setupSystemBars(this, getWindow(), binding.rootLayout, binding.rootLayout, 0, false, null);

        // Resolve the view models through the activity's store and default factory
        ViewModelStore scanStore = getViewModelStore();
        ViewModelProvider.Factory scanFactory = getDefaultViewModelProviderFactory();
        // The key is "DefaultKey:" followed by the qualified class name, the same form
        // ViewModelProvider uses for its default get(Class), so the instance is shared with any
        // code that requests the class that way.
        ViewModelProvider scanProvider = new ViewModelProvider(scanStore, scanFactory, getDefaultViewModelCreationExtras());
        KClass scanClassRef = Reflection.getOrCreateKotlinClass(ContentViewModel.class);
        String scanClassName = scanClassRef.getQualifiedName();
        // Local and anonymous classes have no qualified name, so they cannot form a key and are
        // rejected.
        if (scanClassName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        scanViewModel = (ContentViewModel) scanProvider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(scanClassName), JvmClassMappingKt.getJavaClass(scanClassRef));
        ViewModelStore resultStore = getViewModelStore();
        ViewModelProvider.Factory resultFactory = getDefaultViewModelProviderFactory();
        ViewModelProvider resultProvider = new ViewModelProvider(resultStore, resultFactory, getDefaultViewModelCreationExtras());
        KClass resultClassRef = Reflection.getOrCreateKotlinClass(TranslationViewModel.class);
        String resultClassName = resultClassRef.getQualifiedName();
        if (resultClassName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        resultViewModel = (TranslationViewModel) resultProvider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(resultClassName), JvmClassMappingKt.getJavaClass(resultClassRef));

        List<BarcodeFormat> formats =
                Arrays.asList(BarcodeFormat.QR_CODE, BarcodeFormat.CODE_39);
        binding.scannerView.getViewFinder().setVisibility(View.INVISIBLE);
        // Scanner settings are read from the intent first; the decoder factory set on the next
        // line then replaces the decoder, so only the two listed formats are decoded.
        binding.scannerView.initializeFromIntent(getIntent());
        binding.scannerView.getBarcodeView().setDecoderFactory(new DefaultDecoderFactory(formats));
        // Hand decoded results to barcodeCallback
        DecoratedBarcodeView scannerView = binding.scannerView;
        BarcodeView barcodeView = scannerView.getBarcodeView();
        // One code is read at a time; a code that cannot be used starts the reading again.
        barcodeView.decodeSingle(barcodeCallback);
        // The camera permission request reports to permissionCallback; on denial it shows these
        // title and message strings with a button to the app settings, and check() starts it.
        TedPermission.Builder permissionRequest = TedPermission.create();
        permissionRequest.permissionListener = permissionCallback;
        permissionRequest.deniedTitle = getResources().getString(R.string.camera_permission_title);
        permissionRequest.deniedMessage = getResources().getString(R.string.camera_permission_message);
        permissionRequest.gotoSettingButtonText = getResources().getString(R.string.camera_permission_setting);
        permissionRequest.permissions = new String[]{Manifest.permission.CAMERA};
        permissionRequest.check();

        binding.galleryButton.setOnClickListener(new ViewActionListener(3, this));
        binding.scannerView.setOnClickListener(new TapActionListener(0));
        binding.rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutKeyboardListener(this));
        binding.codeInput.setMovementMethod(null);
        binding.codeInput.addTextChangedListener(new InputWatcher(this));
        binding.submitButton.setOnClickListener(new ViewActionClickListener(0, this));
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // The scanner view handles keys first; the default handling runs only when it returns
        // false.
        return binding.scannerView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The camera view is paused and resumed with the activity, so it only runs while the
        // screen is in the foreground.
        binding.scannerView.pause();
    }
    @Override
    public final void onResume() {
        super.onResume();
        binding.scannerView.resume();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if(scanObserver != null)
            scanObserver.dispose();
    }
}
