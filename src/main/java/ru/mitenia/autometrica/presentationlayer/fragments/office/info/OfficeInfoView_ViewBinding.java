/*
 * Links OfficeInfoView's eight TextView fields to views found by id under a source view. On unbind
 * it sets each field back to null and drops the target. The constructor and unbind list the same
 * fields, so adding a bound view means editing both.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.office.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.mitenia.autometrica.R;

public class OfficeInfoView_ViewBinding<T extends OfficeInfoView> implements Unbinder {
    protected T target;

    @UiThread
    public OfficeInfoView_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing under source or the view is not a TextView. The
        // quoted field name goes into that error message.
        target.streetView = Utils.findRequiredViewAsType(source, R.id.office_info_street, "field 'streetView'", TextView.class);
        target.cityView = Utils.findRequiredViewAsType(source, R.id.office_info_city, "field 'cityView'", TextView.class);
        target.metroView = Utils.findRequiredViewAsType(source, R.id.office_info_metro, "field 'metroView'", TextView.class);
        target.distanceView = Utils.findRequiredViewAsType(source, R.id.office_info_distance, "field 'distanceView'", TextView.class);
        target.statusView = Utils.findRequiredViewAsType(source, R.id.office_info_status, "field 'statusView'", TextView.class);
        target.phonesView = Utils.findRequiredViewAsType(source, R.id.office_info_phones, "field 'phonesView'", TextView.class);
        target.timesView = Utils.findRequiredViewAsType(source, R.id.office_info_times, "field 'timesView'", TextView.class);
        target.emailsView = Utils.findRequiredViewAsType(source, R.id.office_info_emails, "field 'emailsView'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // target is nulled at the end, so a second unbind() throws IllegalStateException instead
        // of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.streetView = null;
        target.cityView = null;
        target.metroView = null;
        target.distanceView = null;
        target.statusView = null;
        target.phonesView = null;
        target.timesView = null;
        target.emailsView = null;

        // Releases this binding's reference to the view.
        this.target = null;
    }
}
