/*
 * Declares Room access to Schedule_Database: insert, delete and update of a single ScheduleClass,
 * lookup by id, and the rows whose day matches the given LIKE pattern, ordered by hour then minute
 * ascending.
 */
package com.zaltelio.abela.ethioleague.Data;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface ScheduleClass_Dao {

    @Insert
    void insertSchedule(ScheduleClass classes);

    /**
     * Delete and update find the row by the entity's primary key id, so the other fields only
     * supply new values for update.
     */
    @Delete
    void deleteSchedule(ScheduleClass classes);

    @Update
    void updateSchedule(ScheduleClass classes);

    // Getting Query of Daily schedules
    @Query("select * from Schedule_Database where day like :Day order by hour,minute asc")
    List<ScheduleClass> getDayilySchedules(String Day);

    // Getting Query of Specific ID
    @Query("select * from Schedule_Database where id like :ID")
    ScheduleClass getScheduleById(Integer ID);
}
