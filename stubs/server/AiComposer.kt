// Stands in for the backend's AI model: no model runs here, so the text is put together from the request's fields.
package standin.server

import com.google.gson.JsonObject

object AiComposer {
    const val PROVIDER = "standin"
    const val MODEL = "standin-composer"

    /** aiTask.generate: a task for one branch and day, from its title, goal, budget, day, earlier tasks and notes. */
    fun task(p: JsonObject): Pair<String, String> {
        val name = p.str("templateName").ifBlank { "your side quest" }
        val goal = p.str("goal").ifBlank { p.str("summary") }
        val lastNote = p.arr("recentLogs").firstOrNull { it.isJsonObject }?.asJsonObject?.str("completion").orEmpty()
        val task = buildString {
            append(if (p.bool("isWeekend")) "Weekend step for " else "Step for ").append(name)
            append(" (").append(p.str("weekdayLabel")).append(' ').append(p.str("date")).append("): spend ")
            append(p.str("dailyTimeBudget").ifBlank { "a short while" })
            if (goal.isNotBlank()) append(" moving toward \"").append(goal).append('"')
            if (p.str("previousTask").isNotBlank()) append(", trying another angle than \"").append(p.str("previousTask")).append('"')
            if (lastNote.isNotBlank()) append(", building on your last note \"").append(lastNote).append('"')
            if (p.str("constraints").isNotBlank()) append(". Keep to: ").append(p.str("constraints"))
            append('.')
        }
        val purpose = buildString {
            append("Keeps ").append(name).append(" going")
            if (p.str("userSituation").isNotBlank()) append(" alongside ").append(p.str("userSituation"))
            if (p.str("roleProfileText").isNotBlank()) append(" (").append(p.str("roleProfileText")).append(')')
            append('.')
        }
        return task to purpose
    }

    /** aiReply.generate: an answer to the user's completion note for today's task. */
    fun reply(p: JsonObject): String = buildString {
        val title = p.str("branchTitle").ifBlank { "your side quest" }
        val done = p.str("completion")
        if (done.isBlank()) append("No note yet for \"").append(p.str("todayTask")).append("\"; even a small start on ").append(title).append(" counts.")
        else append("You noted \"").append(done).append("\" for \"").append(p.str("todayTask")).append("\" in ").append(title).append('.')
        if (p.str("goal").isNotBlank()) append(" That is one more step toward \"").append(p.str("goal")).append("\".")
        if (p.str("userSituation").isNotBlank()) append(" With ").append(p.str("userSituation")).append(", that is real progress.")
        if (p.str("constraints").isNotBlank()) append(" Keep to ").append(p.str("constraints")).append(" next time too.")
    }
}
