/*
 * Holds the Room database for study entries in a file named Study_Database and hands out one
 * lazily built, shared instance guarded by the class lock.
 */
package com.zaltelio.abela.ethioleague.Data;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

@Database(entities = {ScheduleStudy.class}, version = 1, exportSchema = false)

public abstract class ScheduleStudy_Database extends RoomDatabase {
    // Single shared instance of the database.
    public static ScheduleStudy_Database INSTANCE;

    public static ScheduleStudy_Database getStudyDatabase(Context context){
        synchronized (ScheduleStudy_Database.class){
            if(INSTANCE == null){
                // Queries may run on the main thread, and only the first caller's context builds
                // the instance, so later contexts are ignored.
                INSTANCE = Room.databaseBuilder( context, ScheduleStudy_Database.class, "Study_Database")
                        .allowMainThreadQueries()
                        .build();
            }
            return INSTANCE;
        }
    }

    public abstract ScheduleStudy_Dao scheduleStudy_dao();
}
