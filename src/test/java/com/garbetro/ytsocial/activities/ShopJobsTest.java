/*
 * Drives the shop screens through Robolectric against the TestBackend server. Purchase tests sign
 * in a named user and pass purchase tokens straight into the activity's purchasedSuccessfully
 * callback. They then compare the server's balance from TestBackend.coins with the user cached by
 * CacheHelper and with the text on screen. Replies arrive asynchronously, so until holds each
 * assertion back until the screen or cache has changed. The shake test feeds accelerometer events
 * through the shadow SensorManager, and the FAQ and privacy tests need no sign-in.
 */
package com.garbetro.ytsocial.activities;

import static com.garbetro.ytsocial.TestBackend.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.garbetro.ytsocial.R;
import com.garbetro.ytsocial.TestBackend;
import com.garbetro.ytsocial.activities.beVip.BeVipActivity;
import com.garbetro.ytsocial.activities.buyCoin.BuyCoinActivity;
import com.garbetro.ytsocial.activities.fqa.FqaActivity;
import com.garbetro.ytsocial.activities.privacyPolicy.PrivacyPolicyActivity;
import com.garbetro.ytsocial.activities.win.WinActivity;
import com.garbetro.ytsocial.base.CacheHelper;
import com.garbetro.ytsocial.base.MyApplication;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;

/** Buy coins, VIP, win, FAQ and privacy policy, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class ShopJobsTest {
    /**
     * Runs once before any test, so the backend is reached before the first activity makes a
     * request.
     */
    @BeforeClass
    public static void startServer() {
        TestBackend.server();
    }

    /**
     * Looked up on each call and never kept in a field, so each test reads the cache after its own
     * signInApp.
     */
    private static CacheHelper cache() {
        return CacheHelper.getInstance(MyApplication.getInstance());
    }

    /**
     * Waits until the newest dialog is an AlertDialog before reading its message, so an earlier
     * dialog of another kind is not read by mistake.
     */
    private static String errorShown() {
        until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void onlyAPaidCoinPurchaseCredits() {
        TestBackend.signInApp("shop-buy");
        // The starting balance is read from the server rather than assumed, so the test holds
        // whatever coins a new user is given.
        int start = TestBackend.coins(cache().getToken());
        BuyCoinActivity buy = Robolectric.buildActivity(BuyCoinActivity.class).setup().get();
        // No store here: no products are listed.
        assertEquals(View.VISIBLE, buy.findViewById(R.id.empty_tv).getVisibility());

        // A token the server has not marked paid must be refused: the error dialog appears and the
        // server balance stays at start.
        buy.purchasedSuccessfully("unpaid-coins", "three_thousands_coins");
        assertEquals("The payment could not be verified.", errorShown());
        assertEquals(start, TestBackend.coins(cache().getToken()));

        // markPaid must come before the callback, because the token is checked when
        // purchasedSuccessfully reaches the server.
        TestBackend.server().markPaid("paid-coins");
        buy.purchasedSuccessfully("paid-coins", "three_thousands_coins");
        // Waits for the cached balance to move. three_thousands_coins adds 3000, so a start of 100
        // must read 3100 on the server, in the cache and in coins_tv.
        until(() -> cache().getUser().getCoins() != start);
        assertEquals(start + 3000, TestBackend.coins(cache().getToken()));
        assertEquals(start + 3000, cache().getUser().getCoins());
        assertEquals(buy.getString(R.string.your_coins, start + 3000), ((TextView) buy.findViewById(R.id.coins_tv)).getText().toString());
    }

    @Test
    public void onlyAPaidSubscriptionMakesVip() {
        TestBackend.signInApp("shop-vip");
        BeVipActivity vip = Robolectric.buildActivity(BeVipActivity.class).setup().get();
        assertEquals(View.VISIBLE, vip.findViewById(R.id.empty_tv).getVisibility());

        // The same two-step check for the weekly subscription: the unpaid token leaves isVip
        // false.
        vip.purchasedSuccessfully("unpaid-vip", "weekly_subscription");
        assertEquals("The payment could not be verified.", errorShown());
        assertFalse(cache().getUser().isVip());

        TestBackend.server().markPaid("paid-vip");
        vip.purchasedSuccessfully("paid-vip", "weekly_subscription");
        until(() -> cache().getUser().isVip());
        assertTrue(cache().getUser().isVip());
        assertEquals(vip.getString(R.string.you_are_vip), ((TextView) vip.findViewById(R.id.vip_tv)).getText().toString());
    }

    @Test
    public void aShakePaysAPrize() {
        TestBackend.signInApp("shop-win");
        String token = cache().getToken();
        int start = TestBackend.coins(token);
        // The accelerometer is registered with the shadow SensorManager before WinActivity is
        // built, so the activity finds a sensor to listen to when it starts.
        SensorManager sensors = (SensorManager) MyApplication.getInstance().getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        WinActivity win = Robolectric.buildActivity(WinActivity.class).setup().get();

        // Holding the phone still (1 g) is no shake: no prize is asked for.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{0, 0, 9.8f}).build());
        assertFalse(win.isProgress());

        // The vector (25, 20, 9.8) has a magnitude of about 33.5 m/s², roughly 3.4 g, well above
        // the resting 1 g of the previous event.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{25, 20, 9.8f}).build());
        TextView prizeTv = win.findViewById(R.id.prize_tv);
        // The hint is captured first, and a change in the prize_tv text signals that the prize
        // reply has arrived.
        String hint = prizeTv.getText().toString();
        until(() -> !prizeTv.getText().toString().equals(hint));
        // The prize amount is not fixed, so it is taken from the server's balance change and then
        // checked against the cache and the formatted label.
        int prize = TestBackend.coins(token) - start;
        assertTrue(prize > 0);
        assertEquals(start + prize, cache().getUser().getCoins());
        assertEquals(win.getString(R.string.win_prize, prize), prizeTv.getText().toString());
    }

    @Test
    public void faqListsEveryEntryAndOneOpens() {
        FqaActivity faq = Robolectric.buildActivity(FqaActivity.class).setup().get();
        // The array alternates question and answer, so n entries give n / 2 rows, and row i shows
        // entries[2i] with its answer hidden.
        String[] entries = faq.getResources().getStringArray(R.array.fqa_entries);
        RecyclerView list = faq.findViewById(R.id.fqa_rv);
        assertEquals(entries.length / 2, list.getAdapter().getItemCount());
        for (int i = 0; i < entries.length / 2; i++) {
            assertEquals(entries[2 * i], ((TextView) list.getChildAt(i).findViewById(R.id.question_tv)).getText().toString());
            assertEquals(View.GONE, list.getChildAt(i).findViewById(R.id.answer_tv).getVisibility());
        }
        // Idling the main looper lets the work posted by the click run. The expanded row 1 must
        // show entries[3], the answer paired with question entries[2].
        list.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView answer = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.answer_tv);
        assertEquals(View.VISIBLE, answer.getVisibility());
        assertEquals(entries[3], answer.getText().toString());
    }

    @Test
    public void privacyPolicyShows() {
        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        ViewGroup content = policy.findViewById(android.R.id.content);
        // The policy text is read as the first child of the first child under
        // android.R.id.content, so this depends on that layout nesting.
        TextView text = (TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        assertEquals(policy.getString(R.string.privacy_policy_text), text.getText().toString());
    }
}
