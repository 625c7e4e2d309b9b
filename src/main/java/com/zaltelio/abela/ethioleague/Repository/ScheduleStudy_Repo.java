/*
 * Forwards study-schedule queries and writes to ScheduleStudy_Dao, one DAO call per method, adding
 * no checks or transformation.
 */
package com.zaltelio.abela.ethioleague.Repository;

import com.zaltelio.abela.ethioleague.Data.ScheduleStudy;
import com.zaltelio.abela.ethioleague.Data.ScheduleStudy_Dao;

import java.util.List;

public class ScheduleStudy_Repo
{
    /**
     * Every method delegates to this DAO, supplied once through the constructor.
     */
    ScheduleStudy_Dao Study_dao;

    public ScheduleStudy_Repo(ScheduleStudy_Dao dao)
    {
        Study_dao=dao;
    }

    /**
     * Returns the study entries for one day as the DAO returns them; the day string is passed
     * through unchanged.
     */
    public List<ScheduleStudy> getStudySchedule(String day)
    {
        return Study_dao.getScheduleByDay(day);
    }

    /**
     * Fetches a single study entry by its id through the DAO.
     */
    public ScheduleStudy getStudyById(Integer id)
    {
        return Study_dao.getStudyScheduleById(id);
    }

    public void insertStudy(ScheduleStudy study)
    {
        Study_dao.insertStudySchedule(study);
    }

    public void updateStudy(ScheduleStudy study)
    {
        Study_dao.updateStudySchdule(study);
    }

    public void deleteStudy(ScheduleStudy study)
    {
        Study_dao.deleteStudySchedule(study);
    }

}
