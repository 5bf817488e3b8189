/*
 * Decodes hand-written JSON through the app's shared JsonConfig.jsonFormat to pin down how the
 * network models treat input they don't know. Unknown or null list entries, unknown enum strings
 * and extra keys must be dropped or mapped to fallbacks rather than fail decoding. Optional fields
 * must tell a missing key from an explicit null.
 */
package com.fenralio.parent.model.network

import app.inject.JsonConfig
import app.network.serializers.Optional
import org.junit.Assert.assertEquals
import org.junit.Test

class NetworkJsonTest {
    private val json = JsonConfig.jsonFormat

    @Test
    fun featuresDecodeAndDropUnknownEntries() {
        val features = json.decodeFromString(
            FeaturesJson.serializer(),
            """{"dashboard":["locations","someday",null],"recipeTypes":["motion","adHoc","motion"],
               "deviceManagement":["appLock","webLock"],"deviceDetails":["refresh"],"notifications":[],"extra":1}"""
        )
        // someday and null are dropped from dashboard, leaving only LOCATIONS, and the two motion
        // entries fold into one set element.
        assertEquals(setOf(FeaturesJson.DashboardJson.LOCATIONS), features.dashboard)
        assertEquals(setOf(FeaturesJson.RecipeTypeJson.MOTION, FeaturesJson.RecipeTypeJson.AD_HOC), features.recipeTypes)
        assertEquals(setOf(FeaturesJson.DeviceDetailsJson.REFRESH), features.deviceDetails)
    }

    @Test
    fun recipeDecodesOptionalsAndFallsBackOnUnknownType() {
        val recipe = json.decodeFromString(
            RecipeJson.serializer(),
            """{"id":"r1","name":"School","type":"teleport","package":"games","applock":{"identifiers":["a"]},
               "applockClear":1700000000,"restrictions":{"apps":[],"genres":[]},"schedule":null,
               "motion":["IGMotionStateWalking"],"locations":["l1"]}"""
        )
        assertEquals(Optional.Present(FallbackRecipeTypeJson(RecipeTypeJson.UNKNOWN)), recipe.type)
        assertEquals(Optional.Present(PackageTypeJson.GAMES), recipe.packageType)
        // schedule, given as null, decodes to Present(null), while icon, which is missing from the
        // JSON, stays Absent.
        assertEquals(Optional.Present(null), recipe.schedule)
        assertEquals(Optional.Absent, recipe.icon)
        assertEquals(Optional.Present(listOf("l1")), recipe.locations)
        assertEquals(1, (recipe.motions as Optional.Present).value.size)
    }

    @Test
    fun unknownEnumValuesFallBackInsteadOfFailing() {
        val task = json.decodeFromString(TaskJson.serializer(), """{"status":"exploded"}""")
        assertEquals(TaskStatusJson.UNKNOWN, task.status)
        val motion = json.decodeFromString(MotionJson.serializer(), """{"identifier":"IGMotionStateFlying","description":"Flying"}""")
        assertEquals(MotionTypeJson.UNKNOWN, motion.type)
    }
}
