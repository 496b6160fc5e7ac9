/*
 * Shows the confirmation screen that follows sign-up or login. The title and message depend on the
 * "fromPage" argument. The email is put into the message, and a marked part of the message is
 * drawn in color, bold and a custom font. When both the email and the private-key argument are
 * non-empty, they are saved with the login type through AppConfig. The header offers only a close
 * button, and clicks go to a listener class chosen by selector; the inherited loadObserver is
 * disposed in onDestroy.
 */
package io.zenderen.zenderen.fragment;

import config.AppConfig;
import config.CardLayoutHelper;
import android.text.style.TypefaceSpan;

import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;

import databinding.JoinFragment02Binding;

import app.ui.BaseMusicFragment;
import app.ui.JoinClickListener2;
import app.ui.JoinFragmentArgs;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.internal.sql.AppUtils;

import io.zenderen.zenderen.common.AppController;

public class JoinFragment02 extends BaseMusicFragment {

    /**
     * Set from string resources chosen by the "fromPage" argument in onViewCreated.
     */
    public String title;
    public String message;

    public JoinFragment02Binding binding;

    public String email;
    public String code;
    public int loginType;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppUtils.logScreenView(activity, "회원가입_02", "Join02");
        AppController controller = (AppController) activity.getApplication();
        binding = (JoinFragment02Binding) DataBindingUtil.inflate(inflater, 2131558534, container, false);
        return binding.getRoot();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // loadObserver is inherited and may never have been set, hence the null check before
        // disposing it.
        if ( loadObserver!= null) {
            loadObserver.dispose();
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // This screen can only be closed, not navigated back from.
        binding.header.backButton.setVisibility(View.GONE);
        binding.header.closeButton.setVisibility(View.VISIBLE);

        // Horizontal padding is 26dp on each side; bottom padding is the navigation bar height
        // plus 24dp, so the content clears the bar.
        binding.contentLayout.setPadding((int) AppUtils.dpToPx(activity,26),0,(int) AppUtils.dpToPx(activity, 26),AppUtils.getNavigationBarHeight(activity)+(int) AppUtils.dpToPx(activity,24));
        binding.header.closeButton.setOnClickListener(new JoinClickListener2(this, 0));
        String pg = JoinFragmentArgs.fromBundle(getArguments()).getFromPage();
        // fromPage must be "JOIN" or "LOGIN": a null value makes the switch throw, and any other
        // value leaves message null, which the replace below cannot handle.
        switch (pg){
            case "JOIN":
                title = getResources().getString(2132018194);
                message = getResources().getString(2132017542);
                break;
            case "LOGIN":
                title = getResources().getString(2132018195);
                message = getResources().getString(2132017543);
                break;
        }

        binding.titleText.setText(title);
        loginType = JoinFragmentArgs.fromBundle(getArguments()).getNo();
        email = JoinFragmentArgs.fromBundle(getArguments()).getEmail();
        code = JoinFragmentArgs.fromBundle(getArguments()).getPrivateKey();
        // "{email}" is replaced first so its braces are not taken for the highlight marker found
        // next.
        message = message.replace("{email}", email);
        int pos1 = message.indexOf("{");
        // The minus one accounts for the "{" removed next. Example: "Check {the link} now" gives
        // pos1 = 6 and pos2 = 15 - 1 = 14, and after stripping the braces, "the link" spans 6 to
        // 14.
        int pos2 = message.indexOf("}") - 1;
        message = message.replace("{", "").replace("}", "");
        SpannableString ss = new SpannableString(message);
        // Without a brace pair the message is shown plain; a brace left in an email address would
        // also shift these positions.
        if (pos1 > -1 && pos2 > -1) {
            ss.setSpan(new ForegroundColorSpan(activity.getColor(2131099673)), pos1, pos2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new StyleSpan(Typeface.BOLD), pos1, pos2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            CardLayoutHelper.getInstance();
            Typeface tf = ResourcesCompat.getFont(activity, 2131296261);
            // Unlike the color and bold spans, the font span is inclusive at its end.
            ss.setSpan(new TypefaceSpan(tf), pos1, pos2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        binding.messageText.setText(ss);

        binding.linkText.setText(CardLayoutHelper.toStyledText(getResources().getString(2132017318)));

        // email and code must be non-null here; only when both are non-empty are they saved with
        // the login type as login info.
        if(!email.isEmpty() && !code.isEmpty()) {
            AppConfig.setLoginInfo(email, loginType, code);
        }

        // Selectors 1 and 2 select the confirm and link actions in the listener that also handles
        // close (0).
        binding.confirmButton.setOnClickListener(new JoinClickListener2(this, 1));
        binding.linkText.setOnClickListener(new JoinClickListener2(this, 2));
    }
}
