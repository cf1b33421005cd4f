package acr.browser.lightning.settings.preferences

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder

class PreferenceEx : Preference {

    /**
     * JvmField exposes a plain field to Java callers.
     */
    @JvmField
    var swapTitleAndSummary = false

    constructor(ctx: Context) : super(ctx, null)
    constructor(ctx: Context, set: AttributeSet?) : super(ctx, set)
    constructor(ctx: Context, set: AttributeSet?, i: Int) : super(ctx, set, i)

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        // Both casts throw if the layout lacks a title or summary TextView.
        val menuTootip = holder.findViewById(android.R.id.summary) as TextView
        val menuTitle = holder.findViewById(android.R.id.title) as TextView
        // Let long summaries wrap over several lines
        menuTootip.isSingleLine = false
        menuTootip.maxLines = 10
        // The swap runs after super has bound the title and summary, so it exchanges the texts
        // already shown and must stay below the super call.
        if (swapTitleAndSummary) {
            val title = menuTitle.text
            menuTitle.text = menuTootip.text
            menuTootip.text = title
        }
    }
}
