/*
 * Wraps Assessment_Dao so that callers reach assessment rows through this class; each method
 * forwards its argument straight to one DAO call, with no checks, threading or caching added.
 */
package com.zaltelio.abela.ethioleague.Repository;

import com.zaltelio.abela.ethioleague.Data.Assessment;
import com.zaltelio.abela.ethioleague.Data.Assessment_Dao;

import java.util.List;

public class Assessment_Repo
{
    /**
     * The only data source; every call goes to the DAO passed into the constructor.
     */
    Assessment_Dao assess_dao;

    public Assessment_Repo(Assessment_Dao dao)
    {
        assess_dao=dao;
    }

    /**
     * Returns the assessments the DAO stores for the given subject id, exactly as the DAO returns
     * them.
     */
    public List<Assessment> getSubjAssessment(String subject_id)
    {
        return assess_dao.getSubjectAssessment(subject_id);
    }

    public void insert_assessment(Assessment assess)
    {
        assess_dao.insertAsssessment(assess);
    }

    public void update_assessment(Assessment assess)
    {
        assess_dao.updateAssessment(assess);
    }

    public void delete_assessment(Assessment assess)
    {
        assess_dao.deleteAssessment(assess);
    }

    public void delete_all()
    {
        assess_dao.deleteAll();
    }

}
