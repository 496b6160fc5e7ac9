// Stand-in for androidx.mediarouter (androidx.mediarouter:mediarouter), which no registry here serves.
package androidx.mediarouter.media;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The route categories a route button offers. */
public final class MediaRouteSelector {
    /**
     * Only EMPTY and fromBundle yield a selector in this stub; the library also builds selectors
     * with MediaRouteSelector.Builder.
     */
    public static final MediaRouteSelector EMPTY = new MediaRouteSelector(Collections.<String>emptyList());

    private final List<String> controlCategories;

    private MediaRouteSelector(List<String> controlCategories) {
        this.controlCategories = controlCategories;
    }

    public List<String> getControlCategories() {
        return controlCategories;
    }

    public boolean isEmpty() {
        return controlCategories.isEmpty();
    }

    public Bundle asBundle() {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("controlCategories", new ArrayList<>(controlCategories));
        return bundle;
    }

    public static MediaRouteSelector fromBundle(Bundle bundle) {
        if (bundle == null) {
            return null;
        }
        ArrayList<String> categories = bundle.getStringArrayList("controlCategories");
        return categories == null ? EMPTY : new MediaRouteSelector(categories);
    }
}
