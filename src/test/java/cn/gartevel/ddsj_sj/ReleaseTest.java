/*
 * Tests releasing a product or a service from the 发布 tab, plus the photo grid and the region
 * picker. A release is refused until the merchant is settled and a region is chosen; it then opens
 * SuccessTipsActivity, and the stored record is read back through merchantproductServlet FunCode
 * 5. The release tab swaps between product and service fragments, hiding one and showing the
 * other, so each keeps its draft. The photo grid holds up to five pictures, with the add cell at
 * slot 0 while there is room.
 */
package cn.gartevel.ddsj_sj;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import cn.gartevel.ddsj_sj.activity.MainActivity;
import cn.gartevel.ddsj_sj.activity.SuccessTipsActivity;
import cn.gartevel.ddsj_sj.activity.release.ProundCountActivity;
import cn.gartevel.ddsj_sj.activity.release.ServiceCountActivity;
import cn.gartevel.ddsj_sj.address.AddressActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** Jobs 9 and 10: release a product or a service from the 发布 tab. */
public class ReleaseTest extends AppTestCase {

    @Before
    public void devices() {
        // Gallery.install has to run before a grid slot fires the camera or album intent.
        Gallery.install();
    }

    /** Taps a grid slot and picks one of the choices the dialog offers; returns them. */
    static CharSequence[] tapSlot(GridView grid, int slot, int choice) {
        grid.performItemClick(null, slot, slot);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        CharSequence[] items = shadowOf(dialog).getItems();
        // A negative choice only reads the offered items and leaves the dialog open.
        if (choice >= 0) {
            shadowOf(dialog).clickOnItem(choice);
        }
        return items;
    }

    /** Answers the host's region request by tapping these rows of AddressActivity. */
    static void chooseRegion(Activity host, int... rows) {
        Intent request = shadowOf(host).getNextStartedActivityForResult().intent;
        AddressActivity picker = start(AddressActivity.class, request);
        ListView list = (ListView) picker.findViewById(R.id.lv_pcc_lists);
        for (int row : rows) {
            // Each tapped row moves the picker one level down, so two rows stop at a city and
            // three reach a county.
            list.performItemClick(null, row, row);
        }
        assertTrue(picker.isFinishing());
        shadowOf(host).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // waitUntil idles the main looper before it checks the condition, so a condition that is
        // always true just runs one idle pass.
        waitUntil(() -> true);
    }

    /**
     * Returns the first usable record of the given type; after a second release the check reads
     * the new one, so the newest comes first.
     */
    static JSONObject released(String type) throws Exception {
        return api("merchantproductServlet", "FunCode", "5", "MERCHANTID", "10001", "USERKEY", KEY,
                "TYPE", type, "ISUSABLE", "1").getJSONArray("data").getJSONObject(0);
    }

    @Test
    public void releaseAProduct() throws Exception {
        login(PHONE, KEY);
        MainActivity main = main(1);
        View form = main.getSupportFragmentManager().findFragmentByTag("product").getView();
        GridView grid = (GridView) form.findViewById(R.id.gridview);
        // On the add cell choice 0 opens the camera and choice 1 the album; after two pictures the
        // grid has 3 cells, two photos plus the add cell.
        tapSlot(grid, 0, 1);
        Gallery.pick(main, "drill.png");
        tapSlot(grid, 0, 0);
        Gallery.shoot(main);
        assertEquals(3, grid.getAdapter().getCount());
        // A photo cell offers three choices; taking the album replaces that photo, so the count
        // stays 3 and the record later holds 2 image names.
        assertEquals(3, tapSlot(grid, 1, 1).length);
        Gallery.pick(main, "hammer.png");
        assertEquals(3, grid.getAdapter().getCount());
        // The phone field is prefilled with the logged-in merchant's phone.
        assertEquals(PHONE, text(form, R.id.merchant_phone));

        type(form, R.id.product_name, "冲击电钻");
        type(form, R.id.product_brand, "博世");
        type(form, R.id.product_price, "399");
        type(form, R.id.product_keyword, "电钻");
        click(form.findViewById(R.id.btn_release));
        // An unsettled merchant is refused first; setting the settled flag in preferences passes
        // that check, and the missing region is refused next.
        assertEquals("暂不能发布产品,请先填写商家认证资料", errorDialog());
        sp().setIsSettled(true);
        click(form.findViewById(R.id.btn_release));
        assertEquals("请选择地址", errorDialog());

        click(form.findViewById(R.id.select_address));
        // Rows 1, 0, 1 give a county, so the record's AREACODE is 440106 and the address is the
        // region plus the street.
        chooseRegion(main, 1, 0, 1);
        assertEquals("广东省广州市天河区", text(form, R.id.merchant_address));
        type(form, R.id.et_street, "体育西路1号");
        click(form.findViewById(R.id.btn_release));
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        SuccessTipsActivity tips = (SuccessTipsActivity) follow(main);
        // After a successful release SuccessTipsActivity opens and the product form is cleared.
        assertEquals("", text(form, R.id.product_name));

        JSONObject p = released("1");
        assertEquals("冲击电钻", p.getString("MERCHANTNAME"));
        assertEquals("博世", p.getString("BRAND"));
        assertEquals("440106", p.getString("AREACODE"));
        assertEquals("广东省广州市天河区体育西路1号", p.getString("MERCHANTADDR"));
        assertEquals(2, p.getString("MERCHANTIMAGE").split(",").length);

        // see_release opens ProundCountActivity and finishes the tips screen.
        click(tips, R.id.see_release);
        assertEquals(ProundCountActivity.class.getName(), nextStarted(tips));
        assertTrue(tips.isFinishing());

        click(form.findViewById(R.id.select_address));
        // Rows 1, 1 stop at a city without counties, so the record keeps the city code and an
        // empty AREACODE.
        chooseRegion(main, 1, 1);
        click(form.findViewById(R.id.btn_release));
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        JSONObject second = released("1");
        assertEquals("441900", second.getString("CITYCODE"));
        assertEquals("", second.getString("AREACODE"));
        tips = start(SuccessTipsActivity.class);
        // continue_release just finishes the tips screen.
        click(tips, R.id.continue_release);
        assertTrue(tips.isFinishing());
    }

    @Test
    public void releaseAService() throws Exception {
        login(PHONE, KEY);
        sp().setIsSettled(true);
        MainActivity main = main(1);
        FragmentManager fm = main.getSupportFragmentManager();
        View release = fm.findFragmentByTag("release").getView();
        View product = fm.findFragmentByTag("product").getView();
        type(product, R.id.product_name, "草稿");

        // btn_class switches to the service fragment and relabels itself 服务; the product fragment
        // is hidden, not removed, so its draft name survives the switches back and forth.
        click(release.findViewById(R.id.btn_class));
        assertEquals("服务", text(release, R.id.btn_class));
        assertTrue(fm.findFragmentByTag("service").isVisible());
        assertTrue(fm.findFragmentByTag("product").isHidden());
        View service = fm.findFragmentByTag("service").getView();
        GridView grid = (GridView) service.findViewById(R.id.grid_view);
        tapSlot(grid, 0, 1);
        Gallery.pick(main, "pipe.png");
        tapSlot(grid, 1, 1);
        Gallery.pick(main, "wrench.png");
        // After these two picks the service grid shows 2 cells, whereas the product grid showed 3
        // for two photos.
        assertEquals(2, grid.getAdapter().getCount());
        type(service, R.id.product_name, "上门水管维修");
        type(service, R.id.product_keyword, "水管维修");
        click(release.findViewById(R.id.btn_class));
        assertEquals("草稿", text(product, R.id.product_name));
        click(release.findViewById(R.id.btn_class));
        assertEquals("上门水管维修", text(service, R.id.product_name));

        click(service.findViewById(R.id.select_address));
        chooseRegion(main, 0, 0, 0);
        // Choosing a second region replaces the first, so the form shows the city-only region.
        click(service.findViewById(R.id.select_address));
        chooseRegion(main, 1, 1);
        assertEquals("广东省东莞市", text(service, R.id.merchant_address));
        server.setDown(true);
        click(service.findViewById(R.id.btn_release));
        // With the server set down the release gives the failure toast and closes the loading
        // dialog.
        waitForToast("发布商品失败");
        assertFalse(loading());
        server.setDown(false);
        // Clearing earlier started intents makes the peek below see only the start caused by this
        // retry.
        shadowOf(main).clearNextStartedActivities();
        click(service.findViewById(R.id.btn_release));
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        SuccessTipsActivity tips = (SuccessTipsActivity) follow(main);
        click(tips, R.id.see_release);
        assertEquals(ServiceCountActivity.class.getName(), nextStarted(tips));
        JSONObject s = released("2");
        assertEquals("上门水管维修", s.getString("MERCHANTNAME"));
        assertEquals("441900", s.getString("CITYCODE"));
        assertEquals("", s.getString("AREACODE"));
        // No product record exists: the service went under type 2 and the product draft was never
        // released.
        assertEquals(0, api("merchantproductServlet", "FunCode", "5", "MERCHANTID", "10001", "USERKEY", KEY,
                "TYPE", "1", "ISUSABLE", "1").getJSONArray("data").length());
    }

    @Test
    public void photoGridHoldsFivePhotosAndDeletesOne() {
        // This test never logs in, so the photo grid also works for a logged-out user.
        MainActivity main = main(1);
        GridView grid = (GridView) main.getSupportFragmentManager().findFragmentByTag("product").getView()
                .findViewById(R.id.gridview);
        for (int i = 0; i < 5; i++) {
            // While there is room, slot 0 is the add cell with two choices, so each pick adds one
            // photo until there are five.
            assertEquals(2, tapSlot(grid, 0, 1).length);
            Gallery.pick(main, i + ".png");
        }
        assertEquals(5, grid.getAdapter().getCount());
        // With five photos there is no add cell, so slot 0 is a photo whose third choice deletes
        // it; 4 photos plus the add cell returned keep the count at 5, and slot 0 offers two
        // choices again.
        assertEquals("删除", tapSlot(grid, 0, 2)[2].toString());
        assertEquals(5, grid.getAdapter().getCount());
        assertEquals(2, tapSlot(grid, 0, -1).length);
    }

    @Test
    public void regionPickerStepsDownAndEndsAtACityWithoutCounties() {
        AddressActivity picker = start(AddressActivity.class);
        ListView list = (ListView) picker.findViewById(R.id.lv_pcc_lists);
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("请选择省或直辖市", picker.getActionBar().getTitle());
        list.performItemClick(null, 1, 1);
        assertEquals("请选择市", picker.getActionBar().getTitle());
        assertEquals(2, list.getAdapter().getCount());
        // City 1 has no counties, so picking it finishes the picker with result code 100, mflag
        // "1", and the city's name and code.
        list.performItemClick(null, 1, 1);
        assertTrue(picker.isFinishing());
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals(100, shadowOf(picker).getResultCode());
        assertEquals("1", result.getStringExtra("mflag"));
        assertEquals("东莞市", result.getStringExtra("city"));
        assertEquals("441900", result.getStringExtra("citycode"));
    }
}
