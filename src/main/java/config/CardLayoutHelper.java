package config;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import java.util.List;
import java.util.Locale;

/**
 * Builds the rows of the option sheets (sort, timer, speed, country) and the four-column language
 * grids, and styles link texts. AppController creates the single instance at start-up.
 */
public final class CardLayoutHelper {

    public static CardLayoutHelper instance;

    /** The player panel is collapsed; while it is expanded, back closes the panel first. */
    public static boolean isActive;

    public static synchronized CardLayoutHelper getInstance() {
        if (instance == null) {
            instance = new CardLayoutHelper();
        }
        return instance;
    }

    /** The whole text underlined, as the link texts are shown. */
    public static CharSequence toStyledText(String text) {
        SpannableString styled = new SpannableString(text);
        styled.setSpan(new UnderlineSpan(), 0, styled.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return styled;
    }

    /** Same as {@link #toStyledText(String)}. */
    public static CharSequence format(String text) {
        return toStyledText(text);
    }

    /**
     * Fills an empty row of an option sheet with its label; the selected option is drawn bold and
     * marked selected.
     */
    /** Same as {@link #bindOptionRow(Context, LinearLayoutCompat, boolean, String)}. */
    public static void addSelectorItem(Context activity, LinearLayoutCompat row, boolean selected, String label) {
        bindOptionRow(activity, row, selected, label);
    }

    /** Same as {@link #bindOptionRow(Context, LinearLayoutCompat, boolean, String)} (the sleep timer's lengths). */
    public static void setupOptionView(Context activity, LinearLayoutCompat row, boolean selected, String label) {
        bindOptionRow(activity, row, selected, label);
    }

    public static void bindOptionRow(Context activity, LinearLayoutCompat row, boolean selected, String label) {
        row.setOrientation(LinearLayoutCompat.HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setLayoutParams(new LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.MATCH_PARENT, dp(activity, 52)));
        row.setPadding(dp(activity, 20), 0, dp(activity, 20), 0);
        row.setClickable(true);
        row.setSelected(selected);

        TextView text = new TextView(activity);
        text.setText(label);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        text.setSingleLine(true);
        text.setEllipsize(TextUtils.TruncateAt.END);
        text.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        text.setSelected(selected);
        row.addView(text, new LinearLayoutCompat.LayoutParams(0, LinearLayoutCompat.LayoutParams.WRAP_CONTENT, 1f));
    }

    /** Adds a new row of the language grid at the given index. */
    public static void addRow(Activity activity, List<LinearLayoutCompat> rows, int index) {
        LinearLayoutCompat row = new LinearLayoutCompat(activity);
        row.setOrientation(LinearLayoutCompat.HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayoutCompat.LayoutParams params = new LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT);
        params.topMargin = dp(activity, 8);
        row.setLayoutParams(params);
        rows.add(index, row);
    }

    /**
     * Puts one language cell into a grid row. The cell is the given width and shows the language
     * in its own name, e.g. "ko_kr" as "한국어"; the current language is drawn bold and marked
     * selected.
     */
    public static void addLanguageOption(Activity activity, LinearLayoutCompat row, RelativeLayout cell,
                                         boolean selected, String languageCode, int width) {
        cell.setClickable(true);
        cell.setSelected(selected);

        TextView text = new TextView(activity);
        text.setText(languageName(languageCode));
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        text.setGravity(Gravity.CENTER);
        text.setSingleLine(true);
        text.setEllipsize(TextUtils.TruncateAt.END);
        text.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        text.setSelected(selected);
        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        textParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        cell.addView(text, textParams);

        // The width is 90% of a quarter row; the remaining tenth is split between both sides.
        int margin = width / 18;
        LinearLayoutCompat.LayoutParams params = new LinearLayoutCompat.LayoutParams(width, dp(activity, 40));
        params.leftMargin = margin;
        params.rightMargin = margin;
        row.addView(cell, params);
    }

    /** Same as {@link #addRow(Activity, List, int)}. */
    public static void fillCells(Activity activity, List<LinearLayoutCompat> rows, int index) {
        addRow(activity, rows, index);
    }

    /** Same as {@link #addLanguageOption(Activity, LinearLayoutCompat, RelativeLayout, boolean, String, int)}. */
    public static void bindCell(Activity activity, LinearLayoutCompat row, RelativeLayout cell,
                                boolean selected, String languageCode, int width) {
        addLanguageOption(activity, row, cell, selected, languageCode, width);
    }

    /** Same as {@link #addEmptyCell(Activity, LinearLayoutCompat)}. */
    public static void hideCell(Activity activity, LinearLayoutCompat row) {
        addEmptyCell(activity, row);
    }

    /** Fills the rest of the last grid row with an invisible cell. */
    public static void addEmptyCell(Activity activity, LinearLayoutCompat row) {
        RelativeLayout cell = new RelativeLayout(activity);
        cell.setVisibility(View.INVISIBLE);
        row.addView(cell, new LinearLayoutCompat.LayoutParams(0, dp(activity, 40), 1f));
    }

    private static String languageName(String languageCode) {
        if (languageCode == null || languageCode.isEmpty()) {
            return "";
        }
        String[] parts = languageCode.split("[_-]");
        Locale locale = parts.length > 1 ? new Locale(parts[0], parts[1]) : new Locale(parts[0]);
        // Chinese comes in more than one script, so the region is named as well.
        String name = parts[0].equalsIgnoreCase("zh") && parts.length > 1
                ? locale.getDisplayName(locale) : locale.getDisplayLanguage(locale);
        if (name.isEmpty() || name.equalsIgnoreCase(parts[0])) {
            return languageCode.toUpperCase(Locale.ROOT);
        }
        return name.substring(0, 1).toUpperCase(locale) + name.substring(1);
    }

    private static int dp(Context activity, float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                activity.getResources().getDisplayMetrics()));
    }
}
