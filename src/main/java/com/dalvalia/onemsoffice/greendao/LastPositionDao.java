/*
 * Maps LastPosition objects to rows of LAST_POSITION: an id, a nullable level string, and three
 * ints named type, index and position. Writes go through the bindValues pair into bind indexes 1
 * to 5. Reads go through readEntity and readKey, from cursor offsets 0 to 4 past the given offset.
 * The row id from an insert is stored back in the entity. Apart from the key, level is the only
 * column that can hold NULL.
 */
package com.dalvalia.onemsoffice.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.dalvalia.onemsoffice.model.topic.LastPosition;

/**
 * DAO for table "LAST_POSITION" (entity LastPosition), written by hand in the form greenDAO 3.3.0's generator gives.
 */
public class LastPositionDao extends AbstractDao<LastPosition, Long> {

    public static final String TABLENAME = "LAST_POSITION";

    /**
     * Properties of entity LastPosition.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Level = new Property(1, String.class, "level", false, "LEVEL");
        public final static Property Type = new Property(2, int.class, "type", false, "TYPE");
        /**
         * INDEX is a reserved word in SQL, so its column name is only usable when quoted, as
         * createTable does.
         */
        public final static Property Index = new Property(3, int.class, "index", false, "INDEX");
        public final static Property Position = new Property(4, int.class, "position", false, "POSITION");
    }

    public LastPositionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // True tolerates an existing table; false lets the CREATE fail on one.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"LAST_POSITION\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"LEVEL\" TEXT," + // 1: level
                "\"TYPE\" INTEGER NOT NULL ," + // 2: type
                "\"INDEX\" INTEGER NOT NULL ," + // 3: index
                "\"POSITION\" INTEGER NOT NULL );"); // 4: position
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LastPosition entity) {
        // Each call reuses the statement; clearing resets skipped id and level parameters to NULL
        // instead of leaving the last entity's values.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // A null level is left unbound and stored as NULL.
        String level = entity.getLevel();
        if (level != null) {
            stmt.bindString(2, level);
        }
        // type, index and position are ints and are always bound, matching their NOT NULL columns.
        stmt.bindLong(3, entity.getType());
        stmt.bindLong(4, entity.getIndex());
        stmt.bindLong(5, entity.getPosition());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LastPosition entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String level = entity.getLevel();
        if (level != null) {
            stmt.bindString(2, level);
        }
        stmt.bindLong(3, entity.getType());
        stmt.bindLong(4, entity.getIndex());
        stmt.bindLong(5, entity.getPosition());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public LastPosition readEntity(Cursor cursor, int offset) {
        // id and level are checked for NULL because they are the nullable columns; the ints are
        // read directly, in Properties order.
        LastPosition entity = new LastPosition( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // level
            cursor.getInt(offset + 2), // type
            cursor.getInt(offset + 3), // index
            cursor.getInt(offset + 4) // position
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LastPosition entity, int offset) {
        // Refills an existing entity in place, as on a refresh, reading the same offsets as the
        // constructor path above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLevel(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setType(cursor.getInt(offset + 2));
        entity.setIndex(cursor.getInt(offset + 3));
        entity.setPosition(cursor.getInt(offset + 4));
     }

    @Override
    protected final Long updateKeyAfterInsert(LastPosition entity, long rowId) {
        // Stores the assigned row id. For example, an insert that gets row id 7 leaves getId()
        // returning 7, and getKey gives the same.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(LastPosition entity) {
        // Returns null for a null entity, just as for an entity that was never saved.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LastPosition entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
