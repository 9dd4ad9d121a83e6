/*
 * Supplies MySimpleBaseAdapter with the row layout and with a MyTripsVH for each row view, passing
 * on the click listener it receives and the single MyTripsTextFormat given at construction, which
 * every row shares.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.mytrips;

import android.view.View;

import ru.mitenia.autometrica.R;
import ru.mitenia.autometrica.presentationlayer.fragments.core.MySimpleBaseAdapter;
import ru.mitenia.autometrica.presentationlayer.models.TripsModel;

/**
 * The trips list; rows are MyTripsVH with the screen's text format.
 */
public class MyTripsAdapter extends MySimpleBaseAdapter<TripsModel, MyTripsVH> {

    private final MyTripsTextFormat formatter;

    public MyTripsAdapter(MyTripsTextFormat formatter) {
        this.formatter = formatter;
    }

    @Override
    protected MyTripsVH getHolder(View view, OnClickListener<TripsModel> onClick) {
        return new MyTripsVH(view, onClick, formatter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_my_trips;
    }
}
