/*
 * A pull-to-refresh container that can show an empty-state or error-state view over its content.
 * Both state views are inflated once at construction from styled attributes, with optional icon
 * and text overrides, and a click on either is forwarded to onReloadingListener as an empty or an
 * error reload. showError attaches the error view, and every setRefreshing call outside a state
 * restore detaches both state views again. Measuring and layout are left to the base class first;
 * the state views are then re-measured within the padded area and placed horizontally centred
 * below the top padding.
 */
package com.tz.gg.pipe.view.loadingstate

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.tz.gg.pipe.R
import com.widget.reload.OnReloadingListener
import com.ui.image.applyImageResource
import com.base.ktx.android.view.ext.removeFromParent

open class SwipeRefreshLoadingStateLayout(context: Context, attrs: AttributeSet?) : SwipeRefreshLayout(context, attrs) {
    var emptyView: StateHolder
    var errorView: StateHolder

    var onReloadingListener: OnReloadingListener? = null

    /**
     * True only while onRestoreInstanceState runs, so that its setRefreshing call leaves the state
     * views attached.
     */
    private var restoringState: Boolean = false

    /**
     * Matches the clicked view against each holder's root view by identity; a click on any other
     * view does nothing.
     */
    private val reloadClickListener = View.OnClickListener { v ->
        when (v) {
            emptyView.view -> onReloadingListener?.onEmptyReload()

            errorView.view -> onReloadingListener?.onErrorReload()
        }
    }

    init {
        // Values not set in XML fall back to the theme's loadingStateStyle attribute; there is no
        // default style resource.
        val arr = context.obtainStyledAttributes(
            attrs,
            R.styleable.SwipeRefreshLoadingStateLayout,
            R.attr.loadingStateStyle, 0
        )

        val defaultStateLayoutRes = R.layout.sls__layout_state_view
        val emptyStateLayoutRes = arr.getResourceId(R.styleable.SwipeRefreshLoadingStateLayout_lsEmptyLayout, defaultStateLayoutRes)
        val errorStateLayoutRes = arr.getResourceId(R.styleable.SwipeRefreshLoadingStateLayout_lsErrorLayout, defaultStateLayoutRes)

        val inflater = LayoutInflater.from(context)
        // Inflated against this layout but not attached, so the root's XML attributes become this
        // class's LayoutParams through generateLayoutParams(AttributeSet), which onLayout later
        // casts to.
        var view = inflater.inflate(emptyStateLayoutRes, this, false)
        emptyView = StateHolder(view)
        view = inflater.inflate(errorStateLayoutRes, this, false)
        errorView = StateHolder(view)

        emptyView.view.setOnClickListener(reloadClickListener)
        errorView.view.setOnClickListener(reloadClickListener)

        // A zero resource id or a null or empty text means no override, so the inflated layout
        // keeps its own icon or text.
        arr.getResourceId(R.styleable.SwipeRefreshLoadingStateLayout_lsEmptyIcon, 0).takeIf { it != 0 }
            ?.also { emptyView.iconView?.applyImageResource(it) }

        arr.getText(R.styleable.SwipeRefreshLoadingStateLayout_lsEmptyText).takeIf { !it.isNullOrEmpty() }
            ?.also { emptyView.textView?.text = it }

        arr.getResourceId(R.styleable.SwipeRefreshLoadingStateLayout_lsErrorIcon, 0).takeIf { it != 0 }
            ?.also { errorView.iconView?.applyImageResource(it) }

        arr.getText(R.styleable.SwipeRefreshLoadingStateLayout_lsErrorText).takeIf { !it.isNullOrEmpty() }
            ?.also { errorView.textView?.text = it }

        arr.recycle()

        // Turns off both this view's own state saving and saving triggered by its parent.
        isSaveEnabled = false
        isSaveFromParentEnabled = false

        setupStateViews()
    }

    override fun checkLayoutParams(p: ViewGroup.LayoutParams?): Boolean {
        // Only this class's LayoutParams pass, so views added with other params are converted by
        // generateLayoutParams(p), which copies only width and height.
        return (p != null) && (p is LayoutParams)
    }

    override fun generateLayoutParams(p: ViewGroup.LayoutParams): ViewGroup.LayoutParams {
        return if (checkLayoutParams(p)) p else LayoutParams(p)
    }

    override fun generateDefaultLayoutParams(): ViewGroup.LayoutParams {
        return LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun generateLayoutParams(attrs: AttributeSet?): ViewGroup.LayoutParams {
        return LayoutParams(context, attrs)
    }

    /**
     * Detaching both views first keeps the error view from being added while it still has a
     * parent, and also hides the empty view.
     */
    fun showError() {
        updateStateViews()
        addView(errorView.view)
    }

    private fun setupStateViews() {
        updateStateViews()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val w = measuredWidth
        val h = measuredHeight

        // Runs after super.onLayout, so the state views end up where this loop puts them. For
        // example, a width of 1080 and a child width of 600 give l = 240; a child wider than the
        // layout gets l = 0.
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if ((child == emptyView.view) || (child == errorView.view)) {
                val lp = child.layoutParams as LayoutParams
                val childW = child.measuredWidth
                val childH = child.measuredHeight

                // Centered horizontally, aligned to the top padding.
                val l = if (w - childW > 0) (w - childW) / 2 else 0
                val t = paddingTop

                child.layout(
                    l + lp.leftMargin, t + lp.topMargin,
                    l + lp.leftMargin + childW, t + lp.topMargin + childH
                )

            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if ((child == emptyView.view) || (child == errorView.view)) {
                val lp = child.layoutParams
                // MATCH_PARENT gets exactly the padded size, and any other value gets at most that
                // size. For example, a width of 1080 with 16 px padding on each side gives 1048.
                val horizontalSpecMode = if (lp.width == ViewGroup.LayoutParams.MATCH_PARENT) MeasureSpec.EXACTLY else MeasureSpec.AT_MOST
                val verticalSpecMode = if (lp.height == ViewGroup.LayoutParams.MATCH_PARENT) MeasureSpec.EXACTLY else MeasureSpec.AT_MOST

                child.measure(
                    MeasureSpec.makeMeasureSpec(
                        measuredWidth - paddingLeft - paddingRight,
                        horizontalSpecMode
                    ),
                    MeasureSpec.makeMeasureSpec(
                        measuredHeight - paddingTop - paddingBottom,
                        verticalSpecMode
                    )
                )
            }
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // Keep the current refreshing state across the restore without touching the state views.
        restoringState = true
        // Captured before super, and reapplied after it, so the indicator keeps what it showed
        // before the restore.
        val refreshing = isRefreshing
        super.onRestoreInstanceState(state)
        setRefreshing(refreshing)
        restoringState = false
    }

    // Detaches the empty and error views from this layout.
    private fun updateStateViews() {
        emptyView.view.removeFromParent()
        errorView.view.removeFromParent()
    }

    override fun setRefreshing(refreshing: Boolean) {
        super.setRefreshing(refreshing)

        // Starting or stopping a refresh clears any shown state view, so showError must be called
        // again once a refresh ends.
        if (!restoringState) {
            updateStateViews()
        }
    }

    /**
     * Margins from these params are added to the state views' positions in onLayout.
     */
    class LayoutParams : ViewGroup.MarginLayoutParams {
        constructor(c: Context, attrs: AttributeSet?) : super(c, attrs) {
        }

        constructor(width: Int, height: Int) : super(width, height) {
        }

        constructor(source: ViewGroup.LayoutParams) : super(source)


    }

    /**
     * Wraps a state view and looks up its text and icon by android.R.id.text1 and
     * android.R.id.icon; either is null when the layout lacks that id, and then the matching
     * attribute override is skipped.
     */
    class StateHolder
    constructor(
        val view: View
    ) {
        val textView: TextView? = view.findViewById(android.R.id.text1)
        val iconView: ImageView? = view.findViewById(android.R.id.icon)
    }
}
