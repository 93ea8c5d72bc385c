/*
 * Covers the app's start in two tests. start() follows the real launch path from the package
 * manager's launch intent to the main tabs, then saves a picture of the screen and the visible
 * texts. leavingTheSplashBeforeItsTimerOpensNothing destroys the splash mid-countdown and checks
 * that no screen is started. Each move between screens goes through Steps.open with the class of
 * the screen expected next.
 */
package com.telvefen.bonsai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.telvefen.bonsai.activity.GuideActivity;
import com.telvefen.bonsai.activity.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * The start. Robolectric, the host here, creates MyApplication from the manifest; this class does the rest of the
 * host's part: it starts the manifest's LAUNCHER activity, lets the splash's timer run, opens each screen the app
 * starts (turning the intro to its last page and pressing its button, as a user would), then draws the main tabs to
 * target/start-screen.png and prints the texts shown.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Steps.backend();
        Context app = RuntimeEnvironment.getApplication();
        // The launcher class is taken from the manifest rather than named here, so the test
        // follows whatever the manifest marks as LAUNCHER.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
        screen = Steps.open(GuideActivity.class);
        ((ViewPager) screen.findViewById(R.id.pager)).setCurrentItem(3, false);
        // setCurrentItem(3, false) just above jumps straight to index 3 without a smooth scroll.
        // This button then leads to the main tabs.
        screen.findViewById(R.id.btn_begin).performClick();
        screen = Steps.open(MainTabActivity.class);
        RecyclerView products = screen.findViewById(R.id.class_rv);
        RecyclerView categories = screen.findViewById(R.id.RvGrid);
        // Both the product list and the category grid must have adapters with items, and those
        // arrive after the screen opens.
        Steps.until(() -> products.getAdapter() != null && products.getAdapter().getItemCount() > 0
                && categories.getAdapter() != null && categories.getAdapter().getItemCount() > 0);
        TextView seconds = screen.findViewById(R.id.tvss);
        Steps.until(() -> !"00".equals(seconds.getText().toString())); // the sale's countdown has ticked

        View root = screen.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size. createBitmap throws if either side is
        // 0.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so the target directory must already
        // exist or FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream(new File("target/start-screen.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<String> texts = new ArrayList<>();
        shownTexts(root, texts);
        System.out.println("Screen reached: " + screen.getClass().getSimpleName() + " (target/start-screen.png)");
        System.out.println(String.join(" | ", texts));
        assertEquals(MainTabActivity.class, screen.getClass());
        // More than ten visible texts is the bar for a screen that has really filled in.
        assertTrue(texts.size() > 10);
    }

    @Test
    public void leavingTheSplashBeforeItsTimerOpensNothing() throws Exception {
        Steps.backend();
        ActivityController<WelcomeActivity> splash = Robolectric.buildActivity(WelcomeActivity.class).setup();
        // count is private on WelcomeActivity, so it is read by reflection. The poll waits until
        // it reaches 2.
        Field ticks = WelcomeActivity.class.getDeclaredField("count");
        ticks.setAccessible(true);
        Steps.until(() -> {
            try {
                return ticks.getInt(splash.get()) == 2;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        splash.pause().stop().destroy(); // the user leaves a second before the intro is due
        // A polled two-second wall-clock wait gives the timer room to fire if the destroy had not
        // stopped it.
        long end = System.currentTimeMillis() + 2000;
        Steps.until(() -> System.currentTimeMillis() > end);
        // getNextStartedActivity returns null when no activity has been started.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private static void shownTexts(View view, List<String> texts) {
        // A view that is INVISIBLE or GONE is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out, so the list holds only text a user can read.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                shownTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
