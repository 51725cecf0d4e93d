/*
 * Shows an about screen: a toolbar with an up button, the installed version name as the title
 * text, and a remote page loaded into the web view. The layout is inflated through the contentView
 * delegate, and onCreate attaches this activity as the binding's lifecycle owner.
 */
package th.go.pridarix.namtang.about

import android.os.Bundle
import android.view.MenuItem
import app.view.BaseActivity
import app.ui.binding.WebViewBinding
import th.go.pridarix.namtang.R
import app.binding.contentView

class AboutActivity : BaseActivity() {

    val binding: WebViewBinding
            by contentView(R.layout.activity_about)

    override fun getBinding2() = binding

    public override fun initViews() {
        binding.toolbar.let {
            setSupportActionBar(it)
            // The action bar exists only after setSupportActionBar has run, so it must be set
            // first.
            supportActionBar?.apply {
                setDisplayShowHomeEnabled(true)
                setDisplayHomeAsUpEnabled(true)
                show()
            }
        }

        // Shows the installed app version
        binding.titleText.text  = packageManager.getPackageInfo(packageName, 0).versionName

        binding.webView.let { it ->
            it.loadUrl("https://api.routes.example/about")
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.lifecycleOwner = this
    }

    /**
     * The home (up) arrow closes this screen and reports the event as handled; any other item
     * returns false without calling super.
     */
    override fun onOptionsItemSelected(item: MenuItem) =
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> false
        }
}
