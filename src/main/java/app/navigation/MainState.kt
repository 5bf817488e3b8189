/*
 * Holds the main screen's navigation and error-alert state. MainState pairs two Event wrappers,
 * one holding an optional NavigationAction and one an optional ErrorAlert, and DEFAULT starts both
 * with null values. Destination is a sealed tree of singleton screens. Each NavigationAction works
 * out the back stack it leads to, mostly by adding one fixed Destination on top of a stack the
 * caller passes in. Every Destination and NavigationAction is Parcelable by hand: singletons write
 * one int marker, while actions that carry a stack write a count, then each Destination through
 * writeParcelable, then any extra fields in a fixed order that createFromParcel must read back in
 * the same order.
 */
package app.navigation

import android.os.Parcel
import android.os.Parcelable
import app.viewmodel.common.Event
import com.fenralio.parent.model.datalayer.ChildIdentifier
import com.fenralio.parent.model.datalayer.JamfLocation
import com.fenralio.parent.model.datalayer.Recipe

/**
 * Both properties are vals, so any change of state needs a new instance, for example through the
 * generated copy; equals and hashCode are generated from the two Event values.
 */
data class MainState(
    val navigation: Event<MainAction, NavigationAction?>,
    val errorAlert: Event<MainAction, ErrorAlert?>
) {

    /**
     * Holds two plain Int values. Unlike Destination and NavigationAction it is not Parcelable, so
     * it cannot be written to a Parcel as it stands.
     */
    data class ErrorAlert(
        val titleRes: Int,
        val messageRes: Int
    )

    /**
     * Sealed, so a when over Destination, or over its Add, Child and Location2 groups, can be
     * exhaustive without an else branch. Every concrete case is an object, so each screen has one
     * instance and equality is identity; each CREATOR returns that same instance instead of
     * building a new one, which keeps == comparisons working on restored stacks.
     */
    sealed class Destination : Parcelable {

        /**
         * None of the NavigationAction getters below add Start; it only enters a stack when a
         * caller puts it in a currentDestinationStack or a NavigateBack list.
         */
        object Start : Destination() {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Start> {

                override fun createFromParcel(parcel: Parcel): Start? {
                    // Reads back the single int that writeToParcel wrote. Any non-zero value gives
                    // the singleton and 0 gives null; the stack loops in the actions below skip
                    // null, so a zero marker would drop this destination from a restored stack.
                    return if (parcel.readInt() != 0) Start else null
                }

                override fun newArray(size: Int): Array<Start?> {
                    // Standard array factory; the elements start out null, which is why the
                    // element type is nullable.
                    return arrayOfNulls(size)
                }
            }

            /**
             * Returns 0 because the object writes no file descriptors.
             */
            override fun describeContents() = 0

            /**
             * The object has no state, so writeToParcel writes a single 1 only as a marker for
             * createFromParcel. When the object goes through writeParcelable, the class name is
             * written first and this int after it.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }
        }

        /**
         * The only entry in the stack that ToDashboard produces.
         */
        object Dashboard : Destination() {
            /**
             * Each Parcelable object needs its own static CREATOR, because readParcelable finds
             * CREATOR on the concrete class whose name it reads from the parcel.
             */
            @JvmField
            val CREATOR = object : Parcelable.Creator<Dashboard> {

                override fun createFromParcel(parcel: Parcel): Dashboard? {
                    // Same marker rule as Start: non-zero gives the shared Dashboard instance,
                    // zero gives null.
                    return if (parcel.readInt() != 0) Dashboard else null
                }

                override fun newArray(size: Int): Array<Dashboard?> {
                    return arrayOfNulls(size)
                }
            }

            override fun describeContents() = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }
        }

        /**
         * Groups the add-child screens; each ToAddChildBase action puts one of these three on top
         * of its stack. The sealed parent writes nothing itself, and each object below does its
         * own parceling.
         */
        sealed class Add : Destination() {

            /**
             * ToAddChildBase.ToAddChild puts this on top of its stack, and it is the only entry in
             * the stack that ToAddChildRoot produces.
             */
            object AddChild : Add() {
                @JvmField
                val CREATOR = object : Parcelable.Creator<AddChild> {

                    override fun createFromParcel(parcel: Parcel): AddChild? {
                        return if (parcel.readInt() != 0) AddChild else null
                    }

                    override fun newArray(size: Int): Array<AddChild?> {
                        return arrayOfNulls(size)
                    }
                }

                override fun describeContents() = 0

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeInt(1)
                }
            }

            /**
             * ToAddChildBase.ToQrScanning puts this on top of its stack.
             */
            object QrScan : Add() {
                @JvmField
                val CREATOR = object : Parcelable.Creator<QrScan> {

                    override fun createFromParcel(parcel: Parcel): QrScan? {
                        return if (parcel.readInt() != 0) QrScan else null
                    }

                    override fun newArray(size: Int): Array<QrScan?> {
                        return arrayOfNulls(size)
                    }
                }

                override fun describeContents() = 0

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeInt(1)
                }
            }

            /**
             * ToAddChildBase.ToSignIn puts this on top of its stack.
             */
            object SignIn : Add() {
                @JvmField
                val CREATOR = object : Parcelable.Creator<SignIn> {

                    override fun createFromParcel(parcel: Parcel): SignIn? {
                        return if (parcel.readInt() != 0) SignIn else null
                    }

                    override fun newArray(size: Int): Array<SignIn?> {
                        return arrayOfNulls(size)
                    }
                }

                override fun describeContents() = 0

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeInt(1)
                }
            }
        }

        /**
         * Screens for a single child. Each one is put on top of the stack by one ToChildBase
         * action, and that action also carries a ChildIdentifier, which the Destination itself
         * does not store.
         */
        sealed class Child : Destination() {

            /**
             * ToChildBase.ToChild puts this on top of its stack.
             */
            object ChildRoot : Child() {
                @JvmField
                val CREATOR = object : Parcelable.Creator<ChildRoot> {

                    override fun createFromParcel(parcel: Parcel): ChildRoot? {
                        return if (parcel.readInt() != 0) ChildRoot else null
                    }

                    override fun newArray(size: Int): Array<ChildRoot?> {
                        return arrayOfNulls(size)
                    }
                }

                override fun describeContents() = 0

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeInt(1)
                }
            }

            /**
             * ToChildBase.ToRestrictDeviceFunctionality puts this on top of its stack.
             */
            object ChildDevices : Child() {
                @JvmField
                val CREATOR = object : Parcelable.Creator<ChildDevices> {

                    override fun createFromParcel(parcel: Parcel): ChildDevices? {
                        return if (parcel.readInt() != 0) ChildDevices else null
                    }

                    override fun newArray(size: Int): Array<ChildDevices?> {
                        return arrayOfNulls(size)
                    }
                }

                override fun describeContents() = 0

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeInt(1)
                }
            }

            /**
             * ToChildBase.ToApplock puts this on top of its stack.
             */
            object ChildList : Child() {
                @JvmField
                val CREATOR = object : Parcelable.Creator<ChildList> {

                    override fun createFromParcel(parcel: Parcel): ChildList? {
                        return if (parcel.readInt() != 0) ChildList else null
                    }

                    override fun newArray(size: Int): Array<ChildList?> {
                        return arrayOfNulls(size)
                    }
                }

                override fun describeContents() = 0

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeInt(1)
                }
            }

            /**
             * ToChildBase.ToDeviceRuleWizard puts this on top of its stack.
             */
            object ChildSettings : Child() {
                @JvmField
                val CREATOR = object : Parcelable.Creator<ChildSettings> {

                    override fun createFromParcel(parcel: Parcel): ChildSettings? {
                        return if (parcel.readInt() != 0) ChildSettings else null
                    }

                    override fun newArray(size: Int): Array<ChildSettings?> {
                        return arrayOfNulls(size)
                    }
                }

                override fun describeContents() = 0

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeInt(1)
                }
            }

            /**
             * ToChildBase.ToLocationHistory puts this on top of its stack.
             */
            object ChildHistory : Child() {
                @JvmField
                val CREATOR = object : Parcelable.Creator<ChildHistory> {

                    override fun createFromParcel(parcel: Parcel): ChildHistory? {
                        return if (parcel.readInt() != 0) ChildHistory else null
                    }

                    override fun newArray(size: Int): Array<ChildHistory?> {
                        return arrayOfNulls(size)
                    }
                }

                override fun describeContents() = 0

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeInt(1)
                }
            }
        }

        /**
         * ToLocationDisambiguation puts this on top of its stack; it sits directly under
         * Destination, not inside Location2.
         */
        object Disambiguation : Destination() {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Disambiguation> {

                override fun createFromParcel(parcel: Parcel): Disambiguation? {
                    return if (parcel.readInt() != 0) Disambiguation else null
                }

                override fun newArray(size: Int): Array<Disambiguation?> {
                    return arrayOfNulls(size)
                }
            }

            override fun describeContents() = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }
        }

        /**
         * ToSettings puts this on top of the caller's stack.
         */
        object Settings : Destination() {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Settings> {

                override fun createFromParcel(parcel: Parcel): Settings? {
                    return if (parcel.readInt() != 0) Settings else null
                }

                override fun newArray(size: Int): Array<Settings?> {
                    return arrayOfNulls(size)
                }
            }

            override fun describeContents() = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }
        }

        /**
         * The only entry in the stack that ToSupport produces.
         */
        object Support : Destination() {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Support> {

                override fun createFromParcel(parcel: Parcel): Support? {
                    return if (parcel.readInt() != 0) Support else null
                }

                override fun newArray(size: Int): Array<Support?> {
                    return arrayOfNulls(size)
                }
            }

            override fun describeContents() = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }
        }

        /**
         * Location screens; each ToLocationBase action puts one of its two objects on top of its
         * stack.
         */
        sealed class Location2 : Destination() {

            /**
             * ToLocationBase.ToLocations puts this on top of its stack.
             */
            object LocationList : Location2() {
                @JvmField
                val CREATOR = object : Parcelable.Creator<LocationList> {

                    override fun createFromParcel(parcel: Parcel): LocationList? {
                        return if (parcel.readInt() != 0) LocationList else null
                    }

                    override fun newArray(size: Int): Array<LocationList?> {
                        return arrayOfNulls(size)
                    }
                }

                override fun describeContents() = 0

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeInt(1)
                }
            }

            /**
             * ToLocationBase.ToLocationWizard puts this on top of its stack.
             */
            object LocationWizard : Location2() {
                @JvmField
                val CREATOR = object : Parcelable.Creator<LocationWizard> {

                    override fun createFromParcel(parcel: Parcel): LocationWizard? {
                        return if (parcel.readInt() != 0) LocationWizard else null
                    }

                    override fun newArray(size: Int): Array<LocationWizard?> {
                        return arrayOfNulls(size)
                    }
                }

                override fun describeContents() = 0

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeInt(1)
                }
            }
        }
    }

    /**
     * Singleton cases return fixed stacks and parcel like the Destination objects. Data class
     * cases store the caller's current stack and recompute destinationStack on every get, so only
     * the input stack is written to a Parcel and the added Destination is rebuilt from the type.
     */
    sealed class NavigationAction : Parcelable {

        // Back stack that results from performing this action
        abstract val destinationStack: List<Destination>

        /**
         * Home is the only action whose getter always gives an empty stack.
         */
        object Home : NavigationAction() {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Home> {

                override fun createFromParcel(parcel: Parcel): Home? {
                    return if (parcel.readInt() != 0) Home else null
                }

                override fun newArray(size: Int): Array<Home?> {
                    return arrayOfNulls(size)
                }
            }

            // Returns an empty list; no Destination is kept.
            override val destinationStack: List<Destination>
                get() = emptyList()

            override fun describeContents() = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }
        }

        /**
         * Takes no current stack, so the result is Dashboard alone, whatever came before.
         */
        object ToDashboard : NavigationAction() {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ToDashboard> {
                override fun createFromParcel(parcel: Parcel): ToDashboard? {
                    return if (parcel.readInt() != 0) ToDashboard else null
                }

                override fun newArray(size: Int): Array<ToDashboard?> {
                    return arrayOfNulls(size)
                }
            }

            /**
             * Built fresh on each read; the result is always [Dashboard].
             */
            override val destinationStack: List<Destination>
                get() = listOf(Destination.Dashboard)

            override fun describeContents() = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }
        }

        /**
         * Unlike ToAddChildBase.ToAddChild, this takes no current stack, so the result is AddChild
         * alone rather than earlier history plus AddChild.
         */
        object ToAddChildRoot : NavigationAction() {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ToAddChildRoot> {

                override fun createFromParcel(parcel: Parcel): ToAddChildRoot? {
                    return if (parcel.readInt() != 0) ToAddChildRoot else null
                }

                override fun newArray(size: Int): Array<ToAddChildRoot?> {
                    return arrayOfNulls(size)
                }
            }

            override val destinationStack: List<Destination>
                get() = listOf(Destination.Add.AddChild)

            override fun describeContents() = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }
        }

        /**
         * The result is Support alone; no earlier entries are kept.
         */
        object ToSupport : NavigationAction() {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ToSupport> {

                override fun createFromParcel(parcel: Parcel): ToSupport? {
                    return if (parcel.readInt() != 0) ToSupport else null
                }

                override fun newArray(size: Int): Array<ToSupport?> {
                    return arrayOfNulls(size)
                }
            }

            override val destinationStack: List<Destination>
                get() = listOf(Destination.Support)

            override fun describeContents() = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }

        }

        /**
         * Keeps the caller's stack and adds Settings on top. Only currentDestinationStack is a
         * constructor property, so data-class equality compares the input stack and not the
         * derived one, which follows from it anyway.
         */
        data class ToSettings(
            val currentDestinationStack: List<Destination>
        ) : NavigationAction() {
            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<ToSettings> {

                    // Mirrors writeToParcel: first the count, then that many Destinations through
                    // readParcelable, which reads each class name and uses that class's CREATOR.
                    // The ToSettings class loader is passed so that the Destination classes
                    // declared with it can be found.
                    override fun createFromParcel(parcel: Parcel): ToSettings {
                        val stackSize = parcel.readInt()
                        val stack = mutableListOf<Destination>()
                        // Runs stackSize times whatever each read returns; with a count of 0 the
                        // body never runs, the stack is empty, and the result holds Settings
                        // alone.
                        for (i in 0 until stackSize) {
                            val destination =
                                parcel.readParcelable<Destination>(ToSettings::class.java.classLoader)
                            // A null from readParcelable, such as an object whose marker was 0, is
                            // skipped rather than added. Each entry's bytes were still read, so
                            // later reads stay in step even when the list ends up shorter than
                            // stackSize.
                            destination?.let {
                                stack.add(it)
                            }
                        }

                        // Example: the bytes for [Dashboard] are count 1, Dashboard's class name
                        // and marker 1; this returns ToSettings([Dashboard]), whose
                        // destinationStack is [Dashboard, Settings].
                        return ToSettings(stack)
                    }

                    override fun newArray(size: Int): Array<ToSettings?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            /**
             * plus returns a new list and leaves the stored one unchanged; for example,
             * [Dashboard, Child.ChildRoot] gives [Dashboard, Child.ChildRoot, Settings].
             */
            override val destinationStack: List<Destination>
                get() = currentDestinationStack + Destination.Settings

            override fun describeContents() = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // The count must come first, because createFromParcel reads it to learn how many
                // entries follow.
                parcel.writeInt(currentDestinationStack.size)
                currentDestinationStack.forEach {
                    // writeParcelable writes each entry's class name before its data, which lets
                    // the reader pick the right Destination CREATOR; the incoming flags are passed
                    // on unchanged.
                    parcel.writeParcelable(it, flags)
                }
            }
        }

        /**
         * Same layout and stack handling as ToSettings, but adds Disambiguation on top.
         */
        data class ToLocationDisambiguation(
            val currentDestinationStack: List<Destination>
        ) : NavigationAction() {
            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<ToLocationDisambiguation> {

                    // Reads the count and then the entries, dropping nulls, as ToSettings does;
                    // nothing follows the stack in this layout.
                    override fun createFromParcel(parcel: Parcel): ToLocationDisambiguation {
                        val stackSize = parcel.readInt()
                        val stack = mutableListOf<Destination>()
                        for (i in 0 until stackSize) {
                            val destination =
                                parcel.readParcelable<Destination>(ToLocationDisambiguation::class.java.classLoader)
                            destination?.let {
                                stack.add(it)
                            }
                        }

                        return ToLocationDisambiguation(stack)
                    }

                    override fun newArray(size: Int): Array<ToLocationDisambiguation?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            /**
             * For example, [Dashboard] becomes [Dashboard, Disambiguation].
             */
            override val destinationStack: List<Destination>
                get() = currentDestinationStack + Destination.Disambiguation

            override fun describeContents() = 0

            /**
             * Writes the count and then the entries with no trailing fields; any change here must
             * be matched in createFromParcel.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(currentDestinationStack.size)
                currentDestinationStack.forEach {
                    parcel.writeParcelable(it, flags)
                }
            }
        }

        /**
         * Carries the resulting stack itself instead of deriving it, so whatever list the caller
         * supplies, empty included, is the result unchanged.
         */
        data class NavigateBack(
            override val destinationStack: List<Destination>
        ) : NavigationAction() {
            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<NavigateBack> {

                    // Same count-then-entries read as the other stack actions; the list that is
                    // read becomes destinationStack as it is.
                    override fun createFromParcel(parcel: Parcel): NavigateBack {
                        val stackSize = parcel.readInt()
                        val stack = mutableListOf<Destination>()
                        for (i in 0 until stackSize) {
                            val destination =
                                parcel.readParcelable<Destination>(NavigateBack::class.java.classLoader)
                            destination?.let {
                                stack.add(it)
                            }
                        }

                        return NavigateBack(stack)
                    }

                    override fun newArray(size: Int): Array<NavigateBack?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            override fun describeContents() = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // Here the list written is destinationStack itself, because there is no separate
                // current stack.
                parcel.writeInt(destinationStack.size)
                destinationStack.forEach {
                    parcel.writeParcelable(it, flags)
                }
            }
        }

        /**
         * Stores the resulting stack plus a popUpTo Int and an inclusive flag; this code does
         * nothing with the two extra values beyond storing and parceling them.
         */
        data class NavigateBackTo(
            override val destinationStack: List<Destination>,
            val popUpTo: Int,
            val popUpToInclusive: Boolean
        ) : NavigationAction() {
            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<NavigateBackTo> {

                    // Order in the parcel: count, entries, popUpTo, then the flag as an int.
                    override fun createFromParcel(parcel: Parcel): NavigateBackTo {
                        val stackSize = parcel.readInt()
                        val stack = mutableListOf<Destination>()
                        for (i in 0 until stackSize) {
                            val destination =
                                parcel.readParcelable<Destination>(NavigateBackTo::class.java.classLoader)
                            destination?.let {
                                stack.add(it)
                            }
                        }

                        // Must be read only after the loop has used up every entry, because
                        // writeToParcel puts popUpTo after the stack.
                        val toPopTo = parcel.readInt()
                        // Any non-zero int counts as true; writeToParcel only ever writes 1 or 0.
                        val include = parcel.readInt() != 0

                        // Example: stack [Dashboard], popUpTo 5 and inclusive true are stored as
                        // 1, Dashboard's name and marker, 5, 1. The restored action equals the
                        // original, because the singleton comes back and data-class equality
                        // compares all three properties.
                        return NavigateBackTo(stack, toPopTo, include)
                    }

                    override fun newArray(size: Int): Array<NavigateBackTo?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            override fun describeContents() = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(destinationStack.size)
                destinationStack.forEach {
                    parcel.writeParcelable(it, flags)
                }

                parcel.writeInt(popUpTo)

                // The Boolean is stored as an int, 1 for true and 0 for false, to match the != 0
                // check on read.
                parcel.writeInt(if (popUpToInclusive) 1 else 0)
            }
        }

        /**
         * Sealed grouping, so a when can handle every add-child action together; each subclass
         * puts one Add destination on top of the stack it is given.
         */
        sealed class ToAddChildBase : NavigationAction() {
            /**
             * The caller's stack plus AddChild; for example, [Dashboard] gives [Dashboard,
             * Add.AddChild].
             */
            data class ToAddChild(
                val currentDestinationStack: List<Destination>
            ) : ToAddChildBase() {
                /**
                 * Although the class is nested in ToAddChildBase, the static CREATOR field still
                 * belongs to ToAddChild itself, the class whose name Parcel uses for its lookup.
                 */
                companion object {
                    @JvmField
                    val CREATOR = object : Parcelable.Creator<ToAddChild> {

                        // Same count-then-entries read as ToSettings, skipping nulls; nothing
                        // follows the stack.
                        override fun createFromParcel(parcel: Parcel): ToAddChild {
                            val stackSize = parcel.readInt()
                            val stack = mutableListOf<Destination>()
                            for (i in 0 until stackSize) {
                                val destination =
                                    parcel.readParcelable<Destination>(ToAddChild::class.java.classLoader)
                                destination?.let {
                                    stack.add(it)
                                }
                            }

                            return ToAddChild(stack)
                        }

                        override fun newArray(size: Int): Array<ToAddChild?> {
                            return arrayOfNulls(size)
                        }
                    }
                }

                /**
                 * Recomputed from the stored stack on every get.
                 */
                override val destinationStack: List<Destination>
                    get() = currentDestinationStack + Destination.Add.AddChild

                override fun describeContents() = 0

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeInt(currentDestinationStack.size)
                    currentDestinationStack.forEach {
                        parcel.writeParcelable(it, flags)
                    }
                }
            }

            /**
             * The caller's stack plus SignIn.
             */
            data class ToSignIn(
                val currentDestinationStack: List<Destination>
            ) : ToAddChildBase() {
                companion object {
                    @JvmField
                    val CREATOR = object : Parcelable.Creator<ToSignIn> {

                        // Same layout as ToAddChild; only the type built and the destination added
                        // differ.
                        override fun createFromParcel(parcel: Parcel): ToSignIn {
                            val stackSize = parcel.readInt()
                            val stack = mutableListOf<Destination>()
                            for (i in 0 until stackSize) {
                                val destination =
                                    parcel.readParcelable<Destination>(ToSignIn::class.java.classLoader)
                                destination?.let {
                                    stack.add(it)
                                }
                            }

                            return ToSignIn(stack)
                        }

                        override fun newArray(size: Int): Array<ToSignIn?> {
                            return arrayOfNulls(size)
                        }
                    }
                }

                /**
                 * For example, [Dashboard, Add.AddChild] gives [Dashboard, Add.AddChild,
                 * Add.SignIn].
                 */
                override val destinationStack: List<Destination>
                    get() = currentDestinationStack + Destination.Add.SignIn

                override fun describeContents() = 0

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeInt(currentDestinationStack.size)
                    currentDestinationStack.forEach {
                        parcel.writeParcelable(it, flags)
                    }
                }
            }

            /**
             * The caller's stack plus QrScan.
             */
            data class ToQrScanning(
                val currentDestinationStack: List<Destination>
            ) : ToAddChildBase() {
                companion object {
                    @JvmField
                    val CREATOR = object : Parcelable.Creator<ToQrScanning> {

                        // Same count-then-entries read as ToAddChild, with nulls skipped.
                        override fun createFromParcel(parcel: Parcel): ToQrScanning {
                            val stackSize = parcel.readInt()
                            val stack = mutableListOf<Destination>()
                            for (i in 0 until stackSize) {
                                val destination =
                                    parcel.readParcelable<Destination>(ToQrScanning::class.java.classLoader)
                                destination?.let {
                                    stack.add(it)
                                }
                            }

                            return ToQrScanning(stack)
                        }

                        override fun newArray(size: Int): Array<ToQrScanning?> {
                            return arrayOfNulls(size)
                        }
                    }
                }

                /**
                 * For example, [Add.AddChild] gives [Add.AddChild, Add.QrScan].
                 */
                override val destinationStack: List<Destination>
                    get() = currentDestinationStack + Destination.Add.QrScan

                override fun describeContents() = 0

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeInt(currentDestinationStack.size)
                    currentDestinationStack.forEach {
                        parcel.writeParcelable(it, flags)
                    }
                }
            }
        }

        /**
         * Actions scoped to one child. Every subclass carries a non-null ChildIdentifier beside
         * the stack and parcels it directly after the stack entries.
         */
        sealed class ToChildBase : NavigationAction() {
            /**
             * Puts ChildRoot on top of the caller's stack.
             */
            data class ToChild(
                val currentDestinationStack: List<Destination>,
                val childIdentifier: ChildIdentifier
            ) : ToChildBase() {
                companion object {
                    @JvmField
                    val CREATOR = object : Parcelable.Creator<ToChild> {

                        // Reads the stack, then the identifier through ChildIdentifier's own
                        // CREATOR rather than readParcelable, because the writer stores it without
                        // a class name.
                        override fun createFromParcel(parcel: Parcel): ToChild {
                            val stackSize = parcel.readInt()
                            val stack = mutableListOf<Destination>()
                            for (i in 0 until stackSize) {
                                val destination =
                                    parcel.readParcelable<Destination>(ToChild::class.java.classLoader)
                                destination?.let {
                                    stack.add(it)
                                }
                            }

                            // No presence marker comes before it, which matches the non-null
                            // property; the bytes right after the last stack entry go to
                            // ChildIdentifier.CREATOR.
                            val id = ChildIdentifier.CREATOR.createFromParcel(parcel)

                            return ToChild(stack, id)
                        }

                        override fun newArray(size: Int): Array<ToChild?> {
                            return arrayOfNulls(size)
                        }
                    }
                }

                /**
                 * For example, [Dashboard] gives [Dashboard, Child.ChildRoot]; the identifier
                 * never enters the stack.
                 */
                override val destinationStack: List<Destination>
                    get() = currentDestinationStack + Destination.Child.ChildRoot

                override fun describeContents() = 0

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeInt(currentDestinationStack.size)
                    currentDestinationStack.forEach {
                        parcel.writeParcelable(it, flags)
                    }

                    // Calling writeToParcel directly leaves out the class name that
                    // writeParcelable would add, which is why createFromParcel calls the CREATOR
                    // directly; flags 0 is passed here instead of the incoming flags.
                    childIdentifier.writeToParcel(parcel, 0)
                }
            }

            /**
             * Same fields as ToChild, but the getter adds Child.ChildList.
             */
            data class ToApplock(
                val currentDestinationStack: List<Destination>,
                val childIdentifier: ChildIdentifier
            ) : ToChildBase() {
                companion object {
                    @JvmField
                    val CREATOR = object : Parcelable.Creator<ToApplock> {

                        // Same layout as ToChild: count, entries, then the identifier.
                        override fun createFromParcel(parcel: Parcel): ToApplock {
                            val stackSize = parcel.readInt()
                            val stack = mutableListOf<Destination>()
                            for (i in 0 until stackSize) {
                                val destination =
                                    parcel.readParcelable<Destination>(ToApplock::class.java.classLoader)
                                destination?.let {
                                    stack.add(it)
                                }
                            }

                            val id = ChildIdentifier.CREATOR.createFromParcel(parcel)

                            return ToApplock(stack, id)
                        }

                        override fun newArray(size: Int): Array<ToApplock?> {
                            return arrayOfNulls(size)
                        }
                    }
                }

                /**
                 * For example, [Dashboard] gives [Dashboard, Child.ChildList].
                 */
                override val destinationStack: List<Destination>
                    get() = currentDestinationStack + Destination.Child.ChildList

                override fun describeContents() = 0

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeInt(currentDestinationStack.size)
                    currentDestinationStack.forEach {
                        parcel.writeParcelable(it, flags)
                    }

                    // Must stay last and without a class name, to match the direct CREATOR call on
                    // read.
                    childIdentifier.writeToParcel(parcel, 0)
                }
            }

            /**
             * Adds an optional recipe after the identifier and puts Child.ChildSettings on top of
             * the stack.
             */
            data class ToDeviceRuleWizard(
                val currentDestinationStack: List<Destination>,
                val childIdentifier: ChildIdentifier,
                val nonRealtimeRecipe: Recipe.NonRealtimeRecipe?
            ) : ToChildBase() {
                companion object {
                    @JvmField
                    val CREATOR = object : Parcelable.Creator<ToDeviceRuleWizard> {

                        // Layout: count, entries, identifier, a presence int, then the recipe only
                        // when that int is non-zero.
                        override fun createFromParcel(parcel: Parcel): ToDeviceRuleWizard {
                            val stackSize = parcel.readInt()
                            val stack = mutableListOf<Destination>()
                            for (i in 0 until stackSize) {
                                val destination =
                                    parcel.readParcelable<Destination>(ToDeviceRuleWizard::class.java.classLoader)
                                destination?.let {
                                    stack.add(it)
                                }
                            }

                            val id = ChildIdentifier.CREATOR.createFromParcel(parcel)

                            // The int written before the recipe says whether recipe bytes follow;
                            // with 0 nothing more is read and the property is null.
                            val nonRealtimeRecipe =
                                if (parcel.readInt() != 0) {
                                    Recipe.NonRealtimeRecipe.CREATOR.createFromParcel(parcel)
                                } else {
                                    null
                                }

                            return ToDeviceRuleWizard(
                                stack,
                                id,
                                nonRealtimeRecipe
                            )
                        }

                        override fun newArray(size: Int): Array<ToDeviceRuleWizard?> {
                            return arrayOfNulls(size)
                        }
                    }
                }

                /**
                 * For example, [Dashboard, Child.ChildRoot] gives [Dashboard, Child.ChildRoot,
                 * Child.ChildSettings].
                 */
                override val destinationStack: List<Destination>
                    get() = currentDestinationStack + Destination.Child.ChildSettings

                override fun describeContents() = 0

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeInt(currentDestinationStack.size)
                    currentDestinationStack.forEach {
                        parcel.writeParcelable(it, flags)
                    }

                    childIdentifier.writeToParcel(parcel, 0)

                    // The presence marker goes first, either 1 followed by the recipe's data or 0
                    // alone, so the reader knows whether to call the recipe's CREATOR.
                    if (nonRealtimeRecipe != null) {
                        parcel.writeInt(1)
                        // Written directly with flags 0, like the identifier, so no class name
                        // comes before it.
                        nonRealtimeRecipe.writeToParcel(parcel, 0)
                    } else {
                        parcel.writeInt(0)
                    }
                }
            }

            /**
             * Puts Child.ChildHistory on top of the stack; the layout is the same as ToChild's.
             */
            data class ToLocationHistory(
                val currentDestinationStack: List<Destination>,
                val childIdentifier: ChildIdentifier
            ) : ToChildBase() {
                companion object {
                    @JvmField
                    val CREATOR = object : Parcelable.Creator<ToLocationHistory> {

                        // Count, entries, then the identifier, read in the same order they were
                        // written.
                        override fun createFromParcel(parcel: Parcel): ToLocationHistory {
                            val stackSize = parcel.readInt()
                            val stack = mutableListOf<Destination>()
                            for (i in 0 until stackSize) {
                                val destination =
                                    parcel.readParcelable<Destination>(ToLocationHistory::class.java.classLoader)
                                destination?.let {
                                    stack.add(it)
                                }
                            }

                            val id = ChildIdentifier.CREATOR.createFromParcel(parcel)

                            return ToLocationHistory(stack, id)
                        }

                        override fun newArray(size: Int): Array<ToLocationHistory?> {
                            return arrayOfNulls(size)
                        }
                    }
                }

                /**
                 * For example, [Dashboard, Child.ChildRoot] gives [Dashboard, Child.ChildRoot,
                 * Child.ChildHistory].
                 */
                override val destinationStack: List<Destination>
                    get() = currentDestinationStack + Destination.Child.ChildHistory

                override fun describeContents() = 0

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeInt(currentDestinationStack.size)
                    currentDestinationStack.forEach {
                        parcel.writeParcelable(it, flags)
                    }

                    childIdentifier.writeToParcel(parcel, 0)
                }
            }

            /**
             * Puts Child.ChildDevices on top of the stack; same stack-then-identifier layout as
             * ToChild.
             */
            data class ToRestrictDeviceFunctionality(
                val currentDestinationStack: List<Destination>,
                val childIdentifier: ChildIdentifier
            ) : ToChildBase() {
                companion object {
                    @JvmField
                    val CREATOR = object : Parcelable.Creator<ToRestrictDeviceFunctionality> {

                        // Same read order as ToChild: count, entries with nulls skipped, then the
                        // identifier.
                        override fun createFromParcel(parcel: Parcel): ToRestrictDeviceFunctionality {
                            val stackSize = parcel.readInt()
                            val stack = mutableListOf<Destination>()
                            for (i in 0 until stackSize) {
                                val destination =
                                    parcel.readParcelable<Destination>(ToRestrictDeviceFunctionality::class.java.classLoader)
                                destination?.let {
                                    stack.add(it)
                                }
                            }

                            val id = ChildIdentifier.CREATOR.createFromParcel(parcel)

                            return ToRestrictDeviceFunctionality(stack, id)
                        }

                        override fun newArray(size: Int): Array<ToRestrictDeviceFunctionality?> {
                            return arrayOfNulls(size)
                        }
                    }
                }

                /**
                 * For example, [Dashboard] gives [Dashboard, Child.ChildDevices].
                 */
                override val destinationStack: List<Destination>
                    get() = currentDestinationStack + Destination.Child.ChildDevices

                override fun describeContents() = 0

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeInt(currentDestinationStack.size)
                    currentDestinationStack.forEach {
                        parcel.writeParcelable(it, flags)
                    }

                    childIdentifier.writeToParcel(parcel, 0)
                }
            }
        }

        /**
         * Location actions; both carry a ChildIdentifier and put a Location2 destination on top of
         * the stack.
         */
        sealed class ToLocationBase : NavigationAction() {
            /**
             * Puts Location2.LocationList on top of the caller's stack.
             */
            data class ToLocations(
                val currentDestinationStack: List<Destination>,
                val childIdentifier: ChildIdentifier
            ) : ToLocationBase() {
                companion object {
                    @JvmField
                    val CREATOR = object : Parcelable.Creator<ToLocations> {

                        // Count, entries, then the identifier, as in ToChild.
                        override fun createFromParcel(parcel: Parcel): ToLocations {
                            val stackSize = parcel.readInt()
                            val stack = mutableListOf<Destination>()
                            for (i in 0 until stackSize) {
                                val destination =
                                    parcel.readParcelable<Destination>(ToLocations::class.java.classLoader)
                                destination?.let {
                                    stack.add(it)
                                }
                            }

                            val id = ChildIdentifier.CREATOR.createFromParcel(parcel)

                            return ToLocations(stack, id)
                        }

                        override fun newArray(size: Int): Array<ToLocations?> {
                            return arrayOfNulls(size)
                        }
                    }
                }

                /**
                 * For example, [Dashboard, Child.ChildRoot] gives [Dashboard, Child.ChildRoot,
                 * Location2.LocationList].
                 */
                override val destinationStack: List<Destination>
                    get() = currentDestinationStack + Destination.Location2.LocationList

                override fun describeContents() = 0

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeInt(currentDestinationStack.size)
                    currentDestinationStack.forEach {
                        parcel.writeParcelable(it, flags)
                    }

                    childIdentifier.writeToParcel(parcel, 0)
                }
            }

            /**
             * Carries an optional location after the identifier and puts Location2.LocationWizard
             * on top of the stack.
             */
            data class ToLocationWizard(
                val currentDestinationStack: List<Destination>,
                val childIdentifier: ChildIdentifier,
                val location: JamfLocation?
            ) : ToLocationBase() {
                companion object {
                    @JvmField
                    val CREATOR = object : Parcelable.Creator<ToLocationWizard> {

                        // Layout: count, entries, identifier, a presence int, then the location's
                        // data only when that int is non-zero.
                        override fun createFromParcel(parcel: Parcel): ToLocationWizard {
                            val stackSize = parcel.readInt()
                            val stack = mutableListOf<Destination>()
                            for (i in 0 until stackSize) {
                                val destination =
                                    parcel.readParcelable<Destination>(ToLocationWizard::class.java.classLoader)
                                destination?.let {
                                    stack.add(it)
                                }
                            }

                            val id = ChildIdentifier.CREATOR.createFromParcel(parcel)

                            // Same presence-marker pattern as the recipe in ToDeviceRuleWizard; 0
                            // means no location bytes follow.
                            val jamfLocation =
                                if (parcel.readInt() != 0) {
                                    JamfLocation.CREATOR.createFromParcel(parcel)
                                } else {
                                    null
                                }


                            return ToLocationWizard(stack, id, jamfLocation)
                        }

                        override fun newArray(size: Int): Array<ToLocationWizard?> {
                            return arrayOfNulls(size)
                        }
                    }
                }

                /**
                 * For example, [Location2.LocationList] gives [Location2.LocationList,
                 * Location2.LocationWizard].
                 */
                override val destinationStack: List<Destination>
                    get() = currentDestinationStack + Destination.Location2.LocationWizard

                override fun describeContents() = 0

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeInt(currentDestinationStack.size)
                    currentDestinationStack.forEach {
                        parcel.writeParcelable(it, flags)
                    }

                    childIdentifier.writeToParcel(parcel, 0)

                    // Writes 1 followed by the location's data with flags 0, or 0 alone, to match
                    // the check in createFromParcel.
                    if (location != null) {
                        parcel.writeInt(1)
                        location.writeToParcel(parcel, 0)
                    } else {
                        parcel.writeInt(0)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Starting state: both Events hold null values. The navigation Event is paired with
         * NavigatedTo carrying an empty list, and the error Event with BackPressed.
         */
        val DEFAULT = MainState(
            navigation = Event(
                valueConsumedAction = MainAction.NavigatedTo(listOf()),
                value = null
            ),
            errorAlert = Event(
                valueConsumedAction = MainAction.BackPressed,
                value = null
            )
        )
    }
}
