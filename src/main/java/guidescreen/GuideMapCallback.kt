package guidescreen

/**
 * The guide screen's map, told the live vehicle pins of the shown trips.
 */
interface GuideMapCallback {
    fun updateGpsPins(gpsPins: List<*>)
}
