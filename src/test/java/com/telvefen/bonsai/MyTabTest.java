/*
 * Robolectric tests for the fifth tab of MainTabActivity and for the merchant screens reached from
 * it and from the publish menu. Each test prepares the backend through Steps.backend, signs in as
 * needed (user 1 shows an empty type, while user 2 shows "商户" and the shop row), and builds the
 * tabs through mainTabs(), which keeps the controller in the field tab. Interaction goes through
 * click, which idles the main looper after each click so that results are in place before the
 * assertions. Results are read from started intents, toasts or direct backend calls. find and tap
 * locate views by their text, which is how popups and sheets without known ids are reached.
 */
package com.telvefen.bonsai;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.core.BasePopupView;
import com.telvefen.bonsai.gys.fbActivity;
import com.telvefen.bonsai.gys.gysxxActivity;
import com.telvefen.bonsai.gys.spcgActivity;
import com.telvefen.bonsai.shopping.MyddActivity;
import com.telvefen.bonsai.shopping.commodityDetailActivity;
import com.telvefen.bonsai.shopping.myaddressActivity;
import com.telvefen.bonsai.shopping.scActivity;
import com.telvefen.bonsai.utils.SharedPreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;

import javax.imageio.ImageIO;

/** The fifth tab (myFragment) and the merchant's screens reached from it and from the publish menu. */
@RunWith(RobolectricTestRunner.class)
public class MyTabTest {

    /**
     * Class name that the avatar and publish tests expect the started picture-picker intent to
     * name.
     */
    private static final String PICKER = "com.luck.picture.lib.PictureSelectorActivity";

    /**
     * Assigned on every mainTabs call and read by myTab and by the pause/resume calls; it is null
     * until a test builds the tabs.
     */
    private ActivityController<MainTabActivity> tab;

    @Before
    public void backend() {
        // Runs before every test, so each one starts from the same backend setup.
        Steps.backend();
    }

    @Test
    public void profileLoggedOutBuyerAndMerchant() {
        MainTabActivity screen = myTab();
        // While logged out, the tab shows the login prompt, a login button and no shop row.
        assertEquals("请登录", text(screen, R.id.tvName));
        assertEquals("登    录", text(screen, R.id.btnexit));
        assertEquals(View.GONE, screen.findViewById(R.id.llsh).getVisibility());
        // A favourites tap without a login must start LoginActivity.
        click(screen.findViewById(R.id.llsc));
        assertEquals(LoginActivity.class.getName(), Steps.started().getComponent().getClassName());

        Steps.signIn(1);
        // Pausing and resuming the activity is how the tab is expected to reload the profile for
        // the newly signed-in user, whose name is then awaited.
        tab.pause().resume();
        Steps.until(() -> text(screen, R.id.tvName).startsWith("园丁"));
        assertEquals("", text(screen, R.id.tvtype));
        assertEquals(View.GONE, screen.findViewById(R.id.llsh).getVisibility());
        assertEquals("0", text(screen, R.id.tvsc));
        // The customer-service number is shown with dashes: "0571-8888-6666".
        assertEquals("0571-8888-6666", text(screen, R.id.tvphone));
        assertEquals("退    出", text(screen, R.id.btnexit));

        JsonObject merchant = Steps.signIn(2);
        // The same pause/resume cycle must pick up the switch to the merchant account.
        tab.pause().resume();
        Steps.until(() -> "商户".equals(text(screen, R.id.tvtype)));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.llsh).getVisibility());
        // The stored UserId must follow the latest sign-in, here the merchant's.
        assertEquals(merchant.get("UserId").getAsString(), SharedPreferencesUtil.getInstance().getSP("UserId"));
    }

    @Test
    public void orderShortcutsAndAddresses() {
        Steps.signIn(1);
        MainTabActivity screen = myTab();
        // The five order shortcuts must start MyddActivity with a type extra matching their order:
        // dd1 gives 0 and dd5 gives 4; -1 marks a missing extra.
        int[] orders = {R.id.dd1, R.id.dd2, R.id.dd3, R.id.dd4, R.id.dd5};
        for (int i = 0; i < orders.length; i++) {
            click(screen.findViewById(orders[i]));
            Intent started = Steps.started();
            assertEquals(MyddActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(i, started.getIntExtra("type", -1));
        }
        click(screen.findViewById(R.id.lladdress));
        assertEquals(myaddressActivity.class.getName(), Steps.started().getComponent().getClassName());
    }

    @Test
    public void changeAvatar() throws Exception {
        String userId = Steps.signIn(1).get("UserId").getAsString();
        MainTabActivity screen = myTab();
        Steps.until(() -> text(screen, R.id.tvName).startsWith("园丁"));
        // Granting these permissions up front lets tapping the avatar start the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO");
        click(screen.findViewById(R.id.iv_zp_center_header));
        Intent picker = Steps.started();
        assertEquals(PICKER, picker.getComponent().getClassName());
        File image = picture();
        // Delivers the picker's result to the screen as if the gallery had returned one picture.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, pickerResult(image));

        String[] photo = new String[1];
        // Polls the user record until Photo holds an upload path; the one-element array lets the
        // lambda keep the last value read.
        Steps.until(() -> (photo[0] = Steps.call("UserCenter/GetUserApp?userid=" + userId, null)
                .getAsJsonObject("data").get("Photo").getAsString()).contains("/upload/"));
        try (InputStream in = new URL(photo[0]).openStream()) {
            // The uploaded file must come back byte for byte.
            assertArrayEquals(Files.readAllBytes(image.toPath()), in.readAllBytes());
        }
    }

    @Test
    public void favourites() {
        String userId = Steps.signIn(1).get("UserId").getAsString();
        // Takes the first product from the general list and favourites it directly through the
        // backend, so the tab should count exactly 1.
        int product = Steps.call("ShopProduct/GetShopProductsByType?status=0&shopType=0&cid=0&pageNo=1&pageSize=1", null)
                .getAsJsonArray("data").get(0).getAsJsonObject().get("Id").getAsInt();
        Steps.call("product/PostAddFavoriteProduct", "userId=" + userId + "&productId=" + product);
        MainTabActivity screen = myTab();
        Steps.until(() -> "1".equals(text(screen, R.id.tvsc)));
        click(screen.findViewById(R.id.llsc));

        scActivity favourites = Steps.open(scActivity.class);
        RecyclerView list = favourites.findViewById(R.id.recycler_view_test_rv);
        // Waits until the single row is both counted and bound before clicking it.
        Steps.until(() -> list.getAdapter().getItemCount() == 1 && list.findViewHolderForAdapterPosition(0) != null);
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.llcc));
        // The favourite row must open the product's detail with its id as the "spid" extra.
        assertEquals(product, Steps.started().getIntExtra("spid", -1));
    }

    @Test
    public void shopInformation() {
        JsonObject merchant = Steps.signIn(2);
        MainTabActivity screen = myTab();
        // The shop row appears only after the merchant's profile has loaded.
        Steps.until(() -> screen.findViewById(R.id.llsh).getVisibility() == View.VISIBLE);
        click(screen.findViewById(R.id.llsh));

        gysxxActivity form = Steps.open(gysxxActivity.class);
        Steps.until(() -> text(form, R.id.edit_sjmc).startsWith("园丁"));
        // An empty bank name leaves the form incomplete, so saving must be refused with a toast.
        type(form, R.id.edit_yhmc, "");
        click(form.findViewById(R.id.btn_addaddress));
        assertEquals("请完善信息", ShadowToast.getTextOfLatestToast());
        type(form, R.id.edit_sjmc, "松风阁");
        type(form, R.id.edit_yhmc, "工商银行");
        type(form, R.id.edit_yhzh, "张松");
        type(form, R.id.edit_yhkh, "6222020000000001");
        click(form.findViewById(R.id.btn_addaddress));
        // A successful save finishes the form; the saved values are then read back from the shop
        // info.
        Steps.until(form::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        JsonObject shop = Steps.call("ShopHome/GetShopInfo?shopid=" + merchant.get("Shopid").getAsString(), null).getAsJsonObject("data");
        assertEquals("松风阁", shop.get("ShopName").getAsString());
        assertEquals("工商银行", shop.get("BankName").getAsString());
        assertEquals("张松", shop.get("BankAccountName").getAsString());
        assertEquals("6222020000000001", shop.get("BankAccountNumber").getAsString());
    }

    @Test
    public void shopProducts() {
        String userId = Steps.signIn(2).get("UserId").getAsString();
        // Creates one product with a single SKU for the merchant directly through the backend, so
        // the list should hold exactly that product.
        int product = Steps.call("Product/PostAddProduct", "userId=" + userId + "&ProductName=" + Steps.enc("小叶紫檀")
                + "&Price=88&FreightTemplate=1&CategoryId=72&CategoryPath=1-7-72&Description=d&Pic=" + Steps.enc("http://127.0.0.1/p.png")
                + "&Skus=" + Steps.enc("[{\"ColorId\":1,\"SizeId\":11,\"VersionId\":21,\"SalePrice\":88,\"Stock\":2}]"))
                .getAsJsonObject("data").get("ProductId").getAsInt();
        MainTabActivity screen = myTab();
        click(screen.findViewById(R.id.llspcg));

        spcgActivity products = Steps.open(spcgActivity.class);
        assertEquals("Ta发布的", text(products, R.id.titleCenterTv));
        RecyclerView list = products.findViewById(R.id.tj_rv);
        Steps.until(() -> list.getAdapter().getItemCount() == 1 && list.findViewHolderForAdapterPosition(0) != null);
        // Reads the name from inside row 0's view, using the View overload of text.
        assertEquals("小叶紫檀", text(list.findViewHolderForAdapterPosition(0).itemView, R.id.companyNameTv));
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.llcc));
        Intent detail = Steps.started();
        assertEquals(commodityDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(product, detail.getIntExtra("spid", -1));
    }

    /** Publishing with two specs and a picture; each refusal of the form on the way, as it is filled in. */
    @Test
    public void publishProduct() throws Exception {
        JsonObject merchant = Steps.signIn(2);
        click(mainTabs().findViewById(R.id.bottom_3));
        Dialog menu = ShadowDialog.getLatestDialog();
        // The publish tab opens a dialog; tapping "供应" in it opens fbActivity.
        assertTrue(tap(menu.getWindow().getDecorView(), "供应"));

        fbActivity fb = Steps.open(fbActivity.class);
        // Each submit below is refused with the toast for the first field that is still missing,
        // so the fields are filled in the form's checking order.
        submitRefused(fb, "请先输入商品名称");
        type(fb, R.id.edt_name, "真柏舍利干");
        submitRefused(fb, "请先输入商品价格");
        type(fb, R.id.edt_price, "1280");
        submitRefused(fb, "请先选择运费模板");
        choose(fb, R.id.tv_yf, "普通快递");
        submitRefused(fb, "请先选择商品分类");
        click(fb.findViewById(R.id.tv_addgg));
        // Adding a spec before a category is chosen is refused with the same category toast.
        assertEquals("请先选择商品分类", ShadowToast.getTextOfLatestToast());
        choose(fb, R.id.tv_fl, "桌面摆件");
        submitRefused(fb, "请先输入商品描述");
        type(fb, R.id.edt_content, "老桩新养");
        submitRefused(fb, "请先上传图片信息");

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        RecyclerView pictures = fb.findViewById(R.id.recyclerView);
        // Row 0 of the picture list opens the picker.
        click(pictures.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imageView));
        Intent picker = Steps.started();
        assertEquals(PICKER, picker.getComponent().getClassName());
        shadowOf(fb).receiveResult(picker, Activity.RESULT_OK, pickerResult(picture()));
        // The picked picture takes the list from one entry to two.
        Steps.until(() -> pictures.getAdapter().getItemCount() == 2);
        submitRefused(fb, "请先添加商品规格");

        addSpec(fb, "20cm", "15cm", "5年", "1280", "3");
        // Two specs with different sizes and prices must both appear as rows.
        addSpec(fb, "35cm", "25cm", "10年", "1580", "1");
        RecyclerView specs = fb.findViewById(R.id.gg_rv);
        assertEquals(2, specs.getAdapter().getItemCount());
        click(fb.findViewById(R.id.btnSubmit));
        Steps.until(fb::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        // The first of the shop's products is expected to be the one just published, with an
        // uploaded image.
        JsonObject product = Steps.call("ShopProduct/GetShopProductsById?status=0&shopId=" + merchant.get("Shopid").getAsString(), null)
                .getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("真柏舍利干", product.get("Name").getAsString());
        assertTrue(product.get("Img").getAsString().contains("/upload/"));
        // Both specs must be stored as SKUs of the new product.
        assertEquals(2, Steps.call("product/GetSKUInfo?productId=" + product.get("Id").getAsInt(), null).getAsJsonArray("data").size());
        // The new product must also be first in the general product list.
        assertEquals(product.get("Id"), Steps.call("ShopProduct/GetShopProductsByType?status=0&shopType=0&cid=0&pageNo=1&pageSize=1", null)
                .getAsJsonArray("data").get(0).getAsJsonObject().get("Id"));
    }

    @Test
    public void callCustomerService() {
        Steps.signIn(1);
        MainTabActivity screen = myTab();
        // Waits for the number, so the tap reaches a loaded profile.
        Steps.until(() -> text(screen, R.id.tvphone).startsWith("0571"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CALL_PHONE");
        click(screen.findViewById(R.id.tvphone));
        View content = screen.findViewById(android.R.id.content);
        Steps.until(() -> find(content, "客服电话057188886666") != null); // AndPermission answers from a background task
        assertTrue(tap(content, "确定"));
        Intent call = Steps.started();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The dialled number drops the dashes shown: "0571-8888-6666" becomes tel:057188886666.
        assertEquals("tel:057188886666", call.getDataString());
    }

    @Test
    public void userAgreement() throws Exception {
        MainTabActivity screen = myTab();
        click(screen.findViewById(R.id.llxy));
        WebviewActivity page = Steps.open(WebviewActivity.class);
        assertEquals("用户协议", text(page, R.id.titleCenterTv));
        // Fetches the page the screen was given and requires the title text to appear in it.
        try (InputStream in = new URL(page.getIntent().getStringExtra("url")).openStream()) {
            assertTrue(new String(in.readAllBytes(), "UTF-8").contains("用户协议"));
        }
    }

    // ---------------------------------------------------------------- steps of these tests

    /** The main tabs with the fifth tab (我的) chosen. */
    private MainTabActivity myTab() {
        // Builds a new activity each time, so any state from an earlier myTab call in the same
        // test is left behind.
        click(mainTabs().findViewById(R.id.bottom_5));
        return tab.get();
    }

    /** The main tabs, past their start's permission request. */
    private MainTabActivity mainTabs() {
        // Replaces the stored controller, so tab always refers to the activity this call returns.
        tab = Robolectric.buildActivity(MainTabActivity.class).setup();
        // Empties the queue of started activities, so that later checks of started intents only
        // see what the test itself triggers.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the start asks for its permissions; nothing these tests look at
        }
        return tab.get();
    }

    private static void submitRefused(Activity fb, String toast) {
        // Submitting must leave the given toast as the latest one.
        click(fb.findViewById(R.id.btnSubmit));
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /** Opens the spec sheet, picks the three values, refuses an unfinished row once, then confirms. */
    private static void addSpec(Activity fb, String height, String pot, String age, String price, String count) {
        ViewGroup content = fb.findViewById(android.R.id.content);
        // Clicks the add button until a view reading "添加规格" is shown, since the sheet may not open
        // on the first click.
        Steps.until(() -> {
            click(fb.findViewById(R.id.tv_addgg));
            return find(content, "添加规格") != null;
        });
        // The sheet is taken to be the newest child of the content view, the one added last.
        View sheet = content.getChildAt(content.getChildCount() - 1);
        // Confirming an empty row once must be refused.
        click(sheet.findViewById(R.id.btn_ok));
        assertEquals("请先完善信息", ShadowToast.getTextOfLatestToast());
        // Each of the three ll_gg rows opens a list, and tap picks the given value from it.
        click(sheet.findViewById(R.id.ll_gg_1));
        assertTrue(tap(content, height));
        click(sheet.findViewById(R.id.ll_gg_2));
        assertTrue(tap(content, pot));
        click(sheet.findViewById(R.id.ll_gg_3));
        assertTrue(tap(content, age));
        ((EditText) sheet.findViewById(R.id.edt_price)).setText(price);
        ((EditText) sheet.findViewById(R.id.edt_count)).setText(count);
        click(sheet.findViewById(R.id.btn_ok));
        // Once the row is accepted, the sheet is removed from its parent.
        assertEquals(null, sheet.getParent());
    }

    /** Opens the list behind opener and picks entry; the list is opened again until the app's reply has filled it. */
    private static void choose(Activity screen, int opener, String entry) {
        ViewGroup content = screen.findViewById(android.R.id.content);
        Steps.until(() -> {
            click(screen.findViewById(opener));
            // A tap that finds the entry ends the wait; otherwise the list, taken as the newest
            // child, is dismissed so the next try opens a fresh one.
            if (tap(content, entry)) {
                return true;
            }
            ((BasePopupView) content.getChildAt(content.getChildCount() - 1)).dismiss();
            return false;
        });
    }

    /** A picture on the device, as the gallery would hand it over. */
    private static File picture() throws Exception {
        // A 4×4 RGB PNG in a temporary file that is deleted when the JVM exits.
        File file = File.createTempFile("bonsai", ".png");
        file.deleteOnExit();
        ImageIO.write(new java.awt.image.BufferedImage(4, 4, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    /** PictureSelector's result for one chosen picture. */
    private static Intent pickerResult(File image) {
        LocalMedia media = new LocalMedia();
        // Both the path and the Android Q path are set to the same file.
        media.setPath(image.getPath());
        media.setAndroidQToPath(image.getPath());
        ArrayList<LocalMedia> chosen = new ArrayList<>();
        chosen.add(media);
        return PictureSelector.putIntentResult(chosen);
    }

    private static void click(View view) {
        view.performClick();
        // Idling the main looper runs the work the click posted before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Clicks the topmost view showing text (or its clickable parent); false when none shows it. */
    private static boolean tap(View root, String text) {
        // Climbs from the matching view to its nearest clickable ancestor; when find matches
        // nothing, the result is false.
        View view = find(root, text);
        while (view != null && !view.isClickable()) {
            view = (View) view.getParent();
        }
        if (view == null) {
            return false;
        }
        click(view);
        return true;
    }

    /** The last (topmost) shown TextView in root whose text is text, or null. */
    private static View find(View root, String text) {
        // A view that is GONE or INVISIBLE hides its whole subtree from the search.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The view itself matches only when it is a TextView showing exactly text.
        View found = root instanceof TextView && text.equals(((TextView) root).getText().toString()) ? root : null;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View inChild = find(((ViewGroup) root).getChildAt(i), text);
                // A later child's match replaces an earlier one, so the match drawn last wins: a
                // popup added at the end of content beats the same text beneath it.
                found = inChild != null ? inChild : found;
            }
        }
        return found;
    }
}
