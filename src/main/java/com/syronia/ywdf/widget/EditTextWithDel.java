/*
 * Adds a clear button to a text field. The system delete icon is set as the right compound
 * drawable whenever the field is focused and not empty, and this is rechecked after every text
 * change and focus change. Lifting a finger over that icon's area empties the text.
 */
package com.syronia.ywdf.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * An EditText that shows a clear button at its right end while it is focused and holds text; a
 * tap on the button empties the field.
 */
public class EditTextWithDel extends AppCompatEditText {
    /**
     * Loaded once in init; its intrinsic width also sets the width of the tap area on the right.
     */
    private Drawable deleteDrawable;

    public EditTextWithDel(Context context) {
        super(context);
        init();
    }

    public EditTextWithDel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EditTextWithDel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        deleteDrawable = ContextCompat.getDrawable(getContext(), android.R.drawable.ic_delete);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateDeleteButton();
            }
        });
        // Sets the first state for text given by attributes, which the super constructor applied
        // before this watcher was added.
        updateDeleteButton();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateDeleteButton();
    }

    private void updateDeleteButton() {
        boolean show = isFocused() && length() > 0;
        Drawable[] drawables = getCompoundDrawables();
        // Keeps the left, top and bottom drawables set elsewhere and swaps only the right slot.
        setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], show ? deleteDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a lift counts, and only while the icon shows. The hit zone is the icon's width left
        // of the right padding: with a 300-pixel view, 10 padding and a 48-wide icon, any x from
        // 242 on clears.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getPaddingRight() - deleteDrawable.getIntrinsicWidth()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
