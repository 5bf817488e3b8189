/*
 * Pairs the result of s.a() with an integer that starts at -1.
 */
package d1.t

class t {
    val a = s.a()
    var b = -1
}
