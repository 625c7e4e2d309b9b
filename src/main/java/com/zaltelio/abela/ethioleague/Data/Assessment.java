package com.zaltelio.abela.ethioleague.Data;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Percentage and value are stored as the text that was typed, not as numbers.
 */
@Entity(tableName = "Assessment_Database")
public class Assessment {

    /**
     * A null id on insert lets SQLite assign the next key; delete matches on it.
     */
    @PrimaryKey(autoGenerate = true)
    private Integer id;

    public String subject_name;
    public String percentage;
    public String value;

    public Integer getId() {
        return this.id;
    }

    public void setId(Integer id) {
        this.id = id;
    }
}
