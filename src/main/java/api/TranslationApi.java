package api;

/**
 * The translation service the translation view model builds a client for (api-free.deepl.com).
 * The app sends it no request: translation is not part of this build, so the interface declares
 * no endpoint.
 */
public interface TranslationApi {
}
