/*
 * Exposes Exam schedule records to the UI. The constructor resolves the exam database from the
 * given context, pulls its DAO and hands it to a new repository. Each public method then passes
 * its argument straight to one repository call. Reads return the repository's list or single Exam
 * as is, so any null for an unknown id comes from there.
 */
package com.zaltelio.abela.ethioleague.ViewModel;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;

import com.zaltelio.abela.ethioleague.Data.Exam;
import com.zaltelio.abela.ethioleague.Data.Exam_Dao;
import com.zaltelio.abela.ethioleague.Data.Exam_Database;
import com.zaltelio.abela.ethioleague.Repository.Exam_Repo;

import java.util.List;

public class Exam_ViewModel extends AndroidViewModel {
    Exam_Repo exam_repo;
    Exam_Dao exam_dao;
    Exam_Database exam_database;

    public Exam_ViewModel(Application application, Context context) {
        super(application);
        Exam_Database exam_database = Exam_Database.getExamDatabase(context);
        exam_dao = exam_database.exam_dao();
        exam_repo = new Exam_Repo(exam_dao);
    }

    public List<Exam> getExamSchedule() {
        return exam_repo.getExamSchedules();
    }

    public Exam getExamById(Integer id) {
        return exam_repo.getExamSched(id);
    }

    public void insertExam(Exam exam) {
        exam_repo.insertExamSchedules(exam);
    }

    public void updateExam(Exam exam) {
        exam_repo.updateExamSchedule(exam);
    }

    public void deleteExam(Exam exam) {
        exam_repo.deleteExamSchedule(exam);

    }

    /**
     * Forwards to the repository's table-wide delete, unlike deleteExam, which removes one record.
     */
    public void deleteTable() {
        exam_repo.deleteTable();
    }
}
