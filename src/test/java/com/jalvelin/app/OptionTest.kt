/*
 * Exercises app.option's Option and Options. A lookup falls back to the option's default only
 * while no value is stored, and options compare by key alone, which putAll also merges by.
 * updateDiskCacheKey feeds a digest only through each option's updater. The writes updater puts
 * the key bytes and then the value bytes into the digest, so the expected hash can be built by
 * hand.
 */
package com.jalvelin.app

import app.option.Option
import app.option.Options
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import java.security.MessageDigest

/** app.option, Glide's Option and Options as their callers use them. */
class OptionTest {
    private val writes = Option.Updater<String> { keyBytes, value, md -> md.update(keyBytes); md.update(value.toByteArray()) }

    /**
     * SHA-256 over whatever the options write, so two digests match only if the same bytes went
     * in.
     */
    private fun digest(options: Options) = MessageDigest.getInstance("SHA-256").also { options.updateDiskCacheKey(it) }.digest()

    @Test
    fun getOptionGivesTheDefaultUntilAValueIsStoredEvenNull() {
        val size = Option.of("size", 3)
        val options = Options()
        assertEquals(3, options.getOption(size))
        options.values[size] = 5
        assertEquals(5, options.getOption(size))
        // A stored null still counts as a value, so the default 3 is not returned.
        options.values[size] = null
        assertNull(options.getOption(size))
    }

    @Test
    fun theKeyMustNotBeEmptyAndTheUpdaterNotNull() {
        assertThrows(IllegalArgumentException::class.java) { Option("", "v", writes) }
        // Kotlin cannot pass null to @NonNull, so it comes through an unchecked generic cast.
        @Suppress("UNCHECKED_CAST") fun <T> none(): T = null as T
        val e = assertThrows(NullPointerException::class.java) { Option<String>("k", "v", none()) }
        assertEquals("Argument must not be null", e.message)
    }

    @Test
    fun onlyTheUpdatersWriteTheStoredValuesIntoTheDiskCacheKey() {
        val name = Option("name", "default", writes)
        val quiet = Option.of("quiet", 1)
        val options = Options()
        options.values[name] = "stored"
        options.values[quiet] = 1
        // Only name's key and stored value go in; name's default and quiet's 1 never reach the
        // digest.
        val expected = MessageDigest.getInstance("SHA-256").apply { update("name".toByteArray()); update("stored".toByteArray()) }.digest()
        assertArrayEquals(expected, digest(options))
        assertArrayEquals("name".toByteArray(), name.keyBytes)
        options.values[quiet] = 2 // the empty updater adds nothing
        assertArrayEquals(expected, digest(options))
    }

    @Test
    fun optionsAreEqualByKeyAndPutAllOverwritesThem() {
        val a = Option.of("k", "a")
        val b = Option("k", "b", writes)
        // Same key with a different default and updater, yet equal and with equal hash codes.
        assertEquals(a, b)
        assertEquals(a.hashCode(), b.hashCode())
        assertNotEquals(a, Option.of("other", "a"))
        val target = Options().apply { values[a] = "old" }
        val source = Options().apply { values[b] = "new"; values[Option.of("n", 0)] = 7 }
        target.putAll(source)
        assertEquals("new", target.getOption(a))
        // A new option with key n finds the copied 7, not its own default 1.
        assertEquals(7, target.getOption(Option.of("n", 1)))
        assertEquals(source, target)
    }
}
