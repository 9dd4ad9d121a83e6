/*
 * Loads detail statistics for one period, picking the TrackingDP query by statistic type and
 * converting its result with StatisticDetailInfoMapper. The period and type live in mutable fields
 * set through setFields and setType. They are read only when buildUseCaseObservable runs, so both
 * must be set before the observable is built.
 */
package ru.mitenia.autometrica.domainlayer.usecase;

import android.support.annotation.NonNull;

import com.pelnorix.v2.sdk.server.model.StatisticPeriod;

import javax.inject.Inject;

import ru.mitenia.autometrica.datalayer.entity.mappers.StatisticDetailInfoMapper;
import ru.mitenia.autometrica.domainlayer.providers.SchedulersProvider;
import ru.mitenia.autometrica.domainlayer.providers.TrackingDP;
import ru.mitenia.autometrica.domainlayer.usecase.core.LoadUseCase;
import ru.mitenia.autometrica.presentationlayer.fragments.statisticinfo.StatisticInfoType;
import ru.mitenia.autometrica.presentationlayer.models.StatisticInfoModel;

import rx.Observable;

public class GetStatisticDetailInfoUseCase extends LoadUseCase<StatisticInfoModel> {
	private TrackingDP trackingDP;
	/**
	 * Passed unchanged to whichever query the type selects.
	 */
	private StatisticPeriod period;
	private StatisticInfoType type;

	@Inject
	public GetStatisticDetailInfoUseCase(SchedulersProvider provider, TrackingDP trackingDP) {
		super(provider);
		this.trackingDP = trackingDP;
	}

	@Override
	protected Observable<StatisticInfoModel> buildUseCaseObservable() {
		return getStatistics();
	}

	private String getKey() {
		return type.toString();
	}

	@NonNull
	private Observable<StatisticInfoModel> getStatistics() {
		// Switching on a null type throws NullPointerException, so setType has to be called first.
		switch (type) {
			// speed statistics for any type not listed below
			default:
				return trackingDP.getSpeedDetailStatistics(period)
				                 .map(StatisticDetailInfoMapper::convert);
			case DRIVINGTIME:
				return trackingDP.getDrivingTimeDetailsStatistics(period).map(StatisticDetailInfoMapper::convert);
			case MANEUVER:
				return trackingDP.getDrivingDetailsStatistics(period)
				                 .map(StatisticDetailInfoMapper::convert);
			case MILEAGE:
				return trackingDP.getMileageStatistics(period)
				                 .map(StatisticDetailInfoMapper::convert);
			case PHONE:
				return trackingDP.getPhoneDetailStatistics(period)
				                 .map(StatisticDetailInfoMapper::convert);
		}
	}

	/**
	 * Returns this so setting the period and using the use case fit in one expression. setType
	 * returns nothing and must be a separate call.
	 */
	public GetStatisticDetailInfoUseCase setFields(StatisticPeriod period) {
		this.period = period;
		return this;
	}

	public void setType(StatisticInfoType type) {
		this.type = type;
	}
}
