/*
 * Sets up a main-screen variant whose navigation drawer stays locked closed and whose menu button
 * sends its clicks to a ClickDispatcher. initViews runs the parent setup before applying the lock.
 * bindMenuButton sets the button's icon, padding and listener. onOptionsItemSelected handles only
 * the toolbar home item, and the value of category decides how it leaves the screen.
 */
package app.drawer;

import app.callbacks.ClickDispatcher;

import android.view.MenuItem;

import com.google.android.material.button.MaterialButton;

import kotlin.jvm.internal.Intrinsics;

import th.go.pridarix.namtang.R;
import th.go.pridarix.namtang.main.MainActivity;

public abstract class NavDrawerActivity extends MainActivity {

    @Override
    public void initViews() {
        super.initViews();
        // keep the drawer locked closed
        getBinding2().drawerLayout.setDrawerLockMode(1);
    }

    @Override
    public void bindMenuButton() {
        MaterialButton materialButton = getBinding2().menuButton;
        materialButton.setIconResource(R.drawable.ic_drawer_menu_24px);
        // Only the left padding is set, from the width_18 dimension converted to whole pixels; the
        // top, right and bottom padding become 0.
        materialButton.setPadding(
                (int) materialButton.getResources().getDimension(R.dimen.width_18),
                0, 0, 0
        );
        materialButton.setOnClickListener(new ClickDispatcher(9, this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Returning false for any other item tells the framework this activity did not consume it,
        // so other handlers can still receive it.
        if (item.getItemId() != android.R.id.home) {
            return false;
        }
        // With category 2 home acts as a back press; with any other value the activity finishes.
        if (category == 2) {
            handleBackPress();
        } else {
            finish();
        }
        return true;
    }
}
