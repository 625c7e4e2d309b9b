/*
 * Reads a subject's assessments through Assessment_ViewModel and shows them as cards in a
 * GridLayout, either editable with a remove button or read-only, and computes a weighted mark from
 * them. Each assessment stores its score and weight as strings, which the display methods print
 * and calculateAverage parses to double. The view model is held in a static field that each
 * constructor sets, so every instance and every remove button uses the one built most recently. A
 * remove deletes the row and rebuilds the whole grid.
 */
package com.zaltelio.abela.ethioleague.Utilities;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltelio.abela.ethioleague.Data.Assessment;
import com.zaltelio.abela.ethioleague.R;
import com.zaltelio.abela.ethioleague.ViewModel.Assessment_ViewModel;

import java.util.List;

public class Assessment_Utility
{
    Context ctx;

    SQLiteDatabase As_db;

    /**
     * Static, so the most recent constructor call decides which view model every instance talks
     * to, including click listeners that are already attached.
     */
    static Assessment_ViewModel assessment_viewModel;


    public Assessment_Utility(Application application,Context ctx)
    {
        this.ctx=ctx;
        // Replaces the shared view model on every construction.
        assessment_viewModel = new Assessment_ViewModel(application, ctx);
    }

    public void insertInToDB(Assessment ass)
    {
        assessment_viewModel.insert_assess(ass);
    }

    /**
     * Rebuilds the editable grid from scratch; views are removed first, so a re-render after a
     * removal neither keeps the deleted card nor duplicates the others.
     */
    public void getData(final String tableName,final GridLayout grid)
    {
        grid.removeAllViews();

        List<Assessment> assess=assessment_viewModel.getSubAssessment(tableName);
        int colCount=0;
        int rowCount=1;
        for(int i=0;i<assess.size();i++)
        {
            // Declared final so the click listener below can capture the row it deletes.
            final Assessment ass = assess.get(i);
            String percentage=ass.percentage;
            String value=ass.value;

            colCount++;
            if(colCount==(colCount*2))
            {
                rowCount++;
            }
            grid.setRowCount(rowCount);

            StringBuilder str = new StringBuilder();
            LinearLayout layout = new LinearLayout(ctx);
            layout.setPadding(10,10,10,10);
            layout.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            layout.setOrientation(LinearLayout.VERTICAL);

            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                layout.setBackground(layout.getContext().getResources().getDrawable(R.drawable.round_corners));
            }

            TextView text = new TextView(ctx);
            // The card shows the score, then the weight: value "15" with percentage "20" gives
            // "15/20".
            str.append(value+"/"+percentage);
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                text.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }
            text.setTextSize(18);
            text.setTextColor(text.getContext().getResources().getColor(R.color.white));
            // A null typeface with BOLD makes TextView use the default family in bold.
            Typeface typeface= null;
            text.setTypeface(typeface, Typeface.BOLD);
            text.setText(str);


            Button remove=new Button(ctx);
            remove.setTextColor(remove.getContext().getResources().getColor(R.color.red));
            remove.setTextSize(12);
            remove.setText(R.string.remove);
            remove.setBackgroundColor(remove.getContext().getResources().getColor(R.color.white));
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                remove.setTranslationZ(5);
            }

            // Deletes through the shared view model, then calls getData again, which clears and
            // redraws the grid with the remaining rows.
            remove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    assessment_viewModel.delete_assess(ass);
                    getData(tableName,grid);
                }
            });

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    GridLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.BOTTOM;
            remove.setLayoutParams(params);

            layout.addView(text);
            layout.addView(remove);

            grid.addView(layout);
        }
    }

    /**
     * Read-only version of the grid: the same cards without a remove button, with the weight shown
     * first.
     */
    public void getDataView(String tableName,GridLayout grid)
    {
        grid.removeAllViews();

        List<Assessment> assess=assessment_viewModel.getSubAssessment(tableName);

        int colCount = 0;
        int rowCount = 1;
        for (int i = 0; i < assess.size(); i++)
        {
            Assessment ass = assess.get(i);
            String percentage=ass.percentage;
            String value=ass.value;

            colCount++;
            if(colCount==(colCount*2))
            {
                rowCount++;
            }

            grid.setRowCount(rowCount);

            StringBuilder str = new StringBuilder();
            LinearLayout layout = new LinearLayout(ctx);
            layout.setPadding(10,10,10,10);
            layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            layout.setOrientation(LinearLayout.VERTICAL);

            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                layout.setBackground(layout.getContext().getResources().getDrawable(R.drawable.round_corners));
            }

            TextView text = new TextView(ctx);
            // The weight goes above the score: percentage "20" with value "15" gives "20% " and
            // then "15" on the next line.
            str.append(percentage + "% \n" +value);
            text.setText(str);
            text.setTextColor(text.getContext().getResources().getColor(R.color.white));
            text.setPadding(10,10,10,10);

            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                text.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                text.setBackground(text.getContext().getResources().getDrawable(R.drawable.border));
            }

            layout.addView(text);
            grid.addView(layout);
        }
    }

    /**
     * Calls the view model's delete_all to clear stored assessments; no grid is touched, so
     * callers redraw if needed.
     */
    public void emptyDatabase()
    {
        assessment_viewModel.delete_all();
    }

    /**
     * Scales the summed scores so that the summed weights equal mark, giving Σvalue × mark /
     * Σpercentage. For weights 20 and 30, scores 15 and 25 and mark 100, the totals are 50 and 40,
     * out_of is 2.0 and the result is 80.0.
     */
    public double calculateAverage(String tableName,Double mark)
    {
        double percentage_total=0;
        double value_total=0;

        List<Assessment> assess=assessment_viewModel.getSubAssessment(tableName);
        for (int i = 0; i < assess.size(); i++)
        {
            Assessment ass = assess.get(i);
            // Both fields are parsed as double; a non-numeric string throws NumberFormatException
            // and ends the whole calculation.
            double percentage=Double.parseDouble(ass.percentage);
            double value=Double.parseDouble(ass.value);

            percentage_total=percentage_total+percentage;
            value_total=value_total+value;
        }

        // With no rows both totals are 0, so out_of is mark / 0 and the returned 0 × out_of is
        // NaN.
        double out_of=mark/percentage_total;
        value_total=value_total*out_of;
        return value_total;
    }
}
