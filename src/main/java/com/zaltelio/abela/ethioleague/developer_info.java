package com.zaltelio.abela.ethioleague;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The developer information screen that the drawers' "developer" item opens.
 */
public class developer_info extends AppCompatActivity {

    /**
     * Only sets the layout and reads nothing from the starting intent.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_developer_info);
    }
}
