package com.qualetec.android.activity;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Patterns;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.qualetec.android.R;
import com.squareup.picasso.Picasso;

import app.screens.PaytmSubmitListener;
import app.screens.PhoneEmailSubmitListener;
import app.screens.PlayerSubmitListener;
import app.screens.PrivacyPolicyClickListener;

/**
 * The redeem and pass form. Started by app.adapter.RedeemClickListener (extras bal, rewardHash,
 * cashType, amount, image; request 1200) or by the UC screen (extras title, code 0 or 1). The
 * submit button goes to the listener for the cash type, which checks the fields and calls
 * MyDialog.hitApi; that ends this screen with RESULT_OK.
 */
public class PassFormActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pass_form);
        Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        // From the UC screen there is no cash type: the title names the pass asked for.
        String cashType = extras.getString("cashType", extras.getString("title", ""));
        String amount = extras.getString("amount");
        String rewardHash = extras.getString("rewardHash");
        String image = extras.getString("image");

        TextView titleView = findViewById(R.id.pf_title);
        ImageView imageView = findViewById(R.id.pf_image);
        EditText inputField = findViewById(R.id.pf_input);
        EditText emailField = findViewById(R.id.pf_email);
        titleView.setText(amount != null ? cashType + " " + amount : cashType);
        setTitle(cashType);
        if (!TextUtils.isEmpty(image)) {
            Picasso.get().load(image).into(imageView);
        }

        if (cashType.matches(getString(R.string.paytm_cash))) {
            inputField.setHint("Enter Paytm Number");
            inputField.setInputType(InputType.TYPE_CLASS_PHONE);
            findViewById(R.id.pf_submit).setOnClickListener(new PaytmSubmitListener(this, inputField, emailField, cashType, amount, rewardHash));
        } else if (cashType.equals("Google Play Code")) {
            inputField.setHint("Enter Phone Number");
            inputField.setInputType(InputType.TYPE_CLASS_PHONE);
            findViewById(R.id.pf_submit).setOnClickListener(new PhoneEmailSubmitListener(this, inputField, emailField, cashType, amount, rewardHash));
        } else {
            inputField.setHint("Enter Player Id");
            findViewById(R.id.pf_submit).setOnClickListener(new PlayerSubmitListener(this, inputField, emailField, cashType, amount, rewardHash));
        }
        findViewById(R.id.pf_privacy).setOnClickListener(new PrivacyPolicyClickListener(this));
    }

    public boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
