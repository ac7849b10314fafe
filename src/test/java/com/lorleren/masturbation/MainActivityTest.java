/*
 * Drives the main screen through Robolectric and checks what each visible behaviour leaves behind:
 * the toolbar and first name, the clock hand drawn on the canvas view, the button's walk through a
 * fixed list of names, the toolbar menu's store link, and the timed swap between the ad area and
 * the main layout. Each test builds its own activity. Timer tests advance the main looper by hand
 * with idleFor, while the clock test waits in real time because its flag is raised by another
 * thread.
 */
package com.lorleren.masturbation;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * setup() creates, starts and resumes the activity; tests that must destroy it later keep the
     * controller themselves instead.
     */
    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * The cast is unchecked, so id must name a TextView in the current layout or this throws
     * ClassCastException.
     */
    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void startShowsTheToolbarAndTheFirstName() {
        MainActivity activity = start();

        assertEquals("Masturbation Clock", activity.getSupportActionBar().getTitle());
        assertEquals("Masturbation Clock", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        assertEquals("Donald Trump", text(activity, R.id.TextView));
        assertEquals(View.GONE, activity.findViewById(R.id.Note_TextView).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.relative_layout).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.button).getVisibility());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
    }

    @Test
    public void clockHandTurnsFiveDegreesClockwiseEachTickAndStopsAtDestroy() throws InterruptedException {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        CanvasView clock = (CanvasView) controller.get().findViewById(R.id.CanvasView);
        Bitmap frame = Bitmap.createBitmap(400, 800, Bitmap.Config.ARGB_8888);

        clock.draw(new Canvas(frame));
        long end = System.currentTimeMillis() + 5000;
        // Polls the flag another thread raises when the hand is due to move, giving up after five
        // seconds; the asserts below then decide either way.
        while (!clock.MOVE_CLOCK_HAND && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        clock.draw(new Canvas(frame));

        // From (200, 100), straight up from the centre (200, 400), 5 degrees clockwise.
        assertEquals(5, clock.degree);
        // Offset (0, -300) turned 5 degrees gives x = 200 + 300·sin 5° ≈ 226.1 and y = 400 −
        // 300·cos 5° ≈ 101.1, kept as (226, 101).
        assertEquals(new Point(226, 101), clock.ClockHand_Point);

        controller.destroy();
        Thread.sleep(50);
        // The flag is cleared by hand after destroy; if any ticking were still alive, it would
        // raise the flag again during the 700 ms wait.
        clock.MOVE_CLOCK_HAND = false;
        Thread.sleep(700);
        assertFalse(clock.MOVE_CLOCK_HAND);
    }

    @Test
    public void nextStepsThroughTheNamesAndStaysAtTheLast() {
        MainActivity activity = start();
        View next = activity.findViewById(R.id.button);
        View note = activity.findViewById(R.id.Note_TextView);

        // Three clicks walk the list, and only the last name shows the note.
        for (String name : new String[]{"The Pope", "Pee Wee Herman", "Your Clock"}) {
            next.performClick();
            assertEquals(name, text(activity, R.id.TextView));
            assertEquals(name.equals("Your Clock") ? View.VISIBLE : View.GONE, note.getVisibility());
        }
        // No toast yet: the first three clicks are silent.
        assertNull(ShadowToast.getTextOfLatestToast());

        // A fourth click past the last name keeps it and only shows a toast.
        next.performClick();
        assertEquals("Your Clock", text(activity, R.id.TextView));
        assertEquals("Please try again.", ShadowToast.getTextOfLatestToast());
        // The counter stays at 3 after the refused click.
        assertEquals(3, activity.Masturbator);
        assertEquals(5, activity.Max_Count_for_layout);
    }

    @Test
    public void storeItemsOpenTheirStorePageAndSettingsOpensNothing() {
        MainActivity activity = start();
        // Runs main-looper work queued during start-up before the menu is read.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();

        assertTrue(menu.performIdentifierAction(R.id.action_stock_picks, 0));
        // getNextStartedActivity removes the recorded intent, so the later null check sees only
        // what the settings item started.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.lorleren.stockadvise", intent.getDataString());

        assertTrue(menu.performIdentifierAction(R.id.action_settings, 0));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void onlineTheAdAreaAndTheLayoutTakeTurnsUntilDestroy() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        View ads = activity.findViewById(R.id.relative_layout);
        View layout = activity.findViewById(R.id.layout);

        // After 25 s of simulated time, the ad area shows in place of the layout, with all four ad
        // views on screen.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(25));
        assertEquals(View.VISIBLE, ads.getVisibility());
        assertEquals(View.GONE, layout.getVisibility());
        for (int id : new int[]{R.id.adView, R.id.adView2, R.id.adView3, R.id.adView4}) {
            assertTrue(activity.findViewById(id).isShown());
        }

        // Two more seconds swap them back.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, ads.getVisibility());
        assertEquals(View.VISIBLE, layout.getVisibility());

        controller.destroy();
        // A further 25 s after destroy no longer brings the ad area back.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(25));
        assertEquals(View.GONE, ads.getVisibility());
    }

    @Test
    public void offlineTheAdAreaStaysHidden() {
        // Clears the active network before the activity exists, so any connectivity check it makes
        // sees none.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MainActivity activity = start();

        // 27 s covers both the 25 s show and the 2 s hide of the online case, so neither moment
        // reveals the ads.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(27));
        assertEquals(View.GONE, activity.findViewById(R.id.relative_layout).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout).getVisibility());
    }
}
