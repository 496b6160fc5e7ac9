/*
 * Builds the settings screen that shows the app version and wires its menu rows and update row to
 * one shared click listener type, told apart by an index from 0 to 3. The view is inflated through
 * data binding in onCreateView, filled in onViewCreated, and the binding is dropped in
 * onDestroyView. The static openPage opens a web view page from anywhere through the
 * NavigationManager singleton.
 */
package io.zenderen.zenderen.fragment;

import config.AppConfig;

import J7.AppinfoBinding;

import app.ui.AppInfoClickListener;
import app.ui.BaseMusicFragment;

import app.ui.listeners.NavigationManager;

import androidx.databinding.DataBindingUtil;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.zenderen.zenderen.R;

/**
 * Settings "app info" screen: shows the version, three menu rows and an update row whose state
 * depends on the build name and AppConfig.updateAvailable.
 */
public class AppinfoFragment extends BaseMusicFragment {
    /**
     * Set in onCreateView and null after onDestroyView; onViewCreated relies on it being set.
     */
    public AppinfoBinding appinfoBinding;

    /**
     * Puts the page type and fromMenu=true in the arguments, then pushes the web view destination.
     */
    public static void openPage(String str) {
        Bundle bundle = new Bundle();
        bundle.putString("pagetype", str);
        bundle.putBoolean("fromMenu", true);
        NavigationManager.getInstance().navigate(R.id.pushWebviewFragment, bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        AppinfoBinding appinfoBinding2 = (AppinfoBinding) DataBindingUtil.inflate(layoutInflater, R.layout.appinfo, viewGroup, false);
        this.appinfoBinding = appinfoBinding2;
        return appinfoBinding2.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // Rows 0, 1 and 2 share one listener class; the index tells the listener which row fired.
        this.appinfoBinding.firstMenuRow.setOnClickListener(new AppInfoClickListener(this, 0));
        this.appinfoBinding.secondMenuRow.setOnClickListener(new AppInfoClickListener(this, 1));
        this.appinfoBinding.thirdMenuRow.setOnClickListener(new AppInfoClickListener(this, 2));
        TextView textView = this.appinfoBinding.versionText;
        textView.setText("1.1.8");
        // In the build whose app_name equals this fixed name, the update row is disabled and shows
        // the d_version text, and AppConfig is never consulted.
        if (getResources().getString(R.string.app_name).equals("Acme(Dev)")) {
            this.appinfoBinding.updateRow.setClickable(false);
            this.appinfoBinding.versionStatusText.setText(getResources().getString(R.string.d_version));
            return;
        }
        // The instance is fetched and discarded before the static updateAvailable flag is read.
        AppConfig.getInstance().getClass();
        // Only with an update pending does the row become clickable, show its label and icon, and
        // get the listener with index 3; otherwise it stays disabled and shows your_version_txt.
        if (AppConfig.updateAvailable) {
            this.appinfoBinding.updateRow.setClickable(true);
            this.appinfoBinding.versionStatusText.setText(getResources().getString(R.string.update_version_txt));
            this.appinfoBinding.updateLabel.setVisibility(View.VISIBLE);
            this.appinfoBinding.updateIcon.setVisibility(View.VISIBLE);
            this.appinfoBinding.updateRow.setOnClickListener(new AppInfoClickListener(this, 3));
            return;
        }
        this.appinfoBinding.updateRow.setClickable(false);
        this.appinfoBinding.versionStatusText.setText(getResources().getString(R.string.your_version_txt));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The fragment outlives its view, so the binding is cleared to let the destroyed views go;
        // the next onCreateView builds a new one.
        this.appinfoBinding = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
