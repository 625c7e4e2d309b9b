/*
 * Holds the Room database for assessment rows and hands out one lazily built, shared instance,
 * whose DAO callers use for every query; the class lock keeps two first callers from building two
 * copies.
 */
package com.zaltelio.abela.ethioleague.Data;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

@Database(entities = {Assessment.class}, version = 1, exportSchema = false)

public abstract class Assessment_Database extends RoomDatabase {
    // Single shared instance of the database.
    public static Assessment_Database INSTANCE;

    public static Assessment_Database getDatabase_Instance(Context context){
        synchronized (Assessment_Database.class){
            if(INSTANCE == null){
                // Queries may run on the main thread, and only the first caller's context builds
                // the instance, so later contexts are ignored.
                INSTANCE = Room.databaseBuilder( context, Assessment_Database.class, "Assessment_Database")
                        .allowMainThreadQueries()
                        .build();
            }
            return INSTANCE;
        }
    }

    public abstract Assessment_Dao assessment_dao();
}
