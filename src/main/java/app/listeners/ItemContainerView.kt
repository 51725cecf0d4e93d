package app.listeners

import android.content.Context
import android.widget.FrameLayout

/**
 * The container that a tag of a guide row or a passing-trip chip of a nearby row is inflated
 * into (View.inflate(context, layout, container)) before it is added to its row.
 */
class ItemContainerView(context: Context) : FrameLayout(context)
