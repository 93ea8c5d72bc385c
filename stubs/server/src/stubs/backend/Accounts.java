/*
 * Backend replacement for the Bonsai app: accounts. Check codes (printed to the log as the SMS
 * stand-in), registration, login, password reset, the profile, the avatar, the merchant's shop
 * information and each user's messages.
 */
package stubs.backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import static stubs.backend.Backend.fail;
import static stubs.backend.Backend.obj;
import static stubs.backend.Backend.route;

final class Accounts {

    private static final Random RANDOM = new Random();

    private Accounts() {
    }

    static void routes() {
        route("BaseApi/GetPhoneOrEmailCheckCode", Accounts::code);
        route("Register/PostRegisterUser", Accounts::register);
        route("Register/PostResetPassword", Accounts::reset);
        route("Login/PostUser", Accounts::login);
        route("UserCenter/GetUserApp", Accounts::profile);
        route("UserCenter/SaveUserPhoto", Accounts::savePhoto);
        route("ShopHome/GetShopInfo", Accounts::shopInfo);
        route("ShopHome/PostUpdateShop", Accounts::updateShop);
        route("Home/GetMessagerecordList", Accounts::messages);
    }

    private static Object code(Backend.Req r) {
        String contact = r.s("contact");
        if (contact.isEmpty()) {
            throw fail(400, "请输入手机号");
        }
        String code = String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1000000));
        State.codes.put(contact, code);
        // Nothing is sent to a phone or mailbox: the code only goes to standard output and to
        // State.codes, where Backend.smsCode can read it back.
        System.out.println("[backend] SMS to " + contact + ": 您的验证码是 " + code);
        return null;
    }

    private static void useCode(String phone, String code) {
        if (!code.equals(State.codes.get(phone))) {
            throw fail(400, "验证码错误");
        }
        State.codes.remove(phone);
    }

    static State.User byPhone(String phone) {
        for (State.User u : State.users.values()) {
            if (u.phone.equals(phone)) {
                return u;
            }
        }
        return null;
    }

    private static Object register(Backend.Req r) {
        String phone = r.s("userName");
        if (phone.isEmpty()) {
            throw fail(400, "请输入手机号");
        }
        if (r.raw("password").isEmpty()) {
            throw fail(400, "请输入密码");
        }
        if (byPhone(phone) != null) {
            throw fail(409, "该手机号已注册");
        }
        useCode(phone, r.s("code"));
        State.User u = new State.User();
        u.id = State.nextUser++;
        u.phone = phone;
        u.password = r.raw("password");
        u.usertype = "2".equals(r.s("usertype")) ? 2 : 1;
        u.nick = r.s("oauthNickName");
        u.unionid = r.s("unionid");
        State.users.put(u.id, u);
        String welcome = "注册成功，欢迎来到盆景商城！";
        if (u.usertype == 2) {
            State.Shop s = new State.Shop();
            s.id = State.nextShop++;
            s.type = 2;
            s.owner = u.id;
            s.name = u.nick.isEmpty() ? phone + "的店铺" : u.nick;
            State.shops.put(s.id, s);
            welcome += "您的店铺「" + s.name + "」已开通。";
        }
        message(u.id, 1, welcome);
        return obj("UserId", String.valueOf(u.id));
    }

    private static Object reset(Backend.Req r) {
        State.User u = byPhone(r.s("userName"));
        if (u == null) {
            throw fail(404, "该手机号未注册");
        }
        if (r.raw("password").isEmpty()) {
            throw fail(400, "请输入新密码");
        }
        useCode(u.phone, r.s("code"));
        u.password = r.raw("password");
        message(u.id, 1, "您的登录密码已重置。");
        return null;
    }

    private static Object login(Backend.Req r) {
        State.User u = byPhone(r.s("userName"));
        if (u == null) {
            throw fail(404, "该手机号未注册");
        }
        if (!u.password.equals(r.raw("password"))) {
            throw fail(400, "密码错误");
        }
        State.Shop s = State.shopOfUser(u.id);
        return obj("UserId", String.valueOf(u.id), "Shopid", s == null ? 0 : s.id, "Usertype", u.usertype);
    }

    private static Object profile(Backend.Req r) {
        State.User u = r.user("userid");
        int all = 0, pay = 0, deliver = 0, receive = 0, done = 0, favorites = 0;
        for (State.Order o : State.orders.values()) {
            if (o.user == u.id) {
                all++;
                pay += CartOrders.TO_PAY.equals(o.status) ? 1 : 0;
                deliver += CartOrders.PAID.equals(o.status) ? 1 : 0;
                receive += CartOrders.SHIPPED.equals(o.status) ? 1 : 0;
                done += CartOrders.DONE.equals(o.status) ? 1 : 0;
            }
        }
        for (int[] f : State.favorites) {
            favorites += f[0] == u.id ? 1 : 0;
        }
        return obj("UserId", u.id, "UserName", u.phone, "Photo", u.photo, "CellPhone", u.phone, "Nick", u.nick,
                "AllOrders", all, "WaitingForPay", pay, "WaitingForDelivery", deliver, "WaitingForRecieve", receive,
                "WaitingForComments", done, "FavoriteProduct", favorites, "Integral", u.points,
                "NicIntegralk", u.points, "usertype", u.usertype, "cstelephone", State.data.servicePhone);
    }

    private static Object savePhoto(Backend.Req r) {
        State.User u = r.user("userid");
        if (r.s("ImagePath").isEmpty()) {
            throw fail(400, "请选择头像");
        }
        u.photo = r.s("ImagePath");
        return null;
    }

    private static Object shopInfo(Backend.Req r) {
        State.Shop s = State.shops.get(r.i("shopid", -1));
        if (s == null) {
            throw fail(404, "店铺不存在");
        }
        return obj("ShopId", s.id, "ShopName", s.name, "RegionId", s.regionId, "Address", s.address,
                "BankName", s.bankName, "BankAccountName", s.bankAccountName, "BankAccountNumber", s.bankAccountNumber);
    }

    private static Object updateShop(Backend.Req r) {
        State.User u = r.user("userId");
        State.Shop s = State.shopOfUser(u.id);
        if (s == null) {
            throw fail(400, "您还没有开通店铺");
        }
        if (r.s("ShopName").isEmpty()) {
            throw fail(400, "请输入商家名称");
        }
        s.name = r.s("ShopName");
        s.regionId = r.i("RegionId", s.regionId);
        s.address = r.s("Address");
        s.bankName = r.s("BankName");
        s.bankAccountName = r.s("BankAccountName");
        s.bankAccountNumber = r.s("BankAccountNumber");
        return null;
    }

    private static Object messages(Backend.Req r) {
        State.User u = r.user("userid");
        List<Object> out = new ArrayList<>();
        for (int i = State.messages.size() - 1; i >= 0; i--) {
            State.Message m = State.messages.get(i);
            if (m.user == u.id) {
                out.add(obj("Id", m.id, "MessageType", m.type, "ContentType", 0, "SendContent", m.content,
                        "ToUserLabel", "", "SendState", 1, "SendTime", m.time));
            }
        }
        return out;
    }

    /** Adds a message to a user's list (type 1 = system message, 2 = order message). */
    static void message(int userId, int type, String content) {
        State.Message m = new State.Message();
        m.id = State.nextMessage++;
        m.user = userId;
        m.type = type;
        m.content = content;
        m.time = Backend.now();
        State.messages.add(m);
    }
}
