/*
 * Drives the account screens end to end against a test server. Local validation errors are checked
 * at once, while the tests wait for server replies, toasts and started activities. Each test walks
 * one flow to the point where stored state changes. It then proves the change by logging in with
 * the new credentials and failing with the old ones.
 */
package cn.gartevel.ddsj_sj;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.ImageView;

import cn.gartevel.ddsj_sj.activity.FindPswdActivity;
import cn.gartevel.ddsj_sj.activity.LoginActivity;
import cn.gartevel.ddsj_sj.activity.MainActivity;
import cn.gartevel.ddsj_sj.activity.RegisteredActivity;
import cn.gartevel.ddsj_sj.activity.UpdatePswdActivity;
import cn.gartevel.ddsj_sj.activity.UserAgreementActivity;

import java.time.Duration;

import org.junit.Test;

/** Jobs 3 to 6: register, log in, reset and change the password. */
public class AccountTest extends AppTestCase {
    /**
     * Must not be registered when register starts, because the first registration has to succeed
     * and the repeat at the end has to be refused.
     */
    private static final String NEW_PHONE = "13700000009";

    /**
     * Submits the credentials and waits for the server's rejection message.
     */
    private static void loginFails(String phone, String key) {
        submitLogin(phone, key);
        waitForError("登陆失败,请检查用户名跟密码");
    }

    @Test
    public void register() {
        RegisteredActivity reg = start(RegisteredActivity.class);
        click(reg, R.id.PhoneIndentifySend);
        assertEquals("手机号不能为空", errorDialog());
        type(reg, R.id.userphoto, "12345678901");
        click(reg, R.id.PhoneIndentifySend);
        assertEquals("手机格式不正确", errorDialog());
        type(reg, R.id.userphoto, NEW_PHONE);
        click(reg, R.id.PhoneIndentifySend);
        // Seeing the 重新发送 text confirms the code was sent; idling the main looper for five seconds
        // then proves the countdown label keeps changing.
        waitUntil(() -> text(reg, R.id.PhoneIndentifySend).startsWith("重新发送"));
        String counting = text(reg, R.id.PhoneIndentifySend);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNotEquals(counting, text(reg, R.id.PhoneIndentifySend));

        click(reg, R.id.user_agreement);
        assertEquals(UserAgreementActivity.class.getName(), nextStarted(reg));

        // Picks a code that always differs from the real one: "111111" if the server's code is
        // "000000", otherwise "000000".
        type(reg, R.id.phonekey, "000000".equals(server.codeFor(NEW_PHONE)) ? "111111" : "000000");
        click(reg, R.id.reg_next);
        waitForToast("认证失败，请重新认证");
        type(reg, R.id.phonekey, server.codeFor(NEW_PHONE));
        click(reg, R.id.reg_next);
        waitUntil(reg::isFinishing);

        Activity next = follow(reg);
        // Mismatched passwords are caught on this screen before any request is made, so the error
        // is read directly.
        type(next, R.id.et_pswd1, "abc123");
        type(next, R.id.et_pswd2, "abc124");
        click(next, R.id.registered);
        assertEquals("两次输入密码要一样哦，亲", errorDialog());
        type(next, R.id.et_pswd2, "abc123");
        click(next, R.id.registered);
        waitUntil(next::isFinishing);
        assertEquals(LoginActivity.class.getName(), nextStarted(next));
        login(NEW_PHONE, "abc123");

        RegisteredActivity again = start(RegisteredActivity.class);
        type(again, R.id.userphoto, NEW_PHONE);
        click(again, R.id.PhoneIndentifySend);
        waitForError("该手机号已注册");
    }

    @Test
    public void logIn() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.login);
        assertEquals("请输入账号密码！", errorDialog());
        loginFails(PHONE, "654321");
        assertFalse(sp().getIsLogin());

        // With the server down, login must report a network failure and leave no loading dialog
        // behind.
        server.setDown(true);
        submitLogin(PHONE, KEY);
        waitForToast("请检查网络");
        assertFalse(loading());
        server.setDown(false);

        login(PHONE, KEY);
        assertTrue(sp().getIsLogin());
        // These values come from the test server's reply for PHONE and are expected to be stored
        // after a successful login.
        assertEquals("10001", sp().getUserId());
        assertEquals(KEY, sp().getUserPswd());
        assertEquals("23.13", sp().getLatItude());
        assertEquals("113.32", sp().getLongItude());
        assertEquals("upload/merchant.png", sp().getUSERHEADIMAGENAME());

        // The "my" tab's fragment is found by the tag MainActivity assigns, and it must show the
        // server's nickname and load the head image.
        MainActivity main = main(2);
        android.view.View my = main.getSupportFragmentManager().findFragmentByTag("my").getView();
        assertEquals("老王五金", text(my, R.id.tv_nickname));
        ImageView head = (ImageView) my.findViewById(R.id.iv_head);
        waitForImage(head);
    }

    @Test
    public void resetThePassword() {
        FindPswdActivity find = start(FindPswdActivity.class);
        type(find, R.id.ed_phone, "13911112222");
        click(find, R.id.sendkey);
        waitForError("该手机号未注册");

        type(find, R.id.ed_phone, PHONE);
        click(find, R.id.sendkey);
        waitUntil(() -> text(find, R.id.sendkey).startsWith("重新发送"));
        // The code field stays empty after sending, so the code has to be typed in.
        assertEquals("", text(find, R.id.pkey));
        String code = server.codeFor(PHONE);
        type(find, R.id.pkey, code.equals("000000") ? "111111" : "000000");
        click(find, R.id.reg_next);
        waitForError("验证码错误");

        type(find, R.id.pkey, code);
        click(find, R.id.reg_next);
        waitUntil(find::isFinishing);
        Activity submit = follow(find);
        type(submit, R.id.pswd1, "newkey1");
        type(submit, R.id.pswd2, "newkey1");
        click(submit, R.id.find_submit);
        waitUntil(submit::isFinishing);
        assertEquals(LoginActivity.class.getName(), nextStarted(submit));
        login(PHONE, "newkey1");
        // The old KEY must stop working once the reset succeeds.
        loginFails(PHONE, KEY);
    }

    @Test
    public void changeThePassword() {
        login(PHONE, KEY);
        MainActivity main = main(2);
        assertEquals(UpdatePswdActivity.class.getName(), openFromMy(main, R.id.uppswd));
        UpdatePswdActivity update = start(UpdatePswdActivity.class);
        type(update, R.id.old_pswd, "wrong");
        type(update, R.id.new_pswd1, "k2k2k2");
        type(update, R.id.new_pswd2, "k2k2k3");
        click(update, R.id.btn_update);
        // UpdatePswdActivity.onClick checks for a mismatch before any request, so this error
        // appears at once; a wrong old password needs the server, so the test waits for that one.
        assertEquals("两次输入密码要一样哦，亲", errorDialog());
        type(update, R.id.new_pswd2, "k2k2k2");
        click(update, R.id.btn_update);
        waitForError("用户验证失败");

        type(update, R.id.old_pswd, KEY);
        click(update, R.id.btn_update);
        waitUntil(update::isFinishing);
        // UpdatePswd stores the new password locally on success, so the stored value changes along
        // with the server's.
        assertEquals("k2k2k2", sp().getUserPswd());
        loginFails(PHONE, KEY);
        login(PHONE, "k2k2k2");
    }
}
