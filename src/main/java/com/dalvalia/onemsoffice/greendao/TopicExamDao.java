/*
 * Maps TopicExam objects to rows of the TOPIC_EXAM table for greenDAO's AbstractDao, which calls
 * bindValues when writing, the readEntity methods when loading and updateKeyAfterInsert after an
 * insert. A field's Properties ordinal is its position in the CREATE TABLE column list, its bind
 * parameter minus one, and its cursor column minus offset, so adding or moving a field means
 * changing all of these in step. It carries the ONE_LEVEL_EXAM columns plus LEVEL, IMG, TYPE,
 * DESC_IMG and JING_XUAN, and LEVEL shifts every later position by one. QuestionBankOpenHelper
 * fills this table from its asset using these Properties.
 */
package com.dalvalia.onemsoffice.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.dalvalia.onemsoffice.model.topic.TopicExam;

/**
 * DAO for table "TOPIC_EXAM" (entity TopicExam), written by hand in the form greenDAO 3.3.0's generator gives.
 */
public class TopicExamDao extends AbstractDao<TopicExam, Long> {

    /**
     * greenDAO and QuestionBankOpenHelper both take the table name from here, so it must match the
     * name in createTable.
     */
    public static final String TABLENAME = "TOPIC_EXAM";

    /**
     * Properties of entity TopicExam.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Selection = new Property(2, String.class, "selection", false, "SELECTION");
        public final static Property Desc = new Property(3, String.class, "desc", false, "DESC");
        public final static Property Answer = new Property(4, String.class, "answer", false, "ANSWER");
        /**
         * LEVEL is TEXT here, whereas TOPIC_EXAM_TYPE stores its LEVEL as INTEGER NOT NULL.
         */
        public final static Property Level = new Property(5, String.class, "level", false, "LEVEL");
        /**
         * Title_type has ordinal 6 here, one more than in OneLevelExamDao, because Level sits
         * before it.
         */
        public final static Property Title_type = new Property(6, int.class, "title_type", false, "TITLE_TYPE");
        public final static Property Num = new Property(7, int.class, "num", false, "NUM");
        public final static Property IsError = new Property(8, int.class, "isError", false, "IS_ERROR");
        public final static Property ErrorTime = new Property(9, String.class, "errorTime", false, "ERROR_TIME");
        public final static Property IsCollect = new Property(10, int.class, "isCollect", false, "IS_COLLECT");
        public final static Property CollectTime = new Property(11, String.class, "collectTime", false, "COLLECT_TIME");
        public final static Property PracticeTimes = new Property(12, int.class, "practiceTimes", false, "PRACTICE_TIMES");
        public final static Property ErrorCount = new Property(13, int.class, "errorCount", false, "ERROR_COUNT");
        public final static Property Note = new Property(14, String.class, "note", false, "NOTE");
        public final static Property CorrectCount = new Property(15, int.class, "correctCount", false, "CORRECT_COUNT");
        public final static Property Img = new Property(16, String.class, "img", false, "IMG");
        public final static Property Type = new Property(17, int.class, "type", false, "TYPE");
        public final static Property DescImg = new Property(18, String.class, "descImg", false, "DESC_IMG");
        /**
         * The only numeric property declared as Integer rather than int. Its column allows NULL,
         * it is bound and read with null checks, and the seed loader leaves it null rather than 0
         * when the asset omits it.
         */
        public final static Property JingXuan = new Property(19, Integer.class, "jingXuan", false, "JING_XUAN");
    }

    public TopicExamDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists adds IF NOT EXISTS, making the call harmless when the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id as INTEGER PRIMARY KEY is SQLite's row id, so inserting it as NULL yields a newly
        // assigned id.
        db.execSQL("CREATE TABLE " + constraint + "\"TOPIC_EXAM\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TITLE\" TEXT," + // 1: title
                "\"SELECTION\" TEXT," + // 2: selection
                "\"DESC\" TEXT," + // 3: desc
                "\"ANSWER\" TEXT," + // 4: answer
                "\"LEVEL\" TEXT," + // 5: level
                "\"TITLE_TYPE\" INTEGER NOT NULL ," + // 6: title_type
                "\"NUM\" INTEGER NOT NULL ," + // 7: num
                "\"IS_ERROR\" INTEGER NOT NULL ," + // 8: isError
                "\"ERROR_TIME\" TEXT," + // 9: errorTime
                "\"IS_COLLECT\" INTEGER NOT NULL ," + // 10: isCollect
                "\"COLLECT_TIME\" TEXT," + // 11: collectTime
                "\"PRACTICE_TIMES\" INTEGER NOT NULL ," + // 12: practiceTimes
                "\"ERROR_COUNT\" INTEGER NOT NULL ," + // 13: errorCount
                "\"NOTE\" TEXT," + // 14: note
                "\"CORRECT_COUNT\" INTEGER NOT NULL ," + // 15: correctCount
                "\"IMG\" TEXT," + // 16: img
                "\"TYPE\" INTEGER NOT NULL ," + // 17: type
                "\"DESC_IMG\" TEXT," + // 18: descImg
                "\"JING_XUAN\" INTEGER);"); // 19: jingXuan
    }

    /**
     * Writes the 20 fields to one-based parameters 1 to 20; type, ordinal 17, goes to parameter
     * 18.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, TopicExam entity) {
        // greenDAO reuses its statements, so parameters must be reset to NULL here or a null field
        // would keep the last entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id is left unbound so the insert gets its row id from SQLite.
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

        String level = entity.getLevel();
        if (level != null) {
            stmt.bindString(6, level);
        }
        // These int fields are bound without checks since their columns are NOT NULL.
        stmt.bindLong(7, entity.getTitle_type());
        stmt.bindLong(8, entity.getNum());
        stmt.bindLong(9, entity.getIsError());

        String errorTime = entity.getErrorTime();
        if (errorTime != null) {
            stmt.bindString(10, errorTime);
        }
        stmt.bindLong(11, entity.getIsCollect());

        String collectTime = entity.getCollectTime();
        if (collectTime != null) {
            stmt.bindString(12, collectTime);
        }
        stmt.bindLong(13, entity.getPracticeTimes());
        stmt.bindLong(14, entity.getErrorCount());

        String note = entity.getNote();
        if (note != null) {
            stmt.bindString(15, note);
        }
        stmt.bindLong(16, entity.getCorrectCount());

        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(17, img);
        }
        // type is an int and always bound, matching its NOT NULL column.
        stmt.bindLong(18, entity.getType());

        String descImg = entity.getDescImg();
        if (descImg != null) {
            stmt.bindString(19, descImg);
        }

        // jingXuan is unboxed for bindLong only after the null check; a null value leaves
        // parameter 20 as NULL.
        Integer jingXuan = entity.getJingXuan();
        if (jingXuan != null) {
            stmt.bindLong(20, jingXuan);
        }
    }

    /**
     * Same binding for a plain SQLiteStatement; keep it identical to the overload above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TopicExam entity) {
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

        String level = entity.getLevel();
        if (level != null) {
            stmt.bindString(6, level);
        }
        stmt.bindLong(7, entity.getTitle_type());
        stmt.bindLong(8, entity.getNum());
        stmt.bindLong(9, entity.getIsError());

        String errorTime = entity.getErrorTime();
        if (errorTime != null) {
            stmt.bindString(10, errorTime);
        }
        stmt.bindLong(11, entity.getIsCollect());

        String collectTime = entity.getCollectTime();
        if (collectTime != null) {
            stmt.bindString(12, collectTime);
        }
        stmt.bindLong(13, entity.getPracticeTimes());
        stmt.bindLong(14, entity.getErrorCount());

        String note = entity.getNote();
        if (note != null) {
            stmt.bindString(15, note);
        }
        stmt.bindLong(16, entity.getCorrectCount());

        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(17, img);
        }
        stmt.bindLong(18, entity.getType());

        String descImg = entity.getDescImg();
        if (descImg != null) {
            stmt.bindString(19, descImg);
        }

        Integer jingXuan = entity.getJingXuan();
        if (jingXuan != null) {
            stmt.bindLong(20, jingXuan);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Only the key column is read; offset is the index of this entity's first column in the
        // cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TopicExam readEntity(Cursor cursor, int offset) {
        // Reads cursor columns offset to offset + 19 in Properties order. String and Long columns
        // and the Integer jingXuan are checked with isNull, while int columns are NOT NULL and
        // read directly.
        TopicExam entity = new TopicExam( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // selection
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // desc
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // answer
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // level
            cursor.getInt(offset + 6), // title_type
            cursor.getInt(offset + 7), // num
            cursor.getInt(offset + 8), // isError
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // errorTime
            cursor.getInt(offset + 10), // isCollect
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // collectTime
            cursor.getInt(offset + 12), // practiceTimes
            cursor.getInt(offset + 13), // errorCount
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // note
            cursor.getInt(offset + 15), // correctCount
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // img
            cursor.getInt(offset + 17), // type
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // descImg
            cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19) // jingXuan
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TopicExam entity, int offset) {
        // Refreshes every field of an existing entity from the cursor; the column order must match
        // the constructor call above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSelection(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDesc(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAnswer(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLevel(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTitle_type(cursor.getInt(offset + 6));
        entity.setNum(cursor.getInt(offset + 7));
        entity.setIsError(cursor.getInt(offset + 8));
        entity.setErrorTime(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setIsCollect(cursor.getInt(offset + 10));
        entity.setCollectTime(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setPracticeTimes(cursor.getInt(offset + 12));
        entity.setErrorCount(cursor.getInt(offset + 13));
        entity.setNote(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setCorrectCount(cursor.getInt(offset + 15));
        entity.setImg(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setType(cursor.getInt(offset + 17));
        entity.setDescImg(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        // The int from getInt is boxed to Integer only when the column is not NULL, so a NULL
        // comes back as null rather than 0.
        entity.setJingXuan(cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19));
     }

    @Override
    protected final Long updateKeyAfterInsert(TopicExam entity, long rowId) {
        // Storing the inserted row id makes hasKey true afterwards, so later updates target that
        // row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TopicExam entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TopicExam entity) {
        // entity must be non-null; a null id means not yet stored, which greenDAO's save uses to
        // choose between insert and update.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows updates and in-place refreshes for this table.
        return true;
    }

}
