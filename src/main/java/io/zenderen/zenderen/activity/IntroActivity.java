/*
 * Hosts the intro navigation flow and picks where it starts from the launching Intent. onCreate
 * inflates the layout, takes the NavController from the host fragment and keeps it in a static
 * field, then inflates the graph. It either keeps the graph's own start or switches to one of two
 * start destinations with arguments, depending on which extras are present. onBackPressed reads
 * the current destination's label each time and ignores back on one step of the flow.
 */
package io.zenderen.zenderen.activity;

import app.listener.BaseAppActivity;

import bindings.IntroBinding;

import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.NavInflater;


import app.util2.ViewModelFactoryHolder;

import androidx.databinding.DataBindingUtil;

import app.ui.listeners2.ToolbarClickAction;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;


import java.util.HashSet;

public class IntroActivity extends BaseAppActivity {
    /**
     * Set at the end of onCreate and set again on every back press, so it follows later
     * navigation.
     */
    public String currentDestinationLabel;
    public IntroBinding binding;
    /**
     * Static, so it is shared across instances and holds the controller of the most recently
     * created one.
     */
    public static NavController sNavigationHost;

    @Override
    public final void onBackPressed() {
        // The label is re-read from the current destination on each back press, so it tracks
        // later navigation.
        NavController navController = ((NavHostFragment) getSupportFragmentManager().findFragmentById(2131362952)).getNavController();
        // Every destination reachable here needs a label, because toString on a null label throws.
        currentDestinationLabel = navController.getCurrentDestination().getLabel().toString();
        // Only the "fragment_join02" label skips super.onBackPressed(); every other label,
        // including unknown ones, goes back normally.
        switch (currentDestinationLabel) {
            case "fragment_join02":
                // 가입 진행 중 뒤로가기 차단
                break;
            default:
                super.onBackPressed();
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (IntroBinding) DataBindingUtil.inflate(getLayoutInflater(), 2131558433, null, false);
        setContentView(binding.getRoot());

        NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(2131362952);
        sNavigationHost = navHostFragment.getNavController();
        NavInflater graphInflater = sNavigationHost.getNavInflater();
        NavGraph navGraph = graphInflater.inflate(2131820544);

        String strUserNo = getIntent().getStringExtra("ldh_user_no");
        // With no "ldh_user_no" extra, or an empty one, the graph keeps its default start, gets no
        // arguments, and the intro content stays visible.
        if (strUserNo == null || strUserNo.isEmpty()) {
            sNavigationHost.setGraph(navGraph, null);
        } else {
            int intUserNo = getIntent().getIntExtra("member_no", 0);
            String email = getIntent().getStringExtra("member_email");
            String privatekey = getIntent().getStringExtra("member_private");

            Bundle bundle = new Bundle();
            // This is the same object as navGraph, so changing its start destination changes the
            // graph passed to setGraph below; the start must be set before setGraph.
            NavGraph startConfig = navGraph;
            // All three values are needed for this branch; for example, a present email and key
            // with "member_no" missing (default 0) still take the else branch.
            if (email != null && !email.isEmpty() && privatekey != null && !privatekey.isEmpty() && intUserNo > 0) {
                startConfig.setStartDestination(2131362482);
                bundle.putInt("no", intUserNo);
                bundle.putString("email", email);
                bundle.putString("privatekey", privatekey);
                bundle.putString("frompage", "LOGIN");
            } else {
                startConfig.setStartDestination(2131362481);
                bundle.putString("email", "");
                bundle.putString("ldh_user_no", strUserNo);
            }
            sNavigationHost.setGraph(navGraph, bundle);
            binding.introContent.setVisibility(View.GONE);
        }
        HashSet topLevelDestinations = new HashSet<>();
        // findStartDestination walks down nested graphs to the real start, so this is the
        // destination chosen above or the graph's default.
        topLevelDestinations.add(NavGraph.findStartDestination(sNavigationHost.getGraph()).getId());
        currentDestinationLabel = sNavigationHost.getCurrentDestination().getLabel().toString();
        binding.actionButton.setOnClickListener(new ToolbarClickAction(1, this));
        ViewModelFactoryHolder.setupWindow(this, getWindow(), binding.coordinatorLayout);
    }
}
