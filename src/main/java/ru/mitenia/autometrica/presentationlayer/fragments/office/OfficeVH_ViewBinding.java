/*
 * Butter Knife binding for one list row. The constructor resolves the four TextViews of OfficeVH
 * from the row view and stores the holder; unbind nulls those fields and the stored target.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.office;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.mitenia.autometrica.R;

public class OfficeVH_ViewBinding<T extends OfficeVH> implements Unbinder {
    protected T target;

    @UiThread
    public OfficeVH_ViewBinding(T target, View source) {
        this.target = target;

        target.metroView = Utils.findRequiredViewAsType(source, R.id.office_metro, "field 'metroView'", TextView.class);
        target.distView = Utils.findRequiredViewAsType(source, R.id.office_distance, "field 'distView'", TextView.class);
        target.streetView = Utils.findRequiredViewAsType(source, R.id.office_street_title, "field 'streetView'", TextView.class);
        target.workView = Utils.findRequiredViewAsType(source, R.id.office_timework, "field 'workView'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws IllegalStateException, because the first one clears target at its
        // end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.metroView = null;
        target.distView = null;
        target.streetView = null;
        target.workView = null;

        this.target = null;
    }
}
