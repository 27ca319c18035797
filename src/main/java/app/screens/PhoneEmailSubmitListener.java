package app.screens;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.qualetec.android.activity.PassFormActivity;
import com.qualetec.android.utils.MyDialog;

public final class PhoneEmailSubmitListener implements View.OnClickListener {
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
     * Instantiates a new Phone email submit listener.
     *
     * @param activity  the activity
     * @param phoneText the phone edit text
     * @param emailText the email edit text
     * @param cashType  the cash type
     * @param userId    the user id
     * @param gameName  the game name
     */
    public PhoneEmailSubmitListener(PassFormActivity activity, EditText phoneText, EditText emailText,
                             String cashType, String userId, String gameName) {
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
        // Checks run in order: empty phone, phone length, empty email, email format. Only the
        // first failure gets an error.
        if (TextUtils.isEmpty(phoneField.getText())) {
            phoneError = "Enter Phone Number";
        } else {
            // The length must be exactly 10 characters, spaces included, so "12345 6789" passes.
            if (phoneField.getText().length() == 10) {
                String emailError;
                if (TextUtils.isEmpty(emailField.getText())) {
                    emailError = "Enter Email Address";
                } else {
                    // The email is trimmed only for validation; the untrimmed text is what hitApi
                    // receives.
                    if (activity.isValidEmail(emailField.getText().toString().trim())) {
                        Log.d("TAG", "cashType: " + cashType);
                        // hitApi runs only after both fields pass, and each failed check returns
                        // before reaching it.
                        MyDialog.hitApi(activity, cashType, phoneField.getText().toString(), userId,
                                emailField.getText().toString(), gameName);
                        return;
                    }
                    emailError = "Invalid Email Id";
                }
                emailField.setError(emailError);
                return;
            }
            phoneError = "Enter valid Number";
        }
        phoneField.setError(phoneError);
    }
}
