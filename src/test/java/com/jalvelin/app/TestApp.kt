package com.jalvelin.app

import android.content.ContentProvider
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.sqlite.db.SupportSQLiteDatabase
import app.di.AppComponent
import app.di.BaseApplication
import com.bumptech.glide.Glide
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * What the tests share: the app started from its manifest, waiting for its screens, and its
 * database read back.
 */
object TestApp {
    /**
     * Starts the app as a device does (the manifest's content providers, then MainActivity as the
     * launcher starts it) and waits until the levels list shows.
     */
    fun start(): MainActivity {
        Glide.tearDown()
        val app = RuntimeEnvironment.getApplication()
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.setupContentProvider(Class.forName(it.name) as Class<ContentProvider>, it.authority)
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil { levelsShown(activity) }
        return activity
    }

    fun levelsShown(activity: MainActivity) =
        activity.findViewById<androidx.recyclerview.widget.RecyclerView?>(R.id.levelsRecycler)?.let { (it.adapter?.itemCount ?: 0) > 0 } == true

    /** Runs the main looper (and lets the background threads work) until the condition holds. */
    fun waitUntil(timeoutMs: Long = 10000, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            if (System.currentTimeMillis() > deadline) fail("condition not met in $timeoutMs ms")
            Thread.sleep(10)
        }
    }

    fun nav(activity: MainActivity): NavController =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    /** The fragment the navigation host shows now. */
    fun current(activity: MainActivity): Fragment =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!

    /** The app's own database, as its AppComponent holds it. */
    fun db(): SupportSQLiteDatabase {
        val component = (RuntimeEnvironment.getApplication() as BaseApplication).generatedComponent() as AppComponent
        return component.mainDatabaseProvider.get().openHelper.writableDatabase
    }

    /** The first row of a query, as Longs (null where the column is null). */
    fun row(sql: String, vararg args: Any): List<Long?> = db().query(sql, args).use { c ->
        if (!c.moveToFirst()) fail("no row for $sql")
        (0 until c.columnCount).map { if (c.isNull(it)) null else c.getLong(it) }
    }

    /** Sets the device's network: online on Wi-Fi, or no active network. */
    fun setOnline(online: Boolean) {
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = ShadowNetworkCapabilities.newInstance()
        if (online) shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, capabilities)
    }
}
