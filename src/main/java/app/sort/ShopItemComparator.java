package app.sort;

import io.zenderen.zenderen.activity.ShopSearchActivity;
import io.zenderen.zenderen.models.Badge;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Orders shop categories as the search screen's index bar lists them: by the index letter of the
 * name (A-Z, then the Hangul initials, then "#"), then by name within a letter.
 */
public final class ShopItemComparator implements Comparator<Badge> {
    private static final List<String> ORDER = Arrays.asList(ShopSearchActivity.INDEX_LETTERS);

    public final ShopSearchActivity activity;

    public ShopItemComparator(ShopSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(Badge a, Badge b) {
        int byLetter = Integer.compare(ORDER.indexOf(ShopSearchActivity.getInitialLetter(a.label)),
                ORDER.indexOf(ShopSearchActivity.getInitialLetter(b.label)));
        if (byLetter != 0) {
            return byLetter;
        }
        return String.CASE_INSENSITIVE_ORDER.compare(a.label.trim(), b.label.trim());
    }
}
