/*
 * Checks play.services.api's parcel creators against the safe-parcel format the Play services
 * library writes. It covers round trips of Scope and Status, skipping field ids a creator does not
 * read, and refusing a field that runs past the object's declared end. The parcel helper writes
 * and then rewinds, so each creator reads from the start. The last test checks that the deprecated
 * build entry hands all six arguments, unchanged and in order, to buildClient and returns its
 * client, and that a builder lacking buildClient throws.
 */
@file:Suppress("DEPRECATION") // CommonApi and its listeners are deprecated by design

package com.jalvelin.app

import android.app.Application
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.Parcel
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.Scope
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.ConnectionCallbacks
import com.google.android.gms.common.api.internal.OnConnectionFailedListener
import com.google.android.gms.common.internal.ClientSettings
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import play.services.api.Api
import play.services.api.CommonApi
import play.services.api.ScopeCreator
import play.services.api.StatusCreator
import java.lang.reflect.Proxy

/** play.services.api's creators over the library's safe-parcels, and its client builder. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlayServicesApiTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Without setDataPosition(0) the reader would start at the end of what was written.
     */
    private fun parcel(write: (Parcel) -> Unit): Parcel = Parcel.obtain().also { write(it); it.setDataPosition(0) }

    /**
     * Every call on the proxy returns null; these objects are only passed along and compared by
     * identity.
     */
    private inline fun <reified T> proxy(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    @Test
    fun creatorsRebuildWhatScopeAndStatusWrote() {
        val scope = Scope("https://www.googleapis.com/auth/games")
        assertEquals(scope, ScopeCreator().createFromParcel(parcel { scope.writeToParcel(it, 0) }))
        val intent = PendingIntent.getActivity(context, 0, Intent("retry"), PendingIntent.FLAG_IMMUTABLE)
        // One status is built from a code, message and intent, the other from a ConnectionResult
        // with code 4, so both constructors' fields cross the parcel.
        for (status in listOf(Status(6, "needs resolution", intent),
                Status(ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED, intent, "sign in"), "failed", 4))) {
            assertEquals(status, StatusCreator().createFromParcel(parcel { status.writeToParcel(it, 0) }))
        }
    }

    @Test
    fun creatorsSkipFieldsTheyDoNotKnow() {
        // Built field by field so that ids the creator reads sit among ids it does not.
        val scope = parcel {
            val start = SafeParcelWriter.beginObjectHeader(it)
            SafeParcelWriter.writeInt(it, 1, 1)
            SafeParcelWriter.writeString(it, 2, "profile", false)
            SafeParcelWriter.writeString(it, 7, "later field", false)
            SafeParcelWriter.finishObjectHeader(it, start)
        }
        // Ids 1 and 2 yield Scope("profile"); field 7 is passed over.
        assertEquals(Scope("profile"), ScopeCreator().createFromParcel(scope))
        val status = parcel {
            val start = SafeParcelWriter.beginObjectHeader(it)
            SafeParcelWriter.writeInt(it, 1, 16)
            // Field 9 sits between the code and the message, so an unread field may come before a
            // read one.
            SafeParcelWriter.writeInt(it, 9, 77)
            SafeParcelWriter.writeString(it, 2, "canceled", false)
            SafeParcelWriter.writeString(it, 5, "later field", false)
            SafeParcelWriter.writeInt(it, 1000, 1)
            SafeParcelWriter.finishObjectHeader(it, start)
        }
        // Traced from the writes: 16 under id 1 and "canceled" under id 2 are all that survive.
        assertEquals(Status(16, "canceled"), StatusCreator().createFromParcel(status))
    }

    @Test
    fun aFieldThatRunsPastTheDeclaredEndIsRefused() {
        for (creator in listOf(ScopeCreator(), StatusCreator())) {
            // A fresh parcel for each creator, since reading moves the data position.
            val short = parcel {
                Scope("profile").writeToParcel(it, 0)
                it.setDataPosition(4)
                it.writeInt(4) // the object now ends after its first field's header
            }
            // Both creators throw ParseException, StatusCreator included, even though a Scope
            // wrote these bytes.
            assertThrows(SafeParcelReader.ParseException::class.java) { creator.createFromParcel(short) }
        }
    }

    @Test
    fun theDeprecatedBuildForwardsToBuildClientWhichMustBeImplemented() {
        val settings = ClientSettings.Builder().build()
        val listener = proxy<CommonApi.ApiConnectionListener>()
        val callbacks = proxy<CommonApi.ApiConnectionCallbacks>()
        val looper = Looper.getMainLooper()
        val options = Api.ApiOptions.NO_OPTIONS
        val client = proxy<Api.ApiClient>()
        // Filled by buildClient so the arguments it received can be compared one by one.
        var seen: List<Any>? = null
        val builder = object : Api.SimpleClientBuilder<Api.ApiClient, Api.ApiOptions.NoOptions>() {
            override fun buildClient(context: Context, looper: Looper, settings: ClientSettings, o: Api.ApiOptions.NoOptions,
                                     connectionListener: OnConnectionFailedListener, connectionCallbacks: ConnectionCallbacks): Api.ApiClient {
                seen = listOf(context, looper, settings, o, connectionListener, connectionCallbacks)
                return client
            }
        }
        val api = Api("Games.API", builder, Api.ClientKeyHolder())
        assertEquals("Games.API", api.name)
        // The deprecated call must return exactly the client buildClient made.
        assertSame(client, api.builder.buildClientDeprecated(context, looper, settings, options, listener, callbacks))
        val passed = listOf(context, looper, settings, options, listener, callbacks)
        // assertSame at each position: the listener and callbacks reach buildClient as the same
        // objects, not wrapped.
        passed.indices.forEach { assertSame(passed[it], seen!![it]) }
        // Overrides nothing, so buildClientDeprecated reaches the default buildClient.
        val unimplemented = object : Api.SimpleClientBuilder<Api.ApiClient, Api.ApiOptions.NoOptions>() {}
        val e = assertThrows(UnsupportedOperationException::class.java) {
            unimplemented.buildClientDeprecated(context, looper, settings, options, listener, callbacks)
        }
        assertEquals("buildClient must be implemented", e.message)
    }
}
