/*
 * True for any value, null included, that isn't a String.
 */
package uni.UNI19BCB29

val NotStringFilter: (Any?) -> Boolean = { it !is String }
