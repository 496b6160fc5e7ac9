package core;

import app.api.ApiService;

/**
 * The settings view model's repository: the API client that changes the member's push and
 * marketing consent.
 */
public final class SettingsRepository {
    public final ApiService api;

    public SettingsRepository() {
        this.api = MediaTypes.getRetrofit().create(ApiService.class);
    }
}
