/*
 * These tests release items with the inherited release helper, open the list screen and read rows
 * from its on-shelf page (page 0) and its off-shelf page (page 1). They then open one row's edit
 * screen, either saving a field or tapping the title bar's right button, and start the list again
 * to check the new state. The only state carried between steps is the login made before each test
 * and whatever the server stored; each list activity instance is used only until the next submit.
 */
package cn.gartevel.ddsj_sj;

import static org.junit.Assert.*;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;

import cn.gartevel.ddsj_sj.activity.UpdataProundCount_PActivity;
import cn.gartevel.ddsj_sj.activity.release.ProundCountActivity;
import cn.gartevel.ddsj_sj.activity.release.ServiceCountActivity;

import java.time.LocalDate;

import org.junit.Before;
import org.junit.Test;

/** Jobs 13 and 14: the released products and services, edited and moved off and on the shelf. */
public class ShelfTest extends AppTestCase {

    /**
     * Runs before each test, so every test starts logged in with the PHONE and KEY inherited from
     * AppTestCase.
     */
    @Before
    public void logIn() {
        login(PHONE, KEY);
    }

    /**
     * Page 0 of the activity holds the on-shelf list; count is the number of rows the caller
     * expects, and it is handed on to list.
     */
    static ListView onShelf(FragmentActivity a, int count) {
        return list(page(a, 0).getView(), R.id.proundcount_listview, count);
    }

    /**
     * Page 1 holds the off-shelf list under its own list id; where the result is dropped, as in
     * offShelf(list, 0), the call is made only for the count it hands to list.
     */
    static ListView offShelf(FragmentActivity a, int count) {
        return list(page(a, 1).getView(), R.id.proundcount_shelf_listview, count);
    }

    /** Taps a button of the edit screen, which closes once the server took the change. */
    static void submit(Activity edit, View button) {
        click(button);
        // Waiting until the edit screen is finishing keeps the next start of the list from reading
        // rows before the change is in.
        waitUntil(edit::isFinishing);
    }

    @Test
    public void releasedProducts() {
        // Two type "1" items and one type "2" item are released; only the two of type "1" should
        // appear on the product list, so the type "2" one checks that the list filters by type.
        release("1", "冲击电钻", "电钻");
        release("1", "角磨机", "角磨");
        release("2", "管道疏通", "水管维修");
        assertEquals(ProundCountActivity.class.getName(), openFromMy(main(2), R.id.proundcount));
        ProundCountActivity list = start(ProundCountActivity.class);
        ListView on = onShelf(list, 2);
        // Row 0 is the newest release: 角磨机 was released after 冲击电钻, so it comes first.
        View newest = row(on, 0);
        assertEquals("角磨机", text(newest, R.id.tv_product_name));
        assertEquals("牌子", text(newest, R.id.tv_product_brand));
        assertEquals("角磨机介绍", text(newest, R.id.tv_product_detailed));
        assertEquals("99", text(newest, R.id.tv_product_price));
        assertEquals("角磨", text(newest, R.id.tv_product_keyword));
        assertEquals("0", text(newest, R.id.tv_product_count));
        // LocalDate.toString gives yyyy-MM-dd, so the shown release time must begin with today's
        // date.
        assertTrue(text(newest, R.id.tv_product_time).startsWith(LocalDate.now().toString()));
        assertEquals("2", text(row(on, 1), R.id.tv_product_count));
        // Nothing has been taken off the shelf yet, so the off-shelf page is expected to be empty.
        offShelf(list, 0);

        // Row 0 opens the edit screen for 角磨机; while the item is on the shelf, the right button of
        // the title bar reads 下架.
        Activity edit = open(list, on, 0);
        assertEquals("角磨机", text(edit, R.id.product_name));
        assertEquals("下架", titleRight(edit).getText().toString());
        type(edit, R.id.product_price, "120");
        submit(edit, edit.findViewById(R.id.btn_release));
        // After each submit a new list activity is started so that the rows are loaded again; the
        // price edit leaves 角磨机 at row 0, now showing 120.
        list = start(ProundCountActivity.class);
        assertEquals("120", text(row(onShelf(list, 2), 0), R.id.tv_product_price));

        edit = open(list, onShelf(list, 2), 0);
        // The title bar's right button takes row 0 off the shelf, which leaves 冲击电钻 as the only
        // on-shelf row and 角磨机 as the only off-shelf row.
        submit(edit, titleRight(edit));
        list = start(ProundCountActivity.class);
        assertEquals("冲击电钻", text(row(onShelf(list, 1), 0), R.id.tv_product_name));
        edit = open(list, offShelf(list, 1), 0);
        // On an off-shelf item the same button reads 上架 and puts the item back, after which the
        // lists return to 2 rows on and 0 off.
        assertEquals("上架", titleRight(edit).getText().toString());
        submit(edit, titleRight(edit));
        list = start(ProundCountActivity.class);
        onShelf(list, 2);
        offShelf(list, 0);
    }

    @Test
    public void releasedServices() {
        // The items are released in the opposite order to the product test; the service list
        // should show only the type "2" item.
        release("2", "管道疏通", "水管维修");
        release("1", "冲击电钻", "电钻");
        assertEquals(ServiceCountActivity.class.getName(), openFromMy(main(2), R.id.servicecount));
        ServiceCountActivity list = start(ServiceCountActivity.class);
        ListView on = onShelf(list, 1);
        assertEquals("管道疏通", text(row(on, 0), R.id.tv_product_name));
        assertEquals("1", text(row(on, 0), R.id.tv_product_count));

        Activity edit = open(list, on, 0);
        // The new keyword contains a space and must come back as one unchanged string.
        type(edit, R.id.product_keyword, "水管维修 疏通");
        submit(edit, edit.findViewById(R.id.btn_release));
        list = start(ServiceCountActivity.class);
        assertEquals("水管维修 疏通", text(row(onShelf(list, 1), 0), R.id.tv_product_keyword));
        edit = open(list, onShelf(list, 1), 0);
        // Taking the only service off the shelf moves it from the on-shelf page to the off-shelf
        // page.
        submit(edit, titleRight(edit));
        list = start(ServiceCountActivity.class);
        onShelf(list, 0);
        offShelf(list, 1);
    }
}
