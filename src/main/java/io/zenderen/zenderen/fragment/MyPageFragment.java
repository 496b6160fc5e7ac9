/*
 * Builds the "my page" screen: it switches between logged-in and logged-out layouts, shows the
 * member's nickname, album count and profile image, and routes each menu to a MyPageClickHandler
 * case. Four result launchers are registered at construction, and their results go to
 * MyPageResultHandler cases 0 to 3. startCrop feeds a chosen image into a square crop and launches
 * it through imageCropLauncher, so the result reaches case 1.
 */
package io.zenderen.zenderen.fragment;

import A0.ArgsMapper;

import databinding.MyPageBinding;

import app.ui.BaseMusicFragment;
import app.ui.MyPageClickHandler;
import app.ui.MyPageResultHandler;
import app.ui.listeners.NavigationManager;
import io.zenderen.zenderen.R;

import androidx.databinding.DataBindingUtil;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.UCrop;

import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;

import io.zenderen.zenderen.models.UserForm;

import java.io.File;
import java.io.IOException;

import androidx.activity.result.ActivityResultLauncher;


import config.AppConfig;

public class MyPageFragment extends BaseMusicFragment {

    public MyPageBinding binding;
    public UserForm profile;

    public final ActivityResultLauncher cropLauncher;
    public final ActivityResultLauncher imageCropLauncher;
    public final ActivityResultLauncher<PickVisualMediaRequest> pickImageLauncher;
    public final ActivityResultLauncher cameraLauncher;

    /**
     * Registration happens in the constructor because the Activity Result API requires launchers
     * to be registered before the fragment is created.
     */
    public MyPageFragment() {
        super();
        ActivityResultContracts.StartActivityForResult h1 = new ActivityResultContracts.StartActivityForResult();
        this.cropLauncher = (ActivityResultLauncher)this.registerForActivityResult(
                h1, new MyPageResultHandler(this, 0)
        );
        ActivityResultContracts.StartActivityForResult h2 = new ActivityResultContracts.StartActivityForResult();
        this.imageCropLauncher = (ActivityResultLauncher)this.registerForActivityResult(
                h2, new MyPageResultHandler(this, 1)
        );
        ActivityResultContracts.PickVisualMedia h3 = new ActivityResultContracts.PickVisualMedia();
        this.pickImageLauncher = (ActivityResultLauncher)this.registerForActivityResult(
                h3, new MyPageResultHandler(this, 2)
        );
        ActivityResultContracts.StartActivityForResult h4 = new ActivityResultContracts.StartActivityForResult();
        this.cameraLauncher = (ActivityResultLauncher)this.registerForActivityResult(
                h4, new MyPageResultHandler(this, 3)
        );
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * Runs on every resume, so a login or logout done on another screen shows up when the user
     * comes back. Both checks must pass to count as logged in; otherwise the method shows only the
     * login menu and stops early.
     */
    @Override
    public final void onResume() {
        super.onResume();
        boolean isLoggedIn = ArgsMapper.isLoggedIn() && ArgsMapper.hasSession();
        if(!isLoggedIn) {
            binding.loggedInLayout.setVisibility(8);
            binding.loggedOutLayout.setVisibility(0);

            binding.accountMenu.setVisibility(8);
            binding.logoutMenu.setVisibility(8);
            binding.withdrawMenu.setVisibility(8);
            binding.loginMenu.setVisibility(0);
            return;
        }
        binding.loggedInLayout.setVisibility(0);
        binding.loggedOutLayout.setVisibility(8);

        binding.accountMenu.setVisibility(0);
        binding.logoutMenu.setVisibility(0);
        binding.withdrawMenu.setVisibility(0);
        binding.loginMenu.setVisibility(8);

        UserForm currentProfile = AppConfig.memberInfo;
        this.profile = currentProfile;
        if(currentProfile != null && this.binding != null) {
            binding.nicknameText.setText(this.profile.nickname);
            // Concatenating with "" passes a String; an int passed to setText would be read as a
            // resource id.
            binding.albumCountText.setText("" + this.profile.albumCount);

            String picUrl = this.profile.profileImage;
            RequestManager g = Glide.with(this);
            // An empty URL loads a drawable resource id instead, so target is either an Integer or
            // a String, and Glide accepts both.
            Object target = picUrl.isEmpty() ? 0x7F080493 : picUrl;
            g.as(Drawable.class).load(target).into(binding.profileImage);
        }
        binding.profileImage.setOnClickListener(new MyPageClickHandler(this, 1));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        binding.settingButton.setOnClickListener(new MyPageClickHandler(this, 0));
        binding.accountMenu.setOnClickListener(new MyPageClickHandler(this, 2));
        binding.noticeMenu.setOnClickListener(new MyPageClickHandler(this, 3));
        binding.faqMenu.setOnClickListener(new MyPageClickHandler(this, 4));
        binding.logoutMenu.setOnClickListener(new MyPageClickHandler(this, 5));
        binding.loginMenu.setOnClickListener(new MyPageClickHandler(this, 6));
        binding.withdrawMenu.setOnClickListener(new MyPageClickHandler(this, 7));
        binding.inquiryMenu.setOnClickListener(new MyPageClickHandler(this, 8));
        binding.termsMenu.setOnClickListener(new MyPageClickHandler(this, 9));
        binding.privacyMenu.setOnClickListener(new MyPageClickHandler(this, 10));
        // The member's header (name and album count) opens the member info screen: account,
        // password, log out and leaving the membership.
        binding.loggedInLayout.setOnClickListener(view2 -> NavigationManager.getInstance().navigate(R.id.memberInfoFragment, null));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = (MyPageBinding) DataBindingUtil.inflate(inflater, 0x7F0D008F, container, false);
        return this.binding.getRoot();
    }

    /**
     * Same temp-file setup as the album editor, but the crop is square (1:1) and at most 300 by
     * 300 pixels.
     */
    public final void startCrop(Uri sourceUri) {
        String timestamp = "JPEG_" + System.currentTimeMillis() + "_";
        File dcimDir = new File(android.os.Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        File outputFile;
        try {
            outputFile = File.createTempFile(timestamp, ".jpg", dcimDir);
        } catch(IOException generated) {
            throw new RuntimeException(generated);
        }
        Uri outputUri = Uri.fromFile(outputFile);
        Bundle b = new Bundle();
        b.putBoolean("com.yalantis.ucrop.HideBottomControls", true);
        UCrop ucrop = UCrop.of(sourceUri, outputUri);
        ((Bundle)ucrop.options).putFloat("com.yalantis.ucrop.AspectRatioX", 1.0f);
        ((Bundle)ucrop.options).putFloat("com.yalantis.ucrop.AspectRatioY", 1.0f);
        ucrop.withMaxResultSize(300, 300);
        ((Bundle)ucrop.options).putAll(b);
        Intent intent = (Intent)ucrop.intent;
        intent.setClass(this.activity, UCropActivity.class);
        intent.putExtras((Bundle)ucrop.options);
        this.imageCropLauncher.launch(intent);
    }
}
