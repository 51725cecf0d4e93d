/*
 * Shows one fixed web page below a toolbar whose Up arrow finishes the activity. The binding comes
 * from the contentView delegate and is passed to BaseActivity through getBinding2. initViews makes
 * the toolbar the action bar and then loads the page into the binding's web view.
 */
package th.go.pridarix.namtang.opendata

import android.os.Bundle
import android.view.MenuItem
import app.binding.contentView
import app.view.BaseActivity
import th.go.pridarix.namtang.R
import app.ui.binding.WebViewToolbarBinding as ActivityOpendataBinding

class OpenDataActivity : BaseActivity() {

    private val binding: ActivityOpendataBinding by contentView(R.layout.activity_opendata)

    override fun getBinding2() = binding

    override fun initViews() {
        setSupportActionBar(binding.toolbar)
        val actionBar = supportActionBar
        actionBar?.apply {
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            show()
        }
        // The page loads each time initViews runs, after the toolbar is set up.
        binding.webView.loadUrl("https://api.transit.example/opendata")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets LiveData expressions in the layout follow this activity's lifecycle.
        binding.lifecycleOwner = this
    }

    /**
     * Only the Up item is handled; any other item returns false.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            // Up closes the screen rather than stepping back through web view history.
            finish()
            true
        }
        else -> false
    }

}
