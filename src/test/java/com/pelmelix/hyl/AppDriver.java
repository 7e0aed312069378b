package com.pelmelix.hyl;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.telephony.TelephonyManager;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import com.pelmelix.hyl.base.dbService.DataBaseHelper;
import com.pelmelix.hyl.base.utils.SharedPreferencesUtil;
import com.pelmelix.hyl.base.view.TaskDialog;
import com.pelmelix.hyl.net.PelmelixRequest;
import com.pelmelix.hyl.utils.ActivityManager;
import com.pelmelix.usercenter.sdk.auth.PwdLoginActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import butterknife.internal.DebouncingOnClickListener;
import server.StubServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app as a person would: starts the stand-in server, grants the permissions the system
 * dialogs ask for, launches the launcher activity and follows every screen that the app opens.
 */
public class AppDriver {

    public final Application app = RuntimeEnvironment.getApplication();

    public final StubServer server = StubServer.start();

    public AppDriver() {
        server.reset();
        freshProcess();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CALL_PHONE);
        shadowOf(app.getSystemService(TelephonyManager.class)).setDeviceId("860000000000001");
    }

    /** Each test starts like a new process: no screens, subscribers, singletons or open database of an earlier test. */
    private static void freshProcess() {
        ActivityManager.getScreenManager().destroyAllActivity();
        try {
            Field helper = DataBaseHelper.class.getDeclaredField("instance");
            helper.setAccessible(true);
            if (helper.get(null) != null) ((DataBaseHelper) helper.get(null)).close();
            helper.set(null, null);
            reset(PelmelixRequest.class, "instance", null);
            reset(EventBus.class, "defaultInstance", null);
            reset(DebouncingOnClickListener.class, "enabled", true);
            TaskDialog.count = 0;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void reset(Class<?> cls, String name, Object value) throws ReflectiveOperationException {
        Field f = cls.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    /** Launches the launcher activity and follows the screens it opens; returns the one it lands on. */
    public Activity start() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity init = Robolectric.buildActivity(launcherClass(intent), intent).setup().get();
        // InitActivity routes half a second after its permission chain, from a worker thread.
        for (int i = 0; i < 150 && shadowOf(app).peekNextStartedActivity() == null; i++) {
            ShadowLooper.idleMainLooper();
            try { Thread.sleep(20); } catch (InterruptedException e) { break; }
        }
        return follow(init);
    }

    /**
     * Starts the app after the agreement was accepted on an earlier launch and signs in the seeded user
     * on the user-center sign-in page; returns the screen it lands on (MainActivity).
     */
    public Activity startSignedIn() {
        SharedPreferencesUtil.setFirst(false);
        PwdLoginActivity login = (PwdLoginActivity) start();
        login.phoneEdit.setText("13800000000");
        login.passwordEdit.setText("123456");
        login.loginButton.performClick();
        // Two replies in a row (the ticket, then the login) before the sign-in page is left.
        Activity screen = follow(login);
        for (int i = 0; i < 20 && screen == login; i++) screen = follow(login);
        return screen;
    }

    /** Lets the main looper and the network run until nothing more happens, then opens started activities. */
    public Activity follow(Activity current) {
        for (int hop = 0; hop < 8; hop++) {
            settle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next == null) return current;
            if (next.getComponent() == null) continue;
            current = open(next);
        }
        return current;
    }

    public Activity open(Intent intent) {
        ActivityController<? extends Activity> c = Robolectric.buildActivity(launcherClass(intent), intent);
        Activity a = c.setup().get();
        settle();
        return a;
    }

    /**
     * Runs the main looper while background network threads post their results: at least 300 ms, and on
     * until the looper has had nothing to run for 150 ms (at most 3 s).
     */
    public void settle() {
        int quiet = 0;
        for (int i = 0; i < 200 && (i < 20 || quiet < 10); i++) {
            boolean busy = !shadowOf(Looper.getMainLooper()).isIdle();
            ShadowLooper.idleMainLooper();
            quiet = busy ? 0 : quiet + 1;
            try { Thread.sleep(15); } catch (InterruptedException e) { return; }
        }
    }

    /** The intent the app started the given service with (Robolectric runs no started service itself). */
    public Intent started(Class<?> service) {
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
            if (service.getName().equals(i.getComponent().getClassName())) return i;
        }
        fail(service.getSimpleName() + " was not started");
        return null;
    }

    /** The non-empty texts of the visible TextViews under v, in layout order. */
    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> launcherClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
