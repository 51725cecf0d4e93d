/*
 * Inflates the tooltip bubble layout into this FrameLayout with itself as parent. It then looks up
 * the close button, body frame and top and bottom pointer images once, and exposes them as
 * read-only properties for other code to adjust.
 */
package app.callbacks

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.facebook.login.R

class TooltipBubbleView(context: Context) : FrameLayout(context) {
    val closeButton: ImageView
    val bodyFrame: View
    val topPointer: ImageView
    val bottomPointer: ImageView

    init {
        LayoutInflater.from(context).inflate(R.layout.com_facebook_tooltip_bubble, this)
        topPointer = findViewById<ImageView>(R.id.com_facebook_tooltip_bubble_view_top_pointer)
        bottomPointer = findViewById<ImageView>(R.id.com_facebook_tooltip_bubble_view_bottom_pointer)
        bodyFrame = findViewById<View>(R.id.com_facebook_body_frame)
        closeButton = findViewById<ImageView>(R.id.com_facebook_button_xout)
    }
}
