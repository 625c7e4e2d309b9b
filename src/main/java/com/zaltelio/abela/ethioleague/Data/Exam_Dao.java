/*
 * Room DAO for the exam table: insert, update and delete matched on the entity's key, a full wipe,
 * a chronological listing and a lookup by id.
 */
package com.zaltelio.abela.ethioleague.Data;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface Exam_Dao {

    @Insert
    void insertExamSchedule(Exam exam);

    @Delete
    void deleteExamSchedule(Exam exam);

    @Update
    void updateExamSchedule(Exam exam);

    @Query("delete from Exam_Database")
    void deleteTable();

    @Query("select * from Exam_Database order by Year,Month, Day_Of_Month,Hour,Minute asc")
    List<Exam> getExamSchedules();

    /**
     * The integer id is compared through LIKE, and a missing row yields null.
     */
    @Query("select * from Exam_Database where id like :ID")
    Exam getExamById(Integer ID);
}
