package nearby

/**
 * The stop of the guide where a wait time is asked for: the stop id, the code of the trip detail
 * beside it, and whether that detail follows the stop (1) or precedes it (0).
 */
class StopMatch(val stopId: Int, val code: Int, val direction: Int)
