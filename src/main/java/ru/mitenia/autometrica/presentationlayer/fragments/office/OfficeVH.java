/*
 * View holder for one row of the office list. bind fills the metro, street, formatted distance and
 * today's work status from one OfficeModel, using the injected OfficeTextFormat for the derived
 * text. The click listener is passed to BaseVH with the row view.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.office;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import ru.mitenia.autometrica.R;
import ru.mitenia.autometrica.presentationlayer.fragments.core.BaseVH;
import ru.mitenia.autometrica.presentationlayer.fragments.core.MySimpleBaseAdapter;
import ru.mitenia.autometrica.presentationlayer.models.OfficeModel;

public class OfficeVH extends BaseVH<OfficeModel> {
    @BindView(R.id.office_metro) TextView metroView;
    @BindView(R.id.office_distance) TextView distView;
    @BindView(R.id.office_street_title) TextView streetView;
    @BindView(R.id.office_timework) TextView workView;

    private final OfficeTextFormat textFormat;

    public OfficeVH(View itemView, MySimpleBaseAdapter.OnClickListener<OfficeModel> onClick, OfficeTextFormat textFormat) {
        super(itemView, onClick);
        this.textFormat = textFormat;
    }

    @Override
    public void bind(OfficeModel office) {
        metroView.setText(office.getMetro());
        streetView.setText(office.getStreetTitle());
        distView.setText(textFormat.formatDist(office.getDist()));
        // checkWork returns the icon and text together. The icon goes at the start (left) of the
        // text, and 0 leaves the top, right and bottom sides without a drawable.
        OfficeTextFormat.OfficeWorkTimeWrap res = textFormat.checkWork(office.getWorksTime());
        workView.setCompoundDrawablesWithIntrinsicBounds(res.getIconRes(), 0, 0, 0);
        workView.setText(res.getText());
    }
}
