/*
 * Sets up the survey SDK with a SurveyConfig and shows its survey panel when the button is tapped.
 * The same config is passed to Pollfish.initWith again on every start and resume.
 */
package com.qualetec.android.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.qualetec.android.R;
import com.pollfish.Pollfish;

import androidx.appcompat.app.AppCompatActivity;

import app.survey.config.SurveyConfig;
import app.survey.config.SurveyPosition;

public class SurveyActivity extends AppCompatActivity {

    public SurveyConfig pollfishConfig;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_survey);

        // Built once here, then reused by onStart and onResume. Both always run after onCreate, so
        // the field is set by then.
        pollfishConfig = new SurveyConfig("YOUR_POLLFISH_API_KEY", SurveyPosition.BOTTOM_RIGHT, 8,
                "1", null, null, Boolean.FALSE, null,
                -1, true, false, null, null,
                null, null, null, null, null,
                null, null, null, null);
        Pollfish.initWith(this,pollfishConfig);


        Button Button_click;
        Button_click = findViewById(R.id.click);
       Button_click.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // The survey panel opens only when requested through this button.
               Pollfish.show();
           }
       });

    }

    @Override
    public void onResume() {
        super.onResume();
        Pollfish.initWith(this, pollfishConfig);
    }

    @Override
    public void onStart() {
        super.onStart();
        Pollfish.initWith(this, pollfishConfig);

    }
}
