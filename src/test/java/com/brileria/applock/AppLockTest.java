/*
 * Robolectric tests that drive the app's screens and its service from end to end. Helpers start
 * activities, feed input into the text field or the pattern view, and read from the shadow
 * application which activity or service was started next. Preferences are written directly to pick
 * a lock type or mark a package as locked, and the main looper is advanced by hand to run posted
 * work such as the service's checks.
 */
package com.brileria.applock;

import static org.junit.Assert.*;
import static org.robolectric.Robolectric.setupActivity;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.KeyguardManager;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.brileria.applock.fingerlock.FingerprintActivity;
import com.brileria.applock.fragments.AllAppFragment;
import com.brileria.applock.passwordchlock.PasswordCharRegister;
import com.brileria.applock.passwordchlock.PaswordCharLogin;
import com.brileria.applock.pinlock.Login;
import com.brileria.applock.services.AppCheckServices;
import com.brileria.applock.utils.MyUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AppLockTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Class name relative to the app package, e.g. ".pinlock.Login"; null when nothing was
     * started.
     */
    private String name(Intent intent) {
        return intent == null ? null : intent.getComponent().getShortClassName();
    }

    /**
     * Takes the oldest started activity not yet read, so each call sees a later start; gives null
     * once none is left.
     */
    private String next() {
        return name(shadowOf(app).getNextStartedActivity());
    }

    private String choice() {
        return PreferenceManager.getDefaultSharedPreferences(app).getString("PASSWORDCHOICE", "");
    }

    /**
     * Stores the given lock choice, clicks the splash view and idles the main looper for one
     * second, then expects the splash finished and returns what it opened.
     */
    private String splash(String choice) {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("PASSWORDCHOICE", choice).commit();
        SplashActivity splash = setupActivity(SplashActivity.class);
        splash.findViewById(R.id.splashblink).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(splash.isFinishing());
        return next();
    }

    /**
     * Fills the field with the id that the PIN and password screens share, then acts as the
     * keyboard's send key.
     */
    private String send(Activity screen, String text) {
        EditText field = screen.findViewById(R.id.etresultchar);
        field.setText(text);
        field.onEditorAction(EditorInfo.IME_ACTION_SEND);
        return next();
    }

    /**
     * First child of the content frame, which is the view passed to setContentView by screens that
     * build their layout in code.
     */
    private View content(Activity screen) {
        return ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
    }

    /**
     * Sends dots.length + 1 touches: down on the first dot, a move to each later dot, and up on
     * the last dot again (action codes 0, 2 and 1 are DOWN, MOVE and UP). Dot d sits in column
     * (d-1)%3 and row (d-1)/3, at the cell centre (2c+1)/6 of the view; e.g. dot 6 is at x = 5/6
     * of the width and y = 1/2 of the height.
     */
    private String draw(View lock, int... dots) {
        for (int i = 0; i <= dots.length; i++) {
            int dot = dots[Math.min(i, dots.length - 1)] - 1;
            lock.dispatchTouchEvent(MotionEvent.obtain(0, 0, i == 0 ? 0 : i == dots.length ? 1 : 2,
                    lock.getWidth() * (dot % 3 * 2 + 1) / 6f, lock.getHeight() * (dot / 3 * 2 + 1) / 6f, 0));
        }
        return next();
    }

    @Test
    public void splashOpensTheScreenOfTheSavedChoice() {
        assertEquals(".fingerlock.FingerprintActivity", splash(""));
        assertEquals(".pinlock.Login", splash("1"));
        assertEquals(".passwordchlock.PaswordCharLogin", splash("2"));
        assertEquals(".PatternLoginActivity", splash("3"));
    }

    @Test
    public void splashStartsTheServiceThatLocksAppsInFrontAndItsAlarmRestartsIt() throws Exception {
        splash("1");
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(".services.AppCheckServices", name(start));
        // Flags 0 and start id 1; starting the service posts its first check.
        Robolectric.buildService(AppCheckServices.class, start).create().startCommand(0, 1);
        // Set after the service starts, which works because every check reads the flags afresh.
        app.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE).edit().putBoolean("com.example.mail", true).commit();
        UsageStatsManager usage = (UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE);
        // Event type 1 is MOVE_TO_FOREGROUND; maps is not locked, so the first tick opens nothing.
        shadowOf(usage).addEvent("com.example.maps", System.currentTimeMillis() - 2000, 1);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNull(next());
        shadowOf(usage).addEvent("com.example.mail", System.currentTimeMillis() - 1000, 1);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(".SplashActivity", next());
        // A third tick still sees mail in the five-second window, but it is unchanged, so no
        // second splash opens.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNull(next());

        ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        // 21600000 ms is six hours; firing the alarm's operation and idling must start the service
        // again.
        assertEquals(21600000, alarm.getIntervalMs());
        alarm.operation.send();
        ShadowLooper.idleMainLooper();
        assertEquals(".services.AppCheckServices", name(shadowOf(app).getNextStartedService()));
    }

    @Test
    public void manageSpaceActivityFinishesAtOnce() {
        assertTrue(setupActivity(ManageSpaceActivity.class).isFinishing());
    }

    @Test
    public void isInternetConnectedFollowsTheNetwork() {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        assertTrue(MyUtils.isInternetConnected(app));
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertFalse(MyUtils.isInternetConnected(app));
    }

    @Test
    public void passwordIsRegisteredThenChecked() {
        PasswordCharRegister register = setupActivity(PasswordCharRegister.class);
        // A single space trims to empty, so the field shows the error and nothing opens.
        assertNull(send(register, " "));
        assertEquals("Empty Field", ((EditText) register.findViewById(R.id.etresultchar)).getError().toString());
        assertEquals(".passwordchlock.PaswordCharLogin", send(register, "secret"));
        PaswordCharLogin login = setupActivity(PaswordCharLogin.class);
        // "secrets" differs from "secret", so the entry is refused; an exact match opens the
        // dashboard and records choice "2".
        assertNull(send(login, "secrets"));
        assertEquals(".DashBoardActivity", send(login, "secret"));
        assertEquals("2", choice());
    }

    @Test
    public void firstPinIsSavedThenChecked() {
        // An empty entry saves nothing, so "1234" on the next fresh screen becomes the PIN; each
        // setupActivity shares the same preferences.
        assertNull(send(setupActivity(Login.class), ""));
        assertEquals(".DashBoardActivity", send(setupActivity(Login.class), "1234"));
        assertEquals("1", choice());
        Login login = setupActivity(Login.class);
        assertNull(send(login, "4321"));
        assertEquals(".DashBoardActivity", send(login, "1234"));
    }

    @Test
    public void patternIsSetThenChecked() {
        assertEquals(".LoadingActivity", draw(content(setupActivity(PatterSetActivity.class)), 1, 2, 3, 6));
        assertEquals("3", choice());
        View lock = setupActivity(PatternLoginLowActivity.class).findViewById(R.id.lock_9_view);
        // 1-2-3 is only part of the stored "1236", so nothing opens.
        assertNull(draw(lock, 1, 2, 3));
        assertEquals(".LoadingActivity", draw(lock, 1, 2, 3, 6));
    }

    @Test
    public void forgottenPatternIsResetOnlyThroughTheScreenLock() {
        setupActivity(PatternLoginLowActivity.class).findViewById(R.id.forgetPassword).performClick();
        assertEquals(".PasswordRecoveryActivity", next());
        // With no secure screen lock set, recovery finishes at once and starts nothing.
        assertTrue(setupActivity(PasswordRecoveryActivity.class).isFinishing());
        assertNull(next());
        shadowOf((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).setIsDeviceSecure(true);
        PasswordRecoveryActivity recovery = setupActivity(PasswordRecoveryActivity.class);
        // The activity started here is the keyguard's confirm intent; returning RESULT_OK for it
        // must open the pattern setup.
        shadowOf(recovery).receiveResult(shadowOf(app).getNextStartedActivity(), Activity.RESULT_OK, null);
        assertEquals(".PatterSetActivity", next());
    }

    @Test
    public void setupButtonsOpenEachLockType() {
        // Buttons sit in the order they were added: PIN, password, pattern.
        ViewGroup buttons = (ViewGroup) content(setupActivity(FingerprintActivity.class));
        String[] opens = {".pinlock.Login", ".passwordchlock.PasswordCharRegister", ".PatterSetActivity"};
        for (int i = 0; i < 3; i++) {
            buttons.getChildAt(i).performClick();
            assertEquals(opens[i], next());
        }
    }

    @Test
    public void dashboardListsLaunchableAppsWithTheirLockSwitch() throws Exception {
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        // All three packages get an activity, but only mail and maps get a launcher filter, so
        // sync is dropped and the list has 2 rows.
        for (String name : new String[]{"com.example.mail", "com.example.maps", "com.example.sync"}) {
            packages.addActivityIfNotPresent(new ComponentName(name, ".Main"));
            if (!name.endsWith("sync")) {
                packages.addIntentFilterForActivity(new ComponentName(name, ".Main"), launcher);
            }
        }
        setupActivity(LoadingActivity.class);
        // The dashboard is built from the intent the loading screen started.
        DashBoardActivity dashboard = Robolectric.buildActivity(DashBoardActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        RecyclerView list = dashboard.findViewById(R.id.my_recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());
        View row = list.getChildAt(1);
        String name = ((TextView) row.findViewById(R.id.appName)).getText().toString();
        row.findViewById(R.id.lockSwitch).performClick();
        assertTrue(app.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE).getBoolean(name, false));
        row.findViewById(R.id.lockSwitch).performClick();
        // Reading with a default of true proves that false was actually stored, not just absent.
        assertFalse(app.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE).getBoolean(name, true));

        AllAppFragment all = AllAppFragment.newInstance("All Apps");
        dashboard.getSupportFragmentManager().beginTransaction().add(R.id.container, all)
                .add(R.id.container, AllAppFragment.newInstance("Locked")).commitNow();
        // commitNow creates both fragments at once; the private field shows that newInstance kept
        // its title.
        Field type = AllAppFragment.class.getDeclaredField("requiredAppsType");
        type.setAccessible(true);
        assertEquals("All Apps", type.get(all));
    }
}
