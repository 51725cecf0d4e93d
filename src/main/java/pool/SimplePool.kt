/*
 * Keeps a bounded stack of reusable objects in an array. release pushes an instance, acquire pops
 * the most recently pushed one, and size counts the filled slots from index 0. Slots below size
 * are non-null, and slots from size upward are null.
 */
package pool

import render.OverlayRenderer

class SimplePool : Pool {

    val items: Array<Any?>
    var size: Int = 0

    /**
     * The capacity is fixed here; the array never grows.
     */
    constructor(maxPoolSize: Int) {
        if (maxPoolSize <= 0) {
            throw IllegalArgumentException("The max pool size must be > 0")
        }
        this.items = arrayOfNulls(maxPoolSize)
    }

    /**
     * Unlike release, this does no duplicate check and silently drops the element when the pool is
     * full.
     */
    fun add(element: OverlayRenderer) {
        val size = this.size
        val items = this.items

        if (size < items.size) {
            items[size] = element
            this.size = size + 1
        }
    }

    override fun release(instance: Any)  = run {
        var isInPool = false
        val size = this.size
        val items = this.items

        // The scan compares identity (===), so an equal but distinct object is accepted.
        for (i in 0 until size) {
            if (items[i] === instance) {
                isInPool = true
                break
            }
        }
        // Releasing an instance already in the pool throws. When the pool is full it returns false
        // and keeps nothing.
        if (isInPool) {
            throw IllegalStateException("Already in the pool!")
        } else if (this.size < items.size) {
            items[this.size] = instance
            this.size++
            true
        } else {
            false
        }
    }

    override fun acquire(): Any? {
        return if (this.size > 0) {
            val lastIndex: Int = this.size - 1
            val items = this.items
            val instance = items[lastIndex]!!
            // The slot is cleared so that the pool no longer references the object it hands out.
            items[lastIndex] = null
            this.size--
            instance
        } else {
            null
        }
    }

    /**
     * The no-argument form gives a capacity of 256.
     */
    constructor()  {
        this.items = arrayOfNulls(256)
    }
}
