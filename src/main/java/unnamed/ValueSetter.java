/*
 * Combines Flow and Emitter and adds setValue for pushing a T.
 */
package unnamed;

public interface ValueSetter<T> extends Flow, Emitter {

    void setValue(T value);
}
