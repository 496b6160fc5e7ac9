/*
 * Runs full-screen video playback on top of BaseActivity. Its starting state (card, language,
 * speed, position, playing flag and play time) comes from intent extras or saved state, and
 * finishWithResult returns the updated state to the caller under result code 8000. Each position
 * update goes through updateProgress, which moves the seek bar and position text and then calls
 * updateCaption and updateChapter. Those two find the current caption and chapter with U1_2.D over
 * the parallel lists captionStartTimes/captionCues and segmentEndTimes/chapters. Settings, timer,
 * cast, speed and language menus are built by populateSettingsMenu, either in a W4.h_2 dialog
 * (type 10001) or in the drawer side sheet (type 10000). Picture-in-picture is requested when the
 * user leaves or the activity pauses, and screen capture events raise a non-cancelable notice.
 */
package io.zenderen.zenderen.activity;

import A0.w_2;

import B0.f_2;

import C.e_2;

import J0.C_2;

import T0.d_2;

import adapters.ChapterAdapter;

import android.app.Dialog;
import android.app.PictureInPictureParams;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Rational;
import android.view.GestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.mediarouter.app.MediaRouteButton;

import b3.c_2;

import base.BaseActivity;
import base.F_2;
import base.G_2;
import base.I_2;
import base.J_2;
import base.L_2;
import base.M;
import base.N_2;
import base.O_2;
import base.P_2;
import base.Q_2;
import base.S_2;
import base.T_2;
import base.U_2;
import base.V_2;
import base.W_2;

import capture.ScreenCaptureWatcher;

import com.google.android.gms.internal.measurement.U1_2;

import databinding.FullscreenVideoPlayerBinding;

import dialogs.NoticeDialog;

import f4.b_2;

import helpers.MenuItemFactory;
import helpers.PlayerSettings;

import io.zenderen.zenderen.models.CaptionCue;
import io.zenderen.zenderen.models.Chapter;
import io.zenderen.zenderen.models.VideoCard;
import io.zenderen.zenderen.models.VideoInfo;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Timer;

import s8.B_2;
import s8.h0_2;
import s8.y_2;

import x8.n_2;

import z0.a_2;

/**
 * The unqualified members eventBus, appController, apiService, playLogObserver and t are not
 * declared in this class, so they are inherited from BaseActivity or its supertypes and are shared
 * with that code.
 */
public class FullscreenVideoPlayerActivity extends BaseActivity {

    /**
     * When false, updateProgress returns at once, so the seek bar, position text, captions and
     * chapter list all stop following the player.
     */
    public boolean progressEnabled = true;
    /**
     * Created with the no-argument constructor while the activity is built on the main thread, so
     * progressUpdater runs on the main looper; onResume posts it here and onPause removes it.
     */
    public final Handler handler = new Handler();
    public Runnable seekRunnable;
    public VideoCard card;
    public VideoInfo videoInfo;
    public W_2 playerView;
    public S_2 gestureOverlay;
    public String currentLanguage;
    /**
     * Must stay parallel to captionStartTimes: updateCaption finds an index in captionStartTimes
     * and uses that same index into this list, so both need the same length and order.
     */
    public final ArrayList<CaptionCue> captionCues = new ArrayList<>();
    public final ArrayList captionStartTimes = new ArrayList<>();
    /**
     * The LANGUAGE menu builds one grid cell per entry, in this order, and marks the entry whose
     * U1_2.E value equals currentLanguage.
     */
    public ArrayList<String> languages = new ArrayList<>();
    public ExoPlayer player;
    public Double currentSpeed;
    /**
     * Read in onCreate and written back in onSaveInstanceState; finishWithResult reports the
     * player's b1() instead of this field.
     */
    public long fromPosition;
    public boolean isPlaying;
    public final ArrayList extraItems = new ArrayList<>();
    public ArrayList sheetItems = new ArrayList<>();
    public FullscreenVideoPlayerBinding binding;
    public VibrationEffect vibrationEffect;
    public Vibrator vibrator;
    public final Timer timer = new Timer();
    /**
     * At most one instance is queued from this class, because onResume removes the previous one
     * before posting a new one and onPause removes it.
     */
    public G_2 progressUpdater;
    public U_2 hideControlsTask;
    /**
     * The CAST menu treats a non-null manager whose a() is not 1 as connected;
     * finishWithResult(true) reads the casting device from its session.
     */
    public b_2 castManager;
    /**
     * Both counters are sent by loadStreamInfo and then reset to 0; timePlaying also travels
     * through the launch extras, saved state and result intent.
     */
    public int timePlaying = 0, elapsedTime = 0;
    /**
     * The SPEED menu labels each entry as "X " plus Double.toString, so 1. is shown as "X 1.0",
     * and checks the entry equal to currentSpeed.
     */
    public static final ArrayList<Double> PLAYBACK_SPEEDS = new ArrayList<>(Arrays.asList(0.25, 0.50, 0.75, 1., 1.25, 1.50, 1.75, 2.));
    /**
     * The TIMER menu loops over this list's size and reads TIMER_LABEL_IDS at the same index, so
     * the two lists must keep the same length and order (seven entries each).
     */
    public static final ArrayList<Integer> TIMER_OPTIONS_SECONDS = new ArrayList<>(Arrays.asList(30, 60, 90, 120, 180, 240, 300));
    public static final ArrayList<Integer> TIMER_LABEL_IDS = new ArrayList<>(Arrays.asList(2132018029, 2132018026, 2132018027, 2132018028, 2132018030, 2132018031, 2132018032));
    /**
     * captionEnabled takes its first value from PlayerSettings when the activity object is built;
     * isScrubbing is set only by applyFullscreenLayout; inPip mirrors the last PiP mode change.
     */
    public boolean isScrubbing = false, captionEnabled = PlayerSettings.getInstance().captionEnabled, inPip = false;
    /**
     * While this is null, enterPip does nothing on API 26 and above.
     */
    public PictureInPictureParams.Builder pipParamsBuilder;
    /**
     * Its job field is set in onStart and handed to h(null) in onStop, so each start/stop pair
     * owns one job.
     */
    public final ScreenCaptureWatcher coroutineHelper = new ScreenCaptureWatcher(this, this);
    /**
     * Cleared with g() in onDestroy.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    public String pendingUrl = null;
    public int retryCount = 0;
    /**
     * Indexed with the result of U1_2.D over segmentEndTimes, so chapters and segmentEndTimes must
     * stay parallel; a size of 1 disables chapter switching in updateChapter.
     */
    public final ArrayList<Chapter> chapters = new ArrayList<>();
    public final ArrayList<Long> segmentEndTimes = new ArrayList<>();
    public LinearLayoutCompat segmentBar, chapterBar;
    public ConstraintLayout segmentContainer, controlsLayout;
    public TextView currentTimeText, chapterTitleText, remainingTimeText, durationText, positionText, totalTimeText, chapterNameText, speedText;
    public SeekBar progressSeekBar;
    public MediaRouteButton castButton;
    public AppCompatImageView rewindIcon, playIcon, timerIcon, settingsIcon, fullscreenIcon, lockIcon, captionIcon;
    public AppCompatImageButton previousButton, nextButton;
    /**
     * activeChapterIndex starts at -1 so that the first valid chapter found by updateChapter
     * always differs from it and triggers a list refresh.
     */
    public int lastCaptionIndex = -1, activeChapterIndex = -1, currentChapterIndex = 0;
    public long lastUpdateTime = 0;
    /**
     * If set, it gets o(position) on every immediate seek made through updateProgress.
     */
    public a_2 playbackTracker;
    public final Handler chapterHandler = new Handler();
    public final Handler seekHandler = new Handler();
    public int lastSeekPosition = 0;
    public int lastChapterIndex = 0;
    /**
     * updateChapter refreshes it after changing the selected flags on chapters.
     */
    public ChapterAdapter chapterController;

    /**
     * On first launch the six values come from the launching intent's extras, which must be
     * present because getExtras() is dereferenced directly. On re-creation they come from the
     * bundle written by onSaveInstanceState, with the same keys.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps the display on while the activity's window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // 스크린샷&녹화 방지 처리
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);

        // 화면 전환 로그
        com.google.gson.internal.sql.a_2.R(this, "비디오플레이어_전체화면", "FullscreenVideoPlayer");

        // Every later view access goes through binding, so it is created here before anything else
        // can use it.
        binding = (FullscreenVideoPlayerBinding) Z.d_2.c(this, 2131558432);

        // 전체 화면 설정하기
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        // VibrationEffect exists only from API 26, so both the effect and the vibrator stay null
        // on older devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrationEffect = f_2.o();
            vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        }
        // FLAG_FULLSCREEN is applied only below API 30; on newer levels this code does not set it.
        if (android.os.Build.VERSION.SDK_INT < 30) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (savedInstanceState == null) {
            Bundle bundle = getIntent().getExtras();
            card = bundle.getParcelable("card");
            currentLanguage = bundle.getString("current_language");
            // Bundle.getDouble returns 0.0 when the key is missing, so a launch without
            // current_speed leaves currentSpeed at 0.0, and no entry of PLAYBACK_SPEEDS is checked
            // in the SPEED menu.
            currentSpeed = bundle.getDouble("current_speed");
            fromPosition = bundle.getLong("from_position");
            isPlaying = bundle.getBoolean("is_playing");
            timePlaying = bundle.getInt("time_playing");
        } else {
            card = savedInstanceState.getParcelable("card");
            currentLanguage = savedInstanceState.getString("current_language");
            currentSpeed = savedInstanceState.getDouble("current_speed");
            fromPosition = savedInstanceState.getLong("from_position");
            isPlaying = savedInstanceState.getBoolean("is_playing");
            timePlaying = savedInstanceState.getInt("time_playing");
        }
        eventBus.getChannel("VIDEO").observe(this, new L_2(this, 4));
    }

    /**
     * Android calls this when the user moves the activity to the background by choice, such as
     * pressing Home, so that action requests picture-in-picture.
     */
    @Override
    public final void onUserLeaveHint() {
        super.onUserLeaveHint();
        enterPip();
    }

    /**
     * On API 26 and above the aspect ratio comes from the card's size, passed to the builder
     * through f_2.t, built, and handed to f_2.w. Older levels use the no-argument
     * enterPictureInPictureMode.
     */
    public final void enterPip() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A width or height of zero or less is replaced by 1, so the Rational never gets a
            // zero term; for example width 0 and height 1080 give 1/1080.
            int width = card.width > 0 ? card.width : 1, height = card.height > 0 ? card.height : 1;
            Rational newRatio = new Rational(width, height);
            if (pipParamsBuilder != null) {
                Rational rational = newRatio;
                f_2.t(pipParamsBuilder, rational);
                PictureInPictureParams params = pipParamsBuilder.build();
                f_2.w(this, params);
            }
        } else {
            enterPictureInPictureMode();
        }
    }

    /**
     * If t.i is CREATED when the mode changes, the activity finishes and returns its state. If it
     * is STARTED, the player's own controller and the caption text are hidden while in PiP and
     * shown again on leaving it.
     */
    @Override
    public final void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        inPip = isInPictureInPictureMode;
        if (t.i == Lifecycle.State.CREATED) finishWithResult(false);
        else if (t.i == Lifecycle.State.STARTED) {
            if (isInPictureInPictureMode) {
                binding.playerView.setUseController(false);
                binding.captionText.setVisibility(View.GONE);
            } else {
                binding.playerView.setUseController(true);
                binding.captionText.setVisibility(View.VISIBLE);
            }
        }
        // The two-argument overload of this callback exists only from API 26, so super is called
        // only on those levels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
        }
    }

    /**
     * Launches the watcher's coroutine through y_2.o with scope s8.U_2.t and n_2.a, and stores it
     * in watcher.job for onStop.
     */
    @Override
    public final void onStart() {
        super.onStart();
        ScreenCaptureWatcher watcher = coroutineHelper;
        s8.U_2 scope = s8.U_2.t;
        z8.d_2 dispatcher = s8.G_2.a;
        watcher.job = y_2.o(scope, n_2.a, 0, new c_2(watcher, null), 2);
    }

    /**
     * Stops the job started by the last onStart; the null check covers a watcher whose job was
     * never set.
     */
    @Override
    public final void onStop() {
        super.onStop();
        h0_2 job = (B_2) coroutineHelper.job;
        if (job != null) {
            job.h(null);
        }
    }

    /**
     * super is not called, so Back always leaves through finishWithResult(false), which returns
     * the state with is_casting false.
     */
    @Override
    public final void onBackPressed() {
        finishWithResult(false);
    }

    /**
     * true shows the timer layout and its cancel button and hides the option list; false does the
     * reverse.
     */
    public final void setControlVisibility(boolean visible) {
        binding.menuSheet.optionList.setVisibility(visible ? View.GONE : View.VISIBLE);
        binding.menuSheet.timerLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        binding.menuSheet.timerCancelButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * The result uses the same keys as the launch extras, plus is_casting. The position comes from
     * the player's b1() and the playing flag from P(), not from the fields. With isCasting true,
     * the device is read from castManager's session, so castManager must be set. The player gets
     * s(false) before setResult and finish.
     */
    public final void finishWithResult(boolean isCasting) {
        Intent result = new Intent();
        result.putExtra("card", card);
        result.putExtra("current_language", currentLanguage);
        result.putExtra("current_speed", currentSpeed);
        result.putExtra("from_position", ((C_2) player).b1());
        result.putExtra("is_playing", ((A0.h_2) player).P());
        result.putExtra("is_casting", isCasting);
        result.putExtra("time_playing", timePlaying);
        if (isCasting) {
            q4.y_2.d();
            f4.d_2 castSession = castManager.c.c();
            q4.y_2.d();
            result.putExtra("casting_device", castSession.k.x);
        }
        ((A0.h_2) player).s(false);
        // The caller tells this result apart by code 8000.
        setResult(8000, result);
        finish();
    }

    /**
     * Disposes the pending play-time request, cancels hideControlsTask and stops the sleep timer
     * held by appController, so none of them outlive the activity.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        disposables.g();
        if (hideControlsTask != null) {
            hideControlsTask.cancel();
        }
        if (playLogObserver != null) {
            playLogObserver.dispose();
        }
        appController.stopSleepTimer();
    }

    /**
     * The progress loop and hideControlsTask are stopped before PiP is requested; onResume starts
     * a fresh loop.
     */
    @Override
    public final void onPause() {
        super.onPause();
        if (hideControlsTask != null) {
            hideControlsTask.cancel();
        }
        if (progressUpdater != null) {
            handler.removeCallbacks(progressUpdater);
        }
        enterPip();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (progressUpdater != null) handler.removeCallbacks(progressUpdater);
        // A delay of 0 still queues the updater, so it first runs after onResume has returned.
        progressUpdater = new G_2(1, this);
        handler.postDelayed(progressUpdater, 0);
    }

    /**
     * putDouble unboxes currentSpeed, so it must be non-null here.
     */
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("card", card);
        outState.putString("current_language", currentLanguage);
        outState.putDouble("current_speed", currentSpeed);
        outState.putLong("from_position", fromPosition);
        outState.putBoolean("is_playing", isPlaying);
        outState.putInt("time_playing", timePlaying);
        super.onSaveInstanceState(outState);
    }

    /**
     * type 10001 takes its title, switch and list from the dialog and wires its close button. Type
     * 10000 uses binding.menuSheet and ignores dialog. With any other type, optionList stays null.
     * The switch is hidden and the option list shown first; only LANGUAGE shows the switch again,
     * and TIMER may swap the list for the timer layout. New rows are appended, so the caller must
     * give an empty list: showSettingsSheet clears it, and each dialog is new.
     */
    public final void populateSettingsMenu(int type, String menu, W4.h_2 dialog, int width) {
        TextView titleTextView = null;
        SwitchCompat onOffSwitch = null;
        ViewGroup optionList = null;
        // The side sheet shows five languages per row, the dialog four
        int spanCount = type == 10000 ? 5 : 4;
        switch (type) {
            case 10001:
                titleTextView = dialog.findViewById(2131363268);
                onOffSwitch = dialog.findViewById(2131363185);
                optionList = dialog.findViewById(2131362092);
                AppCompatImageButton cancelButton = dialog.findViewById(2131362368);
                cancelButton.setOnClickListener(new base.b_2(2, dialog));
                break;
            case 10000:
                titleTextView = binding.menuSheet.titleText;
                onOffSwitch = binding.menuSheet.onOffSwitch;
                optionList = binding.menuSheet.optionList;
                break;
        }
        if (onOffSwitch != null) {
            onOffSwitch.setVisibility(View.GONE);
        }
        setControlVisibility(false);
        switch (menu) {
            case "TIMER":
                if (titleTextView != null) {
                    titleTextView.setText(getResources().getString(2132018025));
                    titleTextView.setCompoundDrawablesWithIntrinsicBounds(2131231456, 0, 0, 0);
                }
                // Every timer row is added unchecked. If appController reports a running sleep
                // timer, the list is hidden in favour of the timer layout and startControlsTimer
                // restarts the repeating task.
                boolean timerOn = appController.sleepTimerOn;
                for (int i = 0; i < TIMER_OPTIONS_SECONDS.size(); i++) {
                    LinearLayoutCompat option = new LinearLayoutCompat(this, null);
                    MenuItemFactory.getInstance().addCheckItem(this, option, Boolean.FALSE, getResources().getString(TIMER_LABEL_IDS.get(i)));
                    optionList.addView(option);
                    option.setOnClickListener(new P_2(i, 0, this));
                }
                setControlVisibility(timerOn);
                if (timerOn) startControlsTimer();
                // Set for both menu types, but it always targets the side sheet's cancel button.
                binding.menuSheet.timerCancelButton.setOnClickListener(new J_2(this, 7));
                break;
            // Each row gets an O_2 listener built with this menu's type and dialog; the last
            // argument is 0 for the speed row and 1 for the timer row.
            case "SETTING":
                if (titleTextView != null) {
                    titleTextView.setText(getResources().getString(2132017814));
                    titleTextView.setCompoundDrawablesWithIntrinsicBounds(2131231744, 0, 0, 0);
                }
                LinearLayoutCompat speedOption = new LinearLayoutCompat(this, null);
                MenuItemFactory.getInstance().addIconItem(this, speedOption, getResources().getString(2132017623), 2131231456, 0, true);
                speedOption.setOnClickListener(new O_2(this, type, dialog, 0));
                optionList.addView(speedOption);
                LinearLayoutCompat timerOption = new LinearLayoutCompat(this, null);
                MenuItemFactory.getInstance().addIconItem(this, timerOption, getResources().getString(2132018025), 2131231458, 0, true);
                timerOption.setOnClickListener(new O_2(this, type, dialog, 1));
                optionList.addView(timerOption);
                break;
            case "CAST":
                if (titleTextView != null) {
                    titleTextView.setText(getResources().getString(2132018006));
                    titleTextView.setCompoundDrawablesWithIntrinsicBounds(2131231442, 0, 0, 0);
                }
                LinearLayoutCompat castToOption = new LinearLayoutCompat(this, null);
                // The cast row counts as connected only when castManager exists and a() is not 1;
                // the PiP row reflects card.pipEnabled.
                boolean isConnected = castManager != null && castManager.a() != 1;
                MenuItemFactory.getInstance().addIconItem(this, castToOption, getResources().getString(2132018007), 2131231443, 2131231444, isConnected);
                castToOption.setOnClickListener(new O_2(this, type, dialog, 2));
                optionList.addView(castToOption);
                LinearLayoutCompat pipOption = new LinearLayoutCompat(this, null);
                MenuItemFactory.getInstance().addIconItem(this, pipOption, getResources().getString(2132018009), 2131231451, 2131231452, card.pipEnabled);
                pipOption.setOnClickListener(new O_2(this, type, dialog, 3));
                optionList.addView(pipOption);
                break;
            case "SPEED":
                if (titleTextView != null) {
                    titleTextView.setText(getResources().getString(2132017623));
                    titleTextView.setCompoundDrawablesWithIntrinsicBounds(2131231456, 0, 0, 0);
                }
                // With currentSpeed 1.0, only the fourth row ("X 1.0") is checked, because
                // Double.equals compares exact values.
                for (int idx = 0; idx < PLAYBACK_SPEEDS.size(); idx++) {
                    LinearLayoutCompat option = new LinearLayoutCompat(this, null);
                    MenuItemFactory.getInstance().addCheckItem(this, option, currentSpeed.equals(PLAYBACK_SPEEDS.get(idx)), "X " + PLAYBACK_SPEEDS.get(idx).toString());
                    option.setOnClickListener(new N_2(this, idx, type, dialog, 1));
                    optionList.addView(option);
                }
                break;
            // The switch starts from captionEnabled and reports changes through an M listener.
            // Languages are placed in rows of spanCount cells, and a row is added to the list when
            // it fills or when the last language is placed.
            case "LANGUAGE":
                if (titleTextView != null) {
                    titleTextView.setText(getResources().getString(2132017599));
                    titleTextView.setCompoundDrawablesWithIntrinsicBounds(2131231441, 0, 0, 0);
                }
                if (onOffSwitch != null) {
                    onOffSwitch.setVisibility(View.VISIBLE);
                    onOffSwitch.setChecked(captionEnabled);

                    // 자막 온/오프 기능
                    onOffSwitch.setOnCheckedChangeListener(new M(0, this));
                }
                ArrayList<LinearLayoutCompat> languageOptions = new ArrayList<>();
                MenuItemFactory.getInstance().addRow(this, languageOptions, 0);
                for (int j = 1, k = 0; j <= languages.size(); j++) {
                    RelativeLayout option = new RelativeLayout(this);

                    // currentLanguage must be non-null here, as equals is called on it.
                    boolean selectedCheck = currentLanguage.equals(U1_2.E(languages.get(j - 1)));
                    MenuItemFactory.getInstance().addLanguageItem(this, languageOptions.get(k), option, selectedCheck, languages.get(j - 1), width);
                    // The listener receives the 1-based position j, not the list index j - 1.
                    option.setOnClickListener(new N_2(this, j, type, dialog, 0));

                    // Trace with 6 languages in the dialog (spanCount 4): at j = 4, row 0 is full
                    // and added, and row 1 starts. At j = 6, 6 % 4 = 2, so 2 blank cells pad row 1
                    // before it is added. With exactly 8, j = 8 takes the else branch and creates
                    // an empty row 2 that is never added. With no languages, nothing is added.
                    if (j % spanCount == 0 || j == languages.size()) {
                        if (j == languages.size() && j % spanCount > 0) {
                            // Fill the last row with blank cells
                            for (int i = 0; i < spanCount - j % spanCount; i++)
                                MenuItemFactory.getInstance().addBlankItem(this, languageOptions.get(k));
                            optionList.addView(languageOptions.get(k));
                        } else {
                            optionList.addView(languageOptions.get(k));
                            k++;
                            MenuItemFactory.getInstance().addRow(this, languageOptions, k);
                        }
                    }
                }
                break;
        }
    }

    /**
     * The settings menu is built in a W4.h_2 dialog made from layout 2131558458 and shown before
     * it is filled.
     */
    public final void showSettingsDialog(String menu) {
        W4.h_2 dialog = new W4.h_2(this, 2132082986);
        dialog.setContentView(2131558458);
        dialog.show();
        // Item width for a row of four in the dialog
        int width = (int) ((getResources().getDisplayMetrics().widthPixels - (int) com.google.gson.internal.sql.a_2.q(this, 30)) / 4 * 0.9);
        populateSettingsMenu(10001, menu, dialog, width);
    }

    /**
     * The sheet's option list is emptied before filling, so opening a menu again replaces its rows
     * instead of adding to them.
     */
    public final void showSettingsSheet(String menu) {
        binding.drawerLayout.p(5);
        binding.menuSheet.headerLayout.setPadding(0, 0, com.google.gson.internal.sql.a_2.t(this), 0);
        binding.menuSheet.optionList.removeAllViews();
        binding.menuSheet.closeButton.setImageResource(2131230856);
        binding.menuSheet.closeButton.setOnClickListener(new J_2(this, 8));
        // Item width for a row of five in the side sheet
        int width = (int) (((int) com.google.gson.internal.sql.a_2.q(this, 500) - (int) com.google.gson.internal.sql.a_2.q(this, 30)) / 5 * 0.9);
        populateSettingsMenu(10000, menu, null, width);
    }

    /**
     * Closes whichever container populateSettingsMenu filled, picked by the same type codes; for
     * type 10000 the dialog argument may be null.
     */
    public final void dismissDialog(int type, W4.h_2 dialog) {
        switch (type) {
            case 10001:
                dialog.dismiss();
                break;
            case 10000:
                binding.drawerLayout.c(8388613);
                break;
        }
    }

    /**
     * Nothing is sent while timePlaying is 0. The request goes out with fixed "vhl" and "1080p"
     * values. The counters are reset right after subscribing, whatever the outcome, so the same
     * time is not sent twice. The observer is kept in playLogObserver so onDestroy can dispose it.
     */
    public final void loadStreamInfo() {
        if (timePlaying == 0) return;
        T_2 observer = new T_2(0);
        apiService.sendPlayTime(com.google.gson.internal.sql.a_2.H(this), com.google.gson.internal.sql.a_2.G(this), videoInfo.videoId, videoInfo.mediaId, "vhl", "1080p", currentLanguage, timePlaying, elapsedTime).d(Schedulers.b).b(AndroidSchedulers.mainThread()).subscribe(observer);
        playLogObserver = observer;
        timePlaying = 0;
        elapsedTime = 0;
    }

    /**
     * Only one sleep timer exists, because it lives on appController and any earlier one is
     * cancelled first. java.util.Timer runs U_2 on its own background thread, first at once and
     * then every 1000 ms.
     */
    public final void startControlsTimer() {
        // Cancel any existing timer
        if (appController.sleepTimer != null) {
            appController.sleepTimer.cancel();
        }
        timerIcon.setVisibility(View.VISIBLE);
        // Start a new timer that triggers every second
        appController.sleepTimer = new Timer();
        appController.sleepTimer.schedule(new U_2(0, this), 0, 1000);
    }

    /**
     * The percentage is computed in long arithmetic before the int cast: position 30000 with w0()
     * 120000 gives 25. Display fields change only when not scrubbing. The chapter name is set only
     * when U1_2.D finds an index. With immediately true, the player and the tracker are also moved
     * to position. Captions and chapters are updated in every case.
     */
    public final void updateProgress(boolean immediately, long position) {
        if (!progressEnabled) return;
        int percent = (int) (100 * position / ((C_2) player).w0());
        if (!isScrubbing) {
            progressSeekBar.setProgress(percent);
            positionText.setText(com.google.gson.internal.sql.a_2.j((int) (position / 1_000), "MSS"));
            currentChapterIndex = U1_2.D(position, segmentEndTimes);
            if (currentChapterIndex > -1)
                chapterNameText.setText(chapters.get(currentChapterIndex).title);
        }
        if (immediately) {
            ((A0.h_2) player).o1(position, 5);
            if (playbackTracker != null) {
                playbackTracker.o(position);
            }
        }
        updateCaption(position);
        updateChapter(position);
    }

    /**
     * Does nothing with a single chapter. The index comes from the player's b1(), while the range
     * check uses the position argument. The list is refreshed only when the index changes and the
     * position falls inside that chapter, so repeated calls within one chapter cost nothing.
     * Exactly one chapter ends up selected, and j0 is called on the recycler with its index.
     */
    public final void updateChapter(long position) {
        if (chapters.size() == 1) return;
        currentChapterIndex = U1_2.D(((C_2) player).b1(), segmentEndTimes);
        if (currentChapterIndex != -1 && activeChapterIndex != currentChapterIndex && position >= chapters.get(currentChapterIndex).startTime && position <= chapters.get(currentChapterIndex).endTime) {
            activeChapterIndex = currentChapterIndex;
            for (int index = 0; index < chapters.size(); index++) {
                chapters.get(index).selected = index == currentChapterIndex;
            }
            chapterController.notifyDataSetChanged();
            binding.chapterRecyclerView.j0(currentChapterIndex);
        }
    }

    /**
     * Returns without change when there are no cues or the lookup gives -1 or an index past the
     * end. Outside the found cue's time range, the caption is hidden but its old text is kept.
     */
    public final void updateCaption(long position) {
        int index = U1_2.D(position, captionStartTimes);
        if (captionCues.isEmpty() || index > captionCues.size() - 1 || index == -1) {
            return;
        }
        if (position >= captionCues.get(index).startTime && position <= captionCues.get(index).endTime) {
            showCaption(index, true);
        } else showCaption(index, false);
    }

    /**
     * The text is replaced only for a visible cue. Hiding uses alpha 0, so the view keeps its
     * place. It stays hidden while captions are off or the user is scrubbing.
     */
    public final void showCaption(int index, boolean visible) {
        if (visible) binding.captionText.setText(captionCues.get(index).text);
        binding.captionText.setAlpha(captionEnabled && visible && !isScrubbing ? 1 : 0);
        updateCaptionPosition(index, binding.playerView.e());
    }

    /**
     * Sets isScrubbing from the argument and switches the bar color and seek thumb; the chapter
     * bar's alpha changes only when there is more than one chapter.
     */
    public final void applyFullscreenLayout(boolean visible) {
        isScrubbing = visible;
        if (visible) {
            segmentBar.setBackgroundColor(getColor(2131100584));
            progressSeekBar.setThumb(getDrawable(2131231953));
            if (chapters.size() > 1) chapterBar.setAlpha(1);
        } else {
            segmentBar.setBackgroundColor(getColor(2131099832));
            progressSeekBar.setThumb(getDrawable(2131231952));
            if (chapters.size() > 1) chapterBar.setAlpha(0);
            long progress = progressSeekBar.getProgress();
            // The seek bar's percentage is turned back into a time (progress 25 with w0() 120000
            // gives 30000) to find the segment. isScrubbing is already false here, so
            // updateChapterMarkers draws every segment small.
            updateChapterMarkers(U1_2.D(((C_2) player).w0() * progress / 100, segmentEndTimes));
        }
    }

    /**
     * Must run before any method that uses these view fields, such as updateProgress,
     * updateChapterMarkers or buildProgressSegments. Q_2 is posted to controlsLayout, so it runs
     * after this method returns.
     */
    public final void bindViews() {
        // Find views
        View controlsRoot = binding.playerView.findViewById(2131362197);
        currentTimeText = controlsRoot.findViewById(2131363421);
        chapterTitleText = controlsRoot.findViewById(2131363232);
        chapterNameText = controlsRoot.findViewById(2131363259);
        durationText = controlsRoot.findViewById(2131363261);
        remainingTimeText = controlsRoot.findViewById(2131363260);
        segmentBar = controlsRoot.findViewById(2131363030);
        segmentContainer = controlsRoot.findViewById(2131362709);
        controlsLayout = controlsRoot.findViewById(2131362529);
        chapterBar = controlsRoot.findViewById(2131362543);
        previousButton = controlsRoot.findViewById(2131362431);
        nextButton = controlsRoot.findViewById(2131362413);
        progressSeekBar = controlsRoot.findViewById(2131363028);
        castButton = controlsRoot.findViewById(2131362833);
        positionText = controlsRoot.findViewById(2131363373);
        totalTimeText = controlsRoot.findViewById(2131363374);
        playIcon = controlsRoot.findViewById(2131362387);
        rewindIcon = controlsRoot.findViewById(2131362414);
        settingsIcon = controlsRoot.findViewById(2131362438);
        fullscreenIcon = controlsRoot.findViewById(2131362365);
        captionIcon = controlsRoot.findViewById(2131362351);
        lockIcon = controlsRoot.findViewById(2131362444);
        speedText = controlsRoot.findViewById(2131363407);
        timerIcon = controlsRoot.findViewById(2131362446);
        controlsLayout.post(new Q_2(this, 2));
        // Any orientation other than "vertical" or "horizontal" leaves the requested orientation,
        // button spacing and padding untouched.
        switch (videoInfo.orientation) {
            case "vertical":
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                // 이전, 이후 버튼 텍스트 간격 설정
                com.google.gson.internal.sql.a_2.V(previousButton, 0, 0, 0, 0);
                com.google.gson.internal.sql.a_2.V(nextButton, 0, 0, 0, 0);
                // uiView의 패딩 설정
                binding.uiView.setPadding(0, com.google.gson.internal.sql.a_2.I(this), 0, com.google.gson.internal.sql.a_2.t(this));
                break;
            case "horizontal":
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                // 이전, 이후 버튼 텍스트 간격 설정
                com.google.gson.internal.sql.a_2.V(previousButton, 0, 0, (int) com.google.gson.internal.sql.a_2.q(this, 60), 0);
                com.google.gson.internal.sql.a_2.V(nextButton, (int) com.google.gson.internal.sql.a_2.q(this, 60), 0, 0, 0);
                // uiView의 패딩 설정
                binding.uiView.setPadding(0, 0, com.google.gson.internal.sql.a_2.t(this), 0);
        }
        // Set up gesture detectors
        GestureDetector leftGestureDetector = new GestureDetector(this, new V_2(this, 0));
        // Each touch area gets its own detector; the left uses V_2 mode 0 and the right uses mode
        // 1.
        GestureDetector rightGestureDetector = new GestureDetector(this, new V_2(this, 1));
        binding.leftTouchArea.setOnTouchListener(new I_2(leftGestureDetector, 1));
        binding.rightTouchArea.setOnTouchListener(new I_2(rightGestureDetector, 0));
    }

    /**
     * Relies on the child order made by buildProgressSegments: segments at even indexes,
     * separators at odd ones. While scrubbing, the bar grows to 8 and its top padding shrinks to
     * 6. The segment at activeIndex is drawn at the big height. An activeIndex of -1 enlarges
     * none.
     */
    public final void updateChapterMarkers(int activeIndex) {
        int mBarHeight = (int) com.google.gson.internal.sql.a_2.q(this, isScrubbing ? 8 : 4);
        int mTopMargin = (int) com.google.gson.internal.sql.a_2.q(this, isScrubbing ? 6 : 10);
        int mSmallHeight = (int) com.google.gson.internal.sql.a_2.q(this, 4);
        int mBigHeight = (int) com.google.gson.internal.sql.a_2.q(this, 8);
        ViewGroup.MarginLayoutParams params = (e_2) segmentBar.getLayoutParams();
        params.height = mBarHeight;
        segmentBar.setLayoutParams(params);
        segmentContainer.setPadding(0, mTopMargin, 0, (int) com.google.gson.internal.sql.a_2.q(this, 10));
        for (int i = 0; i < segmentEndTimes.size(); i++) {
            View segment = segmentBar.getChildAt(i * 2);
            if (segment != null) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) segment.getLayoutParams();
                layoutParams.height = (int) com.google.gson.internal.sql.a_2.q(this, i == activeIndex && isScrubbing ? mBigHeight : mSmallHeight);
                // Top margin keeps the segment aligned to the bottom so it grows upward
                layoutParams.setMargins(0, mBarHeight - (i == activeIndex && isScrubbing ? mBigHeight : mSmallHeight), 0, 0);
                segment.setLayoutParams(layoutParams);
                segment.requestLayout(); // Ensure the layout updates properly
            }
            if (i < segmentEndTimes.size() - 1) { // Update separators between segments
                View separator = segmentBar.getChildAt(i * 2 + 1);
                if (separator != null) {
                    ViewGroup.MarginLayoutParams sepLayoutParams = (LinearLayout.LayoutParams) separator.getLayoutParams();
                    sepLayoutParams.setMargins(0, mBarHeight - mSmallHeight, 0, 0);
                    separator.setLayoutParams(sepLayoutParams);
                    separator.requestLayout();
                }
            }
        }
    }

    /**
     * Returns when the index is -1 or out of range.
     */
    public final void updateCaptionPosition(int index, boolean visible) {
        if (index >= captionCues.size() || index == -1 || captionCues.isEmpty()) {
            return;
        }
        e_2 params = (e_2) binding.captionText.getLayoutParams();
        // Cues whose "line:" setting is above the middle are shown at the top
        String captionPosition = captionCues.get(index).cueSettings.contains("line:") && Integer.parseInt(captionCues.get(index).cueSettings.replace("line:", "").replace("%", "").trim()) < 50 ? "TOP" : "BOTTOM";
        int horizontalPadding = 30;
        int topPadding = 0;
        int bottomPadding = 30;
        switch (captionPosition) {
            case "TOP":
                // TOP clears l and sets i to PARENT_ID; BOTTOM does the opposite, so only one of
                // the two constraints is active at a time.
                params.l = ConstraintLayout.LayoutParams.UNSET;
                params.i = ConstraintLayout.LayoutParams.PARENT_ID;
                binding.captionText.setLayoutParams(params);
                switch (videoInfo.orientation) {
                    case "vertical":
                        // The larger padding (90 at the top, 100 at the bottom) applies when
                        // playerView.e() is true; otherwise both use 30.
                        topPadding = visible ? 90 : 30;
                        break;
                    case "horizontal":
                        topPadding = 30;
                        break;
                }
                bottomPadding = 0;
                break;
            case "BOTTOM":
                params.i = ConstraintLayout.LayoutParams.UNSET;
                params.l = ConstraintLayout.LayoutParams.PARENT_ID;
                binding.captionText.setLayoutParams(params);
                bottomPadding = visible ? 100 : 30;
                break;
        }
        binding.captionText.setLayoutParams(params);
        // All four paddings pass through q before being applied; the horizontal value is used on
        // both sides.
        com.google.gson.internal.sql.a_2.V(binding.captionText, (int) com.google.gson.internal.sql.a_2.q(this, horizontalPadding), (int) com.google.gson.internal.sql.a_2.q(this, topPadding), (int) com.google.gson.internal.sql.a_2.q(this, horizontalPadding), (int) com.google.gson.internal.sql.a_2.q(this, bottomPadding));
    }

    /**
     * Rebuilds the bar with one segment per entry of segmentEndTimes and a 2-pixel separator
     * between neighbours. It uses segmentBar.getWidth(), which is 0 before the bar is laid out, so
     * it needs a measured bar. Example: width 600, ends 30000, 60000 and 120000, with d_2.h(1,
     * ...) giving 120000. The widths are 148 plus 2, then 148 plus 2, then 600 - 300 = 300 for the
     * last segment.
     */
    public final void buildProgressSegments() {
        segmentBar.removeAllViews();
        int mBarHeight = (int) com.google.gson.internal.sql.a_2.q(this, 4);
        int mTopMargin = (int) com.google.gson.internal.sql.a_2.q(this, 10);
        int mSmallHeight = (int) com.google.gson.internal.sql.a_2.q(this, 4);
        ViewGroup.MarginLayoutParams params = (e_2) segmentBar.getLayoutParams();
        params.height = mBarHeight;
        segmentBar.setLayoutParams(params);
        segmentContainer.setPadding(0, mTopMargin, 0, mTopMargin);
        int containerWidth = segmentBar.getWidth();
        int totalWidth = 0;
        for (int i = 0; i < segmentEndTimes.size(); i++) {
            float startFraction = i == 0 ? 0 : (float) segmentEndTimes.get(i - 1) / (Long) d_2.h(1, segmentEndTimes);
            float endFraction = (float) segmentEndTimes.get(i) / (Long) d_2.h(1, segmentEndTimes);
            int width = (int) ((endFraction - startFraction) * containerWidth);
            if (i < segmentEndTimes.size() - 1) {
                width -= 2;
            } else {
                // The last segment takes the remaining width, so rounding from the int casts never
                // leaves a gap or overflows the bar.
                width = containerWidth - totalWidth;
            }
            View segment = new View(this);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, mSmallHeight);
            layoutParams.setMargins(0, mBarHeight - mSmallHeight, 0, 0);
            segment.setLayoutParams(layoutParams);
            segment.setBackgroundColor(getColor(2131099832));
            segment.setTag("segment");
            segmentBar.addView(segment);
            totalWidth += width;
            if (i < segmentEndTimes.size() - 1) {
                View separator = new View(this);
                LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(2, mSmallHeight);
                mLayoutParams.setMargins(0, mBarHeight - mSmallHeight, 0, 0);
                separator.setLayoutParams(mLayoutParams);
                separator.setBackgroundColor(getColor(2131099684));
                segmentBar.addView(separator);
                totalWidth += 2;
            }
        }
        // The seek listener is attached after the segments exist. The starting progress is b1() as
        // a percentage of w0().
        progressSeekBar.setOnSeekBarChangeListener(new F_2(1, this));
        progressSeekBar.setProgress((int) (100 * ((C_2) player).b1() / ((C_2) player).w0()));
    }

    /**
     * Raises a non-cancelable CAPTURE_WARNING notice with a w_2(14) callback.
     */
    @Override
    public final void onCaptureStarted() {
        Dialog dialog = new NoticeDialog(this, "CAPTURE_WARNING", new w_2(14));
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public final void onScreenshotTaken() {
        // Same non-cancelable notice as onCaptureStarted, but built with w_2(13).
        Dialog dialog = new NoticeDialog(this, "CAPTURE_WARNING", new w_2(13));
        dialog.setCancelable(false);
        dialog.show();
    }
}
