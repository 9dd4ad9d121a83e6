/*
 * Butter Knife binding for the office fragment. After the base binding runs, it looks up the info
 * panel, recycler view and radio group in the inflated view and assigns them to the fragment's
 * fields.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.office;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.internal.Utils;

import ru.mitenia.autometrica.R;
import ru.mitenia.autometrica.presentationlayer.fragments.core.BaseFragment_ViewBinding;
import ru.mitenia.autometrica.presentationlayer.fragments.office.info.OfficeInfoView;

public class OfficeScreenFragment_ViewBinding<T extends OfficeScreenFragment> extends BaseFragment_ViewBinding<T> {
    @UiThread
    public OfficeScreenFragment_ViewBinding(T target, View source) {
        super(target, source);

        // findRequiredViewAsType throws, naming the field, if an id is missing or has the wrong
        // view type, so a layout mismatch fails as soon as the view is bound.
        target.infoView = Utils.findRequiredViewAsType(source, R.id.office_info, "field 'infoView'", OfficeInfoView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    }

    @Override
    public void unbind() {
        // target is copied to a local first so it stays reachable for the nulling below, even if
        // the base unbind clears this.target.
        T target = this.target;

        super.unbind();

        target.infoView = null;
        target.recyclerView = null;
        target.radioGroup = null;
    }
}
