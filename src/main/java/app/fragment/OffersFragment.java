/*
 * Offers screen, titled "Tasks". onAttach keeps the hosting activity, and onCreateView inflates
 * the layout into rootView. onViewCreated requests the offer list and hands the result to
 * OfferListCallback, which fills this fragment's views and starts the banner timer. onDestroyView
 * cancels that timer, and bannerIndex is the next banner page, advanced by OfferBannerAdvanceTask.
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

import com.qualetec.android.R;
import com.qualetec.android.network.ApiClient;
import com.qualetec.android.network.NetworkHelper;
import com.qualetec.android.network.Request;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Timer;

public class OffersFragment extends Fragment {
    /**
     * Held per instance here, unlike CreditGuideFragment's static field, and set only when the
     * context is an AppCompatActivity.
     */
    public AppCompatActivity activity;
    public View rootView;
    public int bannerIndex = 0;
    /**
     * Auto-advance timer that OfferListCallback starts; cancelled with the view.
     */
    public Timer bannerTimer;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            String mParam1 = args.getString("param1");
            String mParam2 = getArguments().getString("param2");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The callback reads rootView, which onCreateView has already set by this point.
        if (NetworkHelper.isNetworkAvailable(activity)) {
            ApiClient.getApiInterface().getOfferList(Request.CreateRequest(activity)).enqueue(new OfferListCallback(this));
        } else {
            Toast.makeText(activity, "Network Not Available", Toast.LENGTH_SHORT).show();
        }
        // The title is set whether or not the network is available.
        TextView tv = activity.findViewById(R.id.title_tv);
        tv.setText("Tasks");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_offers, container, false);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (bannerTimer != null) {
            bannerTimer.cancel();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof AppCompatActivity) {
            activity = (AppCompatActivity) context;
        }
    }

}
