/*
 * Connects class schedule screens to stored ScheduleClass rows. The constructor builds the chain
 * from context to database to DAO to repository. The read and write methods each delegate a single
 * call to that repository. Lookups are either by course name, returning a list, or by integer id,
 * returning one entry.
 */
package com.zaltelio.abela.ethioleague.ViewModel;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;

import com.zaltelio.abela.ethioleague.Data.ScheduleClass;
import com.zaltelio.abela.ethioleague.Data.ScheduleClass_Dao;
import com.zaltelio.abela.ethioleague.Data.ScheduleClass_Database;
import com.zaltelio.abela.ethioleague.Repository.ScheduleClass_Repo;

import java.util.List;

public class ScheduleClass_ViewModel extends AndroidViewModel {
    ScheduleClass_Repo class_repo;
    ScheduleClass_Dao class_dao;
    ScheduleClass_Database class_database;

    public ScheduleClass_ViewModel(Application application, Context context) {
        super(application);
    ScheduleClass_Database class_database = ScheduleClass_Database.getDatabase(context);
    class_dao = class_database.scheduleClass_dao();
    class_repo = new ScheduleClass_Repo(class_dao);
}

   /**
    * The course string goes unchanged to the repository, which decides how it is matched.
    */
   public List<ScheduleClass> getClassSchedule(String course) {
        return class_repo.getClassSchedule(course);
    }

    public ScheduleClass getScheduleById(Integer id) {
        return class_repo.getSchedule(id);
    }

    public void insertClass(ScheduleClass scheduleClass){
        class_repo.insertClass(scheduleClass);
    }
    public void updateClass(ScheduleClass scheduleClass){
        class_repo.updateClass(scheduleClass);
    }
    public void deleteClass(ScheduleClass scheduleClass){
        class_repo.deleteClass(scheduleClass);
    }

}
