/*
 * List adapter for offices that plugs the item layout and holder creation into
 * MySimpleBaseAdapter, handing every OfficeVH the same OfficeTextFormat instance together with the
 * click listener.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.office;

import android.view.View;

import javax.inject.Inject;

import ru.mitenia.autometrica.R;
import ru.mitenia.autometrica.presentationlayer.fragments.core.MySimpleBaseAdapter;
import ru.mitenia.autometrica.presentationlayer.models.OfficeModel;

public class OfficeAdapter extends MySimpleBaseAdapter<OfficeModel,OfficeVH> {

    private OfficeTextFormat officeTextFormat;

    @Inject
    public OfficeAdapter(OfficeTextFormat officeTextFormat) {
        this.officeTextFormat = officeTextFormat;
    }

    /**
     * Each holder receives the adapter's single text format, injected once at construction.
     */
    @Override
    protected OfficeVH getHolder(View v, OnClickListener<OfficeModel> listener) {
        return new OfficeVH(v,listener, officeTextFormat);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_office_item;
    }
}
