package util;

import config.AppConstants;

/**
 * Request values the shop API needs on every call.
 */
public final class ApiParams {
    private ApiParams() {
    }

    /**
     * The shop (shop_no) that serves the user's language, the same split as
     * AppUtils.getServerUrl(): 1 Korean, 2 English (also the fallback), 3 Japanese, 4 Chinese.
     */
    public static int getUserParam() {
        String language = AppConstants.language;
        if (language == null) language = "en_us";
        switch (language) {
            case "ko_kr": return 1;
            case "ja_jp": return 3;
            case "zh_cn":
            case "zh_tw": return 4;
            default: return 2;
        }
    }
}
