package app.ui.listeners;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModel;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.navigation.NavigationBarView;

import app.ui.MiniPlayerView;

/**
 * Moves the host activity between its top-level destinations and keeps the bottom navigation in
 * step with the expanding player panel. Each screen and activity builds one with its
 * TranslationViewModel.
 */
public final class NavigationRouter {

    public final ViewModel viewModel;

    public NavigationRouter(ViewModel translationViewModel) {
        this.viewModel = translationViewModel;
    }

    /**
     * Returns to a top-level destination of the host's graph on the UI thread: back down the back
     * stack when the destination is on it, otherwise it is opened once on top.
     */
    public void navigate(Activity activity, int destinationId, boolean inclusive) {
        activity.runOnUiThread(() -> {
            NavController controller = NavigationManager.getInstance().navController();
            if (controller == null) {
                return;
            }
            if (!controller.popBackStack(destinationId, inclusive)) {
                controller.navigate(destinationId, null,
                        new NavOptions.Builder().setLaunchSingleTop(true).build());
            }
        });
    }

    /**
     * Follows the player panel with the host's bottom navigation: progress 0 is the expanded
     * player, which covers the navigation, and 1 the collapsed mini player, with the navigation
     * fully shown.
     */
    public static void applyProgress(ViewBinding binding, float progress, boolean animate) {
        if (binding == null) {
            return;
        }
        View navigation = findNavigationBar(binding.getRoot());
        if (navigation == null) {
            return;
        }
        float clamped = Math.max(0f, Math.min(1f, progress));
        float offset = navigation.getHeight() * (1f - clamped);
        // The panel's bottom follows the navigation's top: on the tabs collapsed, at the screen's
        // bottom expanded.
        View panel = binding.getRoot().findViewById(MiniPlayerView.PLAYER_CONTAINER);
        if (panel != null && panel.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) panel.getLayoutParams();
            int margin = Math.round(navigation.getLayoutParams().height * clamped);
            if (params.bottomMargin != margin) {
                params.bottomMargin = margin;
                panel.setLayoutParams(params);
            }
        }
        if (animate) {
            navigation.animate().translationY(offset).setDuration(200L).start();
        } else {
            navigation.animate().cancel();
            navigation.setTranslationY(offset);
        }
    }

    private static View findNavigationBar(View view) {
        if (view instanceof NavigationBarView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findNavigationBar(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
