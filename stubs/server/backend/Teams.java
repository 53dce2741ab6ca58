// Stand-in for the app's back-end server: challenge teams, members, invitations, posts and stamps.
package backend;

import static backend.BackendServer.map;
import static backend.BackendServer.ng;
import static backend.BackendServer.ok;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** challenge/*: teams, members and posts live in the shared tables "team", "member", "post" and "invite". */
final class Teams {
    static final int STAMPS = 12;
    /** Members a team may have (init/resume tells the app). */
    static final int MAX_MEMBERS = 10;
    /** Days a member's challenge lasts from joining; then the team's chat asks whether to go on (is_auto_leaved 1). */
    static final int CHALLENGE_DAYS = 30;
    /** Theme id, name, colour; each theme has the same achievement conditions and options. */
    static final String[][] THEMES = {{"1", "Record every meal", "#F5A623"}, {"2", "Walk every day", "#4CAF50"}, {"3", "Weigh in every morning", "#2196F3"}};
    static final String[][] CONDITIONS = {{"1", "Every day"}, {"2", "5 days a week"}, {"3", "3 days a week"}};
    static final String[][] OPTIONS = {{"1", "Breakfast"}, {"2", "Lunch"}, {"3", "Dinner"}};

    private final BackendServer s;
    private final Store st;

    Teams(BackendServer s) {
        this.s = s;
        this.st = s.store;
    }

    void register() {
        s.post("challenge/theme/list", r -> {
            List<Map<String, Object>> themes = new ArrayList<>();
            for (int i = 0; i < THEMES.length; i++) {
                List<Map<String, Object>> conds = new ArrayList<>();
                for (int j = 0; j < CONDITIONS.length; j++) conds.add(map("achievement_condition_id", CONDITIONS[j][0], "name", CONDITIONS[j][1], "sort", j + 1));
                List<Map<String, Object>> opts = new ArrayList<>();
                for (int j = 0; j < OPTIONS.length; j++) opts.add(map("achievement_option_id", OPTIONS[j][0], "name", OPTIONS[j][1], "image_url", null, "sort", j + 1));
                themes.add(map("challenge_theme_id", THEMES[i][0], "name", THEMES[i][1], "color", THEMES[i][2], "icon_image_url", "", "sort", i + 1,
                        "introduction", THEMES[i][1], "can_create", "1",
                        "challenge_menu_visibility", map("detail", "1", "notification", "1", "invite", "1", "leave", "1"),
                        "achievement_conditions", conds, "achievement_options", opts));
            }
            return ok("themes", themes);
        });
        s.post("challenge/start", r -> {
            List<Map<String, Object>> mine = joined(r.user);
            if (!mine.isEmpty()) return ok("challenge_team_id", String.valueOf(mine.get(0).get("id")));
            Map<String, Object> t = create(r.user, "My first team", "", "1", "1", "1");
            return ok("challenge_team_id", String.valueOf(t.get("id")));
        });
        s.post("challenge/team/some_list", r -> {
            List<Map<String, Object>> joined = new ArrayList<>();
            for (Map<String, Object> t : joined(r.user)) joined.add(team(r.user, t));
            List<Map<String, Object>> recommended = new ArrayList<>();
            for (Map<String, Object> t : st.shared("team").values()) {
                if (member(r.user, t) == null && recommended.size() < 5) recommended.add(team(r.user, t));
            }
            return ok("tutorial_team_id", null, "joined_teams", joined, "recommended_teams", recommended);
        });
        s.post("challenge/team/create", r -> {
            String theme = r.need("challenge_theme_id");
            if (theme(theme) == null) throw ng("The challenge theme was not found.");
            Map<String, Object> t = create(r.user, r.need("name"), r.s("introduction", ""), theme, r.s("achievement_condition_id", "1"), r.s("challenge_option_id", "1"));
            return ok("challenge_team_id", String.valueOf(t.get("id")));
        });
        s.post("challenge/team/join", r -> {
            Map<String, Object> t = teamFor(r);
            if (member(r.user, t) == null) {
                if (members(t) >= MAX_MEMBERS) throw ng("定員オーバーのため参加できません。");
                st.add(st.shared("member"), map("team", t.get("id"), "owner", r.user.id, "joined_at", Meals.now(), "notification_message", "1", "notification_achievement", "1"));
                systemPost(t, userName(r.user) + " joined the team.");
                TeamDocuments.teamInfoChanged(t.get("id")); // its member list changed
            }
            return ok();
        });
        s.post("challenge/team/info", r -> {
            Map<String, Object> t = teamFor(r);
            Map<String, Object> m = ok();
            m.putAll(team(r.user, t));
            return m;
        });
        s.post("challenge/team/update_info", r -> {
            Map<String, Object> t = ownTeam(r);
            for (String k : new String[]{"name", "introduction", "enabled_auto_leave", "achievement_condition_id", "achievement_option_id"}) {
                if (r.s(k) != null) t.put(k, r.s(k));
            }
            t.put("updated_at", System.currentTimeMillis() / 1000);
            TeamDocuments.teamInfoChanged(t.get("id"));
            return ok();
        });
        s.post("challenge/member/get_setting", r -> {
            Map<String, Object> m = myMember(r);
            return ok("notification_message", m.get("notification_message"), "notification_achievement", m.get("notification_achievement"));
        });
        s.post("challenge/member/set_setting", r -> {
            Map<String, Object> m = myMember(r);
            if (r.s("notification_message") != null) m.put("notification_message", r.s("notification_message"));
            if (r.s("notification_achievement") != null) m.put("notification_achievement", r.s("notification_achievement"));
            return ok();
        });
        s.post("challenge/member/invite", r -> {
            myMember(r);
            String jwt = st.randomToken();
            st.add(st.shared("invite"), map("jwt", jwt, "team", Long.parseLong(r.need("challenge_team_id")), "owner", r.user.id));
            return ok("invite_url", s.webUrl() + "app/web/instruct/join?jwt=" + jwt);
        });
        s.post("challenge/member/leave", r -> {
            Map<String, Object> m = myMember(r);
            st.shared("member").remove((Long) m.get("id"));
            systemPost(find(r.need("challenge_team_id")), userName(r.user) + " left the team.");
            TeamDocuments.teamInfoChanged(m.get("team"));
            return ok();
        });
        s.post("challenge/member/force_leaving", r -> {
            Map<String, Object> t = ownTeam(r);
            long other = r.l("force_leaving_user_id", -1);
            Store.User u = st.users.get(other);
            Map<String, Object> m = u == null ? null : member(u, t);
            if (m == null) throw ng("The member was not found.");
            st.shared("member").remove((Long) m.get("id"));
            st.add(st.shared("report"), map("team", t.get("id"), "owner", r.user.id, "user", other, "reason", r.s("reported_reason")));
            TeamDocuments.teamInfoChanged(t.get("id"));
            return ok();
        });
        s.post("challenge/stamp/list", r -> {
            List<Map<String, Object>> stamps = new ArrayList<>();
            for (int i = 1; i <= STAMPS; i++) stamps.add(map("stamp_id", String.valueOf(i), "image_url", s.webUrl() + "stamps/" + i + ".png", "sort", i));
            return ok("stamps", stamps);
        });
        s.post("challenge/post/list", r -> {
            Map<String, Object> t = find(r.need("challenge_team_id"));
            myMember(r);
            long after = r.l("challenge_post_id", 0);
            List<Map<String, Object>> posts = new ArrayList<>();
            for (Map<String, Object> p : st.shared("post").values()) {
                if (t.get("id").equals(p.get("team")) && (Long) p.get("id") > after) posts.add(post(p));
            }
            return ok("posts", posts);
        });
        s.post("challenge/post/create", r -> {
            Map<String, Object> t = find(r.need("challenge_team_id"));
            myMember(r);
            byte[] img = r.file("image");
            if (r.s("message") == null && img == null) throw ng("The message is empty.");
            Object imageId = img == null ? null : st.addImage(r.user, img, "post");
            Map<String, Object> p = st.add(st.shared("post"), map("team", t.get("id"), "owner", r.user.id, "status", "MESSAGE",
                    "message", r.s("message"), "image_id", imageId, "posted_at", System.currentTimeMillis() / 1000));
            TeamDocuments.postsChanged(t.get("id"));
            return ok("challenge_post_id", String.valueOf(p.get("id")), "message", r.s("message"));
        });
        s.post("challenge/post/stamp", r -> {
            Map<String, Object> t = find(r.need("challenge_team_id"));
            myMember(r);
            long stamp = r.l("stamp_id", -1);
            if (stamp < 1 || stamp > STAMPS) throw ng("The stamp was not found.");
            Map<String, Object> p = st.add(st.shared("post"), map("team", t.get("id"), "owner", r.user.id, "status", "STAMP",
                    "message", String.valueOf(stamp), "posted_at", System.currentTimeMillis() / 1000));
            TeamDocuments.postsChanged(t.get("id"));
            return ok("challenge_post_id", String.valueOf(p.get("id")));
        });
        s.post("challenge/post/delete", r -> {
            Map<String, Object> p = Store.find(st.shared("post"), r.need("challenge_post_id"));
            if (p == null || !p.get("owner").equals(r.user.id)) throw ng("The post was not found.");
            st.shared("post").remove((Long) p.get("id"));
            TeamDocuments.postDeleted(p.get("team"), p.get("id"));
            return ok();
        });
    }

    private Map<String, Object> create(Store.User u, String name, String intro, String theme, String condition, String option) {
        Map<String, Object> t = st.add(st.shared("team"), map("name", name, "introduction", intro, "challenge_theme_id", theme,
                "achievement_condition_id", condition, "achievement_option_id", option, "enabled_auto_leave", "0",
                "owner", u.id, "created_at", System.currentTimeMillis()));
        st.add(st.shared("member"), map("team", t.get("id"), "owner", u.id, "joined_at", Meals.now(), "notification_message", "1", "notification_achievement", "1"));
        // A team's chat starts with this notice; the app stops loading older posts at it (ChatRoomFragment).
        systemPost(t, "チームが作成されました！");
        return t;
    }

    private static String[] theme(String id) {
        for (String[] t : THEMES) if (t[0].equals(id)) return t;
        return null;
    }

    private List<Map<String, Object>> joined(Store.User u) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> t : st.shared("team").values()) if (member(u, t) != null) out.add(t);
        return out;
    }

    private int members(Map<String, Object> team) {
        int n = 0;
        for (Map<String, Object> m : st.shared("member").values()) if (team.get("id").equals(m.get("team"))) n++;
        return n;
    }

    private Map<String, Object> member(Store.User u, Map<String, Object> team) {
        for (Map<String, Object> m : st.shared("member").values()) if (team.get("id").equals(m.get("team")) && m.get("owner").equals(u.id)) return m;
        return null;
    }

    private Map<String, Object> find(String id) {
        Map<String, Object> t = Store.find(st.shared("team"), id);
        if (t == null) throw ng("The team was not found.");
        return t;
    }

    /** The team named by an invitation's jwt, else by challenge_team_id. */
    private Map<String, Object> teamFor(BackendServer.Req r) {
        if (r.s("jwt") != null) {
            for (Map<String, Object> i : st.shared("invite").values()) if (r.s("jwt").equals(i.get("jwt"))) return find(String.valueOf(i.get("team")));
            if (r.s("challenge_team_id") == null) throw ng("The invitation is not valid.");
        }
        return find(r.need("challenge_team_id"));
    }

    private Map<String, Object> myMember(BackendServer.Req r) {
        Map<String, Object> m = member(r.user, find(r.need("challenge_team_id")));
        if (m == null) throw ng("You are not a member of this team.");
        return m;
    }

    private Map<String, Object> ownTeam(BackendServer.Req r) {
        Map<String, Object> t = find(r.need("challenge_team_id"));
        if (!t.get("owner").equals(r.user.id)) throw ng("Only the team's owner can do this.");
        return t;
    }

    private void systemPost(Map<String, Object> t, String text) {
        st.add(st.shared("post"), map("team", t.get("id"), "owner", 0L, "status", "SYSTEM", "message", text, "posted_at", System.currentTimeMillis() / 1000));
        TeamDocuments.postsChanged(t.get("id"));
    }

    private static String userName(Store.User u) {
        return u.prop("name", "User " + u.id);
    }

    private Map<String, Object> challengeMember(Store.User u) {
        int age = Meals.age(u.prop("birth_day", ""));
        return map("user_id", String.valueOf(u.id), "name", userName(u), "sex", Integer.parseInt(u.prop("sex", "0")), "age_group", age / 10 * 10,
                "image_url", u.props.containsKey("image_id") ? Store.imageUrl(u, u.props.get("image_id")) : "");
    }

    private Map<String, Object> team(Store.User me, Map<String, Object> t) {
        List<Map<String, Object>> members = new ArrayList<>();
        for (Map<String, Object> m : st.shared("member").values()) {
            Store.User u = st.users.get((Long) m.get("owner"));
            if (t.get("id").equals(m.get("team")) && u != null) members.add(challengeMember(u));
        }
        String[] theme = theme((String) t.get("challenge_theme_id"));
        Map<String, Object> mine = member(me, t);
        String condition = CONDITIONS[Math.max(0, Math.min(CONDITIONS.length - 1, Integer.parseInt(String.valueOf(t.get("achievement_condition_id"))) - 1))][1];
        return map("challenge_team_id", String.valueOf(t.get("id")), "challenge_theme_id", t.get("challenge_theme_id"),
                "achievement_condition_id", t.get("achievement_condition_id"), "achievement_option_id", t.get("achievement_option_id"),
                "name", t.get("name"), "introduction", t.get("introduction"), "enabled_auto_leave", t.get("enabled_auto_leave"),
                "challenge_condition_name", condition, "is_auto_leaved", mine != null && periodEnded(mine) ? 1 : 0,
                "joined_at", mine == null ? null : mine.get("joined_at"), "unread_count", mine == null ? 0 : unread(st, me, t.get("id")),
                "days_since_created", (int) ((System.currentTimeMillis() - (Long) t.get("created_at")) / 86_400_000L),
                "owner_user_id", String.valueOf(t.get("owner")), "members", members, "theme_name", theme == null ? null : theme[1],
                "option_image_url", null, "color", theme == null ? null : theme[2], "icon_image_url", "");
    }

    /** The posts in a team by others than the member, which its card counts as unread. */
    static int unread(Store st, Store.User me, Object team) {
        int n = 0;
        for (Map<String, Object> p : st.shared("post").values()) if (team.equals(p.get("team")) && !p.get("owner").equals(me.id)) n++;
        return n;
    }

    private static boolean periodEnded(Map<String, Object> member) {
        return Meals.parseTime((String) member.get("joined_at")).getTime() + CHALLENGE_DAYS * 86_400_000L <= System.currentTimeMillis();
    }

    private Map<String, Object> post(Map<String, Object> p) {
        Store.User u = st.users.get((Long) p.get("owner"));
        return map("challenge_post_id", String.valueOf(p.get("id")), "status", p.get("status"), "message", p.get("message"),
                "image_url", "STAMP".equals(p.get("status")) ? s.webUrl() + "stamps/" + p.get("message") + ".png" : u == null ? null : Store.imageUrl(u, p.get("image_id")),
                "posted_at", p.get("posted_at"), "user", u == null ? null : challengeMember(u));
    }
}
