package com.pelnorix.v2.sdk.server.model.sdk

/**
 * Details about phone usage during period
 *
 * [rating]                               phone rating
 * [phoneUse]                             phone usage while driving
 * [phoneUseOver20km]                     phone usage while driving with the speed over 20 km/h
 * [usingPhoneWhileDrivingDiagram]             it's an array that contains information about driving PHONE diagram if exists
 * [usingPhoneWhileDrivingOverSpeedLimitDiagram]  it's an array that contains information about using phone while driving over speed limit diagram if exists
 */
data class PhoneDetails (
    val rating: Int,
    val phoneUse: Int,
    val phoneUseOver20km: Int,
    val usingPhoneWhileDrivingDiagram: Array<DiagramEntity>?,
    val usingPhoneWhileDrivingOverSpeedLimitDiagram: Array<DiagramEntity>?
)
