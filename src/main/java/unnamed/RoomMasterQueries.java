/*
 * Builds SQL upserting the hash as identity_hash in room_master_table's row with id 42.
 */
package unnamed;

public class RoomMasterQueries {

    public static String insertMasterQuery(String hash) {
        return "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + hash + "')";
    }


}
