package com.zaltelio.abela.ethioleague.Data;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface Assessment_Dao {

    /**
     * With Room's default conflict strategy, inserting a row whose id already exists fails instead
     * of replacing it.
     */
    @Insert
    void insertAsssessment(Assessment assessment);

    @Update
    void updateAssessment(Assessment assessment);

    /**
     * Rows are matched on id only, so a row with a null id deletes nothing.
     */
    @Delete
    void deleteAssessment(Assessment assessment);

    /**
     * Clears the assessments of every subject, not just one.
     */
    @Query("delete from Assessment_Database")
    void deleteAll();

    // The editor passes a subject's title as typed, the assessment tab the same title without
    // its spaces: both forms match.
    @Query("select * from Assessment_Database where replace(subject_name,' ','') = replace(:Subject,' ','')")
    List<Assessment> getSubjectAssessment(String Subject);
}
