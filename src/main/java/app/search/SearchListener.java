package app.search;

/**
 * A choice made on the shop search screen: the letter of the index bar under the finger.
 */
public interface SearchListener {
    void onLetterChanged(String letter);
}
