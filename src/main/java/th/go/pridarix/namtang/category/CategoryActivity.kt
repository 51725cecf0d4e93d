/*
 * After the base preferences are set up, reads the integer extra "KEY" into category, which is -1
 * when the extra is absent.
 */
package th.go.pridarix.namtang.category

import app.drawer.NavDrawerActivity

open class CategoryActivity: NavDrawerActivity() {

    public override fun initPreferences() {
        super.initPreferences()
        category = intent.getIntExtra("KEY", -1)
    }

}
