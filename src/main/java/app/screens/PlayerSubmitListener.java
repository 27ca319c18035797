package app.screens;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.qualetec.android.activity.PassFormActivity;
import com.qualetec.android.utils.MyDialog;

public final class PlayerSubmitListener implements View.OnClickListener {
    public final PassFormActivity activity;

    /**
     * The Player id field.
     */
    public final EditText playerIdField;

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
     * Instantiates a new Player submit listener.
     *
     * @param activity     the activity
     * @param playerIdText the player id edit text
     * @param emailText    the email edit text
     * @param cashType     the cash type
     * @param userId       the user id
     * @param gameName     the game name
     */
    public PlayerSubmitListener(PassFormActivity activity,
                         EditText playerIdText, EditText emailText, String cashType, String userId, String gameName) {
        this.activity = activity;
        playerIdField = playerIdText;
        emailField = emailText;
        this.cashType = cashType;
        this.userId = userId;
        this.gameName = gameName;
    }

    @Override
    public void onClick(View _v) {
        // The player id only has to be non-empty; unlike the phone forms, no length is checked.
        if (TextUtils.isEmpty(playerIdField.getText())) {
            playerIdField.setError("Enter Player Id");
        } else {
            String emailError;
            if (TextUtils.isEmpty(emailField.getText())) {
                emailError = "Enter Email Address";
            } else {
                // The email is trimmed only for validation; hitApi receives the raw field text.
                if (activity.isValidEmail(emailField.getText().toString().trim())) {
                    Log.d("TAG", "cashType: " + cashType);
                    // The player id goes in the argument slot that the phone listeners fill with
                    // the phone number.
                    MyDialog.hitApi(activity, cashType, playerIdField.getText().toString(), userId,
                            emailField.getText().toString(), gameName);
                    return;
                }
                emailError = "Invalid Email Id";
            }
            emailField.setError(emailError);
        }
    }
}
