package com.garnerex.aeps.feature.microatm.db;

import androidx.room.RoomDatabase;

import com.garnerex.aeps.feature.microatm.db.dao.DeviceDetailsDao;

/**
 * Abstract database class to get dao
 */
public abstract class MicroAtmDatabase extends RoomDatabase {

    /**
     * Room supplies the implementation of this accessor.
     */
    public abstract DeviceDetailsDao deviceDetailDao();
}
