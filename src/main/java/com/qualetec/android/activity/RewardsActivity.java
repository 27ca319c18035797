/*
 * Loads the user's reward catalogue over Retrofit and builds one row per reward type, each holding
 * a horizontal list of payout options. loadRewards checks the network and enqueues the call. On a
 * successful message, show fills the profile header, stops the shimmer and rebuilds the rows from
 * scratch. The load runs once on creation and again after a request-code 1200 OK result, so a
 * completed redemption refreshes the balance and lists.
 */
package com.qualetec.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.qualetec.android.R;
import com.qualetec.android.model.RedeemData;
import com.qualetec.android.model.RewardsListData;
import com.qualetec.android.network.ApiClient;
import com.qualetec.android.network.NetworkHelper;
import com.qualetec.android.network.Request;

import androidx.appcompat.app.AppCompatActivity;

import app.adapter.RedeemAdapter;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RewardsActivity extends AppCompatActivity {


    /**
     * Starting value for the payout counter in show, and also the fixed fourth argument of every
     * RedeemData.
     */
    public static final int DEFAULT_INDEX = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rewards);
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(getString(R.string.rewards));
        actionBar.setDisplayHomeAsUpEnabled(true);
        loadRewards();


    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    /**
     * When offline this only shows a toast. A failed call shows a toast too and stops the shimmer.
     */
    public final void loadRewards(){

        if (!NetworkHelper.isNetworkAvailable(this)){
            Toast.makeText(this, "Network Not Available", Toast.LENGTH_SHORT).show();
            return;
        }

        // The request body comes from Request.CreateRequest. Retrofit on Android delivers both
        // callbacks on the main thread, so they can touch views directly.
        Call<RewardsListData> call = ApiClient.getApiInterface().getRewardsList(Request.CreateRequest(this));
        call.enqueue(new Callback<RewardsListData>() {
            @Override
            public void onResponse(Call<RewardsListData> call, Response<RewardsListData> response) {
                RewardsListData model = response.body();
                // matches() requires the whole message to match the pattern, so only the exact
                // text "Success" is accepted. A different message, or a null body, leaves the
                // screen unchanged and the shimmer still running.
                if (model != null && model.getMessage().matches("Success")) {
show(model,RewardsActivity.this);
                }
            }
            @Override
            public void onFailure(Call<RewardsListData> call, Throwable t) {
                Toast.makeText(RewardsActivity.this, "Something is wrong", Toast.LENGTH_SHORT).show();
                ((ShimmerFrameLayout) findViewById(R.id.shimmer_1)).stopShimmer();
            }
        });
    }
    /**
     * Fills the header from the response, then builds one inflated row per reward into
     * r_container_add.
     */
    private void show(RewardsListData model,AppCompatActivity context){
        TextView name =findViewById(R.id.user_name);
        TextView email =findViewById(R.id.user_email);
        TextView u_balance =findViewById(R.id.u_balance_tv);
        ImageView imageView = findViewById(R.id.u_img);

        com.google.android.gms.auth.api.signin.GoogleSignIn.getLastSignedInAccount(getApplicationContext());
        if (model.getUserName() == null){name.setText("");}else {name.setText(model.getUserName());}
        if (model.getEmail() == null){email.setText("");}else {email.setText(model.getEmail());}
        // A missing balance is shown as "00" instead of an empty field.
        if (model.getCoinBalance() == null){u_balance.setText("00");}else {u_balance.setText(model.getCoinBalance());}
        // Picasso loads the profile image into u_img with no completion callback. The placeholder
        // stays if the load fails.
        RequestCreator request = Picasso.get().load(model.getImgUrl());
        // Placeholder shown until the profile image has loaded.
        request.placeholder(context.getDrawable(R.drawable.dummy_profile));
        request.into(imageView, null);
        // The shimmer placeholder is stopped and removed once real data is on screen.
        ShimmerFrameLayout shimmerFrameLayout = findViewById(R.id.shimmer_1);
        shimmerFrameLayout.stopShimmer();
        shimmerFrameLayout.setVisibility(View.GONE);
        ((LinearLayout) findViewById(R.id.r_container_add)).removeAllViews();
        // Each reward gets its own list, adapter and layout manager, so the rows do not share
        // state.
        for (RewardsListData.Reward reward : model.getRewardList()) {
            ArrayList<RedeemData> list = new ArrayList<>();
            String user_coin = model.getCoinBalance();
            LinearLayout ro = findViewById(R.id.r_container_add);
            View v = LayoutInflater.from(context).inflate(R.layout.rewards_item, ro, false);
            TextView type = v.findViewById(R.id.rewards_name);
            RecyclerView recyclerView = v.findViewById(R.id.reward_recycler);
            type.setText(reward.getRewardHash());
            String rwrd_img = reward.getImageUrl();
            String rwrd_name = reward.getRewardHash();
// i advances with each payout, so payout k is paired with getPayoutValue().get(k). The value list
// must be at least as long as the payout list, or get(i) throws IndexOutOfBoundsException. For
// example, payouts ["A","B"] with values [10,20] give RedeemData("A",10,…) and ("B",20,…).
int i = DEFAULT_INDEX;
            for (String payout : reward.getPayoutReward()) {
                RedeemData data = new RedeemData(payout
                        , reward.getPayoutValue().get(i)
                        , rwrd_img
                        , DEFAULT_INDEX
                        , reward.getRewardType()
                        , user_coin
                        , rwrd_name
                        , reward.getRedeemLimit());
                list.add(data);
                i++;
            }
            RedeemAdapter adapter = new RedeemAdapter(context, list);
            // Horizontal and not reversed, so the first payout appears at the start of the row.
            LinearLayoutManager hl = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            hl.setReverseLayout(false);
            recyclerView.setLayoutManager(hl);
            recyclerView.setAdapter(adapter);
            ro.addView(v);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After request 1200 returns RESULT_OK, the whole catalogue and balance are fetched again.
        // The container is cleared in show, so rows are not duplicated.
        if (requestCode == 1200 && resultCode == RESULT_OK){
            loadRewards();
        }
    }
}
