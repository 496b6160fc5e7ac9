// Stand-in for Firebase Dynamic Links (not served by the registry): the deep link a dynamic link leads to.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

/** The deep link a dynamic link resolved to. */
public class PendingDynamicLinkData {
    private final Uri link;

    public PendingDynamicLinkData(Uri link) {
        this.link = link;
    }

    public Uri getLink() {
        return link;
    }
}
