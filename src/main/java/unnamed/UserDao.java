package unnamed;

/**
 * Room-style access to UserEntity rows (table `user`) keyed by api name.
 */
public interface UserDao {

    void register(UserEntity... entities);

    UserEntity lookup(String apiName);

    int updateValue(String apiName, String apiData);
}
