/*
 * Stand-in for the app's REST server: the driver's wallet (user/accountdetails, config/systemconfiguration,
 * withdraw/applywithdraw, bind/putmoney, bind/wx_putmoney, bind/authinfo, bind/bind_account, bind/del_bind,
 * bankcard/bindbankcard, bankcard/bankcardlists, bankcard/deletecard). State on each driver: the user's balance and
 * put_balance (withdrawable), "transactions" (AccountsBean: type 1 income, 2 withdrawal, 3 deduction, 4 refund,
 * 5 transfer; seeded with days_ago, turned into created_at at start) and "bank_cards"; ali_userid/wx_openid on the user
 * are the bound payout accounts. A withdrawal takes the amount off both balances and adds a type 2 record.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static standin.server.StandinServer.ok;

class WalletApi {
    /** Records per page of user/accountdetails (by_no is the page, from 1). */
    private static final int PAGE_SIZE = 5;

    private final StandinServer s;

    private WalletApi(StandinServer s) {
        this.s = s;
        long now = System.currentTimeMillis() / 1000;
        for (JsonElement e : s.data().getAsJsonArray("drivers")) {
            for (JsonElement t : list(e.getAsJsonObject(), "transactions")) {
                JsonObject o = t.getAsJsonObject();
                if (o.has("days_ago")) {
                    o.addProperty("created_at", now - o.remove("days_ago").getAsLong() * 86400);
                }
            }
        }
        s.route("user/accountdetails", this::accountDetails);
        s.route("config/systemconfiguration", this::systemConfiguration);
        s.route("withdraw/applywithdraw", this::withdrawToCard);
        s.route("bind/putmoney", r -> withdrawToAccount(r, "ali_userid", r.str("user_id"), r.str("amount"), "Alipay"));
        s.route("bind/wx_putmoney", r -> withdrawToAccount(r, "wx_openid", r.str("openid"), r.str("price"), "WeChat"));
        s.route("bind/authinfo", this::authInfo);
        s.route("bind/bind_account", this::bindAccount);
        s.route("bind/del_bind", this::unbindAccount);
        s.route("bankcard/bindbankcard", this::addCard);
        s.route("bankcard/bankcardlists", r -> {
            JsonObject d = new JsonObject();
            d.add("bankcards", list(s.driver(r), "bank_cards"));
            return ok(d);
        });
        s.route("bankcard/deletecard", r -> {
            JsonObject d = s.driver(r);
            list(d, "bank_cards").remove(card(d, r.str("card_id")));
            return ok(new JsonObject());
        });
    }

    static void register(StandinServer s) {
        new WalletApi(s);
    }

    /** The driver's array under this key, made empty when the driver has none yet. */
    private static JsonArray list(JsonObject driver, String key) {
        if (!driver.has(key)) {
            driver.add(key, new JsonArray());
        }
        return driver.getAsJsonArray(key);
    }

    private static JsonObject card(JsonObject driver, String cardId) {
        for (JsonElement e : list(driver, "bank_cards")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(cardId)) {
                return e.getAsJsonObject();
            }
        }
        throw new StandinServer.Fail(102, "no such bank card");
    }

    /**
     * Balance, the first card, and one page of the records: code 1 income (type 1), 2 expenses (other types), any
     * other code all; year_month "yyyy-MM" (blank: every month); newest first; more is 1 while later pages remain.
     */
    private JsonObject accountDetails(Req r) {
        JsonObject d = s.driver(r);
        JsonObject user = d.getAsJsonObject("user");
        int code = r.num("code");
        SimpleDateFormat month = new SimpleDateFormat("yyyy-MM", Locale.US);
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : list(d, "transactions")) {
            JsonObject t = e.getAsJsonObject();
            int type = t.get("type").getAsInt();
            if ((code == 1 && type != 1) || (code == 2 && type == 1) || (!r.str("year_month").isEmpty()
                    && !month.format(new Date(t.get("created_at").getAsLong() * 1000)).equals(r.str("year_month")))) {
                continue;
            }
            found.add(t);
        }
        found.sort((a, b) -> Long.compare(b.get("created_at").getAsLong(), a.get("created_at").getAsLong()));
        int from = (Math.max(r.num("by_no"), 1) - 1) * PAGE_SIZE;
        JsonArray page = new JsonArray();
        for (int i = from; i < found.size() && i < from + PAGE_SIZE; i++) {
            page.add(found.get(i));
        }
        JsonObject data = new JsonObject();
        data.add("accounts", page);
        data.addProperty("more", from + PAGE_SIZE < found.size() ? 1 : 0);
        data.addProperty("count", page.size());
        data.addProperty("total", found.size());
        data.add("balance", user.get("balance"));
        data.add("put_balance", user.get("put_balance"));
        data.add("autonym", user.get("autonym"));
        JsonArray cards = list(d, "bank_cards");
        data.addProperty("bank_card_num", cards.size());
        if (cards.size() > 0) {
            JsonObject c = cards.get(0).getAsJsonObject();
            data.add("bank_card_id", c.get("id"));
            data.add("bank_card", c.get("bank_card"));
            data.add("bank_card_type", c.get("bank_card_type"));
        }
        return ok(data);
    }

    private JsonObject systemConfiguration(Req r) {
        s.driver(r);
        JsonObject settings = s.data().getAsJsonObject("settings");
        JsonObject d = new JsonObject();
        d.addProperty("liquidated_damages_time", settings.get("liquidated_damages_time").getAsInt());
        d.add("liquidate_damages_amount", settings.get("liquidate_damages_amount"));
        d.addProperty("system_time", System.currentTimeMillis() / 1000);
        return ok(d);
    }

    private JsonObject withdrawToCard(Req r) {
        JsonObject d = s.driver(r);
        JsonObject c = card(d, r.str("card_id"));
        String no = c.get("bank_card").getAsString();
        debit(d, r.str("amount"), "Withdrawal to " + c.get("bank_card_type").getAsString() + " (" + no.substring(no.length() - 4) + ")");
        return ok(new JsonObject());
    }

    /** Withdrawal to the bound Alipay (user_id) or WeChat (openid) account; 105 when that account is not the bound one. */
    private JsonObject withdrawToAccount(Req r, String key, String account, String amount, String name) {
        JsonObject d = s.driver(r);
        JsonObject user = d.getAsJsonObject("user");
        if (account.isEmpty() || !user.has(key) || !account.equals(user.get(key).getAsString())) {
            throw new StandinServer.Fail(105, name + " account not bound");
        }
        BigDecimal taken = debit(d, amount, "Withdrawal to " + name);
        JsonObject data = new JsonObject();
        data.addProperty("code", "Withdrawal of " + taken.toPlainString() + " to " + name + " submitted");
        return ok(data);
    }

    /** Takes a positive amount of at most put_balance off balance and put_balance and records it (in process). */
    private static BigDecimal debit(JsonObject driver, String amount, String title) {
        JsonObject user = driver.getAsJsonObject("user");
        BigDecimal a;
        try {
            a = new BigDecimal(amount).setScale(2, RoundingMode.HALF_UP);
        } catch (NumberFormatException e) {
            throw new StandinServer.Fail(103, "invalid amount");
        }
        BigDecimal withdrawable = new BigDecimal(user.get("put_balance").getAsString());
        if (a.signum() <= 0) {
            throw new StandinServer.Fail(103, "invalid amount");
        }
        if (a.compareTo(withdrawable) > 0) {
            throw new StandinServer.Fail(104, "the amount exceeds the withdrawable balance");
        }
        BigDecimal balance = new BigDecimal(user.get("balance").getAsString()).subtract(a);
        user.addProperty("balance", balance.toPlainString());
        user.addProperty("put_balance", withdrawable.subtract(a).toPlainString());
        JsonArray records = list(driver, "transactions");
        int id = 0;
        for (JsonElement e : records) {
            id = Math.max(id, e.getAsJsonObject().get("id").getAsInt());
        }
        JsonObject t = new JsonObject();
        t.addProperty("id", id + 1);
        t.addProperty("title", title);
        t.addProperty("amount", a.toPlainString());
        t.addProperty("type", 2);
        t.addProperty("state", 0);
        t.addProperty("created_at", System.currentTimeMillis() / 1000);
        t.addProperty("order_sn", "W" + user.get("id").getAsInt() + String.format(Locale.US, "%06d", id + 1));
        t.addProperty("current_balance", balance.toPlainString());
        records.add(t);
        return a;
    }

    /** The string the Alipay SDK signs in with: this driver as the target of an account authorisation. */
    private JsonObject authInfo(Req r) {
        JsonObject d = new JsonObject();
        d.addProperty("authInfo", "apiname=com.alipay.account.auth&method=alipay.open.auth.sdk.code.get&scope=kuaijie"
                + "&target_id=" + s.driver(r).getAsJsonObject("user").get("id").getAsInt() + "_" + System.currentTimeMillis());
        return ok(d);
    }

    /** type ali (account = Alipay user id) or wx (account = openid), with the platform's token; answers the account's name. */
    private JsonObject bindAccount(Req r) {
        JsonObject user = s.driver(r).getAsJsonObject("user");
        String account = r.str("account");
        if (account.isEmpty() || r.str("access_token").isEmpty()) {
            throw new StandinServer.Fail(107, "authorisation failed");
        }
        String tail = account.substring(Math.max(0, account.length() - 4));
        String name = payout(r.str("type")) + " user " + tail;
        String prefix = r.str("type").equals("ali") ? "ali_" : "wx_";
        user.addProperty(prefix + (prefix.equals("ali_") ? "userid" : "openid"), account);
        user.addProperty(prefix + "nickname", name);
        JsonObject d = new JsonObject();
        d.addProperty("name", name);
        return ok(d);
    }

    private JsonObject unbindAccount(Req r) {
        JsonObject user = s.driver(r).getAsJsonObject("user");
        boolean ali = payout(r.str("type")).equals("Alipay");
        user.addProperty(ali ? "ali_userid" : "wx_openid", "");
        user.addProperty(ali ? "ali_nickname" : "wx_nickname", "");
        return ok(new JsonObject());
    }

    /** 106 for a type other than ali or wx. */
    private static String payout(String type) {
        if (type.equals("ali")) {
            return "Alipay";
        } else if (type.equals("wx")) {
            return "WeChat";
        }
        throw new StandinServer.Fail(106, "unknown account type");
    }

    /** A card with the code last sent to its mobile (113 otherwise); 108 when a field is blank. */
    private JsonObject addCard(Req r) {
        JsonObject d = s.driver(r);
        JsonObject codes = s.data().getAsJsonObject("verify_codes");
        String mobile = r.str("mobile");
        if (r.str("verify_code").isEmpty() || !codes.has(mobile) || !codes.get(mobile).getAsString().equals(r.str("verify_code"))) {
            throw new StandinServer.Fail(113, "wrong verification code");
        }
        int id = 0;
        for (JsonElement e : s.data().getAsJsonArray("drivers")) {
            for (JsonElement c : list(e.getAsJsonObject(), "bank_cards")) {
                id = Math.max(id, c.getAsJsonObject().get("id").getAsInt());
            }
        }
        JsonObject c = new JsonObject();
        c.addProperty("id", id + 1);
        for (String k : new String[]{"name", "bank_card", "bank_card_type", "mobile", "city", "line_number"}) {
            if (r.str(k).isEmpty()) {
                throw new StandinServer.Fail(108, k + " is blank");
            }
            c.addProperty(k, r.str(k));
        }
        codes.remove(mobile);
        list(d, "bank_cards").add(c);
        return ok(new JsonObject());
    }
}
