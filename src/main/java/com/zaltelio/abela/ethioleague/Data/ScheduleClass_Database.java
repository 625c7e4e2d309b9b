/*
 * Holds the Room database for schedule-class rows in a file named Schedule_Database and hands out
 * one lazily built, shared instance guarded by the class lock.
 */
package com.zaltelio.abela.ethioleague.Data;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

@Database(entities = {ScheduleClass.class}, version = 1, exportSchema = false)

public abstract class ScheduleClass_Database extends RoomDatabase {
    // Single shared instance of the database.
    public static ScheduleClass_Database INSTANCE;

    public static ScheduleClass_Database getDatabase(Context context){
        synchronized (ScheduleClass_Database.class){
            if(INSTANCE == null){
                // Queries may run on the main thread, and only the first caller's context is used
                // to build the instance, so later contexts are ignored.
                INSTANCE = Room.databaseBuilder( context, ScheduleClass_Database.class, "Schedule_Database")
                        .allowMainThreadQueries()
                        .build();
            }
            return INSTANCE;
        }
    }

    public abstract ScheduleClass_Dao scheduleClass_dao();
}
