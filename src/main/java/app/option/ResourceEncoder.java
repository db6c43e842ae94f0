package app.option;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.engine.Resource;

/**
 * Encode the given resource to a file with additional given options
 *
 * @param <T> The type of the data contained by the {@link Resource}.
 */
public interface ResourceEncoder<T> extends Encoder<Resource<T>> {
  /**
   * Returns the {@link EncodeStrategy} for the given options.
   */
  @NonNull
  EncodeStrategy getEncodeStrategy(@NonNull Options options);
}
