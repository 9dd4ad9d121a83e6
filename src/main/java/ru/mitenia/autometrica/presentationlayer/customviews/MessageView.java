/*
 * Shows a text message with an optional refresh button that reports clicks to a caller-supplied
 * Callback. Every bind overload ends in bind(String, Callback), which sets the text, stores the
 * callback and shows the button only when a callback is given. The child views are attached in
 * onFinishInflate, so bind must not be called before inflation has finished.
 */
package ru.mitenia.autometrica.presentationlayer.customviews;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ru.mitenia.autometrica.R;

public class MessageView extends LinearLayout {

    @BindView(R.id.message_view_text)
    TextView message;
    @BindView(R.id.message_view_refresh)
    AppCompatButton refresh;

    public MessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Fills message and refresh from the inflated children; until this runs both are null and
        // any bind call would throw.
        ButterKnife.bind(this);
    }

    public void bind(String messageText) {
        bind(messageText, null);
    }

    public void bind(@StringRes int messageRes) {
        bind(getResources().getString(messageRes), null);
    }

    public void bind(String messageText, @Nullable Callback callback) {
        message.setText(messageText);
        this.callback = callback;
        // A null callback removes the button from layout entirely (GONE), so no space is left for
        // it.
        refresh.setVisibility(callback == null ? GONE : VISIBLE);
    }

    public void bind(@StringRes int messageRes, @Nullable Callback callback) {
        bind(getResources().getString(messageRes), callback);
    }

    public void bind(@StringRes int messageRes, @Nullable Callback callback, @ColorRes int color) {
        // The colour is set before the text and none of the other overloads resets it, so it stays
        // in effect for later binds.
        message.setTextColor(getResources().getColor(color));
        bind(getResources().getString(messageRes), callback);
    }

    @Nullable
    private Callback callback;

    @OnClick(R.id.message_view_refresh)
    void clickRefresh() {
        // Clicks while no callback is stored are ignored.
        if (this.callback != null) {
            this.callback.refresh();
        }
    }

    public interface Callback {
        void refresh();
    }

}
