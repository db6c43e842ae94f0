/*
 * Checks that ReflectionUtils answers null, rather than throwing, when a lookup or call fails.
 * Once CrashShieldHandler is enabled, a single reported failure blocks every later reflective
 * call, while a missing class or a throwing target is not reported. It also checks that
 * IntegrityChecker finds no issue in text while no model is loaded. The second test restores the
 * global SDK settings it changes in its finally block, so other tests see reflection working.
 */
package com.jalvelin.app

import app.integrity.IntegrityChecker
import app.reflect.ReflectionUtils
import com.facebook.UserSettingsManager
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

/** ReflectionUtils and IntegrityChecker over facebook-core's CrashShieldHandler and ModelManager. */
class ReflectionIntegrityTest {
    @Test
    fun reflectionGivesTheClassMethodAndResultOrNull() {
        assertSame(String::class.java, ReflectionUtils.loadClass("java.lang.String"))
        assertNull(ReflectionUtils.loadClass("no.such.Type"))
        val length = ReflectionUtils.findMethod(String::class.java, "length")
        assertNull(ReflectionUtils.findMethod(String::class.java, "noSuchMethod"))
        assertNull(ReflectionUtils.findMethod(null, "length"))
        // invokeMethod takes the class, the method, the receiver and then the arguments; for a
        // static method like parseInt the receiver is null.
        assertEquals(3, ReflectionUtils.invokeMethod(String::class.java, length, "abc"))
        val parseInt = ReflectionUtils.findMethod(Int::class.javaObjectType, "parseInt", String::class.java)
        assertEquals(42, ReflectionUtils.invokeMethod(Int::class.javaObjectType, parseInt, null, "42"))
        assertNull(ReflectionUtils.invokeMethod(Int::class.javaObjectType, parseInt, null, "x")) // InvocationTargetException
        assertNull(ReflectionUtils.invokeMethod(String::class.java, length, "abc", 1)) // IllegalArgumentException
        assertNull(ReflectionUtils.invokeMethod(Int::class.javaObjectType, parseInt, "abc", "1")) // ClassCastException
    }

    @Test
    fun aReportedFailureDisablesReflectionButAMissingClassOrAThrowingTargetDoNot() {
        // With auto-logging off, a report only marks the object and needs no initialized SDK.
        UserSettingsManager.setAutoLogAppEventsEnabled(false)
        CrashShieldHandler.enable()
        try {
            val parseInt = ReflectionUtils.findMethod(Int::class.javaObjectType, "parseInt", String::class.java)
            // With the shield on, a missing class and a throwing target still give null without a
            // report, so String loads after them.
            assertNull(ReflectionUtils.loadClass("no.such.Type"))
            assertNull(ReflectionUtils.invokeMethod(Int::class.javaObjectType, parseInt, null, "x"))
            assertNotNull(ReflectionUtils.loadClass("java.lang.String"))
            // An Int where parseInt takes a String fails in the reflective call itself; this is
            // the failure that gets reported.
            assertNull(ReflectionUtils.invokeMethod(Int::class.javaObjectType, parseInt, null, 1)) // reported
            // From here on even lookups and calls that worked above give null.
            assertNull(ReflectionUtils.loadClass("java.lang.String"))
            assertNull(ReflectionUtils.findMethod(Int::class.javaObjectType, "parseInt", String::class.java))
            assertNull(ReflectionUtils.invokeMethod(Int::class.javaObjectType, parseInt, null, "42"))
        } finally {
            // Clears the recorded report before the shield is turned off and auto-logging
            // restored.
            CrashShieldHandler.reset()
            CrashShieldHandler.disable()
            UserSettingsManager.setAutoLogAppEventsEnabled(true)
        }
    }

    @Test
    fun withNoModelLoadedTheTextHasNoIntegrityIssue() {
        // Even this text gives false while no model is loaded.
        assertFalse(IntegrityChecker.instance.hasIntegrityIssue("call me at 555 0100"))
    }
}
