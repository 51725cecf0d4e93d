package alert

import th.go.pridarix.namtang.util.list.viewmodel.StopDetailViewModel
import th.go.pridarix.namtang.util.list.viewmodel.StopViewModel

/**
 * A stop alert of the guide: the stop reached, the alert type (1 a stop nearby, 2 the stop to
 * board or leave at, or the destination) and, for type 2, the trip detail that follows it.
 */
class StopAlert(val stop: StopViewModel, val type: Int, val detail: StopDetailViewModel?)
