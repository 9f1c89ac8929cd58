/*
 * Shows the fixed activity_moral_detail layout and nothing else; it reads no extras and loads no
 * data.
 */
package com.bririzo.ecloundmome_te.view.ui.inspection.moral;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.bririzo.ecloundmome_te.R;

public class MoralDetailActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moral_detail);
    }
}
