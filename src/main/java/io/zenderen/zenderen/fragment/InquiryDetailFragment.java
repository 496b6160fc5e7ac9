package io.zenderen.zenderen.fragment;

import A0.UserSession;

import E7.DialogActionClickListener;
import E7.ErrorResult;
import E7.InputWatcher;

import E8.A_2;
import E8.B_2;
import E8.w_2;

import F7.ContentAdapter3;

import config.AppConfig;
import config.AppConstants;

import app.zenderen.support.TaskHolder;

import core.MediaTypes;

import J7.InquiryDetailBinding;

import K7.AdapterDataObserver;
import K7.BaseMusicFragment;
import K7.FragmentObserver;
import K7.FragmentResultObserver;
import K7.InquiryClickListener;
import K7.InquiryDetailHandler;

import L7.InquiryCategoryCallback;
import app.ui.listeners.NavigationManager;

import M7.BackPressListener;

import app.api.ApiService;

import R.H_2;

import Z.d_2;

import android.app.Activity;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.media.session.u_2;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.D_2;
import androidx.lifecycle.G_2;
import androidx.recyclerview.widget.LinearLayoutManager;

import c5.b_2;

import g.a_2;

import io.zenderen.zenderen.R;
import io.zenderen.zenderen.common.AppController;
import io.zenderen.zenderen.models.ChatRoom;
import io.zenderen.zenderen.models.Toggle;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import o0.x_2;

import logging.Logger;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Inquiry thread screen; masterNo 0 means a new inquiry to be written under categoryNo, a positive
 * value an existing thread.
 */
public class InquiryDetailFragment extends BaseMusicFragment implements BackPressListener {

    public InquiryDetailBinding inquiryDetailBinding;
    public boolean sending = false;
    public int masterNo;
    public int categoryNo;
    public boolean isMasterView;
    public String initInquiry;
    public ContentAdapter3 attachmentUploader;
    public ArrayList messages = new ArrayList();
    public final ArrayList pendingUris = new ArrayList();
    public AppController appController2;
    /**
     * Both launchers are registered at construction because result launchers must be created
     * before the fragment is started.
     */
    public final x_2 pickImageLauncher = (x_2) N(new InquiryDetailHandler(this, 0), new a_2(0));
    public final x_2 pickFileLauncher = (x_2) N(new InquiryDetailHandler(this, 1), new a_2(4));

    @Override
    public final View z(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        com.google.gson.internal.sql.AppUtils.logScreenView(this.activity, "1:1문의_문의상세", "InquiryDetail");
        Bundle arguments = A;
        // Without arguments no view is created and the rest of setup is skipped.
        if (arguments == null) {
            return null;
        }
        this.masterNo = arguments.getInt("master_no");
        this.categoryNo = arguments.getInt("category_no");
        this.initInquiry = arguments.getString("init_inquiry");
        // Captured once here; onBackPressed reads it instead of masterNo.
        this.isMasterView = this.masterNo == 0;
        this.appController2 = (AppController) this.activity.getApplication();
        InquiryDetailBinding inquiryDetailBinding = (InquiryDetailBinding) d_2.b(layoutInflater, R.layout.inquiry_detail, viewGroup, false);
        this.inquiryDetailBinding = inquiryDetailBinding;
        return inquiryDetailBinding.y;
    }

    @Override
    public final void C() {
        a0 = true;
        // Removes the window insets listener set in K so the decor view holds no reference to this
        // fragment after the view goes away.
        View decorView = O().getWindow().getDecorView();
        H_2.m(decorView, null);
    }

    @Override
    public final void K(View view, Bundle bundle) {
        // i2 and i3 serve as both observer/click-handler kinds and flags, so their values pick
        // behaviour, not counts.
        final int i2 = 0;
        final int i3 = 1;
        this.inquiryDetailBinding.messageList.setLayoutManager(new LinearLayoutManager(1));
        AppCompatEditText appCompatEditText = this.inquiryDetailBinding.inputText;
        appCompatEditText.addTextChangedListener(new InputWatcher(this, appCompatEditText, i3));
        // Screen width minus the doubled widths of the controls around the input field
        int inputWidth = com.google.gson.internal.sql.AppUtils.getDisplayWidth(this.activity) - ((int) ((o().getDimension(2131165494) * 2.0F) + ((o().getDimension(2131165486) * 2.0F) + ((o().getDimension(2131165492) * 2.0F) + (o().getDimension(2131165489) * 2.0F)))));
        H_2.m(this.activity.getWindow().getDecorView(), new InquiryDetailHandler(this, 2));
        // An existing thread loads its messages; otherwise only categories are loaded and the
        // new-inquiry layout is shown in place of the info block.
        if (this.masterNo > 0) {
            Activity activity = this.activity;
            String token = UserSession.getToken();
            int no = this.masterNo;
            TaskHolder repository = this.accountViewModel.repository;
            D_2 detail = new G_2();
            ((ApiService) repository.source).getInquiryDetail(token, no).s(new u_2(10, repository, activity, detail, false));
            detail.e(p(), new FragmentObserver(this, inputWidth, i2));
        } else {
            Activity activity = this.activity;
            String token = UserSession.getToken();
            TaskHolder repository = this.accountViewModel.repository;
            D_2 categories = new G_2();
            ((ApiService) repository.source).getInquiryCategory(token).s(new InquiryCategoryCallback(activity, categories, 4, false));
            categories.e(p(), new FragmentObserver(this, inputWidth, i3));
            this.inquiryDetailBinding.inquiryInfoLayout.setVisibility(View.GONE);
            this.inquiryDetailBinding.newInquiryLayout.setVisibility(View.VISIBLE);
        }
        this.inquiryDetailBinding.attachButton.setOnClickListener(new InquiryClickListener(this, i2));
        this.inquiryDetailBinding.cameraButton.setOnClickListener(new InquiryClickListener(this, i3));
        this.inquiryDetailBinding.sendButton.setOnClickListener(new InquiryClickListener(this, 2));
    }

    /**
     * z true sends attachments from list (showing a loading row while they upload); z false sends
     * only the trimmed input text.
     */
    public final void sendInquiry(boolean z, List list, B_2 requestBody) {
        // Set before any request so repeated taps can see a send is in progress.
        this.sending = true;
        this.attachmentUploader.upload(new AdapterDataObserver(0, this));
        Editable text = this.inquiryDetailBinding.inputText.getText();
        // getText on this input is expected to be non-null; a null throws here before any request
        // is built.
        Objects.requireNonNull(text);
        String strTrim = text.toString().trim();
        u_2 builder = new u_2(1);
        builder.H(w_2.f);
        builder.d("app", "YOUR_APP_ID");
        builder.d("os", "a");
        builder.d("version", "1.1.8");
        builder.d("lang", AppConstants.language);
        builder.d("carrier", AppConstants.carrier);
        builder.d("mcc", AppConstants.mcc);
        builder.d("connection", com.google.gson.internal.sql.AppUtils.getNetworkType());
        AppConfig.getInstance().getClass();
        builder.d("private", AppConfig.getPrivateValue());
        builder.d("os_version", "Android " + Build.VERSION.RELEASE);
        int i = this.masterNo;
        // The form carries either master_no for a reply or category_no for a new inquiry, never
        // both.
        if (i > 0) {
            builder.d("master_no", String.valueOf(i));
        } else {
            builder.d("category_no", String.valueOf(this.categoryNo));
        }
        if (z) {
            ChatRoom chatRoom = new ChatRoom();
            chatRoom.kind = "LOADING";
            this.messages.add(chatRoom);
            // The loading row is appended after the last message; position is the new size, one
            // item inserted.
            this.attachmentUploader.a.e(this.messages.size(), 1);
            // A prepared request body sends just the first URI's path as the file name; list must
            // then have at least one entry.
            if (requestBody != null) {
                builder.h("attach[]", ((Uri) list.get(0)).getPath(), requestBody);
            } else {
                for (int i2 = 0; i2 < list.size(); i2++) {
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        File file = com.google.gson.internal.sql.AppUtils.getFileFromUri(this.activity, (Uri) list.get(i2));
                        // A file passing the a_2.Z name check, when two or more are picked, is not
                        // attached but kept alone in pendingUris, replacing any earlier one.
                        if (!com.google.gson.internal.sql.AppUtils.isVideoFile(file.getName()) || list.size() < 2) {
                            String name = file.getName();
                            E8.u_2 mediaType = MediaTypes.parse("multipart/form-data");
                            builder.h("attach[]", name, new A_2(mediaType, file, 0));
                        } else {
                            this.pendingUris.clear();
                            this.pendingUris.add((Uri) list.get(i2));
                        }
                    } catch (IOException e) {
                        String message = e.getMessage();
                        Objects.requireNonNull(message);
                        Logger.log(message);
                    }
                }
            }
        } else {
            builder.d("text", strTrim);
        }
        ((ApiService) this.accountViewModel.repository.source).postInquiryAdd(builder.n()).d(Schedulers.b).b(AndroidSchedulers.a()).subscribe(new FragmentResultObserver(this, z, 0));
    }

    @Override
    public final void onBackPressed() {
        // A new inquiry asks for confirmation before leaving, since the draft would be lost.
        if (this.masterNo <= 0) {
            b_2 dialog = new b_2(this.activity);
            dialog.a.f = o().getString(R.string.add_inquiry_dialog_msg);
            dialog.h(o().getString(R.string.btn_continue_suggest_), new DialogActionClickListener(2, this));
            dialog.f(this.activity.getResources().getString(R.string.btn_cancel_suggest), new ErrorResult(1));
            dialog.d();
            return;
        }
        String str = this.initInquiry;
        // With an initial inquiry text, the settings toggle is switched on when backing out of an
        // existing thread.
        if (str != null && !str.isEmpty()) {
            this.translationViewModel.setSettings(new Toggle(true));
        }
        NavigationManager.getInstance().getAppState().isLoggedIn();
        if (this.isMasterView) {
            NavigationManager.getInstance().getAppState().isLoggedIn();
        }
    }

    @Override
    public final void B() {
        a0 = true;
        this.inquiryDetailBinding = null;
        this.mainActivity.backPressListener = null;
    }

    @Override
    public final void G() {
        a0 = true;
        this.mainActivity.backPressListener = this;
    }
}
