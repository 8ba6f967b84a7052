/*
 * Maps OneLevelExam objects to rows of the ONE_LEVEL_EXAM table and back for greenDAO's
 * AbstractDao, which calls these methods when it inserts, updates, loads and keys entities.
 * Properties fixes each field's ordinal and column name. createTable lays the columns out in that
 * same order, bindValues writes field n to parameter n + 1, and both readEntity methods read field
 * n from cursor column offset + n. All four orders must change together, and
 * QuestionBankOpenHelper also builds its seed INSERT from these Properties. Nullable Long and
 * String fields are bound only when set, while int fields are always bound and their columns are
 * NOT NULL.
 */
package com.dalvalia.onemsoffice.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.dalvalia.onemsoffice.mode.OneLevelExam;

/**
 * DAO for table "ONE_LEVEL_EXAM" (entity OneLevelExam), written by hand in the form greenDAO 3.3.0's generator gives.
 */
public class OneLevelExamDao extends AbstractDao<OneLevelExam, Long> {

    /**
     * greenDAO uses this name in its own SQL, and QuestionBankOpenHelper uses it as the key into
     * the question bank asset, so it must equal the quoted name in createTable.
     */
    public static final String TABLENAME = "ONE_LEVEL_EXAM";

    /**
     * Properties of entity OneLevelExam.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The only primary key property, stored in _id; being a Long it can be null, which lets
         * SQLite assign the row id on insert.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Selection = new Property(2, String.class, "selection", false, "SELECTION");
        public final static Property Desc = new Property(3, String.class, "desc", false, "DESC");
        public final static Property Answer = new Property(4, String.class, "answer", false, "ANSWER");
        /**
         * From here the int properties map to NOT NULL INTEGER columns, and the seed loader writes
         * 0 for any of them the asset leaves out because their type is primitive.
         */
        public final static Property Title_type = new Property(5, int.class, "title_type", false, "TITLE_TYPE");
        public final static Property Num = new Property(6, int.class, "num", false, "NUM");
        public final static Property IsError = new Property(7, int.class, "isError", false, "IS_ERROR");
        public final static Property ErrorTime = new Property(8, String.class, "errorTime", false, "ERROR_TIME");
        public final static Property IsCollect = new Property(9, int.class, "isCollect", false, "IS_COLLECT");
        public final static Property CollectTime = new Property(10, String.class, "collectTime", false, "COLLECT_TIME");
        public final static Property PracticeTimes = new Property(11, int.class, "practiceTimes", false, "PRACTICE_TIMES");
        public final static Property ErrorCount = new Property(12, int.class, "errorCount", false, "ERROR_COUNT");
        public final static Property Note = new Property(13, String.class, "note", false, "NOTE");
        public final static Property CorrectCount = new Property(14, int.class, "correctCount", false, "CORRECT_COUNT");
    }

    public OneLevelExamDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it
        // when the table already exists does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id as INTEGER PRIMARY KEY is SQLite's row id, so inserting it as NULL yields a freshly
        // assigned id.
        db.execSQL("CREATE TABLE " + constraint + "\"ONE_LEVEL_EXAM\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TITLE\" TEXT," + // 1: title
                "\"SELECTION\" TEXT," + // 2: selection
                "\"DESC\" TEXT," + // 3: desc
                "\"ANSWER\" TEXT," + // 4: answer
                "\"TITLE_TYPE\" INTEGER NOT NULL ," + // 5: title_type
                "\"NUM\" INTEGER NOT NULL ," + // 6: num
                "\"IS_ERROR\" INTEGER NOT NULL ," + // 7: isError
                "\"ERROR_TIME\" TEXT," + // 8: errorTime
                "\"IS_COLLECT\" INTEGER NOT NULL ," + // 9: isCollect
                "\"COLLECT_TIME\" TEXT," + // 10: collectTime
                "\"PRACTICE_TIMES\" INTEGER NOT NULL ," + // 11: practiceTimes
                "\"ERROR_COUNT\" INTEGER NOT NULL ," + // 12: errorCount
                "\"NOTE\" TEXT," + // 13: note
                "\"CORRECT_COUNT\" INTEGER NOT NULL );"); // 14: correctCount
    }

    /**
     * Parameters are one-based and follow the Properties order: title_type, ordinal 5, goes to
     * parameter 6.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, OneLevelExam entity) {
        // greenDAO reuses prepared statements, so clearing first resets every parameter to NULL;
        // without it a null field would be written with the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id stays unbound, so SQLite picks a new row id, which updateKeyAfterInsert then
        // copies into the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String selection = entity.getSelection();
        if (selection != null) {
            stmt.bindString(3, selection);
        }

        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(4, desc);
        }

        String answer = entity.getAnswer();
        if (answer != null) {
            stmt.bindString(5, answer);
        }
        // int fields have no null case and are always bound, matching their NOT NULL columns.
        stmt.bindLong(6, entity.getTitle_type());
        stmt.bindLong(7, entity.getNum());
        stmt.bindLong(8, entity.getIsError());

        String errorTime = entity.getErrorTime();
        if (errorTime != null) {
            stmt.bindString(9, errorTime);
        }
        stmt.bindLong(10, entity.getIsCollect());

        String collectTime = entity.getCollectTime();
        if (collectTime != null) {
            stmt.bindString(11, collectTime);
        }
        stmt.bindLong(12, entity.getPracticeTimes());
        stmt.bindLong(13, entity.getErrorCount());

        String note = entity.getNote();
        if (note != null) {
            stmt.bindString(14, note);
        }
        stmt.bindLong(15, entity.getCorrectCount());
    }

    /**
     * Same binding for a plain SQLiteStatement; any column change must be made in both overloads.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, OneLevelExam entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String selection = entity.getSelection();
        if (selection != null) {
            stmt.bindString(3, selection);
        }

        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(4, desc);
        }

        String answer = entity.getAnswer();
        if (answer != null) {
            stmt.bindString(5, answer);
        }
        stmt.bindLong(6, entity.getTitle_type());
        stmt.bindLong(7, entity.getNum());
        stmt.bindLong(8, entity.getIsError());

        String errorTime = entity.getErrorTime();
        if (errorTime != null) {
            stmt.bindString(9, errorTime);
        }
        stmt.bindLong(10, entity.getIsCollect());

        String collectTime = entity.getCollectTime();
        if (collectTime != null) {
            stmt.bindString(11, collectTime);
        }
        stmt.bindLong(12, entity.getPracticeTimes());
        stmt.bindLong(13, entity.getErrorCount());

        String note = entity.getNote();
        if (note != null) {
            stmt.bindString(14, note);
        }
        stmt.bindLong(15, entity.getCorrectCount());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, so it can be nonzero when
        // they follow other columns; only the key column is read.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public OneLevelExam readEntity(Cursor cursor, int offset) {
        // Nullable columns are tested with isNull so they come back as null, while the NOT NULL
        // int columns at offset + 5, 6, 7, 9, 11, 12 and 14 are read directly.
        OneLevelExam entity = new OneLevelExam( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // selection
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // desc
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // answer
            cursor.getInt(offset + 5), // title_type
            cursor.getInt(offset + 6), // num
            cursor.getInt(offset + 7), // isError
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // errorTime
            cursor.getInt(offset + 9), // isCollect
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // collectTime
            cursor.getInt(offset + 11), // practiceTimes
            cursor.getInt(offset + 12), // errorCount
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // note
            cursor.getInt(offset + 14) // correctCount
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, OneLevelExam entity, int offset) {
        // Overwrites every field of an existing entity when it is refreshed; the column order must
        // match the constructor call above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSelection(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDesc(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAnswer(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTitle_type(cursor.getInt(offset + 5));
        entity.setNum(cursor.getInt(offset + 6));
        entity.setIsError(cursor.getInt(offset + 7));
        entity.setErrorTime(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setIsCollect(cursor.getInt(offset + 9));
        entity.setCollectTime(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setPracticeTimes(cursor.getInt(offset + 11));
        entity.setErrorCount(cursor.getInt(offset + 12));
        entity.setNote(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setCorrectCount(cursor.getInt(offset + 14));
     }

    @Override
    protected final Long updateKeyAfterInsert(OneLevelExam entity, long rowId) {
        // rowId is what SQLite returned for the insert; storing it keys the entity, so later
        // update and delete calls find its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(OneLevelExam entity) {
        // Tolerates a null entity and gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(OneLevelExam entity) {
        // Unlike getKey this dereferences entity, so it must not be null; a null id means the
        // entity has not been stored yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update rows of this table and refresh entities in place
        // through the three-argument readEntity.
        return true;
    }

}
