package guidemodel

import th.go.pridarix.namtang.guide.StopWaitingTime

/**
 * The two ends of a guide wait-time request: built (waitingTime, viewModel) it takes the wait time
 * in seconds and stores it on waitingTime; built (viewModel, waitingTime) it takes the error, which
 * leaves waitingTime without a value.
 */
class WaitTimeCallback private constructor(val waitingTime: StopWaitingTime, val viewModel: Any, val success: Boolean) : (Any?) -> Unit {

    constructor(waitingTime: StopWaitingTime, viewModel: Any) : this(waitingTime, viewModel, true)

    constructor(viewModel: Any, waitingTime: StopWaitingTime) : this(waitingTime, viewModel, false)

    override fun invoke(value: Any?) {
        if (success) {
            waitingTime.currentWaitingTime = value as Int?
        }
    }
}
