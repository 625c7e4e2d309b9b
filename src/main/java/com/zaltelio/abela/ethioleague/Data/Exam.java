/*
 * Room entity for one scheduled exam: the date and time are split into separate integer columns so
 * the DAO can sort on them, with a total time string, a request id and a subject name stored
 * alongside.
 */
package com.zaltelio.abela.ethioleague.Data;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "Exam_Database")
public class Exam {

    @PrimaryKey(autoGenerate = true)
    private Integer id;

    @ColumnInfo(name = "Year")
    public Integer year;
    @ColumnInfo(name = "Month")
    public Integer month;
    @ColumnInfo(name = "Day_Of_Month")
    public Integer dayOfMonth;
    @ColumnInfo(name = "Hour")
    public Integer hour;
    @ColumnInfo(name = "Minute")
    public Integer minute;
    @ColumnInfo(name = "Time")
    public String total_time;
    @ColumnInfo(name = "Request_id")
    public Integer request_id;
    @ColumnInfo(name = "Subject_name")
    public String subj_name;

    public Integer getId() {
        return this.id;
    }

    public void setId(Integer id) {
        this.id = id;
    }
}
