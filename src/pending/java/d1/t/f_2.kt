package d1.t

import android.os.Bundle
import java.lang.reflect.Method
import kotlin.reflect.KClass

/**
 * Parameter types for a reflective method lookup and a per-class cache of the methods found.
 */
object f_2 {
    /**
     * One parameter type, Bundle, used for the reflective method lookup.
     */
    val a = arrayOf(Bundle::class.java)
    /**
     * Keyed by KClass of a subtype of d, one Method each.
     */
    val b = d1.g.a<KClass<out d>, Method>()
}
