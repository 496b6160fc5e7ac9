/*
 * Shows the user's inquiries. onCreateView reads the latest cached rows for the user key from the
 * app database. onViewCreated fetches page 1 from the server through InquiryListCallback, which
 * also gets the database and user key, and InquiryObserver watches the result. Four flags decide
 * what shows: while either loading flag is true only the loading view shows; otherwise showList
 * picks the inquiry or answer panel, and hasAnswer or isAnswerMode picks list or empty view within
 * it. Flag changes take effect only when updateFooterVisibility or updateButtonVisibility runs.
 */
package io.zenderen.zenderen.fragment;

import A0.ArgsMapper;

import app.callback.LoginResultHandler;


import app.callback.InquiryListCallback;

import app.listener.TapActionListener;

import config.AppConfig;

import io.zenderen.zenderen.database.InquiryDao;
import app.zenderen.support.TaskHolder;

import J7.InquiryBinding;

import app.ui.BaseMusicFragment;
import app.ui.InquiryClickListener2;
import app.ui.InquiryObserver;

import app.api.ApiService;

import androidx.databinding.DataBindingUtil;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.MutableLiveData;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import io.zenderen.zenderen.R;
import io.zenderen.zenderen.database.AppDatabase;

import java.util.List;


public class InquiryFragment extends BaseMusicFragment {
    public InquiryBinding inquiryBinding;

    /**
     * Read once from the master_no argument; 0 when the key is absent.
     */
    public int masterNo = 0;
    public MutableLiveData inquiryLiveData;

    /**
     * True shows the inquiry panel, false the answer panel.
     */
    public boolean showList = true;
    /**
     * In the inquiry panel, true shows the list and the add button, false the empty view.
     */
    public boolean hasAnswer = false;
    /**
     * In the answer panel, true shows the answer list and the answer button, false the empty view.
     */
    public boolean isAnswerMode = false;
    /**
     * While either loading flag is true, the loading view shows and every list, empty view and
     * button that updateButtonVisibility touches is hidden.
     */
    public boolean isLoadingFirst = true;
    public boolean isLoadingSecond = true;
    public ActivityResultLauncher loginLauncher;
    /**
     * Latest inquiries cached for the current user key, read before the layout is inflated.
     */
    public List cachedInquiries;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        com.google.gson.internal.sql.AppUtils.logScreenView(this.activity, "1:1문의", "Inquiry");
        InquiryDao taskHolder2 = this.appController.database.inquiryDao();
        AppConfig.getInstance().getClass();
        String userKey = AppConfig.getUserKey();
        // Read synchronously from the DAO for the user key returned by AppConfig.
        cachedInquiries = taskHolder2.getLatest(userKey);
        InquiryBinding inquiryBinding = (InquiryBinding) DataBindingUtil.inflate(layoutInflater, R.layout.inquiry, viewGroup, false);
        this.inquiryBinding = inquiryBinding;
        return inquiryBinding.getRoot();
    }


    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.masterNo = arguments.getInt("master_no");
            // Clearing the arguments means a later onViewCreated for this instance keeps the
            // masterNo already read instead of reading it again.
            setArguments(null);
        }
        // Login results come back to LoginResultHandler mode 24.
        this.loginLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new LoginResultHandler(24, this));
        this.inquiryBinding.detailView.setVisibility(View.GONE);
        this.showList = true;
        // Both loading flags start true, so this first call hides all content.
        updateButtonVisibility();
        String string = getResources().getString(R.string.add_inquiry_info_notice);
        // The resource marks its bold part with braces. The braces are removed from the shown
        // text, and the bold span is placed from the positions found before removal; flag 33 is
        // SPAN_EXCLUSIVE_EXCLUSIVE.
        int iIndexOf = string.indexOf("{");
        int iIndexOf2 = string.indexOf("}");
        SpannableString spannableString = new SpannableString(string.replace("{", "").replace("}", ""));
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), iIndexOf - 1, iIndexOf2 - 1, 33);
        this.inquiryBinding.noticeText.setText(spannableString);
        this.inquiryBinding.loadingView.setVisibility(View.VISIBLE);
        Activity activity = this.activity;
        AppConfig.getInstance().getClass();
        String userKey = AppConfig.getUserKey();
        String token = ArgsMapper.getPrivateKey();
        AppDatabase database = this.appController.database;
        TaskHolder repository = this.accountViewModel.repository;
        MutableLiveData inquiries = new MutableLiveData();
        ((ApiService) repository.primary).getInquiryList(token, 1).enqueue(new InquiryListCallback(repository, activity, database, userKey, inquiries));
        inquiries.observe(getViewLifecycleOwner(), new InquiryObserver(this, 0));
        // Only isLoadingSecond is cleared here. isLoadingFirst stays true, so the loading view
        // stays up and the content stays hidden until that flag is cleared too.
        this.isLoadingSecond = false;
        updateFooterVisibility();
        updateButtonVisibility();
        // The add and top buttons use TapActionListener modes 4 and 5; the answer and detail
        // buttons use InquiryClickListener2 modes 0 and 1.
        this.inquiryBinding.addInquiryButton.setOnClickListener(new TapActionListener(4));
        this.inquiryBinding.topButton.setOnClickListener(new TapActionListener(5));
        this.inquiryBinding.answerButton.setOnClickListener(new InquiryClickListener2(this, 0));
        this.inquiryBinding.detailButton.setOnClickListener(new InquiryClickListener2(this, 1));
    }

    /** Same as {@link #updateFooterVisibility()}. */
    public final void updateLoadingView() {
        updateFooterVisibility();
    }

    /** Same as {@link #updateButtonVisibility()}. */
    public final void updateListView() {
        updateButtonVisibility();
    }

    /**
     * With isLoadingFirst true and isLoadingSecond false, the loading view still shows; it goes
     * away only when both are false.
     */
    public final void updateFooterVisibility() {
        this.inquiryBinding.loadingView.setVisibility((this.isLoadingFirst || this.isLoadingSecond) ? View.VISIBLE : View.GONE);
    }

    /**
     * Applies the flags to the two panels. Not loading, with showList true and hasAnswer false,
     * leaves only emptyInquiryView showing; with showList false and isAnswerMode true, answerList
     * and answerButton show. detailView and topButton are not touched here.
     */
    public final void updateButtonVisibility() {
        if (this.isLoadingFirst || this.isLoadingSecond) {
            this.inquiryBinding.inquiryList.setVisibility(View.GONE);
            this.inquiryBinding.emptyInquiryView.setVisibility(View.GONE);
            this.inquiryBinding.addInquiryButton.setVisibility(View.GONE);
            this.inquiryBinding.answerList.setVisibility(View.GONE);
            this.inquiryBinding.emptyAnswerView.setVisibility(View.GONE);
            this.inquiryBinding.answerButton.setVisibility(View.GONE);
            return;
        }
        if (this.showList) {
            this.inquiryBinding.inquiryList.setVisibility(this.hasAnswer ? View.VISIBLE : View.GONE);
            this.inquiryBinding.emptyInquiryView.setVisibility(this.hasAnswer ? View.GONE : View.VISIBLE);
            this.inquiryBinding.addInquiryButton.setVisibility(this.hasAnswer ? View.VISIBLE : View.GONE);
            this.inquiryBinding.answerList.setVisibility(View.GONE);
            this.inquiryBinding.emptyAnswerView.setVisibility(View.GONE);
            this.inquiryBinding.answerButton.setVisibility(View.GONE);
            return;
        }
        this.inquiryBinding.inquiryList.setVisibility(View.GONE);
        this.inquiryBinding.emptyInquiryView.setVisibility(View.GONE);
        this.inquiryBinding.addInquiryButton.setVisibility(View.GONE);
        this.inquiryBinding.answerList.setVisibility(this.isAnswerMode ? View.VISIBLE : View.GONE);
        this.inquiryBinding.emptyAnswerView.setVisibility(this.isAnswerMode ? View.GONE : View.VISIBLE);
        this.inquiryBinding.answerButton.setVisibility(this.isAnswerMode ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cleared so the fragment does not hold the destroyed view tree between onDestroyView and
        // the next onCreateView.
        this.inquiryBinding = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
