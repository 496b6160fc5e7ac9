/*
 * One click listener class serves many buttons of the profile page, and the mode given at
 * construction picks the action. Mode 0 launches IntroActivity through the fragment's
 * cropLauncher, and mode 1 opens a three-item chooser dialog. Every other mode logs a click event
 * under the same screen label and then navigates through the NavigationManager singleton; the
 * default branch also passes page arguments.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.gson.internal.sql.AppUtils;

import io.zenderen.zenderen.activity.IntroActivity;
import io.zenderen.zenderen.fragment.MyPageFragment;
import io.zenderen.zenderen.models.UserForm;

import app.listener.DialogActionClickListener;

import app.ui.listeners.NavigationManager;

public final class MyPageClickHandler implements View.OnClickListener {
    public final int mode;
    public final MyPageFragment fragment;

    public MyPageClickHandler(MyPageFragment myPageFragment, int n2) {
        this.mode = n2;
        this.fragment = myPageFragment;
    }

    @Override
    public final void onClick(View view) {
        // Modes 2 and above, and the default branch, record the click event before acting; modes 0
        // and 1 log nothing.
        switch (this.mode) {
            case 0: {
                MyPageFragment myPageFragment = this.fragment;
                Intent intent = new Intent(myPageFragment.activity, IntroActivity.class);
                // The launch result goes to whatever callback the fragment registered for
                // cropLauncher, not to this class.
                myPageFragment.cropLauncher.launch(intent);
                return;
            }
            case 1: {
                // The three item labels come from string resources in this order, and
                // DialogActionClickListener with mode 9 receives the index of the chosen item.
                String[] items = new String[3];
                MyPageFragment myPageFragment = this.fragment;
                items[0] = myPageFragment.getResources().getString(2132017970);
                items[1] = myPageFragment.getResources().getString(2132017972);
                items[2] = myPageFragment.getResources().getString(2132017971);
                AlertDialog.Builder builder = new AlertDialog.Builder(myPageFragment.activity);
                builder.setTitle(myPageFragment.getResources().getString(2132017969));
                builder.setItems(items, new DialogActionClickListener(9, myPageFragment));
                builder.create().show();
                return;
            }
            case 2: {
                MyPageFragment myPageFragment = this.fragment;
                AppUtils.logClickEvent(myPageFragment.activity, "\uB9C8\uC774\uD398\uC774\uC9C0", "\uB098\uC758\uC568\uBC94");
                UserForm userForm = myPageFragment.profile;
                // A loaded profile with memberNo 0 gets a toast instead of navigation; when the
                // profile is still null, the navigation goes ahead.
                if (userForm != null && userForm.memberNo == 0) {
                    AppUtils.showToast(myPageFragment.activity, myPageFragment.getResources().getString(2132017812));
                } else {
                    // A null argument bundle opens the destination with no arguments, as in the
                    // branches below.
                    NavigationManager.getInstance().navigate(2131362946, null);
                }
                return;
            }
            case 3: {
                AppUtils.logClickEvent(this.fragment.activity, "\uB9C8\uC774\uD398\uC774\uC9C0", "\uC790\uC8FC_\uBB3B\uB294_\uC9C8\uBB38");
                NavigationManager.getInstance().navigate(2131362244, null);
                return;
            }
            case 4: {
                AppUtils.logClickEvent(this.fragment.activity, "\uB9C8\uC774\uD398\uC774\uC9C0", "\uACF5\uC9C0\uC0AC\uD56D");
                NavigationManager.getInstance().navigate(2131362970, null);
                return;
            }
            case 5: {
                AppUtils.logClickEvent(this.fragment.activity, "\uB9C8\uC774\uD398\uC774\uC9C0", "\uBB38\uC758");
                NavigationManager.getInstance().navigate(2131362469, null);
                return;
            }
            case 6: {
                AppUtils.logClickEvent(this.fragment.activity, "\uB9C8\uC774\uD398\uC774\uC9C0", "\uBB38\uC758(\uBA54\uC77C)");
                NavigationManager.getInstance().navigate(2131362471, null);
                return;
            }
            case 7: {
                AppUtils.logClickEvent(this.fragment.activity, "\uB9C8\uC774\uD398\uC774\uC9C0", "\uB4F1\uB85D_\uAE30\uAE30_\uAD00\uB9AC");
                NavigationManager.getInstance().navigate(2131362126, null);
                return;
            }
            case 8: {
                AppUtils.logClickEvent(this.fragment.activity, "\uB9C8\uC774\uD398\uC774\uC9C0", "\uC124\uC815");
                NavigationManager.getInstance().navigate(2131363115, null);
                return;
            }
            case 9: {
                AppUtils.logClickEvent(this.fragment.activity, "\uB9C8\uC774\uD398\uC774\uC9C0", "\uC571_\uC815\uBCF4");
                NavigationManager.getInstance().navigate(2131361920, null);
                return;
            }
            // Any mode from 10 upward, or any negative mode, lands here.
            default: {
                AppUtils.logClickEvent(this.fragment.activity, "\uB9C8\uC774\uD398\uC774\uC9C0", "\uD68C\uC0AC\uC18C\uAC1C");
                Bundle bundle = new Bundle();
                // The destination receives pagetype and a fromMenu flag set to true; the other
                // navigating branches pass no arguments.
                bundle.putString("pagetype", "ZENDEREN");
                bundle.putBoolean("fromMenu", true);
                NavigationManager.getInstance().navigate(2131363565, bundle);
                return;
            }
        }
    }
}
