/*
 * Handles taps on the app-info screen, with the constructor mode choosing which button this
 * instance serves. Every branch first logs the tap with a fixed screen label and button label.
 * Modes 0 to 2 then open an in-app page by key. Any other mode opens an external view intent to
 * update the app, and its target depends on which installer the system reports for this package.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import config.AppConfig;
import io.zenderen.zenderen.fragment.AppinfoFragment;

public final class AppInfoClickListener implements View.OnClickListener {
    public final int mode;
    public final AppinfoFragment fragment;

    public AppInfoClickListener(AppinfoFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                com.google.gson.internal.sql.AppUtils.logButtonClick(this.fragment.activity, "앱정보", "이용약관");
                AppinfoFragment.openPage("GUIDE");
                return;
            case 1:
                com.google.gson.internal.sql.AppUtils.logButtonClick(this.fragment.activity, "앱정보", "개인정보_처리방침");
                AppinfoFragment.openPage("PRIVACY");
                return;
            case 2:
                com.google.gson.internal.sql.AppUtils.logButtonClick(this.fragment.activity, "앱정보", "오픈소스_라이선스");
                AppinfoFragment.openPage("OPENSOURCE");
                return;
            default:
                com.google.gson.internal.sql.AppUtils.logButtonClick(this.fragment.activity, "앱정보", "버전_업데이트");
                Intent intent = new Intent("android.intent.action.VIEW");
                Context context = this.fragment.activity;
                // The installer is looked up at tap time. A null result means no installer is
                // recorded for the package, so the download URL from the config singleton is used
                // instead.
                String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                // open the store the app was installed from
                if (installerPackageName == null) {
                    AppConfig.getInstance().getClass();
                    intent.setData(Uri.parse(AppConfig.apkDownloadUrl));
                } else if (installerPackageName.equals("com.skt.skaf.A000Z00040")) {
                    intent.setData(Uri.parse("https://onesto.re/0000000000"));
                } else {
                    intent.setData(Uri.parse("market://details?id=com.example.app"));
                }
                // The activity is started through the fragment, so the fragment must still be
                // attached to its host when the tap arrives.
                this.fragment.startActivity(intent);
                return;
        }
    }
}
