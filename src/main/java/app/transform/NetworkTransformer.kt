/*
 * Converts network JSON models for recipes, schedules, locations and motion into the app's domain
 * types. Each method stands alone and keeps no state. Missing fields fall back to defaults such as
 * UNKNOWN, all-false days or empty lists, and for locations a missing field gives null. Malformed
 * schedule times are dropped rather than failing the conversion.
 */
package app.transform

import app.network.serializers.getOrElse
import app.network.serializers.getOrNull
import app.recipe.AppCategory
import app.recipe.Coordinate
import app.recipe.MotionType
import app.recipe.RecipeType
import app.recipe.Schedulable
import app.recipe.Website
import app.recipe.PackageProvider.PackageSpec
import app.retro.list.RetroactiveList
import app.util.CoroutineUtils.toRetroactiveList
import com.fenralio.parent.model.datalayer.JamfLocation
import com.fenralio.parent.model.network.FallbackRecipeTypeJson
import com.fenralio.parent.model.network.JamfLocationJson
import com.fenralio.parent.model.network.MotionTypeJson
import com.fenralio.parent.model.network.RecipeJson
import com.fenralio.parent.model.network.RecipeTypeJson
import com.fenralio.parent.model.network.ScheduleJson
import java.time.LocalTime
import java.time.format.DateTimeParseException

@Suppress("MagicNumber")
class NetworkTransformer {

    fun String.toPackageType(): AppCategory {
        // The .svg suffix is stripped first, so "music.svg" and "music" both give MUSIC. Any name
        // that matches no case becomes CUSTOM, the same as "custom".
        return when (removeSuffix(".svg")) {
            "shopping" -> AppCategory.SHOPPING
            "profile" -> AppCategory.SOCIAL
            "clapboard" -> AppCategory.ENTERTAINMENT
            "gamecontroller" -> AppCategory.GAMES
            "music" -> AppCategory.MUSIC
            "phone" -> AppCategory.COMMUNICATE
            "custom" -> AppCategory.CUSTOM
            else -> AppCategory.CUSTOM
        }
    }

    fun toRecipeType(recipeJson: RecipeJson): RecipeType {
        // A missing type is read as UNKNOWN. The when covers every enum entry as an expression, so
        // a new RecipeTypeJson entry will not compile until it is mapped here.
        return when (recipeJson.type.getOrElse(FallbackRecipeTypeJson(RecipeTypeJson.UNKNOWN)).value) {
            RecipeTypeJson.UNKNOWN -> RecipeType.UNKNOWN
            RecipeTypeJson.REAL_TIME -> RecipeType.REAL_TIME
            RecipeTypeJson.MOTION -> RecipeType.MOTION
            RecipeTypeJson.LOCATION -> RecipeType.LOCATION
            RecipeTypeJson.DATE_TIME -> RecipeType.DATE_TIME
            RecipeTypeJson.REGION -> RecipeType.REGION
            RecipeTypeJson.AD_HOC -> RecipeType.AD_HOC
            RecipeTypeJson.ALL -> RecipeType.ALL
        }
    }

    fun toScheduleRule(recipeJson: RecipeJson): Schedulable.Schedule {
        // A missing schedule becomes a default ScheduleJson, and its fields then get the same
        // defaults as a schedule that was sent.
        val schedule = recipeJson.schedule.getOrNull() ?: ScheduleJson()
        // LocalTime.parse expects ISO text such as "08:30" or "08:30:00". Text that fails to parse
        // becomes null, the same as a missing time.
        val begin = schedule.begin.getOrNull()?.let { try { LocalTime.parse(it) } catch (e: DateTimeParseException) { null } }
        val end = schedule.end.getOrNull()?.let { try { LocalTime.parse(it) } catch (e: DateTimeParseException) { null } }
        // Always needs all seven days, begin exactly 00:00:00 and end exactly 23:59:59. For
        // example, end "23:59" parses to 23:59:00, so the result is NotAlways.
        return if (schedule.monday.getOrElse(false) &&
                schedule.tuesday.getOrElse(false) &&
                schedule.wednesday.getOrElse(false) &&
                schedule.thursday.getOrElse(false) &&
                schedule.friday.getOrElse(false) &&
                schedule.saturday.getOrElse(false) &&
                schedule.sunday.getOrElse(false) &&
                begin == LocalTime.of(0, 0, 0) &&
                end == LocalTime.of(23, 59, 59)) {
            Schedulable.Schedule.Always
        } else {
            val basicSchedule = Schedulable.Schedule.NotAlways(
                    schedule.monday.getOrElse(false),
                    schedule.tuesday.getOrElse(false),
                    schedule.wednesday.getOrElse(false),
                    schedule.thursday.getOrElse(false),
                    schedule.friday.getOrElse(false),
                    schedule.saturday.getOrElse(false),
                    schedule.sunday.getOrElse(false)
            )
            // begin and end are set through copy only when they parsed, so NotAlways keeps its own
            // defaults for any that are missing.
            val scheduleWithBegin = if (begin != null) {
                basicSchedule.copy(begin = begin)
            } else basicSchedule
            return if (end != null) {
                scheduleWithBegin.copy(end = end)
            } else scheduleWithBegin
        }
    }

    fun toRecipeSource(recipeJson: RecipeJson): PackageSpec {
        // A missing icon gives a name that matches no case, so it maps to CUSTOM.
        val icon = recipeJson.icon.getOrElse("")
        // create is given only the category. Only the custom case is rebuilt here, to attach the
        // applock identifiers from the recipe.
        return when (val spec = PackageSpec.create(
                icon.toPackageType())) {
            is PackageSpec.NonCustomPackages -> spec
            is PackageSpec.CustomPackages -> PackageSpec.CustomPackages(recipeJson.applock.identifiers)
        }
    }

    fun toWebsites(recipeJson: RecipeJson): RetroactiveList<Website> {
        // A missing list gives an empty RetroactiveList, and each entry keeps its title and url
        // unchanged.
        val allowedWebsites = recipeJson.allowedWebsites.getOrElse(emptyList())
        val websites = allowedWebsites.map { Website(it.title, it.url) }
        return websites.toRetroactiveList()
    }

    fun JamfLocationJson.toData(): JamfLocation? {
        // All six fields are required. The first missing one returns null at once, so a single
        // absent field drops the whole location.
        val locationId = id.getOrNull() ?: return null
        val locationName = name.getOrNull() ?: return null
        val locationDescription = description.getOrNull() ?: return null
        val locationLatitude = latitude.getOrNull() ?: return null
        val locationLongitude = longitude.getOrNull() ?: return null
        val locationRadius = radius.getOrNull() ?: return null

        return JamfLocation(
                locationId,
                locationName,
                locationDescription,
                Coordinate(locationLatitude, locationLongitude),
                locationRadius)
    }

    /**
     * Only WALKING, RUNNING and CYCLING map to a motion type, and every other entry gives null,
     * which callers must handle.
     */
    fun toMotionType(motionTypeJson: MotionTypeJson): MotionType? {
        return when (motionTypeJson) {
            MotionTypeJson.WALKING -> MotionType.WALKING
            MotionTypeJson.RUNNING -> MotionType.RUNNING
            MotionTypeJson.CYCLING -> MotionType.CYCLING
            // the first entry of MotionTypeJson has no motion type
            else -> null
        }
    }
}
