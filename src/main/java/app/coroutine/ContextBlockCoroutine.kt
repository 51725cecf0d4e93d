/*
 * Same two-step runner as BlockCoroutine, except the constructor also takes a context that goes to
 * the base class and lists block before completion; the block still receives completion first and
 * this object second.
 */
package app.coroutine

import d5.j_2
import f5.c
import kotlin.coroutines.Continuation

class ContextBlockCoroutine(
    uCont: Continuation<Any?>?,
    context: j_2,
    val block: Function2<Any?, Any?, Any?>,
    val completion: Continuation<Any>
) : c(uCont, context) {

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
            // Any call once state is 2 throws here.
            throw IllegalStateException("This coroutine had already completed")
        }
    }
}
