/*
 * A stateless singleton, so one instance serves every click. The link is built from the package
 * name of the clicked view's context, and startActivity throws if no app can open it.
 */
package settingsui

import android.content.Intent
import android.net.Uri
import android.view.View

/**
 * "Rate the game": opens the store page of the app's own package.
 */
object SettingsStaticClickListener : View.OnClickListener {
    override fun onClick(view: View) {
        val context = view.context
        val page = Uri.parse("https://play.google.com/store/apps/details?id=" + context.packageName)
        context.startActivity(Intent(Intent.ACTION_VIEW, page))
    }
}
