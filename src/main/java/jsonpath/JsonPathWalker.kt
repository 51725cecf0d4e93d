/*
 * Keeps a stack of path statuses and a parallel stack of values, innermost at the head, and
 * renders the value stack as a $-rooted path. push adds to both stacks and updates currentStatus,
 * but popValue and popStatus each remove from one only, so callers must pop both to keep them
 * aligned.
 */
package jsonpath

import config.AppConfig
import java.util.LinkedList

class JsonPathWalker(
    var currentStatus: PathStatus,
    val pathMatchers: List<Any?>
) {
    var currentValue: Any? = null
    var depth: Int = 0
    val statusStack = LinkedList<PathStatus>()
    val valueStack = LinkedList<Any>()
    var rootValue: JsonObject = AppConfig.newJsonObject()

    fun peekObject(): JsonObject {
        return valueStack.first as JsonObject
    }

    fun peekArray(): JsonArray<Any?> {
        return valueStack.first as JsonArray<Any?>
    }

    fun push(status: PathStatus, value: Any) {
        statusStack.addFirst(status)
        valueStack.addFirst(value)
        currentStatus = status
    }

    fun popValue(): Any {
        return valueStack.removeFirst()
    }

    fun popStatus() {
        statusStack.removeFirst()
    }

    /**
     * Returns without effect unless the head is a non-empty JsonObject whose first value is a
     * non-null scalar.
     */
    fun checkPathMatch() {
        val currentValue = valueStack.peekFirst()
        if (currentValue is JsonObject && (currentValue as Map<*, *>).isNotEmpty()) {
            val value = currentValue.a.values.first()
            if (value != null && value !is JsonArray<*> && value !is JsonObject) {
                val matched = ArrayList<Any?>()
                // Any registered matcher ends in an exception here.
                val iterator = pathMatchers.iterator()
                if (iterator.hasNext()) {
                    if (iterator.next() == null) {
                        buildPath()
                        throw NullPointerException()
                    }
                    throw ClassCastException()
                }
                val matchedIterator = matched.iterator()
                if (matchedIterator.hasNext()) {
                    if (matchedIterator.next() == null) {
                        buildPath()
                        throw NullPointerException()
                    }
                    throw ClassCastException()
                }
            }
        }
    }

    /**
     * Walks from the outermost entry, hence the reversal. An object adds the first key of its a,
     * an array adds the last index of its a, and anything else adds itself. Example: an object
     * whose first key is items, then an array of 3, gives $.items[2].
     */
    fun buildPath(): String {
        val buffer = mutableListOf("$")
        valueStack.reversed().forEach { value ->
            when {
                value is JsonObject -> if ((value as Map<*, *>).isNotEmpty()) buffer += ".${value.a.keys.first()}"
                value is JsonArray<*> -> buffer += "[${value.a.size - 1}]"
                else -> buffer += ".$value"
            }
        }
        return buffer.joinToString("")
    }
}
