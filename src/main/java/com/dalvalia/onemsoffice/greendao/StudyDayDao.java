/*
 * Maps StudyDay objects, each an optional id and a TIME text, to rows of the STUDY_DAY table for
 * greenDAO. Properties, the CREATE TABLE column list, the one-based bind parameters and the cursor
 * offsets all use the same order, _id then TIME, so they must change together. Both fields are
 * nullable and are bound only when set. QuestionBankOpenHelper does not list this DAO, so the
 * table starts empty and is filled only through this DAO.
 */
package com.dalvalia.onemsoffice.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.dalvalia.onemsoffice.model.main.StudyDay;

/**
 * DAO for table "STUDY_DAY" (entity StudyDay), written by hand in the form greenDAO 3.3.0's generator gives.
 */
public class StudyDayDao extends AbstractDao<StudyDay, Long> {

    public static final String TABLENAME = "STUDY_DAY";

    /**
     * Properties of entity StudyDay.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Time = new Property(1, String.class, "time", false, "TIME");
    }

    public StudyDayDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"STUDY_DAY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TIME\" TEXT);"); // 1: time
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, StudyDay entity) {
        // Parameter 1 is the id and 2 the time. Clearing first matters because the statement is
        // reused, so a null time is written as NULL and not as the previous row's value.
        stmt.clearBindings();

        Long id = entity.getId();
        // Without an id, _id stays NULL and SQLite assigns the row id, which updateKeyAfterInsert
        // writes back.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(2, time);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, StudyDay entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(2, time);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public StudyDay readEntity(Cursor cursor, int offset) {
        // Reads columns offset and offset + 1; both may be NULL and map to null.
        StudyDay entity = new StudyDay( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // time
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, StudyDay entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }

    @Override
    protected final Long updateKeyAfterInsert(StudyDay entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(StudyDay entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(StudyDay entity) {
        // entity must not be null; a null id marks an entity not yet inserted.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
