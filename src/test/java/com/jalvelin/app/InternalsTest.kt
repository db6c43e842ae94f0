/*
 * Checks that RtbSignalData hands back the very list it was given. It also checks that calls made
 * on a b_2 built over a recording proxy reach that proxy with their arguments in order and return
 * its answers, and that null is refused. The proxy records each method name with its arguments and
 * answers from a fixed map, so results and calls can both be compared in sequence.
 */
package com.jalvelin.app

import android.app.Application
import android.os.Bundle
import app.ads.RtbSignalData
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.mediation.MediationConfiguration
import e6.b_2
import f6.o4_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/** The ads and measurement internals RtbSignalData and e6.b_2. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InternalsTest {
    @Test
    fun theAdConfigurationKeepsItsItems() {
        val items = listOf(MediationConfiguration(), MediationConfiguration())
        // assertSame, not assertEquals: the property must return the same list object, not a copy.
        assertSame(items, RtbSignalData(RuntimeEnvironment.getApplication(), items, Bundle(), AdSize()).items)
    }

    @Test
    fun everyCallGoesToTheDelegateUnchangedAndANullDelegateIsRejected() {
        val calls = mutableListOf<List<Any?>>()
        // Methods missing from this map get null from the proxy, which fits the calls whose
        // results are not used.
        val answers = mapOf("a" to 7L, "g" to "G", "h" to "H", "i" to "I", "j" to "J",
            "t" to listOf("T"), "u" to mapOf("U" to 1), "q" to 3)
        val delegate = Proxy.newProxyInstance(o4_2::class.java.classLoader, arrayOf(o4_2::class.java)) { _, m, args ->
            calls += listOf(m.name) + (args ?: emptyArray()); answers[m.name]
        } as o4_2
        val b = b_2(delegate)
        val bundle = Bundle()
        val results = listOf(b.a(), b.g(), b.h(), b.i(), b.j(), b.t("t1", "t2"), b.u("u1", "u2", true), b.q("q1"))
        b.r("r1"); b.v("v1"); b.w(bundle); b.x("x1", "x2", bundle); b.s("s1", "s2", bundle)
        // mapOf keeps insertion order, so its values line up with the order of the calls in
        // results.
        assertEquals(answers.values.toList(), results)
        // Bundle does not override equals, so these entries match only if the very bundle passed
        // in reached the proxy.
        assertEquals(listOf(listOf("a"), listOf("g"), listOf("h"), listOf("i"), listOf("j"), listOf("t", "t1", "t2"),
            listOf("u", "u1", "u2", true), listOf("q", "q1"), listOf("r", "r1"), listOf("v", "v1"), listOf("w", bundle),
            listOf("x", "x1", "x2", bundle), listOf("s", "s1", "s2", bundle)), calls)
        val e = assertThrows(NullPointerException::class.java) { b_2(null) }
        assertEquals("null reference", e.message)
    }
}
