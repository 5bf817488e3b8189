/*
 * Converts between network recipe JSON and the app's recipe models. Reading runs from a RecipeJson
 * through NetworkTransformer's recipe type to a Recipe, and applock apps to AppRules. Writing runs
 * the other way: modifyRecipe takes a PackageItem being edited and writes its values into a copy
 * of an existing RecipeJson, using the private helpers for the icon name and motion constants.
 * Fields the rule does not carry keep the JSON's current values.
 */
package app.transform

import app.data.model.Result
import app.network.serializers.Optional
import app.network.serializers.getOrElse
import app.network.serializers.getOrNull
import app.recipe.AppCategory
import app.recipe.AppRule
import app.recipe.LocationRecipeBuilder
import app.recipe.MotionRecipeBuilder
import app.recipe.MotionType
import app.recipe.PackageItem
import app.recipe.PackageProvider.PackageSpec
import app.recipe.RecipeGenre
import app.recipe.RecipeRestriction
import app.recipe.RecipeType
import app.recipe.Schedulable
import com.fenralio.parent.model.datalayer.Recipe
import com.fenralio.parent.model.network.ApplockAppJson
import com.fenralio.parent.model.network.FallbackRecipeTypeJson
import com.fenralio.parent.model.network.MotionTypeJson
import com.fenralio.parent.model.network.PackageTypeJson
import com.fenralio.parent.model.network.RecipeApplockJson
import com.fenralio.parent.model.network.RecipeJson
import com.fenralio.parent.model.network.RecipeTypeJson
import com.fenralio.parent.model.network.ScheduleJson
import com.fenralio.parent.model.network.WebsiteJson
import java.time.LocalTime
import java.time.format.DateTimeFormatter

/** A real-time recipe, or any other kind as a NonRealtimeRecipe that keeps its JSON. */
fun RecipeJson.toRecipe(networkTransformer: NetworkTransformer): Result<Recipe> =
    when (val type = networkTransformer.toRecipeType(this)) {
        // Only REAL_TIME builds a RealtimeRecipe from the applock and restriction fields. Every
        // other type keeps the whole JSON, and an absent active list becomes empty. Both branches
        // return Success, so this function itself builds no Failure.
        RecipeType.REAL_TIME -> Result.Success(
            Recipe.RealtimeRecipe(
                id, name, applock.identifiers, applockClearEpochSecond,
                restrictions.restrictions.map { RecipeRestriction(it.id, it.name, it.iconUrl.getOrNull(), it.isRestricted) },
                restrictions.genres.map { RecipeGenre(it.id, it.name, it.isRestricted) },
            )
        )
        else -> Result.Success(
            Recipe.NonRealtimeRecipe(id, name, type, icon.getOrElse(""), this, active.getOrElse(emptyList()))
        )
    }

/** An app in the applock list is allowed while the lock holds; an app without id or name is dropped. */
@Suppress("UNUSED_PARAMETER")
fun ApplockAppJson.toAppRule(networkTransformer: NetworkTransformer): AppRule? {
    // A missing id or name gives null before the restricted flag is read.
    val appId = id ?: return null
    val appName = name ?: return null
    return if (restricted) AppRule.AllowedApp(appId, appName, iconUrl) else AppRule.DisallowedApp(appId, appName, iconUrl)
}

/**
 * Relies on RecipeTypeJson having a constant with the same name as each RecipeType; valueOf throws
 * IllegalArgumentException for a name it lacks.
 */
@Suppress("UNUSED_PARAMETER")
fun RecipeType.toEntryType(networkTransformer: NetworkTransformer): RecipeTypeJson = RecipeTypeJson.valueOf(name)

/**
 * The recipe with the rule's name, apps, websites, schedule, locations and motions. A rule
 * without a name or apps fails.
 */
fun RecipeJson.modifyRecipe(recipeModifier: NetworkTransformerHolder, rule: PackageItem): Result<RecipeJson> {
    // Name and package spec are checked first, so a Failure returns before any JSON is built.
    val ruleName = rule.name ?: return Result.Failure(IllegalStateException("The rule has no name"))
    val spec = rule.packageSpec ?: return Result.Failure(IllegalStateException("The rule has no apps"))
    // Times are written as 24-hour hours, minutes and seconds, for example 07:30:00.
    val time = DateTimeFormatter.ofPattern("HH:mm:ss")
    // A rule that is not Schedulable gives null, so the JSON's existing schedule is kept below.
    // Always is sent as a NotAlways with all seven days on, from 00:00:00 to 23:59:59, so the JSON
    // only ever gets the day-and-time shape.
    val scheduleJson = when (val schedule = (rule as? Schedulable)?.schedule) {
        null -> null
        Schedulable.Schedule.Always -> Schedulable.Schedule.NotAlways(
            true, true, true, true, true, true, true, LocalTime.MIN, LocalTime.of(23, 59, 59)
        )
        is Schedulable.Schedule.NotAlways -> schedule
    }?.run {
        // Every value is wrapped as Present, so all seven days are written even when false.
        ScheduleJson(
            Optional.Present(monday), Optional.Present(tuesday), Optional.Present(wednesday),
            Optional.Present(thursday), Optional.Present(friday), Optional.Present(saturday),
            Optional.Present(sunday), Optional.Present(begin.format(time)), Optional.Present(end.format(time)),
        )
    }
    // The icon is the category's name plus .svg; for example, GAMES gives gamecontroller.svg.
    // packageType uses valueOf on the category name and throws if PackageTypeJson has no such
    // constant. applock is replaced only for custom package specs, with a null identifier list
    // sent as empty.
    return Result.Success(
        copy(
            name = ruleName,
            icon = Optional.Present(spec.category.iconName() + ".svg"),
            type = Optional.Present(FallbackRecipeTypeJson(rule.entry.toEntryType(recipeModifier.networkTransformer))),
            packageType = Optional.Present(PackageTypeJson.valueOf(spec.category.name)),
            applock = if (spec is PackageSpec.CustomPackages) RecipeApplockJson(spec.appIdentifiers.orEmpty()) else applock,
            allowedWebsites = Optional.Present(rule.identifiableAllowedWebsites.map.values.map { WebsiteJson(it.title, it.url) }),
            schedule = scheduleJson?.let { Optional.Present(it) } ?: schedule,
            locations = (rule as? LocationRecipeBuilder)?.let { Optional.Present(it.locations.toList()) } ?: locations,
            motions = (rule as? MotionRecipeBuilder)?.let { builder ->
                Optional.Present(builder.motions.map { it.toMotionTypeJson() })
            } ?: motions,
        )
    )
}

/** The icon name that NetworkTransformer's toPackageType reads back as this category. */
private fun AppCategory.iconName(): String = when (this) {
    // The when has no else, so a new AppCategory constant fails to compile until it gets a name
    // here.
    AppCategory.SHOPPING -> "shopping"
    AppCategory.SOCIAL -> "profile"
    AppCategory.ENTERTAINMENT -> "clapboard"
    AppCategory.GAMES -> "gamecontroller"
    AppCategory.MUSIC -> "music"
    AppCategory.COMMUNICATE -> "phone"
    AppCategory.CUSTOM -> "custom"
}

/**
 * Maps each constant explicitly rather than by name, and is exhaustive, so a new MotionType must
 * be added here.
 */
private fun MotionType.toMotionTypeJson(): MotionTypeJson = when (this) {
    MotionType.WALKING -> MotionTypeJson.WALKING
    MotionType.RUNNING -> MotionTypeJson.RUNNING
    MotionType.CYCLING -> MotionTypeJson.CYCLING
}
