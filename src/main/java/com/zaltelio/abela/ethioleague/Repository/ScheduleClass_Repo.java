/*
 * Forwards class-schedule reads and writes to ScheduleClass_Dao, one DAO call per method, with no
 * added logic.
 */
package com.zaltelio.abela.ethioleague.Repository;

import com.zaltelio.abela.ethioleague.Data.ScheduleClass;
import com.zaltelio.abela.ethioleague.Data.ScheduleClass_Dao;

import java.util.List;

public class ScheduleClass_Repo
{
    /**
     * Every method delegates to this DAO, supplied once through the constructor.
     */
    ScheduleClass_Dao class_dao;

    public ScheduleClass_Repo(ScheduleClass_Dao dao)
    {
        class_dao=dao;
    }

    /**
     * Returns the schedules for one day as the DAO returns them; the day string is passed through
     * unchanged.
     */
    public List<ScheduleClass> getClassSchedule(String day)
    {
        return class_dao.getDayilySchedules(day);
    }

    /**
     * Fetches a single schedule by its id through the DAO.
     */
    public ScheduleClass getSchedule(Integer id)
    {
        return class_dao.getScheduleById(id);
    }

    public void insertClass(ScheduleClass sc)
    {
        class_dao.insertSchedule(sc);
    }

    public void updateClass(ScheduleClass sc)
    {
        class_dao.updateSchedule(sc);
    }

    public void deleteClass(ScheduleClass sc)
    {
        class_dao.deleteSchedule(sc);
    }
}
