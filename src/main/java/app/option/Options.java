package app.option;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.CachedHashCodeArrayMap;

import java.security.MessageDigest;

public final class Options implements Key {
  public final ArrayMap<Option<?>, Object> values = new CachedHashCodeArrayMap<>();

  @SuppressWarnings("unchecked")
  @Nullable
  public <T> T getOption(@NonNull Option<T> option) {
    // A stored null is returned as null. The default applies only when the option was never put.
    return values.containsKey(option) ? (T) values.getOrDefault(option,null) : option.value;
  }

  @Override
  public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    for (int i = 0; i < values.size(); i++) {
      Option<?> key = values.keyAt(i);
      Object value = values.valueAt(i);
      Option.Updater updater = key.updater;
      // Updater's wildcard type clears to Object when we access it via the map entry. Although the
      // type is technically incorrect, it is safe to use Object because both the key and value
      // came from the same entry.
      byte[] bytes = key.keyBytes == null ? (key.keyBytes = key.key.getBytes(Key.CHARSET)) : key.keyBytes;
      // keyBytes is cached on the shared Option. Racing threads may each compute it, always from
      // the same key.
      updater.update(bytes, value, messageDigest);
    }
  }

  public void putAll(Options newOptions) {
    // Entries from newOptions overwrite existing entries with an equal key.
    values.putAll((SimpleArrayMap<Option<?>, Object>) newOptions.values);
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof Options) {
      Options other = (Options) o;
      return values.equals(other.values);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return values.hashCode();
  }

  @Override
  public String toString() {
    return "Options{" + "values=" + values + '}';
  }
}
