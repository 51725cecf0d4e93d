/*
 * Handles menu clicks for two screens, chosen by kind: a nonzero kind treats the fragment as a
 * ProfileInfoFragment whose done item hides the keyboard and then asks its view model to create
 * the room, while kind 0 makes the next item move the hosting CreateOpenChatActivity on. An item
 * is consumed (true) only when its id matches the branch; any other id returns false, so other
 * handlers can still act on it.
 */
package openchat.ui.handlers

import android.content.Context
import android.view.MenuItem
import android.view.inputmethod.InputMethodManager

import androidx.fragment.app.Fragment

import com.linecorp.linesdk.R
import com.linecorp.linesdk.openchat.ui.CreateOpenChatActivity
import com.linecorp.linesdk.openchat.ui.OpenChatInfoFragment
import com.linecorp.linesdk.openchat.ui.ProfileInfoFragment

/**
 * Performs commands when the menu items of [OpenChatInfoFragment] (kind 0) and
 * [ProfileInfoFragment] (any other kind) are clicked.
 */
class MenuClickListener(val fragment: Fragment, val kind: Int) :
    MenuItem.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        return when {
            kind != 0 -> {
                when (item.itemId) {
                    R.id.menu_item_create_profile_done -> {
                        // The cast throws ClassCastException if a nonzero kind is paired with a
                        // fragment of another type.
                        val profileFragment = fragment as ProfileInfoFragment
                        // Hide the soft keyboard before creating the chat room
                        val currentFocus = profileFragment.requireActivity().currentFocus
                        // currentFocus is null when no view has focus, and then there is no window
                        // token to close the keyboard with, so the step is skipped.
                        if (currentFocus != null) {
                            val inputMethodManager = profileFragment.requireActivity()
                                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                            inputMethodManager.hideSoftInputFromWindow(currentFocus.windowToken, 0)
                        }
                        profileFragment.viewModel.createChatroom()

                        return true
                    }
                }

                return false
            }
            else -> {
                when (item.itemId) {
                    R.id.menu_item_openchat_next -> {
                        (fragment.requireActivity() as CreateOpenChatActivity).goToNextScreen()

                        return true
                    }
                }

                return false
            }
        }
    }
}
