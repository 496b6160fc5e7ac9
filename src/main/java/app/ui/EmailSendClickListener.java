/*
 * Dialog button listener that first checks the held API response with AppUtils.isResponseCode00
 * and returns at once if it fails; otherwise it packs the email into a Bundle and navigates the
 * static IntroActivity navigation host to a fixed destination.
 */
package app.ui;

import android.content.DialogInterface;
import android.os.Bundle;

import app.api.ApiResponse;

import io.zenderen.zenderen.activity.IntroActivity;

import androidx.navigation.NavController;

import util.AppUtils;

import java.util.HashMap;

public final class EmailSendClickListener implements DialogInterface.OnClickListener {
    public final ApiResponse client;
    public final String email;

    public EmailSendClickListener(ApiResponse apiResponse, String string) {
        this.client = apiResponse;
        this.email = string;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        // The button index n is ignored, so every button of the dialog takes this path.
        if (!AppUtils.isResponseCode00(this.client)) return;
        NavController eventBus2 = IntroActivity.sNavigationHost;
        HashMap hashMap = new HashMap();
        String string = this.email;
        // A null email throws IllegalArgumentException here, before any navigation happens.
        if (string == null) throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
        hashMap.put("email", string);
        Bundle bundle = new Bundle();
        if (hashMap.containsKey("email")) {
            bundle.putString("email", (String)hashMap.get("email"));
        }
        eventBus2.navigate(2131361880, bundle, null);
    }
}
