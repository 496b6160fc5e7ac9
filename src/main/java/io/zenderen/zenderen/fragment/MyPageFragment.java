package io.zenderen.zenderen.fragment;

import A0.ArgsMapper;

import databinding.MyPageBinding;

import app.ui.BaseMusicFragment;
import app.ui.MyPageClickHandler;
import app.ui.MyPageResultHandler;

import viewbinding.BindingInflater;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.b_2;
import com.bumptech.glide.k;
import com.yalantis.ucrop.UCropActivity;

import result.ActivityResultHelper;

import io.zenderen.zenderen.models.UserForm;

import java.io.File;
import java.io.IOException;

import launcher.PermissionLauncher;

import crop.PlaybackCallbackFactory;

import config.AppConfig;

public class MyPageFragment extends BaseMusicFragment {

    public MyPageBinding binding;
    public UserForm profile;

    public final PermissionLauncher cropLauncher;
    public final PermissionLauncher imageCropLauncher;
    public final PermissionLauncher pickImageLauncher;
    public final PermissionLauncher cameraLauncher;

    public MyPageFragment() {
        super();
        // The four launchers are built in the constructor. pickImageLauncher alone gets
        // ActivityResultHelper(1); the other three get 4.
        ActivityResultHelper h1 = new ActivityResultHelper(4);
        this.cropLauncher = (PermissionLauncher)this.N(
                new MyPageResultHandler(this, 0), h1
        );
        ActivityResultHelper h2 = new ActivityResultHelper(4);
        this.imageCropLauncher = (PermissionLauncher)this.N(
                new MyPageResultHandler(this, 1), h2
        );
        ActivityResultHelper h3 = new ActivityResultHelper(1);
        this.pickImageLauncher = (PermissionLauncher)this.N(
                new MyPageResultHandler(this, 2), h3
        );
        ActivityResultHelper h4 = new ActivityResultHelper(4);
        this.cameraLauncher = (PermissionLauncher)this.N(
                new MyPageResultHandler(this, 3), h4
        );
    }

    @Override
    public final void B() {
        a0 = true;
        binding = null;
    }

    @Override
    public final void G() {
        a0 = true;
        // The user counts as logged in only when both checks pass. Otherwise the logged-out layout
        // and login menu are shown and no profile is read.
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

        UserForm currentProfile = AppConfig.getInstance().userProfile;
        this.profile = currentProfile;
        // userProfile can be null even when logged in. Then the name, count and picture keep their
        // previous content, but the picture still gets its click handler.
        if(currentProfile != null && this.binding != null) {
            binding.nicknameText.setText(this.profile.nickname);
            binding.albumCountText.setText("" + this.profile.albumCount);

            String picUrl = this.profile.profileImageUrl;
            k g = b_2.b(this.l()).e(this);
            // An empty profileImageUrl falls back to a drawable resource. A null URL would throw
            // NullPointerException at isEmpty.
            Object target = picUrl.isEmpty() ? 0x7F080493 : picUrl;
            g.b(Drawable.class).J(target).F(binding.profileImage);
        }
        binding.profileImage.setOnClickListener(new MyPageClickHandler(this, 1));
    }

    @Override
    public final void K(View view, Bundle savedInstanceState) {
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
    }

    @Override
    public final View z(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = (MyPageBinding) BindingInflater.inflate(inflater, 0x7F0D008F, container, false);
        return this.binding.y;
    }

    /**
     * The crop is square (1:1) and capped at 300 by 300. Its result goes to imageCropLauncher, not
     * cropLauncher.
     */
    public final void startCrop(Uri sourceUri) {
        String timestamp = "JPEG_" + System.currentTimeMillis() + "_";
        File dcimDir = new File(android.os.Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        File outputFile;
        try {
            // If the temp file can't be created in DCIM/Camera, the IOException is rethrown
            // unchecked and no crop starts.
            outputFile = File.createTempFile(timestamp, ".jpg", dcimDir);
        } catch(IOException generated) {
            throw new RuntimeException(generated);
        }
        Uri outputUri = Uri.fromFile(outputFile);
        Bundle b = new Bundle();
        b.putBoolean("com.yalantis.ucrop.HideBottomControls", true);
        PlaybackCallbackFactory ucrop = PlaybackCallbackFactory.create(sourceUri, outputUri);
        ((Bundle)ucrop.options).putFloat("com.yalantis.ucrop.AspectRatioX", 1.0f);
        ((Bundle)ucrop.options).putFloat("com.yalantis.ucrop.AspectRatioY", 1.0f);
        ucrop.setMaxSize(300, 300);
        ((Bundle)ucrop.options).putAll(b);
        Intent intent = (Intent)ucrop.intent;
        intent.setClass(this.hostActivity, UCropActivity.class);
        intent.putExtras((Bundle)ucrop.options);
        this.imageCropLauncher.launch(intent);
    }
}
