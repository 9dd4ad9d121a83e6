package com.pelnorix.v2.sdk

/**
 * Use this class to setup settings for SDK.
 *
 * @see TrackingApi.initialize(Context, Settings)
 */
class Settings {
    companion object {
        /**
         * Predefined timeouts for [stopTrackingTimeout].
         */
        @JvmStatic
        val stopTrackingTimeLow = 1
        @JvmStatic
        val stopTrackingTimeNormal = 3
        @JvmStatic
        val stopTrackingTimeHigh = 5

        /**
         * Predefined accuracy levels for [accuracy].
         */
        @JvmStatic
        val accuracyHigh = 100

        @JvmStatic
        val accuracyNormal = 300

        @JvmStatic
        val accuracyLow = 500
    }

    /**
     * Accuracy level for location.
     * Default value is [accuracyHigh]
     *
     * @see accuracyHigh
     * @see accuracyNormal
     * @see accuracyLow
     */
    var accuracy: Int = 0
        private set

    /**
     * Defines engine's activate mode.
     * Default value is `false`
     */
    var isSensorFull: Boolean = false
        private set

    /**
     * Defines timeout before track will be stopped.
     * Default value is [stopTrackingTimeHigh]
     * Must be >= 0
     *
     * @see stopTrackingTimeLow
     * @see stopTrackingTimeNormal
     * @see stopTrackingTimeHigh
     */
    var stopTrackingTimeout: Int = 0
        private set

    /**
     * Defines whether tracking may start automatically.
     * Default value is `true`
     */
    var isAutoStartOn: Boolean = true
        private set

    /**
     * Every instance is built through this constructor, so the zero initializers above are always
     * replaced. With no arguments the result is accuracyHigh, stopTrackingTimeHigh, isSensorFull
     * false and auto start on.
     */
    constructor(isSensorFull: Boolean = false,
                stopTrackingTimeout: Int = stopTrackingTimeHigh,
                accuracy: Int = accuracyHigh,
                autoStartOn: Boolean = true) {
        this.accuracy = accuracy
        this.isSensorFull = isSensorFull
        this.stopTrackingTimeout = stopTrackingTimeout
        this.isAutoStartOn = autoStartOn
    }

    /**
     * Each setter changes this instance and returns it for chaining. Values are not validated
     * here. A negative accuracy or stopTrackingTimeout is only rejected when the settings reach
     * TrackingApi.initialize.
     */
    fun accuracy(accuracy: Int): Settings {
        this.accuracy = accuracy
        return this
    }

    fun isSensorFull(isSensorFull: Boolean): Settings {
        this.isSensorFull = isSensorFull
        return this
    }

    fun stopTrackingTimeout(stopTrackingTimeout: Int): Settings {
        this.stopTrackingTimeout = stopTrackingTimeout
        return this
    }

    fun autoStartOn(autoStartOn: Boolean): Settings {
        this.isAutoStartOn = autoStartOn
        return this
    }

    override fun toString(): String {
        return "Settings(accuracy=$accuracy, isSensorFull=$isSensorFull, stopTrackingTimeout=$stopTrackingTimeout, isAutoStartOn=$isAutoStartOn)"
    }
}
