/*
 * Runs a two-argument block as a resumable step: the block gets completion and this object, its
 * return value is handed straight back, and state only moves from 0 to 1 to 2.
 */
package app.coroutine

import f5.g
import kotlin.coroutines.Continuation

class BlockCoroutine(
    uCont: Continuation<Any?>?,
    val completion: Continuation<Any>,
    val block: Function2<Any?, Any?, Any?>
) : g(uCont) {

    var state = 0

    // state 0 starts the block, state 1 hands back the result it resumed with
    override fun l(result: Any?): Any? {
        val state = this.state
        if (state == 0) {
            this.state = 1
            android.support.v4.media.session.b_2.X(result)
            return block.invoke(completion, this)
        }else if(state == 1) {
            this.state = 2
            android.support.v4.media.session.b_2.X(result)
            return result
        }else {
            // A third call to l lands here.
            throw IllegalStateException("This coroutine had already completed")
        }
    }
}
