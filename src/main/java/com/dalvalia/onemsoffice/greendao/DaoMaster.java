/*
 * Builds the greenDAO database layer for eight entity tables. The constructor registers each DAO
 * class, which creates its config, and newSession turns those configs into a DaoSession that
 * carries the DAOs. OpenHelper creates all tables the first time a database file is opened. Schema
 * version 1 is passed to both the helper and the master.
 */
package com.dalvalia.onemsoffice.greendao;

import android.content.Context;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs, written by hand in the form greenDAO 3.3.0's
 * generator gives.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Raising this makes the Android helper call onUpgrade, which OpenHelper leaves to a subclass.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        TopicExamDao.createTable(db, ifNotExists);
        TopicExamTypeDao.createTable(db, ifNotExists);
        LastPositionDao.createTable(db, ifNotExists);
        ExamRecordDao.createTable(db, ifNotExists);
        TranscriptDao.createTable(db, ifNotExists);
        StudyDayDao.createTable(db, ifNotExists);
        OneLevelExamDao.createTable(db, ifNotExists);
        OneCumpterTypeDao.createTable(db, ifNotExists);
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(TopicExamDao.class);
        registerDaoClass(TopicExamTypeDao.class);
        registerDaoClass(LastPositionDao.class);
        registerDaoClass(ExamRecordDao.class);
        registerDaoClass(TranscriptDao.class);
        registerDaoClass(StudyDayDao.class);
        registerDaoClass(OneLevelExamDao.class);
        registerDaoClass(OneCumpterTypeDao.class);
    }

    /**
     * With the Session identity scope, loading the same row twice through one session yields the
     * same cached object.
     */
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)} -
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // ifNotExists is false because onCreate runs only for a new database; an existing
            // table would make the CREATE fail.
            createAllTables(db, false);
        }
    }

}
