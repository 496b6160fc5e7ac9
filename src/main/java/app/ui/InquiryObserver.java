/*
 * Reacts to inquiry lists delivered through LiveData for InquiryFragment. Kind 0 fills the "my
 * inquiry" section, and any other kind, such as the 1 that InquiryRunnable registers, fills the
 * "all inquiry" section. Each branch clears its loading flag and sets a has-results flag. For a
 * non-null list it shows that section's list or empty layout, but only when the fragment's
 * showList selects that section, and then installs a fresh adapter over a copy of the list. Every
 * path ends with updateListView, so the fragment redraws from the flags just set.
 */
package app.ui;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.layout.LayoutChangeListener;
import app.ui.adapter.ContentAdapter2;

import io.zenderen.zenderen.R;
import io.zenderen.zenderen.fragment.InquiryFragment;
import io.zenderen.zenderen.models.AlbumDetail;
import io.zenderen.zenderen.models.ItemKey;

import java.util.ArrayList;
import java.util.List;

public final class InquiryObserver implements Observer {
    public final int kind;
    public final InquiryFragment fragment;

    public InquiryObserver(InquiryFragment fragment, int i1) {
        this.kind = i1;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Object o) {
        switch (this.kind) {
            default: {
                final InquiryFragment i = this.fragment;
                // The loading flag is cleared before the null check, so the loading view updates
                // even when no list came back.
                i.isLoadingSecond = false;
                i.updateLoadingView();
                final ArrayList<AlbumDetail> list2 = (ArrayList<AlbumDetail>)o;
                // A null list only clears the flag: the adapter and layouts from the previous
                // delivery are left as they are.
                if (list2 == null) {
                    i.isAnswerMode = false;
                    i.updateListView();
                    return;
                }
                if (!list2.isEmpty()) {
                    i.isAnswerMode = true;
                    // The "all" layouts are only touched while showList is false, and the "my"
                    // branch below uses the opposite test.
                    if (!i.showList) {
                        i.inquiryBinding.allInquiryLayout.setVisibility(View.VISIBLE);
                        i.inquiryBinding.allInquiryEmptyLayout.setVisibility(View.GONE);
                        i.inquiryBinding.allInquiryFooter.setVisibility(View.VISIBLE);
                    }
                }
                else {
                    i.isAnswerMode = false;
                    if (!i.showList) {
                        i.inquiryBinding.allInquiryLayout.setVisibility(View.GONE);
                        i.inquiryBinding.allInquiryEmptyLayout.setVisibility(View.VISIBLE);
                        i.inquiryBinding.allInquiryFooter.setVisibility(View.GONE);
                    }
                }
                i.inquiryBinding.allInquiryList.setLayoutManager(new LinearLayoutManager(i.activity));
                // The adapter gets its own ArrayList copy, so later changes to the delivered list
                // don't alter its rows; the AlbumDetail objects themselves are shared.
                final ContentAdapter2 adapter1 = new ContentAdapter2(new ArrayList(list2));
                i.inquiryBinding.allInquiryList.setAdapter(adapter1);
                i.updateListView();
                return;
            }
            case 0: {
                final InquiryFragment j = this.fragment;
                j.isLoadingFirst = false;
                j.updateLoadingView();
                final ArrayList<AlbumDetail> list = (ArrayList<AlbumDetail>)o;
                if (list == null) {
                    j.hasAnswer = false;
                    j.updateListView();
                    return;
                }
                if (!list.isEmpty()) {
                    j.hasAnswer = true;
                    if (j.showList) {
                        j.inquiryBinding.myInquiryLayout.setVisibility(View.VISIBLE);
                        j.inquiryBinding.myInquiryEmptyLayout.setVisibility(View.GONE);
                        j.inquiryBinding.myInquiryFooter.setVisibility(View.VISIBLE);
                    }
                    // explicit ends true if any cached entry has artistId equal to the item's
                    // sequence and a sequence below the item's total. For example, item sequence 7
                    // and total 5 against cached artistId 7 and sequence 3 gives true, while a
                    // cached sequence of 5 leaves it false. The flag is reset first so a value
                    // from an earlier delivery doesn't stick.
                    for (final AlbumDetail now : list) {
                        now.explicit = false;
                        for (final ItemKey next : (List<ItemKey>) j.cachedInquiries) {
                            if (now.sequence == next.artistId && now.total > next.sequence) {
                                now.explicit = true;
                            }
                        }
                    }
                }
                else {
                    j.hasAnswer = false;
                    if (j.showList) {
                        j.inquiryBinding.myInquiryLayout.setVisibility(View.GONE);
                        j.inquiryBinding.myInquiryEmptyLayout.setVisibility(View.VISIBLE);
                        j.inquiryBinding.myInquiryFooter.setVisibility(View.GONE);
                    }
                    // The part between the braces is shown in bold, the braces themselves are dropped
                    final String string = j.getResources().getString(R.string.shop_inquiry_none);
                    // The resource must hold "{" before "}", and both positions are taken from the
                    // raw string before the braces are stripped.
                    final int index = string.indexOf("{");
                    final int index2 = string.indexOf("}");
                    final SpannableString text = new SpannableString(string.replace("{", "").replace("}", ""));
                    text.setSpan(new StyleSpan(1), index - 1, index2 - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    j.inquiryBinding.emptyMessageView.setText((CharSequence)text);
                }
                // A new LayoutManager and adapter are installed on every non-null delivery,
                // replacing the previous ones even when the list is empty.
                j.inquiryBinding.myInquiryList.setLayoutManager(new LinearLayoutManager(j.activity));
                final ContentAdapter2 adapter2 = new ContentAdapter2(new ArrayList(list));
                j.inquiryBinding.myInquiryList.setAdapter(adapter2);
                j.inquiryBinding.myInquiryList.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutChangeListener(2, j));
                j.updateListView();
                return;
            }
        }
    }
}
