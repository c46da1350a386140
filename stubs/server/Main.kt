// Starts the backend stand-in (the app's backend, on 127.0.0.1) with the port and data folder from stubs/standin.properties.
package standin.server

import standin.Settings

fun main() {
    val server = BackendServer(Settings.int("server.port"), Settings.dir("server.dataDir"))
    server.start()
    println("[server] listening on http://127.0.0.1:${server.port}")
}
