/*
 * Receives shop search results and drives the letter index of ShopSearchActivity. As a Consumer
 * with action 1, it sorts the returned badges, rebuilds the adapter rows and the
 * letter-to-position map, and hands the letters to the index bar. With any other action the value
 * is taken as an error, and the handler only leaves search mode. onLetterChanged reads the same
 * letterIndex map to scroll, so it finds positions only after a non-empty result has filled it.
 */
package app.listener;

import app.ui.adapter.ShopSearchAdapter;
import io.zenderen.zenderen.activity.ShopSearchActivity;
import io.zenderen.zenderen.models.Badge;
import io.reactivex.rxjava3.functions.Consumer;

import app.search.SearchListener;
import app.sort.ShopItemComparator;
import app.ui.adapter.ShopSearchItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public final class ShopSearchResultHandler implements SearchListener, Consumer {

    public final int action;
    public final ShopSearchActivity activity;

    public ShopSearchResultHandler(ShopSearchActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void accept(Object t) {
        switch (action) {
            case 1:
                ArrayList<Badge> items = (ArrayList<Badge>) t;
                activity.setSearchMode(false);
                // A null or empty result keeps the previous rows, letters and map, since the
                // return comes before anything is cleared.
                if (items == null || items.isEmpty()) return;
                ShopSearchAdapter adapter = activity.adapter;
                // The sort works on a copy, so the list received is left in its original order.
                ArrayList<Badge> badgeList = new ArrayList<>(items);
                Collections.sort(badgeList, new ShopItemComparator(activity));
                ArrayList<ShopSearchItem> displayList = new ArrayList<>();
                HashMap<String, Integer> indexMap = activity.letterIndex;
                indexMap.clear();
                ArrayList<String> letterList = activity.letters;
                letterList.clear();
                // Group results by initial and remember where each initial starts
                String prevInitial = null;
                for (Badge badge : badgeList) {
                    String initial = ShopSearchActivity.getInitialLetter(badge.label);
                    // A header row is marked whenever the initial differs from the previous row's.
                    // Example: if the sorted labels have initials A, A, B, then rows 0 and 2 are
                    // first, and letterIndex maps A to 0 and B to 2.
                    boolean isFirst = !initial.equals(prevInitial);
                    displayList.add(new ShopSearchItem(badge.label, badge.id, isFirst, initial));
                    // containsKey keeps only the first position of each initial, so each letter is
                    // added to letterList once, in order of first appearance.
                    if (!indexMap.containsKey(initial)) {
                        indexMap.put(initial, displayList.size() - 1);
                        letterList.add(initial);
                    }
                    prevInitial = initial;
                }
                // Rows are swapped in the adapter's own list, and notifyDataSetChanged redraws
                // them all.
                adapter.items.clear();
                adapter.items.addAll(displayList);
                adapter.notifyDataSetChanged();
                activity.binding.letterIndex.setLetters(letterList.toArray(new String[0]));
                break;
            default:
                Throwable error = (Throwable) t;
                activity.setSearchMode(false);
                break;
        }
    }

    /**
     * action 0: a letter of the index bar scrolls the list to the first row of that letter.
     */
    @Override
    public void onLetterChanged(String letter) {
        Integer position = activity.letterIndex.get(letter);
        // A letter with no entry in the map, for example before any result has arrived, is
        // ignored.
        if (position != null) {
            activity.layoutManager.scrollToPositionWithOffset(position, 0);
        }
    }
}
