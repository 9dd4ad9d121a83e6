/*
 * Lists the heartbeat parameter kinds, each with its display text kept in value.
 */
package com.pelnorix.v2.sdk.server.model

enum class HeartbeatParamEnum(val value: String) {
    NETWORK_PROVIDER_ENABLED("Network Provider Enabled"),
    DEVICE_HAS_ROOTED("Device Has Rooted"),
    HAS_MOCK_LOCATION("Has Mock Location"),
    JAIL_BROKEN("Jail broken"),
    SDK_VERSION("Sdk Version"),
    DEVICE_OS_VERSION("Device OS Version"),
    DEVICE_MODEL("Device Model"),
    APPLICATION("Application"),
    BATTERY_CHARGE_STATE("Battery Charge State"),
    GPS_PERMISSION_GRANTED("GPS Permissions Granted"),
    MOTION_ACTIVITY_AVAILABLE("Motion Activity Available"),
    NOT_LOAD_LOGS_COUNT("Not Load Logs Count"),
    LAST_KNOWN_LATITUDE("Last Known Latitude"),
    LAST_KNOWN_LONGITUDE("Last Known Longitude"),
    /**
     * Constant names and their text differ from here down, e.g. ADVERTISING_ID holds
     * "AdvertisingIdentificator" and TRACK_COUNT holds "StartTrackingCount", so code needing the
     * text must read value rather than name.
     */
    ADVERTISING_ID("AdvertisingIdentificator"),
    REASON("Reason"),
    DEVICE_ID("DeviceId"),
    TRACK_COUNT("StartTrackingCount"),
    GPS_AVAILABLE("GpsSensorAvailable"),
    CELL_SIGNAL("CellSignalStrength")
}
