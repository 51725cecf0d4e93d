package th.go.pridarix.namtang.data.remote.model

/**
 * The backend's reply to every front/ and user/ call: code "200" with data on success, otherwise an
 * error code and its message.
 */
open class BaseResponse<out T>(val code: String?, val message: String?, val data: T?)
