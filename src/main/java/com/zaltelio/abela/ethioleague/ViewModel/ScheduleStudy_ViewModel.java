/*
 * Serves study schedule data to the UI by wrapping a repository that the constructor builds from
 * the study database's DAO, found through the passed context. Reads come back either as a list for
 * a course or as one ScheduleStudy for an id. Insert, update and delete each pass the given object
 * through without checks or changes.
 */
package com.zaltelio.abela.ethioleague.ViewModel;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;

import com.zaltelio.abela.ethioleague.Data.ScheduleStudy;
import com.zaltelio.abela.ethioleague.Data.ScheduleStudy_Dao;
import com.zaltelio.abela.ethioleague.Data.ScheduleStudy_Database;
import com.zaltelio.abela.ethioleague.Repository.ScheduleStudy_Repo;

import java.util.List;

public class ScheduleStudy_ViewModel extends AndroidViewModel {
    ScheduleStudy_Repo Study_repo;
    ScheduleStudy_Dao Study_dao;
    ScheduleStudy_Database Study_database;

    public ScheduleStudy_ViewModel(Application application, Context context) {
        super(application);
        ScheduleStudy_Database StudyDatabase = ScheduleStudy_Database.getStudyDatabase(context);
        Study_dao = StudyDatabase.scheduleStudy_dao();
        Study_repo = new ScheduleStudy_Repo(Study_dao);
    }

    public List<ScheduleStudy> getStudySchedule(String course) {
        return Study_repo.getStudySchedule(course);
    }

    /**
     * The id is boxed, so a null can be passed here; it reaches the repository as given.
     */
    public ScheduleStudy getStudyScheduleById(Integer id) {
        return Study_repo.getStudyById(id);
    }

    public void insertStudy(ScheduleStudy scheduleStudy) {
        Study_repo.insertStudy(scheduleStudy);
    }

    public void updateStudy(ScheduleStudy scheduleStudy) {
        Study_repo.updateStudy(scheduleStudy);
    }

    public void deleteStudy(ScheduleStudy scheduleStudy) {
        Study_repo.deleteStudy(scheduleStudy);
    }
}
