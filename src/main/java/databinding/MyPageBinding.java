/*
 * Finds the views of the my-page screen once and keeps them. These are a profile area with image,
 * nickname and album count, separate logged-in and logged-out layouts, and a set of menu entries.
 * Only the image and the two texts have specific widget types; every other entry is a plain View.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import io.zenderen.zenderen.R;

/** Views of res/layout/my_page.xml, found by id. */
public class MyPageBinding extends LayoutViewsBinding {
    public final AppCompatImageView profileImage;
    public final View loggedInLayout;
    public final View loggedOutLayout;
    public final View accountMenu;
    public final View logoutMenu;
    public final View withdrawMenu;
    public final View loginMenu;
    public final TextView nicknameText;
    public final TextView albumCountText;
    public final View settingButton;
    public final View noticeMenu;
    public final View faqMenu;
    public final View inquiryMenu;
    public final View termsMenu;
    public final View privacyMenu;

    public MyPageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.profileImage = root.findViewById(R.id.profile_image);
        // Two layouts for the two login states; nothing in this class changes their visibility, so
        // that choice happens in the code using the binding.
        this.loggedInLayout = root.findViewById(R.id.logged_in_layout);
        this.loggedOutLayout = root.findViewById(R.id.logged_out_layout);
        this.accountMenu = root.findViewById(R.id.account_menu);
        this.logoutMenu = root.findViewById(R.id.logout_menu);
        this.withdrawMenu = root.findViewById(R.id.withdraw_menu);
        this.loginMenu = root.findViewById(R.id.login_menu);
        // Fields are null for any id the inflated layout lacks.
        this.nicknameText = root.findViewById(R.id.nickname_text);
        this.albumCountText = root.findViewById(R.id.album_count_text);
        this.settingButton = root.findViewById(R.id.setting_button);
        this.noticeMenu = root.findViewById(R.id.notice_menu);
        this.faqMenu = root.findViewById(R.id.faq_menu);
        this.inquiryMenu = root.findViewById(R.id.inquiry_menu);
        this.termsMenu = root.findViewById(R.id.terms_menu);
        this.privacyMenu = root.findViewById(R.id.privacy_menu);
        setRootTag(root);
    }
}
