package unnamed;

/**
 * Receives values one at a time; emit takes a continuation and returns Object.
 */
public interface Emitter<T> {
    Object emit(T value, b91<? super KotlinUnit> continuation);
}
