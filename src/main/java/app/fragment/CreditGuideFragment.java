/*
 * Credit guide screen: a fixed vertical list of game cards plus a banner slider loaded from the
 * network. onAttach stores the activity in a static field, which the later steps and
 * BannerResponseCallback use. onCreate reads the amount to show, onCreateView inflates the layout
 * and retitles the activity, and onViewCreated builds the list and starts the banner request. The
 * callback later overwrites the wallet text and starts the banner timer, which advances
 * bannerIndex through BannerAdvanceTask. onDestroyView cancels that timer.
 */
package app.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.qualetec.android.R;
import com.qualetec.android.model.BannerListData;
import com.qualetec.android.model.GameCardData;
import com.qualetec.android.network.ApiClient;
import com.qualetec.android.network.NetworkHelper;
import com.qualetec.android.network.Request;

import androidx.appcompat.app.AppCompatActivity;
import app.adapter.GameCardAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import retrofit2.Call;

public class CreditGuideFragment extends Fragment {
    /**
     * Static, so every instance shares it. It holds the last attached activity and is set only
     * in onAttach.
     */
    public static AppCompatActivity activity;
    public View rootView;
    /**
     * Wallet text shown before the banner response arrives; it stays null when no arguments were
     * passed.
     */
    public String amountKey;
    /**
     * Next banner page to show; BannerAdvanceTask reads and increments it, wrapping at the banner
     * count.
     */
    public int bannerIndex = 0;
    /**
     * Auto-advance timer that BannerResponseCallback starts; cancelled with the view.
     */
    public Timer bannerTimer;


    public CreditGuideFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            amountKey = args.getString("amount_key");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_credit_guide, container, false);
        // Uses the static activity, so onAttach must already have run with an AppCompatActivity
        // before this view is created.
        TextView tv = activity.findViewById(R.id.title_tv);
        tv.setText(activity.getString(R.string.app_name));
        ViewPager viewPager = rootView.findViewById(R.id.banner_vp);
        TabLayout indicator = rootView.findViewById(R.id.tab_indicator);
        return rootView;

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // rootView is the view that onCreateView returned, the same one passed in here.
        RecyclerView recyclerView = rootView.findViewById(R.id.gc_recycler);
        // The card list is built in code and is the same on every view creation; nothing is
        // fetched for it.
        ArrayList<GameCardData> cards = new ArrayList<>();
        cards.add(new GameCardData(1, "Free 300 UC Daily", "Complete Tasks to Earn UC,Pass", R.drawable.item3));
        cards.add(new GameCardData(2, "Free Royale Pass Daily", "Complete Tasks to Earn Royale Pass", R.drawable.royalpass));
        cards.add(new GameCardData(3, "Free 310 Diamonds Daily", "Complete Tasks to Earn Diamonds", R.drawable.ic_free_diamond));
        cards.add(new GameCardData(4, "Free 420 CP Daily", "Complete Tasks to Earn CP Instant", R.drawable.ic_cp));
        cards.add(new GameCardData(4, "Free UC-Diamonds Daily", "Complete Survey to Earn UC-Diamonds", R.drawable.ic_survey_));
        cards.add(new GameCardData(5, "Guide", "UC Tips and Tricks", R.drawable.picguide));
        GameCardAdapter gameCardAdapter = new GameCardAdapter(activity, cards);
        recyclerView.setAdapter(gameCardAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        TextView walletBalance = activity.findViewById(R.id.wallet_amount);
        // Shows the passed-in amount until BannerResponseCallback replaces it with currency plus
        // balance.
        walletBalance.setText(amountKey);
        List<String> bannerImages = new ArrayList<>();
        ShimmerFrameLayout shimmerFrameLayout = rootView.findViewById(R.id.shimmer_slider_placeholder);
        // When offline, only a toast appears and the shimmer placeholder is left as the layout set
        // it; no retry is scheduled here.
        if (NetworkHelper.isNetworkAvailable(activity)) {
            Call<BannerListData> bannerListDataCall;
            bannerListDataCall = ApiClient.getApiInterface().getBannerList(Request.CreateRequest(activity));
            bannerListDataCall.enqueue(new BannerResponseCallback( this, bannerImages, shimmerFrameLayout));
        } else {
            Toast.makeText(activity, "Network Not Available", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops further page advances once the view is gone; the timer stays null until a banner
        // response with a body arrives.
        if (bannerTimer != null)
            bannerTimer.cancel();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof AppCompatActivity)
            activity = (AppCompatActivity) context;
    }
}
