/*
 * Carries one heartbeat key and value under the JSON names Key and Value; only value may be null.
 */
package com.pelnorix.v2.sdk.server.model

import com.google.gson.annotations.SerializedName

data class HeartbeatParam(@field:SerializedName("Key")
                          var key: String, @field:SerializedName("Value")
                          var value: String?)
