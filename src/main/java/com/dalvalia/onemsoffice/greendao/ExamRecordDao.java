/*
 * Maps ExamRecord objects to rows of EXAM_RECORD, whose columns are an id, two ints and a long.
 * createTable issues the schema, and the two bindValues write an entity into an insert statement.
 * The readEntity pair and readKey turn a cursor row back into an entity, and updateKeyAfterInsert
 * stores the new row id. Column order is fixed by the Properties ordinals and must agree with the
 * CREATE statement, the bind indexes and the cursor offsets.
 */
package com.dalvalia.onemsoffice.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.dalvalia.onemsoffice.model.topic.ExamRecord;

/**
 * DAO for table "EXAM_RECORD" (entity ExamRecord), written by hand in the form greenDAO 3.3.0's generator gives.
 */
public class ExamRecordDao extends AbstractDao<ExamRecord, Long> {

    public static final String TABLENAME = "EXAM_RECORD";

    /**
     * Properties of entity ExamRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 maps to bind index 1 and cursor offset+0; each later property is one step
         * further on.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Fraction = new Property(1, int.class, "fraction", false, "FRACTION");
        public final static Property Second = new Property(2, int.class, "second", false, "SECOND");
        public final static Property Date = new Property(3, long.class, "date", false, "DATE");
    }

    public ExamRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is left as it is; with false, the CREATE fails
        // if the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"EXAM_RECORD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"FRACTION\" INTEGER NOT NULL ," + // 1: fraction
                "\"SECOND\" INTEGER NOT NULL ," + // 2: second
                "\"DATE\" INTEGER NOT NULL );"); // 3: date
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ExamRecord entity) {
        // The statement is reused for each entity; clearing it first stops the previous entity's
        // id from staying bound when this id is skipped, since an unbound parameter is NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves _id NULL, so SQLite assigns a new row id to this INTEGER PRIMARY KEY.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getFraction());
        stmt.bindLong(3, entity.getSecond());
        stmt.bindLong(4, entity.getDate());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ExamRecord entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getFraction());
        stmt.bindLong(3, entity.getSecond());
        stmt.bindLong(4, entity.getDate());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ExamRecord readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, zero for a plain query; only
        // id is checked for NULL because the other columns are NOT NULL.
        ExamRecord entity = new ExamRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // fraction
            cursor.getInt(offset + 2), // second
            cursor.getLong(offset + 3) // date
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ExamRecord entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFraction(cursor.getInt(offset + 1));
        entity.setSecond(cursor.getInt(offset + 2));
        entity.setDate(cursor.getLong(offset + 3));
     }

    @Override
    protected final Long updateKeyAfterInsert(ExamRecord entity, long rowId) {
        // Writes the row id that SQLite assigned back into the entity, so a later update finds
        // this row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ExamRecord entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ExamRecord entity) {
        // A null id means the entity was never inserted and was not given an id.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
