// Stand-in for the app's back-end server: accounts, tokens, PIN codes, profile, settings, purchases, start-up and logs.
package backend;

import static backend.BackendServer.map;
import static backend.BackendServer.ng;
import static backend.BackendServer.ok;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

/** login/*, nologin/*, user/*, appinfo, start-up and menu info, help, billing and logs. */
final class Accounts {
    /** The paid functions the app asks about, and the products that unlock every one of them. */
    static final String[] FUNCTIONS = {"manual_image_analytics", "food_menu_suggestion", "blood_pressure", "memo", "premium_pack",
            "premium_pack_year", "premium_plan", "lean_method", "support_plan", "pfc_look_back", "week_calorie_freely",
            "blood_pressure_a", "blood_pressure_ao", "blood_pressure_b", "blood_pressure_bo", "blood_glucose_a", "blood_glucose_ao", "blood_glucose_b", "blood_glucose_bo"};
    static final List<String> ALL_IN_ONE = List.of("premium_plan", "premium_pack", "premium_pack_year");
    static final int FREE_IMAGE_ANALYSES = 3;
    static final String[] PROFILE = {"name", "sex", "birth_day", "height", "weight", "fat", "activity_level", "breakfast", "lunch",
            "dinner", "snack", "prefecture"};

    private final BackendServer s;
    private final Store st;

    Accounts(BackendServer s) {
        this.s = s;
        this.st = s.store;
    }

    void register() {
        s.open("login/mail_address", r -> {
            Store.User u = st.userByMail(r.s("mail_address"));
            if (u == null || u.password == null || !u.password.equals(r.s("password"))) {
                throw ng("The mail address or password is wrong.", "retry", 0);
            }
            return st.issueTokens(u, ok("have_profile", haveProfile(u)));
        });
        s.open("login/create_account", r -> {
            String mail = mail(r);
            String password = password(r.s("password"));
            if (st.userByMail(mail) != null) throw ng("This mail address is already registered.", "retry", 0);
            Store.Pending p = pin("create_account", mail);
            p.password = password;
            return accountPin(p);
        });
        s.open("login/activate_code", r -> {
            Store.Pending p = checkPin(r, "create_account");
            if (st.userByMail(p.mail) != null) throw ng("This mail address is already registered.", "retry", 1);
            Store.User u = st.newUser("mail_address");
            u.mail = p.mail;
            u.password = p.password;
            if (r.s("referrer") != null) u.props.put("referrer", r.s("referrer"));
            st.pendings.remove(p.id);
            return st.issueTokens(u, ok("have_profile", haveProfile(u)));
        });
        s.open("login/password/forget", r -> {
            Store.User u = st.userByMail(mail(r));
            if (u == null) throw ng("This mail address is not registered.", "retry", 0);
            Store.Pending p = pin("password", u.mail);
            p.userId = u.id;
            return accountPin(p);
        });
        s.open("login/password/activate", r -> {
            Store.Pending p = checkPin(r, "password");
            p.verified = true;
            return ok("id", p.id, "activate_token", p.activateToken, "message", "The PIN code is confirmed.");
        });
        s.open("login/password/edit", r -> {
            Store.Pending p = st.pendings.get(r.l("id", -1));
            if (p == null || !p.kind.equals("password") || !p.verified || !p.activateToken.equals(r.s("activate_token"))) {
                throw ng("The procedure has expired. Please start again.", "retry", 1);
            }
            Store.User u = st.users.get(p.userId);
            if (u == null) throw ng("The account no longer exists.", "retry", 1);
            u.password = password(r.s("password"));
            if (!p.mail.equalsIgnoreCase(String.valueOf(u.mail))) {
                u.mail = p.mail;
                u.loginType = "mail_address";
            }
            st.pendings.remove(p.id);
            st.dropTokens(u.id);
            return st.issueTokens(u, ok("have_profile", haveProfile(u), "message", "The password is set."));
        });
        s.open("login/fb", r -> {
            Store.User u = facebookUser(r.need("access_token"));
            if (u == null) {
                u = st.newUser("facebook");
                u.fbToken = r.s("access_token");
                if (r.s("referrer") != null) u.props.put("referrer", r.s("referrer"));
            }
            return st.issueTokens(u, ok("have_profile", haveProfile(u)));
        });
        s.open("user/refresh_token", r -> {
            String t = r.s("refresh_token");
            Long id = t == null ? null : st.refreshTokens.get(t);
            if (id == null && t != null && st.accessTokens.containsKey(t)) id = st.accessTokens.get(t).userId;
            Store.User u = id == null ? null : st.users.get(id);
            if (u == null) throw ng("Please log in again.", "relogin", 1, "retry", 0);
            st.refreshTokens.remove(t);
            st.accessTokens.remove(t);
            return st.issueTokens(u, ok("retry", 0));
        });
        s.post("user/logout", r -> {
            st.dropTokens(r.user.id);
            return ok();
        });
        s.post("user/delete", r -> {
            st.deleteUser(r.user);
            return ok();
        });
        s.post("nologin/user/delete", r -> {
            if (!"none".equals(r.user.loginType)) throw ng("This account is not a temporary one.");
            st.deleteUser(r.user);
            return ok();
        });
        s.post("user/change_password", r -> {
            if (r.user.password == null || !r.user.password.equals(r.s("password"))) throw ng("The current password is wrong.", "retry", 0);
            r.user.password = password(r.s("new_password"));
            return ok("message", "The password is changed.");
        });
        s.post("user/regist_mail_address", r -> {
            String mail = mail(r);
            Store.User other = st.userByMail(mail);
            if (other != null && other != r.user) throw ng("This mail address is already registered.", "retry", 0);
            Store.Pending p = pin("mail", mail);
            p.userId = r.user.id;
            // The new address gets a link in place of a PIN; opening it makes the change.
            st.outbox.put(mail.toLowerCase(), s.webUrl() + "mail/confirm?id=" + p.id + "&activate_token=" + p.activateToken);
            return ok("message", "A confirmation link was sent to " + mail + ". Open it to change your mail address.");
        });
        s.page("mail/confirm", r -> {
            Store.Pending p = st.pendings.get(r.l("id", -1));
            Store.User u = p == null || !p.kind.equals("mail") || !p.activateToken.equals(r.s("activate_token")) ? null : st.users.get(p.userId);
            if (u == null) return BackendServer.Raw.html("<p>This link has expired.</p>");
            u.mail = p.mail;
            st.pendings.remove(p.id);
            return BackendServer.Raw.html("<p>Your mail address is changed to " + p.mail + ".</p>");
        });
        s.post("user/login_type_sns2mail", r -> {
            String mail = mail(r);
            if (st.userByMail(mail) != null) throw ng("This mail address is already registered.", "retry", 0);
            Store.Pending p = pin("password", mail);
            p.userId = r.user.id;
            return accountPin(p);
        });
        s.post("user/setting", r -> userSetting(r.user, st.privacyPolicyVersion));
        s.post("user/get_profile", r -> profile(r.user));
        s.post("user/edit_profile", r -> {
            for (String k : PROFILE) if (r.p.containsKey(k)) r.user.props.put(k, r.p.get(k));
            if (r.s("activeLevel") != null) r.user.props.put("activity_level", r.s("activeLevel"));
            if (r.s("birthday") != null) r.user.props.put("birth_day", r.s("birthday"));
            byte[] img = r.file("image_file");
            if (img != null) r.user.props.put("image_id", String.valueOf(st.addImage(r.user, img, "profile")));
            return profile(r.user);
        });
        s.post("user/image_analysis_edit", r -> {
            copy(r, r.user, "flag", "image_analysis_flag");
            copy(r, r.user, "automatic_registration", "automatic_registration");
            copy(r, r.user, "overwrite", "image_analysis_overwrite");
            return ok();
        });
        s.post("user/regist_setting", r -> {
            for (String k : new String[]{"privacy_policy_version", "balance_start_week", "firebase_app_instance_id", "use_meal_floating_menu_flag", "purchase_setting"}) {
                copy(r, r.user, k, k);
            }
            return ok();
        });
        s.post("user/regist_basis_type", r -> {
            copy(r, r.user, "basis_type", "basis_type");
            return ok();
        });
        s.post("user/regist_registration_id", r -> {
            copy(r, r.user, "registration_id", "registration_id");
            return ok();
        });
        s.post("user/regist_adid", r -> {
            for (String k : new String[]{"adid", "gps_adid", "android_id"}) copy(r, r.user, k, k);
            return ok();
        });
        s.open("referrer/save", r -> {
            st.add(st.shared("referrer"), map("referrer", r.s("referrer")));
            return ok();
        });
        s.post("appinfo", r -> ok("version", "3.4.6", "privacy_policy_version", st.privacyPolicyVersion));

        s.open("nologin/user/get_onetime_token", r -> {
            String t = st.randomToken();
            st.onetimeTokens.put(t, System.currentTimeMillis());
            return ok("onetime_token", t);
        });
        s.open("nologin/user/regist_profile", r -> {
            if (r.s("onetime_token") == null || st.onetimeTokens.remove(r.s("onetime_token")) == null) {
                throw ng("The registration has expired. Please start again.", "retry", 1);
            }
            Store.User u = st.newUser("none");
            for (String k : new String[]{"sex", "birth_day", "height", "weight", "prefecture", "onboarding", "referrer"}) copy(r, u, k, k);
            return st.issueTokens(u, ok("have_profile", haveProfile(u)));
        });
        s.post("nologin/user/create_mailaddress", r -> {
            String mail = mail(r);
            String password = password(r.s("password"));
            if (st.userByMail(mail) != null) throw ng("This mail address is already registered.", "retry", 0, "retry_create_account", 0);
            Store.Pending p = pin("nologin", mail);
            p.password = password;
            p.userId = r.user.id;
            return accountPin(p);
        });
        s.post("nologin/user/create_mailaddress_activate", r -> {
            Store.Pending p = checkPin(r, "nologin");
            if (p.userId != r.user.id) throw ng("The procedure has expired. Please start again.", "retry", 1);
            r.user.mail = p.mail;
            r.user.password = p.password;
            r.user.loginType = "mail_address";
            st.pendings.remove(p.id);
            st.dropTokens(r.user.id);
            return st.issueTokens(r.user, ok("have_profile", haveProfile(r.user)));
        });
        s.post("nologin/user/fb", r -> {
            if (facebookUser(r.need("access_token")) != null) throw ng("This Facebook account is already registered.");
            r.user.fbToken = r.s("access_token");
            r.user.loginType = "facebook";
            return st.issueTokens(r.user, ok("have_profile", haveProfile(r.user)));
        });

        s.post("user/purchase_android", r -> {
            if ("none".equals(r.user.loginType)) throw ng("Please register a mail address before purchasing.", "force_register", 1);
            Map<String, Object> receipt;
            try {
                String json = new String(Base64.getMimeDecoder().decode(r.need("receipt")), StandardCharsets.UTF_8);
                receipt = Json.parseList(json).isEmpty() ? null : Json.parseList(json).get(0);
            } catch (IllegalArgumentException e) {
                receipt = null;
            }
            if (receipt == null || receipt.get("productId") == null || receipt.get("purchaseToken") == null || r.s("signature") == null) {
                throw ng("The receipt could not be verified.");
            }
            Object state = receipt.get("purchaseState");
            if (state != null && !"0".equals(String.valueOf(state))) throw ng("The purchase is not completed.");
            String purchaseToken = String.valueOf(receipt.get("purchaseToken"));
            boolean verified = false;
            for (Map<String, Object> t : st.shared("play_purchase").values()) verified |= purchaseToken.equals(t.get("token"));
            if (!verified) throw ng("The receipt could not be verified.");
            for (Store.User other : st.users.values()) {
                for (Map<String, Object> p : other.table("purchase").values()) {
                    if (purchaseToken.equals(p.get("purchase_token")) && other != r.user) throw ng("This purchase belongs to another account.");
                }
            }
            r.user.table("purchase").values().removeIf(p -> purchaseToken.equals(p.get("purchase_token")));
            st.add(r.user.table("purchase"), map("product_id", String.valueOf(receipt.get("productId"))
                    .replaceFirst("^.*\\.android\\.(blood_(?:pressure|glucose))\\.([a-z]+)$", "$1_$2").replaceFirst("^.*\\.android\\.([a-z_]+).*$", "$1"), "purchase_token", purchaseToken,
                    "order_id", receipt.get("orderId"), "purchase_time", receipt.get("purchaseTime"), "option", r.s("option"),
                    "signature", r.s("signature")));
            return ok();
        });
        s.post("user/get_purchase_status", r -> purchaseData(r.user));

        s.post("init/startup", r -> ok("dialog", map("review_date_base", "", "review_flag", 0),
                "frequently_used_menus", map("data", Meals.frequentMenus(r.user)), "open_webview", st.shared("popup").get(1L)));
        s.post("init/resume", r -> ok("appinfo", map("version", "3.4.6", "privacy_policy_version", st.privacyPolicyVersion, "maximum_number_of_team_members", Teams.MAX_MEMBERS),
                "user_setting", userSetting(r.user, st.privacyPolicyVersion), "message_diet", dietMessage(r.user), "pr_banners", new ArrayList<>(st.shared("pr_banner").values()),
                "is_tob_user", "1".equals(r.user.props.get("tob_flag")) ? 1 : 0, "has_no_ads_subscription", paid(r.user, "premium_plan") ? 1 : 0, "appmenu_info", appMenuInfo(r.user),
                "user_get_purchase_status", purchaseData(r.user)));
        s.post("appmenu/info", r -> appMenuInfo(r.user));
        s.post("help/info", r -> {
            List<String> linked = new ArrayList<>();
            if ("1".equals(r.user.props.get("fitbit_flag"))) linked.add("fitbit");
            if ("1".equals(r.user.props.get("garmin_flag"))) linked.add("garmin");
            List<String> paidFunctions = new ArrayList<>();
            for (String f : FUNCTIONS) if (paid(r.user, f)) paidFunctions.add(f);
            return ok("linked_service_for_support", linked, "paid_function", paidFunctions);
        });
        s.post("log/app", r -> {
            st.add(r.user.table("log"), map("log_place", r.s("log_place"), "app_ver", r.s("app_ver"), "time_stamp", r.s("time_stamp"),
                    "from", r.s("from"), "to", r.s("to"), "data", r.s("data")));
            return ok();
        });
        s.post("log/push/open_app", r -> {
            st.add(r.user.table("log"), map("log_place", "push_open_app", "data", r.s("param_at_open")));
            return ok();
        });
        s.open("log/ad", r -> {
            Map<String, Object> log = new java.util.LinkedHashMap<>(r.p);
            // The sender's id makes the row its own: records(userId, "ad_log").
            if (r.p.get("user_id") != null) log.put("owner", Long.parseLong(r.p.get("user_id")));
            st.add(st.shared("ad_log"), log);
            return ok();
        });
    }

    static boolean paid(Store.User u, String function) {
        for (Map<String, Object> p : u.table("purchase").values()) {
            Object product = p.get("product_id");
            if (function.equals(product) || ALL_IN_ONE.contains(product)) return true;
        }
        return false;
    }

    static Map<String, Object> purchaseData(Store.User u) {
        List<Map<String, Object>> data = new ArrayList<>();
        for (String f : FUNCTIONS) {
            boolean paid = paid(u, f);
            String remain = "0";
            if (f.equals("manual_image_analytics")) {
                remain = String.valueOf(Math.max(0, FREE_IMAGE_ANALYSES - u.table("analysis").size()));
            }
            String option = null;
            for (Map<String, Object> p : u.table("purchase").values()) if (f.equals(p.get("product_id"))) option = (String) p.get("option");
            data.add(map("function_name", f, "purchased_function_name", paid ? f : null, "paid_member", paid ? "1" : "0",
                    "expires_date", null, "remain_free_count", remain, "option", option, "plan_tag", null, "offer_tag", null));
        }
        boolean premium = paid(u, "premium_plan");
        return ok("data", data, "duplicated_purchase_group", new ArrayList<>(), "default_mymenu_limit", 20,
                "premium_mymenu_limit", 500, "default_menu_group_limit", 3, "premium_menu_group_limit", 100,
                "is_premium", premium ? 1 : 0);
    }

    Map<String, Object> userSetting(Store.User u, String policyVersion) {
        int unread = 0;
        for (Map<String, Object> m : st.shared("member").values()) if (m.get("owner").equals(u.id) && Teams.unread(st, u, m.get("team")) > 0) unread++;
        return ok("balance_start_week", Integer.parseInt(u.prop("balance_start_week", "1")),
                "basis_type", Integer.parseInt(u.prop("basis_type", "0")),
                "connect_flag", "1".equals(u.props.get("fitbit_flag")) || "1".equals(u.props.get("garmin_flag")) ? 1 : 0,
                "is_enabled_challenge", 1,
                "fitbit_flag", Integer.parseInt(u.prop("fitbit_flag", "0")),
                "garmin_flag", Integer.parseInt(u.prop("garmin_flag", "0")),
                "image_analysis", map("flag", u.prop("image_analysis_flag", "0"), "overwrite", u.prop("image_analysis_overwrite", "0"),
                        "automatic_registration", u.prop("automatic_registration", "0")),
                "is_enabled_create_self_menu", 1,
                "need_reagree_privacy_policy", policyVersion.equals(u.prop("privacy_policy_version", policyVersion)) ? 0 : 1,
                "number_of_teams_with_unread_posts", unread,
                "use_meal_floating_menu_flag", Integer.parseInt(u.prop("use_meal_floating_menu_flag", "1")),
                "login_type", u.loginType);
    }

    static Map<String, Object> profile(Store.User u) {
        Map<String, Object> m = ok();
        // A new account's activity level is the low one (5), which the profile screens read as a number.
        for (String k : PROFILE) m.put(k, u.prop(k, k.equals("sex") ? "0" : k.equals("activity_level") ? "5" : ""));
        m.put("sex", Integer.parseInt(u.prop("sex", "0")));
        m.put("login_type", u.loginType);
        m.put("mail_address", u.mail);
        m.put("image_url", u.props.containsKey("image_id") ? Store.imageUrl(u, u.props.get("image_id")) : "");
        return m;
    }

    static Map<String, Object> appMenuInfo(Store.User u) {
        return map("has_bazooka_setting", 0, "has_week_calorie_freely_setting", paid(u, "week_calorie_freely") ? 1 : 0,
                "fix_activity_level", 0, "notice_badge", "0", "mission_badge", "0",
                "pfc_look_back", paid(u, "pfc_look_back") ? programme(u, "pfc_look_back") : null,
                "lean_method", paid(u, "lean_method") ? programme(u, "lean_method") : null,
                "week_calorie_freely", paid(u, "week_calorie_freely") ? programme(u, "week_calorie_freely") : null);
    }

    /** A paid programme's web page as the app opens it (webview_type 1, signed in): its own page once bought, else its purchase page. */
    static Map<String, Object> programme(Store.User u, String function) {
        String page = paid(u, function) ? "app/web/" + function : "purchase?path=" + function;
        return map("webview_url", Store.apiBase.replaceFirst("api/$", "") + page, "webview_type", 1, "need_auth", 1);
    }

    /** A goal whose date (yyyyMMdd) has passed asks for a review, recommending a date 90 days on. */
    static Map<String, Object> dietMessage(Store.User u) {
        Map<String, Object> g = Vitals.currentGoal(u);
        String term = g == null ? "" : String.valueOf(g.get("term"));
        if (!term.matches("\\d{8}") || Meals.day(term).compareTo(Meals.day(null)) >= 0) return map("result", "ok", "message", "");
        return map("result", "ok", "message", "The date of your goal has passed. Review your goal?", "goal_id", String.valueOf(g.get("id")),
                "recommended_term", java.time.LocalDate.now().plusDays(90).toString().replace("-", ""));
    }

    static String haveProfile(Store.User u) {
        return u.props.containsKey("birth_day") && u.props.containsKey("height") ? "1" : "0";
    }

    private Store.User facebookUser(String fbToken) {
        boolean known = false;
        for (Map<String, Object> t : st.shared("facebook").values()) known |= fbToken.equals(t.get("token"));
        if (!known) throw ng("The Facebook login could not be confirmed.");
        for (Store.User u : st.users.values()) if (fbToken.equals(u.fbToken)) return u;
        return null;
    }

    private static void copy(BackendServer.Req r, Store.User u, String from, String to) {
        if (r.s(from) != null) u.props.put(to, r.s(from));
    }

    private static String mail(BackendServer.Req r) {
        String m = r.s("mail_address");
        if (m == null || !m.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw ng("Please enter a valid mail address.", "retry", 0);
        return m;
    }

    private static String password(String p) {
        if (p == null || p.length() < 6) throw ng("The password needs at least 6 characters.", "retry", 0);
        return p;
    }

    private Store.Pending pin(String kind, String mail) {
        Store.Pending p = new Store.Pending(st.nextId(), kind, mail, st.randomToken(), st.randomPin());
        st.pendings.put(p.id, p);
        st.outbox.put(mail.toLowerCase(), p.code);
        return p;
    }

    private static Map<String, Object> accountPin(Store.Pending p) {
        return ok("id", p.id, "activate_token", p.activateToken, "message", "A PIN code was sent to " + p.mail + ".");
    }

    private Store.Pending checkPin(BackendServer.Req r, String kind) {
        Store.Pending p = st.pendings.get(r.l("id", -1));
        if (p == null || !p.kind.equals(kind) || !p.activateToken.equals(r.s("activate_token"))) {
            throw ng("The procedure has expired. Please start again.", "retry", 1);
        }
        if (!p.code.equals(r.s("activate_code"))) {
            if (++p.misses >= 5) st.pendings.remove(p.id);
            throw ng("The PIN code is wrong.", "retry", p.misses >= 5 ? 1 : 0);
        }
        return p;
    }
}
