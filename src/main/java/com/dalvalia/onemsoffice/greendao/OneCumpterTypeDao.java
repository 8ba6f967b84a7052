/*
 * Maps OneCumpterType objects to ONE_CUMPTER_TYPE, a table of an id and two nullable text columns,
 * emphasis and video. createTable makes the table, and bindValues fills bind indexes 1 to 3 for
 * inserts. readEntity and readKey read offsets 0 to 2 past the given cursor offset, and
 * updateKeyAfterInsert puts the new row id into the entity. Every column may be NULL, so every
 * read and write checks for null.
 */
package com.dalvalia.onemsoffice.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.dalvalia.onemsoffice.mode.OneCumpterType;

/**
 * DAO for table "ONE_CUMPTER_TYPE" (entity OneCumpterType), written by hand in the form greenDAO 3.3.0's generator gives.
 */
public class OneCumpterTypeDao extends AbstractDao<OneCumpterType, Long> {

    public static final String TABLENAME = "ONE_CUMPTER_TYPE";

    /**
     * Properties of entity OneCumpterType.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 2 fix bind indexes 1 to 3 and cursor offsets 0 to 2; adding a column means
         * changing all of them together.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Emphasis = new Property(1, String.class, "emphasis", false, "EMPHASIS");
        public final static Property Video = new Property(2, String.class, "video", false, "VIDEO");
    }

    public OneCumpterTypeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // No column is NOT NULL here, so an entity with only an id set still inserts.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ONE_CUMPTER_TYPE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"EMPHASIS\" TEXT," + // 1: emphasis
                "\"VIDEO\" TEXT);"); // 2: video
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OneCumpterType entity) {
        // Clearing matters here because any of the three parameters may be skipped; each skipped
        // one must read as NULL, not as the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // For example, a null emphasis with video set binds only index 3 (and index 1 if the id is
        // set), and EMPHASIS is stored as NULL.
        String emphasis = entity.getEmphasis();
        if (emphasis != null) {
            stmt.bindString(2, emphasis);
        }

        String video = entity.getVideo();
        if (video != null) {
            stmt.bindString(3, video);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OneCumpterType entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String emphasis = entity.getEmphasis();
        if (emphasis != null) {
            stmt.bindString(2, emphasis);
        }

        String video = entity.getVideo();
        if (video != null) {
            stmt.bindString(3, video);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public OneCumpterType readEntity(Cursor cursor, int offset) {
        // offset lets these three columns sit after others in a joined cursor; with offset 0 they
        // are columns 0, 1 and 2.
        OneCumpterType entity = new OneCumpterType( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // emphasis
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // video
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, OneCumpterType entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setEmphasis(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setVideo(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }

    @Override
    protected final Long updateKeyAfterInsert(OneCumpterType entity, long rowId) {
        // The row id from the insert becomes the entity's id, so hasKey is true afterwards.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(OneCumpterType entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(OneCumpterType entity) {
        // True only when an id is set, either by the caller or after an insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
