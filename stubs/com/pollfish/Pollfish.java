package com.pollfish;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.ads.ActionRunnable;
import app.ads.BackgroundView;
import app.ads.ClickListener;
import app.ads.ErrorHandler;
import app.ads.ErrorReporter;
import app.ads.LogLevel;
import app.ads.OverlayAttachTask;
import app.ads.OverlayView;
import app.ads.PollfishConfig;
import app.ads.PollfishSurveyHolder;
import app.ads.Reply;
import app.ads.ResultCallback;
import app.ads.ScreenController;
import app.ads.SdkContext;
import app.ads.SurveyInfoDispatcher;
import app.survey.callback.SurveyInfo;
import app.survey.config.SurveyConfig;

/**
 * Stand-in for the Pollfish survey SDK, which no registry serves. It holds only what the app calls:
 * initWith(Activity, SurveyConfig), show() and the holder field d. The survey service is not
 * rebuilt: show() puts the survey panel on the activity through the project's OverlayAttachTask;
 * the panel's page stands for the one survey this stand-in offers (a tap answers it), its close
 * image dismisses it, and a completed survey's SurveyInfo goes out through SurveyInfoDispatcher
 * to the result callback registered in the SurveyConfig and to the activity.
 */
public class Pollfish implements ScreenController {

    /** Margin in dp of the panel; the middle positions get twice this at the top. */
    public static final int PANEL_MARGIN_DP = 8;
    /** The survey this stand-in offers. */
    public static final SurveyInfo OFFERED_SURVEY =
            new SurveyInfo(120, 60, 7, "Pollfish/Basic", "Coins", 100, 25);

    private static Pollfish instance;

    public final Activity activity;
    public final SurveyConfig config;
    public PollfishSurveyHolder d;
    private OverlayView panel;

    private Pollfish(Activity activity, SurveyConfig config) {
        this.activity = activity;
        this.config = config;
        this.d = new PollfishSurveyHolder(config.resultListener);
    }

    public static void initWith(Activity activity, SurveyConfig config) {
        instance = new Pollfish(activity, config);
    }

    public static void show() {
        if (instance != null) {
            instance.showPanel();
        }
    }

    private void showPanel() {
        if (panel == null) {
            ErrorReporter.Logger logcat = (level, message, error) ->
                    Log.println(level == LogLevel.INFO ? Log.INFO : Log.ERROR, "Pollfish", message);
            panel = new OverlayView(activity,
                    new PollfishConfig(config.position, PANEL_MARGIN_DP, null),
                    new ErrorHandler(new ErrorReporter(logcat, logcat), SdkContext.instance));
            ResultCallback results = new ResultCallback(this);
            View page = new BackgroundView(activity, panel.config);
            page.setOnClickListener(v -> results.onResult(new Reply.Completed()));
            panel.addView(page);
            ImageView close = new ImageView(activity);
            close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
            close.setOnClickListener(new ClickListener(this));
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_END);
            panel.addView(close, params);
        }
        activity.runOnUiThread(new ActionRunnable(new OverlayAttachTask(panel)));
    }

    @Override
    public void dismiss() {
        update(false, false);
    }

    @Override
    public void update(boolean visible, boolean completed) {
        if (panel != null) {
            panel.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        if (completed) {
            activity.runOnUiThread(new SurveyInfoDispatcher(activity, this, OFFERED_SURVEY));
        }
    }
}
