/*
 * Room entity for one study-schedule entry: a day and start and end strings, the subject, a
 * req_id, and an integer hour and minute that the DAO sorts by.
 */
package com.zaltelio.abela.ethioleague.Data;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "Study_Database")
public class ScheduleStudy {

    @PrimaryKey(autoGenerate = true)
    private Integer id;

    public String day;
    public String start_time;
    public String end_time;
    public String subject_name;
    public Integer req_id;
    public Integer hour;
    public Integer minute;

    public Integer getId() {
        return this.id;
    }

    public void setId(Integer id) {
        this.id = id;
    }
}
