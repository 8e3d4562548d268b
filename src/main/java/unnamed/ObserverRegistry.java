/*
 * Contract for looking up UserEntity entries by tag, registering them, and comparing strings.
 */
package unnamed;

public interface ObserverRegistry {
    UserEntity lookup(String tag);
    void register(UserEntity... entries);
    int compare(String reference, String candidate);
}
