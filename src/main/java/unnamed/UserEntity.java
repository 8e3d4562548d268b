package unnamed;

/**
 * A row of the `user` table: an api name and its (encrypted) data.
 */
public class UserEntity {

    private int id;
    private String apiName;
    private String apiData;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getApiName() {
        return apiName;
    }

    public void setApiName(String apiName) {
        this.apiName = apiName;
    }

    public String getApiData() {
        return apiData;
    }

    public void setApiData(String apiData) {
        this.apiData = apiData;
    }
}
