// The console entry (mvn exec:java@app): starts the app, prints its screen, then runs one command
// per line of standard input and prints the screen after each.
package io.dcloud.uniapp.host

fun main() {
    val host = ConsoleHost()
    host.use {
        print(it.command("show"))
        System.out.flush()
        while (true) {
            val line = readLine() ?: break
            if (line.trim() == "quit") break
            print(it.command(line))
            System.out.flush()
        }
    }
}
