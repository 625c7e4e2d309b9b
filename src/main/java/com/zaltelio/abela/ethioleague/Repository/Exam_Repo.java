/*
 * Thin pass-through over Exam_Dao for reading and changing exam schedule rows; each method calls
 * one DAO method with the same argument and returns its result unchanged.
 */
package com.zaltelio.abela.ethioleague.Repository;

import com.zaltelio.abela.ethioleague.Data.Exam;
import com.zaltelio.abela.ethioleague.Data.Exam_Dao;

import java.util.List;

public class Exam_Repo
{
    Exam_Dao exam_dao;

    public Exam_Repo(Exam_Dao dao)
    {
        exam_dao=dao;
    }

    public List<Exam> getExamSchedules()
    {
        return exam_dao.getExamSchedules();
    }

    /**
     * Looks up one exam by id; what comes back for an unknown id is whatever the DAO returns.
     */
    public Exam getExamSched(Integer id)
    {
        return exam_dao.getExamById(id);
    }

    public void insertExamSchedules(Exam exam)
    {
        exam_dao.insertExamSchedule(exam);
    }

    public void updateExamSchedule(Exam exam)
    {
        exam_dao.updateExamSchedule(exam);
    }

    public void deleteExamSchedule(Exam exam)
    {
        exam_dao.deleteExamSchedule(exam);
    }

    /**
     * Removes all exam rows in a single DAO call.
     */
    public void deleteTable()
    {
        exam_dao.deleteTable();
    }

}
