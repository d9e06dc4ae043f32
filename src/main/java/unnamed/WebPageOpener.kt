/*
 * Starts the web viewer with an explicit intent. Its url, title and type extra keys must match the
 * ones that activity reads.
 */
package unnamed

import android.content.Context
import android.content.Intent
import com.alteno.navigation.zxssdh.web.HtmlActivityJS

/**
 * Opens the web viewer with the extras it reads: url, title and type.
 */
object WebPageOpener {
    /**
     * configType is 0 when the caller leaves it out.
     */
    fun openWebPage(context: Context, url: String, title: String, configType: Int = 0) {
        context.startActivity(
            Intent(context, HtmlActivityJS::class.java)
                .putExtra("url", url)
                .putExtra("title", title)
                .putExtra("type", configType)
        )
    }
}
