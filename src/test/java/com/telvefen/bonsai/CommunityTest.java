/*
 * These Robolectric tests cover the community feed on bottom tab 4, the publish menu behind bottom
 * tab 3, and the picture and video publish screens. Test data is made straight against the
 * backend: upload sends Base64-encoded bytes to UploadPhoto, and post adds community entries that
 * point at the returned URLs. Each test then builds a new MainTabActivity through tabs() and reads
 * rows from tj_rv. The media pickers are not run; pick answers the started intent with
 * PictureSelector.putIntentResult through receiveResult. find walks view trees depth-first to
 * reach popups and pagers that have no id.
 */
package com.telvefen.bonsai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telvefen.bonsai.gys.fbActivity;
import com.telvefen.bonsai.mjx.SimplePlayer;
import com.telvefen.bonsai.mjx.spActivity;
import com.telvefen.bonsai.mjx.tpActivity;
import com.telvefen.bonsai.sq.SqTjDetailActivity;
import com.telvefen.bonsai.utils.SharedPreferencesUtil;
import com.telvefen.bonsai.widget.ReplayBottomPopup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

/** Community: the feed on tab 4, its pictures and videos, the publish menu and picture and video posts. */
@RunWith(RobolectricTestRunner.class)
public class CommunityTest {
    /**
     * Fixed image bytes, used both for direct uploads and for files handed to the picker.
     */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAIAAAACCAIAAAD91JpzAAAAEElEQVR4nGMwmGAARAwQCgAaTgPBtOyrGwAAAABJRU5ErkJggg==");
    /**
     * Fixed bytes used as the mp4 content of uploaded and picked videos.
     */
    private static final byte[] MP4 = {0, 0, 0, 16, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 0, 0, 0, 8, 'f', 'r', 'e', 'e'};

    @Before
    public void setUp() {
        // The backend is prepared first, then the app is granted camera, phone-state, storage and
        // audio permissions before any screen is built.
        Steps.backend();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
    }

    @Test
    public void feedPagesRefreshesAndSearches() {
        JsonObject user = Steps.signIn(1);
        // nanoTime makes the word unique, so searches match only this run's posts.
        String word = "feed" + System.nanoTime();
        String pic = upload(PNG);
        // 21 posts are one more than a page of 20, so load-more adds exactly one row. The newest
        // post ("… 20") heads the feed and post 0 lands at position 20.
        for (int i = 0; i < 21; i++) {
            post(user, word + " " + i, "1", pic + "," + pic);
        }
        View feed = feed(tabs());
        RecyclerView list = feed.findViewById(R.id.tj_rv);
        View top = row(list, 0);
        assertEquals(word + " 20", text(top, R.id.TitleTv));
        assertEquals("content of " + word + " 20", text(top, R.id.contentTv));
        // The expected name is "园丁" followed by the stored account from index 7 on.
        assertEquals("园丁" + SharedPreferencesUtil.getInstance().getSP("account").substring(7), text(top, R.id.companyNameTv));
        assertTrue(text(top, R.id.createTimeTv).length() > 0);
        assertNotNull(find(top.findViewById(R.id.imgLayout), ImageView.class));

        EditText search = feed.findViewById(R.id.EdtSearch);
        // The list object is kept so the wait can tell, by identity, when the search reply has
        // replaced the adapter's data.
        List<?> unfiltered = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        search.setText(word);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // the search's page replaces the list; a late reply would end the load-more below
        Steps.until(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData() != unfiltered);
        assertEquals(20, list.getAdapter().getItemCount());
        SmartRefreshLayout refresh = feed.findViewById(R.id.refreshLayout);
        // The list is scrolled to its last row of the first page before load-more is asked for.
        row(list, 19);
        assertTrue(refresh.autoLoadMore());
        // Two seconds are advanced so that the load-more animation and its request can run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Steps.until(() -> list.getAdapter().getItemCount() == 21);
        list.scrollBy(0, 100000); // scrolling on shows the next page's row
        assertNotNull(list.findViewHolderForAdapterPosition(20));
        assertEquals(word + " 0", text(row(list, 20), R.id.TitleTv));
        // Back at the top, a refresh must shrink the list to the first page of 20 again.
        row(list, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(refresh.autoRefresh());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Steps.until(() -> list.getAdapter().getItemCount() == 20);
        // Of the titles ending " 0" to " 20", only "… 7" contains " 7", so exactly one row should
        // remain.
        search.setText(word + " 7");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Steps.until(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(word + " 7", text(row(list, 0), R.id.TitleTv));
    }

    @Test
    public void pictureOpensTheViewer() {
        post(Steps.signIn(1), "two pictures", "1", upload(PNG) + "," + upload(PNG));
        MainTabActivity tabs = tabs();
        // A post with two URLs gives a viewer pager with two pages, and the "1/2" indicator must
        // change to "2/2" after paging.
        assertEquals(2, viewer(tabs, row(feed(tabs).findViewById(R.id.tj_rv), 0)).getAdapter().getCount());
        View viewer = find(tabs.getWindow().getDecorView(), ImageViewerPopupView.class);
        assertNotNull(Steps.withText(viewer, "1/2"));
        find(viewer, ViewPager.class).setCurrentItem(1, false);
        assertNotNull(Steps.withText(viewer, "2/2"));
    }

    @Test
    public void videoPlays() throws Exception {
        JsonObject user = Steps.signIn(1);
        // The video upload sends videotype=mp4 and reads the stored file's URL from data.Url.
        String video = Steps.call("Product/UploadVideo", "videotype=mp4&strvideo=" + Steps.enc(Base64.getEncoder().encodeToString(MP4)))
                .getAsJsonObject("data").get("Url").getAsString();
        post(user, "a video", "2", video);
        View media = row(feed(tabs()).findViewById(R.id.tj_rv), 0).findViewById(R.id.imgLayout);
        // A video row shows an ImageView in imgLayout, and tapping it opens SimplePlayer.
        assertNotNull(find(media, ImageView.class));
        media.performClick();
        SimplePlayer player = Steps.open(SimplePlayer.class);
        assertEquals("a video", text(player.getWindow().getDecorView(), R.id.titleCenterTv));
        VideoView view = player.findViewById(R.id.video_view);
        assertEquals(video, shadowOf(view).getVideoURIString());
        assertTrue(view.isPlaying());
        // Both content types are read over the network: the URL must serve video/mp4, and the same
        // URL with the snapshot query must serve image/png.
        assertEquals("video/mp4", new URL(video).openConnection().getContentType());
        assertEquals("image/png", new URL(video + "?x-oss-process=video/snapshot,t_10000,m_fast").openConnection().getContentType());
    }

    @Test
    public void rowOpensDetail() {
        post(Steps.signIn(1), "detail", "1", upload(PNG));
        row(feed(tabs()).findViewById(R.id.tj_rv), 0).performClick();
        // The detail screen's replayTv must open a ReplayBottomPopup.
        SqTjDetailActivity detail = Steps.open(SqTjDetailActivity.class);
        detail.findViewById(R.id.replayTv).performClick();
        Steps.until(() -> find(detail.getWindow().getDecorView(), ReplayBottomPopup.class) != null);
    }

    @Test
    public void publishMenuNeedsLoginAndShowsSupplyToMerchants() {
        MainTabActivity tabs = tabs();
        // Signed out, tab 3 opens LoginActivity. After signing in as user 1 the "供应" button is
        // GONE, and after signing in as user 2 it is visible and opens fbActivity.
        tabs.findViewById(R.id.bottom_3).performClick();
        Steps.open(LoginActivity.class);
        Steps.signIn(1);
        assertEquals(View.GONE, menuButton(tabs, "供应").getVisibility());
        menuButton(tabs, "图片").performClick();
        Steps.open(tpActivity.class);
        menuButton(tabs, "视频").performClick();
        Steps.open(spActivity.class);
        Steps.signIn(2);
        View supply = menuButton(tabs, "供应");
        assertEquals(View.VISIBLE, supply.getVisibility());
        supply.performClick();
        Steps.open(fbActivity.class);
    }

    @Test
    public void publishTwoPicturesHeadsTheFeed() throws Exception {
        Steps.signIn(1);
        MainTabActivity tabs = tabs();
        menuButton(tabs, "图片").performClick();
        tpActivity screen = Steps.open(tpActivity.class);
        // Each pick adds one tile to the grid, so two picks add two pictures.
        pick(screen, file("a.png", PNG));
        pick(screen, file("b.png", PNG));
        String title = "pictures " + System.nanoTime();
        submit(screen, title);
        // A successful submit finishes the screen and shows the "发布成功" toast.
        Steps.until(screen::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        View top = row(feed(tabs).findViewById(R.id.tj_rv), 0);
        assertEquals(title, text(top, R.id.TitleTv));
        assertEquals(2, viewer(tabs, top).getAdapter().getCount());
    }

    @Test
    public void pictureRefusals() {
        // The screen is built directly, with nothing filled in. Each submit shows one refusal
        // toast, checked in turn for missing title, content and pictures, and the screen stays
        // open.
        tpActivity screen = Robolectric.buildActivity(tpActivity.class).setup().get();
        screen.findViewById(R.id.btnSubmit).performClick();
        assertEquals("\u8bf7\u5148\u8f93\u5165\u6807\u9898", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.edt_title)).setText("t");
        screen.findViewById(R.id.btnSubmit).performClick();
        assertEquals("\u8bf7\u5148\u8f93\u5165\u6b63\u6587", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.edt_content)).setText("c");
        screen.findViewById(R.id.btnSubmit).performClick();
        assertEquals("\u8bf7\u5148\u4e0a\u4f20\u56fe\u7247\u4fe1\u606f", ShadowToast.getTextOfLatestToast());
        assertTrue(!screen.isFinishing());
    }

    @Test
    public void publishVideoHeadsTheFeed() throws Exception {
        Steps.signIn(1);
        MainTabActivity tabs = tabs();
        menuButton(tabs, "视频").performClick();
        spActivity screen = Steps.open(spActivity.class);
        pick(screen, file("clip.mp4", MP4));
        String title = "video " + System.nanoTime();
        submit(screen, title);
        Steps.until(screen::isFinishing);
        View top = row(feed(tabs).findViewById(R.id.tj_rv), 0);
        assertEquals(title, text(top, R.id.TitleTv));
        top.findViewById(R.id.imgLayout).performClick();
        SimplePlayer player = Steps.open(SimplePlayer.class);
        // The URI the player was given must serve mp4 content.
        assertEquals("video/mp4", new URL(shadowOf((VideoView) player.findViewById(R.id.video_view)).getVideoURIString())
                .openConnection().getContentType());
    }

    // ---- steps of this class ----

    /** Taps a feed row's pictures; the image viewer's pager. */
    private static ViewPager viewer(MainTabActivity tabs, View row) {
        // Taps the row's imgLayout, waits for an ImageViewerPopupView anywhere in the decor view,
        // and returns the ViewPager inside that popup.
        row.findViewById(R.id.imgLayout).performClick();
        Steps.until(() -> find(tabs.getWindow().getDecorView(), ImageViewerPopupView.class) != null);
        return find(find(tabs.getWindow().getDecorView(), ImageViewerPopupView.class), ViewPager.class);
    }

    /** Tab 4 (the community fragment's view), once its list shows posts. */
    private static View feed(MainTabActivity tabs) {
        Steps.until(() -> true);
        tabs.findViewById(R.id.bottom_4).performClick();
        Steps.until(() -> tabs.findViewById(R.id.tj_rv) != null
                && ((RecyclerView) tabs.findViewById(R.id.tj_rv)).getAdapter().getItemCount() > 0);
        // The view three levels above tj_rv is returned; callers find EdtSearch and refreshLayout
        // in it.
        return (View) tabs.findViewById(R.id.tj_rv).getParent().getParent().getParent();
    }

    private static MainTabActivity tabs() {
        // A new activity on each call, so the feed loads posts made beforehand by the test.
        return Robolectric.buildActivity(MainTabActivity.class).setup().get();
    }

    /** The publish menu's button labelled label, opening the menu from tab 3. */
    private static View menuButton(MainTabActivity tabs, String label) {
        Steps.until(() -> true);
        tabs.findViewById(R.id.bottom_3).performClick();
        // The menu is the latest dialog shown. The clickable button is the parent of the view that
        // carries the label.
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(menu.isShowing());
        return (View) Steps.withText(menu.getWindow().getDecorView(), label).getParent();
    }

    /** Taps the grid's add tile and answers the picker as PictureSelector does, with the file picked. */
    private static void pick(Activity screen, File file) throws InterruptedException {
        Thread.sleep(800); // PictureSelector ignores an open within 800 ms of the last (DoubleUtils)
        RecyclerView grid = screen.findViewById(R.id.recyclerView);
        // The add tile is the last position. The count is kept so the wait can expect exactly one
        // more tile.
        int tiles = grid.getAdapter().getItemCount();
        row(grid, tiles - 1).findViewById(R.id.imageView).performClick();
        Intent picker = Steps.started();
        assertEquals(PictureSelectorActivity.class.getName(), picker.getComponent().getClassName());
        LocalMedia media = new LocalMedia();
        // Both the path and the Android Q path point at the same file, and the result goes back to
        // the screen against the intent it started.
        media.setPath(file.getPath());
        media.setAndroidQToPath(file.getPath());
        List<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        Steps.until(() -> grid.getAdapter().getItemCount() == tiles + 1);
    }

    private static void submit(Activity screen, String title) {
        ((EditText) screen.findViewById(R.id.edt_title)).setText(title);
        ((EditText) screen.findViewById(R.id.edt_content)).setText("content of " + title);
        screen.findViewById(R.id.btnSubmit).performClick();
    }

    private static File file(String name, byte[] bytes) throws Exception {
        // The file is written into the app's cache dir and overwritten on each call with the same
        // name.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(file.toPath(), bytes);
        return file;
    }

    private static String upload(byte[] png) {
        // Returns the uploaded photo's URL from data.Url; the Base64 text is encoded with
        // Steps.enc.
        return Steps.call("Product/UploadPhoto", "strPhoto=" + Steps.enc(Base64.getEncoder().encodeToString(png)))
                .getAsJsonObject("data").get("Url").getAsString();
    }

    private static void post(JsonObject user, String title, String type, String url) {
        // The content is always "content of " plus the title, as the feed test expects, and both
        // location fields stay empty. The tests use type "1" with comma-joined picture URLs and
        // "2" with one video URL.
        Steps.call("Community/PostAddCommunity", "title=" + Steps.enc(title) + "&Content=" + Steps.enc("content of " + title)
                + "&url=" + Steps.enc(url) + "&type=" + type + "&location=&locationcomment=&userid=" + user.get("UserId").getAsString());
    }

    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        Steps.until(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static <T extends View> T find(View root, Class<T> type) {
        // The root itself is checked first, then children in order, so the first match depth-first
        // is returned; null is returned when nothing matches.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
