/*
 * Shows a Preference whose summary can wrap to ten lines and, when swapTitleAndSummary is set,
 * swaps the title and summary texts after the normal binding.
 */
package acr.browser.lightning.settings.preferences

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder

class PreferenceEx : Preference {

    /**
     * Read on every bind, so a change shows the next time the row is bound.
     */
    @JvmField
    var swapTitleAndSummary = false

    constructor(ctx: Context) : super(ctx, null)
    constructor(ctx: Context, attrs: AttributeSet?) : super(ctx, attrs)
    constructor(ctx: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(ctx, attrs, defStyleAttr)

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        // Runs first so the texts it sets are the ones swapped below.
        super.onBindViewHolder(holder)
        // The layout must hold title and summary TextViews, or these casts throw.
        val summaryView = holder.findViewById(android.R.id.summary) as TextView
        val titleView = holder.findViewById(android.R.id.title) as TextView
        // Let long summaries wrap over several lines
        summaryView.isSingleLine = false
        summaryView.maxLines = 10
        if (swapTitleAndSummary) {
            val title = titleView.text
            titleView.text = summaryView.text
            summaryView.text = title
        }
    }
}
