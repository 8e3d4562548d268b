/*
 * Serializes an optional string key. write emits it under the name "key" only when the key is
 * non-null, so an instance built with no key writes no fields.
 */
package unnamed;

import java.io.IOException;

/**
 * Parameters holding an optional key, written out under the name "key".
 */

public class KeyedParams implements RecordSerializer {
    final private String key,extra;
    public KeyedParams(){
                this(null);
    }
    public KeyedParams(String key){
        this(key,null);
    }
    private KeyedParams(String key,String extra){
        this.key=key;
        this.extra=null;
    }

    @Override
    public void write(ExceptionFactory<?> writer) throws IOException {
        if( key!=null) {
            writer.writeString("key", key);
        }
    }
}
