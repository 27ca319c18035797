/*
 * Shows the message from the "error_key" string extra in one TextView; without that extra,
 * getStringExtra returns null and the view shows empty text.
 */
package com.qualetec.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.qualetec.android.R;

public class ErrorActivity extends AppCompatActivity{
    public TextView errorMessageView;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_error);
        errorMessageView=findViewById(R.id.e_msg_tv);
        Intent intent=getIntent();
        String errorMessage=intent.getStringExtra("error_key");
        errorMessageView.setText(errorMessage);

    }
}
