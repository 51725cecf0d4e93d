package app.guide

import android.app.Activity
import th.go.pridarix.namtang.util.list.viewmodel.StopViewModel

/**
 * The stop a stop-alert dialog is shown for, with the activity that showed it; kind and flag are
 * the values the caller passes along.
 */
class StopHolder(val viewModel: StopViewModel, val activity: Activity, val kind: Int, val flag: Boolean)
