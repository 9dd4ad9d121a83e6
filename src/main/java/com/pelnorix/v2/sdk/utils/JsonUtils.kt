/*
 * Serializes a model to a JSON string for the given class, using a new Gson instance on each call.
 */
package com.pelnorix.v2.sdk.utils

import com.google.gson.Gson

object JsonUtils {

    fun <T> convertToJson(model: T, type: Class<T>): String {
        return Gson().toJson(model, type)
    }
}
