/*
 * Shows a scanned album card and lets the member register it. onCreate builds a parallel agency
 * table and starts an album lookup, either by serial or by album and serial number.
 * handleAlbumInfo takes a lookup response and copies its info fields into the public fields. It
 * then picks one outcome: bindAlbumView, showErrorState, a release-date dialog, or finishing with
 * result 9000. bindAlbumView sizes the cover by albumType and shows either the register button or
 * an agency banner. requestRegistration posts the registration, choosing the demo or normal call
 * by saleType, and reads the same fields, so handleAlbumInfo must have filled them first.
 */
package io.zenderen.zenderen.activity;

import A0.ArgsMapper;

import callback.ReleaseNotYetListener;


import androidx.constraintlayout.widget.ConstraintSet;

import app.listener.AlbumLiveDataObserver;
import app.listener.AlbumRegisterClickListener;
import app.listener.AlbumRegisterResultObserver;
import app.listener.ActionClickListener;
import app.listener.AnimationEndListener;
import app.listener.BaseAppActivity;
import app.listener.CheckBoxToggleListener;
import app.listener.DialogDismissListener;
import app.listener.GlideLoadListener;
import listener.RegisterDialogClickListener;

import dialog.MessageDialog;

import databinding.AlbumRegisterBinding;

import app.api.ApiResponse;
import app.api.ApiService;


import com.google.android.material.bottomsheet.BottomSheetDialog;

import config.AppConfig;
import config.AppConstants;
import config.CardLayoutHelper;

import util.AppUtils;

import logging.Logger;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.gson.Gson;

import io.zenderen.zenderen.R;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class AlbumRegisterActivity extends BaseAppActivity {

    /**
     * Set in onCreate; every view method reads it, so none may run before onCreate.
     */
    public AlbumRegisterBinding binding;

    /**
     * Stays empty unless the serialnumber extra is given; postAlbum sends it for every saleType
     * other than "F".
     */
    public String serialNumber = "";
    /**
     * 0 means not yet known; it is set from the album_no extra, or from the response when still 0
     * after a serial lookup. The demo post and the local download-date query both use it.
     */
    public int albumNo = 0;
    public int serialNumberNo = 0;
    public String saleType;
    public String demoAlbumType;
    public String lyricsOnly;
    public String fileKind;
    public String albumType;
    public String albumTitle;
    public String artistName;
    public String origin;
    public String agencyName;
    public String shortUrl;
    /**
     * Printed as "N Track / M MB"; when it is 0 the track text is hidden but still filled.
     */
    public int onlyMusicCount = 0;
    public long totalAudioSize = 0;
    public boolean isOwner;
    public boolean isAccessAlbum;
    public boolean isDownloadRequired;
    public String serviceReleaseDate;
    /**
     * Read only on the registered branch for the hard-coded agency; when false, that branch adds
     * nothing beyond the title and cover.
     */
    public boolean isAvailable;

    /**
     * Parallel to agencyInfos: the name at index i belongs to the map at index i, so both lists
     * must be appended together.
     */
    public final ArrayList<String> agencyNames = new ArrayList<>();
    public final ArrayList<HashMap<String, Object>> agencyInfos = new ArrayList<>();

    /**
     * Observer of the registration post, created anew on each requestRegistration call and
     * disposed in onDestroy.
     */
    public AlbumRegisterResultObserver observer;
    /** The album lookup of onCreate (by serial, or by album and serial number). */
    public AlbumRegisterResultObserver requestObserver;
    /** The report of an unknown card (AlbumRegisterClickListener kind 1). */
    public AlbumRegisterResultObserver inquiryObserver;

    public static final int INITIAL_VALUE = 0;

    /**
     * The keys written here are the ones bindAlbumView reads back; renaming one here without
     * renaming it there gives a null and an exception on unboxing or toString.
     */
    public static HashMap<String, Object> createAgencyInfo(int icon, String msgRegister, String appName, String bridgeReg, String bridgeMove) {
        HashMap<String, Object> agency = new HashMap<>();
        agency.put("appicon", icon);
        agency.put("msg_register_valid", msgRegister);
        agency.put("bridge_app_name", appName);
        agency.put("bridge_register", bridgeReg);
        agency.put("bridge_move", bridgeMove);
        return agency;
    }

    /**
     * Used when the response lacks an info object: shows the not-exist background and guide, and
     * wires the generate text to listener kind 1.
     */
    public final void showErrorState() {
        binding.header.tvTitle.setVisibility(View.VISIBLE);
        binding.header.tvTitle.setText(getResources().getString(R.string.txt_generate_nemocard));
        binding.ivBackground.setImageResource(R.drawable.bg_nemocard_notexist);
        binding.layoutEmpty.setVisibility(View.VISIBLE);
        binding.layoutEmptyGuide.setVisibility(View.VISIBLE);
        binding.tvGenerate.setText(CardLayoutHelper.getInstance().format(getResources().getString(R.string.card_generate)));
        binding.tvGenerate.setOnClickListener(new AlbumRegisterClickListener(this, 1));
    }

    /**
     * Width in pixels given to the cover constraint; a type outside the switch leaves it unchanged
     * (0 before the first call).
     */
    public int coverSize;

    /**
     * isRegistered selects among three layouts: the register button for the hard-coded agency, a
     * "registration valid" banner for other agencies, or a "move to app" banner when not
     * registered.
     */
    public final void bindAlbumView(boolean isRegistered) {
        binding.header.tvTitle.setVisibility(View.VISIBLE);
        binding.header.tvTitle.setText(getResources().getString(R.string.txt_generate_nemocard));

        ConstraintSet layout = new ConstraintSet();
        layout.clone(binding.layoutContent);

        // Each case sets the cover width from a per-type dimension and fixes the height by a
        // width/height ratio. For example, "smini" gets ratio 1.045, so a 200 px width gives a
        // height of about 191 px.
        switch (albumType) {
            case "taglp":
            case "figure":
            case "tagtape":
                coverSize = (int) (getResources().getDimension(R.dimen.layout_centerbox_taplp_width) * 1.000);
                layout.setDimensionRatio(binding.ivCover.getId(), "1.0");
                break;
            case "smini":
                coverSize = (int) (getResources().getDimension(R.dimen.layout_centerbox_smini_width) * 1.000);
                layout.setDimensionRatio(binding.ivCover.getId(), "1.045");
                break;
            case "nemocard":
                // A display ratio below 193 scales the nemocard width by 0.75, otherwise by 0.85;
                // a 300 px dimension thus gives 225 or 255 px.
                coverSize = (int) (getResources().getDimension(R.dimen.layout_centerbox_nemocard_width) * (com.google.gson.internal.sql.AppUtils.getDisplayAspectRatio(this) < 193 ? 0.75 : 0.85));
                layout.setDimensionRatio(binding.ivCover.getId(), "0.63");
                break;
        }

        // The width must be written into the cloned set before applyTo, or the ratio alone would
        // leave the width as the layout had it.
        layout.getConstraint(binding.ivCover.getId()).layout.mWidth = coverSize;
        layout.applyTo(binding.layoutContent);

        // The corner radius is 20 dp for nemocard and 1 dp for every other type, converted to
        // pixels before rounding.
        Glide.with(this).load(origin)
                .transform(new RoundedCorners((int) com.google.gson.internal.sql.AppUtils.dpToPx(this, albumType.equals("nemocard") ? 20.0F : 1.0F)))
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .listener(new GlideLoadListener(0, this))
                .into(binding.ivCover);

        // 목록에 없는 소속사면 배너 정보 없음
        int agencyIndex = agencyNames.indexOf(agencyName);
        // A null here means the agency is not in the table, so neither banner branch below shows
        // anything.
        HashMap<String,Object> agencyData = agencyIndex >= 0 ? agencyInfos.get(agencyIndex) : null;

        // The agency literal is compared with equals on agencyName, so a null app value from the
        // response would throw here.
        if (isRegistered && agencyName.equals("THEBLACKLABEL")) {
            if(isAvailable) {
                int marginTop = 0;
                int marginBottom = 0;
                switch (albumType) {
                    case "taglp":
                    case "figure":
                    case "tagtape":
                        // Margins are in dp and depend on type and display ratio. For example,
                        // smini on a ratio of 200 gives 55 dp and 95 dp; both are converted to
                        // pixels and passed as the last setMargins argument.
                        marginTop = com.google.gson.internal.sql.AppUtils.getDisplayAspectRatio(this) < 193 ? 35 : 45;
                        marginBottom = com.google.gson.internal.sql.AppUtils.getDisplayAspectRatio(this) < 193 ? 40 : 95;
                        break;
                    case "smini":
                        marginTop = com.google.gson.internal.sql.AppUtils.getDisplayAspectRatio(this) < 193 ? 40 : 55;
                        marginBottom = com.google.gson.internal.sql.AppUtils.getDisplayAspectRatio(this) < 193 ? 40 : 95;
                        break;
                    case "nemocard":
                        marginTop = com.google.gson.internal.sql.AppUtils.getDisplayAspectRatio(this) < 193 ? 20 : 30;
                        marginBottom = com.google.gson.internal.sql.AppUtils.getDisplayAspectRatio(this) < 193 ? 0 : 35;
                        break;
                }

                com.google.gson.internal.sql.AppUtils.setMargins(binding.btnRegister, 0, 0, 0, (int) com.google.gson.internal.sql.AppUtils.dpToPx(this, marginBottom));
                com.google.gson.internal.sql.AppUtils.setMargins(binding.layoutTrackInfo, 0, 0, 0, (int) com.google.gson.internal.sql.AppUtils.dpToPx(this, marginTop));
                binding.btnRegister.setVisibility(View.VISIBLE);

                // The text is still set below, so the view keeps its space while hidden
                // (INVISIBLE, not GONE).
                if (onlyMusicCount == 0) binding.tvTrackInfo.setVisibility(View.INVISIBLE);
                binding.tvTrackInfo.setTextColor(getColor(R.color.white));
                binding.tvTrackInfo.setText(String.format(Locale.ROOT, "%s Track / %s MB",
                        onlyMusicCount, com.google.gson.internal.sql.AppUtils.toMegabytes(totalAudioSize)));

                // The guide fades out over 600 ms; AnimationEndListener kind 0 receives the end of
                // the fade.
                YoYo.with(Techniques.FadeOut)
                        .duration(600)
                        .interpolate(new AccelerateDecelerateInterpolator())
                        .withListener(new AnimationEndListener(this, 0))
                        .playOn(binding.layoutGuide);
            }

        } else if (isRegistered && !agencyName.equals("THEBLACKLABEL")) {
            // Other agencies get the exist background and, if known, a banner with the
            // registration-valid message and the bridge_register value.
            applyTypeBackground();

            if (agencyData != null) {
                showAgencyBanner(
                        (int) agencyData.get("appicon"),
                        agencyData.get("msg_register_valid").toString(),
                        agencyData.get("bridge_app_name").toString(),
                        agencyData.get("bridge_register").toString(),
                        shortUrl
                );
            }

        } else {
            // Not registered: the same background, but the banner carries the move-app message and
            // the bridge_move value, and is never shown for the hard-coded agency.
            applyTypeBackground();

            if (!agencyName.equals("THEBLACKLABEL") && agencyData != null) {
                showAgencyBanner(
                        (int) agencyData.get("appicon"),
                        getResources().getString(R.string.msg_move_app),
                        agencyData.get("bridge_app_name").toString(),
                        agencyData.get("bridge_move").toString(),
                        shortUrl
                );
            }
        }
    }

    /**
     * Shows the centre box at full alpha and picks its frame by type. Only "figure" adds 16 dp of
     * top and bottom padding to the cover, and nothing here removes that padding for a later call.
     */
    public final void applyTypeBackground() {
        binding.ivBackground.setImageResource(R.drawable.bg_nemocard_exist);
        binding.layoutExist.setVisibility(View.VISIBLE);
        binding.layoutCenterBox.setVisibility(View.VISIBLE);
        binding.layoutCenterBox.setAlpha(1);

        switch (albumType) {
            case "taglp":
            case "tagtape":
                binding.layoutCenterBox.setBackgroundResource(R.drawable.layout_centerbox_taplp);
                break;
            case "figure":
                binding.ivCover.setPadding(0, (int) com.google.gson.internal.sql.AppUtils.dpToPx(this, 16.0F), 0, (int) com.google.gson.internal.sql.AppUtils.dpToPx(this, 16.0F));
                binding.layoutCenterBox.setBackgroundResource(R.drawable.layout_centerbox_figure);
                break;
            case "smini":
                binding.layoutCenterBox.setBackgroundResource(R.drawable.layout_centerbox_smini);
                break;
            case "nemocard":
                binding.layoutCenterBox.setBackgroundResource(R.drawable.layout_centerbox_nemocard);
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The screen view is logged before the layout is inflated; binding must be set before the
        // edge-to-edge setup and the back listener use it.
        super.onCreate(savedInstanceState);
        com.google.gson.internal.sql.AppUtils.logScreenView(this, "앨범등록", "AlbumRegister");

        binding = DataBindingUtil.inflate(getLayoutInflater(), 2131558428, null, false);
        setContentView(binding.getRoot());
        this.viewModelFactory.setupEdgeToEdgeSimple(this, getWindow(), binding.layoutRoot);

        binding.header.btnBack.setOnClickListener(new AlbumRegisterClickListener(this, 0));

        // The table is filled before the lookup is subscribed, so the response handling that
        // reaches bindAlbumView finds every agency by indexOf.
        agencyNames.add("ZENDEREN");
        agencyInfos.add(createAgencyInfo(R.drawable.logo_agency_w_zenderen, getResources().getString(R.string.msg_bridge_zenderen), getResources().getString(R.string.app_name), getResources().getString(R.string.url_scheme_zenderen), getResources().getString(R.string.app_marketlink_zenderen)));
        agencyNames.add("YG");
        agencyInfos.add(createAgencyInfo(R.drawable.logo_agency_w_yg, getResources().getString(R.string.msg_bridge_yg), getResources().getString(R.string.app_name_yg), getResources().getString(R.string.url_scheme_yg), getResources().getString(R.string.app_marketlink_yg)));
        agencyNames.add("JYP");
        agencyInfos.add(createAgencyInfo(R.drawable.logo_agency_w_jyp, getResources().getString(R.string.msg_bridge_jyp), getResources().getString(R.string.app_name_jyp), getResources().getString(R.string.url_scheme_jyp), getResources().getString(R.string.app_marketlink_jyp)));
        agencyNames.add("FNC");
        agencyInfos.add(createAgencyInfo(R.drawable.logo_agency_w_fnc, getResources().getString(R.string.msg_bridge_fnc), getResources().getString(R.string.app_name_fnc), getResources().getString(R.string.url_scheme_fnc), getResources().getString(R.string.app_marketlink_fnc)));
        agencyNames.add("WAKEONE");
        agencyInfos.add(createAgencyInfo(R.drawable.logo_agency_w_wakeone, getResources().getString(R.string.msg_bridge_wakeone), getResources().getString(R.string.app_name_wakeone), getResources().getString(R.string.url_scheme_wakeone), getResources().getString(R.string.app_marketlink_wakeone)));
        agencyNames.add("FANDING");
        agencyInfos.add(createAgencyInfo(R.drawable.logo_agency_w_fanding, getResources().getString(R.string.msg_bridge_fanding), getResources().getString(R.string.app_name_fanding), getResources().getString(R.string.url_scheme_fanding), getResources().getString(R.string.app_marketlink_fanding)));
        agencyNames.add("GD");
        agencyInfos.add(createAgencyInfo(R.drawable.logo_agency_w_gd, getResources().getString(R.string.msg_bridge_gd), getResources().getString(R.string.app_name_gd), getResources().getString(R.string.url_scheme_gd), getResources().getString(R.string.app_marketlink_gd)));
        agencyNames.add("THEBLACKLABEL");
        agencyInfos.add(createAgencyInfo(R.drawable.logo_agency_w_theblacklabel, getResources().getString(R.string.msg_bridge_theblacklabel), getResources().getString(R.string.app_name_theblacklabel), getResources().getString(R.string.url_scheme_theblacklabel), getResources().getString(R.string.app_marketlink_theblacklabel)));
        agencyNames.add("LDH");
        agencyInfos.add(createAgencyInfo(R.drawable.logo_agency_w_ldh, getResources().getString(R.string.msg_bridge_ldh), getResources().getString(R.string.app_name_ldh), getResources().getString(R.string.url_scheme_ldh), getResources().getString(R.string.app_marketlink_ldh)));
        agencyNames.add("STARSHIP");
        agencyInfos.add(createAgencyInfo(R.drawable.logo_agency_w_starship, getResources().getString(R.string.msg_bridge_starship), getResources().getString(R.string.app_name_starship), getResources().getString(R.string.url_scheme_starship), getResources().getString(R.string.app_marketlink_starship)));
        agencyNames.add("A2O");
        agencyInfos.add(createAgencyInfo(R.drawable.logo_agency_w_a2o, getResources().getString(R.string.msg_bridge_a2o), getResources().getString(R.string.app_name_a2o), getResources().getString(R.string.url_scheme_a2o), getResources().getString(R.string.app_marketlink_a2o)));

        // The value passed as the access token argument is the member email from AppConfig.
        String strAccessToken = AppConfig.getInstance().getMemberEmail();
        String strDeviceUID = ArgsMapper.getPrivateKey();
        primaryViewModel.api.observeRequest(this, strAccessToken, strDeviceUID, true)
                .observe(this, new AlbumLiveDataObserver(this));

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // A serialnumber extra wins; the album_no path runs only when both number extras are
            // present. With neither, no lookup is started.
            if (extras.getString("serialnumber") != null) {
                serialNumber = extras.getString("serialnumber");
                AlbumRegisterResultObserver resultObserver = new AlbumRegisterResultObserver(this, 0);
                ((ApiService) repository)
                        .getAlbumCheckBySerial(AppConfig.getInstance().getApiToken(), serialNumber)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(resultObserver);
                requestObserver = resultObserver;
            } else if (extras.getString("album_no") != null && extras.getString("serialnumber_no") != null) {
                // parseInt throws NumberFormatException on a non-numeric extra, which is not
                // caught here.
                albumNo = Integer.parseInt(Objects.requireNonNull(extras.getString("album_no")));
                serialNumberNo = Integer.parseInt(Objects.requireNonNull(extras.getString("serialnumber_no")));
                AlbumRegisterResultObserver resultObserver = new AlbumRegisterResultObserver(this, 1);
                ((ApiService) repository)
                        .getAlbumCheckByNo(AppConfig.getInstance().getApiToken(), albumNo, serialNumberNo)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(resultObserver);
                requestObserver = resultObserver;
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Disposes the registration post's subscription if requestRegistration ran; the lookup
        // subscriptions are not disposed here.
        if (observer != null) observer.dispose();
    }

    /**
     * The registration guide shown once the result has scaled in (unless the member chose to skip
     * it): the same sheet as the register button's.
     */
    public final void showGuide() {
        showInfoDialog();
    }

    /**
     * The "registration complete" text fades in and rises slightly into place.
     */
    public static void animateComplete(TextView completeText) {
        completeText.setVisibility(View.VISIBLE);
        YoYo.with(Techniques.FadeInUp).duration(500).interpolate(new AccelerateDecelerateInterpolator()).playOn(completeText);
    }

    public final void showInfoDialog() {
        // The sheet is shown before its views are looked up, and each lookup is null-checked,
        // since the dialog content may lack any of them.
        BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.ThemeOverlay_Zenderen_BottomSheetDialog);
        dialog.setContentView(R.layout.dialog_nemocard_register);
        dialog.show();

        AppCompatImageButton btnClose = dialog.findViewById(R.id.btnClose);
        ProgressBar progressBar = dialog.findViewById(R.id.progressBar);
        FrameLayout flRegister = dialog.findViewById(R.id.flRegister);
        LinearLayoutCompat llAgree = dialog.findViewById(R.id.llAgree);
        CheckBox chbCheck = dialog.findViewById(R.id.chbCheck);
        TextView tvFilesize = dialog.findViewById(R.id.tvFilesize);
        AppCompatImageView ivNemocardTx = dialog.findViewById(R.id.ivNemocardTx);

        if (ivNemocardTx != null) ivNemocardTx.setImageResource(R.drawable.popup_img_nemocard_tx);
        if (tvFilesize != null) {
            // With no music tracks the size line is removed (GONE), though its text is still set.
            if (onlyMusicCount == 0) tvFilesize.setVisibility(View.GONE);
            tvFilesize.setText(String.format(Locale.ROOT, "(%s Track / %s MB)",
                    onlyMusicCount, com.google.gson.internal.sql.AppUtils.toMegabytes(totalAudioSize)));
        }
        // The progress bar blinks as long as the sheet is open, since startBlinking runs for over
        // an hour.
        if (progressBar != null) startBlinking(progressBar);

        if (llAgree != null && chbCheck != null) {
            llAgree.setOnClickListener(new CheckBoxToggleListener(chbCheck, 0));
        }
        if (flRegister != null && chbCheck != null) {
            // The register handler gets the checkbox and the dialog, so it can read the agreement
            // state and close the sheet; it is wired only when both views exist.
            flRegister.setOnClickListener(new RegisterDialogClickListener(this, chbCheck, dialog, 0));
        }
        if (btnClose != null) {
            btnClose.setOnClickListener(new DialogDismissListener(0, dialog));
        }
    }

    public final void showAgencyBanner(int iconRes, String text, String btnText, String storeUrl, String scheme) {
        binding.tvBridgeMessage.setText(text);
        binding.layoutBridge.setVisibility(View.VISIBLE);
        binding.ivBridgeIcon.setImageResource(iconRes);
        binding.tvBridgeAppName.setText(btnText);
        binding.tvBridgeAction.setText(storeUrl);
        com.google.gson.internal.sql.AppUtils.tintImageView(this, binding.bridgeIndicator);

        binding.layoutBridge.setOnClickListener(new ActionClickListener(0, this, scheme));
    }

    /**
     * Alpha goes from 1 to 0 in 400 ms, then reverses, so one blink lasts 800 ms. A repeat count
     * of 9999 plays it 10000 times, about 4,000,000 ms or 67 minutes.
     */
    public static void startBlinking(ProgressBar progressBar) {
        Animation a = new AlphaAnimation(1.0f, 0.0f);
        a.setDuration(400);
        a.setInterpolator(new LinearInterpolator());
        a.setRepeatCount(9999);
        a.setRepeatMode(Animation.REVERSE);
        progressBar.startAnimation(a);
    }

    public final void requestRegistration() {
        // The button is made unclickable first, so repeated taps cannot post the registration
        // twice while the call is in flight.
        binding.btnRegister.setClickable(false);
        com.google.gson.internal.sql.AppUtils.logButtonClick(this, "앨범등록", "앨범등록");

        observer = new AlbumRegisterResultObserver(this, 2);

        // "F" sends the album and serial numbers to the demo endpoint; "P" and any other value
        // post the serial string instead. saleType is "P" when the response omits it.
        switch (saleType) {
            case "F":
                ((ApiService) repository)
                        .postAlbumDemo("THEBLACKLABEL", "a", "1.1.8", AppConstants.language, AppConstants.carrier,
                                AppConstants.mcc, com.google.gson.internal.sql.AppUtils.getNetworkType(), ArgsMapper.getPrivateKey(), albumNo, serialNumberNo)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(observer);
                break;
            case "P":
            default:
                ((ApiService) repository)
                        .postAlbum("THEBLACKLABEL", "a", "1.1.8", AppConstants.language, AppConstants.carrier,
                                AppConstants.mcc, com.google.gson.internal.sql.AppUtils.getNetworkType(), ArgsMapper.getPrivateKey(), serialNumber)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(observer);
                break;
        }
    }

    public static void invokeBackPressed(AlbumRegisterActivity activity) {
        activity.onBackPressed();
    }

    /**
     * Handles a lookup response. A session-expired code stops here with a dialog. Otherwise the
     * body is converted to JSON, the info fields are copied, and the result code and ownership
     * decide the layout or exit.
     */
    public static void handleAlbumInfo(AlbumRegisterActivity activity, ApiResponse response) {
        if (AppUtils.isResponseCode05(response)) {
            AppUtils.showSessionExpiredDialog(activity);
            return;
        }

        try {
            // The body is re-serialised with Gson so org.json can read it field by field with
            // typed getters.
            JSONObject obj = new JSONObject(new Gson().toJson(response.getBody()));

            // A missing info object means the card is unknown, so the error state replaces the
            // album view.
            if (!obj.has("info")) {
                activity.showErrorState();
                return;
            }

            JSONObject infoObj = obj.getJSONObject("info");
            JSONObject frontObj = infoObj.getJSONObject("front");

            // A serial lookup starts with albumNo 0, so the response's value fills it. An album_no
            // extra already set is kept even if the response differs.
            int albumNo = infoObj.optInt("album_no", 0);
            if (activity.albumNo == 0 && albumNo > 0) {
                activity.albumNo = albumNo;
            }

            // Fields read with get are required: a missing one throws JSONException, which leaves
            // the screen untouched. Fields read with opt fall back to the given defaults, e.g.
            // album_type "nemocard".
            activity.albumTitle = infoObj.getString("album_title");
            activity.saleType = infoObj.optString("sale_type", "P");
            activity.demoAlbumType = infoObj.optString("demo_album_type", "PREVIEW");
            activity.lyricsOnly = infoObj.optString("lyrics_only", "N");
            activity.fileKind = infoObj.optString("kind", "M4A");
            activity.albumType = infoObj.optString("album_type", "nemocard");
            activity.artistName = infoObj.getString("artist_name");
            activity.origin = frontObj.getString("origin");
            activity.agencyName = infoObj.getString("app");
            String bridgeLink = infoObj.optString("account_link", "");
            activity.shortUrl = infoObj.optString("short_url", "");
            activity.totalAudioSize = infoObj.optLong("total_audio_size", 0);
            activity.onlyMusicCount = infoObj.optInt("only_music_count", 0);
            activity.isOwner = infoObj.getBoolean("owner");
            activity.isAccessAlbum = infoObj.getString("access_album").equalsIgnoreCase("Y");
            activity.isDownloadRequired = infoObj.getString("download_required").equalsIgnoreCase("Y");
            activity.serviceReleaseDate = infoObj.getString("service_release_date");
            activity.isAvailable = infoObj.optString("available", "N").equalsIgnoreCase("Y");
            // 로컬 DB에 앨범이 없고 다운로드가 필요한 경우
            boolean isExists = activity.database.albumDao().getDownloadDate(
                    AppConfig.getMemberNo(), activity.albumNo) == null
                    && activity.isDownloadRequired;

            // Code 00 shows the registered layout directly; any other code is judged by ownership
            // and agency below.
            if (AppUtils.isResponseCode00(response)) {
                activity.bindAlbumView(true);
            } else {
                // Only an owner of the hard-coded agency's album takes the download or release
                // path; everyone else sees the unregistered layout.
                if (activity.isOwner && activity.agencyName.equals("THEBLACKLABEL")) {
                    // With no local download date and a required download, the registered layout
                    // is shown so the album can be fetched.
                    if (isExists) {
                        activity.bindAlbumView(true);
                    } else {
                        if (AppConfig.getInstance().memberInfo != null
                                && !AppConfig.getInstance().memberInfo.canViewUnreleased
                                && !activity.isAccessAlbum && !com.google.gson.internal.sql.AppUtils.isAfterSeoul(activity.serviceReleaseDate)) {
                            // 서비스 공개일 이전이면 안내 팝업 표시
                            MessageDialog dialog = new MessageDialog(activity, "RELEASE_NOT_YET", activity.serviceReleaseDate, new ReleaseNotYetListener(4, activity));
                            // The dialog cannot be cancelled, so it can only be left through
                            // ReleaseNotYetListener kind 4. It is reached only when member info
                            // exists, the member cannot view unreleased albums, access_album is
                            // not Y, and isAfterSeoul is false for the release date.
                            dialog.setCancelable(false);
                            dialog.show();
                        } else {
                            // Otherwise, including when member info is null, the screen returns
                            // result 9000 with album_no and card_no 0 and closes.
                            Intent intent = new Intent();
                            intent.putExtra("album_no", activity.albumNo);
                            intent.putExtra("card_no", 0);
                            activity.setResult(9000, intent);
                            activity.finish();
                        }
                    }
                } else {
                    activity.bindAlbumView(false);
                }
            }

        } catch (JSONException e) {
            // A parse failure is only logged, so the screen stays as inflated, with no album view
            // or error state.
            Logger.error(Objects.requireNonNull(e.getMessage()));
        }
    }
}
