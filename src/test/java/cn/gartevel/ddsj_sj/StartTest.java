/*
 * These tests check the launch path and the main screen's tabs. The launch tests put login state
 * into sp(), start the welcome activity, wait until it asks for the next activity, follow that
 * activity, and then read sp() back. The tab test starts from main(1) instead and switches
 * fragments by clicking the bottom bar.
 */
package cn.gartevel.ddsj_sj;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.ViewGroup;

import cn.gartevel.ddsj_sj.activity.MainActivity;
import cn.gartevel.ddsj_sj.activity.WelcomeActivtiy;

import org.junit.Test;

/** Jobs 1 and 2: the welcome screen's login and the three tabs. */
public class StartTest extends AppTestCase {

    private MainActivity startFromWelcome() {
        Activity welcome = start(WelcomeActivtiy.class);
        // The welcome screen moves on only after its own work, so the test waits until it has
        // asked to start another activity before following it; the cast assumes that activity is
        // MainActivity.
        waitUntil(() -> shadowOf(welcome).peekNextStartedActivity() != null);
        return (MainActivity) follow(welcome);
    }

    @Test
    public void unknownSavedLoginLandsLoggedOutOnTheGrabTab() {
        // The login flag is set but no phone or key is saved; after start the flag must be cleared
        // and the grab tab, titled 抢, shown.
        sp().setIsLogin(true);
        MainActivity main = startFromWelcome();
        assertFalse(sp().getIsLogin());
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("home");
        assertTrue(home.isVisible());
        assertEquals("抢", text(home.getView(), R.id.tv_title));
    }

    @Test
    public void savedPhoneAndKeyLogInAndStoreTheProfile() {
        // With a phone and key saved, the start logs in and stores the profile fields asserted
        // below in sp(); the key is kept as given.
        sp().setUserPhone(PHONE);
        sp().setUserPswd(KEY);
        startFromWelcome();
        assertTrue(sp().getIsLogin());
        assertEquals("10001", sp().getUserId());
        assertEquals("老王五金", sp().getUserNickName());
        assertEquals("老王五金店", sp().getMerchantName());
        assertEquals(KEY, sp().getUserPswd());
        assertEquals("23.13", sp().getLatItude());
        assertEquals("113.32", sp().getLongItude());
    }

    @Test
    public void tabsShowOneFragmentAndHideTheOthers() {
        // main(1) opens on the release tab; each switch below checks that the chosen fragment is
        // visible and the one shown before it is hidden.
        MainActivity main = main(1);
        // The second child of the bottom bar is the row of tab buttons; as the clicks below show,
        // child 2 leads to my and child 0 leads to home.
        ViewGroup row = (ViewGroup) ((ViewGroup) main.findViewById(R.id.bottom)).getChildAt(1);
        FragmentManager fm = main.getSupportFragmentManager();
        assertEquals("抢单", text(row.getChildAt(0), R.id.bottom_tv));

        assertTrue(fm.findFragmentByTag("release").isVisible());
        assertTrue(fm.findFragmentByTag("home").isHidden());
        assertEquals("发布中心", text(fm.findFragmentByTag("release").getView(), R.id.tv_title));

        click(row.getChildAt(2));
        assertTrue(fm.findFragmentByTag("my").isVisible());
        assertTrue(fm.findFragmentByTag("release").isHidden());
        assertEquals("个人中心", text(fm.findFragmentByTag("my").getView(), R.id.tv_title));

        click(row.getChildAt(0));
        assertTrue(fm.findFragmentByTag("home").isVisible());
        assertTrue(fm.findFragmentByTag("my").isHidden());
    }
}
