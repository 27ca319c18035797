/*
 * Rewards screen showing the user's profile, coin balance and a list of redeemable rewards. The
 * fragment registers itself as MyApp's connectivity listener in onStart, in onResume and when the
 * connection comes back. loadRewards runs on view creation and again when a result with request
 * code 1200 comes back OK. On success it fills the profile header and the activity's wallet and
 * invite amounts. It then adds one rewards_item row per reward, each holding a horizontal list of
 * RedeemData entries built from that reward's payout lists.
 */
package app.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.qualetec.android.R;
import com.qualetec.android.model.RedeemData;
import com.qualetec.android.model.RewardsListData;
import com.qualetec.android.network.ApiClient;
import com.qualetec.android.network.NetworkHelper;
import com.qualetec.android.network.Request;
import com.qualetec.android.utils.MyApp;
import com.qualetec.android.utils.NetworkStateReceiver;

import androidx.appcompat.app.AppCompatActivity;
import app.adapter.RedeemAdapter;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RewardsFragment extends Fragment implements NetworkStateReceiver.ConnectivityReceiverListener {
    /**
     * Set in onAttach when the context is an AppCompatActivity; used for preferences, inflation
     * and header lookups.
     */
    public AppCompatActivity activity;
    public View rootView;
    public RewardsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onResume() {
        // Registered in both onStart and onResume, so the listener points at this fragment again
        // whenever it returns to the foreground.
        MyApp.getInstance().setConnectivityListener(this);
        super.onResume();
    }

    @Override
    public void onStart() {
        MyApp.getInstance().setConnectivityListener(this);
        super.onStart();
    }

    /**
     * Only a regained connection is acted on, and then the fragment re-registers itself; a lost
     * connection does nothing.
     */
    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        if (isConnected) {
            MyApp.getInstance().setConnectivityListener(this);
            super.onResume();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1200 with RESULT_OK triggers a reload; cancelled results and other
        // codes are ignored.
        if ((requestCode == 1200)) {
            if (resultCode == Activity.RESULT_OK) {
                loadRewards();
            }
        }

    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof AppCompatActivity) {
            activity = (AppCompatActivity) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_rewards, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        // Retitles the hosting activity and then loads rewards; rootView is already set by
        // onCreateView.
        TextView tv = getActivity().findViewById(R.id.title_tv);
        tv.setText("Rewards");
        loadRewards();


    }

    /**
     * Called from onViewCreated and onActivityResult; each call sends a fresh request, and every
     * success rebuilds the screen from that response.
     */
    public final void loadRewards() {
        // When offline, only a toast is shown. A failed request shows a toast and stops the
        // shimmer.
        if (NetworkHelper.isNetworkAvailable(activity)) {
            Call<RewardsListData> rewardsListDataCall;
            rewardsListDataCall = ApiClient.getApiInterface().getRewardsList(Request.CreateRequest(activity));
            rewardsListDataCall.enqueue(new Callback<RewardsListData>() {
                @Override
                public void onResponse(Call<RewardsListData> call, Response<RewardsListData> response) {
                    RewardsListData rewards = response.body();
                    // Only a non-null body whose message is exactly "Success" updates the screen;
                    // otherwise the shimmer is not stopped.
                    if (rewards != null && rewards.getMessage().matches("Success")) {
                        TextView userName = rootView.findViewById(R.id.user_name);
                        TextView userEmail = rootView.findViewById(R.id.user_email);
                        TextView balance = rootView.findViewById(R.id.u_balance_tv);
                        ImageView uImage = rootView.findViewById(R.id.u_img);
                        // The profile photo comes from the last Google sign-in on the device, not
                        // from the rewards response.
                        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(activity.getApplicationContext());
                        userName.setText(rewards.getUserName() == null ? "" : rewards.getUserName());
                        userEmail.setText(rewards.getEmail() == null ? "" : rewards.getEmail());
                        // A missing coin balance shows as "00", both here and in the activity's
                        // wallet text.
                        String balanceText = rewards.getCoinBalance() != null ? rewards.getCoinBalance() : "00";
                        balance.setText(balanceText);
                        // Load the account photo only when the account has a photo URL
                        if (account.getPhotoUrl() != null &&
                                !TextUtils.isEmpty(account.getPhotoUrl().toString())) {
                            Picasso imageLoader = Picasso.get();
                            Objects.requireNonNull(imageLoader);
                            // The dummy_profile drawable is shown while Picasso loads the photo;
                            // no completion callback is attached.
                            RequestCreator imageRequest = imageLoader.load(account.getPhotoUrl());
                            imageRequest.placeholder(activity.getDrawable(R.drawable.dummy_profile));
                            imageRequest.into(uImage, null);
                        }
                        List<RewardsListData.Reward> rewardsStored = rewards.getRewardList();
                        String inviteAmount = rewards.getInviteAmount();
                        // Wallet and invite texts get the saved currency as a prefix, so "$" and
                        // "120" give "$120"; a null invite amount leaves just the currency.
                        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity);
                        String localCurrency = sharedPreferences.getString("userCurrency", "");
                        TextView invi = RewardsFragment.this.activity.findViewById(R.id.invite_amount);
                        ((TextView) activity.findViewById(R.id.wallet_amount)).setText(localCurrency + (balanceText == null ? "" : balanceText));
                        TextView textView = invi;
                        textView.setText(localCurrency + (inviteAmount != null ? inviteAmount : ""));
                        ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) rootView.findViewById(R.id.shimmer_1);
                        shimmerFrameLayout.stopShimmer();
                        shimmerFrameLayout.setVisibility(View.GONE);

                        // Each reward gets one rewards_item row, appended in order to
                        // r_container_add. Rows from an earlier load are removed first.
                        ((LinearLayout) rootView.findViewById(R.id.r_container_add)).removeAllViews();
                        for (RewardsListData.Reward rewardData : rewardsStored) {
                            // Every RedeemData in every row carries the same raw coin balance from
                            // the response, which may be null, unlike the "00" shown above.
                            String balanceCoins = rewards.getCoinBalance();
                            RewardsFragment rewardsFragment = RewardsFragment.this;
                            // The same container is looked up on each pass; inflate uses it only
                            // for layout parameters without attaching, and addView at the end of
                            // the pass attaches the row.
                            LinearLayout parentLayout = rewardsFragment.rootView.findViewById(R.id.r_container_add);
                            View rewardsList = LayoutInflater.from(rewardsFragment.activity)
                                    .inflate(R.layout.rewards_item, parentLayout, false);
                            TextView rewardsName = rewardsList.findViewById(R.id.rewards_name);
                            RecyclerView rewardRecycler = rewardsList.findViewById(R.id.reward_recycler);
                            // The row heading shows the reward hash, which is also passed to each
                            // RedeemData.
                            rewardsName.setText(rewardData.getRewardHash());
                            String imgUrl = rewardData.getImageUrl();
                            String rewardsHash = rewardData.getRewardHash();
                            ArrayList<RedeemData> payoutList = new ArrayList<>();

                            // Payout rewards and values are paired by position, so getPayoutValue
                            // needs at least as many entries as getPayoutReward. For example,
                            // rewards ["100","500"] with values ["1","5"] give two entries,
                            // ("100","1") and ("500","5"), each with the row's image URL, type and
                            // redeem limit.
                            int index = 0;
                            for (String payoutReward : rewardData.getPayoutReward()) {
                                String payoutValue = rewardData.getPayoutValue().get(index);
                                payoutList.add(new RedeemData(payoutReward, payoutValue, imgUrl, 0, rewardData.getRewardType(), balanceCoins, rewardsHash, rewardData.getRedeemLimit()));
                                index++;
                            }

                            RedeemAdapter redeemAdapter = new RedeemAdapter(rewardsFragment.activity, payoutList);
                            index = 0;
                            // A horizontal, left-to-right list of payout options within the row.
                            LinearLayoutManager layoutManager = new LinearLayoutManager(rewardsFragment.activity, LinearLayoutManager.HORIZONTAL, false);
                            layoutManager.setReverseLayout(false);
                            rewardRecycler.setLayoutManager(layoutManager);
                            rewardRecycler.setAdapter(redeemAdapter);
                            parentLayout.addView(rewardsList);
                        }
                    }
                }

                @Override
                public void onFailure(Call<RewardsListData> call, Throwable t) {
                    // The shimmer is stopped but left visible, and no rows are added.
                    Toast.makeText(activity, "Something is wrong", Toast.LENGTH_SHORT).show();
                    ((ShimmerFrameLayout) rootView.findViewById(R.id.shimmer_1)).stopShimmer();
                }
            });
        } else {
            Toast.makeText(activity, "Network Not Available", Toast.LENGTH_SHORT).show();
        }

    }
}
