/*
 * Checks the shipped question bank and the tables that record study progress by querying them
 * through the greenDAO session that AppApplication opens. The first test checks that every course
 * level has questions and chapters and that the fixed pools the screens draw from are not empty.
 * The second test rewrites one question and checks that the undone, wrong, collected and noted
 * queries follow the change. The third test round-trips positions, exam records, transcripts and
 * study days.
 */
package com.dalvalia.onemsoffice.greendao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dalvalia.onemsoffice.base.AppApplication;
import com.dalvalia.onemsoffice.model.main.StudyDay;
import com.dalvalia.onemsoffice.model.topic.ExamRecord;
import com.dalvalia.onemsoffice.model.topic.LastPosition;
import com.dalvalia.onemsoffice.model.topic.TopicExam;
import com.dalvalia.onemsoffice.model.topic.TopicExamType;
import com.dalvalia.onemsoffice.model.topic.Transcript;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * The queries practice and mock exams rest on, run through the app's DAOs on the database the app
 * opens with the shipped question bank.
 */
@RunWith(RobolectricTestRunner.class)
public class QuestionBankDaoTest {
    /**
     * The application's session; every DAO used below comes from it, so they all work on the same
     * database.
     */
    private DaoSession session;
    private TopicExamDao exams;

    @Before
    public void setUp() {
        // Taken from AppApplication before each test, so the session reflects the application
        // Robolectric set up for that test.
        session = AppApplication.getDaoSession();
        exams = session.getTopicExamDao();
    }

    @Test
    public void everyCourseLevelHasQuestionsAndChapters() {
        // course level -> topic level, as the course picker stores them
        String[][] levels = {{"1", "0"}, {"2", "0"}, {"3", "3"}, {"4", "4"}, {"12", "12"}, {"5", "5"},
                {"7", "7"}, {"6", "6"}, {"8", "8"}, {"14", "14"}, {"18", "18"}};
        for (String[] level : levels) {
            List<TopicExam> list = exams.queryBuilder().where(TopicExamDao.Properties.Level.eq(level[1])).list();
            assertFalse(level[1], list.isEmpty());
            for (TopicExam exam : list) {
                // selection is stored as a JSON array of strings, and the answer is checked
                // against how many options that array holds.
                String[] options = new Gson().fromJson(exam.getSelection(), String[].class);
                // The answer has at most one character per option; for example an answer of "AB"
                // needs at least two options.
                assertTrue(options.length >= exam.getAnswer().length());
                // Type 0 goes with a one-character answer, and every other type goes with a longer
                // one.
                assertEquals(exam.getType() == 0, exam.getAnswer().length() == 1);
            }
            List<TopicExamType> types = session.getTopicExamTypeDao().queryBuilder()
                    .where(TopicExamTypeDao.Properties.Level.eq(level[0])).list();
            assertFalse(level[0], types.isEmpty());
            for (TopicExamType type : types) {
                // Entries with parentId 0 are skipped. Every other entry must have questions whose
                // title_type equals its selectId, so no leaf chapter opens empty.
                if (type.getParentId() != 0) {
                    assertFalse(type.getContent(), exams.queryBuilder()
                            .where(TopicExamDao.Properties.Title_type.eq(type.getSelectId())).list().isEmpty());
                }
            }
        }
        // the shared pools the other levels draw from, and the mock-exam picks
        assertFalse(exams.queryBuilder().where(TopicExamDao.Properties.Level.eq("12"), TopicExamDao.Properties.Title_type.between(140, 166)).list().isEmpty());
        assertFalse(exams.queryBuilder().where(TopicExamDao.Properties.Level.eq(0), TopicExamDao.Properties.Title_type.between(100, 137)).list().isEmpty());
        // orderRaw("RANDOM()") with limit(10) draws ten questions at random from the listed title
        // types; the check only needs at least one to come back.
        assertFalse(exams.queryBuilder().where(TopicExamDao.Properties.Level.eq("12"), TopicExamDao.Properties.Title_type.in(1001, 1002, 1003, 2001, 2002, 2003, 3001, 3002, 3003)).orderRaw("RANDOM()").limit(10).list().isEmpty());
        assertFalse(exams.queryBuilder().where(TopicExamDao.Properties.Level.eq("18"), TopicExamDao.Properties.Type.eq(1), TopicExamDao.Properties.Title_type.between(7100, 7808)).list().isEmpty());
        assertFalse(exams.queryBuilder().where(TopicExamDao.Properties.JingXuan.eq(1), TopicExamDao.Properties.Level.eq("5")).list().isEmpty());
        // Exactly one level-14 question may carry num 1.
        assertEquals(1, exams.queryBuilder().where(TopicExamDao.Properties.Num.eq(1), TopicExamDao.Properties.Level.eq("14")).list().size());
        assertFalse(session.getOneLevelExamDao().queryBuilder().where(OneLevelExamDao.Properties.Num.eq(1)).list().isEmpty());
    }

    @Test
    public void answeringMovesAQuestionFromUndoneToWrongCollectedAndNoted() {
        // Dates are stored as yyyy-MM-dd strings, so today's date is formatted the same way to
        // match them in the queries below.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // The number of level-3 questions with practiceTimes 0 is taken before the update, so the
        // later count can be compared with it.
        int undone = exams.queryBuilder().where(TopicExamDao.Properties.PracticeTimes.eq(0), TopicExamDao.Properties.Level.eq("3")).list().size();
        TopicExam exam = exams.queryBuilder().where(TopicExamDao.Properties.Level.eq("3"), TopicExamDao.Properties.Title_type.eq(302)).list().get(0);
        // Rewrites the chosen level-302 question through the full constructor, keeping its content
        // columns and setting the practice, wrong and collect values, today's dates and a note.
        exams.update(new TopicExam(exam.getId(), exam.getTitle(), exam.getSelection(), exam.getDesc(), exam.getAnswer(),
                exam.getLevel(), exam.getTitle_type(), exam.getNum(), 1, today, 1, today, 1, 1, "note", 0,
                exam.getImg(), exam.getType(), exam.getDescImg(), exam.getJingXuan()));

        assertEquals(undone - 1, exams.queryBuilder().where(TopicExamDao.Properties.PracticeTimes.eq(0), TopicExamDao.Properties.Level.eq("3")).list().size());
        // A count of exactly one assumes no other level-3 question is already marked wrong in the
        // database the test starts from.
        assertEquals(1, exams.queryBuilder().where(TopicExamDao.Properties.IsError.eq(1), TopicExamDao.Properties.Level.eq("3")).list().size());
        assertEquals(1, exams.queryBuilder().where(TopicExamDao.Properties.IsError.eq(1), TopicExamDao.Properties.Level.eq("3"), TopicExamDao.Properties.ErrorTime.eq(today)).list().size());
        // With an unrelated date the same wrong-question filter finds nothing, which shows the
        // errorTime condition really narrows the result.
        assertEquals(0, exams.queryBuilder().where(TopicExamDao.Properties.IsError.eq(1), TopicExamDao.Properties.Level.eq("3"), TopicExamDao.Properties.ErrorTime.eq("2000-01-01")).list().size());
        assertEquals(1, exams.queryBuilder().where(TopicExamDao.Properties.IsCollect.eq(1), TopicExamDao.Properties.Level.eq("3"), TopicExamDao.Properties.CollectTime.eq(today)).list().size());
        assertEquals(1, exams.queryBuilder().where(TopicExamDao.Properties.Note.isNotNull(), TopicExamDao.Properties.Level.eq("3")).list().size());
        // This query does not filter by level, so title_type 302 must belong to this one practiced
        // question alone.
        assertEquals(1, exams.queryBuilder().where(TopicExamDao.Properties.Title_type.eq(302), TopicExamDao.Properties.PracticeTimes.notEq(0)).list().size());
    }

    @Test
    public void positionsExamRecordsTranscriptsAndStudyDaysAreKept() {
        LastPositionDao positions = session.getLastPositionDao();
        positions.insert(new LastPosition(1L, "12", 3, 0, 7));
        List<LastPosition> found = positions.queryBuilder().where(LastPositionDao.Properties.Level.eq("12"),
                LastPositionDao.Properties.Index.eq(0), LastPositionDao.Properties.Type.eq(3)).list();
        assertEquals(7, found.get(0).getPosition());
        // The old row is deleted before the replacement goes in. unique() below returns the single
        // level-12 row and would fail if both rows were still there.
        positions.delete(found.get(0));
        positions.insert(new LastPosition(2L, "12", 3, 0, 9));
        assertEquals(9, positions.queryBuilder().where(LastPositionDao.Properties.Level.eq("12")).unique().getPosition());

        // A null id lets the DAO assign one; the date is a millisecond timestamp stored as a long.
        session.getExamRecordDao().insertInTx(new ExamRecord(null, 85, 600, 1700000000000L));
        ExamRecord record = session.getExamRecordDao().queryBuilder().unique();
        assertEquals(85, record.getFraction());
        assertEquals(1700000000000L, record.getDate());

        Transcript transcript = new Transcript();
        transcript.setGrade(90);
        transcript.setLevel("12");
        transcript.setDate(new Date(1700000000000L));
        session.getTranscriptDao().insertInTx(transcript);
        // Clearing the session's identity scope makes the next query read the transcript back from
        // the database instead of returning the cached object, so the Date round trip is really
        // tested.
        session.clear();
        Transcript stored = session.getTranscriptDao().queryBuilder().where(TranscriptDao.Properties.Level.eq("12")).unique();
        assertEquals(1700000000000L, stored.getDate().getTime());

        // The study day is keyed by the timestamp, so load with the same long finds it.
        session.getStudyDayDao().insert(new StudyDay(1700000000000L, "20231114"));
        assertNotNull(session.getStudyDayDao().load(1700000000000L));
    }
}
