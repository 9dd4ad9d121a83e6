/*
 * Turns an OfficeModel into sheet content. Raw fields pass through OfficeTextFormat for distance,
 * work status, phones, times and emails, go into OfficeInfoView's setters, and then the bottom
 * sheet is expanded.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.office.info;

import android.support.design.widget.BottomSheetBehavior;

import javax.inject.Inject;

import ru.mitenia.autometrica.presentationlayer.fragments.office.OfficeTextFormat;
import ru.mitenia.autometrica.presentationlayer.models.OfficeModel;

/**
 * Fills the office info sheet through the text format and opens or hides it. bindView must come
 * before bind and hide; a rebuilt screen binds its new sheet again.
 */
public class OfficeInfoHolder {
    private final OfficeTextFormat textFormat;
    /**
     * This field and view stay null until bindView, so hide() or bind() called before it throws
     * NullPointerException.
     */
    private BottomSheetBehavior behavior;
    private OfficeInfoView view;

    @Inject
    public OfficeInfoHolder(OfficeTextFormat textFormat) {
        this.textFormat = textFormat;
    }

    public void bindView(BottomSheetBehavior behavior, OfficeInfoView view) {
        this.behavior = behavior;
        this.view = view;
    }

    public void hide() {
        behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    public void bind(OfficeModel office) {
        view.setAddress(office.getStreetTitle(), office.getCityTitle());
        view.setMetro(office.getMetro(), office.getMetroColor());
        view.setDistance(textFormat.formatDist(office.getDist()));
        // The status icon resource and its text come from one checkWork result, taken from the
        // office's work time.
        OfficeTextFormat.OfficeWorkTimeWrap work = textFormat.checkWork(office.getWorksTime());
        view.setStatus(work.getIconRes(), work.getText());
        view.setContacts(textFormat.formatPhones(office.getRawPhones()),
                textFormat.formatTimes(office.getRawWorkTime()),
                textFormat.formatEmails(office.getEmails()));
        // Expanded only after every view setter has run, so the sheet opens with the new office
        // already filled in.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
