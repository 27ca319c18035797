/*
 * Exercises the survey SDK pieces under Robolectric, from the activity that shows the survey panel
 * down to the error handler, request builder, chained API steps and value classes. Most tests feed
 * fixed results through the step helper, which records every input it gets, so a test can tell
 * both what a chain returned and which of its steps were reached. Logged messages collect in the
 * per-instance logged list, and JUnit makes a fresh instance for each test, so every test starts
 * with it empty.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.common.GoogleApiAvailability;
import com.pollfish.Pollfish;
import com.qualetec.android.R;
import com.qualetec.android.activity.SurveyActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.survey.callback.SurveyInfo;
import app.survey.config.SurveyConfig;
import app.survey.config.SurveyPosition;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SurveySdkTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Each entry is prefixed with "info:" or "error:" to show which of the two loggers received
     * it.
     */
    private final List<String> logged = new ArrayList<>();
    /**
     * The first lambda is the info logger and the second the error logger;
     * errorHandlerLogsTheExceptionMessageOrTheKindNameBySeverity shows INFO reaching the first and
     * both WARNING and ERROR reaching the second.
     */
    private final ErrorHandler errorHandler = new ErrorHandler(new ErrorReporter(
            (level, message, error) -> logged.add("info:" + message),
            (level, message, error) -> logged.add("error:" + message)), null);

    /**
     * Builds a step that does nothing with its input but append it to inputs and always returns
     * the same result, so a test can fix a step's outcome and later check whether and with what it
     * was called.
     */
    private static <I, T> Step<I, T> step(Result<T> result, List<Object> inputs) {
        return new Step<I, T>() {
            @Override
            public Result<?> convert(I o) {
                inputs.add(o);
                return result;
            }
        };
    }

    @Test
    public void surveyActivityShowsThePanelOnTapAndDeliversTheCompletedSurveyToTheRegisteredCallback() {
        List<SurveyInfo> results = new ArrayList<>();
        // Only create has run here; the config is assigned before start, resume and visible, so it
        // is in place for the rest of the lifecycle.
        ActivityController<SurveyActivity> controller = Robolectric.buildActivity(SurveyActivity.class).create();
        SurveyActivity activity = controller.get();
        // The twentieth argument, results::add, is the callback that receives the survey delivered
        // when the panel is tapped.
        activity.pollfishConfig = new SurveyConfig("key", SurveyPosition.MIDDLE_LEFT, 8, "1", null, null,
                Boolean.FALSE, null, -1, true, false, null, null, null, null, null, null, null, null,
                results::add, null, null);
        controller.start().resume().visible();

        activity.findViewById(R.id.click).performClick();
        // Idling the main looper runs the work posted by the click before the view tree is
        // inspected.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The panel is expected to be the newest child of the content view.
        View last = content.getChildAt(content.getChildCount() - 1);
        assertTrue(last instanceof OverlayView);
        OverlayView panel = (OverlayView) last;
        // The expected top margin is 16 dp converted to pixels by pxFromDp for the panel.
        assertEquals(DimensionsKt.pxFromDp(panel, 16), ((ViewGroup.MarginLayoutParams) panel.getLayoutParams()).topMargin);
        assertTrue(panel.getChildAt(0) instanceof BackgroundView);

        // Tapping the background view, the panel's first child, is what completes the survey here.
        panel.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList(Pollfish.OFFERED_SURVEY), results);
        assertEquals(View.GONE, panel.getVisibility());
    }

    @Test
    public void overlayAttachOutsideAnActivityIsReportedNotThrown() {
        // The panel gets the application context, which is not an Activity; attaching must then
        // log exactly one error through errorHandler instead of throwing, and leave the panel
        // without a parent.
        OverlayView panel = new OverlayView(context,
                new PollfishConfig(SurveyPosition.BOTTOM_RIGHT, 8, null), errorHandler);
        new OverlayAttachTask(panel).invoke();
        assertEquals(1, logged.size());
        assertTrue(logged.get(0).startsWith("error:"));
        assertNull(panel.getParent());
    }

    @Test
    public void errorHandlerLogsTheExceptionMessageOrTheKindNameBySeverity() {
        // GeneralException logs its exception's message, ServerError logs "Server Error, Value: "
        // plus its value, and NothingToShow logs its kind name; the WARNING event lands on the
        // error logger.
        errorHandler.handle(new ErrorEvent(new Result.Error.GeneralException(new Exception("boom")), LogLevel.INFO));
        errorHandler.handle(new ErrorEvent(new Result.Error.ServerError("500"), LogLevel.ERROR));
        errorHandler.handle(new ErrorEvent(Result.Error.NothingToShow.INSTANCE, LogLevel.WARNING));
        assertEquals(Arrays.asList("info:boom", "error:Server Error, Value: 500", "error:Nothing To Show"), logged);
    }

    @Test
    public void errorHandlerBranches() {
        // A null event is refused with the WrongOrNullParameters singleton rather than logged.
        assertSame(Result.Error.WrongOrNullParameters.INSTANCE, errorHandler.handle(null));
        // a severity no logger handles: success, nothing logged
        assertTrue(errorHandler.handle(new ErrorEvent(Result.Error.WrongApiKey.INSTANCE, LogLevel.DEBUG))
                instanceof Result.Success);
        assertTrue(logged.isEmpty());
        try {
            // NoWhenBranchMatchedException is the Kotlin runtime error raised when a when
            // expression used as a value matches no branch, here reached by NullRequest at ERROR
            // level.
            errorHandler.handle(new ErrorEvent(Result.Error.NullRequest.INSTANCE, LogLevel.ERROR));
            fail("a kind without a name must throw");
        } catch (NoWhenBranchMatchedException expected) {
        }
    }

    @Test
    public void requestInfoBuilderBuildsTheRequestFromAdAndFrameworkInfo() {
        List<Object> inputs = new ArrayList<>();
        // The first step supplies the framework info and the second the advertising info; the
        // anonymous TimeSource overrides nothing, so the builder uses TimeSource's own behaviour.
        RequestInfoBuilder builder = new RequestInfoBuilder(
                step(new Result.Success<>(new FrameworkInfo("6.1")), inputs),
                step(new Result.Success<>(new AdvertisingInfo("ad-1", true)), inputs), new TimeSource() { });
        // The request's arguments come back as apiKey "key", page 2, count 10, session "s1" and
        // sdkType "android", as the assertions below show.
        Result<SdkRequest> result = builder.build(new AdRequest("key", "dev", 2, 10, "s1", true, "android"));
        SdkRequest request = ((Result.Success<SdkRequest>) result).getValue();
        assertEquals("key", request.getApiKey());
        assertEquals("ad-1", request.getGoogleAdvertisingId());
        assertEquals(2, request.getPage());
        assertEquals(10, request.getCount());
        assertEquals("s1", request.getSessionId());
        assertEquals("6.1", request.getSdkVersion());
        assertFalse(request.getEncryption());
        // Only the nonce's length, 13 characters, is pinned, not its content.
        assertEquals(13, request.getNonce().length());
        assertEquals("android", request.getSdkType());
        assertTrue(request.isLimitAdTracking());
    }

    @Test
    public void requestInfoBuilderReturnsTheFirstErrorAndRefusesNull() {
        List<Object> frameworkInputs = new ArrayList<>();
        RequestInfoBuilder builder = new RequestInfoBuilder(
                step(new Result.Success<>(new FrameworkInfo("6.1")), frameworkInputs),
                step(Result.Error.AdvertisingIdNotFound.INSTANCE, new ArrayList<>()), new TimeSource() { });
        // The advertising step fails, and the builder returns that very error without calling the
        // framework step, whose input list stays empty.
        assertSame(Result.Error.AdvertisingIdNotFound.INSTANCE,
                builder.build(new AdRequest("key", "dev", 0, 1, null, false, null)));
        assertTrue(frameworkInputs.isEmpty());
        // A null request reaches neither step and yields NullRequest.
        assertSame(Result.Error.NullRequest.INSTANCE, builder.build(null));
    }

    @Test
    public void apiChainStepStartsThePollAndHandsSurveysAndContentOn() {
        List<Object> lists = new ArrayList<>();
        List<Object> strings = new ArrayList<>();
        int[] started = {0};
        // The data's true flag is what makes the boolean step start the poll; its survey list and
        // its "<html/>" content feed the list and string steps.
        ResponseData response = new ResponseData(new ResponseData.Data(true,
                Collections.singletonList(new Survey("7")), "<html/>"));
        ApiChainStep chain = new ApiChainStep(step(new Result.Success<>(response), new ArrayList<>()),
                step(new Result.Success<>(Unit.INSTANCE), lists), step(new Result.Success<>(Unit.INSTANCE), strings),
                new BooleanHandler(new PollController(() -> {
                    // Each start is counted in started[0], so the test can check the poll runs
                    // exactly once.
                    started[0]++;
                    return new Result.Success<>(Unit.INSTANCE);
                })), new Executor(new TaskRunner()));
        Result<?> result = chain.handle(new AdRequest("key", "dev", 0, 1, null, false, null));
        // On success the chain returns the response from its first step, not the result of any
        // later step.
        assertSame(response, ((Result.Success<?>) result).getValue());
        assertEquals(1, started[0]);
        assertEquals(Collections.singletonList(response.getData().getSurveys()), lists);
        assertEquals(Collections.singletonList("<html/>"), strings);
        assertSame(Result.Error.NullRequest.INSTANCE, chain.handle(null));
    }

    @Test
    public void apiChainStepReturnsTheFirstErrorOfItsSteps() {
        ResponseData response = new ResponseData(new ResponseData.Data(false, Collections.emptyList(), ""));
        List<Object> lists = new ArrayList<>();
        Result.Error stringError = new Result.Error.ServerError("s");
        ApiChainStep chain = new ApiChainStep(step(new Result.Success<>(response), new ArrayList<>()),
                step(new Result.Success<>(Unit.INSTANCE), lists), step(stringError, new ArrayList<>()),
                step(Result.Error.NothingToShow.INSTANCE, new ArrayList<>()), new Executor(new TaskRunner()));
        assertSame(Result.Error.NothingToShow.INSTANCE, chain.handle(new AdRequest("k", "d", 0, 1, null, false, null)));
        assertTrue(lists.isEmpty());

        // Here the data flag is false, so BooleanHandler returns success without calling the
        // null-returning supplier; the list step then succeeds and the string step's ServerError
        // is what comes back.
        ApiChainStep failingTask = new ApiChainStep(step(new Result.Success<>(response), new ArrayList<>()),
                step(new Result.Success<>(Unit.INSTANCE), lists), step(stringError, new ArrayList<>()),
                new BooleanHandler(new PollController(() -> null)), new Executor(new TaskRunner()));
        assertSame(stringError, failingTask.handle(new AdRequest("k", "d", 0, 1, null, false, null)));
    }

    @Test
    public void booleanHandlerStartsTheServiceOnlyForTrue() {
        Result<Unit> started = new Result.Success<>(Unit.INSTANCE);
        BooleanHandler handler = new BooleanHandler(new PollController(() -> started));
        // For true the handler hands back the PollController's result itself, the same object the
        // supplier returned.
        assertSame(started, handler.build(true));
        assertTrue(handler.build(false) instanceof Result.Success);
        assertSame(Result.Error.WrongOrNullParameters.INSTANCE, handler.build(null));
        // A supplier returning null turns a true request into WrongOrNullParameters.
        assertSame(Result.Error.WrongOrNullParameters.INSTANCE,
                new BooleanHandler(new PollController(() -> null)).build(true));
    }

    @Test
    public void advertisingIdProviderReportsMissingPlayServicesAsAnError() {
        // The test relies on this environment reporting Play services as unavailable; the nonzero
        // code is asserted before it is used.
        int code = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
        assertNotEquals(0, code);
        Result<?> result = new AdvertisingIdProvider(context).fetchAdvertisingInfo();
        assertTrue(result instanceof Result.Error.AdServicesError);
        // The error text must quote that same code followed by a comma.
        assertTrue(((Result.Error) result).getValue().contains("errorCode: " + code + ","));
    }

    @Test
    public void cachedImageLoaderShowsTheCachedSurveyImageElseCallsOnFailure() throws Exception {
        // An empty cache file named for survey "7" is enough for the loader to set a drawable;
        // survey "8" has no file and so takes the failure path.
        assertTrue(new File(context.getCacheDir(), "pollfish7").createNewFile());
        int[] failures = {0};
        Function0<Unit> onFailure = () -> {
            failures[0]++;
            return Unit.INSTANCE;
        };
        ImageView cached = new ImageView(context);
        new CachedImageLoader(cached, new Survey("7"), onFailure).invoke();
        assertNotNull(cached.getDrawable());
        assertEquals(0, failures[0]);
        ImageView missing = new ImageView(context);
        new CachedImageLoader(missing, new Survey("8"), onFailure).invoke();
        assertEquals(1, failures[0]);
        assertNull(missing.getDrawable());
        // With no cached file and a null onFailure, invoke must simply return; any exception would
        // fail the test.
        new CachedImageLoader(missing, new Survey("9"), null).invoke();
    }

    @Test
    public void backgroundViewUsesTheStyleColourElseWhite() {
        // A parseable hex colour is used as is; text that does not parse and a missing style both
        // fall back to white.
        assertEquals(Color.RED, colourOf(new BackgroundStyle("#FF0000")));
        assertEquals(Color.WHITE, colourOf(new BackgroundStyle("not a colour")));
        assertEquals(Color.WHITE, colourOf(null));
    }

    private int colourOf(BackgroundStyle style) {
        BackgroundView view = new BackgroundView(context, new PollfishConfig(null, 0, style));
        // Every background view is expected to fill its parent's width.
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, view.getLayoutParams().width);
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    @Test
    public void screenControllerFollowsPageRepliesAndCloseClicks() {
        List<String> calls = new ArrayList<>();
        ScreenController screen = new ScreenController() {
            @Override
            public void dismiss() {
                calls.add("dismiss");
            }

            @Override
            public void update(boolean visible, boolean completed) {
                calls.add("update " + visible + " " + completed);
            }
        };
        // ResultCallback and ClickListener share one recording screen, so calls holds their
        // effects in the order they happened.
        ResultCallback callback = new ResultCallback(screen);
        callback.onResult(new Reply.Dismissed());
        callback.onResult(new Reply.Completed());
        // A bare Event that is neither Dismissed nor Completed is expected to change nothing.
        callback.onResult(new Event() {
        });
        new ClickListener(screen).onClick(new View(context));
        // Dismissed maps to update(false, false), Completed to update(false, true), and a click on
        // any view to dismiss.
        assertEquals(Arrays.asList("update false false", "update false true", "dismiss"), calls);
    }

    @Test
    public void sessionHolderBuildsTheSessionOnceFromTheConfiguration() {
        // configuration is static and is read when getSession first builds the session.
        SessionHolder.configuration = new AdRequest("key", "dev", 0, 1, null, false, null);
        SessionData session = (SessionData) SessionHolder.getSession();
        assertEquals("key", session.apiKey);
        assertEquals("dev", session.deviceId);
        // Changing the configuration afterwards does not rebuild the session; the first instance
        // is kept.
        SessionHolder.configuration = new AdRequest("other", "x", 0, 1, null, false, null);
        assertSame(session, SessionHolder.getSession());
    }

    @Test
    public void contextWeakInitializerMakesTheContextTheSurveyContext() {
        ContextReference reference = new ContextReference();
        new ContextWeakInitializer(context, reference).invoke();
        assertSame(context, PollfishState.contextRef.get());
        // weakRef is a weak reference the garbage collector may clear at any time, so its contents
        // are checked only while still present.
        SdkInstance instance = reference.weakRef.get();
        if (instance != null) {
            assertSame(context, instance.context);
            assertSame(ConfigDefaults.DEFAULT, instance.defaults);
        }
    }

    @Test
    public void paramsAndSurveyInfoCompareByValueAndPrintTheirFields() {
        AdRequest request = new AdRequest("key", "dev", 0, 1, null, false, null);
        SurveyHiddenParams hidden = new SurveyHiddenParams(request);
        // Equality follows the wrapped request's value, so two separately built but equal requests
        // compare equal.
        assertEquals(hidden, new SurveyHiddenParams(new AdRequest("key", "dev", 0, 1, null, false, null)));
        assertEquals(hidden.hashCode(), new SurveyHiddenParams(request).hashCode());
        assertNotEquals(hidden, new SurveyHiddenParams(null));
        // A null configuration hashes to 0.
        assertEquals(0, new SurveyHiddenParams(null).hashCode());
        assertEquals("SurveyHiddenParams(configuration=" + request + ")", hidden.toString());

        DeviceSpecs specs = new DeviceSpecs();
        ConfigurationRequestParams params = new ConfigurationRequestParams("key", specs, null, true, false, null, "f", null);
        assertEquals(params, new ConfigurationRequestParams("key", specs, null, true, false, null, "f", null));
        // Changing only the fourth argument, offerwall, breaks equality.
        assertNotEquals(params, new ConfigurationRequestParams("key", specs, null, false, false, null, "f", null));
        // The printed name is PollfishConfigurationRequestParams rather than the class name, and
        // it lists ten fields, two more than the constructor's eight arguments, with those two
        // shown as null.
        assertEquals("PollfishConfigurationRequestParams(apiKey=key, deviceSpecs=" + specs + ", baseParams=null,"
                + " offerwall=true, rewardMode=false, platform=null, flavour=f, position=null, rewardInfo=null,"
                + " userProperties=null)", params.toString());

        SurveyInfo info = new SurveyInfo(1, null, 5, "c", null, 100, null);
        assertEquals(info, new SurveyInfo(1, null, 5, "c", null, 100, null));
        assertNotEquals(info, new SurveyInfo(1, null, 5, "c", "r", 100, null));
        // The hash of an info with only the first field set is pinned to a fixed value, so any
        // change to the hashing breaks this test.
        assertEquals(887503681, new SurveyInfo(1, null, null, null, null, null, null).hashCode());
        // The expected text has a line for each of the four non-null values and none for the three
        // nulls.
        assertEquals("SurveyInfo : [\n\tsurveyCPA: 1\n\tsurveyLOI: 5\n\tsurveyClass: c\n\trewardValue: 100\n]",
                info.toString());
    }
}
