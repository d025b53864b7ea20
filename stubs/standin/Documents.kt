// Stand-in part: how the Firestore and Realtime Database stand-ins turn app objects into stored values and
// back, as the Firebase SDKs' class mappers do: an object becomes a map of its fields (fields or getters
// marked @Exclude, static and transient ones left out), whole numbers become Long, decimals Double, a Date
// a Timestamp (Firestore only); reading fills a new object field by field from such a map.
package standin

import com.google.firebase.Timestamp
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.Date

object Documents {
    private fun excluded(f: Field): Boolean {
        if (Modifier.isStatic(f.modifiers) || Modifier.isTransient(f.modifiers) || f.isSynthetic) return true
        if (f.annotations.any { it.annotationClass.simpleName == "Exclude" }) return true
        val getter = "get" + f.name.replaceFirstChar { it.uppercase() }
        return f.declaringClass.declaredMethods.any { m -> m.name == getter && m.annotations.any { it.annotationClass.simpleName == "Exclude" } }
    }

    private fun fields(cls: Class<*>): List<Field> =
        generateSequence(cls) { it.superclass }.takeWhile { it != Any::class.java }
            .flatMap { it.declaredFields.asSequence() }.filterNot(::excluded).toList()

    /** A stored value: null, Boolean, Long, Double, String, Timestamp (if [timestamps]), HashMap, ArrayList. */
    fun toStored(value: Any?, timestamps: Boolean): Any? = when (value) {
        null, is Boolean, is String, is Long, is Double, is Timestamp -> value
        is Int, is Short, is Byte -> (value as Number).toLong()
        is Float -> value.toDouble()
        is Number -> value.toDouble()
        is Char -> value.toString()
        is Date -> if (timestamps) Timestamp(value) else value.time
        is Enum<*> -> value.name
        is Map<*, *> -> HashMap<String, Any?>().also { m -> value.forEach { (k, v) -> m[k.toString()] = toStored(v, timestamps) } }
        is Iterable<*> -> value.mapTo(ArrayList()) { toStored(it, timestamps) }
        is Array<*> -> value.mapTo(ArrayList()) { toStored(it, timestamps) }
        else -> if (value.javaClass.name.startsWith("com.google.firebase.")) value
        else HashMap<String, Any?>().also { m ->
            fields(value.javaClass).forEach { f -> f.isAccessible = true; m[f.name] = toStored(f.get(value), timestamps) }
        }
    }

    /** A deep copy, so that readers never change what is stored. */
    fun copy(value: Any?): Any? = when (value) {
        is Map<*, *> -> HashMap<String, Any?>().also { m -> value.forEach { (k, v) -> m[k as String] = copy(v) } }
        is List<*> -> value.mapTo(ArrayList()) { copy(it) }
        else -> value
    }

    /** A new [cls] filled from a stored map (a class without a no-argument constructor can't be read). */
    fun <T> toObject(data: Map<String, Any?>, cls: Class<T>): T {
        val ctor = cls.getDeclaredConstructor().apply { isAccessible = true }
        val obj = ctor.newInstance()
        val byName = fields(cls).associateBy { it.name }
        for ((key, value) in data) {
            val f = byName[key] ?: continue
            f.isAccessible = true
            f.set(obj, convert(value, f.genericType))
        }
        return obj
    }

    @Suppress("UNCHECKED_CAST")
    fun convert(value: Any?, type: Type): Any? {
        if (value == null) return null
        val raw = (if (type is ParameterizedType) type.rawType else type) as? Class<*> ?: return value
        return when {
            raw == Any::class.java -> value
            raw == Long::class.java || raw == Long::class.javaObjectType -> (value as Number).toLong()
            raw == Int::class.java || raw == Int::class.javaObjectType -> (value as Number).toInt()
            raw == Double::class.java || raw == Double::class.javaObjectType -> (value as Number).toDouble()
            raw == Float::class.java || raw == Float::class.javaObjectType -> (value as Number).toFloat()
            raw == Short::class.java || raw == Short::class.javaObjectType -> (value as Number).toShort()
            raw == Boolean::class.java || raw == Boolean::class.javaObjectType -> value as Boolean
            raw == String::class.java -> value.toString()
            raw == Date::class.java -> if (value is Timestamp) value.toDate() else Date((value as Number).toLong())
            raw.isEnum -> raw.enumConstants.first { (it as Enum<*>).name == value }
            raw.isInstance(value) && value !is Map<*, *> && value !is List<*> -> value
            Map::class.java.isAssignableFrom(raw) -> copy(value)
            List::class.java.isAssignableFrom(raw) || Collection::class.java.isAssignableFrom(raw) -> {
                val element = (type as? ParameterizedType)?.actualTypeArguments?.get(0) ?: Any::class.java
                (value as List<*>).mapTo(ArrayList()) { convert(it, element) }
            }
            value is Map<*, *> -> toObject(value as Map<String, Any?>, raw)
            else -> value
        }
    }

    /** Orders stored values as Firestore does: null, booleans, numbers, timestamps, strings, then the rest. */
    fun compare(a: Any?, b: Any?): Int {
        fun rank(v: Any?) = when (v) { null -> 0; is Boolean -> 1; is Number -> 2; is Timestamp -> 3; is String -> 4; else -> 5 }
        val r = rank(a).compareTo(rank(b))
        if (r != 0) return r
        return when (a) {
            is Boolean -> a.compareTo(b as Boolean)
            is Number -> a.toDouble().compareTo((b as Number).toDouble())
            is Timestamp -> a.compareTo(b as Timestamp)
            is String -> a.compareTo(b as String)
            else -> 0
        }
    }
}
