package app.ui.listeners;

import android.os.Bundle;

import androidx.lifecycle.ViewModel;
import androidx.navigation.NavController;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * One navigation entry point for the screens of the host activity. The host (MainActivity, or
 * OfflineAlbumListActivity offline) hands over the NavController of its NavHostFragment and its
 * shared view models in onCreate; listeners and adapters then navigate through getInstance().
 */
public final class NavigationManager {

    private static NavigationManager instance;

    /** NavController of the current host's NavHostFragment; null until a host has set it. */
    public NavController navController;
    /** The host's TranslationViewModel (its playback profile and settings state). */
    public ViewModel playbackState;
    /** The host's ContentViewModel. */
    public ViewModel sessionState;
    /** Subscriptions started for the host; the host clears them when it is destroyed. */
    public final CompositeDisposable disposables = new CompositeDisposable();

    public static synchronized NavigationManager getInstance() {
        if (instance == null) {
            instance = new NavigationManager();
        }
        return instance;
    }

    /** Same as {@link #getInstance()}. */
    public static NavigationManager current() {
        return getInstance();
    }

    public NavController navController() {
        return navController;
    }

    /**
     * Navigates the host's graph to a destination or action id, with the destination's arguments
     * (null for none).
     */
    public void navigate(int destinationId, Bundle arguments) {
        navController.navigate(destinationId, arguments);
    }
}
