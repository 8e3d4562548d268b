/*
 * A Room database singleton over two DAOs. saveUser and getUserData store and read a response
 * under a caller-given name. saveMasterLov and getMasterLov keep one master LOV response per flow,
 * under a fixed API name for the order flow or the legacy flow. Data goes through PbeStringCipher
 * on the way in and out. Lookups by name work only if encrypting the same name gives the same
 * stored text.
 */
package com.android.postpaid_jk.other.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import unnamed.PbeStringCipher;
import unnamed.DataDao;
import unnamed.DataEntity;
import unnamed.MasterLovCache;
import unnamed.UserDao;
import unnamed.UserEntity;

public abstract class AppDatabase extends RoomDatabase {
    private static AppDatabase instance;

    public abstract DataDao userDao();
    public abstract UserDao homeLobDao();

    public static AppDatabase getInstance(Context context) {
        if (instance == null)
        {
            // The builder uses the application context, so the singleton keeps no Activity alive.
            // allowMainThreadQueries lets the synchronous DAO calls below run on the UI thread.
            instance = Room.databaseBuilder(context.getApplicationContext(),
                    AppDatabase.class, "user-database")
                    .allowMainThreadQueries()
                    .build();
        }
        return instance;
    }
    /**
     * Performs an upsert keyed by the encrypted name: insert when find returns null, otherwise
     * update the data for that name. The entity it returns holds the encrypted fields, not the
     * plain text.
     */
    public DataEntity saveUser(String response, String key) {
        DataEntity entity  = new DataEntity();
        String apiData     = PbeStringCipher.encrypt(response, "<ENCRYPTION_KEY>");
        String apiName     = PbeStringCipher.encrypt(key, "<ENCRYPTION_KEY>");
        entity.setOlmId(apiName);
        entity.setHomeLovList(apiData);
        if (userDao().find(apiName) == null)
        {
            userDao().insertAll(entity);
        }
        else
        {
            userDao().updateValue(entity.getHomeLovList(),entity.getOlmId());
        }
        return entity;
    }
    public UserEntity saveMasterLov(String response, boolean isOrderFlow) throws Exception {
        UserEntity entity = new UserEntity();
        // isOrderFlow picks the row name, so each flow keeps one row that later saves overwrite.
        if (isOrderFlow)
            entity.setApiName("API_MASTER_LOV_BUTTERFLY");
        else
            entity.setApiName("API_MASTER_LOV_LEGACY");
        entity.setApiData(PbeStringCipher.encrypt(response, "<ENCRYPTION_KEY>"));
        if (homeLobDao().lookup(entity.getApiName()) == null)
        {
            homeLobDao().register(entity);
        }
        else
        {
            homeLobDao().updateValue(entity.getApiName(),entity.getApiData());
        }
        // The cache refresh comes after the write, so the refreshed cache can see the new row.
        MasterLovCache.getInstance().refreshLov();
        return entity;
    }
    public String getUserData(String apiUname) throws Exception {
        String apiName = PbeStringCipher.encrypt(apiUname, "<ENCRYPTION_KEY>");
        // nothing stored under this name
        if (userDao() == null || userDao().find(apiName) == null)
        {
            // A caller must catch this NullPointerException to handle a missing entry.
            throw new NullPointerException();
        }
        // find runs again here to fetch the row, and its stored data is decrypted before being
        // returned.
        return PbeStringCipher.decrypt(userDao().find(apiName).getHomeLovList(),"<ENCRYPTION_KEY>");
    }

    /**
     * Uses the same flow-to-name mapping as saveMasterLov, so a read sees what that flow last
     * saved.
     */
    public String getMasterLov(boolean isOrderFlow) throws Exception {
        String apiName;
        if (isOrderFlow)
            apiName = "API_MASTER_LOV_BUTTERFLY";
        else
            apiName = "API_MASTER_LOV_LEGACY";
        // nothing stored for this flow
        if (homeLobDao() == null || homeLobDao().lookup(apiName) == null)
        {
            throw new NullPointerException();
        }
        return PbeStringCipher.decrypt(homeLobDao().lookup(apiName).getApiData(), "<ENCRYPTION_KEY>");
    }

    public static void clearInstance() {
        // Only drops the reference; the next getInstance builds a fresh Room instance.
        instance = null;
    }
}
