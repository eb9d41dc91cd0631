/*
 * Tests the merchant profile in MyDataActivity, the CityPicker behind AddressSelectActivity, and
 * certification in ExtendDataActivity. Before each test the camera and album are installed,
 * external storage is reported as mounted and the seeded merchant logs in. Address and picture
 * requests are answered by hand: the picker is started with the host's own request intent and its
 * result is handed back, and Gallery writes the picture files. Saved values are checked in
 * SharePreferenceUtil, and the uploaded head is fetched from the server over HTTP.
 */
package cn.gartevel.ddsj_sj;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import cn.gartevel.ddsj_sj.activity.AddressSelectActivity;
import cn.gartevel.ddsj_sj.activity.ExtendDataActivity;
import cn.gartevel.ddsj_sj.activity.MyDataActivity;
import cn.gartevel.ddsj_sj.ui.city.CityPicker;

import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** Jobs 7 and 8: the merchant profile and the certification. */
public class ProfileTest extends AppTestCase {

    @Before
    public void devices() {
        // Gallery.install runs before any screen opens, since the image buttons resolve the camera
        // intent when tapped.
        Gallery.install();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        login(PHONE, KEY);
    }

    /**
     * Clicks one choice of the latest dialog, the upload chooser that the image buttons open.
     */
    static void tapUploadChoice(int choice) {
        click(ShadowDialog.getLatestDialog().findViewById(choice));
    }

    /** Turns a NumberPicker of the CityPicker the way a finger does; it listens to province and city. */
    static void turn(CityPicker picker, int id, int value) {
        NumberPicker p = (NumberPicker) picker.findViewById(id);
        int old = p.getValue();
        p.setValue(value);
        // NumberPicker.setValue does not notify value-change listeners, so for province and city
        // the picker's onValueChange is called directly to refill the lower pickers; the county
        // picker needs no such call.
        if (id != R.id.couny) {
            picker.onValueChange(p, old, value);
        }
    }

    /** Answers the host's address request in AddressSelectActivity with this region and street. */
    static void chooseAddress(android.app.Activity host, int province, int city, int county, String street) {
        // AddressSelectActivity starts with the host's own request intent, so it sees the same
        // extras the host sent.
        Intent request = shadowOf(host).getNextStartedActivityForResult().intent;
        AddressSelectActivity select = start(AddressSelectActivity.class, request);
        CityPicker picker = (CityPicker) select.findViewById(R.id.citypicker);
        turn(picker, R.id.province, province);
        turn(picker, R.id.city, city);
        turn(picker, R.id.couny, county);
        type(select, R.id.et_address, street);
        click(select, R.id.btn_ok);
        // The two activities are built separately, so the picker's result code and intent are
        // handed to the host by hand.
        shadowOf(host).receiveResult(request, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
    }

    @Test
    public void editTheProfile() throws Exception {
        assertEquals(MyDataActivity.class.getName(), openFromMy(main(2), R.id.my_data));
        MyDataActivity my = start(MyDataActivity.class);
        assertEquals("老王五金", text(my, R.id.user_nickname));
        assertEquals("王建国", text(my, R.id.et_name));
        assertEquals("男", text(my, R.id.tv_sex));
        assertEquals("1985-06-01", text(my, R.id.tv_user_birthday));
        assertEquals("老王五金店", text(my, R.id.et_jobname));
        // The fields are filled from the stored profile and stay disabled until the title's right
        // text turns on editing.
        assertFalse(my.findViewById(R.id.user_nickname).isEnabled());

        TextView edit = titleRight(my);
        click(edit);
        // The first tap switches into editing: the label becomes 完成 and the fields are enabled.
        assertEquals("完成", edit.getText().toString());
        assertTrue(my.findViewById(R.id.user_nickname).isEnabled());
        type(my, R.id.et_name, "王建军");
        // Saving with the server set down gives the failure toast and closes the loading dialog;
        // after that the test needs two taps before the screen saves and finishes.
        server.setDown(true);
        click(edit);
        waitForToast("修改资料失败");
        assertFalse(loading());
        server.setDown(false);
        click(edit);
        click(edit);
        waitUntil(my::isFinishing);
        assertEquals("王建军", sp().getTrueName());
        // No picture was chosen, so the stored head name is still the seeded upload/merchant.png.
        assertEquals("upload/merchant.png", sp().getUSERHEADIMAGENAME());

        my = start(MyDataActivity.class);
        edit = titleRight(my);
        click(edit);
        type(my, R.id.user_nickname, "王五金");

        click(my, R.id.rl_account_sex);
        android.widget.PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Cancel closes the sex popup and keeps 男; row 1 of the list gives 女, which is stored as
        // "2" when saved.
        click(pop.getContentView().findViewById(R.id.btn_cancel));
        assertFalse(pop.isShowing());
        assertEquals("男", text(my, R.id.tv_sex));
        click(my, R.id.rl_account_sex);
        ListView sexes = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.lv_select);
        sexes.performItemClick(null, 1, 1);
        assertEquals("女", text(my, R.id.tv_sex));

        click(my, R.id.rl_account_birthday);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // updateDate counts months from zero, so 2 is March, and the screen writes the date
        // without zero padding: 1990-3-7.
        date.updateDate(1990, 2, 7);
        click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("1990-3-7", text(my, R.id.tv_user_birthday));

        click(my, R.id.rl_thisaddress);
        // Province 1, city 0 and county 1 give the region text, and the street follows it with no
        // separator.
        chooseAddress(my, 1, 0, 1, "体育西路2号");
        assertEquals("广东省广州市天河区体育西路2号", text(my, R.id.tv_thisaddress));
        click(my, R.id.rl_account_region);
        chooseAddress(my, 2, 0, 0, "河坊街8号");
        assertEquals("浙江省杭州市上城区河坊街8号", text(my, R.id.tv_jobaddress));

        click(my, R.id.iv_head);
        tapUploadChoice(R.id.layout_upload_native);
        Gallery.pick(my, "head.png");
        assertNotNull(((ImageView) my.findViewById(R.id.iv_head)).getDrawable());

        click(edit);
        waitUntil(my::isFinishing);
        assertEquals("王五金", sp().getUserNickName());
        assertEquals("2", sp().getSex());
        assertEquals("1990-3-7", sp().getBirthday());
        assertEquals("广东省广州市天河区体育西路2号", sp().getUserAddstr());
        assertEquals("浙江省杭州市上城区河坊街8号", sp().getMerchantAddr());
        String head = sp().getUSERHEADIMAGENAME();
        // A new upload/ name shows the picked head was uploaded; the HTTP 200 on the server base
        // plus that name shows the file can be fetched.
        assertTrue(head.startsWith("upload/") && !head.equals("upload/merchant.png"));
        HttpURLConnection served = (HttpURLConnection) new URL(cn.gartevel.ddsj_sj.utils.AccessTools.getCommonIP() + "/" + head).openConnection();
        assertEquals(200, served.getResponseCode());
    }

    @Test
    public void cityPickerEndsAtTheCityWhenItHasNoCounties() {
        AddressSelectActivity select = start(AddressSelectActivity.class);
        CityPicker picker = (CityPicker) select.findViewById(R.id.citypicker);
        // The pickers start on the first entry at each level, so the string joins three names and
        // the code is that county's.
        assertEquals("北京市北京市东城区", picker.getCity_string());
        assertEquals("110101", picker.getCity_code_string());
        turn(picker, R.id.province, 1);
        assertEquals("广东省广州市越秀区", picker.getCity_string());
        // City 1 has no counties: the string ends at the city, the code becomes the city's and the
        // county picker is hidden.
        turn(picker, R.id.city, 1);
        assertEquals("广东省东莞市", picker.getCity_string());
        assertEquals("441900", picker.getCity_code_string());
        assertFalse(picker.findViewById(R.id.couny).isShown());
    }

    @Test
    public void certify() {
        assertEquals(ExtendDataActivity.class.getName(), openFromMy(main(2), R.id.extend_data));
        ExtendDataActivity ext = start(ExtendDataActivity.class);
        // An empty form is refused; with both ID numbers and both ID photos but no license photo
        // it is still refused, so all three photos are required.
        click(ext, R.id.btn_complete);
        assertEquals("数据不能为空", errorDialog());
        type(ext, R.id.et_userid_number, "440101198506010011");
        type(ext, R.id.et_yingyezhizhao, "91440101MA59ABCD1X");
        click(ext, R.id.btn_userid);
        // The front ID photo comes from the camera and the back from the album, so both result
        // paths are covered.
        tapUploadChoice(R.id.layout_upload_photograph);
        Gallery.shoot(ext);
        click(ext, R.id.btn_userid_f);
        tapUploadChoice(R.id.layout_upload_native);
        Gallery.pick(ext, "back.png");
        click(ext, R.id.btn_complete);
        assertEquals("数据不能为空", errorDialog());

        click(ext, R.id.btn_business_license_auth);
        tapUploadChoice(R.id.layout_upload_native);
        Gallery.pick(ext, "license.png");
        // With the server set down the test only waits for the loading dialog to close before
        // submitting again.
        server.setDown(true);
        click(ext, R.id.btn_complete);
        waitUntil(() -> !loading());
        server.setDown(false);
        click(ext, R.id.btn_complete);
        // Success is reported through the error dialog, and afterwards the settled and
        // product-merchant flags, the license number, the latitude and the three uploaded image
        // names are stored.
        waitForError("商家认证成功");
        waitUntil(ext::isFinishing);
        assertTrue(sp().getIsSettled());
        assertTrue(sp().getPRODUCTMERCHANT());
        assertEquals("91440101MA59ABCD1X", sp().getLICENSENO());
        assertEquals("23.13", sp().getLatItude());
        for (String path : new String[] {sp().getpeopleid1(), sp().getpeopleid2(), sp().getMerchantLicense()}) {
            assertTrue(path, path.startsWith("upload/"));
        }
    }
}
