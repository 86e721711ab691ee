package app.launcher

import android.view.View
import android.widget.EditText

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import dralalio.launcher.R
import dralalio.launcher.ui.HomeActivity

import kotlin.math.abs
import kotlin.Lazy
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ToolbarController(
    val activity: HomeActivity,
    val recyclerView: RecyclerView,
    val scrollCallbacks: Lazy<*>,

    val toolbarState: BreakerHost, val homeViewModel: HomeViewModel,
    val layoutSpec: ScaleSpec,

    val searchState: ScreenNavigator,
    val uiViewModel: HomeScrollPresenter,
    val eventHandler:
    Defaults,
) : BaseController(), ToolbarCallbacks {

    companion object

    /**
     * Distance the list must scroll while the text field has focus before the keyboard is hidden.
     */
    val scrollSlopPx: Float



    var visible = false
    var scrollDistance = 0
    var showToolbar = false
    /**
     * While null, scrolling does not recompute visibility and only scrollbarVisible can make the
     * toolbar visible.
     */
    var scrollThreshold: Int? = null

    val toolbarBox = activity.rootView.findViewById<View>(R.id.toolbar_box)
    val editText = activity.rootView.findViewById<EditText>(R.id.toolbar_text)
    val toolbarButton = activity.rootView.findViewById<AppCompatImageView>(R.id.toolbar_button)

    init {
        // 0.7 cm expressed in pixels
        scrollSlopPx = activity.resources.displayMetrics.ydpi / 2.54f * 0.7f
        updateLayoutParams()
        homeViewModel.toolbarLive.observe(
            activity,
            ObserverAdapter(3, ToolbarStateObserver(this, 0)))
        uiViewModel.scrollbarVisible.observe(
            activity,
            ObserverAdapter(3, ToolbarStateObserver(this, 1)))

        editText.setOnFocusChangeListener(FocusListener(3, this))
        val ids = intArrayOf(3, 0)
        editText.setOnEditorActionListener(
            EditorActionListener(
                ids,
                WorkTask(17, this))
        )
        editText.addTextChangedListener(
            ToolbarTextWatcher(
                this
            )
        )
        // The current screen's toolbar spec (the search screen's AnimationSpec) gives the button: a tap
        // runs its action (the search screen's clears the query) and the field then shows the spec's text.
        searchState.stateLiveData.observe(activity) {
            val button = (searchState.currentScreen?.createAnimation() as? AnimationSpec)?.button
            toolbarButton.setImageResource(if (button != null) R.drawable.ic_ip_act_clear else 0)
            toolbarButton.setOnClickListener(if (button == null) null else View.OnClickListener {
                button.onClick.invoke()
                editText.setText((searchState.currentScreen?.createAnimation() as? AnimationSpec)?.text)
            })
            // A search screen opened anew starts with a blank query (SearchToolbarController's): the field
            // shows it, not the text a search left before (back to the home keeps the field's text).
            showSearchQuery()
        }
    }

    /** The field shows the search screen's query, where the search screen is the current one. */
    fun showSearchQuery() {
        val search = searchState.currentScreen as? SearchToolbarController
        if (search != null && search.query != editText.text.toString()) {
            editText.setText(search.query)
        }
    }

    /**
     * The keyboard's search action (WorkTask 17) while the typed query's rows still load or reach the list:
     * its first row is opened once they show, not the previous query's first row (false while none load).
     */
    fun openFirstResultOnceShown(target: CompositeTouchListener?): Boolean {
        val search = searchState.currentScreen as? SearchToolbarController ?: return false
        val loading = search.suggestionsJob
        if (loading?.isActive != true && search.pendingJob == null) return false
        activity.lifecycleScope.launch {
            // The rows before the web section show while the web engine is still asked (a slow network holds it up to
            // its timeout); the first of them is the query's first row.
            while (loading?.isActive == true && (search.shownQuery != search.query || search.items.isEmpty())) delay(16)
            search.pendingJob?.join()
            for (i in 0 until 60) {
                if (search.pendingJob == null && !recyclerView.hasPendingAdapterUpdates() && !recyclerView.isLayoutRequested) break
                delay(16)
            }
            if (loading?.isCancelled != true) searchState.requestFocusAt(target, 1)
        }
        return true
    }

    override fun onConfigChanged(spec: ScaleSpec) {
    }

    override fun onSearchActiveChanged(visible: Boolean) {
        if (!visible) {
            editText.clearFocus()
            // The keyboard goes with the focus: the search left by a pull down had it up over the home list.
            activity.inputMethodManager.hideSoftInputFromWindow(editText.windowToken, 0)
        }
    }

    override fun onRecyclerScrolled(parent: RecyclerView, dx: Int, dy: Int) {
        if (scrollThreshold != null) {
            updateVisibility()
        }
        val text = editText

        // dy is added up with its sign, so scrolling back and forth cancels out; the total is
        // reset only when the keyboard is hidden.
        if (text.hasFocus() && abs(
                run {
                    val pixels = dy
                    scrollDistance = scrollDistance + pixels
                    scrollDistance
                }) > scrollSlopPx
        ) {
            val imm = activity.inputMethodManager
            scrollDistance = 0
            imm.hideSoftInputFromWindow(
                text.windowToken,
                0
            )
        }
    }

    fun updateLayoutParams() {

        val view = toolbarBox
        val layoutParams = view.layoutParams as ConstraintLayout.LayoutParams
        val spec = layoutSpec as ScaleSpecImpl
        layoutParams.topMargin = spec.topMarginValue
        layoutParams.height = spec.contentHeight
        view.layoutParams = layoutParams
        // A hidden box stays just above its top edge; before it has a valid layout the offset is
        // set in a layout listener, since bottom is not yet known.
        if (view.visibility == View.INVISIBLE) if (!view.isLaidOut || view.isLayoutRequested) view
            .addOnLayoutChangeListener(
                LayoutChangeListener3(
                    1
                )
            ) else view.translationY = -(view.bottom.toFloat())
    }

    fun updateVisibility() {
        val scrollThreshold = scrollThreshold

        // The cast throws if the LiveData has no value yet.
        val scrollbarVisible = uiViewModel.scrollbarVisible.value as Boolean
        val visible =
            scrollbarVisible || scrollThreshold != null &&
                (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() < scrollThreshold
        // Animation starts only on a change, so steady scrolling does not restart it every frame.
        if (visible != this.visible) {
            this.visible = visible
            animateToolbar()
        }
    }

    fun animateToolbar() {
        activity.updateSystemUi()
        // Shows only when showToolbar is set and nothing forces it away; otherwise a visible box
        // is slid out of view.
        if (showToolbar && !visible) {
            toolbarBox.visibility = View.VISIBLE
            toolbarBox.animate()
                .translationY(0.0f)
                .setDuration(400L)
                .setInterpolator(AnimationInterpolators.enter)
                .start()
        } else if (toolbarBox.visibility == View.VISIBLE) {
            // The end action runs after the slide; the 100 ms start delay keeps a quick toggle
            // from hiding it straight away.
            toolbarBox.animate()
                .translationY(-(toolbarBox.bottom.toFloat()))
                .setStartDelay(100L)
                .setDuration(250L)
                .setInterpolator(AnimationInterpolators.exit)
                .withEndAction(TaskRunnable(15, this))
                .start()
        }

    }

    override fun onClear() {

    }

    override fun onAttached() {

    }

    override fun onDetached() {

    }


}
