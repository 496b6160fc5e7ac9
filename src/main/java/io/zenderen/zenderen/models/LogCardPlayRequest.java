/*
 * Builds a request body that sends a list of play logs along with app, OS, version and language
 * fields. Gson writes privatekey under the JSON key "private", and lang is read when the object is
 * built.
 */
package io.zenderen.zenderen.models;

import A0.ArgsMapper;

import com.google.gson.annotations.SerializedName;

import config.AppConstants;

import java.util.List;

public class LogCardPlayRequest {

    String app = "EXAMPLE_APP";
    String os = "a";
    String version = "";
    String lang = AppConstants.language;

    @SerializedName("private")
    String privatekey = ArgsMapper.getPrivateKey();

    private List<PlayLog> data;

    public LogCardPlayRequest(List data) {
        this.data = data;
    }
}
