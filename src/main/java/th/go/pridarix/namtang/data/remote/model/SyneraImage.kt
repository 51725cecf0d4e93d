/*
 * Wraps one image path read from the JSON key imagepath.
 */
package th.go.pridarix.namtang.data.remote.model

import com.google.gson.annotations.SerializedName as b_2

class SyneraImage(
    @field:b_2("imagepath")
    val imagepath: String
)
