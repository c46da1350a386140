// Part of the stand-ins: starts the app on the runtime stand-in, as a host loads it, for the console and the tests.
package standin

import java.io.File
import java.net.URLClassLoader

/**
 * Starts the app on the runtime stand-in in a fresh class loader, so that every start gets fresh
 * top-level state (runtime, event loop, app). Only [Driver] and [Settings], the libraries and the
 * JDK come from the caller's loader; closing the driver stops the app's loop and the loader.
 */
object Launcher {
    fun start(): Driver {
        val path = System.getProperty("surefire.test.class.path") ?: System.getProperty("java.class.path")
        val urls = path.split(File.pathSeparator).filter { it.isNotEmpty() }.map { File(it).toURI().toURL() }
        val loader = ChildFirstLoader(urls.toTypedArray(), Launcher::class.java.classLoader)
        val thread = Thread.currentThread()
        val previous = thread.contextClassLoader
        thread.contextClassLoader = loader
        try {
            val driver = loader.loadClass("io.dcloud.uniapp.host.ConsoleHost").getConstructor().newInstance() as Driver
            return Started(driver, loader)
        } catch (e: Throwable) {
            loader.close()
            throw e
        } finally {
            thread.contextClassLoader = previous
        }
    }

    private class Started(private val driver: Driver, private val loader: URLClassLoader) : Driver by driver {
        override fun close() {
            try {
                driver.close()
            } finally {
                loader.close()
            }
        }
    }

    private class ChildFirstLoader(urls: Array<java.net.URL>, parent: ClassLoader) : URLClassLoader(urls, parent) {
        private val shared = listOf("java.", "javax.", "jdk.", "sun.", "kotlin.", "kotlinx.", "com.google.gson.", "org.junit.", "org.opentest4j.", "org.apiguardian.")

        override fun loadClass(name: String, resolve: Boolean): Class<*> = synchronized(getClassLoadingLock(name)) {
            findLoadedClass(name) ?: if (name == "standin.Driver" || name.startsWith("standin.Settings") || shared.any { name.startsWith(it) }) {
                super.loadClass(name, resolve)
            } else {
                try {
                    findClass(name).also { if (resolve) resolveClass(it) }
                } catch (e: ClassNotFoundException) {
                    super.loadClass(name, resolve)
                }
            }
        }
    }
}
