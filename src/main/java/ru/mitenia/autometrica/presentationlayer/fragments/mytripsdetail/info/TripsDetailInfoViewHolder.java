/*
 * Maps a TripsDetailInfoModel onto a TripsDetailInfoMvpView, running numbers and dates through the
 * injected formatter and choosing the driver label and icon from the trip type. The view is held
 * weakly and must be set with setView before bind or setListener; until then, or once the view has
 * been collected, both calls return without effect.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.mytripsdetail.info;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

import ru.mitenia.autometrica.R;
import ru.mitenia.autometrica.presentationlayer.models.TripType;
import ru.mitenia.autometrica.presentationlayer.models.TripsDetailInfoModel;

public class TripsDetailInfoViewHolder {
    /**
     * Weak so this holder does not keep the view alive; null until setView is called.
     */
    private WeakReference<TripsDetailInfoMvpView> view;
    private final TripsDetailInfoFormatter formatter;

    @Inject
    public TripsDetailInfoViewHolder(TripsDetailInfoFormatter formatter) {
        this.formatter = formatter;
    }

    public void bind(TripsDetailInfoModel item) {
        if (view == null) {
            return;
        }

        TripsDetailInfoMvpView viewObj = view.get();
        if (viewObj == null) {
            return;
        }

        viewObj.setDistance(formatter.distance2(item.getDistance()));
        viewObj.setTime(formatter.fullTime(item.getTime()));
        viewObj.setAcceleration(formatter.simpleInt(item.getAccelerationCount()));
        // Speed goes through distance2, the same formatting as distance.
        viewObj.setSpeed(formatter.distance2(item.getSpeedCount()));
        viewObj.setBraking(formatter.simpleInt(item.getBrakingCount()));
        viewObj.setPhone(formatter.timeMin(item.getPhoneCount()));
        viewObj.setPlaceAdate(formatter.dateWithTime(item.getStartDate()));
        viewObj.setPlaceAstreet(item.getStartAddress());
        viewObj.setPlaceBdate(formatter.dateWithTime(item.getEndDate()));
        viewObj.setPlaceBstreet(item.getEndAddress());
        viewObj.setRating(item.getRating());
        // DRIVER trips: with a changed origin the type's own message shows with icon 0, which the
        // view hides; otherwise the text is not_driver with ic_driver. Other types always show
        // their message, with icon when the origin changed and iconDotted when it did not.
        if (TripType.DRIVER.equals(item.getType())) {
            int driverIcon = item.isOriginChanged()
                    ? 0 : R.drawable.ic_driver;
            viewObj.showDriver(item.isOriginChanged()
                    ? item.getType().msg : R.string.not_driver, driverIcon);
        } else {
            viewObj.showDriver(item.getType().msg, item.isOriginChanged() ? item
                    .getType().icon : item.getType().iconDotted);
        }
    }

    public void setView(TripsDetailInfoMvpView view) {
        this.view = new WeakReference<>(view);
    }

    public void setListener(Runnable onClickListener) {
        if (view == null) {
            return;
        }

        TripsDetailInfoMvpView viewObj = view.get();
        if (viewObj == null) {
            return;
        }

        viewObj.setListener(onClickListener);
    }
}
