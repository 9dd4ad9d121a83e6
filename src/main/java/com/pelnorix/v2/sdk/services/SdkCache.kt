/*
 * Keeps a single process-wide moving state, which clearCache resets to STATE_UNDEFINED.
 */
package com.pelnorix.v2.sdk.services

object SdkCache {

    var movingState = MovingState.STATE_UNDEFINED

    enum class MovingState {
        STATE_UNDEFINED,
        STATE_FIND_PARKING_LOCATION,
        STATE_CHECK_MOVING,
        STATE_CHECK_IDLE
    }

    fun clearCache() {
        movingState = MovingState.STATE_UNDEFINED
    }
}
