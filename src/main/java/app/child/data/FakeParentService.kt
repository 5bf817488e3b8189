/*
 * Serves the parent API calls from memory, so the app can run without a server. Recipes live in a
 * map keyed by base URL and server token, and applock app lists live in a map keyed by base URL,
 * token and recipe id. One device record is shared by every caller. Both maps return a freshly
 * built default list for any key that has never been written. Each write reads the current list
 * through getValue, rebuilds it with the change and stores it back, so later reads see the stored
 * list. Every call returns Result.Success, task ids and statuses are fixed, and motions and
 * packages are constant lists.
 */
package app.child.data

import com.fenralio.parent.model.network.ApplockAppJson
import com.fenralio.parent.model.network.ChildDeviceInfoJson
import com.fenralio.parent.model.network.DeviceCapabilitiesJson
import com.fenralio.parent.model.network.DeviceJson
import com.fenralio.parent.model.network.DeviceModelJson
import com.fenralio.parent.model.network.DeviceOperatingSystemJson
import com.fenralio.parent.model.network.FallbackRecipeTypeJson
import com.fenralio.parent.model.network.JamfLocationJson
import com.fenralio.parent.model.network.MotionJson
import com.fenralio.parent.model.network.MotionTypeJson
import com.fenralio.parent.model.network.PackageJson
import com.fenralio.parent.model.network.PackageTypeJson
import com.fenralio.parent.model.network.PostCreateRecipeJson
import com.fenralio.parent.model.network.PostStartRecipe
import com.fenralio.parent.model.network.PostUpdateRecipeApplock
import com.fenralio.parent.model.network.PostUpdateRecipeGenre
import com.fenralio.parent.model.network.PostUpdateRecipeRestriction
import com.fenralio.parent.model.network.RecipeApplockJson
import com.fenralio.parent.model.network.RecipeGenreJson
import com.fenralio.parent.model.network.RecipeJson
import com.fenralio.parent.model.network.RecipeRestrictionJson
import com.fenralio.parent.model.network.RecipeRestrictionsJson
import com.fenralio.parent.model.network.RecipeTypeJson
import com.fenralio.parent.model.network.TaskJson
import com.fenralio.parent.model.network.TaskResponseJson
import com.fenralio.parent.model.network.TaskStatusJson
import com.fenralio.parent.model.network.TaskStatusResponseJson
import app.data.model.Result
import app.network.serializers.Optional
import app.network.serializers.getOrElse
import app.network.serializers.getOrNull
import java.time.Clock
import java.time.Instant
import java.util.UUID
import kotlinx.serialization.json.JsonPrimitive

/**
 * A fake [ParentApi] implementation where mutable data is kept in memory.
 */
class FakeParentService(
    private val clock: Clock
) : ParentApi {

    /**
     * Default app list for any DeviceAppsKey not yet written. All three apps start unrestricted,
     * so getRestrictedApps returns nothing until updateRecipeApplock names one of these ids.
     */
    private val applockApps = listOf(
        ApplockAppJson(
            id = "com.apple.calculator",
            name = "Calculator",
            iconUrl = "https://icons.example/storage/public/icons/calculator.png",
            restricted = false
        ),
        ApplockAppJson(
            id = "com.apple.weather",
            name = "Weather",
            iconUrl = "https://icons.example/storage/public/icons/weather.png",
            restricted = false
        ),
        ApplockAppJson(
            id = "com.apple.compass",
            name = "Compass",
            iconUrl = "https://icons.example/storage/public/icons/compass.png",
            restricted = false
        ),
    )

    /**
     * Restriction and genre template given to every default recipe, with each entry unrestricted.
     * updateRecipeRestriction and updateRecipeGenre match on these id strings and store changed
     * copies in the recipe, so this value itself stays as written.
     */
    private val recipeRestrictions = RecipeRestrictionsJson(
        restrictions = listOf(
            RecipeRestrictionJson(
                id = "camera",
                name = "Camera",
                icon = "camera.png",
                iconUrl = Optional.Present("https://assets.example/application/views/default/assets/image/apps/parent/camera.png"),
                isRestricted = false
            ),
            RecipeRestrictionJson(
                id = "safari",
                name = "Safari",
                icon = "safari.png",
                iconUrl = Optional.Present("https://assets.example/application/views/default/assets/image/apps/parent/safari.png"),
                isRestricted = false
            ),
            RecipeRestrictionJson(
                id = "mail",
                name = "Mail",
                icon = "mail.png",
                iconUrl = Optional.Present("https://assets.example/application/views/default/assets/image/apps/parent/mail.png"),
                isRestricted = false
            ),
            RecipeRestrictionJson(
                id = "message",
                name = "Messages",
                icon = "messages.png",
                iconUrl = Optional.Present("https://assets.example/application/views/default/assets/image/apps/parent/messages.png"),
                isRestricted = false
            ),
            RecipeRestrictionJson(
                id = "facetime",
                name = "Facetime",
                icon = "facetime.png",
                iconUrl = Optional.Present("https://assets.example/application/views/default/assets/image/apps/parent/facetime.png"),
                isRestricted = false
            ),
            RecipeRestrictionJson(
                id = "phone",
                name = "Phone",
                icon = "phone.png",
                iconUrl = Optional.Present("https://assets.example/application/views/default/assets/image/apps/parent/phone.png"),
                isRestricted = false
            ),
            RecipeRestrictionJson(
                id = "itunes",
                name = "iTunes",
                icon = "itunes.png",
                iconUrl = Optional.Present("https://assets.example/application/views/default/assets/image/apps/parent/itunes.png"),
                isRestricted = false
            ),
            RecipeRestrictionJson(
                id = "ibooks",
                name = "iBooks",
                icon = "ibooks.png",
                iconUrl = Optional.Present("https://assets.example/application/views/default/assets/image/apps/parent/ibooks.png"),
                isRestricted = false
            ),
            RecipeRestrictionJson(
                id = "news",
                name = "News",
                icon = "news.png",
                iconUrl = Optional.Present("https://assets.example/application/views/default/assets/image/apps/parent/news.png"),
                isRestricted = false
            ),
            RecipeRestrictionJson(
                id = "podcast",
                name = "Podcast",
                icon = "podcast.png",
                iconUrl = Optional.Present("https://assets.example/application/views/default/assets/image/apps/parent/podcast.png"),
                isRestricted = false
            ),
            RecipeRestrictionJson(
                id = "gamecenter",
                name = "Gamecenter",
                icon = "gamecenter.png",
                iconUrl = Optional.Present("https://assets.example/application/views/default/assets/image/apps/parent/gamecenter.png"),
                isRestricted = false
            ),
        ),
        genres = listOf(
            RecipeGenreJson(
                id = "6005",
                name = "Social Media",
                isRestricted = false,
            ),
            RecipeGenreJson(
                id = "6014",
                name = "Games",
                isRestricted = false,
            ),
            RecipeGenreJson(
                id = "6016",
                name = "Entertainment",
                isRestricted = false,
            ),
            RecipeGenreJson(
                id = "6024",
                name = "Shopping",
                isRestricted = false,
            ),
            RecipeGenreJson(
                id = "6011",
                name = "Music",
                isRestricted = false,
            ),
        )
    )

    /**
     * Recipes per (base URL, server token). The child id is not part of the key, so all children
     * under one token see the same recipes. withDefault only affects getValue: an unwritten key
     * yields four recipes with ids "0" to "3". That list is built anew on each read and is stored
     * only when a write method puts the result back.
     */
    private val recipesByDevice = mutableMapOf<Pair<String, String>, List<RecipeJson>>().withDefault { _ ->
        (0..3).map {
            // Index 0 becomes the real-time recipe with no icon and no package type. Indexes 1 to
            // 3 get "custom.svg" and the CUSTOM package type.
            RecipeJson(
                id = it.toString(),
                name = when (it) {
                    0 -> "Real Time"
                    1 -> "Motion"
                    2 -> "Region"
                    3 -> "Location"
                    else -> "Unknown"
                },
                icon = if (it > 0) Optional.Present("custom.svg") else Optional.Absent,
                type = Optional.Present(
                    when (it) {
                        0 -> FallbackRecipeTypeJson(value = RecipeTypeJson.REAL_TIME)
                        1 -> FallbackRecipeTypeJson(value = RecipeTypeJson.MOTION)
                        2 -> FallbackRecipeTypeJson(value = RecipeTypeJson.REGION)
                        3 -> FallbackRecipeTypeJson(value = RecipeTypeJson.LOCATION)
                        else -> FallbackRecipeTypeJson(value = RecipeTypeJson.REAL_TIME)
                    }
                ),
                packageType = if (it > 0) Optional.Present(PackageTypeJson.CUSTOM) else Optional.Absent,
                applock = RecipeApplockJson(
                    identifiers = listOf(),
                ),
                applockClearEpochSecond = 0L,
                restrictions = recipeRestrictions,
                schedule = Optional.Absent,
                active = Optional.Absent,
            )
        }
    }

    /**
     * Key for applockAppsByKey. Being a data class, it compares all three fields, so the same
     * recipe id under another URL or token has its own app list.
     */
    data class DeviceAppsKey(
        val baseUrl: String,
        val serverToken: String,
        val recipeId: String,
    )

    /**
     * Reads of an unwritten key return the shared applockApps list. Only updateRecipeApplock
     * stores a rebuilt list under a key.
     */
    private val applockAppsByKey = mutableMapOf<DeviceAppsKey, List<ApplockAppJson>>().withDefault { _ -> applockApps }

    /**
     * There is one device record for every base URL, token and child id; deletePasscode clears its
     * passcode.
     */
    private var deviceInfo = ChildDeviceInfoJson(
        device = DeviceJson(
            udid = "udid",
            serialNumber = "0123456789",
            model = DeviceModelJson(
                name = "iPhone 3.14"
            ),
            batteryRemainingPercentage = 70,
            storageAvailablePercentage = 23,
            operatingSystem = DeviceOperatingSystemJson(version = "14.0"),
            deviceCapabilities = DeviceCapabilitiesJson(
                isPasscodeSet = true
            )
        ),
        location = Optional.Present(
            JamfLocationJson(
                id = Optional.Present("1"),
                description = Optional.Present("1 Sample Street, Anytown"),
                name = Optional.Present("Sample Office"),
                longitude = Optional.Present(-93.28518499098439),
                latitude = Optional.Present(44.949788924586215),
                radius = Optional.Present(100)
            )
        )
    )

    /**
     * Returns the one shared record whatever the URL, token or child id. A deletePasscode made for
     * one child therefore shows up here for every child.
     */
    override suspend fun getChild(
        baseUrl: String,
        serverToken: String,
        childId: String,
    ): Result<ChildDeviceInfoJson> {
        return Result.Success(deviceInfo)
    }

    override suspend fun refreshChild(
        baseUrl: String,
        serverToken: String,
        childId: String,
    ): Result<Unit> {
        // Nothing is refreshed: the device record is kept here and is already current.
        return Result.Success(Unit)
    }

    /**
     * Swaps the recipe whose id equals recipeId for the given json. If no recipe matches, the list
     * is unchanged except that it is now stored for the key.
     */
    override suspend fun updateRecipe(
        baseUrl: String,
        serverToken: String,
        recipeId: String,
        json: RecipeJson,
    ): Result<Unit> {
        // getValue rather than get means an unwritten key starts from the four default recipes
        // instead of null.
        recipesByDevice[Pair(baseUrl, serverToken)] =
            recipesByDevice.getValue(Pair(baseUrl, serverToken)).map {
                if (it.id == recipeId) {
                    // The copy keeps every field of the caller's json, including active and
                    // applock, and only forces the id back to recipeId. Nothing from the old
                    // recipe carries over.
                    json.copy(id = recipeId)
                } else {
                    it
                }
            }
        return Result.Success(Unit)
    }

    /**
     * Applies an applock in two places that must agree. The recipe gets the identifiers and a
     * clear time, and the app list for (URL, token, recipe id) gets its restricted flags rebuilt
     * from the same identifiers.
     */
    override suspend fun updateRecipeApplock(
        baseUrl: String,
        serverToken: String,
        recipeId: String,
        applock: PostUpdateRecipeApplock,
    ): Result<Unit> {
        recipesByDevice[Pair(baseUrl, serverToken)] = recipesByDevice
            .getValue(Pair(baseUrl, serverToken)).map { recipe ->
                if (recipe.id == recipeId) {
                    // The clear time is the injected clock's current instant plus applockDuration
                    // seconds. For example, a clock at epoch second 1000 and a duration of 600
                    // give applockClearEpochSecond 1600. A fixed Clock makes this value
                    // predictable.
                    recipe.copy(
                        applock = RecipeApplockJson(
                            identifiers = applock.identifiers
                        ),
                        applockClearEpochSecond = Instant.now(clock)
                            .plusSeconds(applock.applockDuration)
                            .epochSecond
                    )
                } else {
                    recipe
                }
            }

        // Update restricted statuses in the child apps list
        val appsKey = DeviceAppsKey(
            baseUrl = baseUrl,
            serverToken = serverToken,
            recipeId = recipeId,
        )
        // Every app is rebuilt, so flags are replaced rather than merged. Identifiers
        // ["com.apple.weather"] leave only Weather restricted, even if Calculator was restricted
        // before. Identifiers that match no app in the list reach only the recipe.
        applockAppsByKey[appsKey] = applockAppsByKey.getValue(appsKey)
            .map {
                ApplockAppJson(
                    id = it.id,
                    name = it.name,
                    iconUrl = it.iconUrl,
                    restricted = applock.identifiers.contains(it.id)
                )
            }

        return Result.Success(Unit)
    }

    /**
     * Appends childId to the active list of the recipe with id recipeId and returns the fixed task
     * id "1". No other recipe is touched.
     */
    override suspend fun startRecipe(
        baseUrl: String,
        serverToken: String,
        childId: String,
        recipeId: String,
        recipe: PostStartRecipe
    ): Result<TaskResponseJson> {

        // Add this child to the recipe's active list
        recipesByDevice[Pair(baseUrl, serverToken)] = recipesByDevice.getValue(Pair(baseUrl, serverToken)).map {
            if (it.id == recipeId) {
                // An Absent active list is treated as empty, so the first start turns it into
                // Present with one entry.
                val activeList = it.active.getOrElse(emptyList()).asIterable()
                // plus does not check for duplicates, so starting the same recipe twice for one
                // child lists that child twice.
                it.copy(active = Optional.Present(activeList.plus(childId).toList()))
            } else {
                it
            }
        }

        return Result.Success(TaskResponseJson(taskId = "1"))
    }

    /**
     * Ignores its arguments and always reports a single ACKNOWLEDGED task.
     */
    override suspend fun getTaskStatus(
        baseUrl: String,
        serverToken: String,
        childId: String
    ): Result<TaskStatusResponseJson> {
        return Result.Success(
            TaskStatusResponseJson(
                tasks = listOf(TaskJson(status = TaskStatusJson.ACKNOWLEDGED)),
            )
        )
    }

    /**
     * Splits the (URL, token) recipe list by type. childId does not filter anything.
     */
    override suspend fun getChildRecipes(
        baseUrl: String,
        serverToken: String,
        requestedType: String,
        childId: String,
    ): Result<List<RecipeJson>> {
        return Result.Success(
            recipesByDevice.getValue(Pair(baseUrl, serverToken)).filter {
                val recipeType: RecipeTypeJson? = it.type.getOrNull()?.value
                // Only the exact string "realtime" selects REAL_TIME recipes. Any other value
                // returns every recipe that is not REAL_TIME, including ones with an absent type,
                // because null != REAL_TIME. With the default list, "realtime" gives recipe "0"
                // and anything else gives "1", "2" and "3".
                return@filter if (requestedType == "realtime") {
                    recipeType == RecipeTypeJson.REAL_TIME
                } else {
                    recipeType != RecipeTypeJson.REAL_TIME
                }
            }
        )
    }

    /**
     * Appends json.value under a random UUID id, so the given recipeId and any id inside json are
     * discarded. The new id is not returned and can only be found by reading the list back.
     */
    override suspend fun createRecipe(
        baseUrl: String,
        serverToken: String,
        childId: String,
        recipeId: String,
        json: PostCreateRecipeJson,
    ): Result<Unit> {
        recipesByDevice[Pair(baseUrl, serverToken)] = recipesByDevice
            .getValue(Pair(baseUrl, serverToken)) + json.value.copy(id = UUID.randomUUID().toString())
        return Result.Success(Unit)
    }

    /**
     * For a key that updateRecipeApplock has never written, the result is empty, because the
     * default apps are all unrestricted.
     */
    override suspend fun getRestrictedApps(
        baseUrl: String,
        serverToken: String,
        childId: String,
        recipeId: String
    ): Result<List<ApplockAppJson>> {
        // This returns only the restricted apps for the recipe. getChildApps returns the
        // full list for the same key.
        return Result.Success(
            applockAppsByKey.getValue(DeviceAppsKey(baseUrl, serverToken, recipeId)).filter { it.restricted }
        )
    }

    /**
     * Constant list of three motion types, the same for every URL and token.
     */
    override suspend fun getMotions(
        baseUrl: String,
        serverToken: String,
    ): Result<List<MotionJson>> {
        return Result.Success(
            listOf(
                MotionJson(type = MotionTypeJson.WALKING, description = "Walking"),
                MotionJson(type = MotionTypeJson.RUNNING, description = "Running"),
                MotionJson(type = MotionTypeJson.CYCLING, description = "Cycling"),
            )
        )
    }

    /**
     * Constant package icon list. "custom.svg" is also the icon carried by default recipes 1 to 3.
     */
    override suspend fun getPackages(
        baseUrl: String,
        serverToken: String,
    ): Result<List<PackageJson>> {
        return Result.Success(
            listOf(
                PackageJson(icon = "profile.svg"),
                PackageJson(icon = "phone.svg"),
                PackageJson(icon = "gamecontroller.svg"),
                PackageJson(icon = "clapboard.svg"),
                PackageJson(icon = "shopping.svg"),
                PackageJson(icon = "music.svg"),
                PackageJson(icon = "custom.svg"),
            )
        )
    }

    /**
     * Goes through every recipe, not only one with a matching id, and removes the value recipeId
     * from each active list. Each list is stored as Present, so recipes whose active was Absent
     * come back with an empty Present list.
     */
    override suspend fun stopRecipe(
        baseUrl: String,
        serverToken: String,
        recipeId: String,
    ): Result<Unit> {
        recipesByDevice[Pair(baseUrl, serverToken)] = recipesByDevice.getValue(Pair(baseUrl, serverToken))
            .map { recipe ->
                val newActive = recipe.active.getOrElse(listOf())
                    .asIterable()
                    .minus(recipeId)
                    .toList()
                // Iterable.minus with a single element drops only its first occurrence. An entry
                // added twice by startRecipe therefore leaves one copy behind.
                recipe.copy(active = Optional.Present(newActive))
            }
        return Result.Success(Unit)
    }

    /**
     * Only the first entry of restriction.apps is read. Its key picks the restriction by id, and
     * its value, cast to JsonPrimitive, sets isRestricted to true only when its content is exactly
     * "1". So {"camera": "1"} or {"camera": 1} restricts Camera, while "0", "true" or true clears
     * it. An empty map makes first() throw NoSuchElementException, and a non-primitive value makes
     * the cast throw.
     */
    override suspend fun updateRecipeRestriction(
        baseUrl: String,
        serverToken: String,
        recipeId: String,
        restriction: PostUpdateRecipeRestriction,
    ): Result<Unit> {
        recipesByDevice[Pair(baseUrl, serverToken)] = recipesByDevice
            .getValue(Pair(baseUrl, serverToken))
            .map { recipe ->
                if (recipe.id == recipeId) {
                    // The restrictions are rebuilt with copy, so the recipeRestrictions template
                    // and other recipes keep their values. An id that matches no restriction
                    // leaves this recipe's flags as they were.
                    val newRestrictions = recipe.restrictions.copy(
                        restrictions = recipe.restrictions.restrictions.map { innerRestriction ->
                            if (innerRestriction.id == restriction.apps.entries.first().key) {
                                innerRestriction.copy(
                                    isRestricted = (restriction.apps.entries.first()
                                        .value as JsonPrimitive).content == "1"
                                )
                            } else {
                                innerRestriction
                            }
                        }
                    )
                    recipe.copy(
                        restrictions = newRestrictions
                    )
                } else {
                    recipe
                }
            }
        return Result.Success(Unit)
    }

    /**
     * Follows the same first-entry rule as updateRecipeRestriction, applied to genres. The key is
     * matched against genre ids such as "6014", and content "1" marks that genre restricted while
     * any other content clears it.
     */
    override suspend fun updateRecipeGenre(
        baseUrl: String,
        serverToken: String,
        recipeId: String,
        genre: PostUpdateRecipeGenre,
    ): Result<Unit> {
        recipesByDevice[Pair(baseUrl, serverToken)] = recipesByDevice
            .getValue(Pair(baseUrl, serverToken))
            .map { recipe ->
                if (recipe.id == recipeId) {
                    // Only the genres list is replaced. The app restrictions in the same
                    // RecipeRestrictionsJson keep their current flags.
                    val newRestrictions = recipe.restrictions.copy(
                        genres = recipe.restrictions.genres.map { innerGenre ->
                            if (innerGenre.id == genre.genres.entries.first().key) {
                                innerGenre.copy(
                                    isRestricted = (genre.genres.entries.first().value as JsonPrimitive).content == "1"
                                )
                            } else {
                                innerGenre
                            }
                        }
                    )
                    recipe.copy(
                        restrictions = newRestrictions
                    )
                } else {
                    recipe
                }
            }
        return Result.Success(Unit)
    }

    /**
     * Replaces the capabilities of the one shared device record with isPasscodeSet = false, so
     * getChild reports no passcode for every child from then on. Nothing here sets it back to
     * true. Returns the same fixed task id "1" as startRecipe.
     */
    override suspend fun deletePasscode(
        baseUrl: String,
        serverToken: String,
        childId: String,
    ): Result<TaskResponseJson> {
        deviceInfo = deviceInfo.copy(
            device = deviceInfo.device.copy(deviceCapabilities = DeviceCapabilitiesJson(isPasscodeSet = false))
        )
        return Result.Success(TaskResponseJson(taskId = "1"))
    }

    /**
     * Returns the full app list with its restricted flags for the key. Until updateRecipeApplock
     * runs for that recipe under this URL and token, this is the unrestricted default list.
     */
    override suspend fun getChildApps(
        baseUrl: String,
        serverToken: String,
        childId: String,
        recipeId: String
    ): Result<List<ApplockAppJson>> {
        return Result.Success(
            applockAppsByKey.getValue(DeviceAppsKey(baseUrl, serverToken, recipeId))
        )
    }

    /**
     * Drops every recipe with that id, and an unknown id leaves the list as it was.
     */
    override suspend fun deleteRecipe(
        baseUrl: String,
        serverToken: String,
        recipeId: String,
    ): Result<Unit> {
        val newRecipes = recipesByDevice.getValue(Pair(baseUrl, serverToken))
            .filter { it.id != recipeId }
        // Writing back is what makes a deletion stick. Without it, reading an unwritten key
        // through getValue would rebuild the four default recipes, so a deleted default recipe
        // would come back.
        recipesByDevice[Pair(baseUrl, serverToken)] = newRecipes
        return Result.Success(Unit)
    }
}
