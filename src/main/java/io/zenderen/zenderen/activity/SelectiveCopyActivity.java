/*
 * Shows one chat message in a bubble over a dimmed, full-screen backdrop so part of its text can
 * be selected and copied. The text and bubble side come from the "chat_text" and "is_left_aligned"
 * intent extras. The view tree is built in code: a root container fills the screen, and the bubble
 * layout holding one selectable TextView is centred vertically in it. A tap on the backdrop closes
 * the activity. On Android 12 and later the window behind is also blurred.
 */
package io.zenderen.zenderen.activity;

import app.task.DispatchTask;

import app.listener.SelectiveCopyActionModeCallback;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.internal.sql.AppUtils;

import androidx.appcompat.app.AppCompatActivity;

import io.zenderen.zenderen.R;

public class SelectiveCopyActivity extends AppCompatActivity {

    /**
     * Not read anywhere in this class.
     */
    public static final int DEFAULT_VALUE = 0;
    public String chatText;
    public boolean isLeftAligned;

    public TextView textView;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, which comes later in this method; requesting a window
        // feature after content is set throws at runtime.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().setNavigationBarColor(Color.TRANSPARENT);

        chatText = getIntent().getStringExtra("chat_text");
        isLeftAligned = getIntent().getBooleanExtra("is_left_aligned", false);

        // 1. Root Container
        LinearLayout rootContainer = new LinearLayout(this);
        rootContainer.setOrientation(LinearLayout.VERTICAL);
        rootContainer.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));
        rootContainer.setGravity(Gravity.CENTER_VERTICAL);
        // ARGB colour: an alpha of 0x80 (128 of 255) gives a half-transparent grey, so the screen
        // underneath stays faintly visible.
        rootContainer.setBackgroundColor(0x80444444);

        // 2. Message Item Layout
        LinearLayout messageLayout = new LinearLayout(this);
        messageLayout.setOrientation(LinearLayout.VERTICAL);
        messageLayout.setBackgroundResource(isLeftAligned ? R.drawable.bubble_chat_l : R.drawable.bubble_chat_r);
        messageLayout.setPadding(
                getResources().getDimensionPixelSize(R.dimen.padding_medium),
                getResources().getDimensionPixelSize(R.dimen.padding_medium),
                getResources().getDimensionPixelSize(R.dimen.padding_medium),
                getResources().getDimensionPixelSize(R.dimen.padding_medium)
        );

        LinearLayout.LayoutParams msgParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        msgParams.setMargins(getResources().getDimensionPixelSize(R.dimen.margin_large), 0, getResources().getDimensionPixelSize(R.dimen.margin_large), 0);
        msgParams.gravity = isLeftAligned ? Gravity.START : Gravity.END;
        messageLayout.setLayoutParams(msgParams);

        // 3. TextView
        textView = new TextView(this);
        textView.setText(chatText);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        textView.setTextColor(getColor(R.color.white));
        // Selection needs the text to be selectable, long-clickable and focusable in touch mode;
        // these four calls together allow a long press to start a selection.
        textView.setTextIsSelectable(true);
        textView.setLongClickable(true);
        textView.setFocusable(true);
        textView.setFocusableInTouchMode(true);
        textView.setHighlightColor(getColor(R.color.selection_color));

        messageLayout.addView(textView);
        rootContainer.addView(messageLayout);

        // Click handlers
        rootContainer.setOnClickListener(v -> finish());
        // The empty listener makes the bubble clickable. Taps on the bubble or its padding are
        // then used up there and do not reach the root's finish handler.
        messageLayout.setOnClickListener(v -> {});

        setContentView(rootContainer);

        // setBackgroundBlurRadius exists only from API 31 (S), so older devices keep just the grey
        // backdrop.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            Window window = getWindow();
            // 윈도우가 전체 앱의 배경을 흐리게 만듭니다.
            window.addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
            // 12 dp is turned into pixels, so the blur looks the same across screen densities.
            int blurRadius = (int) AppUtils.dpToPx(this, 12.0F);
            try {
                window.setBackgroundBlurRadius(blurRadius);
            } catch (Throwable ignored) {
                // If setting the radius fails, the blur flag is cleared again so the window is not
                // left half set up.
                window.clearFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
            }
        }

        textView.setCustomSelectionActionModeCallback(new SelectiveCopyActionModeCallback(this));
        // post runs the task after the TextView has been attached and laid out, not during
        // onCreate.
        textView.post(new DispatchTask(8, this));
    }
}
