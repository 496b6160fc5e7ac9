package app.api;

import com.google.gson.annotations.SerializedName;

/**
 * The envelope every endpoint answers with. A call went through when result is "success" and code
 * is "00"; other codes ("02", "03", "04", "05"...) carry a message to show. The payload in data has
 * a different shape per endpoint, so it is kept as parsed by Gson and read by the caller.
 */
public class ApiResponse {
    @SerializedName("result")
    private String result;
    @SerializedName("code")
    private String code;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private Object data;

    public final String getResult() {
        return this.result;
    }

    public final String getCode() {
        return this.code;
    }

    public final String getMessage() {
        return this.message;
    }

    public final Object getData() {
        return this.data;
    }

    /**
     * The same payload as getData.
     */
    public final Object getBody() {
        return this.data;
    }
}
