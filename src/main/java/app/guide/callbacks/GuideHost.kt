package app.guide.callbacks

/**
 * The activity hosting the guide fragments (GuideActivity), told which step of the guide list is
 * selected.
 */
interface GuideHost {
    fun setupSection(index: Int)
}
