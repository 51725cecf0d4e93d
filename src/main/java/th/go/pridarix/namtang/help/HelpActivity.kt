/*
 * Shows a help web page on a screen whose toolbar up button closes it.
 */
package th.go.pridarix.namtang.help

import android.os.Bundle
import android.view.MenuItem
import app.view.BaseActivity
import app.ui.binding.WebPageBinding as ActivityHelpBinding
import app.binding.contentView
import th.go.pridarix.namtang.R

class HelpActivity : BaseActivity() {

    val binding: ActivityHelpBinding by contentView(R.layout.activity_help)

    override fun getBinding2() = binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.lifecycleOwner = this
    }

    /**
     * Only the home/up item is handled. Every other item returns false, so default menu handling
     * still applies to it.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
            else -> false
        }
    }

    /**
     * Installs the binding's toolbar as the action bar and shows its up arrow, then loads the
     * fixed help address into the web view.
     */
    override fun initViews() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.run {
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            show()
        }
        binding.webView.loadUrl("https://transit-api.example/support")
    }
}
