// The runtime's TypeToken is gson's own: a subclass captures its type argument as a java.lang.reflect.Type.
package io.dcloud.uts.gson.reflect

typealias TypeToken<T> = com.google.gson.reflect.TypeToken<T>
