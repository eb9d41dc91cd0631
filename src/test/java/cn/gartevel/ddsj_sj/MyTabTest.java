/*
 * Tests the 我的 tab's messages, update check and logout. Message rows send a logged-out user to
 * LoginActivity, and after a login they open MessageActivity, which lists messages newest first.
 * Logging out has to clear the stored credentials, reset the tab's name and head, and send every
 * login-gated row to LoginActivity again.
 */
package cn.gartevel.ddsj_sj;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import cn.gartevel.ddsj_sj.activity.LoginActivity;
import cn.gartevel.ddsj_sj.activity.MainActivity;
import cn.gartevel.ddsj_sj.activity.MessageActivity;
import cn.gartevel.ddsj_sj.activity.WelcomeActivtiy;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Jobs 15 to 17: messages, the update check and logging out, from the 我的 tab. */
public class MyTabTest extends AppTestCase {

    @Test
    public void messages() {
        assertEquals(LoginActivity.class.getName(), openFromMy(main(2), R.id.rl_message));
        login(PHONE, KEY);
        assertEquals(MessageActivity.class.getName(), openFromMy(main(2), R.id.rl_message));
        server.setDown(true);
        start(MessageActivity.class);
        // With the server set down the screen shows a network toast, and the loading dialog must
        // be closed.
        waitForToast("请检查网络");
        assertFalse(loading());
        server.setDown(false);
        MessageActivity messages = start(MessageActivity.class);
        // MessageActivity has no fragment, so its decor view serves as the root that list
        // searches.
        ListView list = list(messages.getWindow().getDecorView(), R.id.message_list, 2);
        View newest = row(list, 0);
        assertEquals("李先生", text(newest, R.id.sendpersonname));
        assertEquals("2026-12-13 08:30:00", text(newest, R.id.sendtime));
        assertEquals("水管维修明天上午能来吗？", text(newest, R.id.sendcontent));
        assertEquals("张小姐", text(row(list, 1), R.id.sendpersonname));

        // Opening row 1 shows that message's sender and content on the message screen.
        Activity message = open(messages, list, 1);
        assertEquals("张小姐", text(message, R.id.sendmsgname));
        assertEquals("您好，电钻还有货吗？", text(message, R.id.msgcontent));
    }

    @Test
    public void updateCheckNamesTheInstalledVersion() {
        click(main(2).getSupportFragmentManager().findFragmentByTag("my").getView().findViewById(R.id.editiontoupdata));
        // The toast joins the installed version name, a newline and three spaces; assertEquals
        // compares exactly, so that spacing matters.
        assertEquals("当前版本：1.0\n   已是最新版本", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logOut() {
        login(PHONE, KEY);
        MainActivity main = main(2);
        View my = main.getSupportFragmentManager().findFragmentByTag("my").getView();
        ImageView head = (ImageView) my.findViewById(R.id.iv_head);
        // The default head's width is read first, so that after logout the head can be told apart
        // by intrinsic width, the same way waitForImage tells pictures apart.
        int defaultHead = main.getDrawable(R.drawable.default_head).getIntrinsicWidth();
        waitForImage(head);
        click(my.findViewById(R.id.exit_login));
        assertFalse(sp().getIsLogin());
        // Logging out stores empty strings rather than null for the phone and the password.
        assertEquals("", sp().getUserPhone());
        assertEquals("", sp().getUserPswd());
        assertEquals("登陆/注册", text(my, R.id.tv_nickname));
        assertEquals(defaultHead, head.getDrawable().getIntrinsicWidth());
        for (int row : new int[] {R.id.my_data, R.id.extend_data, R.id.rl_message, R.id.mgrabsingle,
                R.id.proundcount, R.id.servicecount, R.id.uppswd}) {
            assertEquals(LoginActivity.class.getName(), openFromMy(main, row));
        }

        // WelcomeActivtiy starts its next screen only after a wait; once it has, the login flag
        // must still be false, so the cleared credentials do not log the user back in.
        Activity welcome = start(WelcomeActivtiy.class);
        waitUntil(() -> shadowOf(welcome).peekNextStartedActivity() != null);
        assertFalse(sp().getIsLogin());
    }
}
