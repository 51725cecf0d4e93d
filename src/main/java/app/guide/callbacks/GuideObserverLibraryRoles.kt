/*
 * Subscribes an observer built from onError and endAction to start, through a stage made by N4.b_2
 * with mainThread and a step carrying delay. A NullPointerException from either stage passes
 * through unchanged. Any other throwable goes through throwIfFatal and T, then is thrown as the
 * cause of a new NullPointerException, so callers see only that one unchecked type.
 */
package app.guide.callbacks

// Outside the build: the R8-inlined RxJava internals of GuideObserver kind 2 (subscribe with
// observeOn and the fatal-error rethrow), now written as
// start.andThen(delay).observeOn(mainThread).subscribe(endAction, onError).
internal object GuideObserverLibraryRoles {
    fun subscribe(start: Any, delay: Any, mainThread: Any, onError: Any, endAction: Any) {
                    val observer = M4.c(0, onError, endAction)
                    try {
                        val observeOn = N4.b_2(observer, mainThread)
                        try {
                            // The inner catch covers subscribing to start; the outer one covers
                            // building the mainThread stage.
                            start.U(M4.c(2, observeOn, delay))
                        } catch (e: NullPointerException) {
                            throw e
                        } catch (e: Throwable) {
                            GuideUtils.throwIfFatal(e)
                            C_2.T(e)
                            val npe: Throwable = NullPointerException("Actually not, but can't pass out an exception otherwise...")
                            npe.initCause(e)
                            throw npe
                        }
                    } catch (e: NullPointerException) {
                        throw e
                    } catch (e: Throwable) {
                        GuideUtils.throwIfFatal(e)
                        C_2.T(e)
                        val npe: Throwable = NullPointerException("Actually not, but can't pass out an exception otherwise...")
                        npe.initCause(e)
                        throw npe
                    }
    }
}
