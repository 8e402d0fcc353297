/*
 * Draws a six-box code entry over a numeric EditText. The constructor limits input to six digits,
 * hides the cursor and background, and sets up the paints. onDraw paints the boxes with a dot or
 * digit for each typed character, and onSelectionChanged pins the caret to the end. After each
 * edit the watcher calls inputComplete at six characters and invalidContent otherwise, including
 * after deletions.
 */
package com.syronia.ywdf.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.syronia.ywdf.R;

/**
 * Six-digit pay password entry: an EditText that draws one box per digit and a dot for each
 * digit typed. The listener hears when all six digits are in.
 */
public class PayPasswordView extends AppCompatEditText {

    /**
     * Sets both the length filter and the number of boxes drawn in onDraw.
     */
    protected static final int CODE_LENGTH = 6;

    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** True shows a dot in place of each digit. */
    protected boolean mask = true;
    private InputCompleteListener inputCompleteListener = null;

    public PayPasswordView(Context context) {
        // Passes null attrs on, so code-created views get the same setup as the two-argument
        // constructor.
        this(context, null);
    }

    public PayPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        setCursorVisible(false);
        setLongClickable(false);
        setBackgroundColor(0);
        boxPaint.setStyle(Paint.Style.STROKE);
        // One density unit, so the box outline is one dp wide.
        boxPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        boxPaint.setColor(ContextCompat.getColor(context, R.color.widget_code_box));
        textPaint.setTextAlign(Paint.Align.CENTER);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Without a listener edits are not reported; with one, every change fires exactly
                // one of the two calls.
                if (inputCompleteListener == null) {
                    return;
                }
                if (s.length() == CODE_LENGTH) {
                    inputCompleteListener.inputComplete();
                } else {
                    inputCompleteListener.invalidContent();
                }
            }
        });
    }

    public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
        this.inputCompleteListener = inputCompleteListener;
    }

    /** The digits typed so far. */
    public String getEditContent() {
        return getText().toString();
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        // Input always goes on at the end.
        int end = getText() == null ? 0 : getText().length();
        if (selStart != end || selEnd != end) {
            // setSelection calls this method again with both ends at the end, and that call passes
            // through to super.
            setSelection(end);
            return;
        }
        super.onSelectionChanged(selStart, selEnd);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // super.onDraw is not called, so the EditText's own text is never painted; only these
        // boxes and marks show.
        float stroke = boxPaint.getStrokeWidth();
        // Each box takes a sixth of the width: a 600-pixel view gives 100-pixel boxes, inset by
        // the stroke width on every side.
        float boxWidth = (float) getWidth() / CODE_LENGTH;
        float height = getHeight();
        String text = getEditContent();
        textPaint.setColor(getCurrentTextColor());
        textPaint.setTextSize(getTextSize());
        // Centers text vertically. Ascent is negative, so with ascent -30 and descent 8 in a
        // 100-high view the baseline is 50 + 11 = 61.
        float baseline = height / 2 - (textPaint.descent() + textPaint.ascent()) / 2;
        for (int i = 0; i < CODE_LENGTH; i++) {
            float left = i * boxWidth;
            canvas.drawRect(left + stroke, stroke, left + boxWidth - stroke, height - stroke, boxPaint);
            if (i < text.length()) {
                float centerX = left + boxWidth / 2;
                if (mask) {
                    // The dot radius is an eighth of the box's smaller side, so a 100 by 80 box
                    // gets a radius of 10.
                    canvas.drawCircle(centerX, height / 2, Math.min(boxWidth, height) / 8, textPaint);
                } else {
                    canvas.drawText(text.substring(i, i + 1), centerX, baseline, textPaint);
                }
            }
        }
    }

    public interface InputCompleteListener {
        /** All six digits are in. */
        void inputComplete();

        /** The content changed and is not complete. */
        void invalidContent();
    }
}
