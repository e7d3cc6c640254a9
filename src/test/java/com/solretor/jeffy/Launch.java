/*
 * Plays the home launcher's part under Robolectric and asserts nothing. It asks the package
 * manager for the package's launch intent, loads the activity class that intent names, and runs it
 * through setup. It then walks the decor view depth-first and prints the toolbar title and each
 * button's text in layout order.
 */
package com.solretor.jeffy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: does the phone launcher's part. It finds the MAIN/LAUNCHER activity in the
 * manifest, starts it under Robolectric and prints what its screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // This intent is null if the manifest declares no launcher activity, and then the next
        // statement throws.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        print(Robolectric.buildActivity(launcher, intent).setup().get().getWindow().getDecorView());
    }

    /**
     * Recursion stops at a Toolbar or Button, so views nested inside a toolbar are never printed;
     * other views that are not groups print nothing.
     */
    private static void print(View view) {
        if (view instanceof Toolbar) {
            System.out.println("Title: " + ((Toolbar) view).getTitle());
        } else if (view instanceof Button) {
            System.out.println("[ " + ((Button) view).getText() + " ]");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
