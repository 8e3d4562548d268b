/*
 * Coroutine-style request source: takes content and delivers a result holding a list of ImageData
 * through the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import com.cyvobex.networking.helpers.ResponseResult;

import java.util.List;

public interface ResponseResultSource {
  Object request(String content, Continuation<? super ResponseResult<? extends List<ImageData>>> continuation);
}
