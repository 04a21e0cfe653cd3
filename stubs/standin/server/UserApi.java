/*
 * Stand-in for the app's REST server: sign-in and the session (user/is_reg, user/sendverifycode(byuid),
 * user/verifycodelogin, user/signin, user/judge_code, user/set_password, user/forgetpassword,
 * user/changepassword, user/personalinformation, user/signout, service/serviceTypeId). A code it sends is printed
 * to System.out, kept in the state under "verify_codes" (phone -> code) and checked when used; a sign-in gives the
 * driver a new token, which later calls must send with the uid.
 */
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.UUID;

import static standin.server.StandinServer.ok;

class UserApi {
    private final StandinServer s;
    private final SecureRandom random = new SecureRandom();

    private UserApi(StandinServer s) {
        this.s = s;
        s.data().add("verify_codes", new JsonObject());
        s.route("user/is_reg", this::isRegistered);
        s.route("user/sendverifycode", this::sendCode);
        s.route("user/sendverifycodebyuid", r -> {
            s.driver(r);
            return sendCode(r);
        });
        s.route("user/verifycodelogin", this::codeLogin);
        s.route("user/signin", this::signIn);
        s.route("user/judge_code", r -> {
            checkCode(r.str("mobile"), r.str("verify_code"), false);
            return ok(new JsonObject());
        });
        s.route("user/set_password", this::setPassword);
        s.route("user/forgetpassword", this::forgetPassword);
        s.route("user/changepassword", this::changePassword);
        s.route("user/personalinformation", r -> ok(userData(s.driver(r))));
        s.route("user/signout", r -> {
            s.driver(r).addProperty("token", "");
            return ok(new JsonObject());
        });
        s.route("service/serviceTypeId", r -> {
            JsonObject d = new JsonObject();
            d.add("serviceID", s.driver(r).get("service_ids"));
            return ok(d);
        });
    }

    static void register(StandinServer s) {
        new UserApi(s);
    }

    private static void checkPhone(String phone) {
        if (!phone.matches("\\d{11}")) {
            throw new StandinServer.Fail(5, "invalid phone number");
        }
    }

    /** 200 registered with a password; 137 registered without one; 7 not registered; 5 not a phone number. */
    private JsonObject isRegistered(Req r) {
        checkPhone(r.str("mobile"));
        JsonObject d = s.driverByPhone(r.str("mobile"));
        if (d == null) {
            throw new StandinServer.Fail(7, "not registered");
        }
        if (d.get("password").getAsString().isEmpty()) {
            throw new StandinServer.Fail(137, "no password set");
        }
        return ok(new JsonObject());
    }

    private JsonObject sendCode(Req r) {
        String phone = r.str("mobile_phone");
        checkPhone(phone);
        String code = String.format("%06d", random.nextInt(1000000));
        codes().addProperty(phone, code);
        System.out.println("[standin] verification code for " + phone + " (type " + r.str("verify_type") + "): " + code);
        return ok(new JsonObject());
    }

    /** 113 when the code is not the last one sent to the phone; a used code is dropped when consume is set. */
    private void checkCode(String phone, String code, boolean consume) {
        if (code.isEmpty() || !codes().has(phone) || !code.equals(codes().get(phone).getAsString())) {
            throw new StandinServer.Fail(113, "wrong verification code");
        }
        if (consume) {
            codes().remove(phone);
        }
    }

    /** The last code sent to each phone. */
    private JsonObject codes() {
        return s.data().getAsJsonObject("verify_codes");
    }

    /** A code login registers a phone that is not known yet. */
    private JsonObject codeLogin(Req r) {
        String phone = r.str("mobile_phone");
        checkCode(phone, r.str("verify_code"), true);
        JsonObject d = s.driverByPhone(phone);
        return login(d != null ? d : newDriver(phone));
    }

    private JsonObject signIn(Req r) {
        JsonObject d = s.driverByPhone(r.str("mobile_phone"));
        if (d == null) {
            throw new StandinServer.Fail(7, "not registered");
        }
        String pw = d.get("password").getAsString();
        if (pw.isEmpty() || !pw.equals(r.str("password"))) {
            throw new StandinServer.Fail(112, "wrong password");
        }
        return login(d);
    }

    private JsonObject setPassword(Req r) {
        String phone = r.str("mobile");
        samePasswords(r.str("password"), r.str("confirm_password"));
        checkCode(phone, r.str("verify_code"), true);
        JsonObject d = s.driverByPhone(phone);
        d = d != null ? d : newDriver(phone);
        d.addProperty("password", r.str("password"));
        return login(d);
    }

    private JsonObject forgetPassword(Req r) {
        String phone = r.str("mobile_phone");
        JsonObject d = s.driverByPhone(phone);
        if (d == null) {
            throw new StandinServer.Fail(7, "not registered");
        }
        samePasswords(r.str("new_password"), r.str("confirm_password"));
        checkCode(phone, r.str("verify_code"), true);
        d.addProperty("password", r.str("new_password"));
        return login(d);
    }

    /** The signed-in driver's new password, with the code sent to the driver's phone. */
    private JsonObject changePassword(Req r) {
        JsonObject d = s.driver(r);
        if (r.str("new_password").isEmpty()) {
            throw new StandinServer.Fail(112, "no new password");
        }
        checkCode(d.getAsJsonObject("user").get("mobile_phone").getAsString(), r.str("verify_code"), true);
        d.addProperty("password", r.str("new_password"));
        return ok(new JsonObject());
    }

    private static void samePasswords(String pw, String confirm) {
        if (pw.isEmpty() || !pw.equals(confirm)) {
            throw new StandinServer.Fail(112, "the passwords differ");
        }
    }

    /** A new driver from the seed's new_driver template, with the next id. */
    private JsonObject newDriver(String phone) {
        int id = 0;
        for (JsonElement e : s.data().getAsJsonArray("drivers")) {
            id = Math.max(id, e.getAsJsonObject().getAsJsonObject("user").get("id").getAsInt());
        }
        JsonObject d = s.data().getAsJsonObject("new_driver").deepCopy();
        JsonObject u = d.getAsJsonObject("user");
        u.addProperty("id", id + 1);
        u.addProperty("mobile_phone", phone);
        u.addProperty("nickname", u.get("nickname").getAsString() + phone.substring(7));
        u.addProperty("created_at", System.currentTimeMillis() / 1000);
        s.data().getAsJsonArray("drivers").add(d);
        return d;
    }

    private JsonObject login(JsonObject d) {
        d.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
        return ok(userData(d));
    }

    /** UserEntry.DataBean: token, user, user_sig (the IM signature, made from the id and token). */
    private JsonObject userData(JsonObject d) {
        JsonObject o = new JsonObject();
        o.add("token", d.get("token"));
        JsonObject u = d.getAsJsonObject("user").deepCopy();
        u.addProperty("avatar", s.abs(u.get("avatar").getAsString()));
        o.add("user", u);
        o.addProperty("user_sig", "sig" + u.get("id").getAsInt() + d.get("token").getAsString().substring(0, 8));
        return o;
    }
}
