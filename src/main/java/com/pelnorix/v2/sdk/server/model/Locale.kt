/*
 * Two language codes, sharing their simple name with java.util.Locale, so code using both must
 * qualify one.
 */
package com.pelnorix.v2.sdk.server.model

enum class Locale {
    EN, RU
}
