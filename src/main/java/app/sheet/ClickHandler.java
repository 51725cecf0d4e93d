/*
 * Routes a click to one of several Material and AppCompat components, chosen by the kind given at
 * construction, with that component held in target. Each branch casts target to the type it
 * expects, and kind 6 and the default branch also cast the clicked view, so a kind paired with the
 * wrong object fails with ClassCastException on the first click. The handler keeps no state beyond
 * these two final fields.
 */
package app.sheet;

import android.content.res.TypedArray;
import android.os.Message;
import android.view.View;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.widget.Toolbar;
import androidx.preference.Preference;

import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.datepicker.MaterialCalendar;
import com.google.android.material.internal.NavigationMenuItemView;
import com.google.android.material.internal.NavigationMenuPresenter;
import com.google.android.material.navigation.NavigationBarItemView;
import com.google.android.material.navigation.NavigationBarMenuView;

public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickHandler(int i, Object target) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Kinds 0 through 6 have their own branches; any other value, negative ones included,
        // falls to the navigation-bar branch at the end.
        switch (kind) {
            case 0: {
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) this.target;
                // Clicks are ignored unless l is set and the dialog is showing. The theme
                // attribute windowCloseOnTouchOutside is read at most once, defaulting to true
                // when absent, with n marking that m already holds it.
                if (bottomSheetDialog.l && bottomSheetDialog.isShowing()) {
                    if (!bottomSheetDialog.n) {
                        TypedArray obtainStyledAttributes = bottomSheetDialog.getContext().obtainStyledAttributes(new int[]{android.R.attr.windowCloseOnTouchOutside});
                        bottomSheetDialog.m = obtainStyledAttributes.getBoolean(0, true);
                        obtainStyledAttributes.recycle();
                        bottomSheetDialog.n = true;
                    }
                    if (bottomSheetDialog.m) {
                        bottomSheetDialog.cancel();
                        return;
                    }
                    return;
                }
                return;
            }
            case 1: {
                AlertController alertController = (AlertController) this.target;
                Message message = null;
                // Button views o, s and w pair with messages q, u and y. A copy of the matching
                // message is sent so the stored one can be reused on later clicks; a view matching
                // none of them sends nothing here.
                if (view == alertController.o && alertController.q != null) {
                    message = Message.obtain(alertController.q);
                } else if (view == alertController.s && alertController.u != null) {
                    message = Message.obtain(alertController.u);
                } else if (view == alertController.w && alertController.y != null) {
                    message = Message.obtain(alertController.y);
                }
                if (message != null) {
                    message.sendToTarget();
                }
                // Runs after every click in this branch, whether or not a button message went out,
                // posting what 1 with b as its object to P's handler.
                alertController.P.obtainMessage(1, alertController.b).sendToTarget();
                return;
            }
            case 2: {
                ((ActionMode) this.target).c();
                return;
            }
            case 3: {
                ((Toolbar) this.target).collapseActionView();
                return;
            }
            case 4: {
                ((Preference) this.target).t(view);
                return;
            }
            case 5: {
                MaterialCalendar materialCalendar = (MaterialCalendar) this.target;
                int i = materialCalendar.p0;
                // p0 flips between 2 and 1. From 2 it calls u(1) and announces the day-selection
                // string on s0; from 1 it calls u(2) and announces the year-selection string on
                // r0; any other value leaves the calendar untouched.
                if (i == 2) {
                    materialCalendar.u(1);
                    materialCalendar.s0.announceForAccessibility(materialCalendar.getString(R.string.mtrl_picker_toggled_to_day_selection));
                    return;
                } else if (i == 1) {
                    materialCalendar.u(2);
                    materialCalendar.r0.announceForAccessibility(materialCalendar.getString(R.string.mtrl_picker_toggled_to_year_selection));
                    return;
                } else {
                    return;
                }
            }
            case 6: {
                NavigationMenuItemView navigationMenuItemView = (NavigationMenuItemView) view;
                NavigationMenuPresenter navigationMenuPresenter = (NavigationMenuPresenter) this.target;
                // Updates stay suspended while the menu performs the item's action, and
                // updateMenuView runs only after they are resumed, and only when a checkable item
                // was handled.
                navigationMenuPresenter.setUpdateSuspended(true);
                MenuItemImpl itemData = navigationMenuItemView.getItemData();
                boolean performItemAction = navigationMenuPresenter.d.performItemAction(itemData, navigationMenuPresenter, 0);
                boolean z = false;
                if (itemData != null && itemData.isCheckable() && performItemAction) {
                    navigationMenuPresenter.f.b(itemData);
                    z = true;
                }
                navigationMenuPresenter.setUpdateSuspended(false);
                if (z) {
                    navigationMenuPresenter.updateMenuView(false);
                    return;
                }
                return;
            }
            default: {
                MenuItemImpl itemData2 = ((NavigationBarItemView) view).getItemData();
                NavigationBarMenuView navigationBarMenuView = (NavigationBarMenuView) this.target;
                boolean performItemAction2 = navigationBarMenuView.V.performItemAction(itemData2, navigationBarMenuView.U, 0);
                // A checkable item is checked when its action is not handled or it is already
                // checked. For example, an item whose performItemAction returns false is still
                // checked, while a handled, unchecked one is left alone.
                if (itemData2 != null && itemData2.isCheckable() && (!performItemAction2 || itemData2.isChecked())) {
                    navigationBarMenuView.setCheckedItem(itemData2);
                    return;
                }
                return;
            }
        }
    }
}
