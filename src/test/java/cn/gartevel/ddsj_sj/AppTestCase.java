package cn.gartevel.ddsj_sj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.gartevel.ddsj_sj.activity.LoginActivity;
import cn.gartevel.ddsj_sj.activity.MainActivity;
import cn.gartevel.ddsj_sj.ui.base.Application;
import cn.gartevel.ddsj_sj.utils.AccessTools;
import cn.gartevel.ddsj_sj.utils.SharePreferenceUtil;

import ddsj.server.DdsjServer;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.json.JSONException;
import org.json.JSONObject;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Starts the server stand-in once, resets it before each test, and drives screens the way a user does. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    public static final String PHONE = "13800000000";
    public static final String KEY = "123456";
    protected DdsjServer server;

    @Before
    public void resetServer() {
        server = DdsjServer.shared();
        server.reset();
    }

    protected SharePreferenceUtil sp() {
        return Application.getInstance().getSpUtil();
    }

    /** Runs the main looper until the condition holds, while Volley and the uploads work on their threads. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out");
    }

    /** Waits until the view shows a picture from the server rather than the loading or failure placeholder. */
    public static void waitForImage(ImageView v) {
        int placeholder = v.getContext().getDrawable(R.drawable.default_image).getIntrinsicWidth();
        waitUntil(() -> v.getDrawable() != null && v.getDrawable().getIntrinsicWidth() != placeholder);
    }

    public static <T extends Activity> T start(Class<T> cls) {
        return start(cls, null);
    }

    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Starts the activity that the given one asked to start. */
    public static Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity was started", next);
        try {
            return start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The class name of the activity that the given one asked to start, or null. */
    public static String nextStarted(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** MainActivity with the given bottom tab (0 抢单, 1 发布, 2 我的) tapped. */
    public static MainActivity main(int tab) {
        MainActivity main = start(MainActivity.class);
        click(((ViewGroup) ((ViewGroup) main.findViewById(R.id.bottom)).getChildAt(1)).getChildAt(tab));
        return main;
    }

    /** Taps a row of the 我的 tab and returns the class name of the screen it opens. */
    public static String openFromMy(MainActivity main, int row) {
        click(main.getSupportFragmentManager().findFragmentByTag("my").getView().findViewById(row));
        return nextStarted(main);
    }

    public static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    public static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    public static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    public static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The right text of a BaseActivity's title bar (编辑, 下架, ...). */
    public static TextView titleRight(Activity a) {
        return (TextView) a.getWindow().getDecorView().findViewById(R.id.base_tv_rightTitle);
    }

    /** The message of the error dialog (dialog_error) shown last and still showing, or null. */
    public static String errorDialog() {
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            View tv = shown.get(i).isShowing() ? shown.get(i).findViewById(R.id.tv_error) : null;
            if (tv != null) {
                return ((TextView) tv).getText().toString();
            }
        }
        return null;
    }

    /** Whether a loading dialog (DialogProgressView) is still showing. */
    public static boolean loading() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof ProgressDialog && d.isShowing()) {
                return true;
            }
        }
        return false;
    }

    public static void waitForToast(String message) {
        waitUntil(() -> message.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    public static void waitForError(String message) {
        waitUntil(() -> message.equals(errorDialog()));
    }

    /** Waits until the list in this view shows count rows. */
    public static ListView list(View page, int id, int count) {
        ListView list = (ListView) page.findViewById(id);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == count);
        return list;
    }

    public static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /** Taps a row and starts the screen it opens. */
    public static Activity open(Activity host, ListView list, int position) {
        list.performItemClick(null, position, position);
        return follow(host);
    }

    /** Posts a form to the server as the app does and returns its answer. */
    public static JSONObject api(String servlet, String... keysAndValues) {
        try {
            StringBuilder body = new StringBuilder();
            for (int i = 0; i < keysAndValues.length; i += 2) {
                body.append(i == 0 ? "" : "&").append(keysAndValues[i]).append('=')
                        .append(URLEncoder.encode(keysAndValues[i + 1], "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL(
                    AccessTools.getCommonIP() + "/DDSJ/" + servlet).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            c.getOutputStream().write(body.toString().getBytes("UTF-8"));
            return new JSONObject(new String(c.getInputStream().readAllBytes(), "UTF-8"));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Releases a product (type 1) or service (type 2) for the seeded merchant; returns its id. */
    public static String release(String type, String name, String keyword) {
        try {
            return api("ImageServlet", "FunCode", "201", "MERCHANTID", "10001", "USERKEY", KEY, "TYPE", type,
                    "MERCHANTNAME", name, "KEYWORD", keyword, "BRAND", "牌子", "PRICE", "99",
                    "PRODUCTINTRODUCTION", name + "介绍").getJSONObject("data").getString("MERCHANTPRODUCTID");
        } catch (JSONException e) {
            throw new AssertionError(e);
        }
    }

    /** The fragment at this position of a FragmentPagerAdapter on the grab_viewpage pager. */
    public static Fragment page(FragmentActivity a, int position) {
        return a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.grab_viewpage + ":" + position);
    }

    /** Fills in LoginActivity and taps 登陆. */
    public static LoginActivity submitLogin(String phone, String key) {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.user_phone, phone);
        type(login, R.id.user_pswd, key);
        click(login, R.id.login);
        return login;
    }

    /** Logs in through LoginActivity, as the merchant does. */
    public static void login(String phone, String key) {
        LoginActivity login = submitLogin(phone, key);
        waitUntil(login::isFinishing);
        assertEquals(phone, Application.getInstance().getSpUtil().getUserPhone());
    }
}
