/*
 * Compound view with a title and a subtitle line split into text, value and units, each read and
 * written as plain text. init inflates the layout into this view and caches the four TextViews, so
 * the getters and setters work right after construction.
 */
package ru.mitenia.autometrica.presentationlayer.customviews;

import android.content.Context;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import ru.mitenia.autometrica.R;

public class TwoLinenTextVIew extends FrameLayout {

    private TextView title;
    private TextView subTitle;
    private TextView subTitleValue;
    private TextView subTitleUnits;

    public TwoLinenTextVIew(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwoLinenTextVIew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true, the layout's views become children of this FrameLayout.
        inflater.inflate(R.layout.two_line_text_view, this, true);

        // Each id must exist in the inflated layout. Otherwise the field stays null and its getter
        // and setter throw.
        title = findViewById(R.id.two_line_title);
        subTitle = findViewById(R.id.two_line_subtitle);
        subTitleValue = findViewById(R.id.two_line_subtitle_value);
        subTitleUnits = findViewById(R.id.two_line_subtitle_units);
    }

    /**
     * Getters return the current text as a String, so any styling spans are dropped.
     */
    public String getTitle() {
        return title.getText().toString();
    }

    /**
     * Unlike the other setters, this one takes a string resource id.
     */
    public void setTitle(@StringRes int id) {
        title.setText(id);
    }

    public String getSubTitle() {
        return subTitle.getText().toString();
    }

    public void setSubTitle(CharSequence subTitle) {
        this.subTitle.setText(subTitle);
    }

    public String getSubTitleValue() {
        return subTitleValue.getText().toString();
    }

    public void setSubTitleValue(CharSequence subTitleValue) {
        this.subTitleValue.setText(subTitleValue);
    }

    public String getSubTitleUnits() {
        return subTitleUnits.getText().toString();
    }

    public void setSubTitleUnits(CharSequence subTitleUnits) {
        this.subTitleUnits.setText(subTitleUnits);
    }

}
