/*
 * Defines the recipe types and the exact strings they use in JSON. Each constant feeds both the
 * @SerialName that kotlinx.serialization matches when encoding and decoding and the serialName
 * property, so code can get the same wire string from an enum value.
 */
package com.fenralio.parent.model.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Enum to define the different recipe types.
 */

const val REAL_TIME_SERIAL_NAME = "realtime"
const val MOTION_SERIAL_NAME = "motion"
const val LOCATION_SERIAL_NAME = "location"
const val DATE_TIME_SERIAL_NAME = "datetime"
const val REGION_SERIAL_NAME = "region"
const val AD_HOC_SERIAL_NAME = "adhoc"
const val ALL_SERIAL_NAME = "all"
const val UNKNOWN_SERIAL_NAME = "unknown"

/**
 * UNKNOWN is declared first, so it has ordinal 0.
 */
@Serializable
enum class RecipeTypeJson(val serialName: String) {
    @SerialName(UNKNOWN_SERIAL_NAME)
    UNKNOWN(UNKNOWN_SERIAL_NAME),
    @SerialName(REAL_TIME_SERIAL_NAME)
    REAL_TIME(REAL_TIME_SERIAL_NAME),
    @SerialName(MOTION_SERIAL_NAME)
    MOTION(MOTION_SERIAL_NAME),
    @SerialName(LOCATION_SERIAL_NAME)
    LOCATION(LOCATION_SERIAL_NAME),
    @SerialName(DATE_TIME_SERIAL_NAME)
    DATE_TIME(DATE_TIME_SERIAL_NAME),
    @SerialName(REGION_SERIAL_NAME)
    REGION(REGION_SERIAL_NAME),
    @SerialName(AD_HOC_SERIAL_NAME)
    AD_HOC(AD_HOC_SERIAL_NAME),
    @SerialName(ALL_SERIAL_NAME)
    ALL(ALL_SERIAL_NAME)
}
