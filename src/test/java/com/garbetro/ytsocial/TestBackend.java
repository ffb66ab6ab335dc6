/*
 * Tests reach the server through a plain OkHttp client rather than through the app, so they can
 * create users, campaigns and completions directly; signInApp then copies a session into the app's
 * CacheHelper so the app starts signed in. idle and until let asynchronous work settle: an RxJava
 * schedule hook counts tasks in flight, and the server's request count shows when traffic has
 * stopped.
 */
package com.garbetro.ytsocial;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;

import com.garbetro.ytsocial.base.CacheHelper;
import com.garbetro.ytsocial.base.MyApplication;
import com.garbetro.ytsocial.models.general.User;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import backend.ReplacementServer;
import io.reactivex.plugins.RxJavaPlugins;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Test support: one backend replacement server per JVM, with the few calls tests need to set up
 * its state over HTTP, and a loop that lets the app's main looper run while calls are in flight.
 */
public final class TestBackend {
    /**
     * Shared by every test in the JVM and set only once, by server().
     */
    private static ReplacementServer server;
    /**
     * Counts RxJava tasks that have been scheduled but not yet finished; idle waits for this to
     * reach 0.
     */
    private static final AtomicInteger RX_TASKS = new AtomicInteger();
    private static final OkHttpClient HTTP = new OkHttpClient();
    /**
     * Snake-case naming maps JSON keys such as created_at onto fields such as createdAt when
     * profile data is read into a User.
     */
    private static final Gson GSON = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();

    /** Starts the server once and points the app's base URLs at it (call before the app is created). */
    public static synchronized ReplacementServer server() {
        // Guarded by synchronized and this null check, so the server and the hook are set up only
        // once, however many tests call this.
        if (server == null) {
            try {
                server = ReplacementServer.start();
                // Wraps every scheduled RxJava task so the counter goes up when the task is
                // scheduled and down when it ends.
                RxJavaPlugins.setScheduleHandler(task -> {
                    RX_TASKS.incrementAndGet();
                    return () -> {
                        try {
                            task.run();
                        } finally {
                            // Sits in finally, so a task that throws still leaves the count
                            // balanced.
                            RX_TASKS.decrementAndGet();
                        }
                    };
                });
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        // Set on every call; the app reads ytsocial.base_url when it is created, so it must be
        // created after this.
        System.setProperty("ytsocial.base_url", server.baseUrl());
        System.setProperty("ytsocial.youtube_url", server.baseUrl());
        return server;
    }

    /** Signs up (or in) on auth/google and returns the session token. */
    public static String signUp(String idToken) {
        // Element 1 of the result is the Authorization header, which is the session token. For
        // idToken "a" the channel id sent is "channel-a".
        return (String) call("auth/google", null, new FormBody.Builder().add("idToken", idToken).add("channelId", "channel-" + idToken).build())[1];
    }

    /** Signs in and saves the token, user and channel id in the Robolectric app's CacheHelper. */
    public static void signInApp(String idToken) {
        String token = signUp(idToken);
        CacheHelper cache = CacheHelper.getInstance(MyApplication.getInstance());
        cache.saveToken(token);
        // Parses the profile's data object into a User and saves it, matching what
        // AuthHelper.signIn stores except for the Google account.
        cache.saveUser(GSON.fromJson(data("users/profile", token, null), User.class));
        // Uses the same "channel-" prefix that signUp sent, so the app and the server agree on the
        // channel id.
        cache.saveChannelId("channel-" + idToken);
    }

    /** Adds a campaign of the user's (prize time / 10, at least 1; cost prize * target) and returns its id. */
    public static String addCampaign(String token, String type, String videoId, int time, int target) {
        // Example: time 45 gives prize 4, and with target 10 the cost is 40; time 5 gives 0,
        // raised to 1, so the cost is 10.
        int prize = Math.max(1, time / 10);
        FormBody form = new FormBody.Builder().add("videoId", videoId).add("title", "Video " + videoId)
                .add("image", "http://127.0.0.1/" + videoId + ".jpg").add("type", type).add("time", "" + time)
                .add("target", "" + target).add("prize", "" + prize).add("cost", "" + prize * target)
                .add("videoChannelId", "channel-" + videoId).build();
        // Returns the new campaign's id from the reply's data object.
        return data("campaigns", token, form).getAsJsonObject().get("id").getAsString();
    }

    public static int coins(String token) {
        // Fetches the profile again on every call, so the result is the server's current count.
        return data("users/profile", token, null).getAsJsonObject().get("coins").getAsInt();
    }

    public static String userId(String token) {
        return data("users/profile", token, null).getAsJsonObject().get("id").getAsString();
    }

    /** The user completes the campaign on the server (as a participant). */
    public static void complete(String token, String campaignId) {
        // An empty form still makes the request a POST.
        call("campaigns/" + campaignId + "/complete", token, new FormBody.Builder().build());
    }

    /**
     * Runs the main looper (its clock moving with real time) until no RxJava task is pending, no
     * call reached the server for a while and no main-looper task is due before the deadline, or
     * until maxMillis passed.
     */
    public static void idle(long maxMillis) {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + maxMillis;
        // -1 never equals a real count, so the first round is never calm.
        long seen = -1;
        int calm = 0;
        // Needs four calm rounds in a row, about 200 ms; otherwise it gives up at maxMillis
        // without an error.
        while (System.currentTimeMillis() < end && calm < 4) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            // Advances the looper's clock by the same 50 ms that just passed in real time.
            main.idleFor(Duration.ofMillis(50));
            long requests = server().requests();
            long next = main.getNextScheduledTaskTime().toMillis();
            // A next time of 0 is taken as no task. Otherwise a task due before the deadline keeps
            // the loop running: one due in 300 ms with 1000 ms left counts as soon.
            boolean taskSoon = next != 0 && next - SystemClock.uptimeMillis() < end - System.currentTimeMillis();
            // A new request, a pending RxJava task or a task due soon resets the calm count to 0.
            calm = requests == seen && RX_TASKS.get() == 0 && !taskSoon ? calm + 1 : 0;
            seen = requests;
        }
    }

    /** Lets the app run until done holds (calls go through the io threads), at most about 10 s. */
    public static void until(BooleanSupplier done) {
        // done is checked before each round, so a condition that is already true returns at once;
        // there are at most 100 rounds of up to 100 ms.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) idle(100);
    }

    private static JsonElement data(String path, String token, FormBody form) {
        // Unwraps the data field of the reply envelope; the result is null when the reply has no
        // data.
        return ((JsonObject) call(path, token, form)[0]).get("data");
    }

    /** One call to the server: {body as JSON, Authorization header}; a refusal fails the test. */
    private static Object[] call(String path, String token, FormBody form) {
        Request.Builder request = new Request.Builder().url(server().baseUrl() + path);
        // Without a token the call is sent unauthenticated; without a form it is a GET.
        if (token != null) request.header("Authorization", token);
        if (form != null) request.post(form);
        try (Response response = HTTP.newCall(request.build()).execute()) {
            // The body is read before the status check, so a refusal's message appears in the
            // exception.
            String body = response.body().string();
            if (!response.isSuccessful()) throw new IllegalStateException(path + ": " + response.code() + " " + body);
            // The header element is null when the reply has none.
            return new Object[]{GSON.fromJson(body, JsonObject.class), response.header("Authorization")};
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
