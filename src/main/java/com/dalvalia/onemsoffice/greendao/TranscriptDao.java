/*
 * Maps Transcript entities to and from the TRANSCRIPT table through greenDAO's AbstractDao.
 * createTable builds the six-column schema, the two bindValues overloads write an entity into
 * statement parameters 1 to 6, and readKey and the readEntity methods read those columns back from
 * a cursor starting at a given offset. The column order in Properties, the CREATE TABLE text, the
 * bind indexes (ordinal + 1) and the cursor offsets must stay in step, or values land in the wrong
 * columns. The key is the nullable Long id in _id, which updateKeyAfterInsert copies back from the
 * insert's row id.
 */
package com.dalvalia.onemsoffice.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.dalvalia.onemsoffice.model.topic.Transcript;

/**
 * DAO for table "TRANSCRIPT" (entity Transcript), written by hand in the form greenDAO 3.3.0's generator gives.
 */
public class TranscriptDao extends AbstractDao<Transcript, Long> {

    public static final String TABLENAME = "TRANSCRIPT";

    /**
     * Properties of entity Transcript.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key; its column name _id differs from the property name id, so
         * SQL must use the column name held here.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Time = new Property(1, String.class, "time", false, "TIME");
        /**
         * Grade and Second are primitive int, so their columns are NOT NULL and they are always
         * bound and read, never left null.
         */
        public final static Property Grade = new Property(2, int.class, "grade", false, "GRADE");
        public final static Property Level = new Property(3, String.class, "level", false, "LEVEL");
        /**
         * Stored as an INTEGER of milliseconds from Date.getTime() and rebuilt with new Date(long)
         * on read.
         */
        public final static Property Date = new Property(4, java.util.Date.class, "date", false, "DATE");
        public final static Property Second = new Property(5, int.class, "second", false, "SECOND");
    }

    public TranscriptDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "TRANSCRIPT", so
        // running it against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TRANSCRIPT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TIME\" TEXT," + // 1: time
                "\"GRADE\" INTEGER NOT NULL ," + // 2: grade
                "\"LEVEL\" TEXT," + // 3: level
                "\"DATE\" INTEGER," + // 4: date
                "\"SECOND\" INTEGER NOT NULL );"); // 5: second
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Transcript entity) {
        // A compiled statement is reused across entities and null fields are skipped rather than
        // bound, so without clearing first a null field would keep the previous entity's value
        // instead of becoming NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 unbound, hence NULL, so the INTEGER PRIMARY KEY column
            // receives a new rowid from SQLite on insert.
            stmt.bindLong(1, id);
        }

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(2, time);
        }
        stmt.bindLong(3, entity.getGrade());

        String level = entity.getLevel();
        if (level != null) {
            stmt.bindString(4, level);
        }

        java.util.Date date = entity.getDate();
        if (date != null) {
            // Milliseconds since the epoch; for example a Date of 1000 ms binds 1000, and
            // readEntity turns 1000 back into the same Date.
            stmt.bindLong(5, date.getTime());
        }
        stmt.bindLong(6, entity.getSecond());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Transcript entity) {
        // Same binding as the DatabaseStatement overload; both must change together or the two
        // statement paths write different rows.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(2, time);
        }
        stmt.bindLong(3, entity.getGrade());

        String level = entity.getLevel();
        if (level != null) {
            stmt.bindString(4, level);
        }

        java.util.Date date = entity.getDate();
        if (date != null) {
            stmt.bindLong(5, date.getTime());
        }
        stmt.bindLong(6, entity.getSecond());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset lets this entity's columns start anywhere in a wider cursor; column offset + 0 is
        // _id, and a NULL there returns null rather than getLong's 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Transcript readEntity(Cursor cursor, int offset) {
        // Reads columns offset through offset + 5 in Properties order; nullable columns go through
        // isNull so they come back as null, while grade and second are read directly because NOT
        // NULL guarantees a value.
        Transcript entity = new Transcript( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // time
            cursor.getInt(offset + 2), // grade
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // level
            cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)), // date
            cursor.getInt(offset + 5) // second
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Transcript entity, int offset) {
        // Refills an existing entity in place using the same column mapping as the
        // constructor-based readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGrade(cursor.getInt(offset + 2));
        entity.setLevel(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDate(cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)));
        entity.setSecond(cursor.getInt(offset + 5));
     }

    @Override
    protected final Long updateKeyAfterInsert(Transcript entity, long rowId) {
        // rowId is the row id returned by the insert; since _id is INTEGER PRIMARY KEY it equals
        // the key, so writing it back keeps the entity in step with its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Transcript entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Transcript entity) {
        // True only when an id is set; unlike getKey, entity itself must not be null here.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update existing rows of this entity.
        return true;
    }

}
