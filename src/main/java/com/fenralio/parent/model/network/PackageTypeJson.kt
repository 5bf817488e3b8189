/*
 * Names the package categories; each constant is encoded as its lowercase SerialName string, so
 * renaming a constant leaves the JSON unchanged.
 */
package com.fenralio.parent.model.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class PackageTypeJson {
    @SerialName("custom")
    CUSTOM,

    @SerialName("social")
    SOCIAL,

    @SerialName("entertainment")
    ENTERTAINMENT,

    @SerialName("games")
    GAMES,

    @SerialName("communicate")
    COMMUNICATE,

    @SerialName("shopping")
    SHOPPING,

    @SerialName("music")
    MUSIC
}
