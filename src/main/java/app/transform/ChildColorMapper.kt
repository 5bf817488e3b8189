/*
 * Gives each child one of six sets of colour and character drawables by turning the child id into
 * an index into ChildColor. The same id always gives the same set.
 */
package app.transform

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.fenralio.parent.R
import kotlin.math.absoluteValue

@Suppress("MagicNumber")
class ChildColorMapper {
    enum class ChildColor(
        @ColorRes val colorResource: Int,
        @DrawableRes val drawableRes: Int,
        @DrawableRes val smallDrawableRes: Int
    ) {
        GRAY(R.color.child_gray, R.drawable.ic_bat_child_character, R.drawable.ic_bat_child_character_small),
        ORANGE(R.color.child_orange, R.drawable.ic_glasses_child_character, R.drawable.ic_glasses_child_character_small),
        GREEN(R.color.child_green, R.drawable.ic_graduate_child_character, R.drawable.ic_graduate_child_character_small),
        BLUE(R.color.child_blue, R.drawable.ic_sassy_child_character, R.drawable.ic_sassy_child_character_small),
        TEAL(R.color.child_teal, R.drawable.ic_wavy_child_character, R.drawable.ic_wavy_child_character_small),
        PINK(R.color.child_pink, R.drawable.ic_jammin_child_character, R.drawable.ic_jammin_child_character_small),
    }

    fun colorFor(childId: String): Int {
        return childColor(childId).colorResource
    }

    fun childColor(childId: String): ChildColor {
        // Ids that are not numbers, or too large for Int, fall back to 0 and so get GRAY. The
        // remainder is taken before absoluteValue: "-7" gives -7 % 6 = -1, then 1, which is
        // ORANGE. "14" gives 2, which is GREEN.
        return ChildColor.values()[((childId.toIntOrNull() ?: 0) % ChildColor.values().size).absoluteValue]
    }
}
