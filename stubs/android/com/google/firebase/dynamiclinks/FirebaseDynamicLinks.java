// Stand-in for Firebase Dynamic Links (not served by the registry): long links are read on the device.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Resolves a dynamic link the way the SDK does for long links: the deep link is the link's "link"
 * query parameter. A short link needs the Dynamic Links service to be expanded, and there is no
 * such service behind this stand-in, so its task fails.
 */
public final class FirebaseDynamicLinks {
    private static FirebaseDynamicLinks instance;

    private FirebaseDynamicLinks() {
    }

    public static synchronized FirebaseDynamicLinks getInstance() {
        if (instance == null) {
            instance = new FirebaseDynamicLinks();
        }
        return instance;
    }

    public Task<PendingDynamicLinkData> getDynamicLink(Uri dynamicLink) {
        String link = dynamicLink == null ? null : dynamicLink.getQueryParameter("link");
        if (link == null || link.isEmpty()) {
            return Tasks.forException(new IllegalStateException("Short dynamic links cannot be expanded without the Dynamic Links service: " + dynamicLink));
        }
        return Tasks.forResult(new PendingDynamicLinkData(Uri.parse(link)));
    }
}
