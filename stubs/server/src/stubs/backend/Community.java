/*
 * Backend replacement for the Bonsai app: uploads (base64 pictures and videos kept in memory and served
 * under /upload/) and the community feed (picture posts type 1, video posts type 2, newest first,
 * keyword search on the title).
 */
package stubs.backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static stubs.backend.Backend.fail;
import static stubs.backend.Backend.obj;
import static stubs.backend.Backend.route;

final class Community {

    private Community() {
    }

    static void routes() {
        route("Product/UploadPhoto", Community::uploadPhoto);
        route("Product/UploadVideo", Community::uploadVideo);
        route("Community/PostAddCommunity", Community::add);
        route("Community/GetCommunityList", Community::list);
    }

    private static Object uploadPhoto(Backend.Req r) {
        String url = Media.store(r.raw("strPhoto"), "jpg");
        if (url == null) {
            throw fail(400, "图片数据无效");
        }
        return obj("Url", url);
    }

    private static Object uploadVideo(Backend.Req r) {
        String url = Media.store(r.raw("strvideo"), r.s("videotype").isEmpty() ? "mp4" : r.s("videotype"));
        if (url == null) {
            throw fail(400, "视频数据无效");
        }
        return obj("Url", url);
    }

    private static Object add(Backend.Req r) {
        State.User u = r.user("userid");
        if (r.s("title").isEmpty()) {
            throw fail(400, "请输入标题");
        }
        if (!"1".equals(r.s("type")) && !"2".equals(r.s("type"))) {
            throw fail(400, "未知的动态类型");
        }
        if (r.s("url").isEmpty()) {
            throw fail(400, "1".equals(r.s("type")) ? "请上传图片" : "请上传视频");
        }
        State.Post p = new State.Post();
        p.id = State.nextPost++;
        p.user = u.id;
        p.title = r.s("title");
        p.content = r.s("Content");
        p.url = r.s("url");
        p.type = Integer.parseInt(r.s("type"));
        p.location = r.s("location");
        p.locationcomment = r.s("locationcomment");
        p.time = System.currentTimeMillis();
        State.posts.add(0, p);
        return obj("Id", p.id);
    }

    private static Object list(Backend.Req r) {
        String word = r.s("keywords").toLowerCase(Locale.ROOT);
        List<State.Post> found = new ArrayList<>();
        for (State.Post p : State.posts) {
            if (p.title.toLowerCase(Locale.ROOT).contains(word)) {
                found.add(p);
            }
        }
        return Backend.map(Backend.page(found, r.i("pageNo", 1), r.i("pageSize", 20)), p -> {
            State.User u = State.users.get(p.user);
            return obj("Id", p.id, "Title", p.title, "Content", p.content, "Url", p.url, "Type", p.type,
                    "Createdate", Backend.date(p.time), "location", p.location, "Locationcomment", p.locationcomment,
                    "Username", u.nick.isEmpty() ? u.phone : u.nick, "UserPic", u.photo);
        });
    }
}
