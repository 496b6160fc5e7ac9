package config;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Values worked out once at start-up (AppController.onCreate) and sent with the API calls.
 * Every form request carries lang, carrier and mcc in that order, followed by the connection
 * type, so those three fields are read together by the callers.
 */
public final class AppConstants {

    /** Server addresses, read from string resources at start-up. */
    public static String baseUrl = "";
    public static String secondaryUrl = "";
    public static String apiUrl = "";

    /** Locale tag of the device, lowercased and cut to five characters, e.g. "en_us". */
    public static String language = "";

    /** Network operator name; stays empty without a SIM. */
    public static String carrier = "";

    /** Operator code and country, e.g. "450_05_KR"; stays empty when the operator is unknown. */
    public static String mcc = "";

    /** Settings.Secure.ANDROID_ID of this device, sent as device_id at login. */
    public static String deviceId = "";

    /**
     * Link prefixes that belong to the app itself: its web host and its dynamic-link host. A
     * scanned code or deep link with one of these prefixes is resolved through the app's own
     * server instead of the card patterns.
     */
    public static final List<String> allowedPrefixes = Collections.unmodifiableList(Arrays.asList(
            "https://app-host.example/",
            "https://app-host.page.link/"));

    /**
     * Parts of links from other services whose codes cannot be registered here; a scanned code
     * containing one of them shows the server's QR guide.
     */
    public static final List<String> unsupportedLinkKeywords = Collections.emptyList();

    private AppConstants() {
    }
}
