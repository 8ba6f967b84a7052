/*
 * Maps TopicExamType objects to rows of the TOPIC_EXAM_TYPE table for greenDAO. The columns are
 * _id, PARENT_ID, SELECT_ID, CONTENT, LEVEL and NUM, in that order in Properties, in createTable,
 * in the one-based bind parameters and at cursor offset + ordinal. parentId, selectId and level
 * are int and stored NOT NULL, while content, num and the id may be null and are bound only when
 * set. QuestionBankOpenHelper fills this table from its asset using these Properties, writing 0
 * for any int column the asset omits.
 */
package com.dalvalia.onemsoffice.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.dalvalia.onemsoffice.model.topic.TopicExamType;

/**
 * DAO for table "TOPIC_EXAM_TYPE" (entity TopicExamType), written by hand in the form greenDAO 3.3.0's generator gives.
 */
public class TopicExamTypeDao extends AbstractDao<TopicExamType, Long> {

    public static final String TABLENAME = "TOPIC_EXAM_TYPE";

    /**
     * Properties of entity TopicExamType.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ParentId = new Property(1, int.class, "parentId", false, "PARENT_ID");
        public final static Property SelectId = new Property(2, int.class, "selectId", false, "SELECT_ID");
        public final static Property Content = new Property(3, String.class, "content", false, "CONTENT");
        /**
         * LEVEL here is int and INTEGER NOT NULL, unlike TopicExam's TEXT LEVEL.
         */
        public final static Property Level = new Property(4, int.class, "level", false, "LEVEL");
        /**
         * Num is a String stored as TEXT, unlike the int NUM of the exam tables, so ORDER BY NUM
         * puts "10" before "9".
         */
        public final static Property Num = new Property(5, String.class, "num", false, "NUM");
    }

    public TopicExamTypeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS is added only when ifNotExists is true; without it a second call fails
        // because the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TOPIC_EXAM_TYPE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"PARENT_ID\" INTEGER NOT NULL ," + // 1: parentId
                "\"SELECT_ID\" INTEGER NOT NULL ," + // 2: selectId
                "\"CONTENT\" TEXT," + // 3: content
                "\"LEVEL\" INTEGER NOT NULL ," + // 4: level
                "\"NUM\" TEXT);"); // 5: num
    }

    /**
     * Parameters follow Properties order, one-based; for example level, ordinal 4, goes to
     * parameter 5.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, TopicExamType entity) {
        // Clearing first makes a null content or num write NULL instead of keeping the previous
        // entity's value in the reused statement.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id stays NULL and SQLite assigns the row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getParentId());
        stmt.bindLong(3, entity.getSelectId());

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }
        stmt.bindLong(5, entity.getLevel());

        String num = entity.getNum();
        if (num != null) {
            stmt.bindString(6, num);
        }
    }

    /**
     * Mirror of the overload above for a plain SQLiteStatement; keep both in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TopicExamType entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getParentId());
        stmt.bindLong(3, entity.getSelectId());

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }
        stmt.bindLong(5, entity.getLevel());

        String num = entity.getNum();
        if (num != null) {
            stmt.bindString(6, num);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TopicExamType readEntity(Cursor cursor, int offset) {
        // Reads columns offset to offset + 5; only id, content and num can be NULL and are
        // checked.
        TopicExamType entity = new TopicExamType( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // parentId
            cursor.getInt(offset + 2), // selectId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // content
            cursor.getInt(offset + 4), // level
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // num
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TopicExamType entity, int offset) {
        // Overwrites all six fields of an existing entity, in the same column order as the
        // constructor call above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setParentId(cursor.getInt(offset + 1));
        entity.setSelectId(cursor.getInt(offset + 2));
        entity.setContent(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLevel(cursor.getInt(offset + 4));
        entity.setNum(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }

    @Override
    protected final Long updateKeyAfterInsert(TopicExamType entity, long rowId) {
        // Copies the row id SQLite assigned into the entity so that it is keyed after insert.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TopicExamType entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TopicExamType entity) {
        // entity must be non-null; a null id marks an unsaved entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
