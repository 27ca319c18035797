/*
 * Login screen that signs the user in with Google and exchanges the account's ID token for a
 * Firebase credential; LoginCompleteListener handles the outcome. It also connects to the Play
 * install referrer service and parses UTM values from the referrer string into fields.
 * registerUser combines device details, the Google account, advertisingId and those UTM fields
 * into RegisterRequestData and posts it with RegisterCallback. Registration therefore carries
 * whatever referrer values have arrived by the time it runs.
 */
package com.qualetec.android.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;
import com.qualetec.android.R;
import com.qualetec.android.model.RegisterRequestData;
import com.qualetec.android.network.ApiClient;
import com.qualetec.android.network.ApiInterface;
import com.qualetec.android.network.NetworkHelper;

import app.screens.ClientConnectTask;
import app.screens.FetchUidTask;
import app.screens.GoogleSignInClickListener;
import app.screens.LoginCompleteListener;
import app.screens.PrivacyPolicyListener;
import app.screens.RegisterCallback;
import app.screens.TermsListener;
import app.screens.UidFetchTask;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LoginActivity extends AppCompatActivity
        implements InstallReferrerStateListener{
    public static final int DEFAULT_FLAG=0x00;
    public FirebaseAuth firebaseAuth;
    public SignInButton signInButton;
    /**
     * Single-thread executor used for ClientConnectTask and shut down in onDestroy.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public SharedPreferences preferences;
    public InstallReferrerClient referrerClient;
    public GoogleSignInClient googleSignInClient;
    public ReferrerDetails referrerDetails;
    public GoogleSignInAccount googleAccount;
    /**
     * The UTM fields and referrerUrl are set by readInstallReferrer and stay null until it runs;
     * registerUser sends whatever they hold at that moment.
     */
    public String utmMedium,utmSource,utmTerm,utmCampaign,referrerUrl,advertisingId;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 123 are handled; any other code passes through untouched.
        if(requestCode==123){
            // Reads the sign-in result from the returned intent
            Task<GoogleSignInAccount> signInTasks=GoogleSignIn.getSignedInAccountFromIntent(data);
            try{
                // getResult throws ApiException when sign-in failed or was cancelled, and a null
                // account is silently ignored.
                GoogleSignInAccount account =signInTasks.getResult(ApiException.class);
                if(account!=null){
                    firebaseAuthWithGoogle(account);
                }
            }catch (ApiException e){
                Log.w("myTag","signInResult:failed code=" + e.getStatusCode());
                Toast.makeText(this,"Sign In Failed",Toast.LENGTH_SHORT).show();
            }
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        signInButton=findViewById(R.id.google_sign_bt);
        // Assumes the SignInButton's first child is its TextView, so the label and size can be
        // changed.
        TextView textView= (TextView) signInButton.getChildAt(0);
        textView.setText(R.string.sign_up_text);
        textView.setTextSize(18F);
        firebaseAuth= FirebaseAuth.getInstance();
        // Builds the sign-in options from the default ones for the web client id
        String webClientId=getString(R.string.default_web_client_id);
        // The ID token is requested because firebaseAuthWithGoogle builds its credential from
        // getIdToken.
        GoogleSignInOptions gso=new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestIdToken(webClientId).requestEmail().build();
        googleSignInClient=GoogleSignIn.getClient(this,gso);
        signInButton.setOnClickListener(new GoogleSignInClickListener(this));
        AsyncTask.execute(new UidFetchTask(this));
        referrerClient= InstallReferrerClient.newBuilder(this).build();
        // The result of this connection arrives in onInstallReferrerSetupFinished.
        referrerClient.startConnection(this);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // A second referrer client is connected on the executor only while the
        // "prefInstallReferrer" preference is not true.
        boolean referrerClientInitialized = preferences.getBoolean("prefInstallReferrer", false);
        if (!referrerClientInitialized) {
            InstallReferrerClient referrerClientBuilder = InstallReferrerClient.newBuilder(this).build();
            executor.execute(new ClientConnectTask(this,referrerClientBuilder));
        }
        TextView privacyPolicy=findViewById(R.id.privacy_policy_tv);
        TextView termsOf=findViewById(R.id.terms_of_service_tv);
        privacyPolicy.setOnClickListener(new PrivacyPolicyListener(this));
        termsOf.setOnClickListener(new TermsListener(this));
    }
    public final void firebaseAuthWithGoogle(GoogleSignInAccount googleSignInAccount){
        ProgressDialog progressDialog=new ProgressDialog(this);
        progressDialog.setMessage("please wait...");
        // The dialog is skipped for a finishing activity, since showing a window there can fail.
        if(!isFinishing()){
            progressDialog.show();
        }
        String idToken = googleSignInAccount.getIdToken();
        // Only the ID token is used; the access token argument is null.
        AuthCredential credential = GoogleAuthProvider.getCredential(idToken, null);
        Task<AuthResult> task = firebaseAuth.signInWithCredential(credential);
        LoginCompleteListener completeListener = new LoginCompleteListener(this,progressDialog);
        // Completion listener tied to this activity's lifecycle
        task.addOnCompleteListener(this, completeListener);
    }
    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        // Any response other than OK is ignored, leaving the UTM fields null.
        if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
            try {
                readInstallReferrer();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }
    @Override
    public void onInstallReferrerServiceDisconnected() {}
    @Override
    public void onDestroy() {
        super.onDestroy();
        // shutdown lets already-queued tasks finish but rejects new ones.
        referrerClient.endConnection();
        executor.shutdown();
    }
    /**
     * Splits the referrer on "&" and then "=" and URL-decodes both sides. For example,
     * "utm_source=google&utm_medium=cpc" gives utm_source=google and utm_medium=cpc. A pair
     * without "=" maps to "", and a repeated key keeps its last value. The four fields are
     * assigned only after the whole loop, so any exception while parsing leaves all of them
     * unchanged.
     */
    public final void readInstallReferrer() throws RemoteException {
        ReferrerDetails details = referrerClient.getInstallReferrer();
        referrerUrl = details.getInstallReferrer();
        Log.e("TAG","Install referrer:" + details.getInstallReferrer());
        Map<String, String> parameters = new HashMap<>();
        if (referrerUrl != null) {
            try {
                String[] params = referrerUrl.split("&");
                Log.d("myTag","getReferralUser: "+referrerUrl);
                for (String param : params) {
                    String[] keyValue = param.split("=");
                    parameters.put(URLDecoder.decode(keyValue[0], "UTF-8"), keyValue.length > 1 ? URLDecoder.decode(keyValue[1], "UTF-8") : "");
                }
                Log.d("TAG","UTM medium:"+parameters.get("utm_medium"));
                Log.d("TAG", "UTM term:"+parameters.get("utm_term"));
                this.utmMedium = parameters.get("utm_medium");
                this.utmTerm = parameters.get("utm_term");
                this.utmSource = parameters.get("utm_source");
                this.utmCampaign = parameters.get("utm_campaign");
            } catch (Exception ignored) {}
        }
    }
    public final void registerUser( FirebaseUser fUser){
        this.googleAccount= GoogleSignIn.getLastSignedInAccount(getApplicationContext());
        // A null Firebase user ends the method without doing anything.
        if(fUser!=null){
            boolean condition=NetworkHelper.isNetworkAvailable(this);
            ProgressDialog progressDialog=new ProgressDialog(this);
            progressDialog.setMessage("please wait...");
            // The dialog is not shown here; it is handed to RegisterCallback.
            if(condition){
                ApiInterface apiInterface=ApiClient.getApiInterface();
                String android_id = Settings.Secure.getString(this.getContentResolver(),
                        Settings.Secure.ANDROID_ID);
                RegisterRequestData registerRequestData=new RegisterRequestData();
                // A null ANDROID_ID is sent as an empty string, as is a missing photo URL below.
                registerRequestData.setDeviceId(android_id==null?"":android_id);
                registerRequestData.setDeviceName(Build.MODEL);
                registerRequestData.setSocialType("Google");
                registerRequestData.setSocialId(googleAccount.getId());
                registerRequestData.setSocialEmail(googleAccount.getEmail());
                registerRequestData.setSocialName(googleAccount.getDisplayName());
                registerRequestData.setSocialImgurl(googleAccount.getPhotoUrl()==null?"":googleAccount.getPhotoUrl().toString());
                registerRequestData.setSocialToken(googleAccount.getIdToken());
                // The one-element array gives FetchUidTask a slot to fill, but the task runs
                // asynchronously, so the log reads the slot before it may be written. The request
                // takes the advertisingId field, not the slot.
                String[] uidHolder ={null};
                AsyncTask.execute(new FetchUidTask(this,uidHolder));
                Log.d("myTag","gaid: "+uidHolder[0]);
                registerRequestData.setAdvertisingId(advertisingId);
                // Version name and code are sent as the fixed values "1.0" and "1".
                registerRequestData.setVersionName("1.0");
                registerRequestData.setVersionCode(String.valueOf(1));
                Log.d("myTag","utm_source: "+utmSource);
                registerRequestData.setUtmSource(utmSource);
                registerRequestData.setUtmMedium(utmMedium);
                registerRequestData.setUtmTerm(utmTerm);
                registerRequestData.setUtmCampaign(utmCampaign);
                registerRequestData.setReferrerUrl(referrerUrl);
                apiInterface.setRegister(registerRequestData).enqueue(new RegisterCallback(this,progressDialog));
            }else{
                Toast.makeText(this,"Network Not Available", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
