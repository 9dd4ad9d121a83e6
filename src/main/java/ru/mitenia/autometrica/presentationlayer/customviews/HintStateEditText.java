/*
 * Compound input field that inflates a layout holding an EditText, a left icon and a
 * TextInputLayout hint, then configures them from the hint, inputType, imeOptions and drawableLeft
 * attributes and a pickerMode flag. A reactive stream watches the EditText's text and focus and
 * switches between an active look and a dimmed hint look. Accessors forward to the inner EditText,
 * whose text is saved through this view's SavedState.
 */
package ru.mitenia.autometrica.presentationlayer.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;

import ru.mitenia.autometrica.R;

import rx.Observable;

/**
 * It allows restyle EditText views.
 */
public class HintStateEditText extends FrameLayout {

    private EditText editText;
    private ImageView imageView;
    private boolean pickerMode;

    private static final float VIEW_HINT_ALPHA = 0.5f;

    public HintStateEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public HintStateEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        LayoutInflater inflater =(LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.edit_text_cool_view, this, true);

        editText = (EditText)findViewById(R.id.edit_text);
        imageView = (ImageView)findViewById(R.id.icon);
        
        TextInputLayout hintLabel = (TextInputLayout)findViewById(R.id.hint);

        String androidns = "http://schemas.android.com/apk/res/android";
        // The hint is resolved through its resource id, so it has to be given as a string resource
        // reference rather than as literal text.
        int nameId = attrs.getAttributeResourceValue(androidns, "hint", -1);
        
        hintLabel.setHint(getResources().getString(nameId));        

        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.InputView);

        // Only attributes actually set are visited.
        final int N = ta.getIndexCount();
        for (int i = 0; i < N; i++) {
            int attr = ta.getIndex(i);

            switch (attr) {
                case R.styleable.InputView_android_inputType:
                    int inputType = ta.getInt(attr, EditorInfo.TYPE_NULL);
                    editText.setInputType(inputType);
                    break;
                case R.styleable.InputView_android_imeOptions:
                    int imeOption = ta.getInt(attr, EditorInfo.TYPE_NULL);
                    editText.setImeOptions(imeOption);
                    break;
                case R.styleable.InputView_pickerMode:
                    pickerMode = ta.getBoolean(attr, false);
                    // Picker mode starts with the hint-state arrow, and applyActiveState swaps it as state
                    // changes.
                    if (pickerMode)
                        editText.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                                R.drawable.arrow_down_float_hint, 0);
                    break;
            }
        }
        ta.recycle();

        final String nsAndroid = "http://schemas.android.com/apk/res/android";
        // drawableLeft is shown in the separate icon view, not on the EditText itself.
        final int imageSourceId = attrs.getAttributeResourceValue(nsAndroid, "drawableLeft", -1);
        if (imageSourceId != -1) {
            imageView.setImageResource(imageSourceId);
            imageView.setVisibility(VISIBLE);
        } else {
            //hide imageView if there is no image attribute provided
            imageView.setVisibility(GONE);
        }
        // Every instance inflates the same layout, so the inner EditText ids repeat across
        // instances and per-id automatic state would mix them up; the text is saved by this view's
        // SavedState instead.
        editText.setSaveEnabled(false);
        // The layout preview stops here, before the reactive subscription is set up.
        if (isInEditMode()) return;

        // Active means non-blank text or focus. Whitespace-only text trims to empty, so "  "
        // without focus is inactive. combineLatest waits for both sources, and RxBinding emits the
        // current text and focus on subscription, so the look is applied once right away.
        Observable.combineLatest(
                RxTextView.textChanges(editText)
                        .map(text -> text.toString().trim())
                        .map(text -> text.length() != 0),
                RxView.focusChanges(editText),
                (hasText, isInFocus) -> hasText || isInFocus)
                .subscribe(this::applyActiveState);
    }

    /**
     * When active, the view gets full opacity and the normal background; otherwise it gets half
     * opacity and the hint background.
     */
    private void applyActiveState(Boolean active) {
        float alpha = active ? 1.0f : VIEW_HINT_ALPHA;

        imageView.setAlpha(alpha);
        editText.setBackgroundResource(active ? R.drawable.ic_edit_text_norm_bg :
                R.drawable.ic_edit_text_hide_bg);

        if (pickerMode) {
            int rightDrawable = active ? R.drawable.arrow_down_float :
                    R.drawable.arrow_down_float_hint;
            editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, rightDrawable, 0);
        }
    }

    public Editable getText() {
        return editText.getText();
    }


    public void setText (String text) {
        editText.setText(text);
    }

    public String getString() {
        return editText.getText().toString();
    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener listener) {
        editText.setOnEditorActionListener(listener);
    }

    public EditText getEditText() {
        return editText;
    }

    /**
     * Turns the field into a tap target: without focus the keyboard never opens and clicks reach
     * the listener. Since the field can no longer gain focus, the active look then follows the
     * text alone.
     */
    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        editText.setOnClickListener(listener);
        editText.setFocusable(false);
        editText.setFocusableInTouchMode(false); // user touches widget on phone with touch screen
        editText.setCursorVisible(false);
    }

    @Override
    public void setEnabled(boolean enabled) {
        editText.setEnabled(enabled);
        super.setEnabled(enabled);
    }


    //save state
    static class SavedState extends BaseSavedState {

        String text;

        SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in) {
            super(in);
            this.text = in.readString();
        }

        /**
         * Writes the super state first and the text after it; the Parcel constructor reads them
         * back in that same order.
         */
        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeString(this.text);
        }

        public static final Parcelable.Creator<SavedState> CREATOR
                = new Parcelable.Creator<SavedState>() {
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }
    
    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);
        ss.text = editText.getText().toString();
        return ss;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // State not produced by onSaveInstanceState is passed to the superclass unchanged.
        if(!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }

        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());

        // Posting defers the write until after the current restore pass, so the emptiness check
        // sees any text set in the meantime.
        editText.post(() -> {
            if (editText == null) {
                return;
            }
            // restore text only if nothing was filled in yet
            if (TextUtils.isEmpty(editText.getText().toString())) {
                editText.setText(ss.text);
            }
        });
    }

}
