/*
 * Tests the shipping-address screens as a signed-in buyer. Addresses are seeded and read back
 * through the ShippingAddress endpoints with the userId from signIn, while the screens are reached
 * and tapped as a user would. list() opens the address list from the my tab, and pick() works the
 * region popup by the position of its children. Rows are read by child index of the RecyclerView.
 * Steps.until either waits for a condition or, given an always-true one, just lets the main looper
 * run posted work.
 */
package com.telvefen.bonsai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.telvefen.bonsai.shopping.AddaddressActivity;
import com.telvefen.bonsai.shopping.XDActivity;
import com.telvefen.bonsai.shopping.myaddressActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Shipping addresses: list, add and edit through the region picker, default, delete, pick for an order. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    /**
     * Set before each test and sent as userid by add() and addresses().
     */
    private String userId;

    @Before
    public void signIn() {
        Steps.backend();
        userId = Steps.signIn(1).get("UserId").getAsString();
    }

    @Test
    public void listShowsTheAddressesWithTheDefaultChecked() {
        // The first address added becomes the default, which is why row 0 is checked and row 1 is
        // not.
        add("李园丁", "江苏省 苏州市 姑苏区");
        add("王师傅", "浙江省 宁波市 鄞州区");
        RecyclerView rows = list().findViewById(R.id.recycler_view_test_rv);
        Steps.until(() -> rows.getChildCount() == 2);
        assertEquals("李园丁", text(rows, 0, R.id.tv_name));
        // endsWith leaves room for whatever the row puts before the region text.
        assertTrue(text(rows, 0, R.id.tv_address).endsWith("江苏省 苏州市 姑苏区"));
        assertTrue(checked(rows, 0));
        assertEquals("王师傅", text(rows, 1, R.id.tv_name));
        assertFalse(checked(rows, 1));
    }

    @Test
    public void addThroughTheRegionPicker() {
        myaddressActivity list = list();
        RecyclerView rows = list.findViewById(R.id.recycler_view_test_rv);
        // The list is opened first and stays open, so its rows can be watched for the new address
        // after the form saves.
        list.findViewById(R.id.btn_addaddress).performClick();
        AddaddressActivity form = Steps.open(AddaddressActivity.class);
        ((EditText) form.findViewById(R.id.edit_shr)).setText("李园丁");
        ((EditText) form.findViewById(R.id.edit_lxr)).setText("13900001111");
        ((EditText) form.findViewById(R.id.edit_xxdz)).setText("十全街8号");
        pick(form, "江苏省", "苏州市", "姑苏区");
        // The three picked names are joined by single spaces, the same form add() sends as
        // address.
        assertEquals("江苏省 苏州市 姑苏区", ((TextView) form.findViewById(R.id.tv_shdz)).getText().toString());
        form.findViewById(R.id.btn_addaddress).performClick();
        Steps.until(() -> rows.getChildCount() == 1);
        // Saving finishes the form, and the already open list refreshes to one row without being
        // reopened.
        assertTrue(form.isFinishing());
        assertEquals("添加成功！", ShadowToast.getTextOfLatestToast());
        JsonObject saved = addresses().get(0).getAsJsonObject();
        assertEquals("江苏省 苏州市 姑苏区", saved.get("Address").getAsString());
        assertEquals("十全街8号", saved.get("AddressDetail").getAsString());
        assertEquals("13900001111", saved.get("Phone").getAsString());
        assertTrue(saved.get("IsDefault").getAsBoolean());
    }

    @Test
    public void formChecksEachFieldInTurn() {
        // Each tap toasts about the first empty field, in the order receiver, phone, region,
        // detail. Filling that field moves the check on to the next one.
        list().findViewById(R.id.btn_addaddress).performClick();
        AddaddressActivity form = Steps.open(AddaddressActivity.class);
        View save = form.findViewById(R.id.btn_addaddress);
        tap(save);
        assertEquals("请输入收货人", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.edit_shr)).setText("李园丁");
        tap(save);
        assertEquals("请输入联系电话", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.edit_lxr)).setText("13900001111");
        tap(save);
        assertEquals("请选择省市区", ShadowToast.getTextOfLatestToast());
        pick(form, "广东省", "广州市", "天河区");
        tap(save);
        assertEquals("请输入详细位置", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        // None of the refused saves stored anything.
        assertEquals(0, addresses().size());
    }

    @Test
    public void editAnAddress() {
        add("李园丁", "浙江省 杭州市 西湖区");
        RecyclerView rows = list().findViewById(R.id.recycler_view_test_rv);
        Steps.until(() -> rows.getChildCount() == 1);
        // tv_bj opens the form filled in from that row.
        rows.getChildAt(0).findViewById(R.id.tv_bj).performClick();
        AddaddressActivity form = Steps.open(AddaddressActivity.class);
        assertEquals("李园丁", ((EditText) form.findViewById(R.id.edit_shr)).getText().toString());
        assertEquals("浙江省 杭州市 西湖区", ((TextView) form.findViewById(R.id.tv_shdz)).getText().toString());
        ((EditText) form.findViewById(R.id.edit_xxdz)).setText("南山路1号");
        // "北京市" is picked twice because it is the name in both the province list and the city
        // list.
        pick(form, "北京市", "北京市", "海淀区");
        form.findViewById(R.id.btn_addaddress).performClick();
        Steps.until(() -> text(rows, 0, R.id.tv_address).endsWith("北京市 北京市 海淀区"));
        assertEquals("编辑成功！", ShadowToast.getTextOfLatestToast());
        JsonObject saved = addresses().get(0).getAsJsonObject();
        assertEquals("南山路1号", saved.get("AddressDetail").getAsString());
        // A field left untouched in the form keeps its stored value.
        assertEquals("李园丁", saved.get("ShipTo").getAsString());
    }

    @Test
    public void setTheDefault() {
        add("李园丁", "浙江省 杭州市 西湖区");
        add("王师傅", "浙江省 杭州市 上城区");
        RecyclerView rows = list().findViewById(R.id.recycler_view_test_rv);
        Steps.until(() -> rows.getChildCount() == 2);
        // Checking row 1's box moves the default. The poll waits for row 0 to clear and row 1 to
        // become checked, and only then are the stored flags compared.
        rows.getChildAt(1).findViewById(R.id.cb_mrdz).performClick();
        Steps.until(() -> !checked(rows, 0) && checked(rows, 1));
        assertFalse(addresses().get(0).getAsJsonObject().get("IsDefault").getAsBoolean());
        assertTrue(addresses().get(1).getAsJsonObject().get("IsDefault").getAsBoolean());
    }

    @Test
    public void deleteAfterConfirming() {
        add("李园丁", "浙江省 杭州市 西湖区");
        add("王师傅", "浙江省 杭州市 上城区");
        myaddressActivity list = list();
        RecyclerView rows = list.findViewById(R.id.recycler_view_test_rv);
        Steps.until(() -> rows.getChildCount() == 2);
        // tv_sc only asks for confirmation, so 取消 must leave both addresses stored.
        rows.getChildAt(0).findViewById(R.id.tv_sc).performClick();
        click(list, "取消");
        assertEquals(2, addresses().size());
        rows.getChildAt(0).findViewById(R.id.tv_sc).performClick();
        click(list, "确定");
        Steps.until(() -> rows.getChildCount() == 1);
        assertEquals("王师傅", text(rows, 0, R.id.tv_name));
        // The deleted row was the default, and the remaining address is shown checked in its
        // place.
        assertTrue(checked(rows, 0));
        assertEquals(1, addresses().size());
    }

    @Test
    public void pickTheAddressForAnOrder() {
        add("李园丁", "浙江省 杭州市 西湖区");
        add("王师傅", "浙江省 杭州市 上城区");
        // Opens the order screen in buy-now mode (type "ljgm") for one unit of the given SKU,
        // without going through a product screen.
        Intent buy = new Intent(RuntimeEnvironment.getApplication(), XDActivity.class)
                .putExtra("type", "ljgm").putExtra("skuId", "1_1_11_22").putExtra("count", 1);
        XDActivity order = Robolectric.buildActivity(XDActivity.class, buy).setup().get();
        TextView shipTo = order.findViewById(R.id.tv_shr);
        // With no address chosen yet, the order shows the default, which is the first one added.
        Steps.until(() -> shipTo.getText().toString().equals("收货人:李园丁"));
        order.findViewById(R.id.rl_shinfo).performClick();
        myaddressActivity list = Steps.open(myaddressActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycler_view_test_rv);
        Steps.until(() -> rows.getChildCount() == 2);
        // Tapping a card in a list opened from the order chooses that address and finishes the
        // list.
        rows.getChildAt(1).findViewById(R.id.card_view).performClick();
        assertTrue(list.isFinishing());
        // The result is handed back by hand: the order's request intent together with the list's
        // result code and result intent.
        shadowOf(order).receiveResult(shadowOf(order).getNextStartedActivityForResult().intent,
                shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertEquals("收货人:王师傅", shipTo.getText().toString());
        // Region and detail are joined with no separator. The detail is the 十全街8号 that add()
        // always sends.
        assertEquals("收货地址:浙江省 杭州市 上城区十全街8号", ((TextView) order.findViewById(R.id.tv_dz)).getText().toString());
    }

    /** The address list as the user opens it: the "me" tab, then its address row. */
    private static myaddressActivity list() {
        // Builds a fresh tab screen on each call. The lladdress row is polled for because it is
        // looked up only after the switch to bottom_5.
        MainTabActivity tabs = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        tabs.findViewById(R.id.bottom_5).performClick();
        Steps.until(() -> tabs.findViewById(R.id.lladdress) != null);
        tabs.findViewById(R.id.lladdress).performClick();
        return Steps.open(myaddressActivity.class);
    }

    /** Opens the region picker from the form, waits for the region tree and picks the three names. */
    private static void pick(AddaddressActivity form, String province, String city, String area) {
        // A one-element array lets the lambda below store the popup it finds.
        PopupWindow[] shown = new PopupWindow[1];
        // The popup shown before the tap is remembered, so the poll accepts only a newer popup
        // that is showing.
        PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        form.findViewById(R.id.ll_xzdz).performClick();
        Steps.until(() -> (shown[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()) != before
                && shown[0] != null && shown[0].isShowing());
        ViewGroup root = (ViewGroup) shown[0].getContentView();
        // Child 1 of the popup's content holds the province, city and area lists in that order.
        // Child 0 is a bar whose third child is the confirm tapped after the loop.
        ViewGroup lists = (ViewGroup) root.getChildAt(1);
        String[] names = {province, city, area};
        for (int i = 0; i < 3; i++) {
            ListView lv = (ListView) lists.getChildAt(i);
            for (int p = 0; p < lv.getAdapter().getCount(); p++) {
                // Items are matched by equals against the names. A name absent from a list leaves
                // that list unpicked.
                if (names[i].equals(lv.getAdapter().getItem(p))) {
                    // performItemClick needs an item view, so the adapter builds one for position
                    // p, and p also serves as the item id.
                    lv.performItemClick(lv.getAdapter().getView(p, null, lv), p, p);
                }
            }
        }
        ((LinearLayout) root.getChildAt(0)).getChildAt(2).performClick();
        // As in tap, this lets the main looper run what the confirm posted.
        Steps.until(() -> true);
    }

    private void add(String shipTo, String region) {
        // regionId is left empty, and Steps.enc URL-encodes the region and receiver. The phone and
        // the detail 十全街8号 are fixed, and other tests compare against them.
        Steps.call("ShippingAddress/PostAddShippingAddress", "regionId=&address=" + Steps.enc(region)
                + "&addressDetail=" + Steps.enc("十全街8号") + "&phone=13900001111&shipTo=" + Steps.enc(shipTo) + "&userid=" + userId);
    }

    /**
     * The stored addresses for userId; the tests index them 0 and 1 in the order they were added.
     */
    private JsonArray addresses() {
        return Steps.call("ShippingAddress/GetShippingAddressList?userid=" + userId, null)
                .getAsJsonObject("data").getAsJsonArray("CanDeliveAddressList");
    }

    /**
     * row is a child index, so it counts only rows laid out on screen. With one or two rows that
     * matches the position.
     */
    private static String text(RecyclerView rows, int row, int id) {
        return ((TextView) rows.getChildAt(row).findViewById(id)).getText().toString();
    }

    private static boolean checked(RecyclerView rows, int row) {
        return ((CheckBox) rows.getChildAt(row).findViewById(R.id.cb_mrdz)).isChecked();
    }

    /** A tap, then the main looper idles (ButterKnife's clicks are debounced until it does). */
    private static void tap(View view) {
        view.performClick();
        Steps.until(() -> true);
    }

    /** Taps the button of the shown confirm popup that reads label. */
    private static void click(myaddressActivity screen, String label) {
        // The popup's button appears later, so the test polls for it and then looks it up again to
        // tap it.
        Steps.until(() -> Steps.withText(screen.getWindow().getDecorView(), label) != null);
        Steps.withText(screen.getWindow().getDecorView(), label).performClick();
        Steps.until(() -> true);
    }
}
