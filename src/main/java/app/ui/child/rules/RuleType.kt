/*
 * Defines four device rule types as singleton adapter items, each supplying the icon, description
 * and title resources for its row. All of them report the same Kind.TYPE, so a single view kind
 * renders every one. Each object uses its own JVM class name as its key, which keeps the keys
 * distinct.
 */
package app.ui.child.rules

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.ui.adapter.delegate.AdapterItem
import com.fenralio.parent.R

sealed class RuleType : AdapterItem<RuleType.Kind> {

    enum class Kind {
        TYPE
    }

    /**
     * Every subclass inherits this fixed value, and value exposes it as the adapter view kind.
     */
    val kind: Kind = Kind.TYPE
    override val value: Kind
        get() = kind

    @get:DrawableRes
    abstract val iconResId: Int

    @get:StringRes
    abstract val descriptionResId: Int

    @get:StringRes
    abstract val titleResId: Int

    object Location : RuleType() {

        /**
         * This is the JVM binary name, so nested objects contain a '$', for example
         * "app.ui.child.rules.RuleType$Location".
         */
        private val className = Location::class.java.name

        /**
         * Declared after className, so property initialization order gives key an already set
         * name. Swapping the two lines would leave key null.
         */
        override val key = className

        override val iconResId = R.drawable.ic_map_pin
        override val descriptionResId = R.string.device_rule_description_location
        override val titleResId = R.string.device_rule_title_location

    }

    object Motion : RuleType() {

        private val className = Motion::class.java.name

        override val key = className

        override val iconResId = R.drawable.ic_activity
        override val descriptionResId = R.string.device_rule_description_motion
        override val titleResId = R.string.device_rule_title_motion

    }

    object DateTime : RuleType() {

        private val className = DateTime::class.java.name

        override val key = className

        override val iconResId = R.drawable.ic_clock
        override val descriptionResId = R.string.device_rule_description_day_time
        override val titleResId = R.string.device_rule_title_day_time

    }

    object AdHoc : RuleType() {

        private val className = AdHoc::class.java.name

        override val key = className

        override val iconResId = R.drawable.ic_edit
        override val descriptionResId = R.string.device_rule_description_ad_hoc
        override val titleResId = R.string.device_rule_title_ad_hoc

    }

}
