package unnamed;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

/**
 * Converts objects of type F to T.
 */
public interface Converter2<F,T>{
    T convert(F from) throws IOException;

    /**
     * Builds converters from a raw okhttp ResponseBody to the requested type.
     */
    abstract class ConverterFactory {

        public abstract Converter2<ResponseBody, ?> createResponseConverter(Type type);
    }
}
