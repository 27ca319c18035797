/*
 * Builds three kinds of dialog through static helpers. redeemDialog fills a redeem form from a
 * RedeemData, adapts its input field to the cash type, stores the dialog in the static field and
 * hands the OK click to RedeemClickListener. hitApi posts a redeem request and, on a non-null
 * response body, dismisses whichever dialog that field holds and finishes the calling activity.
 * setPolicy shows a full-screen WebView dialog for a given URL and title.
 */
package com.qualetec.android.utils;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.InputFilter;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.qualetec.android.R;
import com.qualetec.android.model.RedeemData;
import com.qualetec.android.model.RedeemSubmitData;
import com.qualetec.android.network.ApiClient;
import com.qualetec.android.network.NetworkHelper;
import com.qualetec.android.network.Request;

import app.redeem.ui.DialogDismissListener;
import app.redeem.ui.RedeemClickListener;
import com.squareup.picasso.Picasso;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyDialog {
    /**
     * Holds the last dialog built by redeemDialog; each call overwrites it, and both the Cancel
     * button and hitApi dismiss whatever it holds when they run.
     */
    private static Dialog dialog;

    public static void redeemDialog(Context context, RedeemData redeemData) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.redeem_dialog);

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Reads the "userCurrency" value that MyPreference.saveData stores; it is "" if nothing
        // has been saved.
        String currency = sharedPreferences.getString("userCurrency", "");

        TextView instTextView = dialog.findViewById(R.id.inst_tv);
        ImageView appCashImageView = dialog.findViewById(R.id.app_cash_iv);
        EditText inputEditText = dialog.findViewById(R.id.input_id);
        Button cancelButton = dialog.findViewById(R.id.cancel_bt);
        Button okButton = dialog.findViewById(R.id.ok_bt);

        String instruction = context.getString(R.string.instruction);

        // Null coins or amount fall back to "" so the text below never shows "null" for them;
        // cashType has no such fallback.
        String coins = "";
        if (redeemData.getCoins() != null) {
            coins = redeemData.getCoins();
        }

        String amount = "";
        if (redeemData.getAmount() != null) {
            amount = redeemData.getAmount();
        }

        // With coins "100", currency "Rs", amount "50" and cash type "Paytm Cash", this reads "100
        // Rupees <instruction> Rs50 for Paytm Cash", with no space between currency and amount.
        instTextView.setText(coins + " Rupees " + instruction + " " + currency + amount + " for " + redeemData.getCashType());
        Picasso.get().load(redeemData.getImgRes()).into(appCashImageView, null);

        final String finalCoins = coins;
        String cashType = redeemData.getCashType();

        // A null cashType makes the String switch throw NullPointerException; any cash type not
        // listed hides the input field.
        switch (cashType) {
            case "Mobile Legend Diamonds":
                inputEditText.setHint("Enter M Legend Id");
                break;
            case "Paytm Cash":
                inputEditText.setHint("Enter PayTm Number");
                inputEditText.setInputType(InputType.TYPE_CLASS_PHONE);
                inputEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                break;
            case "FreeFire Diamonds":
                inputEditText.setHint("Enter FreeFire Id");
                break;
            case "Google Play Code":
                inputEditText.setHint("Play Store Id");
                break;
            case "Pubg uc":
                inputEditText.setHint("Enter PUBG Id");
                break;
            default:
                inputEditText.setVisibility(View.GONE);
                break;
        }

        // Dismisses through the static field, so it closes the most recently built redeem dialog
        // at click time.
        cancelButton.setOnClickListener(v -> {
            dialog.dismiss();
        });

        okButton.setOnClickListener(new RedeemClickListener(redeemData, inputEditText, context, finalCoins));

        dialog.show();
    }

    /**
     * context must be an Activity, because it is cast on success. The redeem dialog is dismissed
     * and the activity finished with RESULT_OK only when the response body is non-null; otherwise
     * the progress dialog closes and a toast tells of the failure.
     */
    public static void hitApi(Context context, String redeemType, String payPhone, String payAmount, String payEmail, String payVendor) {
        // The progress dialog is shown before the network result is checked, so when offline it is
        // dismissed at once and only the toast remains.
        boolean isNetAvailable = NetworkHelper.isNetworkAvailable(context);
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("please wait...");
        progressDialog.show();
        if (isNetAvailable) {
            // enqueue returns at once; Retrofit runs the callbacks later on the Android main
            // thread, which lets them touch dialogs and toasts.
            ApiClient.getApiInterface().getRedeemSubmit(Request.CreateRequest(context, redeemType, payPhone, payAmount, payEmail, payVendor)).enqueue(new Callback<RedeemSubmitData>() {
                @Override
                public void onResponse(Call<RedeemSubmitData> call, Response<RedeemSubmitData> response) {
                    // Retrofit gives a null body for non-2xx responses, so server errors also take
                    // the else branch.
                    RedeemSubmitData redeemSubmitData = response.body();
                    if (redeemSubmitData != null) {
                        progressDialog.dismiss();
                        // The field is null if redeemDialog never ran, and may already be closed
                        // by Cancel.
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }

                        String msg = "";
                        if (redeemSubmitData.getShowText() != null) {
                            msg = redeemSubmitData.getShowText();
                        }
                        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                        Log.d("TAG", "msg: " + msg);

                        ((Activity) context).setResult(Activity.RESULT_OK);
                        ((Activity) context).finish();
                    } else {
                        progressDialog.dismiss();
                        Toast.makeText(context, "Something is wrong", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<RedeemSubmitData> call, Throwable t) {
                    // Called for I/O errors and response conversion failures; only the progress
                    // dialog is dismissed, so the redeem dialog stays open.
                    progressDialog.dismiss();
                    Toast.makeText(context, "Something is wrong", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            progressDialog.dismiss();
            Toast.makeText(context, "Network Not Available", Toast.LENGTH_SHORT).show();
        }
    }


    public static void setPolicy(Context mContext, String title, String url) {
        final Dialog policyDialog = new Dialog(mContext, R.style.full_screen_dialog);
        policyDialog.setContentView(R.layout.privacy_dialog);
        policyDialog.setCancelable(true);
        Window window = policyDialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        // Clears the blur flag so content behind the dialog is not blurred; the attributes take
        // effect only once written back with setAttributes.
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        window.setAttributes(wlp);
        policyDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        TextView head = policyDialog.findViewById(R.id.p_dialog_title);
        WebView policyWeb = policyDialog.findViewById(R.id.policy_wev);
        TextView dismissBt = policyDialog.findViewById(R.id.done_bt);

        policyWeb.loadUrl(url);
        // Returning true after loading the URL in the same view keeps followed links inside the
        // dialog rather than handing them to another app.
        policyWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        head.setText(title);

        dismissBt.setOnClickListener(new DialogDismissListener(policyDialog));
        // Requires an Activity context; a finishing activity skips show, since showing a dialog on
        // a window being torn down can throw.
        if (!((Activity) mContext).isFinishing()) {
            policyDialog.show();
        }
    }
}
