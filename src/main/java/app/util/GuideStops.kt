package app.util

import th.go.pridarix.namtang.util.list.viewmodel.StopViewModel

/**
 * The stop of the guide's list that the active stop (the guide's current stop) stands for, or null.
 */
fun findCurrentWaitTime(stops: List<StopViewModel>?, activeWaitTime: StopViewModel?): StopViewModel? {
    if (activeWaitTime == null) return null
    return stops?.filterIsInstance<StopViewModel>()?.firstOrNull { it.id == activeWaitTime.id }
}
