/*
 * Gives the UI layer one object for reading and changing Assessment records. The constructor opens
 * the assessment database from the passed context, takes its DAO and wraps it in a repository.
 * Every other method forwards a single call to that repository and returns its result unchanged.
 * Each method relies on the repository that the constructor sets up.
 */
package com.zaltelio.abela.ethioleague.ViewModel;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;

import com.zaltelio.abela.ethioleague.Data.Assessment;
import com.zaltelio.abela.ethioleague.Data.Assessment_Dao;
import com.zaltelio.abela.ethioleague.Data.Assessment_Database;
import com.zaltelio.abela.ethioleague.Repository.Assessment_Repo;

import java.util.List;

public class Assessment_ViewModel extends AndroidViewModel {
    Assessment_Repo assessment_repo;
    Assessment_Dao assessment_dao;
    public Assessment_ViewModel(Application application,Context context)
    {
        super(application);
        // The database comes from the context argument, not from the application passed to super.
        Assessment_Database assessment_database = Assessment_Database.getDatabase_Instance(context);
        assessment_dao = assessment_database.assessment_dao();
        assessment_repo = new Assessment_Repo(assessment_dao);
    }
    public List<Assessment> getSubAssessment(String code)
    {
        return assessment_repo.getSubjAssessment(code);
    }
    public void insert_assess(Assessment assessment)
    {
        assessment_repo.insert_assessment(assessment);
    }
    public void update_assess(Assessment assessment)
    {
        assessment_repo.update_assessment(assessment);
    }
    public void delete_assess(Assessment assessment)
    {
        assessment_repo.delete_assessment(assessment);
    }
    public void delete_all()
    {
        assessment_repo.delete_all();
    }
}
