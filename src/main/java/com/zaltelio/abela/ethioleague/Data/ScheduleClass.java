package com.zaltelio.abela.ethioleague.Data;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "Schedule_Database")
public class ScheduleClass {

    /**
     * A null id on insert lets SQLite assign the next key.
     */
    @PrimaryKey(autoGenerate = true)
    private Integer id;

    public Integer hour;
    public Integer minute;
    public String day;
    public String schedule_time;
    public String name;
    public Integer request_id;

    public Integer getId() {
        return this.id;
    }

    public void setId(Integer id) {
        this.id = id;
    }
}
