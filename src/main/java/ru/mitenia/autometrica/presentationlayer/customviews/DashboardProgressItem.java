/*
 * List row that shows a value text next to a legend label, with both views bound by ButterKnife
 * once inflation finishes. setProgress accepts any text, while setItem takes a string resource id;
 * the getters return the displayed text as plain strings.
 */
package ru.mitenia.autometrica.presentationlayer.customviews;

import android.content.Context;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.mitenia.autometrica.R;

/**
 * Элемент прогресса в списке
 */
public class DashboardProgressItem extends LinearLayout {

    @BindView(R.id.main_stat_rating_count_ms)
    TextView progress;

    @BindView(R.id.main_stat_legend_ms)
    TextView item;

    public DashboardProgressItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DashboardProgressItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding waits for onFinishInflate because the children exist only then, and every
        // accessor relies on the bound fields.
        ButterKnife.bind(this);
    }

    public String getProgress() {
        return progress.getText().toString();
    }

    public void setProgress(CharSequence text) {
        progress.setText(text);
    }

    public String getItem() {
        return item.getText().toString();
    }

    public void setItem(@StringRes int text) {
        item.setText(text);
    }
}
