/*
 * Contract to insert entities, update a value by name, and find one entity by name.
 */
package unnamed;

public interface DataDao {
    void insertAll(DataEntity... users);

    int updateValue(String name,String value);

    DataEntity find(String name);

}
