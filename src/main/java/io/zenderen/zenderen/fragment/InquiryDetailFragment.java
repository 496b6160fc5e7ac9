/*
 * Runs one inquiry thread. A master_no above zero means an existing thread, whose detail is
 * fetched and handed to FragmentObserver mode 0. A zero means a new thread: categories are fetched
 * for FragmentObserver mode 1 and the new-inquiry layout replaces the info layout. sendInquiry
 * posts text or attachments as a multipart form through RxJava, on the io scheduler with the
 * result on the main thread. Pickers, the insets listener and the buttons all route back into
 * InquiryDetailHandler or InquiryClickListener with a mode number, and back presses reach
 * onBackPressed while the fragment is resumed.
 */
package io.zenderen.zenderen.fragment;

import A0.ArgsMapper;

import app.listener.DialogActionClickListener;
import app.ui.ErrorResult;
import app.listener.InputWatcher;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.MultipartBody;

import app.ui.adapter.ContentAdapter3;

import config.AppConfig;
import config.AppConstants;

import app.zenderen.support.TaskHolder;

import core.MediaTypes;

import J7.InquiryDetailBinding;

import app.ui.AdapterDataObserver;
import app.ui.BaseMusicFragment;
import app.ui.FragmentObserver;
import app.ui.FragmentResultObserver;
import app.ui.InquiryClickListener;
import app.ui.InquiryDetailHandler;

import app.ui.listeners.InquiryCategoryCallback;
import app.ui.listeners.NavigationManager;

import listeners.BackPressListener;

import app.api.ApiService;

import androidx.core.view.ViewCompat;

import androidx.databinding.DataBindingUtil;

import android.app.Activity;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.media.session.u_2;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;



import io.zenderen.zenderen.R;
import io.zenderen.zenderen.common.AppController;
import io.zenderen.zenderen.models.ChatRoom;
import io.zenderen.zenderen.models.Toggle;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;


import logging.Logger;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class InquiryDetailFragment extends BaseMusicFragment implements BackPressListener {

    public InquiryDetailBinding inquiryDetailBinding;
    /**
     * Set true when sendInquiry starts a post.
     */
    public boolean sending = false;
    /**
     * From the master_no argument, which is 0 when the key is missing; a value not above 0 makes
     * sendInquiry send category_no instead of master_no.
     */
    public int masterNo;
    public int categoryNo;
    public boolean isMasterView;
    public String initInquiry;
    /**
     * Adapter whose rows follow messages; sendInquiry returns at once while it is null.
     */
    public ContentAdapter3 attachmentUploader;
    /**
     * Backing list of the message adapter; sendInquiry appends a LOADING placeholder here for
     * attachment sends.
     */
    public ArrayList messages = new ArrayList();
    /**
     * Holds a video left out of a multi-item attachment send.
     */
    public final ArrayList pendingUris = new ArrayList();
    public AppController appController2;
    /** Same binding as {@link #inquiryDetailBinding}, under the name the thread observer uses. */
    public InquiryDetailBinding binding;
    /** The category of a new thread (the category_no argument), for the thread observer. */
    public int pendingRequestId;
    /** The text to send as soon as a new thread is set up (the init_inquiry argument). */
    public String pendingText;
    /**
     * Registered as field initializers so registration happens while the fragment is being
     * created, as the activity result API requires; results go to InquiryDetailHandler modes 0 and
     * 1.
     */
    public final ActivityResultLauncher pickImageLauncher = registerForActivityResult(new ActivityResultContracts.PickMultipleVisualMedia(), new InquiryDetailHandler(this, 0));
    public final ActivityResultLauncher pickFileLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new InquiryDetailHandler(this, 1));

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        com.google.gson.internal.sql.AppUtils.logScreenView(this.activity, "1:1문의_문의상세", "InquiryDetail");
        Bundle arguments = getArguments();
        // Without arguments no view is made, and onViewCreated is then not called, so the rest of
        // the class may assume the arguments were read.
        if (arguments == null) {
            return null;
        }
        this.masterNo = arguments.getInt("master_no");
        this.categoryNo = arguments.getInt("category_no");
        this.initInquiry = arguments.getString("init_inquiry");
        this.pendingRequestId = this.categoryNo;
        this.pendingText = this.initInquiry;
        // True only when masterNo is exactly 0.
        this.isMasterView = this.masterNo == 0;
        this.appController2 = (AppController) this.activity.getApplication();
        InquiryDetailBinding inquiryDetailBinding = (InquiryDetailBinding) DataBindingUtil.inflate(layoutInflater, R.layout.inquiry_detail, viewGroup, false);
        this.inquiryDetailBinding = inquiryDetailBinding;
        // Both binding fields point at the same object and are cleared together in onDestroyView.
        this.binding = inquiryDetailBinding;
        return inquiryDetailBinding.getRoot();
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // The insets listener set in onViewCreated sits on the activity's decor view and holds
        // this fragment; removing it on detach stops it calling into a fragment that is no longer
        // attached.
        View decorView = requireActivity().getWindow().getDecorView();
        ViewCompat.setOnApplyWindowInsetsListener(decorView, null);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // i2 and i3 are mode numbers for the listener and observer classes, not loop counters.
        final int i2 = 0;
        final int i3 = 1;
        this.inquiryDetailBinding.messageList.setLayoutManager(new LinearLayoutManager(this.activity));
        AppCompatEditText appCompatEditText = this.inquiryDetailBinding.inputText;
        appCompatEditText.addTextChangedListener(new InputWatcher(this, appCompatEditText, i3));
        // Screen width minus the doubled widths of the controls around the input field
        int inputWidth = com.google.gson.internal.sql.AppUtils.getDisplayWidth(this.activity) - ((int) ((getResources().getDimension(2131165494) * 2.0F) + ((getResources().getDimension(2131165486) * 2.0F) + ((getResources().getDimension(2131165492) * 2.0F) + (getResources().getDimension(2131165489) * 2.0F)))));
        // Insets go to InquiryDetailHandler mode 2 until onDetach removes the listener.
        ViewCompat.setOnApplyWindowInsetsListener(this.activity.getWindow().getDecorView(), new InquiryDetailHandler(this, 2));
        // Existing thread: load its detail, and give the observer inputWidth as well.
        if (this.masterNo > 0) {
            Activity activity = this.activity;
            String token = ArgsMapper.getPrivateKey();
            int no = this.masterNo;
            TaskHolder repository = this.accountViewModel.repository;
            LiveData detail = new MutableLiveData();
            ((ApiService) repository.primary).getInquiryDetail(token, no).enqueue(new u_2(10, repository, activity, detail, false));
            detail.observe(getViewLifecycleOwner(), new FragmentObserver(this, inputWidth, i2));
        } else {
            // New thread: there is no detail yet, so the categories are loaded for the observer
            // and the new-inquiry layout is shown.
            Activity activity = this.activity;
            String token = ArgsMapper.getPrivateKey();
            TaskHolder repository = this.accountViewModel.repository;
            LiveData categories = new MutableLiveData();
            ((ApiService) repository.primary).getInquiryCategory(token).enqueue(new InquiryCategoryCallback(activity, (MutableLiveData) categories, 4, false));
            categories.observe(getViewLifecycleOwner(), new FragmentObserver(this, inputWidth, i3));
            this.inquiryDetailBinding.inquiryInfoLayout.setVisibility(View.GONE);
            this.inquiryDetailBinding.newInquiryLayout.setVisibility(View.VISIBLE);
        }
        // The attach, camera and send buttons use InquiryClickListener modes 0, 1 and 2.
        this.inquiryDetailBinding.attachButton.setOnClickListener(new InquiryClickListener(this, i2));
        this.inquiryDetailBinding.cameraButton.setOnClickListener(new InquiryClickListener(this, i3));
        this.inquiryDetailBinding.sendButton.setOnClickListener(new InquiryClickListener(this, 2));
    }

    /**
     * Posts one message. With z true, the items in list (or the single ready-made requestBody) go
     * as attach[] parts and a LOADING row is shown; otherwise the trimmed input text goes as text.
     * The form always carries the app, OS, version, language, carrier, mcc, connection, private
     * value and OS version fields, plus exactly one of master_no or category_no.
     */
    public final void sendInquiry(boolean z, List list, RequestBody requestBody) {
        // A thread whose detail never came has no message list to send into.
        if (this.attachmentUploader == null) {
            return;
        }
        this.sending = true;
        this.attachmentUploader.registerAdapterDataObserver(new AdapterDataObserver(0, this));
        Editable text = this.inquiryDetailBinding.inputText.getText();
        // The input text must not be null; it is trimmed before use, so " hi " is sent as "hi".
        Objects.requireNonNull(text);
        String strTrim = text.toString().trim();
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("app", "YOUR_APP_ID");
        builder.addFormDataPart("os", "a");
        builder.addFormDataPart("version", "1.1.8");
        builder.addFormDataPart("lang", AppConstants.language);
        builder.addFormDataPart("carrier", AppConstants.carrier);
        builder.addFormDataPart("mcc", AppConstants.mcc);
        builder.addFormDataPart("connection", com.google.gson.internal.sql.AppUtils.getNetworkType());
        AppConfig.getInstance().getClass();
        builder.addFormDataPart("private", AppConfig.getPrivateValue());
        builder.addFormDataPart("os_version", "Android " + Build.VERSION.RELEASE);
        // Existing thread 42 sends master_no "42"; a new thread in category 3 sends category_no
        // "3".
        int i = this.masterNo;
        if (i > 0) {
            builder.addFormDataPart("master_no", String.valueOf(i));
        } else {
            builder.addFormDataPart("category_no", String.valueOf(this.categoryNo));
        }
        if (z) {
            // A placeholder row of kind LOADING is added to the message list while the upload
            // runs.
            ChatRoom chatRoom = new ChatRoom();
            chatRoom.kind = "LOADING";
            this.messages.add(chatRoom);
            this.attachmentUploader.notifyItemRangeInserted(this.messages.size(), 1);
            // A caller that already built the body passes it here; its part name is the path of
            // the first Uri, so list must hold at least one.
            if (requestBody != null) {
                builder.addFormDataPart("attach[]", ((Uri) list.get(0)).getPath(), requestBody);
            } else {
                for (int i2 = 0; i2 < list.size(); i2++) {
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        File file = com.google.gson.internal.sql.AppUtils.getFileFromUri(this.activity, (Uri) list.get(i2));
                        // A file is attached unless it is a video in a list of two or more. With
                        // [photo, video] the photo is attached and the video is kept in
                        // pendingUris, while a single video is attached directly.
                        if (!com.google.gson.internal.sql.AppUtils.isVideoFile(file.getName()) || list.size() < 2) {
                            String name = file.getName();
                            MediaType mediaType = MediaTypes.parse("multipart/form-data");
                            builder.addFormDataPart("attach[]", name, RequestBody.create(mediaType, file));
                        } else {
                            // Cleared first, so pendingUris keeps only the latest video of this
                            // send.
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
            // A text send carries no attachments; FragmentResultObserver is told through z which
            // kind of send it is handling.
            builder.addFormDataPart("text", strTrim);
        }
        ((ApiService) this.accountViewModel.repository.primary).postInquiryAdd(builder.build()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new FragmentResultObserver(this, z, 0));
    }

    @Override
    public final void onBackPressed() {
        // A new thread asks before leaving. The dialog's continue button goes to
        // DialogActionClickListener mode 2 and cancel goes to ErrorResult(1); nothing navigates
        // here directly.
        if (this.masterNo <= 0) {
            MaterialAlertDialogBuilder dialog = new MaterialAlertDialogBuilder(this.activity);
            dialog.setMessage(getResources().getString(R.string.add_inquiry_dialog_msg));
            dialog.setPositiveButton(getResources().getString(R.string.btn_continue_suggest_), new DialogActionClickListener(2, this));
            dialog.setNegativeButton(this.activity.getResources().getString(R.string.btn_cancel_suggest), new ErrorResult(1));
            dialog.show();
            return;
        }
        String str = this.initInquiry;
        // A thread opened with an initial inquiry text sets the settings toggle before leaving.
        if (str != null && !str.isEmpty()) {
            this.translationViewModel.setSettings(new Toggle(true));
        }
        NavigationManager.getInstance().navController().navigateUp();
        if (this.isMasterView) {
            NavigationManager.getInstance().navController().navigateUp();
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.inquiryDetailBinding = null;
        this.binding = null;
        // Stops the activity sending back presses here once the view is gone; onResume sets it
        // again.
        this.mainActivity.backPressListener = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.mainActivity.backPressListener = this;
    }
}
