package app.option;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.security.MessageDigest;
import java.util.Objects;

/**
 * An option identified by its key, with a default value and an updater for the cache key.
 *
 * @param <T> The type of option.
 */
public final class Option<T> {

  public final T value;
  public final String key;
  public static final Updater<Object> EMPTY_UPDATER =
      new Updater<Object>() {
        @Override
        public void update(@NonNull byte[] keyBytes, @NonNull Object value,
                           @NonNull MessageDigest messageDigest) {
        }
      };

  /**
   * Returns an instance of {@link Option} that uses an {@link Option.Updater} which does nothing.
   *
   * @param key   The cacheKey to uniquely identify the option.
   * @param value The initial value for the option.
   * @param <T>   The type of the option.
   */
  @NonNull
  public static <T> Option<T> of(@NonNull String key, @NonNull T value) {
    // Options made here add nothing to a disk cache key, so their values never change it.
    return new Option<T>(key, value, Option.<T>emptyUpdator());
  }

  @SuppressWarnings("unchecked")
  @NonNull
  private static <T> Updater<T> emptyUpdator() {
    // One shared instance serves every T. The cast holds because update never reads its arguments.
    return (Updater<T>) EMPTY_UPDATER;
  }

  public final Updater<T> updater;

  /**
   * Filled lazily from key by Options.updateDiskCacheKey, and null until then.
   */
  public volatile byte[] keyBytes;

  public Option(@NonNull String key, T value, @NonNull Updater<T> updater) {
    // Only the key must be non-empty. The value may be null, and getOption then returns null.
    if (TextUtils.isEmpty(key)) {
      throw new IllegalArgumentException("Must not be null or empty");
    }
    this.key = key;
    this.value = value;
    this.updater = Objects.requireNonNull(updater, "Argument must not be null");
  }

  @Override
  public boolean equals(Object o) {
    // Only the key counts, so options sharing a key replace each other in Options despite
    // different defaults or updaters.
    if (o instanceof Option) {
      Option<?> other = (Option<?>) o;
      return key.equals(other.key);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return key.hashCode();
  }

  @NonNull
  @Override
  public String toString() {
    return "Option{"
        + "key='"
        + key + '\'' +
        '}';
  }

  /**
   * Allows subclasses to optionally provide a mechanism for modifying the key used when caching
   * data.
   *
   * @param <T> The type of the option that the cache key updating mechanism is associated with.
   */
  public interface Updater<T> {
    /**
     * Updates the key used to cache this option in the resource cache.
     *
     * @param keyBytes The byte array to update with the current id key. The update method must
     * update the byte array in a deterministic way such that keyBytes in two instances of {@link
     * Option} with {@link #equals(Object)} equal objects will be
     * equal.
     * @param value The current value of this option.
     * @param messageDigest MessageDigest to update
     */
    void update(@NonNull byte[] keyBytes, @NonNull T value, @NonNull MessageDigest messageDigest);
  }
}
