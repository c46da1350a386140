// Stand-in for the runtime's system dialogs and notices: the service APIs leave their lines and
// questions here, and the console host prints them and answers the questions.
package io.dcloud.uniapp.host

object Prompts {
    private val lines = ArrayList<String>()

    /** A line the console prints after the current command (toasts, loading, what exit would do...). */
    fun say(line: String) {
        synchronized(lines) { lines.add(line) }
    }

    /** The host takes (and clears) the lines said since its last call. */
    fun drain(): List<String> = synchronized(lines) { lines.toList().also { lines.clear() } }

    /** One question waits for the console user: kind "modal" (answer "ok" or null), "sheet" (the index
     *  as a string, or null) or "choose" (a file path, or null); text is what the host prints. */
    class Question(val kind: String, val text: String, val answer: (String?) -> Unit)

    val questions = java.util.ArrayDeque<Question>()

    fun ask(q: Question) {
        questions.addLast(q)
    }
}
