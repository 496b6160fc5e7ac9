package app.collection;

import java.util.List;

/**
 * List lookups counted from the end, as the inquiry thread reads its newest message.
 */
public final class CollectionHelper {

    private CollectionHelper() {
    }

    /** The entry fromEnd places from the end: 1 is the last one. */
    public static Object itemAt(int fromEnd, List list) {
        return list.get(list.size() - fromEnd);
    }
}
