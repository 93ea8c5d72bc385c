/*
 * Backend replacement for the Bonsai app: shipping addresses and the region tree. The app sends the
 * picked region as names in "address" and an empty regionId; a user's first address is the default,
 * and there is always exactly one default while the user has addresses.
 */
package stubs.backend;

import java.util.ArrayList;
import java.util.List;

import static stubs.backend.Backend.fail;
import static stubs.backend.Backend.obj;
import static stubs.backend.Backend.route;

final class Addresses {

    private Addresses() {
    }

    static void routes() {
        route("ShippingAddress/GetAll", Addresses::regions);
        route("ShippingAddress/GetShippingAddressList", Addresses::list);
        route("ShippingAddress/PostAddShippingAddress", Addresses::add);
        route("ShippingAddress/PostEditShippingAddress", Addresses::edit);
        route("ShippingAddress/PostDeleteShippingAddress", Addresses::delete);
        route("ShippingAddress/PostSetDefaultAddress", Addresses::setDefault);
    }

    static State.Address find(int user, int id) {
        for (State.Address a : State.addresses) {
            if (a.user == user && a.id == id) {
                return a;
            }
        }
        return null;
    }

    /** The user's default address, else null. */
    static State.Address defaultOf(int user) {
        for (State.Address a : State.addresses) {
            if (a.user == user && a.def) {
                return a;
            }
        }
        return null;
    }

    /** The region tree below parentRegionId (0 = all provinces with their cities and areas). */
    private static Object regions(Backend.Req r) {
        int parent = r.i("parentRegionId", 0);
        return parent == 0 ? State.regions : below(State.regions, parent);
    }

    private static List<State.Region> below(List<State.Region> level, int id) {
        for (State.Region region : level) {
            List<State.Region> found = region.Id == id ? region.Sub : below(region.Sub, id);
            if (found != null) {
                return found;
            }
        }
        return level == State.regions ? new ArrayList<>() : null;
    }

    private static Object list(Backend.Req r) {
        State.User u = r.user("userid");
        List<Object> rows = new ArrayList<>();
        for (State.Address a : State.addresses) {
            if (a.user == u.id) {
                int regionId;
                try {
                    regionId = Integer.parseInt(a.regionId);
                } catch (NumberFormatException e) {
                    regionId = 0;
                }
                rows.add(obj("Id", a.id, "UserId", u.id, "RegionId", regionId, "ShipTo", a.shipTo, "Address", a.address,
                        "AddressDetail", a.detail, "Phone", a.phone, "IsDefault", a.def, "IsQuick", false,
                        "RegionFullName", State.regionName(a.regionId, State.regions), "RegionIdPath", "",
                        "CanDelive", true));
            }
        }
        return obj("CanDeliveAddressList", rows, "CanNotDeliveAddressList", new ArrayList<>());
    }

    private static void fill(State.Address a, Backend.Req r) {
        if (r.s("shipTo").isEmpty()) {
            throw fail(400, "请输入收货人");
        }
        if (r.s("phone").isEmpty()) {
            throw fail(400, "请输入手机号");
        }
        if (r.s("address").isEmpty()) {
            throw fail(400, "请选择所在地区");
        }
        if (r.s("addressDetail").isEmpty()) {
            throw fail(400, "请输入详细地址");
        }
        a.regionId = r.s("regionId");
        a.address = r.s("address");
        a.detail = r.s("addressDetail");
        a.phone = r.s("phone");
        a.shipTo = r.s("shipTo");
    }

    private static Object add(Backend.Req r) {
        State.User u = r.user("userid");
        State.Address a = new State.Address();
        fill(a, r);
        a.id = State.nextAddress++;
        a.user = u.id;
        a.def = defaultOf(u.id) == null;
        State.addresses.add(a);
        return obj("Id", a.id);
    }

    private static State.Address own(State.User u, int id) {
        State.Address a = find(u.id, id);
        if (a == null) {
            throw fail(404, "地址不存在");
        }
        return a;
    }

    private static Object edit(Backend.Req r) {
        State.User u = r.user("userid");
        fill(own(u, r.i("id", -1)), r);
        return null;
    }

    private static Object delete(Backend.Req r) {
        State.User u = r.user("userid");
        State.Address a = own(u, r.i("id", -1));
        State.addresses.remove(a);
        if (a.def) {
            for (State.Address other : State.addresses) {
                if (other.user == u.id) {
                    other.def = true;
                    break;
                }
            }
        }
        return null;
    }

    private static Object setDefault(Backend.Req r) {
        State.User u = r.user("userid");
        State.Address chosen = own(u, r.i("addId", -1));
        for (State.Address a : State.addresses) {
            if (a.user == u.id) {
                a.def = a == chosen;
            }
        }
        return null;
    }
}
