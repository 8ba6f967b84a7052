/*
 * Seeds a newly created database: onCreate lets DaoMaster.OpenHelper create the tables, reads the
 * whole asset as text and passes the parsed object to loadQuestionBank. That method visits each
 * DAO in SHIPPED, gets its table name and Properties through a DaoConfig, and builds one INSERT
 * naming every property column in ordinal order. Each row's values are picked by column position,
 * so the asset's column order need not match the table's. Any read or parse failure aborts
 * creation with an IllegalStateException.
 */
package com.dalvalia.onemsoffice.greendao;

import android.content.Context;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Opens the app database. When the tables are first created it fills the question tables, which
 * the app only reads and updates, from the question bank shipped in assets: one object per table
 * under greenDAO's table name, with "columns" (greenDAO's column names) and "rows" (one value
 * array per row). A column a row set leaves out is stored as 0 for int fields and null otherwise.
 */
public class QuestionBankOpenHelper extends DaoMaster.OpenHelper {
    public static final String DB_NAME = "onemsoffice.db";
    public static final String ASSET = "question_bank.json";

    /**
     * Tables seeded from the asset; a DAO not listed here, such as StudyDayDao, leaves its table
     * empty.
     */
    @SuppressWarnings("unchecked")
    private static final Class<? extends AbstractDao<?, ?>>[] SHIPPED = new Class[]{
            TopicExamDao.class, TopicExamTypeDao.class, OneLevelExamDao.class, OneCumpterTypeDao.class};

    private final Context context;

    public QuestionBankOpenHelper(Context context, String name) {
        super(context, name);
        this.context = context;
    }

    @Override
    public void onCreate(Database db) {
        // The tables must exist before loadQuestionBank inserts into them, so the superclass call
        // comes first.
        super.onCreate(db);
        try {
            loadQuestionBank(db, new JSONObject(readAsset()));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("question bank " + ASSET + " could not be loaded", e);
        }
    }

    private String readAsset() throws IOException {
        try (InputStream in = context.getAssets().open(ASSET)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // Decoding once, after all bytes are read, keeps multi-byte UTF-8 characters whole
            // even when they straddle two 8192-byte reads.
            return out.toString("UTF-8");
        }
    }

    private static void loadQuestionBank(Database db, JSONObject bank) throws JSONException {
        for (Class<? extends AbstractDao<?, ?>> daoClass : SHIPPED) {
            DaoConfig config = new DaoConfig(db, daoClass);
            JSONObject table = bank.optJSONObject(config.tablename);
            // A table missing from the asset is skipped and stays empty.
            if (table == null) {
                continue;
            }
            JSONArray columns = table.getJSONArray("columns");
            int[] source = new int[config.properties.length];
            StringBuilder names = new StringBuilder();
            StringBuilder marks = new StringBuilder();
            // source[i] holds the asset column index of property i, or -1 when the asset lacks
            // that column; a name listed twice takes its last position. For example, columns
            // ["TIME","_id"] for STUDY_DAY give source = {1, 0}.
            for (int i = 0; i < config.properties.length; i++) {
                source[i] = -1;
                for (int c = 0; c < columns.length(); c++) {
                    if (config.properties[i].columnName.equals(columns.getString(c))) {
                        source[i] = c;
                    }
                }
                names.append(i == 0 ? "" : ",").append('"').append(config.properties[i].columnName).append('"');
                marks.append(i == 0 ? "?" : ",?");
            }
            // For STUDY_DAY this builds INSERT INTO "STUDY_DAY" ("_id","TIME") VALUES (?,?).
            String sql = "INSERT INTO \"" + config.tablename + "\" (" + names + ") VALUES (" + marks + ")";
            JSONArray rows = table.getJSONArray("rows");
            for (int r = 0; r < rows.length(); r++) {
                JSONArray row = rows.getJSONArray(r);
                Object[] args = new Object[source.length];
                for (int i = 0; i < source.length; i++) {
                    Property property = config.properties[i];
                    // isNull is also true past the end of a short row, so missing trailing values
                    // count as absent.
                    Object value = source[i] < 0 || row.isNull(source[i]) ? null : row.get(source[i]);
                    // Writing 0 keeps the NOT NULL int columns from rejecting the row, and a null
                    // Long _id lets SQLite assign the row id.
                    args[i] = value == null && property.type.isPrimitive() ? Integer.valueOf(0) : value;
                }
                db.execSQL(sql, args);
            }
        }
    }
}
