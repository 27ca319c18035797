/*
 * Handles the register reply on the login screen. On a "Success" message it saves the returned
 * data along with the activity's UTM medium. Only when saving returns true does it open
 * OfferScreenActivity and finish the login screen. Any other message is shown as a toast.
 */
package app.screens;

import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.Toast;

import com.qualetec.android.activity.LoginActivity;
import com.qualetec.android.activity.OfferScreenActivity;
import com.qualetec.android.model.RegisterResponseData;
import com.qualetec.android.utils.MyPreference;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterCallback implements Callback<RegisterResponseData> {
  public final LoginActivity activity;
  public final ProgressDialog dialog;

  @Override
  public void onFailure(Call<RegisterResponseData> call, Throwable t) {
    Toast.makeText(activity, "Something is wrong", Toast.LENGTH_SHORT).show();
  }

  @Override
  public void onResponse(Call<RegisterResponseData> call, Response<RegisterResponseData> response) {
    RegisterResponseData res = response.body();
    if (res != null) {
      // Skips showing the dialog over an activity that is already finishing.
      if (!activity.isFinishing()) {
        dialog.show();
      }
      // Only an exact "Success" message proceeds; otherwise the dialog is dismissed and the
      // message shown.
      if (res.getMessage().matches("Success")) {
        dialog.dismiss();
          // If saving returns false, the user stays on the login screen and no message is shown.
          if (MyPreference.saveData(this.activity,res,this.activity.utmMedium)) {
              Intent intentOfferScreen = new Intent(activity, OfferScreenActivity.class);
              activity.startActivity(intentOfferScreen);
              // Finishing removes the login screen, so Back does not return to it.
              activity.finish();
          }
      } else {
        dialog.dismiss();
        Toast.makeText(activity, res.getMessage(), Toast.LENGTH_SHORT).show();
      }
    } else {
      // A null body, as with a non-2xx reply, gets the same toast as a network failure.
      Toast.makeText(activity, "Something is wrong", Toast.LENGTH_SHORT).show();
    }
  }

  public RegisterCallback(LoginActivity loginActivity, ProgressDialog progressDialog) {
    super();
    this.activity = loginActivity;
    this.dialog = progressDialog;
  }
}
