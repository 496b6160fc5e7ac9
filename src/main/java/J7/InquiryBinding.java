/*
 * Holds the views of the inquiry screen: buttons, a notice, and paired lists with their
 * empty-state views for all inquiries and for the member's own inquiries. The constructor finds
 * each view once under the root and then tags the root. Choosing whether a list or its empty view
 * is shown is left to the code that holds the binding.
 */
package J7;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import databinding.LayoutViewsBinding;
import io.zenderen.zenderen.R;

/** Views of res/layout/inquiry.xml, found by id. */
public class InquiryBinding extends LayoutViewsBinding {
    public final View detailView;
    public final TextView noticeText;
    public final View loadingView;
    public final View addInquiryButton;
    public final View topButton;
    public final View answerButton;
    public final View detailButton;
    /**
     * Kept as plain View, so any class under inquiry_list is accepted. Only the two RecyclerView
     * fields below carry a class check.
     */
    public final View inquiryList;
    public final View emptyInquiryView;
    public final View answerList;
    public final View emptyAnswerView;
    public final View allInquiryLayout;
    public final View allInquiryEmptyLayout;
    public final View allInquiryFooter;
    /**
     * Cast to RecyclerView on assignment, so a different class under this id throws
     * ClassCastException while the binding is built.
     */
    public final RecyclerView allInquiryList;
    public final View myInquiryLayout;
    public final View myInquiryEmptyLayout;
    public final View myInquiryFooter;
    public final TextView emptyMessageView;
    public final RecyclerView myInquiryList;

    public InquiryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.detailView = root.findViewById(R.id.detail_view);
        this.noticeText = root.findViewById(R.id.notice_text);
        this.loadingView = root.findViewById(R.id.loading_view);
        this.addInquiryButton = root.findViewById(R.id.add_inquiry_button);
        this.topButton = root.findViewById(R.id.top_button);
        this.answerButton = root.findViewById(R.id.answer_button);
        this.detailButton = root.findViewById(R.id.detail_button);
        this.inquiryList = root.findViewById(R.id.inquiry_list);
        this.emptyInquiryView = root.findViewById(R.id.empty_inquiry_view);
        this.answerList = root.findViewById(R.id.answer_list);
        this.emptyAnswerView = root.findViewById(R.id.empty_answer_view);
        this.allInquiryLayout = root.findViewById(R.id.all_inquiry_layout);
        this.allInquiryEmptyLayout = root.findViewById(R.id.all_inquiry_empty_layout);
        this.allInquiryFooter = root.findViewById(R.id.all_inquiry_footer);
        this.allInquiryList = root.findViewById(R.id.all_inquiry_list);
        this.myInquiryLayout = root.findViewById(R.id.my_inquiry_layout);
        this.myInquiryEmptyLayout = root.findViewById(R.id.my_inquiry_empty_layout);
        this.myInquiryFooter = root.findViewById(R.id.my_inquiry_footer);
        this.emptyMessageView = root.findViewById(R.id.empty_message_view);
        this.myInquiryList = root.findViewById(R.id.my_inquiry_list);
        // Each lookup above yields null for an id that is missing from the layout, and the binding
        // is still built.
        setRootTag(root);
    }
}
