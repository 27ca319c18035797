/*
 * Decides what tapping a redeem option does by comparing integers parsed from its RedeemData: the
 * minimum redeem limit and the option's amount, each against the balance in coins. If the balance
 * covers both, it starts PassFormActivity for a result with the option's details; otherwise it
 * shows a toast about the shortfall.
 */
package app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.qualetec.android.activity.PassFormActivity;
import com.qualetec.android.model.RedeemData;

public final class RedeemClickListener implements View.OnClickListener {

    public final RedeemAdapter adapter;

    public final RedeemData redeemData;

    public final String currency;

    public RedeemClickListener(final RedeemAdapter adapter, final RedeemData data, final String currency) {
        this.adapter = adapter;
        this.redeemData = data;
        this.currency = currency;
    }

    @Override
    public final void onClick(View view) {
        int limitAmount;
        String code;
        // Each of the three strings must hold a plain integer; a non-numeric value makes parseInt
        // throw a NumberFormatException.
        int amount = Integer.parseInt(redeemData.getAmount().trim());
        int coins = Integer.parseInt(redeemData.getBalanceCoins());
        int limitAmountRedeem = Integer.parseInt(redeemData.getRedeemLimit());
        Log.d("TAG", "limit Amount: " + limitAmountRedeem);
        Log.d("TAG", "coins: " + redeemData.getCoins() + " balance: " + redeemData.getBalanceCoins());
        // The limit is checked first: with limit 100 and balance 80 the limit toast shows even for
        // an amount of 50; with limit 100, balance 150 and amount 200 the next check fails and the
        // balance toast shows.
        if (limitAmountRedeem > coins) {
            limitAmount = 0;
            // A duration of 0 equals Toast.LENGTH_SHORT.
            Toast.makeText(adapter.context, "Your Balance is less than minimum Redeem Amount(" + limitAmountRedeem + " Rupees )", limitAmount).show();
        } else if (amount <= coins) {
            Bundle bundle = new Bundle();
            Intent intent = new Intent(adapter.context, PassFormActivity.class);
            bundle.putString("bal", redeemData.getBalanceCoins());
            bundle.putString("rewardHash", redeemData.getRewardHash());
            bundle.putString("cashType", redeemData.getCashType());
            bundle.putString("amount", redeemData.getAmount());
            bundle.putString("image", redeemData.getImgRes());
            // Request code 1200 lets the calling activity tell this form's result apart, and the
            // cast needs the adapter's context to be an Activity.
            intent.putExtras(bundle);
            ((Activity) adapter.context).startActivityForResult(intent, 1200);
        } else {
            limitAmount = 0;
            code = currency;
            Toast.makeText(adapter.context, "Your Balance is less than " + code + amount, limitAmount).show();
        }
    }
}
