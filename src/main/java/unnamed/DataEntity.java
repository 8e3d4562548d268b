package unnamed;

/**
 * A row of the `homeLob` table: a key (olmID) and its (encrypted) list of values.
 */
public class DataEntity {

    private int id;
    private String olmId;
    private String homeLovList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOlmId() {
        return olmId;
    }

    public void setOlmId(String olmId) {
        this.olmId = olmId;
    }

    public String getHomeLovList() {
        return homeLovList;
    }

    public void setHomeLovList(String homeLovList) {
        this.homeLovList = homeLovList;
    }
}
