/*
 * Network model of a recipe, decoded with kotlinx.serialization and made Parcelable so it can
 * travel between Android components. Each Optional field defaults to Optional.Absent, so a missing
 * JSON key decodes to Absent instead of failing, and its custom serializer handles the value when
 * the key is present. The fields without defaults (id, name, applock, applockClear and
 * restrictions) must be present in the JSON.
 */
package com.fenralio.parent.model.network

import android.os.Parcelable
import app.network.serializers.FallbackRecipeTypeValueSerializer
import app.network.serializers.MotionTypeListValueSerializer
import app.network.serializers.Optional
import app.network.serializers.PackageTypeValueSerializer
import app.network.serializers.ScheduleSerializer
import app.network.serializers.StringListValueSerializer
import app.network.serializers.StringSerializer
import app.network.serializers.WebsiteListValueSerializer
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Several properties use a SerialName, so JSON keys package, applockClear, whitelistedWebsites and
 * motion map onto differently named properties. The schedule property has a nullable element type,
 * so it can hold null as a value, which is distinct from Absent.
 */
@Parcelize
@Serializable
data class RecipeJson(
    val id: String,
    val name: String,
    @Serializable(StringSerializer::class)
    val icon: Optional<String> = Optional.Absent,
    @Serializable(FallbackRecipeTypeValueSerializer::class)
    val type: Optional<FallbackRecipeTypeJson> = Optional.Absent,
    @Serializable(PackageTypeValueSerializer::class)
    @SerialName("package")
    val packageType: Optional<PackageTypeJson> = Optional.Absent,
    val applock: RecipeApplockJson,
    @SerialName("applockClear")
    val applockClearEpochSecond: Long, // Note: Will be in seconds since epoch
    val restrictions: RecipeRestrictionsJson,
    @Serializable(WebsiteListValueSerializer::class)
    @SerialName("whitelistedWebsites")
    val allowedWebsites: Optional<List<WebsiteJson>> = Optional.Absent,
    @Serializable(ScheduleSerializer::class)
    val schedule: Optional<ScheduleJson?> = Optional.Absent,
    @Serializable(StringListValueSerializer::class)
    val locations: Optional<List<String>> = Optional.Absent,
    @SerialName("motion")
    @Serializable(MotionTypeListValueSerializer::class)
    val motions: Optional<List<MotionTypeJson>> = Optional.Absent,
    @Serializable(StringListValueSerializer::class)
    val active: Optional<List<String>> = Optional.Absent
) : Parcelable
