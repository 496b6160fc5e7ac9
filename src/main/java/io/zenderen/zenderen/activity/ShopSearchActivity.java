/*
 * Shop search screen. It keeps up to five recent queries, stored as a JSON array in shared
 * preferences under "SHOP_RECENT_SEARCH", and shows them as removable chips. On create it restores
 * that history and wires the back, clear and keyboard-action handlers. It sets up an empty result
 * list with a letter side bar and starts a background fetch whose success and error go to
 * ShopSearchResultHandler. Submitting a query moves it to the front of the history, saves it and
 * hands it to MainActivity. getInitialLetter groups names under A–Z, the plain Hangul initial
 * consonants, or "#".
 */
package io.zenderen.zenderen.activity;

import app.ui.adapter.ShopSearchAdapter;
import androidx.core.content.res.ResourcesCompat;
import mapper.RepositoryMapper;
import A0.ArgsMapper;

import app.listener.ShopSearchClickListener;
import app.listener.ShopSearchResultHandler;
import app.listener.BaseAppActivity;
import app.listener.SearchEditorActionListener;
import app.listener.RecentSearchClickListener;


import config.AppConfig;
import config.PreferenceStore;


import databinding.ShopSearchBinding;


import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.zenderen.support.AlbumRepository;

import com.google.gson.internal.sql.AppUtils;

import io.zenderen.zenderen.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.operators.single.SingleMap;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;

public class ShopSearchActivity extends BaseAppActivity {

    public ShopSearchBinding binding;

    public ShopSearchAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * letterIndex and letters are not filled in this class; letters is still empty when it is
     * handed to the letter bar in onCreate.
     */
    public final HashMap<String, Integer> letterIndex = new HashMap<>();
    public final ArrayList<String> letters = new ArrayList<>();
    public final ArrayList<String> recentSearches = new ArrayList<>();
    public Disposable disposable;

    /**
     * The 19 Hangul initial consonants, in Unicode order, so that the index worked out in
     * getInitialLetter selects the right one.
     */
    public static final String[] INITIAL_CONSONANTS = {
            "ㄱ", "ㄲ", "ㄴ", "ㄷ", "ㄸ", "ㄹ", "ㅁ", "ㅂ", "ㅃ",
            "ㅅ", "ㅆ", "ㅇ", "ㅈ", "ㅉ", "ㅊ", "ㅋ", "ㅌ", "ㅍ", "ㅎ"
    };

    /**
     * Labels for the letter bar: 26 Latin letters, the 14 plain Hangul initials and "#". The five
     * doubled initials are left out because getInitialLetter folds them into their plain forms.
     */
    public static final String[] INDEX_LETTERS = {
            "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z",
            "ㄱ", "ㄴ", "ㄷ", "ㄹ", "ㅁ", "ㅂ", "ㅅ", "ㅇ", "ㅈ", "ㅊ", "ㅋ", "ㅌ", "ㅍ", "ㅎ", "#"
    };

    public static String getInitialLetter(String name) {
        // Null, empty or blank names, and names starting with a digit, all go under "#".
        if (name == null || name.trim().isEmpty()) return "#";

        String target = name.trim();
        char first = target.charAt(0);

        if (first >= '0' && first <= '9') return "#";

        if (first >= '가' && first <= '힣') {
            // Each initial consonant covers 21 vowels × 28 finals = 588 syllables starting at
            // U+AC00. For '나' (U+B098): (45208 − 44032) / 588 = 2, which gives "ㄴ".
            int choseongIndex = (first - 0xAC00) / (21 * 28);
            if (choseongIndex >= 0 && choseongIndex < INITIAL_CONSONANTS.length) {
                String consonant = INITIAL_CONSONANTS[choseongIndex];
                switch (consonant) {
                    // Doubled consonants fold into their plain ones, so a name starting with 'ㄲ'
                    // goes under "ㄱ" and matches an INDEX_LETTERS entry.
                    case "ㄲ": return "ㄱ";
                    case "ㄸ": return "ㄷ";
                    case "ㅃ": return "ㅂ";
                    case "ㅆ": return "ㅅ";
                    case "ㅉ": return "ㅈ";
                    default: return consonant;
                }
            }
        }

        // Locale.US keeps upper-casing independent of the device locale, so a lowercase 'i'
        // becomes 'I' on every device. Any other character, such as a symbol or a non-Latin
        // letter, falls through to "#".
        String alphabet = String.valueOf(first).toUpperCase(Locale.US);
        char upperFirst = alphabet.charAt(0);
        if (upperFirst >= 'A' && upperFirst <= 'Z') return String.valueOf(upperFirst);

        return "#";
    }

    public static void saveRecentSearches(ArrayList<String> searches) {
        JSONArray array = new JSONArray();
        // Order is kept, so the newest query stays first when read back in onCreate.
        for (String s : searches) array.put(s);
        AppConfig.getInstance();
        String json = array.toString();
        PreferenceStore.getInstance();
        // Same key and format that onCreate reads with a default of "[]".
        ArgsMapper.putString(PreferenceStore.preferences, "SHOP_RECENT_SEARCH", json);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ShopSearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModelFactory.setupEdgeToEdgeSimple(this, getWindow(), binding.toolbar);

        binding.backButton.setOnClickListener(new ShopSearchClickListener(this,0));

        // The list is cleared before loading, so a rerun of onCreate does not double the history.
        recentSearches.clear();
        AppConfig.getInstance();
        PreferenceStore.getInstance();
        String stored = PreferenceStore.preferences.getString("SHOP_RECENT_SEARCH", "[]");
        ArrayList<String> storedSearches = new ArrayList<>();
        // If the stored text will not parse, the JSONArray constructor throws before any entry is
        // added. The history then stays empty and its section is hidden.
        try {
            JSONArray array = new JSONArray(stored);
            for (int i = 0; i < array.length(); i++) {
                storedSearches.add(array.optString(i));
            }
        } catch (JSONException e) {
            // malformed history is ignored
        }
        recentSearches.addAll(storedSearches);
        renderRecentSearches();

        binding.clearButton.setOnClickListener(new ShopSearchClickListener(this,1));

        binding.searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));

        // Mode 3 of the handler receives result-item events. Modes 0, 1 and 2 below handle letter
        // changes, fetch success and fetch error.
        adapter = new ShopSearchAdapter(new ShopSearchResultHandler(this,3));
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.resultList.setLayoutManager(layoutManager);
        binding.resultList.setAdapter(adapter);
        // The list starts empty; results arrive only through the subscription below.
        adapter.items.clear();
        binding.letterBar.setLetters(letters.toArray(new String[0]));
        binding.letterBar.setHapticEnabled(true);
        binding.letterBar.setOnLetterChangeListener(new ShopSearchResultHandler(this,0));

        // Disposes of any earlier subscription before starting a new one, so only one fetch feeds
        // the list at a time.
        if (disposable != null && !disposable.isDisposed()) disposable.dispose();
        // Shows the empty view and hides the result list and letter bar until results come in.
        setSearchMode(true);

        AlbumRepository repository = shareViewModel.repository;
        Single single = repository.fetchSearchResults(0, new ArrayList<>());
        // SingleMap applies RepositoryMapper to the fetched value. The work runs on the I/O
        // scheduler, and the two handlers get success or error on the main thread.
        disposable = new SingleMap<>(single, new RepositoryMapper(repository, 6))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    new ShopSearchResultHandler(this,1),
                    new ShopSearchResultHandler(this,2)
                );
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Disposes of the fetch so its handlers do not run after the activity is gone.
        if (disposable != null && !disposable.isDisposed())
            disposable.dispose();
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public final void renderRecentSearches() {
        // All chips are removed first, so each call rebuilds the list from recentSearches with no
        // copies left over.
        binding.recentList.removeAllViews();

        boolean empty = recentSearches.isEmpty();
        // The title and the clear button are shown only when there is history.
        binding.recentTitle.setVisibility(!empty ? View.VISIBLE : View.GONE);
        binding.clearButton.setVisibility(!empty ? View.VISIBLE : View.GONE);

        if (!empty) {
            for (String text : recentSearches) {
                TextView tv = new TextView(this);
                tv.setText(text);
                tv.setIncludeFontPadding(false);
                tv.setTypeface(ResourcesCompat.getFont(this, R.font.roboto));
                tv.setTextColor(getColor(R.color.text_near_white));
                tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                // Right padding of 10 dp keeps the text away from the 14 dp delete icon that
                // follows it.
                tv.setPadding(0, 0, (int) AppUtils.dpToPx(this,10.0F), 0);

                AppCompatImageView iv = new AppCompatImageView(this, null);
                iv.setPadding(
                        (int) AppUtils.dpToPx(this,3.0F),
                        (int) AppUtils.dpToPx(this,3.0F),
                        (int) AppUtils.dpToPx(this,3.0F),
                        (int) AppUtils.dpToPx(this,3.0F)
                );
                iv.setImageDrawable(getDrawable(R.drawable.icon_nzqg_xxs));
                iv.setLayoutParams(new FrameLayout.LayoutParams(
                        (int) AppUtils.dpToPx(this,14.0F),
                        (int) AppUtils.dpToPx(this,14.0F)
                ));

                FrameLayout.LayoutParams lp =
                        new FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                        );
                lp.setMargins(0, 0, (int) AppUtils.dpToPx(this,8.0F), (int) AppUtils.dpToPx(this,10.0F));

                LinearLayoutCompat container =
                        new LinearLayoutCompat(this, null
                        );
                container.setLayoutParams(lp);
                container.setGravity(Gravity.CENTER_VERTICAL);
                container.setBackground(getDrawable(R.drawable.round_chip));
                container.setOrientation(LinearLayoutCompat.HORIZONTAL);
                container.addView(tv);
                container.addView(iv);
                container.setPadding(
                        (int) AppUtils.dpToPx(this,10.0F),
                        (int) AppUtils.dpToPx(this,4.0F),
                        (int) AppUtils.dpToPx(this,10.0F),
                        (int) AppUtils.dpToPx(this,4.0F)
                );

                // A tap on the chip body uses mode 0 with the chip's text. The icon and the
                // caption below both use mode 1.
                container.setOnClickListener(new RecentSearchClickListener(this, text,0));

                // The icon was added second, so child 1 is the delete icon.
                if (container.getChildCount() > 1) {
                    View img = container.getChildAt(1);
                    img.setOnClickListener(new RecentSearchClickListener(this, text, 1));
                    if (img instanceof ImageView) ((ImageView) img).setClickable(true);
                }
                // The delete icon's word after it (its caption): a tap on the word removes the search too.
                iv.setId(View.generateViewId());
                TextView removeWord = new TextView(this);
                removeWord.setText(R.string.shop_recent_remove);
                removeWord.setTextColor(getColor(R.color.text_near_white));
                removeWord.setPadding((int) AppUtils.dpToPx(this, 4.0F), 0, 0, 0);
                removeWord.setLabelFor(iv.getId());
                removeWord.setOnClickListener(new RecentSearchClickListener(this, text, 1));
                container.addView(removeWord);

                binding.recentList.addView(container);
            }
        }
    }

    public final void startSearch(String query) {
        // An empty query does nothing: no history change and no navigation.
        if (query.isEmpty()) return;

        // Removing first keeps entries unique. The query then goes to the front and the list is
        // cut to five. For example, [a,b,c,d,e] + "c" gives [c,a,b,d,e], and [a,b,c,d,e] + "f"
        // gives [f,a,b,c,d].
        recentSearches.remove(query);
        recentSearches.add(0, query);
        while (recentSearches.size() > 5) recentSearches.remove(recentSearches.size() - 1);
        saveRecentSearches(recentSearches);

        Intent intent = new Intent(this, MainActivity.class);
        // SINGLE_TOP with CLEAR_TOP reuses a running MainActivity and clears the activities above
        // it, instead of stacking a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("shop_search_query", query);
        intent.putExtra("category_name", query);
        // When this screen was opened with "from_search_back", MainActivity is also sent
        // "disable_return_to_search".
        if (getIntent().getBooleanExtra("from_search_back", false)) {
            intent.putExtra("disable_return_to_search", true);
        }
        startActivity(intent);
        finish();
    }

    /**
     * The empty view and the result list with its letter bar take turns: true shows only the empty
     * view.
     */
    public final void setSearchMode(boolean isSearchMode) {
        binding.emptyView.setVisibility(isSearchMode ? View.VISIBLE : View.GONE);
        binding.resultList.setVisibility(isSearchMode ? View.GONE : View.VISIBLE);
        binding.letterBar.setVisibility(isSearchMode ? View.GONE : View.VISIBLE);
    }
}
