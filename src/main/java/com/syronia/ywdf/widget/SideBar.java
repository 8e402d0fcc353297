/*
 * Draws 27 labels, A to Z then #, in equal vertical slots and maps each touch's y to one slot. The
 * choose field is shared by onTouchEvent and onDraw. Moving into a new slot updates it, fires the
 * listener, fills the preview text and redraws with that slot highlighted. Lifting or cancelling
 * resets it to -1 and hides the preview.
 */
package com.syronia.ywdf.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.syronia.ywdf.R;

/**
 * The A-Z index bar beside a sorted list. Touching or sliding over it reports the letter under
 * the finger and shows it in the given TextView until the finger lifts.
 */
public class SideBar extends View {

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchingLetterChangedListener onTouchingLetterChangedListener = null;
    private TextView textView = null;
    /** Index of the letter under the finger, -1 when not touched. */
    private int choose = -1;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        // Scaled density makes this 12 sp, so the labels follow the user's font-size setting.
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.onTouchingLetterChangedListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each label gets height/27 pixels; a 540-pixel view gives 20 per slot.
        float singleHeight = (float) getHeight() / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(ContextCompat.getColor(getContext(),
                    i == choose ? R.color.widget_side_bar_chosen : R.color.widget_side_bar_text));
            // Ascent is negative, so subtracting half of descent plus ascent centres the glyph on
            // the slot's middle; slot 0 of 20-pixel slots centres at y 10.
            float y = singleHeight * i + singleHeight / 2 - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(LETTERS[i], getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Scales y into a slot: on a 540-pixel view, y 105 gives 105/540*27 = 5.25, truncated to
        // 5, which is F. A y slightly above 0 truncates toward zero and still gives 0. Larger
        // overshoots fall outside the range and are ignored below.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                choose = -1;
                if (textView != null) {
                    textView.setVisibility(View.INVISIBLE);
                }
                invalidate();
                break;
            default:
                // Only a change of slot reports, so sliding within one letter fires once.
                // ACTION_DOWN also lands here and reports the first letter touched.
                if (index != choose && index >= 0 && index < LETTERS.length) {
                    choose = index;
                    if (onTouchingLetterChangedListener != null) {
                        onTouchingLetterChangedListener.onTouchingLetterChanged(LETTERS[index]);
                    }
                    if (textView != null) {
                        textView.setText(LETTERS[index]);
                        textView.setVisibility(View.VISIBLE);
                    }
                    invalidate();
                }
                break;
        }
        // Returning true for every event keeps the gesture on this view, so the following moves
        // and the up keep arriving.
        return true;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }
}
