/*
 * Turns server response models into the SDK's public model types. Each method takes one response
 * and builds the matching SDK object by copying scalar fields by name. It hands chart series to
 * DiagramEntryAdapter and track points to PointsAdapter, and both of those turn a null array into
 * an empty one. Methods that return arrays likewise give an empty array when the response's list
 * is null, so callers never receive null. The object holds no state, so the methods can be called
 * in any order; toTrackDetails is the only one that fails on a missing nested field.
 */
package com.pelnorix.v2.sdk.server.model.adapters

import com.pelnorix.v2.sdk.server.model.response.DashboardInfoResponse
import com.pelnorix.v2.sdk.server.model.response.DrivingDetailsResponse
import com.pelnorix.v2.sdk.server.model.response.DrivingTimeDetailsResponse
import com.pelnorix.v2.sdk.server.model.response.GetTrackDetailsResponse
import com.pelnorix.v2.sdk.server.model.response.GetTrackOriginDictionaryResponse
import com.pelnorix.v2.sdk.server.model.response.GetTracksOffsetResponse
import com.pelnorix.v2.sdk.server.model.response.GetTracksResponse
import com.pelnorix.v2.sdk.server.model.response.MileageDetailResponse
import com.pelnorix.v2.sdk.server.model.response.PhoneUsageDetailResponse
import com.pelnorix.v2.sdk.server.model.response.SpeedDetailsResponse
import com.pelnorix.v2.sdk.server.model.sdk.DashboardInfo
import com.pelnorix.v2.sdk.server.model.sdk.DrivingDetails
import com.pelnorix.v2.sdk.server.model.sdk.DrivingTimeDetails
import com.pelnorix.v2.sdk.server.model.sdk.MileageDetails
import com.pelnorix.v2.sdk.server.model.sdk.PhoneDetails
import com.pelnorix.v2.sdk.server.model.sdk.SpeedDetails
import com.pelnorix.v2.sdk.server.model.sdk.Track
import com.pelnorix.v2.sdk.server.model.sdk.TrackDetails
import com.pelnorix.v2.sdk.server.model.sdk.TrackOriginDictionary

object ResponseAdapter {

    /**
     * Builds one Track per element of responseModel.tracks at the same index, so five server
     * tracks give five Tracks in server order. A null tracks list gives an empty array, which
     * callers cannot tell apart from an empty list.
     */
    fun toTracks(responseModel: GetTracksResponse): Array<Track> {
        // let runs only when tracks is non-null; Array(it.size) then calls the lambda once for
        // each index from 0 to size minus 1.
        return responseModel.tracks?.let {
            Array(it.size) { index ->
                Track(
                    addressStart = it[index].addressStart,
                    addressEnd = it[index].addressEnd,
                    endDate = it[index].endDate,
                    startDate = it[index].startDate,
                    trackId = it[index].trackId,
                    accelerationCount = it[index].accelerationCount,
                    decelerationCount = it[index].decelerationCount,
                    distance = it[index].distance,
                    duration = it[index].duration,
                    rating = it[index].rating,
                    phoneUsage = it[index].phoneUsage,
                    originalCode = it[index].originalCode,
                    hasOriginChanged = it[index].hasOriginChanged,
                    midOverSpeedMileage = it[index].midOverSpeedMileage,
                    highOverSpeedMileage = it[index].highOverSpeedMileage,
                    drivingTips = it[index].drivingTips,
                    shareType = it[index].shareType,
                    cityStart = it[index].cityStart,
                    cityFinish = it[index].cityFinish
                )
            }
        } ?: emptyArray()
    }

    /**
     * Overload for the offset-based response with the same field-for-field mapping as the toTracks
     * above, so any change to how a Track is filled should be made in both to keep the two results
     * alike.
     */
    fun toTracks(responseModel: GetTracksOffsetResponse): Array<Track> {
        return responseModel.tracks?.let {
            Array(it.size) { index ->
                Track(
                    addressStart = it[index].addressStart,
                    addressEnd = it[index].addressEnd,
                    endDate = it[index].endDate,
                    startDate = it[index].startDate,
                    trackId = it[index].trackId,
                    accelerationCount = it[index].accelerationCount,
                    decelerationCount = it[index].decelerationCount,
                    distance = it[index].distance,
                    duration = it[index].duration,
                    rating = it[index].rating,
                    phoneUsage = it[index].phoneUsage,
                    originalCode = it[index].originalCode,
                    hasOriginChanged = it[index].hasOriginChanged,
                    midOverSpeedMileage = it[index].midOverSpeedMileage,
                    highOverSpeedMileage = it[index].highOverSpeedMileage,
                    drivingTips = it[index].drivingTips,
                    shareType = it[index].shareType,
                    cityStart = it[index].cityStart,
                    cityFinish = it[index].cityFinish
                )
            }
        } ?: emptyArray()
    }

    /**
     * Unlike the toTracks overloads, which accept a missing list, this method needs the nested
     * track object to be present.
     */
    fun toTrackDetails(trackDetailsResponse: GetTrackDetailsResponse): TrackDetails {
        // !! throws NullPointerException when track is null, before any conversion runs; the
        // return inside let exits the whole method with the built TrackDetails, so the result of
        // let itself is not used.
        trackDetailsResponse.track!!.let { details ->
            val points = PointsAdapter.toPoints(details.points)
            // Unlike Track, TrackDetails also carries the converted points. A missing points list
            // becomes an empty points array.
            return TrackDetails(
                addressStart = details.addressStart,
                addressEnd = details.addressEnd,
                endDate = details.endDate,
                startDate = details.startDate,
                trackId = details.trackId,
                accelerationCount = details.accelerationCount,
                decelerationCount = details.decelerationCount,
                distance = details.distance,
                duration = details.duration,
                rating = details.rating,
                phoneUsage = details.phoneUsage,
                originalCode = details.originalCode,
                hasOriginChanged = details.hasOriginChanged,
                midOverSpeedMileage = details.midOverSpeedMileage,
                highOverSpeedMileage = details.highOverSpeedMileage,
                points = points,
                drivingTips = details.drivingTips,
                shareType = details.shareType,
                cityStart = details.cityStart,
                cityFinish = details.cityFinish,
            )
        }
    }

    /**
     * Copies the seven summary fields as they are; no arrays are involved, so nothing is defaulted
     * or converted here.
     */
    fun toDashboardInfo(response: DashboardInfoResponse): DashboardInfo {
        return DashboardInfo(
            rating = response.rating,
            discount = response.discount,
            drivingLevel = response.drivingLevel,
            speedLevel = response.speedLevel,
            mileageLevel = response.mileageLevel,
            phoneLevel = response.phoneLevel,
            timeOfDayScore = response.timeOfDayScore,
        )
    }

    /**
     * Copies the rating, frequency and count fields unchanged and converts the two diagram arrays
     * through DiagramEntryAdapter, each on its own, so a null braking diagram does not affect the
     * acceleration one.
     */
    fun toDrivingDetails(response: DrivingDetailsResponse): DrivingDetails {
        val heavyBrakingFrequencyFor100Km = response.heavyBrakingFrequencyFor100Km
        val activeAccelerationFrequencyFor100Km = response.activeAccelerationFrequencyFor100Km
        val heavyBrakingCountForPeriod = response.heavyBrakingCountForPeriod
        val activeAccelerationCountForPeriod = response.activeAccelerationCountForPeriod

        // Both diagram conversions go through DiagramEntryAdapter.toDiagramEntries, which maps
        // each entry's date and value one to one.
        val activeAccelerationDiagram =
            DiagramEntryAdapter.toDiagramEntries(response.activeAccelerationDiagram)

        // The response field is the plural heavyBrakingDiagrams and goes into
        // DrivingDetails.heavyBrakingDiagrams, while acceleration uses the singular
        // activeAccelerationDiagram on both sides.
        val heavyBrakingDiagram = DiagramEntryAdapter.toDiagramEntries(response.heavyBrakingDiagrams)

        return DrivingDetails(
            drivingRating = response.drivingRating,
            heavyBrakingFrequencyFor100Km = heavyBrakingFrequencyFor100Km,
            activeAccelerationFrequencyFor100Km = activeAccelerationFrequencyFor100Km,
            heavyBrakingCountForPeriod = heavyBrakingCountForPeriod,
            activeAccelerationCountForPeriod = activeAccelerationCountForPeriod,
            heavyBrakingDiagrams = heavyBrakingDiagram,
            activeAccelerationDiagram = activeAccelerationDiagram,
        )
    }

    /**
     * Copies the five time figures and converts the night, rush and day diagrams separately: a
     * response with only nightHoursDiagram set yields a filled nightHoursDiagram and empty
     * rushHoursDiagram and dayHoursDiagram.
     */
    fun toDrivingTimeDetails(response: DrivingTimeDetailsResponse): DrivingTimeDetails {
        val dailyAverageDrivingTimeMin = response.dailyAverageDrivingTimeMin
        val nightHours = response.nightHours
        val rushHours = response.rushHours
        val totalDriveTimeHours = response.totalDriveTimeHours
        val ratingTimeOfDay = response.ratingTimeOfDay
        // Each diagram entry keeps its date, value and position, so a three-entry night series
        // stays a three-entry array in the same order.
        val nightHoursDiagram = DiagramEntryAdapter.toDiagramEntries(response.nightHoursDiagram)
        val rushHoursDiagram = DiagramEntryAdapter.toDiagramEntries(response.rushHoursDiagram)
        val dayHoursDiagram = DiagramEntryAdapter.toDiagramEntries(response.dayHoursDiagram)
        return DrivingTimeDetails(
            ratingTimeOfDay = ratingTimeOfDay,
            rushHours = rushHours,
            nightHours = nightHours,
            totalDriveTimeHours = totalDriveTimeHours,
            dailyAverageDrivingTimeMin = dailyAverageDrivingTimeMin,
            nightHoursDiagram = nightHoursDiagram,
            rushHoursDiagram = rushHoursDiagram,
            dayHoursDiagram = dayHoursDiagram,
        )
    }

    /**
     * Copies speedRating and the four speed figures unchanged and converts the two over-limit
     * diagrams independently, so one can be empty while the other holds entries.
     */
    fun toSpeedDetails(response: SpeedDetailsResponse): SpeedDetails {
        val drivingOverSpeedLimitFor100Km = response.drivingOverSpeedLimitFor100Km
        val drivingOverSpeedLimitMore20KmFor100Km = response.drivingOverSpeedLimitMore20KmFor100Km
        val maximumSpeed = response.maximumSpeed
        val averageSpeed = response.averageSpeed

        val drivingOverSpeedLimitDiagram =
            DiagramEntryAdapter.toDiagramEntries(response.drivingOverSpeedLimitDiagram)

        val drivingOverSpeedLimitMore20KmDiagram =
            DiagramEntryAdapter.toDiagramEntries(response.drivingOverSpeedLimitMore20KmDiagram)

        return SpeedDetails(
            speedRating = response.speedRating,
            drivingOverSpeedLimitFor100Km = drivingOverSpeedLimitFor100Km,
            drivingOverSpeedLimitMore20KmFor100Km = drivingOverSpeedLimitMore20KmFor100Km,
            maximumSpeed = maximumSpeed,
            averageSpeed = averageSpeed,
            drivingOverSpeedLimitDiagram = drivingOverSpeedLimitDiagram,
            drivingOverSpeedLimitMore20KmDiagram = drivingOverSpeedLimitMore20KmDiagram,
        )
    }

    /**
     * Copies the rating and four mileage figures unchanged; expectedYearMileage is taken from the
     * response as is, not worked out from the diagram entries.
     */
    fun toMileageDetails(response: MileageDetailResponse): MileageDetails {
        val averageMileageForWeek = response.averageMileageForWeek
        val averageMileageForMonth = response.averageMileageForMonth
        val mileageSummary = response.mileageSummary
        val expectedYearMileage = response.expectedYearMileage
        val mileageDiagram = DiagramEntryAdapter.toDiagramEntries(response.mileageDiagram)
        // A missing mileageDiagram becomes an empty array.
        return MileageDetails(
            mileageRating = response.mileageRating,
            averageMileageForWeek = averageMileageForWeek,
            averageMileageForMonth = averageMileageForMonth,
            mileageSummary = mileageSummary,
            expectedYearMileage = expectedYearMileage,
            mileageDiagram = mileageDiagram,
        )
    }

    /**
     * Copies rating and the two phone-use figures and converts both diagrams; the short locals
     * phoneDiagram and phoneOverLimitDiagram feed the SDK fields that keep the response's long
     * names.
     */
    fun toPhoneDetails(response: PhoneUsageDetailResponse): PhoneDetails {
        val phoneUse = response.phoneUse
        val phoneUseOver20km = response.phoneUseOver20km
        val phoneDiagram = DiagramEntryAdapter.toDiagramEntries(response.usingPhoneWhileDrivingDiagram)
        val phoneOverLimitDiagram =
            DiagramEntryAdapter.toDiagramEntries(response.usingPhoneWhileDrivingOverSpeedLimitDiagram)

        return PhoneDetails(
            rating = response.rating,
            phoneUse = phoneUse,
            phoneUseOver20km = phoneUseOver20km,
            usingPhoneWhileDrivingDiagram = phoneDiagram,
            usingPhoneWhileDrivingOverSpeedLimitDiagram = phoneOverLimitDiagram,
        )
    }


    /**
     * Builds one TrackOriginDictionary per origin in the same order, copying name, code and
     * canBeSelected, so two server origins give a two-element array; a null origins list gives an
     * empty array.
     */
    fun toTrackOriginDictionary(response: GetTrackOriginDictionaryResponse): Array<TrackOriginDictionary> {
        // As with toTracks, let skips the mapping for a null list and the elvis supplies the empty
        // array.
        return response.origins?.let {
            Array(it.size) { index ->
                TrackOriginDictionary(
                    name = it[index].name,
                    code = it[index].code,
                    canBeSelected = it[index].canBeSelected
                )
            }
        } ?: emptyArray()
    }


}
