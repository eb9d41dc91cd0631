/*
 * Tests the grab hall on MainActivity's first tab and the merchant's own grabs in
 * GrabSingleActivity. Each test logs in through the UI, puts data on the server with release or
 * api, then reads list rows, detail screens and dial intents. The server is set down before a load
 * and the test only waits for the loading dialog to close, so a failed request has to close it.
 * Grabbing is checked from both sides: the first tap grabs, and a second tap dials the need's
 * phone.
 */
package cn.gartevel.ddsj_sj;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;

import cn.gartevel.ddsj_sj.activity.MainActivity;
import cn.gartevel.ddsj_sj.activity.grab.GrabSingleActivity;
import cn.gartevel.ddsj_sj.ui.base.Application;
import cn.prirarel.listview.pulltorefresh.RefreshLayout;

import java.time.Duration;
import java.time.LocalDate;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Jobs 11 and 12: the grab hall and my grabs. */
public class GrabTest extends AppTestCase {

    /**
     * Takes the next intent the activity started, so a later call sees the one after it; the
     * returned data is the tel uri that was dialed.
     */
    static Uri dialed(Activity a) {
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        return dial.getData();
    }

    @Test
    public void grabHall() {
        // Without a login MainActivity shows the error dialog and stays open instead of finishing.
        MainActivity loggedOut = start(MainActivity.class);
        assertEquals("您还没未登录，查询失败！", errorDialog());
        assertFalse(loggedOut.isFinishing());

        login(PHONE, KEY);
        server.setDown(true);
        start(MainActivity.class);
        waitUntil(() -> !loading());
        server.setDown(false);
        // The hall's row count follows what the merchant has released: with these two releases
        // page 0 shows 2 rows, and after one more product release the pull below makes it 3.
        release("1", "冲击电钻", "电钻 工具");
        release("2", "管道疏通", "水管维修");
        // With the request queue stopped the hall request stays pending, so the loading dialog is
        // seen showing; the activity is then destroyed while it is pending and the queue
        // restarted, and the dialog must still close.
        Application.getRequestQueue().stop();
        ActivityController<MainActivity> left = Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(loading());
        left.pause().stop().destroy();
        Application.getRequestQueue().start();
        waitUntil(() -> !loading());
        MainActivity main = start(MainActivity.class);
        ListView products = list(page(main, 0).getView(), R.id.listview, 2);
        View first = row(products, 0);
        assertEquals("李先生", text(first, R.id.usernickname));
        assertEquals("0", text(first, R.id.grabcontent));
        assertEquals("2026-12-12 15:00:00", text(first, R.id.tv_product_time));
        ImageView head = (ImageView) first.findViewById(R.id.user_img);
        // waitForImage compares intrinsic widths with the default_image placeholder, so this
        // passes only once the head has loaded from the server.
        waitForImage(head);

        // Tapping rb_live switches the pager to page 1, which lists services.
        click(main.findViewById(R.id.rb_live));
        ListView services = list(page(main, 1).getView(), R.id.listview, 1);
        assertEquals("2026-12-20 10:00:00", text(row(services, 0), R.id.tv_product_time));

        release("1", "绿萝盆栽", "绿萝");
        RefreshLayout pull = (RefreshLayout) page(main, 0).getView().findViewById(R.id.refreshLayout);
        pull.setDurationToCloseHeader(0); // no header animation: the frozen test clock would never end it
        pull.autoRefresh();
        // idleFor advances the paused main looper clock by two seconds, so the refresh's delayed
        // steps run before the list is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        list(page(main, 0).getView(), R.id.listview, 3);

        Activity details = open(main, products, 0);
        assertEquals("博世", text(details, R.id.content));
        assertEquals("200~500", text(details, R.id.price));
        assertEquals("电钻", text(details, R.id.key_word));
        // The first tap grabs and reports success in the error dialog; the second tap on the same
        // screen dials the need's phone instead.
        click(details, R.id.grabasingle);
        waitForError("抢单成功,可进入抢单列表查看");
        click(details, R.id.grabasingle);
        assertEquals("tel://13900000002", dialed(details).toString());

        // A fresh MainActivity lists 2 rows again with another first nickname, so the grabbed need
        // has left the hall.
        ListView after = list(page(start(MainActivity.class), 0).getView(), R.id.listview, 2);
        assertEquals("张小姐", text(row(after, 0), R.id.usernickname));
    }

    @Test
    public void myGrabs() {
        login(PHONE, KEY);
        String drill = release("1", "冲击电钻", "电钻");
        String pipe = release("2", "管道疏通", "水管维修");
        // FunCode 1 links a need id to the id of a released item, so the grab list gets one
        // product and one service without going through the hall.
        api("merchantproductServlet", "FunCode", "1", "MERCHANTID", "10001", "USERKEY", KEY,
                "USERNEEDPRODUCTID", "30002", "MERCHANTPRODUCTID", drill);
        api("merchantproductServlet", "FunCode", "1", "MERCHANTID", "10001", "USERKEY", KEY,
                "USERNEEDPRODUCTID", "30004", "MERCHANTPRODUCTID", pipe);

        assertEquals(GrabSingleActivity.class.getName(), openFromMy(main(2), R.id.mgrabsingle));
        server.setDown(true);
        start(GrabSingleActivity.class);
        waitUntil(() -> !loading());
        server.setDown(false);
        GrabSingleActivity grabs = start(GrabSingleActivity.class);
        ListView products = list(page(grabs, 0).getView(), R.id.grab_listview, 1);
        View grabbed = row(products, 0);
        assertEquals("抢单时间：", text(grabbed, R.id.textView2));
        assertEquals("1", text(grabbed, R.id.grabcontent));
        // The grab time starts with today's date as LocalDate.now prints it (yyyy-MM-dd), since
        // the grab was made moments earlier.
        assertTrue(text(grabbed, R.id.tv_product_time).startsWith(LocalDate.now().toString()));
        ((RadioButton) grabs.findViewById(R.id.rb_live)).performClick();
        ListView services = list(page(grabs, 1).getView(), R.id.grab_listview, 1);
        assertEquals("李先生", text(row(services, 0), R.id.usernickname));

        Activity details = open(grabs, products, 0);
        assertEquals("13900000002", text(details, R.id.phone));
        assertEquals("博世", text(details, R.id.content));
        assertEquals("200~500", text(details, R.id.price));
        // On the grab details screen btn_phone_call dials the same number that the phone field
        // shows.
        click(details, R.id.btn_phone_call);
        assertEquals("tel://13900000002", dialed(details).toString());
    }

    @Test
    public void anyPriceShowsNoRequirementAndANeedIsGrabbedOnce() {
        login(PHONE, KEY);
        release("1", "冲击电钻", "电钻");
        MainActivity main = start(MainActivity.class);
        // One released product yields 2 hall rows; row 1 is the need whose brand and price carry
        // no requirement.
        ListView products = list(page(main, 0).getView(), R.id.listview, 2);
        Activity details = open(main, products, 1);
        assertEquals("无要求", text(details, R.id.content));
        assertEquals("无要求", text(details, R.id.price));
        // Both detail screens for the same need are opened before either grabs; the first grab
        // succeeds and the second, from the stale screen, gets 查询失败, so a need can be grabbed only
        // once.
        Activity again = open(main, products, 1);
        click(details, R.id.grabasingle);
        waitForError("抢单成功,可进入抢单列表查看");
        click(again, R.id.grabasingle);
        waitForError("查询失败");
    }
}
