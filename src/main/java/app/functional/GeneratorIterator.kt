/*
 * Adapts two kinds of source to Kotlin's Iterator: a generator that calls a seed function once and
 * then a step function on each previous value, and a chain's item iterator. Both modes share one
 * state code and a one-value lookahead in nextValue, so hasNext can be called any number of times
 * before next without consuming extra values. Once iteration ends, whether on a null from the
 * generator or on a non-Marker item, it stays ended.
 */
package app.functional

import items.Item
import items.Marker

// classId 0 iterates a GeneratorSequence; classId 1 walks a chain's items while they are Markers.
class GeneratorIterator : Iterator<Any?> {
    val classId: Int
    var nextValue: Any? = null
    /**
     * State codes: -2 not started, -1 needs a new value, 0 finished, 1 value ready in nextValue.
     */
    var state: Int = -2
    val source: Any

    constructor(generator: GeneratorSequence) {
        this.classId = 0
        this.source = generator
    }

    fun computeNext() {
        val generator = source as GeneratorSequence
        // The seed runs only while state is -2; every later value is stepFn applied to the
        // previous one, which is why next() leaves nextValue in place in this mode.
        val next: Any? = if (state == -2) {
            (generator.seeding as () -> Any?)()
        } else {
            val stepFn = generator.stepFn as (Any?) -> Any?
            stepFn(nextValue!!)
        }
        nextValue = next
        state = if (next == null) 0 else 1
    }

    override fun hasNext(): Boolean {
        when (classId) {
            0 -> {
                if (state < 0) {
                    computeNext()
                }
                return state == 1
            }
            else -> {
                if (state == -1) {
                    advanceFiltered()
                }
                return state == 1
            }
        }
    }

    override fun next(): Any? {
        when (classId) {
            0 -> {
                if (state < 0) {
                    computeNext()
                }
                if (state == 0) {
                    throw NoSuchElementException()
                }
                val result = nextValue as Any
                state = -1
                return result
            }
            else -> {
                if (state == -1) {
                    advanceFiltered()
                }
                if (state == 0) {
                    throw NoSuchElementException()
                }
                val result = nextValue
                nextValue = null
                state = -1
                return result
            }
        }
    }

    constructor(chain: NodeChain) {
        this.classId = 1
        this.source = (chain.value as ItemSequence).iterator()
        this.state = -1
    }

    // Takes the next item only while it is a Marker; the first other item ends the iteration.
    fun advanceFiltered() {
        val iterator = source as Iterator<*>
        if (iterator.hasNext()) {
            val next = iterator.next()
            val item = next as Item
            if (item is Marker) {
                state = 1
                nextValue = next
                return
            }
        }
        state = 0
    }
}
