package openchat.ui.handlers

import com.linecorp.linesdk.openchat.ui.OpenChatInfoViewModel

/**
 * Checks the agreement status and stores in [OpenChatInfoViewModel] whether the check failed
 * or returned that the agreement is not given.
 */
suspend fun agreementCheckCoroutine(model: OpenChatInfoViewModel) {
    val result = model.checkAgreementStatusAsync()

    // Short-circuits, so responseData is cast to Boolean only on success; a failed result never
    // reaches the cast.
    model.n.l(!result.isSuccess || !(result.responseData as Boolean))
}
