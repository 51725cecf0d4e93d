/*
 * Shows a dialog card whose texts, colours and trip section come from string arguments. These are
 * filled in onViewCreated, after onCreateView has inflated the ActionCardBase binding. A caller
 * may set stopHolder; on detach, if that holder's viewModel has no id, the owning GuideActivity's
 * dialogVisible is cleared and the reference is dropped. The action button forwards clicks to a
 * ClickDispatcher built with code 12 and this fragment.
 */
package app.guide.callbacks

import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.bumptech.glide.Glide
import app.callbacks.ClickDispatcher
import app.guide.StopHolder
import app.ui.binding.ActionCardBase
import th.go.pridarix.namtang.guide.GuideActivity

class GuideFragment : DialogFragment() {

    lateinit var binding: ActionCardBase

    /**
     * Read only in onDetach, and nulled there so the fragment keeps no holder after detaching.
     */
    var stopHolder: StopHolder? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ActionCardBase.inflate(inflater, container, false)
        // With the fragment as lifecycle owner, the binding can observe lifecycle-aware values
        // while the fragment is alive.
        binding.lifecycleOwner = this
        return binding.root
    }

    /* ================================ Lifecycle Management ================================= */

    override fun onDetach() {
        stopHolder?.let { holder ->
            if (holder.viewModel.id == null) {
                (holder.activity as GuideActivity).run {
                    viewModel.dialogVisible.value = false
                }
            }
        }
        stopHolder = null
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The argument keys cross over: "title" fills the subtitle view and "text" fills the title
        // view.
        binding.subtitle.text = arguments?.getString("title")

        binding.title.text = arguments?.getString("text")
        binding.footerText.text = arguments?.getString("guideTrip")

        val stopColor = arguments?.getString("stopColor")
        if (stopColor != null) {
            // The stop colour is a hex string without '#'; for example, "FF0000" becomes
            // "#FF0000". SRC_ATOP tints the frame's background while keeping its shape.
            binding.contentFrame.background.setColorFilter(Color.parseColor("#$stopColor"), PorterDuff.Mode.SRC_ATOP)
            binding.contentFrame.visibility = View.VISIBLE
        } else {
            binding.contentFrame.visibility = View.GONE
        }

        // The trip section is only shown when a trip text was passed in
        if (binding.footerText.text.isNullOrEmpty()) {
            binding.buttonBar.visibility = View.GONE
        } else {
            binding.label.text = arguments?.getString("guideText")
            // The icon URL is the tripIconUrl argument appended to a fixed base, so a missing
            // argument appends the text "null".
            Glide.with(binding.iconView)
                .load("https://transit-api.example/" + arguments?.getString("tripIconUrl"))
                .into(binding.iconView)
            val routeColor = arguments?.getString("routeColor")
            // Without a route color (none, or the empty one a trip without colour gives),
            // overlayFrame keeps its layout-defined visibility.
            if (!routeColor.isNullOrEmpty()) {
                binding.overlayFrame.background.setColorFilter(
                    Color.parseColor("#$routeColor"),
                    PorterDuff.Mode.SRC_ATOP
                )
                binding.overlayFrame.visibility = View.VISIBLE
            }
            binding.buttonBar.visibility = View.VISIBLE
        }

        binding.actionButton.setOnClickListener(ClickDispatcher(12, this))
    }
}
