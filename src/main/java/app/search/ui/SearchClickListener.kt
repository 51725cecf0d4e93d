/*
 * Handles clicks on the search screen; the integer action fixed at construction picks the
 * behaviour. All branches work through the SearchActivity and the LiveData in its viewModel, so
 * one click can change origin, destination, pick mode, transport flags or sort, and other
 * observers of that state react. The fragment currently in R.id.container decides several
 * outcomes: a SearchStopItemSource gets its history refreshed, a MapFragment is left in place, and
 * other fragments are popped or replaced. Some actions end in showRouteResult, which then sees the
 * updated origin and destination pair.
 */
package app.search.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import dialog.ConfirmDialogFragment
import th.go.pridarix.namtang.R
import th.go.pridarix.namtang.search.SearchActivity

/**
 * Values 0 to 14 have their own branches; any other value, negative ones included, opens the sort
 * dialog in the else branch.
 */
class SearchClickListener(val activity: SearchActivity, val action: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when(action) {
            0 -> {
                // A non-focusable view does nothing at all here, not even popRouteFragment or the
                // keyboard request.
                if (view.isFocusable) {
                    activity.popRouteFragment()
                    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.showSoftInput(view, 0)
                    // With no origin name, the stop list in the container is refreshed.
                    // showCurrent becomes true only when a current location exists and the
                    // destination is not the choose_location label. Any other fragment is popped
                    // instead. A null container does nothing.
                    if (activity.viewModel.originName.value.isNullOrEmpty()) {
                        val fragment = activity.supportFragmentManager.findFragmentById(R.id.container)
                        if (fragment != null) {
                            if (fragment is SearchStopItemSource) {
                                val viewModel = fragment.viewModel
                                viewModel.showCurrent.value = activity.currentLocation != null && activity.viewModel.destinationName.value != fragment.getString(R.string.choose_location)
                                viewModel.loadHistory()
                            } else {
                                activity.supportFragmentManager.popBackStackImmediate()
                            }
                        }
                    } else {
                        // The cast cannot fail because the name was just checked to be non-empty.
                        activity.openSearch(1, activity.viewModel.originName.value as String)
                    }
                }
            }
            // Mirrors action 0 with origin and destination swapped, so the showCurrent test here
            // looks at the origin label and the search opens with code 2.
            1 -> {
                if (view.isFocusable) {
                    activity.popRouteFragment()
                    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.showSoftInput(view, 0)
                    if (activity.viewModel.destinationName.value.isNullOrEmpty()) {
                        val fragment = activity.supportFragmentManager.findFragmentById(R.id.container)
                        if (fragment != null) {
                            if (fragment is SearchStopItemSource) {
                                val viewModel = fragment.viewModel
                                viewModel.showCurrent.value = activity.currentLocation != null && activity.viewModel.originName.value != fragment.getString(R.string.choose_location)
                                viewModel.loadHistory()
                            } else {
                                activity.supportFragmentManager.popBackStackImmediate()
                            }
                        }
                    } else {
                        activity.openSearch(2, activity.viewModel.destinationName.value as String)
                    }
                }
            }
            2 -> {
                // Name and location are both cleared so that no stale location stays paired with
                // an empty name. The field is then made editable again and focus moves to the
                // binding's accessibilty view.
                activity.viewModel.originName.value = null
                activity.viewModel.originLocation.value = null
                activity.popRouteFragment()
                activity.viewModel.originEditable.value = true
                activity.binding.accessibilty.requestFocus()
            }
            3 -> {
                // Same as action 2 for the destination, with focus moved to sortOrder.
                activity.viewModel.destinationName.value = null
                activity.viewModel.destinationLocation.value = null
                activity.popRouteFragment()
                activity.viewModel.destinationEditable.value = true
                activity.binding.sortOrder.requestFocus()
            }
            4 -> activity.handleBackPress()
            5 -> {
                activity.hideKeyboard()
                // Action 5 sets pickMode 1 and action 6 sets 2. The MapFragment is only swapped in
                // when the container holds another fragment; an empty container or an existing
                // MapFragment is left alone.
                activity.viewModel.pickMode.value = 1
                val fragment = activity.supportFragmentManager.findFragmentById(R.id.container)
                if (fragment != null && fragment !is MapFragment) {
                    activity.replaceFragment(MapFragment())
                }
            }
            6 -> {
                activity.hideKeyboard()
                activity.viewModel.pickMode.value = 2
                val fragment = activity.supportFragmentManager.findFragmentById(R.id.container)
                if (fragment != null && fragment !is MapFragment) {
                    activity.replaceFragment(MapFragment())
                }
            }
            7 -> {
                val mutableLiveData = activity.viewModel.walk
                // Actions 7 to 11 toggle the same way, so only 0 becomes 1: 0 gives 1, while 1,
                // null or 2 give 0.
                val integer = activity.viewModel.walk.value as Int?
                mutableLiveData.value = if (integer != null && integer == 0) 1 else 0
            }
            8 -> {
                val mutableLiveData = activity.viewModel.bus
                val integer = activity.viewModel.bus.value as Int?
                mutableLiveData.value = if (integer != null && integer == 0) 1 else 0
            }
            9 -> {
                val mutableLiveData = activity.viewModel.train
                val integer = activity.viewModel.train.value as Int?
                mutableLiveData.value = if (integer != null && integer == 0) 1 else 0
            }
            10 -> {
                val mutableLiveData = activity.viewModel.metro
                val integer = activity.viewModel.metro.value as Int?
                mutableLiveData.value = if (integer != null && integer == 0) 1 else 0
            }
            11 -> {
                val mutableLiveData = activity.viewModel.ferry
                val integer = activity.viewModel.ferry.value as Int?
                mutableLiveData.value = if (integer != null && integer == 0) 1 else 0
            }
            12 -> {
                val mutableLiveData = activity.viewModel.originName

                // The destination value is saved before it is overwritten. Without that, both
                // sides would end up holding the origin. Names, locations and editable flags are
                // swapped in the same order.
                val label = activity.viewModel.destinationName.value
                activity.viewModel.destinationName.value = activity.viewModel.originName.value
                mutableLiveData.value = label

                val mutableLiveData1 = activity.viewModel.originLocation

                val location = activity.viewModel.destinationLocation.value
                activity.viewModel.destinationLocation.value = activity.viewModel.originLocation.value
                mutableLiveData1.value = location

                val mutableLiveData2 = activity.viewModel.originEditable

                val boolean = activity.viewModel.destinationEditable.value
                activity.viewModel.destinationEditable.value = activity.viewModel.originEditable.value
                mutableLiveData2.value = boolean

                // Called only after all three swaps so that the route uses the exchanged pair.
                activity.showRouteResult()
            }
            13 -> activity.showRouteResult()
            14 -> {
                val dialog = ConfirmDialogFragment()
                // Both buttons get a NegativeClickListener, told apart by 0 for the positive
                // button and 1 for the negative one.
                dialog.positiveListener = NegativeClickListener(activity, 0)
                dialog.negativeListener = NegativeClickListener(activity, 1)
                dialog.show(activity.supportFragmentManager, null)
            }
            else -> {
                // Maps the stored sort type to a list position; for example "price" gives 2, and
                // null or an unknown string gives 0, the same as "best".
                val checkedItem = when (activity.viewModel.sortType.value) {
                    "best" -> 0
                    "time" -> 1
                    "price" -> 2
                    "distance" -> 3
                    else -> 0
                }
                val dialog = SortDialogFragment()
                val bundle = Bundle()
                // The dialog reads its preselected row from the "checkedItem" argument.
                bundle.putInt("checkedItem", checkedItem)
                dialog.arguments = bundle
                dialog.show(activity.supportFragmentManager, null)
            }
        }
    }
}
