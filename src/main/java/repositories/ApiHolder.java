package repositories;

import api.TranslationApi;

import app.api.ApiService;

/**
 * The API clients of the translation view model: the app's own API and the translation service.
 */
public final class ApiHolder {
    public ApiService api;
    public TranslationApi translationApi;
}
