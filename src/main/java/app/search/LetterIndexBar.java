/*
 * Draws a column of index letters, each with an equal slice of the padded height, and maps a
 * touch's y position to one of those slices. setLetters replaces the letters and clears the
 * selection. Down and move events go to select, which clamps the slice, plays an optional key-tap
 * vibration and reports the letter only when it changes. Lifting or cancelling clears the
 * selection, so touching the same letter again reports it again.
 */
package app.search;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

/**
 * The vertical letter index beside the shop search list: the letters are spread evenly over the
 * bar's height; touching or dragging over a letter tells the listener which one, once per change.
 */
public class LetterIndexBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String[] letters = new String[0];
    private boolean hapticEnabled;
    private SearchListener listener;
    /**
     * -1 means no letter is held, so the first touch always reports a letter.
     */
    private int selected = -1;

    public LetterIndexBar(Context context) {
        this(context, null);
    }

    public LetterIndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#B4B4B4"));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
    }

    public void setLetters(String[] letters) {
        // Null becomes an empty array, so onDraw and onTouchEvent only need to check the length.
        this.letters = letters == null ? new String[0] : letters;
        selected = -1;
        invalidate();
    }

    public String[] getLetters() {
        return letters;
    }

    public void setHapticEnabled(boolean enabled) {
        this.hapticEnabled = enabled;
    }

    public void setOnLetterChangeListener(SearchListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (letters.length == 0) {
            return;
        }
        float cell = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) letters.length;
        float x = getWidth() / 2f;
        for (int i = 0; i < letters.length; i++) {
            // Ascent is negative, so (cell - ascent - descent) / 2 puts the glyph's middle at the
            // middle of its cell.
            float y = getPaddingTop() + cell * i + (cell - paint.ascent() - paint.descent()) / 2f;
            canvas.drawText(letters[i], x, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (letters.length == 0) {
            // With no letters the touch is not consumed and passes on to the views below.
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                select(event.getY());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                selected = -1;
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** The letter under y, passed on when it differs from the last one. */
    public void select(float y) {
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Before layout the height is zero, and the division below would have nothing to split.
        if (height <= 0) {
            return;
        }
        // Example: top padding 0, height 260 and 26 letters; y 135 gives 135 / 260 * 26 = 13.5,
        // truncated to 13. A drag above or below the bar is clamped on the next line to the first
        // or last letter.
        int index = (int) ((y - getPaddingTop()) / height * letters.length);
        index = Math.max(0, Math.min(letters.length - 1, index));
        if (index == selected) {
            return;
        }
        selected = index;
        if (hapticEnabled) {
            performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
        }
        if (listener != null) {
            listener.onLetterChanged(letters[index]);
        }
    }
}
