package app.screens;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.qualetec.android.activity.PassFormActivity;
import com.qualetec.android.utils.MyDialog;

public final class PaytmSubmitListener implements View.OnClickListener {
    public final PassFormActivity activity;

    /**
     * The Phone field.
     */
    public final EditText phoneField;

    /**
     * The Email field.
     */
    public final EditText emailField;

    /**
     * The Cash type.
     */
    public final String cashType;

    /**
     * The User id.
     */
    public final String userId;

    /**
     * The Game name.
     */
    public final String gameName;

    /**
     * Instantiates a new Paytm submit listener.
     *
     * @param activity  the activity
     * @param phoneText the phone text
     * @param emailText the email text
     * @param cashType  the cash type
     * @param userId    the user id
     * @param gameName  the game name
     */
    public PaytmSubmitListener(PassFormActivity activity,
                        EditText phoneText, EditText emailText, String cashType, String userId, String gameName) {
        this.activity = activity;
        phoneField = phoneText;
        emailField = emailText;
        this.cashType = cashType;
        this.userId = userId;
        this.gameName = gameName;
    }

    @Override
    public void onClick(View _v) {
        String phoneError;
        // The email is checked before the phone length, so a short number with a bad email shows
        // only the email error.
        if (!TextUtils.isEmpty(phoneField.getText())) {
            String emailError;
            if (TextUtils.isEmpty(emailField.getText())) {
                emailError = "Enter Email Address";
                emailField.setError(emailError);
                return;
            }
            if (!activity.isValidEmail(emailField.getText().toString().trim())) {
                emailError = "Invalid Email Id";
                emailField.setError(emailError);
                return;
            }
            // The length must be exactly 10 characters, spaces included; no other format is
            // checked.
            if (phoneField.getText().length() == 10) {
                // The email is trimmed only for validation; hitApi receives the raw field text.
                MyDialog.hitApi(activity, cashType, phoneField.getText().toString(), userId,
                        emailField.getText().toString(), gameName);
                return;
            }
            phoneError = "Enter valid Number";
        } else {
            phoneError = "Enter Paytm Number";
        }
        phoneField.setError(phoneError);
    }
}
