// Part of the stand-ins: the driver of a running app, which the console host implements and the tests use.
package standin

/** One running app, seen as the console user sees it (the console host implements it). */
interface Driver : AutoCloseable {
    /** Runs one console command, lets the event loop settle, returns what was printed. */
    fun command(line: String): String

    /** The current page as printed. */
    fun screen(): String

    /** The number of the first element with a handler whose own or descendants' text contains text
     *  (the innermost such element); throws if there is none. */
    fun number(text: String): Int
}
