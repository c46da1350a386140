// Stand-in for the UTS JSON object. Text is read with gson's JsonReader into UTSJSONObject /
// UTSArray / String / Number / Boolean; JSON.parse<T> then fills data classes field by field
// (allocating them as gson does) and gives null when a @JsonNotNull field stays null.
// stringify writes JS-style JSON: data objects by their fields, reactive wrappers by their raw object.
package io.dcloud.uts

import com.google.gson.internal.UnsafeAllocator
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import io.dcloud.uts.gson.reflect.TypeToken
import java.io.StringReader
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

object JSON {
    fun stringify(value: Any?): String = StringBuilder().also { write(it, value) }.toString()

    /** The value of the text, objects as UTSJSONObject and arrays as UTSArray; null if it is not JSON. */
    @JvmName("parseAny")
    fun parse(text: String): Any? = try {
        read(text)
    } catch (e: Exception) {
        null
    }

    inline fun <reified T> parse(text: String): T? = parseType(text, object : TypeToken<T>() {}.type) as T?

    /** Like parse<T>, with the target given as a java.lang.reflect.Type. */
    fun parseType(text: String, type: Type): Any? = try {
        convert(read(text), type)
    } catch (e: Exception) {
        null
    }

    fun parseObject(text: String): UTSJSONObject? = parse(text) as? UTSJSONObject

    private class Missing : Exception()

    private fun read(text: String): Any? {
        val r = JsonReader(StringReader(text))
        val v = value(r)
        if (r.peek() != JsonToken.END_DOCUMENT) throw UTSError("Unexpected text after JSON")
        return v
    }

    private fun value(r: JsonReader): Any? = when (r.peek()) {
        JsonToken.BEGIN_OBJECT -> UTSJSONObject().also { o ->
            r.beginObject()
            while (r.hasNext()) o.put(r.nextName(), value(r))
            r.endObject()
        }
        JsonToken.BEGIN_ARRAY -> UTSArray<Any?>().also { a ->
            r.beginArray()
            while (r.hasNext()) a.add(value(r))
            r.endArray()
        }
        JsonToken.STRING -> r.nextString()
        JsonToken.NUMBER -> r.nextString().let { s -> s.toLongOrNull()?.let { num(it) } ?: num(s.toDouble()) }
        JsonToken.BOOLEAN -> r.nextBoolean()
        JsonToken.NULL -> r.nextNull().let { null }
        else -> throw UTSError("Unexpected JSON token")
    }

    private fun convert(v: Any?, type: Type): Any? {
        val c = com.google.gson.reflect.TypeToken.get(type).rawType
        val boxed = c.kotlin.javaObjectType
        return when {
            v == null -> if (c.isPrimitive) throw Missing() else null
            c == Any::class.java -> v
            c == String::class.java -> when (v) {
                is String -> v
                is Number -> formatNumber(v)
                is Boolean -> v.toString()
                else -> throw Missing()
            }
            java.lang.Number::class.java.isAssignableFrom(boxed) -> {
                val n = v as? Number ?: (v as? String)?.toDoubleOrNull()?.let { num(it) } ?: throw Missing()
                when (boxed) {
                    Integer::class.java -> n.toInt()
                    java.lang.Long::class.java -> n.toLong()
                    java.lang.Double::class.java -> n.toDouble()
                    java.lang.Float::class.java -> n.toFloat()
                    java.lang.Short::class.java -> n.toShort()
                    java.lang.Byte::class.java -> n.toByte()
                    else -> n
                }
            }
            boxed == java.lang.Boolean::class.java -> v as? Boolean ?: throw Missing()
            c.isAssignableFrom(UTSJSONObject::class.java) && v is UTSJSONObject -> v
            c.isAssignableFrom(UTSArray::class.java) && v is List<*> -> {
                val item = (type as? ParameterizedType)?.actualTypeArguments?.get(0) ?: Any::class.java
                UTSArray<Any?>().also { out -> v.forEach { out.add(convert(it, item)) } }
            }
            c.isAssignableFrom(Map::class.java) && v is UTSJSONObject -> {
                val item = (type as? ParameterizedType)?.actualTypeArguments?.get(1) ?: Any::class.java
                Map<String, Any?>().also { out -> v.toMap().forEach { (k, x) -> out[k] = convert(x, item) } }
            }
            v is UTSJSONObject && !c.isInterface && !Modifier.isAbstract(c.modifiers) -> toObject(v, c)
            else -> throw Missing()
        }
    }

    private fun toObject(o: UTSJSONObject, c: Class<*>): Any {
        val obj = c.declaredConstructors.firstOrNull { it.parameterCount == 0 }
            ?.apply { isAccessible = true }?.newInstance()
            ?: UnsafeAllocator.INSTANCE.newInstance(c)
        val fields = fields(c)
        for (f in fields) if (o.has(f.name)) {
            val x = o[f.name]
            if (x != null || !f.type.isPrimitive) f.set(obj, convert(x, f.genericType))
        }
        for (f in fields) if (f.isAnnotationPresent(JsonNotNull::class.java) && f.get(obj) == null) throw Missing()
        return obj
    }

    private val fieldCache = object : ClassValue<List<Field>>() {
        override fun computeValue(c: Class<*>): List<Field> =
            generateSequence(c) { it.superclass }.takeWhile { !isRuntimeClass(it) }.toList().asReversed()
                .flatMap { it.declaredFields.asList() }
                .filter { !Modifier.isStatic(it.modifiers) && !Modifier.isTransient(it.modifiers) && !it.isSynthetic && '$' !in it.name }
                .onEach { it.isAccessible = true }
    }

    private fun isRuntimeClass(c: Class<*>) = c.name.startsWith("io.dcloud.") || c.name.startsWith("java.") || c.name.startsWith("kotlin.")

    /** The data fields of a class: its own and its superclasses' up to the runtime's classes. */
    internal fun fields(c: Class<*>): List<Field> = fieldCache.get(c)

    private val rawGetter = object : ClassValue<Method?>() {
        override fun computeValue(c: Class<*>): Method? = c.methods.firstOrNull { it.name == "get__v_raw" && it.parameterCount == 0 }
    }

    /**
     * A value that contains itself recurses until the stack overflows, whereas JS JSON.stringify
     * throws a TypeError on a cyclic structure.
     */
    private fun write(sb: StringBuilder, value: Any?) {
        var v = value
        while (v != null) v = rawGetter.get(v.javaClass)?.invoke(v) ?: break
        when (v) {
            // A top-level function gives the text null here, whereas JS JSON.stringify returns
            // undefined for a function.
            null, is Function<*>, is Unit -> sb.append("null")
            is String -> quote(sb, v)
            is Char -> quote(sb, v.toString())
            is Boolean -> sb.append(v)
            is Number -> sb.append(if (v.toDouble().isNaN() || v.toDouble().isInfinite()) "null" else formatNumber(v))
            is Date -> if (isNaN(v.getTime())) sb.append("null") else quote(sb, v.toISOString())
            is UTSJSONObject -> writeObject(sb, v.toMap())
            is kotlin.collections.Map<*, *> -> writeObject(sb, v.entries.associate { it.key.toString() to it.value })
            is Iterable<*> -> writeArray(sb, v)
            is Array<*> -> writeArray(sb, v.asList())
            else -> writeObject(sb, fields(v.javaClass).associate { it.name to it.get(v) })
        }
    }

    private fun writeArray(sb: StringBuilder, items: Iterable<*>) {
        sb.append('[')
        items.forEachIndexed { i, x ->
            if (i > 0) sb.append(',')
            write(sb, x)
        }
        sb.append(']')
    }

    private fun writeObject(sb: StringBuilder, props: kotlin.collections.Map<String, Any?>) {
        sb.append('{')
        var first = true
        for ((k, x) in props) {
            if (x is Function<*> || x is Unit) continue
            if (!first) sb.append(',')
            first = false
            quote(sb, k)
            sb.append(':')
            write(sb, x)
        }
        sb.append('}')
    }

    /**
     * Lone UTF-16 surrogates are copied as they are, whereas current JS JSON.stringify writes them
     * as escape sequences.
     */
    private fun quote(sb: StringBuilder, s: String) {
        sb.append('"')
        for (ch in s) {
            when {
                ch == '"' -> sb.append("\\\"")
                ch == '\\' -> sb.append("\\\\")
                ch == '\n' -> sb.append("\\n")
                ch == '\r' -> sb.append("\\r")
                ch == '\t' -> sb.append("\\t")
                ch == '\b' -> sb.append("\\b")
                ch.code == 12 -> sb.append("\\f")
                ch.code < 0x20 -> sb.append(String.format("\\u%04x", ch.code))
                else -> sb.append(ch)
            }
        }
        sb.append('"')
    }
}
