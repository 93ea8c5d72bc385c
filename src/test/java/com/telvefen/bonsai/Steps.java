package com.telvefen.bonsai;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import stubs.backend.Backend;

/** Steps the tests share: the backend replacement, waiting for its replies, following the screens the app opens. */
final class Steps {
    private Steps() {
    }

    static void backend() {
        try {
            Backend.start(18080);
        } catch (Exception startedByAnotherSandbox) {
            // the port is already served by this JVM
        }
    }

    /** Runs the main looper until cond holds; the app's requests run on real io threads meanwhile. */
    static void until(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The intent of the next screen that the app started, waiting for it. */
    static Intent started() {
        Intent[] next = new Intent[1];
        until(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Opens the next screen the app started, as Android would, checking it is the expected one. */
    static <T extends Activity> T open(Class<T> screen) {
        Intent intent = started();
        if (!screen.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName() + ", expected " + screen.getName());
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }
}
