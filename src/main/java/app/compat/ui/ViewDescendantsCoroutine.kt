/*
 * Supplies a sequence builder with the given view first and then, for a view group only,
 * everything a ViewTreeIterator over its children yields.
 */
package app.compat.ui

import android.view.View
import android.view.ViewGroup
import app.functional.ViewTreeIterator

suspend fun SequenceScope<View>.yieldDescendants(view: View) {
    yield(view)
    if (view is ViewGroup) {
        val iterator: Iterator<View> = ViewTreeIterator(ChildViewIterator(0, view))
        if (iterator.hasNext()) {
            yieldAll(iterator)
        }
    }
}
