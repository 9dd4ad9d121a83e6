/*
 * Connects each @BindView field of StatisticInfoScreenFragment to its view in the inflated layout,
 * and releases them on unbind. The constructor lets the base binding run first and then looks up
 * each id. unbind mirrors this by clearing the same fields. The ids and field names here must stay
 * in step with the annotations in the fragment.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.statisticinfo;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;

import ru.mitenia.autometrica.R;
import ru.mitenia.autometrica.presentationlayer.customviews.TwoLinenTextVIew;
import ru.mitenia.autometrica.presentationlayer.fragments.core.BaseFragment_ViewBinding;

public class StatisticInfoScreenFragment_ViewBinding<T extends StatisticInfoScreenFragment> extends BaseFragment_ViewBinding<T> {

    @UiThread
    public StatisticInfoScreenFragment_ViewBinding(T target, View source) {
        // The base constructor runs first, so the base fragment's views are bound before these.
        super(target, source);

        // findRequiredViewAsType throws, naming the field, when the id is absent from the layout
        // or the view has a different type.
        target.dateViewView = Utils.findRequiredViewAsType(source, R.id.main_stat_date, "field 'dateViewView'", TextView.class);
        target.ratingCountView = Utils.findRequiredViewAsType(source, R.id.main_stat_rating_count, "field 'ratingCountView'", TextView.class);
        target.ratingTitleView = Utils.findRequiredViewAsType(source, R.id.main_stat_rating_text, "field 'ratingTitleView'", TextView.class);
        target.ratingSubTitleView = Utils.findRequiredViewAsType(source, R.id.main_stat_rating_subtitle_text, "field 'ratingSubTitleView'", TextView.class);
        target.topLeftView = Utils.findRequiredViewAsType(source, R.id.main_stat_info_top_left, "field 'topLeftView'", TwoLinenTextVIew.class);
        target.topRightView = Utils.findRequiredViewAsType(source, R.id.main_stat_info_top_right, "field 'topRightView'", TwoLinenTextVIew.class);
        target.bottomLeftView = Utils.findRequiredViewAsType(source, R.id.main_stat_info_bottom_left, "field 'bottomLeftView'", TwoLinenTextVIew.class);
        target.bottomRightView = Utils.findRequiredViewAsType(source, R.id.main_stat_info_bottom_right, "field 'bottomRightView'", TwoLinenTextVIew.class);
        target.legend = Utils.findRequiredViewAsType(source, R.id.main_stat_legend, "field 'legend'", TextView.class);
        target.legend2 = Utils.findRequiredViewAsType(source, R.id.main_stat_legend2, "field 'legend2'", TextView.class);
        target.legend3 = Utils.findRequiredViewAsType(source, R.id.main_stat_legend3, "field 'legend3'", TextView.class);
        target.legend4 = Utils.findRequiredViewAsType(source, R.id.main_stat_legend4, "field 'legend4'", TextView.class);
        target.labelAx = Utils.findRequiredViewAsType(source, R.id.scoring_content_view_labelX, "field 'labelAx'", TextView.class);
        target.button1 = Utils.findRequiredViewAsType(source, R.id.stat_radio_button1, "field 'button1'", RadioButton.class);
        target.button2 = Utils.findRequiredViewAsType(source, R.id.stat_radio_button2, "field 'button2'", RadioButton.class);
        target.button3 = Utils.findRequiredViewAsType(source, R.id.stat_radio_button3, "field 'button3'", RadioButton.class);
        target.lineChart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'lineChart'", LineChart.class);
        target.radioGroup =  Utils.findRequiredViewAsType(source, R.id.main_stat_radio, "field 'radioGroup'", RadioGroup.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local before super.unbind(), so the clearing below does not
        // depend on whatever the base does to its own reference.
        T target = this.target;

        super.unbind();

        // After these fields are cleared, any fragment code that still touches them would find
        // null, so the fragment must not update its views once unbound.
        target.dateViewView = null;
        target.ratingCountView = null;
        target.ratingTitleView = null;
        target.ratingSubTitleView = null;
        target.topLeftView = null;
        target.topRightView = null;
        target.bottomLeftView = null;
        target.bottomRightView = null;
        target.legend = null;
        target.legend2 = null;
        target.legend3 = null;
        target.legend4 = null;
        target.labelAx = null;
        target.button1 = null;
        target.button2 = null;
        target.button3 = null;
        target.lineChart = null;
        target.radioGroup = null;

    }
}
