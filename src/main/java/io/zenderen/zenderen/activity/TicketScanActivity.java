/*
 * Scans tickets with the camera. onCreate limits decoding to QR and CODE_39, hides the default
 * viewfinder and starts continuous decoding that reports to a ScanCallback. It also asks for
 * camera permission through TedPermission, reporting to a PermissionCallback. The scanner is
 * resumed and paused with the activity, and key events reach it before the activity. After a scan,
 * onScanSuccess hides the guide and frame, vibrates and shows scanDialog. onDestroy disposes any
 * stored subscription.
 */
package io.zenderen.zenderen.activity;

import app.ui.listeners2.ToolbarClickAction;

import com.google.zxing.BarcodeFormat;


import androidx.databinding.DataBindingUtil;

import com.journeyapps.barcodescanner.DefaultDecoderFactory;

import app.dialog.ConfirmDialog;

import app.listener.ActionObserver;
import app.listener.BaseAppActivity;
import app.listener.DismissListener;
import app.listener.PermissionCallback;
import app.listener.ScanCallback;
import app.listener.TapActionListener;

import com.gun0912.tedpermission.normal.TedPermission;


import viewbinding.TicketScanBinding;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.View;

import com.google.gson.internal.sql.AppUtils;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import java.util.Arrays;
import java.util.List;

public class TicketScanActivity extends BaseAppActivity {
    public TicketScanBinding binding;

    public String scanResult;
    public ConfirmDialog scanDialog;

    public boolean hasScanned = false;
    public ActionObserver scanSubscription;

    public static final int REQUEST_FLAG = 0;

    /**
     * The callbacks are created in the constructor so they exist before onCreate hands them to the
     * scanner and to the permission request.
     */
    public TicketScanActivity() {
        new Handler();
        barcodeCallback = new ScanCallback(this);
        permissionCallback = new PermissionCallback(this, 1);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.logScreenView(this, "티켓스캐너", "QrScan");

        int bindingFlags = TicketScanBinding.DEFAULT_FLAGS;
        binding = (TicketScanBinding) DataBindingUtil.inflate(getLayoutInflater(), 2131558447, null, false);
        setContentView(binding.root);

        // Barcodes in any other format are not decoded.
        List<BarcodeFormat> formats = Arrays.asList(BarcodeFormat.QR_CODE, BarcodeFormat.CODE_39);
        binding.barcodeScanner.getBarcodeView().setDecoderFactory(new DefaultDecoderFactory(formats));
        binding.barcodeScanner.getViewFinder().setVisibility(View.INVISIBLE);
        // Reads scanner settings from the launching intent's extras.
        binding.barcodeScanner.initializeFromIntent(getIntent());

        // starts decoding and reports results to the barcode callback
        DecoratedBarcodeView scannerView = binding.barcodeScanner;
        BarcodeView barcodeView = scannerView.getBarcodeView();
        // Continuous decoding keeps calling the callback for every result, not just the first.
        barcodeView.decodeContinuous(barcodeCallback);

        TedPermission.Builder permissionRequest = TedPermission.create();

        permissionRequest.permissionListener = permissionCallback;
        permissionRequest.rationaleMessage = getResources().getString(2132018075);
        permissionRequest.deniedMessage = getResources().getString(2132018074);
        permissionRequest.closeButtonText = getResources().getString(2132018007);
        permissionRequest.permissions = new String[]{Manifest.permission.CAMERA};

        // Shows the rationale or the system request as needed and reports the outcome to
        // permissionCallback.
        permissionRequest.check();

        binding.closeButton.setOnClickListener(new ToolbarClickAction(5, this));
        binding.barcodeScanner.setOnClickListener(new TapActionListener(2));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if(scanSubscription != null) {
            scanSubscription.dispose();
        }
    }

    public final ScanCallback barcodeCallback;

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // The scanner view consumes the keys it handles; any key it returns false for falls
        // through to the default handling.
        return binding.barcodeScanner.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Scanning runs only while the activity is in the foreground: resume starts the camera and
        // onPause stops it.
        binding.barcodeScanner.resume();
    }
    @Override
    public final void onPause() {
        super.onPause();
        binding.barcodeScanner.pause();
    }

    /**
     * Requires scanDialog to be set before the call, since it is dereferenced without a check.
     */
    public static void onScanSuccess(TicketScanActivity ticketScanActivity) {
        ticketScanActivity.binding.guideText.setVisibility(View.INVISIBLE);
        ticketScanActivity.binding.scanFrame.setVisibility(View.INVISIBLE);

        if (Build.VERSION.SDK_INT >= 26) {
            // Uses a 200 ms one-shot vibration, which needs VibrationEffect from API 26; older
            // devices skip vibrating.
            VibrationEffect vibrationEffect = VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE);
            ((Vibrator)ticketScanActivity.getSystemService(VIBRATOR_SERVICE)).vibrate(vibrationEffect);
        }

        // The dismiss listener is attached before show, so it also covers this showing.
        ticketScanActivity.scanDialog.setOnDismissListener(new DismissListener(0, ticketScanActivity));
        ticketScanActivity.scanDialog.show();
    }

    public final PermissionCallback permissionCallback;

}
