/*
 * Backend replacement of the app's server (not the real one): members. SMS codes (printed to
 * System.out as a gateway would send them), register, login by password or code, WeChat
 * (sns/userinfo, loginByWeChat, bindWeChat), tokens, logout, password reset, version, points and
 * the daily sign-in.
 */
package stubserver;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Function;

import stubserver.StubServer.Fail;
import stubserver.StubServer.Req;

import static stubserver.StubServer.ok;

class Accounts {

    private final StubServer s;
    private final Random random = new Random();

    Accounts(StubServer s) {
        this.s = s;
    }

    void addRoutes(Map<String, Function<Req, Object>> routes) {
        routes.put("/shopping/v3/sms/send", this::sendCode);
        routes.put("/shopping/v3/checkSms", this::checkSms);
        routes.put("/shopping/v3/member/register", this::register);
        routes.put("/shopping/v3/member/login", this::login);
        routes.put("/shopping/v3/member/resetPassword", this::resetPassword);
        routes.put("/shopping/v3/member/logout", this::logout);
        routes.put("/sns/userinfo", this::wxUserInfo);
        routes.put("/shopping/v3/member/loginByWeChat", this::loginByWeChat);
        routes.put("/shopping/v3/member/bindWeChat", this::bindWeChat);
        routes.put("/shopping/v3/getVersion", this::version);
        routes.put("/shopping/v3/member/getMemberPoints", this::memberPoints);
        routes.put("/shopping/v3/member/getMemberPointsHistoryList", this::pointsHistory);
        routes.put("/shopping/v3/member/signIn", this::signIn);
    }

    /** mobile, authType ("0" register: the phone must be new; any other: it must be registered) */
    private Object sendCode(Req r) {
        String mobile = mobile(r);
        boolean known = s.member(mobile) != null;
        if ("0".equals(r.p("authType")) && known) {
            throw new Fail("该手机号已注册");
        }
        if (!"0".equals(r.p("authType")) && !known) {
            throw new Fail("该手机号未注册");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        s.smsCodes.put(mobile, code);
        System.out.println("stubserver SMS to " + mobile + ": 【列车订餐】您的验证码是" + code + "，请勿泄露给他人。");
        return ok("验证码已发送", null);
    }

    /** mobile, authCode: checks the code without using it up (the reset screen's first step) */
    private Object checkSms(Req r) {
        checkCode(mobile(r), r.p("authCode"));
        return ok("验证码正确", null);
    }

    /** mobile, authCode, password (mpId) */
    private Object register(Req r) {
        String mobile = mobile(r);
        if (s.member(mobile) != null) {
            throw new Fail("该手机号已注册");
        }
        checkCode(mobile, r.p("authCode"));
        String password = password(r);
        s.smsCodes.remove(mobile);
        Member m = new Member();
        m.id = s.members.size() + 1;
        m.mobile = mobile;
        m.password = password;
        m.nickname = "用户" + mobile.substring(7);
        m.avatar = "/img/avatar/" + m.id + ".png";
        s.members.add(m);
        return loggedIn(m, "注册成功");
    }

    /** mobile, loginType ("1" password, "2" SMS code), password or authCode */
    private Object login(Req r) {
        String mobile = mobile(r);
        Member m = s.member(mobile);
        if (m == null) {
            throw new Fail("该手机号未注册");
        }
        if ("2".equals(r.p("loginType"))) {
            checkCode(mobile, r.p("authCode"));
            s.smsCodes.remove(mobile);
        } else if (!m.password.equals(r.p("password"))) {
            throw new Fail("密码错误");
        }
        return loggedIn(m, "登录成功");
    }

    /** mobile, authCode, password: sets a new password */
    private Object resetPassword(Req r) {
        String mobile = mobile(r);
        Member m = s.member(mobile);
        if (m == null) {
            throw new Fail("该手机号未注册");
        }
        checkCode(mobile, r.p("authCode"));
        String password = password(r);
        s.smsCodes.remove(mobile);
        m.password = password;
        return ok("密码修改成功", null);
    }

    /** ends the token's session; an unknown token is already logged out */
    private Object logout(Req r) {
        s.tokens.remove(r.token);
        return ok("已退出登录", null);
    }

    /** WeChat's sns/userinfo: access_token, openid, lang -> the user of that openid */
    private Object wxUserInfo(Req r) {
        Map<String, Object> answer = new LinkedHashMap<>();
        String openid = r.p("openid");
        // Unlike WeChat's real sns/userinfo, which also rejects an access_token it did not issue
        // or that has expired, this stub accepts any non-empty access_token and openid. It returns
        // only openid, nickname, sex and headimgurl, without the real fields such as province,
        // city, country and privilege. It builds them from the openid alone, so the same openid
        // always gives the same nickname and sex.
        if (r.p("access_token").isEmpty() || openid.isEmpty()) {
            answer.put("errcode", r.p("access_token").isEmpty() ? 41001 : 41009);
            answer.put("errmsg", r.p("access_token").isEmpty() ? "access_token missing" : "missing openid");
            return answer;
        }
        answer.put("openid", openid);
        answer.put("nickname", "微信用户" + openid.substring(Math.max(0, openid.length() - 4)));
        // WeChat's sex field can be 0 for unknown, but here it is always 1 or 2, taken from the
        // low bit of the openid's hash code.
        answer.put("sex", (openid.hashCode() & 1) + 1);
        answer.put("headimgurl", s.link("/img/wx/" + openid + ".png"));
        return answer;
    }

    /** openId, avatar, nickname, gender (mpId): finds the member bound to the openId or makes one */
    private Object loginByWeChat(Req r) {
        String openId = r.p("openId");
        if (openId.isEmpty()) {
            throw new Fail("微信授权失败");
        }
        Member m = byOpenId(openId);
        if (m == null) {
            m = new Member();
            m.id = s.members.size() + 1;
            m.openId = openId;
            s.members.add(m);
        }
        m.nickname = r.p("nickname");
        m.avatar = r.p("avatar");
        m.gender = r.p("gender");
        return loggedIn(m, "登录成功");
    }

    /** openId: binds it to the token's member */
    private Object bindWeChat(Req r) {
        Member m = s.member(r);
        String openId = r.p("openId");
        if (openId.isEmpty()) {
            throw new Fail("微信授权失败");
        }
        Member holder = byOpenId(openId);
        if (holder != null && holder != m) {
            throw new Fail("该微信已绑定其他账号");
        }
        m.openId = openId;
        return ok("绑定成功", null);
    }

    /** app_code -> the newest version from server.properties */
    private Object version(Req r) {
        if (!s.setting("app.code").equals(r.p("app_code"))) {
            throw new Fail("未知的应用");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("versionCode", Integer.parseInt(s.setting("version.code")));
        data.put("versionName", s.setting("version.name"));
        data.put("desc", s.setting("version.desc"));
        data.put("url", s.link(s.setting("version.file")));
        data.put("upgrade", Integer.parseInt(s.setting("version.upgrade")));
        return ok("", data);
    }

    // ---- points ----

    /** points, the run of daily sign-ins and the strip of this run's days */
    private Object memberPoints(Req r) {
        Member m = s.member(r);
        int[] points = signInPoints();
        LocalDate today = s.now().toLocalDate();
        int before = daysBefore(m, today);
        boolean signedToday = signedOn(m, today);
        List<Map<String, Object>> strip = new ArrayList<>();
        for (int i = 0; i < points.length; i++) {
            Map<String, Object> day = new LinkedHashMap<>();
            day.put("date", today.minusDays(before).plusDays(i).format(StubServer.DATE));
            day.put("points", points[i]);
            strip.add(day);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("points", m.points);
        data.put("sign_in_days", before + (signedToday ? 1 : 0));
        data.put("sign_in_max_days", points.length);
        data.put("is_sign_in", signedToday ? 1 : 0);
        data.put("last_sign_in_date", m.signIns.isEmpty() ? "" : m.signIns.get(m.signIns.size() - 1).format(StubServer.DATE_TIME));
        data.put("sign_in_next_day_list", strip);
        return ok("", data);
    }

    /** page (from 1), size: newest first; the list is under "data" */
    private Object pointsHistory(Req r) {
        Member m = s.member(r);
        List<Member.PointsRow> newestFirst = new ArrayList<>(m.history);
        java.util.Collections.reverse(newestFirst);
        return ok("", page(newestFirst, r.intP("page", 1), r.intP("size", 10)));
    }

    /** once a day: adds the points of the run's next day and a history row */
    private Object signIn(Req r) {
        Member m = s.member(r);
        LocalDateTime now = s.now();
        if (signedOn(m, now.toLocalDate())) {
            throw new Fail("今天已经签到过了");
        }
        int day = daysBefore(m, now.toLocalDate()) + 1;
        int add = signInPoints()[day - 1];
        m.signIns.add(now);
        m.points += add;
        m.history.add(new Member.PointsRow(now.format(StubServer.DATE_TIME), "连续签到第" + day + "天", 1, add));
        return ok("签到成功，获得" + add + "积分", null);
    }

    /** /html/memberPointsRule.html, from the sign-in settings */
    String pointsRulePage() {
        int[] points = signInPoints();
        StringBuilder days = new StringBuilder();
        for (int i = 0; i < points.length; i++) {
            days.append("<li>第").append(i + 1).append("天：").append(points[i]).append("积分</li>");
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"><title>积分规则</title></head>"
                + "<body><h3>积分规则</h3>"
                + "<p>1. 每天可签到一次，签到即得积分。</p>"
                + "<p>2. 连续签到可得更多积分：</p><ul>" + days + "</ul>"
                + "<p>3. 连续签到满" + points.length + "天后，从第1天重新开始；中断一天也从第1天重新开始。</p>"
                + "<p>4. 积分记录可在“我的积分”中查看。</p>"
                + "</body></html>";
    }

    // ---- helpers ----

    static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + size, all.size())));
    }

    private int[] signInPoints() {
        String[] parts = s.setting("signin.points").split(",");
        int[] points = new int[parts.length];
        for (int i = 0; i < parts.length; i++) {
            points[i] = Integer.parseInt(parts[i].trim());
        }
        return points;
    }

    /** days of the current run signed before this day (the run starts again after the last day) */
    private int daysBefore(Member m, LocalDate day) {
        int run = 0;
        while (signedOn(m, day.minusDays(run + 1))) {
            run++;
        }
        return run % signInPoints().length;
    }

    private static boolean signedOn(Member m, LocalDate day) {
        for (LocalDateTime t : m.signIns) {
            if (t.toLocalDate().equals(day)) {
                return true;
            }
        }
        return false;
    }

    private Member byOpenId(String openId) {
        for (Member m : s.members) {
            if (openId.equals(m.openId)) {
                return m;
            }
        }
        return null;
    }

    private Object loggedIn(Member m, String msg) {
        String token = UUID.randomUUID().toString().replace("-", "");
        s.tokens.put(token, m);
        Map<String, Object> memberInfo = new LinkedHashMap<>();
        memberInfo.put("mobile", m.mobile);
        memberInfo.put("avatar", s.link(m.avatar));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("token", token);
        data.put("memberInfo", memberInfo);
        return ok(msg, data);
    }

    private static String mobile(Req r) {
        String mobile = r.p("mobile");
        if (!mobile.matches("1\\d{10}")) {
            throw new Fail("请输入正确的手机号");
        }
        return mobile;
    }

    private static String password(Req r) {
        String password = r.p("password");
        if (password.length() < 6 || password.length() > 20) {
            throw new Fail("请输入6-20位密码");
        }
        return password;
    }

    private void checkCode(String mobile, String code) {
        String sent = s.smsCodes.get(mobile);
        if (sent == null) {
            throw new Fail("请先获取验证码");
        }
        if (!sent.equals(code)) {
            throw new Fail("验证码错误");
        }
    }
}
