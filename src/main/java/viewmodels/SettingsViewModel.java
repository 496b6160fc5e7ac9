/*
 * Each instance creates its own SettingsRepository and exposes it as a final field.
 */
package viewmodels;

import core.SettingsRepository;

import androidx.lifecycle.ViewModel;

public class SettingsViewModel extends ViewModel {
    public final SettingsRepository settingsRepository;

    public SettingsViewModel() {
        this.settingsRepository = new SettingsRepository();
    }
}
