package app.option;

import androidx.annotation.NonNull;

import java.io.File;

/**
 * Interface for writing data to disk from a given data type.
 *
 * @param <T> The type of the data.
 */
public interface Encoder<T> {

  /**
   * Writes the given data to the given file and returns True if the write completed
   * successfully and should be committed.
   *
   * @param data     The data to write.
   * @param file     The File to write the data to.
   * @param options The set of options to apply.
   */
  boolean encode(@NonNull T data, @NonNull File file, @NonNull Options options);
}
