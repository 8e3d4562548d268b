/*
 * Process-wide access point to the one Room database file "microatm.db" and to its device details
 * DAO.
 */
package com.garnerex.aeps.feature.microatm.db;

import androidx.room.Room;

import com.zalmevex.apblib.APBLibApp;
import com.garnerex.aeps.feature.microatm.db.dao.DeviceDetailsDao;

public final class DbManager {
    
    public static final DbManager INSTANCE = new DbManager();
    /**
     * Built during class initialisation from APBLibApp.context, so that context must be set before
     * DbManager is first referenced.
     */
    private static final MicroAtmDatabase appDatabase =
            Room.databaseBuilder(APBLibApp.context, MicroAtmDatabase.class, "microatm.db")
                    .build();
    
    private DbManager() {

    }
    
    public MicroAtmDatabase getMicroAtmDb() {
        return appDatabase;
    }
    
    public DeviceDetailsDao getDeviceDetailsDao() {
        return appDatabase.deviceDetailDao();
    }
}
