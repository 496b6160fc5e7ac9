/*
 * Holds a code and its display name, mapped by Gson from the JSON keys "code" and "name". Code
 * sets them only through the constructor.
 */
package io.zenderen.zenderen.models;

import com.google.gson.annotations.SerializedName;

public class CodeName {
    @SerializedName("code")
    private String code;
    @SerializedName("name")
    private String name;

    public CodeName(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public final String getCode() {
        return this.code;
    }

    public final String getName() {
        return this.name;
    }
}
