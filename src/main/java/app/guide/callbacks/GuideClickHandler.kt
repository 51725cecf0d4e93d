/*
 * Handles clicks for a GuideActivity, with the branch chosen by the action code fixed at
 * construction: 0 toggles mapVisible, 1 toggles details, 2 finishes the activity, 3 toggles
 * expanded, 4 resets map rotation, and any other code starts following the current location. Each
 * branch reads and writes values on the activity's viewModel or flags on the activity itself. When
 * a notification or location permission is missing, or the GPS provider is off, the branch shows a
 * dialog instead. One instance serves a single action, so a view that needs a different action
 * needs its own handler.
 */
package app.guide.callbacks

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.view.View

import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import dialog.ActionDialogFragment
import dialog.ChoiceDialogFragment
import dialog.ConfirmDialogFragment
import dialog.ReminderDialogFragment
import th.go.pridarix.namtang.guide.GuideActivity

/**
 * The action code selects the branch in onClick, and every value outside 0–4 falls through to the
 * location branch.
 */
class GuideClickHandler(val activity: GuideActivity, val action: Int) : View.OnClickListener {

    override fun onClick(view: View?) {

        when (action) {

            0 -> {
                // Switching on requires notifications to be allowed
                if (activity.viewModel.mapVisible.value == false) {

                    // areNotificationsEnabled covers the app-wide notification switch. On Android
                    // 13 (TIRAMISU) and later, the POST_NOTIFICATIONS runtime permission must also
                    // be granted.
                    var notificationsAllowed = NotificationManagerCompat.from(activity).areNotificationsEnabled()

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        notificationsAllowed = notificationsAllowed && (ContextCompat.checkSelfPermission(
                                activity,
                                Manifest.permission.POST_NOTIFICATIONS
                            ) == PackageManager.PERMISSION_GRANTED)
                    }

                    if (!notificationsAllowed) {
                        // With notifications blocked, the map stays hidden and
                        // ChoiceDialogFragment is shown instead.
                        ChoiceDialogFragment().show(activity.supportFragmentManager, null)
                    } else {
                        activity.viewModel.mapVisible.run {
                            // value != true flips true to false and turns false or null into true,
                            // so an unset value counts as off.
                            value = value != true
                        }
                    }
                } else {
                    // This branch runs for true and also for null, so a null mapVisible becomes
                    // true without the notification check.
                    activity.viewModel.mapVisible.run {
                        value = value != true
                    }
                }
            }

            1 -> {
                // Closing details that are already shown needs no permission checks.
                if (activity.isDetailsShown) {
                    activity.viewModel.toggleDetails()
                } else {
                    // Opening details needs coarse location and an enabled GPS provider. If either
                    // is missing, ActionDialogFragment is shown and the details stay closed.
                    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        val lm = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                        if (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                            // On Android 10 (Q) and later, fine location is required first.
                            // Without it, ReminderDialogFragment is shown and the details stay
                            // closed.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                if (ContextCompat.checkSelfPermission(activity,
                                    Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                                    ReminderDialogFragment().show(activity.supportFragmentManager, null)
                                    return
                                }
                            }
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                if (ContextCompat.checkSelfPermission(activity,
                                    Manifest.permission.ACCESS_BACKGROUND_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                                    // Missing background location does not block the details: they
                                    // still open, right after ConfirmDialogFragment is shown.
                                    ConfirmDialogFragment().show(activity.supportFragmentManager, null)
                                    activity.viewModel.toggleDetails()
                                    return
                                }
                            }
                            activity.viewModel.toggleDetails()
                        } else {
                            ActionDialogFragment().show(activity.supportFragmentManager, null)
                        }
                    } else {
                        ActionDialogFragment().show(activity.supportFragmentManager, null)
                    }
                }
            }

            2 -> {
                activity.restored = true
                activity.finish()
            }

            3 -> {
                activity.viewModel.expanded.run {
                    value = value != true
                }
            }

            4 -> {
                // The clicked view animates back to zero rotation over 500 ms while the map, if
                // present, rotates back to 0. A null map skips only the map part.
                view!!.animate().rotation(0.0f).setDuration(500).start()
                activity.map?.rotate(0.0f, true)
            }

            else -> {
                // Both flags are set before any check, so they stay true even when the permission
                // or GPS check fails.
                activity.followLocation = true
                activity.locationRequested = true

                // active becomes true and a location fetch starts only with coarse permission and
                // the GPS provider on. Otherwise active is set to false and ActionDialogFragment
                // is shown.
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    val lm = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                    if (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                        activity.viewModel.active.run {
                            value = true
                        }
                        activity.map?.getCurrentLocation()
                        return
                    }
                }

                activity.viewModel.active.run {
                    value = false
                }
                ActionDialogFragment().show(activity.supportFragmentManager, null)
            }
        }
    }
}
