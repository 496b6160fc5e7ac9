/*
 * Shows an album's details and builds its track list by hand inside a data-binding layout.
 * onCreateView inflates the layout and keeps the binding. onViewCreated hooks two observers to a
 * shared status view model. renderAlbum fills in the album text, then adds one row per track and
 * optional group headers and separators to the track container. renderAlbum does nothing until
 * binding, album and tracks are all set, and onDestroyView clears the binding so a later call
 * returns early. Gallery and banner cards get no row, but they stay in the list and still take
 * part in header comparisons.
 */
package app.ui;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.databinding.AlbumDetailBinding;
import app.util.AppUtils;
import viewmodels.StatusViewModel;

import io.zenderen.zenderen.R;
import io.zenderen.zenderen.models.Channel;
import io.zenderen.zenderen.models.ContentItem;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

public class AlbumDetailFragment2 extends BaseMusicFragment {

    public AlbumDetailBinding binding;
    public Channel album;
    public ArrayList<ContentItem> tracks;

    @Override
    public void onViewCreated(View v, Bundle b) {
        // The same observer class is used twice: mode 0 follows loadingState and mode 1 follows
        // errorState.
        StatusViewModel statusViewModel = new ViewModelProvider(O()).get(StatusViewModel.class);
        statusViewModel.loadingState.e(p(), new AlbumDetailObserver(this, 0));
        statusViewModel.errorState.e(p(), new AlbumDetailObserver(this, 1));
    }

    public final void renderAlbum() {
        // Returns quietly unless all three fields are set, so callers may call this before the
        // data or the view is ready.
        if (binding == null || album == null || tracks == null) return;

        // The container is emptied first, so calling this again rebuilds the list rather than
        // adding duplicate rows.
        binding.trackContainer.removeAllViews();

        //Album Info
        binding.titleText.setText(album.title);
        // Only the exact value "audio_drama" picks the drama tag; null and any other value pick
        // the song tag.
        binding.typeText.setText(album.type != null && album.type.equals("audio_drama") ? R.string.album_tag_drama : R.string.album_tag_song);
        binding.subTitleText.setText(album.subTitle);
        // Shows only the first ten characters; a null or shorter releaseDate throws here.
        binding.releaseDateText.setText(album.releaseDate.substring(0, 10));

        // Removes CRLF pairs and then trims, so a description of only line breaks and spaces
        // counts as empty and hides its section; a null description throws.
        if (album.description.replaceAll("\r\n", "").trim().isEmpty()) {
            binding.descriptionDivider.setVisibility(View.GONE);
            binding.descriptionLayout.setVisibility(View.GONE);
        } else {
            binding.descriptionText.setText(album.description);
        }

        //Layout Param
        LinearLayout.LayoutParams lpHeaderText = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // These two params objects are shared by every header, number and title view built below.
        lpHeaderText.gravity = Gravity.CENTER_VERTICAL;
        LinearLayout.LayoutParams lpLinearLayout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lpLinearLayout.gravity = Gravity.CENTER_VERTICAL;

        //Track List
        if (tracks.isEmpty()) {
            // These visibility calls run after the description step, so the divider's final state
            // depends on whether there are tracks, not on the description.
            binding.trackListTitle.setVisibility(View.GONE);
            binding.trackContainer.setVisibility(View.GONE);
            binding.descriptionDivider.setVisibility(View.GONE);
        } else {
            binding.trackListTitle.setVisibility(View.VISIBLE);
            binding.trackContainer.setVisibility(View.VISIBLE);
            binding.descriptionDivider.setVisibility(View.VISIBLE);

            //Count track rows; gallery and banner cards are skipped
            int headerCount = 0;
            // Despite its name, headerCount counts track rows, meaning items that are neither
            // GALLERY nor BANNER; for example 3 tracks plus 1 banner gives 3. A null cardType
            // throws.
            for (ContentItem track : tracks) {
                if(!track.cardType.equals("GALLERY") && !track.cardType.equals("BANNER")) headerCount++;
            }

            // tracksCount counts rows already added, so the separator check below can leave out
            // the one after the last row.
            int tracksCount = 0;
            for (int i = 0; i < tracks.size(); i++) {
                ContentItem item = tracks.get(i);
                if(item.cardType.equals("GALLERY") || item.cardType.equals("BANNER")) continue;
                String headerStr = null;

                // A header appears on the item at index 0 if its group is not blank. A later item
                // gets one only when it and the item just before it both have a non-null group,
                // and its own group is not blank and differs from the previous one. For groups
                // "A","A","B" that gives headers before the first and third rows. The previous
                // item is read by index, so it may be a skipped gallery or banner card.
                if (i == 0 && item.trackGroup != null && !item.trackGroup.trim().isEmpty()) headerStr = item.trackGroup;
                else if (i > 0 && item.trackGroup != null && tracks.get(i - 1).trackGroup != null) {
                    if (!item.trackGroup.trim().isEmpty() && !item.trackGroup.equals(tracks.get(i - 1).trackGroup)) headerStr = item.trackGroup;
                }

                if (headerStr != null) {
                    // The header shows item.trackGroup, which is the value that set headerStr.
                    TextView trackHeader = new TextView(activity);
                    trackHeader.setText(item.trackGroup);
                    trackHeader.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                    trackHeader.setIncludeFontPadding(false);
                    trackHeader.setLayoutParams(lpHeaderText);
                    trackHeader.setTextColor(activity.getColor(R.color.color_cc02d7));
                    trackHeader.setTypeface(ResourcesCompat.getFont(activity, R.font.pretendardsemibold));
                    trackHeader.setPadding(0, (int) com.google.gson.internal.sql.a_2.F(activity, 5), 0, (int) com.google.gson.internal.sql.a_2.F(activity, 15));
                    binding.trackContainer.addView(trackHeader);
                }

                // Each row is a horizontal layout: the track number on the left and a vertical
                // column with the title and one line per artist on the right.
                LinearLayoutCompat lc = new LinearLayoutCompat(activity);
                lc.setOrientation(LinearLayoutCompat.HORIZONTAL);

                TextView trackNo = new TextView(activity);
                // Locale.ROOT with %02d gives ASCII digits padded to two places: 7 becomes "07",
                // 12 stays "12", 123 stays "123".
                trackNo.setText(String.format(Locale.ROOT, "%02d", item.trackNo));
                trackNo.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                trackNo.setIncludeFontPadding(false);
                trackNo.setLayoutParams(lpHeaderText);
                trackNo.setTextColor(activity.getColor(R.color.color_3f93fc));
                trackNo.setTypeface(ResourcesCompat.getFont(activity, R.font.pretendardblack));
                trackNo.setPadding(0, (int) com.google.gson.internal.sql.a_2.F(activity, 3), (int) com.google.gson.internal.sql.a_2.F(activity, 10), 0);
                lc.addView(trackNo);

                LinearLayoutCompat lcc = new LinearLayoutCompat(activity);
                lcc.setOrientation(LinearLayoutCompat.VERTICAL);

                TextView trackTitle = new TextView(activity);
                trackTitle.setIncludeFontPadding(false);
                trackTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                trackTitle.setLayoutParams(lpLinearLayout);
                trackTitle.setTypeface(ResourcesCompat.getFont(activity, R.font.pretendardbold));
                trackTitle.setTextColor(activity.getColor(R.color.color_000000));
                trackTitle.setPadding(0, 0, 0, (int) com.google.gson.internal.sql.a_2.F(activity, 3));
                AppUtils.setTextWithIcons(activity, item.title, trackTitle, item.adult, R.drawable.thumb_adult, false, 0, item.badge);
                lcc.addView(trackTitle);

                // Adds one line per artist map; artists must not be null.
                for (int j = 0; j < item.artists.size(); j++) {
                    // The line reads type label, three spaces, then name, and the span bolds only
                    // the label; for label "Vocal" it covers characters 0 to 4. If the label key
                    // is missing, concatenation prints "null" but requireNonNull below throws.
                    SpannableString artist_name = new SpannableString(item.artists.get(j).get("ARTIST_TYPE_TEXT") + "   " + item.artists.get(j).get("ARTIST_NAME"));
                    artist_name.setSpan(new StyleSpan(Typeface.BOLD), 0, Objects.requireNonNull(item.artists.get(j).get("ARTIST_TYPE_TEXT")).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    TextView trackSubTitle = new TextView(activity);
                    trackSubTitle.setText(artist_name);
                    trackSubTitle.setIncludeFontPadding(false);
                    trackSubTitle.setTypeface(ResourcesCompat.getFont(activity, R.font.pretendardblack));
                    trackSubTitle.setTextColor(activity.getColor(R.color.color_000000));
                    trackSubTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
                    lcc.addView(trackSubTitle);
                }

                lc.addView(lcc);

                binding.trackContainer.addView(lc);

                tracksCount++;
                // Separators follow a row only while fewer rows than headerCount have been added;
                // with 3 rows, they follow rows 1 and 2 but not row 3.
                if(tracksCount < headerCount) {
                    // Each separator is three stacked full-width views: a light band, a thin line
                    // and another band, with heights from F using 15, 1 and 15.
                    View dummy1 = new View(activity);
                    LinearLayout.LayoutParams lpDividerLine;
                    lpDividerLine = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) com.google.gson.internal.sql.a_2.F(activity, 15));
                    dummy1.setLayoutParams(lpDividerLine);
                    dummy1.setBackgroundColor(activity.getColor(R.color.color_f7f7f7));
                    binding.trackContainer.addView(dummy1);
                    View dummy2 = new View(activity);
                    LinearLayout.LayoutParams lpDividerLines;
                    lpDividerLines = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) com.google.gson.internal.sql.a_2.F(activity, 1));
                    dummy2.setLayoutParams(lpDividerLines);
                    dummy2.setBackgroundColor(activity.getColor(R.color.color_efefef));
                    binding.trackContainer.addView(dummy2);
                    View dummy3 = new View(activity);
                    LinearLayout.LayoutParams lpDividerLinee;
                    lpDividerLinee = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) com.google.gson.internal.sql.a_2.F(activity, 15));
                    dummy3.setLayoutParams(lpDividerLinee);
                    dummy3.setBackgroundColor(activity.getColor(R.color.color_f7f7f7));
                    binding.trackContainer.addView(dummy3);
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after super so renderAlbum's null check stops any use of the destroyed view
        // tree.
        this.binding = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container; the binding is stored before its root is
        // returned so renderAlbum can reach the views.
        binding = (AlbumDetailBinding) DataBindingUtil.inflate(inflater, R.layout.album_detail, container, false);
        return binding.y;
    }
}
