package openchat.ui.handlers

import com.linecorp.linesdk.openchat.OpenChatParameters
import com.linecorp.linesdk.openchat.ui.OpenChatInfoViewModel

/**
 * Creates an open chat room and publishes the loading state, the created room or the failed
 * response through [OpenChatInfoViewModel].
 */
suspend fun createChatRoomCoroutine(
    model: OpenChatInfoViewModel,
    createChatRoomParameters: OpenChatParameters
) {
    // Set before the request and cleared on 95 after either branch has published its outcome.
    model.m.l(true)

    val result = model.createChatRoomAsync(createChatRoomParameters)

    // Exactly one of the two outcomes is published per call: the created room data or the whole
    // failed result.
    if (result.isSuccess) {
        model.k.l(result.responseData)
    } else {
        model.l.l(result)
    }

    model.m.l(false)
}
