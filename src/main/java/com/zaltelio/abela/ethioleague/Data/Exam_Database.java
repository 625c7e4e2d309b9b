package com.zaltelio.abela.ethioleague.Data;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

@Database(entities = {Exam.class}, version = 1, exportSchema = false)

public abstract class Exam_Database extends RoomDatabase {
    // Single shared instance of the database.
    public static Exam_Database INSTANCE;

    // Creating static method to create an instance of a database then return it . with synchronization.
    // Creating a new instance if the database is null

    public static Exam_Database getExamDatabase(Context context){
        // Locks on the class, so calls with different Context objects exclude each other.
        synchronized (Exam_Database.class){
            if(INSTANCE == null){

                // Main-thread queries are allowed, so the blocking DAO calls may run on the UI
                // thread.
                INSTANCE = Room.databaseBuilder( context, Exam_Database.class, "Exam_Database") // binding with database
                        .allowMainThreadQueries()
                        .build();
            }
            return INSTANCE;
        }
    }

    // Accessor for the exam DAO
    public abstract  Exam_Dao exam_dao();

}
