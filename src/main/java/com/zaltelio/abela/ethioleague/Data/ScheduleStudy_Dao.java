/*
 * Room DAO for study entries: insert, update and delete matched on the key, one day's entries
 * ordered by hour then minute, and a lookup by id.
 */
package com.zaltelio.abela.ethioleague.Data;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface ScheduleStudy_Dao {

    @Insert
    void insertStudySchedule(ScheduleStudy study);

    @Delete
    void deleteStudySchedule(ScheduleStudy study);

    @Update
    void updateStudySchdule(ScheduleStudy study);

    /**
     * SQLite's LIKE ignores ASCII case and treats % or _ in Day as wildcards.
     */
    @Query("select * from Study_Database where day like :Day order by hour,minute asc")
    List<ScheduleStudy> getScheduleByDay(String Day);

    @Query("select * from Study_Database where id like :ID")
    ScheduleStudy getStudyScheduleById(Integer ID);
}
