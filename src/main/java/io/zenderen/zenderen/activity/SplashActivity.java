/*
 * Runs the launch screen. onCreate shows the layout, marks the app as online, switches to a retry
 * layout when there is no network and runs an analytics task on a background thread.
 * checkPermissionAndProceed shows a permission guide until a stored flag is set. Once the flag is
 * set, it uploads stored card-play logs for the current member in the background and opens
 * MainActivity, forwarding the launching intent's data and extras. After a permission result,
 * onRequestPermissionsResult stores a preference and runs checkPermissionAndProceed again.
 */
package io.zenderen.zenderen.activity;

import app.ui.listeners.AnalyticsHelper;

import A0.ArgsMapper;

import config.AppConfig;
import config.AppConstants;
import config.PreferenceStore;

import androidx.databinding.DataBindingUtil;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.listener.BaseAppActivity;
import app.listener.ClickHandler;

import app.anim.BackgroundTaskRunnable;

import io.zenderen.zenderen.database.PlayLogDao;



import util.AppUtils;

import viewbinding.SplashBinding;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;

import com.gun0912.tedpermission.provider.TedPermissionProvider;

import io.zenderen.zenderen.models.LogCardPlayRequest;

import java.util.List;

@SuppressLint("CustomSplashScreen")
public class SplashActivity extends BaseAppActivity {
    public Dialog permissionDialog;
    public static final int DEFAULT_FLAG = 0;

    public SplashBinding binding;

    /**
     * Walks the view tree depth first. Each AppCompatImageView gets an SRC_IN colour filter, and
     * each ViewGroup is searched through all its children. Any other view is left as is. For
     * example, a layout holding a TextView and an image tints only the image.
     */
    public static void tintIcons(View view, Context context) {
        if (view instanceof AppCompatImageView) {
            ((AppCompatImageView) view).setColorFilter(new PorterDuffColorFilter(context.getColor(2131100562), PorterDuff.Mode.SRC_IN));
        } else if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for(int i = 0; i < viewGroup.getChildCount(); i++) {
                tintIcons(viewGroup.getChildAt(i), context);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (SplashBinding) DataBindingUtil.setContentView(this, 2131558446);

        AppConfig.getInstance().getClass();
        AppConfig.isOnline = true;

        // When offline, the retry layout replaces the content, but onCreate still sets the window
        // flags and starts analytics.
        if (!com.google.gson.internal.sql.AppUtils.isNetworkConnected(this)) {
            showRetryLayout();
        }
        String defaultValue = AppConstants.language;

        // FLAG_LAYOUT_NO_LIMITS lets the window draw past the screen's normal bounds, including
        // under the system bars.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        );

        Executors.newSingleThreadExecutor().execute(new AnalyticsHelper(3, this));
    }

    public final void checkPermissionAndProceed() {
        // The preference store must be initialised before PreferenceStore.preferences is read.
        ArgsMapper.ensurePreferences();
        // Until the flag is true, the guide is shown and the early return keeps the screen from
        // navigating on.
        if(!PreferenceStore.preferences.getBoolean("NOTICED_PERMISSION_GUIDE_IN_SPLASH", false)) {
            binding.permissionTitleText.setText(AppUtils.replaceServiceName(this, getResources().getString(2132018158)));
            binding.permissionPhraseText.setText(AppUtils.replaceServiceName(this, getResources().getString(2132018161)));
            binding.permissionGuideLayout.setVisibility(View.VISIBLE);
            binding.contentLayout.setVisibility(View.GONE);
            for(int i = 0; i < binding.permissionGuideLayout.getChildCount(); i++) {
                View child = binding.permissionGuideLayout.getChildAt(i);
                tintIcons(child, TedPermissionProvider.t);
            }

            // Handler flag 0 is used here; the retry screen's buttons use flags 1 and 2.
            binding.permissionConfirmButton.setOnClickListener(new ClickHandler(this, DEFAULT_FLAG));
            return;
        }

        // sends stored card play logs before moving on
        final PlayLogDao databaseManager = database.playLogDao();
        AppConfig.getInstance().getClass();
        int userId = AppConfig.getMemberNo();
        databaseManager.getClass();
        // Logs are fetched for the current member number. An upload task runs on its own
        // single-thread executor only when there are logs, and navigation does not wait for it.
        List cardPlayDataList = databaseManager.getPlayLogs(userId);
        if (!cardPlayDataList.isEmpty()) {
            LogCardPlayRequest request = new LogCardPlayRequest(cardPlayDataList);
            ExecutorService executorType = Executors.newSingleThreadExecutor();
            executorType.execute(new BackgroundTaskRunnable(13, this, request));
        }

        Intent intent = new Intent(this, MainActivity.class);
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        // With CLEAR_TOP, any activities above an existing MainActivity in the task are removed.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // A deep-link URI is forwarded as a string under "url", and all extras go nested as one
        // bundle under "extra".
        if (getIntent().getData() != null) {
            intent.putExtra("url", getIntent().getData().toString());
        }

        if (getIntent().getExtras() != null) {
            intent.putExtra("extra", getIntent().getExtras());
        }

        startActivity(intent);
        // Zero resource ids turn off the transition animation, and finish removes the splash from
        // the back stack.
        overridePendingTransition(0,0);
        finish();
    }

    public final void showRetryLayout() {
        binding.contentLayout.setVisibility(View.GONE);
        binding.retryLayout.setVisibility(View.VISIBLE);

        binding.retryButton.setOnClickListener(new ClickHandler(this, 1));

        binding.secondaryButton.setOnClickListener(new ClickHandler(this, 2));
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        ArgsMapper.ensurePreferences();
        // Ensures the preferences are ready before the write. The key written here is
        // "NOTICED_PERMISSION_GUIDE_ALERT", while checkPermissionAndProceed reads
        // "NOTICED_PERMISSION_GUIDE_IN_SPLASH".
        PreferenceStore.preferences.edit().putBoolean("NOTICED_PERMISSION_GUIDE_ALERT", true).apply();
        checkPermissionAndProceed();
    }

}
