/*
 * Holds, for one database, a DAO for each of the eight entities and the config each one uses. The
 * constructor copies every config from the master's map and gives each copy an identity scope of
 * the requested type. It then builds the DAO on that copy and registers the DAO under its entity
 * class, so session-wide calls can find the right DAO from an entity's class. The copies keep each
 * session's cache apart from other sessions made by the same master, and clear() empties those
 * caches.
 */
package com.dalvalia.onemsoffice.greendao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.dalvalia.onemsoffice.mode.OneCumpterType;
import com.dalvalia.onemsoffice.mode.OneLevelExam;
import com.dalvalia.onemsoffice.model.main.StudyDay;
import com.dalvalia.onemsoffice.model.topic.ExamRecord;
import com.dalvalia.onemsoffice.model.topic.LastPosition;
import com.dalvalia.onemsoffice.model.topic.TopicExam;
import com.dalvalia.onemsoffice.model.topic.TopicExamType;
import com.dalvalia.onemsoffice.model.topic.Transcript;

import com.dalvalia.onemsoffice.greendao.TopicExamDao;
import com.dalvalia.onemsoffice.greendao.TopicExamTypeDao;
import com.dalvalia.onemsoffice.greendao.LastPositionDao;
import com.dalvalia.onemsoffice.greendao.ExamRecordDao;
import com.dalvalia.onemsoffice.greendao.TranscriptDao;
import com.dalvalia.onemsoffice.greendao.StudyDayDao;
import com.dalvalia.onemsoffice.greendao.OneLevelExamDao;
import com.dalvalia.onemsoffice.greendao.OneCumpterTypeDao;

/**
 * Holds one DAO per entity for one open database, written by hand in the form greenDAO 3.3.0's
 * generator gives.
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session config copies; each owns the identity scope in which its DAO caches entities.
     */
    private final DaoConfig topicExamDaoConfig;
    private final DaoConfig topicExamTypeDaoConfig;
    private final DaoConfig lastPositionDaoConfig;
    private final DaoConfig examRecordDaoConfig;
    private final DaoConfig transcriptDaoConfig;
    private final DaoConfig studyDayDaoConfig;
    private final DaoConfig oneLevelExamDaoConfig;
    private final DaoConfig oneCumpterTypeDaoConfig;

    private final TopicExamDao topicExamDao;
    private final TopicExamTypeDao topicExamTypeDao;
    private final LastPositionDao lastPositionDao;
    private final ExamRecordDao examRecordDao;
    private final TranscriptDao transcriptDao;
    private final StudyDayDao studyDayDao;
    private final OneLevelExamDao oneLevelExamDao;
    private final OneCumpterTypeDao oneCumpterTypeDao;

    /**
     * daoConfigMap must hold an entry for every DAO below, as DaoMaster's constructor registers
     * them; a missing class gives a NullPointerException at clone.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning before initIdentityScope keeps the scope on this session's copy; set on the
        // master's config, it would be shared by every session.
        topicExamDaoConfig = daoConfigMap.get(TopicExamDao.class).clone();
        topicExamDaoConfig.initIdentityScope(type);

        topicExamTypeDaoConfig = daoConfigMap.get(TopicExamTypeDao.class).clone();
        topicExamTypeDaoConfig.initIdentityScope(type);

        lastPositionDaoConfig = daoConfigMap.get(LastPositionDao.class).clone();
        lastPositionDaoConfig.initIdentityScope(type);

        examRecordDaoConfig = daoConfigMap.get(ExamRecordDao.class).clone();
        examRecordDaoConfig.initIdentityScope(type);

        transcriptDaoConfig = daoConfigMap.get(TranscriptDao.class).clone();
        transcriptDaoConfig.initIdentityScope(type);

        studyDayDaoConfig = daoConfigMap.get(StudyDayDao.class).clone();
        studyDayDaoConfig.initIdentityScope(type);

        oneLevelExamDaoConfig = daoConfigMap.get(OneLevelExamDao.class).clone();
        oneLevelExamDaoConfig.initIdentityScope(type);

        oneCumpterTypeDaoConfig = daoConfigMap.get(OneCumpterTypeDao.class).clone();
        oneCumpterTypeDaoConfig.initIdentityScope(type);

        // Each DAO takes its cloned config, so its cache is the scope set above, and it takes this
        // session as its owner.
        topicExamDao = new TopicExamDao(topicExamDaoConfig, this);
        topicExamTypeDao = new TopicExamTypeDao(topicExamTypeDaoConfig, this);
        lastPositionDao = new LastPositionDao(lastPositionDaoConfig, this);
        examRecordDao = new ExamRecordDao(examRecordDaoConfig, this);
        transcriptDao = new TranscriptDao(transcriptDaoConfig, this);
        studyDayDao = new StudyDayDao(studyDayDaoConfig, this);
        oneLevelExamDao = new OneLevelExamDao(oneLevelExamDaoConfig, this);
        oneCumpterTypeDao = new OneCumpterTypeDao(oneCumpterTypeDaoConfig, this);

        // Maps each entity class to its DAO, so session methods given only an entity, such as
        // insert or delete, can find the entity's table.
        registerDao(TopicExam.class, topicExamDao);
        registerDao(TopicExamType.class, topicExamTypeDao);
        registerDao(LastPosition.class, lastPositionDao);
        registerDao(ExamRecord.class, examRecordDao);
        registerDao(Transcript.class, transcriptDao);
        registerDao(StudyDay.class, studyDayDao);
        registerDao(OneLevelExam.class, oneLevelExamDao);
        registerDao(OneCumpterType.class, oneCumpterTypeDao);
    }

    /**
     * Empties every DAO's identity scope, so later loads read rows from the database again instead
     * of returning cached objects. This matters after the tables were changed outside this
     * session. With a None scope there is no cache, and this call has no effect.
     */
    public void clear() {
        topicExamDaoConfig.clearIdentityScope();
        topicExamTypeDaoConfig.clearIdentityScope();
        lastPositionDaoConfig.clearIdentityScope();
        examRecordDaoConfig.clearIdentityScope();
        transcriptDaoConfig.clearIdentityScope();
        studyDayDaoConfig.clearIdentityScope();
        oneLevelExamDaoConfig.clearIdentityScope();
        oneCumpterTypeDaoConfig.clearIdentityScope();
    }

    /**
     * Getters return the DAOs built once in the constructor, so every call on one session yields
     * the same instance.
     */
    public TopicExamDao getTopicExamDao() {
        return topicExamDao;
    }

    public TopicExamTypeDao getTopicExamTypeDao() {
        return topicExamTypeDao;
    }

    public LastPositionDao getLastPositionDao() {
        return lastPositionDao;
    }

    public ExamRecordDao getExamRecordDao() {
        return examRecordDao;
    }

    public TranscriptDao getTranscriptDao() {
        return transcriptDao;
    }

    public StudyDayDao getStudyDayDao() {
        return studyDayDao;
    }

    public OneLevelExamDao getOneLevelExamDao() {
        return oneLevelExamDao;
    }

    public OneCumpterTypeDao getOneCumpterTypeDao() {
        return oneCumpterTypeDao;
    }
}
