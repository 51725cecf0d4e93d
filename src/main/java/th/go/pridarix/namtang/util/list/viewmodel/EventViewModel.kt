package th.go.pridarix.namtang.util.list.viewmodel

import com.synera.api.type.MapLocation

/**
 * An event of the events list and its map pin. eventType is the index into the event-type names,
 * icon the event image URL. Has no parcel override, so only view type 3 is written.
 */
class EventViewModel(val id: String, val eventType: String?, val topic: String, val detail: String,
                     val location: MapLocation, val icon: String?) : BaseListViewModel(3)
