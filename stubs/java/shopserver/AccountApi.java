/*
 * Stand-in for the app's shop server (a small working replacement for tests and local runs):
 * company key, login, registration, app update, captcha and SMS codes, passwords, phone binding,
 * the user's profile and festivals.
 */
package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import shopserver.ShopServer.Req;
import shopserver.ShopState.User;

class AccountApi {
    static final String DEFAULT_COMPANY = "YOUR_COMPANY_ID";
    static final String DEFAULT_CLIENT_PWD = "YOUR_CLIENT_PASSWORD";
    private static final long CODE_LIFE = 10 * 60 * 1000L;
    private final ShopServer srv;
    private final SecureRandom rnd = new SecureRandom();

    AccountApi(ShopServer srv) {
        this.srv = srv;
        srv.route("/NonCheckRestService/Query/Company", this::company);
        srv.route("/FunctionRestService/Query/Login", this::login);
        srv.route("/NonCheckRestService/Add/RegisterByHandphone", this::register);
        srv.route("/NonCheckRestService/Query/GetAppUpdateInfo", this::updateInfo);
        srv.route("/FunctionRestService/Query/User/GetMyInformation", r -> myInformation(r.user()));
        srv.route("/NonCheckRestService/Query/GetValidCode", this::captcha);
        srv.route("/NonCheckRestService/Query/GetVerificationCode", this::sendCode);
        srv.route("/NonCheckRestService/Query/GetUserIdByAccountOrTel", this::userIdByAccount);
        srv.route("/NonCheckRestService/Query/GetFindPwdVerifCode", this::findPwdCode);
        srv.route("/NonCheckRestService/Query/CheckVerifCode", this::checkFindPwdCode);
        srv.route("/NonCheckRestService/Query/Update/UpdateLoginPwd", this::resetLoginPwd);
        srv.route("/FunctionRestService/Update/User/ChangePasswordByUserId", this::changePassword);
        srv.route("/FunctionRestService/Update/User/ChangePayPasswordByUserId", this::changePayPassword);
        srv.route("/FunctionRestService/Update/User/ChangeTelephoneByUserId", this::changeTelephone);
        srv.route("/CompanyUserRestService/Get/User/GetInitphoneVerifCode", this::initPhoneCode);
        srv.route("/CompanyUserRestService/Update/User/InitUserPassword", this::initUser);
        srv.route("/CompanyUserRestService/Update/ModifyUserInfo", this::modifyUserInfo);
        srv.route("/CompanyUserRestService/Update/EditIconUrl", this::editIcon);
        srv.route("/FunctionRestService/Query/User/GetCompanyFestivalSet", this::festivals);
    }

    private ShopState st() {
        return srv.st();
    }

    // ------------------------------------------------------------ company, login, register

    private Object company(Req r) {
        JsonObject c = st().company();
        String id = r.str("companyid");
        String pwd = r.str("clientpwd");
        boolean ok = (DEFAULT_COMPANY.equals(id) && DEFAULT_CLIENT_PWD.equals(pwd))
                || (J.str(c, "ID").equals(id) && J.str(c, "ClientPWD").equals(pwd));
        if (!ok) {
            throw J.denied("企业编号或客户端密码错误");
        }
        String key = "CK-" + UUID.randomUUID();
        st().companyKeys.add(key);
        r.outHeaders.put("Access_Key", key);
        JsonObject cfg = c.deepCopy();
        StringBuilder pics = new StringBuilder();
        for (String p : J.str(c, "PictruesUrl").split("\\|")) {
            if (!p.trim().isEmpty()) {
                pics.append(pics.length() > 0 ? "|" : "").append(srv.abs(p.trim()));
            }
        }
        cfg.addProperty("PictruesUrl", pics.toString());
        cfg.addProperty("TradeMarkUrl", srv.abs(J.str(c, "TradeMarkUrl")));
        cfg.addProperty("LogoUrl", srv.abs(J.str(c, "LogoUrl")));
        return cfg;
    }

    private Object login(Req r) {
        User u = st().userByAccount(r.str("account").trim());
        if (u == null || !u.password.equals(r.str("password"))) {
            throw J.bad("账号或密码错误");
        }
        return loggedIn(r, u);
    }

    /** the reply of every login: the user; a token only for an enabled account */
    private Object loggedIn(Req r, User u) {
        if ("启用".equals(u.state)) {
            String token = "UT-" + UUID.randomUUID();
            st().tokens.put(token, u.id);
            r.outHeaders.put("Access_Key", token);
            ShopServer.say("login " + u.account + " -> token " + token);
        }
        return userInfo(u);
    }

    /** RegisterByHandphone: telephone, password, compwd (optional), vfycode (SMS of purpose register), account (optional) */
    private Object register(Req r) {
        String phone = firstOf(r, "telephone", "mobile", "MP");
        checkPhone(phone);
        if (st().userByPhone(phone) != null) {
            throw J.bad("该手机号已注册");
        }
        String account = r.str("account").trim().isEmpty() ? phone : r.str("account").trim();
        if (st().userByAccount(account) != null) {
            throw J.bad("账号已存在");
        }
        String pwd = r.need("password", "请输入密码");
        if (!r.str("compwd").isEmpty() && !r.str("compwd").equals(pwd)) {
            throw J.bad("两次输入的密码不一致");
        }
        useCode(phone, "register", firstOf(r, "vfycode", "code", "validcode"));
        User u = new User();
        u.id = "U" + (2000 + st().seq());
        u.account = account;
        u.password = pwd;
        u.phone = phone;
        u.name = r.str("username").trim();
        u.createTime = System.currentTimeMillis();
        u.points = J.dbl(st().data, "newUserPoints");
        st().users.put(u.id, u);
        if (u.points > 0) {
            st().log(u, "发放", u.points, 0, "新用户积分", "", "");
        }
        ShopServer.say("registered " + account + " (" + phone + ")");
        return "注册成功";
    }

    private static String firstOf(Req r, String... keys) {
        for (String k : keys) {
            if (!r.str(k).trim().isEmpty()) {
                return r.str(k).trim();
            }
        }
        return "";
    }

    Map<String, Object> userInfo(User u) {
        JsonObject c = st().company();
        return J.m("UserID", u.id, "UserAccounts", u.account, "UserName", u.name, "State", u.state, "LoginState", u.state,
                "UserType", "员工", "JobState", "在职", "Telephone", u.phone, "EMail", u.email, "Sex", u.sex,
                "Birthday", u.birthday == null ? 0L : u.birthday, "MerryDate", u.merryDate == null ? 0L : u.merryDate,
                "IsMarried", u.isMarried, "IDType", u.idType, "IDCard", u.idCard, "Nationality", u.nationality,
                "IsLunarCalendar", u.isLunarCalendar, "IsCalendarAlarm", u.isCalendarAlarm, "IconUrl", srv.abs(u.iconUrl),
                "CompanyID", J.str(c, "ID"), "CompanyName", J.str(c, "FullName"), "CompanyClientPWD", J.str(c, "ClientPWD"),
                "Points", u.points, "FreezingPoints", u.freezingPoints, "DesignatedPoints", u.designatedPoints,
                "InvitingCode", u.invitingCode, "InvitedCode", u.invitedCode, "IsValidInviteCode", u.validInvite,
                "IsSetPassword", u.passwordSet, "IsSetPaypassword", !u.payPassword.isEmpty(), "IsSetTelephone", !u.phone.isEmpty(),
                "IsSetFestival", u.twoInFive && !u.festivals.isEmpty(), "Switch2In5", (long) J.dbl(c, "Switch2In5"),
                "CreateTime", u.createTime);
    }

    private Object myInformation(User u) {
        JsonObject c = st().company();
        Map<String, Object> ext = J.m("UserID", u.id, "UserName", u.name, "CompanyName", J.str(c, "FullName"), "Sex", u.sex,
                "Birthday", u.birthday == null ? 0L : u.birthday, "MerryDate", u.merryDate == null ? 0L : u.merryDate,
                "IsMarried", u.isMarried, "IDType", u.idType, "IDCard", u.idCard, "Nationality", u.nationality,
                "IsLunarCalendar", u.isLunarCalendar, "IsCalendarAlarm", u.isCalendarAlarm, "IconUrl", srv.abs(u.iconUrl),
                "InvitingCode", u.invitingCode, "InvitedCode", u.invitedCode, "IsValidInviteCode", u.validInvite,
                "JobState", "在职", "CreateTime", u.createTime);
        List<Object> chosen = new ArrayList<>();
        for (Map.Entry<String, Long> f : u.festivals.entrySet()) {
            JsonObject[] gc = festival(f.getKey());
            if (gc != null) {
                chosen.add(J.m("ID", u.id + "-" + f.getKey(), "UserID", u.id, "FestivalId", f.getKey(), "festival_id", f.getKey(),
                        "Name", J.str(gc[1], "FestivalName"), "FestivalType", (long) J.dbl(gc[0], "FestivalType"),
                        "FestivalDate", f.getValue(), "CompanyId", J.str(c, "ID")));
            }
        }
        return J.m("BasicInfo", userInfo(u), "ExtendInfo", ext, "UsersIn2ToN", chosen);
    }

    /** The update record; a version is offered only when it is newer than the one the app sends. */
    private Object updateInfo(Req r) {
        String appType = r.str("appType");
        String clientVersion = firstOf(r, "versionName", "version", "VersionName");
        boolean offer = (appType.isEmpty() || appType.equalsIgnoreCase("android"))
                && compareVersions(st().updateVersion, clientVersion) > 0;
        return J.m("ID", "1", "AppType", "android", "Version", st().updateVersion, "IsMust", offer && st().updateIsMust,
                "IsCurrent", !offer, "DownLoadUrl", offer ? srv.abs(st().updateUrl) : "",
                "UpdateRemark", offer ? st().updateRemark : "", "UpdateTime", J.day(System.currentTimeMillis()));
    }

    /** dotted numbers compared part by part ("1.10" > "1.9"); missing parts count as 0 */
    static int compareVersions(String a, String b) {
        String[] x = (a == null ? "" : a).replaceAll("[^0-9.]", "").split("\\.");
        String[] y = (b == null ? "" : b).replaceAll("[^0-9.]", "").split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length && !x[i].isEmpty() ? Long.parseLong(x[i]) : 0;
            long q = i < y.length && !y[i].isEmpty() ? Long.parseLong(y[i]) : 0;
            if (p != q) {
                return p < q ? -1 : 1;
            }
        }
        return 0;
    }

    // ------------------------------------------------------------ captcha and SMS codes

    private Object captcha(Req r) {
        String vcid = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        StringBuilder answer = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            answer.append(rnd.nextInt(10));
        }
        st().captchas.put(vcid, answer.toString());
        st().lastCaptchaId = vcid;
        ShopServer.say("captcha " + vcid + ": " + answer);
        return J.m("ImgURL", srv.abs("/ValidCode/" + vcid + ".png"), "VCID", vcid);
    }

    /** the captcha must be answered right (any case) before a code is sent; a right answer uses it up */
    private void useCaptcha(String vcid, String answer) {
        if (vcid.isEmpty() || answer.trim().isEmpty()) {
            throw J.bad("请输入图片验证码");
        }
        String a = st().captchas.get(vcid);
        if (a == null) {
            throw J.bad("图片验证码已失效，请刷新");
        }
        if (!a.equalsIgnoreCase(answer.trim())) {
            throw J.bad("图片验证码错误");
        }
        st().captchas.remove(vcid);
    }

    private String sendSms(String phone, String purpose) {
        ShopState.Sms s = new ShopState.Sms();
        s.phone = phone;
        s.purpose = purpose;
        s.code = String.format("%06d", rnd.nextInt(1000000));
        s.expires = System.currentTimeMillis() + CODE_LIFE;
        st().sms.put(phone + "|" + purpose, s);
        st().lastSms.put(phone, s.code);
        ShopServer.say("SMS to " + phone + " [" + purpose + "]: 您的验证码是 " + s.code + "，10分钟内有效");
        return "验证码已发送至" + phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    /** checks and uses up an SMS code */
    void useCode(String phone, String purpose, String code) {
        if (code == null || code.trim().isEmpty()) {
            throw J.bad("请输入短信验证码");
        }
        ShopState.Sms s = st().sms.get(phone + "|" + purpose);
        if (s == null || s.expires < System.currentTimeMillis()) {
            throw J.bad("短信验证码已失效，请重新获取");
        }
        if (!s.code.equals(code.trim())) {
            throw J.bad("短信验证码错误");
        }
        st().sms.remove(phone + "|" + purpose);
    }

    private static void checkPhone(String phone) {
        if (!phone.matches("1\\d{10}")) {
            throw J.bad("手机号码格式不正确");
        }
    }

    /** GetVerificationCode: MP, validcode, validcodeid, validcodetype (register | resetpaypwd | none = bindphone) */
    private Object sendCode(Req r) {
        String phone = r.need("MP", "请输入手机号").trim();
        checkPhone(phone);
        String type = r.str("validcodetype").trim();
        User owner = st().userByPhone(phone);
        String purpose;
        if (type.equals("register")) {
            if (owner != null) {
                throw J.bad("该手机号已注册");
            }
            purpose = "register";
        } else if (type.equals("resetpaypwd")) {
            if (owner == null) {
                throw J.bad("该手机号未绑定账号");
            }
            if (r.user != null && r.user != owner) {
                throw J.bad("手机号与当前账号绑定的不一致");
            }
            purpose = "resetpaypwd";
        } else {
            if (owner != null && owner != r.user) {
                throw J.bad("该手机号已被其他账号绑定");
            }
            purpose = "bindphone";
        }
        useCaptcha(r.str("validcodeid"), r.str("validcode"));
        return sendSms(phone, purpose);
    }

    private Object userIdByAccount(Req r) {
        User u = st().userByAccount(r.need("accounttel", "请输入账号或手机号").trim());
        if (u == null) {
            throw J.notFound("账号不存在");
        }
        if (u.phone.isEmpty()) {
            throw J.bad("该账号未绑定手机号，请联系管理员重置密码");
        }
        return J.m("UserID", u.id, "UserAccounts", u.account, "UserName", u.name, "Telephone", u.phone, "State", u.state);
    }

    private User userWithPhone(Req r) {
        User u = st().users.get(r.str("userID"));
        if (u == null) {
            throw J.notFound("账号不存在");
        }
        if (!u.phone.equals(r.str("telephone").trim())) {
            throw J.bad("手机号与账号不符");
        }
        return u;
    }

    private Object findPwdCode(Req r) {
        User u = userWithPhone(r);
        useCaptcha(r.str("validcodeid"), r.str("validcode"));
        return sendSms(u.phone, "findpwd");
    }

    /** the SMS code becomes a one-time token, later sent as userID to UpdateLoginPwd */
    private Object checkFindPwdCode(Req r) {
        User u = userWithPhone(r);
        useCode(u.phone, "findpwd", r.str("code"));
        String token = "RT-" + UUID.randomUUID();
        st().resetTokens.put(token, u.id);
        return token;
    }

    private Object resetLoginPwd(Req r) {
        String uid = st().resetTokens.get(r.str("userID"));
        if (uid == null || !st().users.containsKey(uid)) {
            throw J.bad("验证已失效，请重新验证手机");
        }
        String pwd = r.need("pwd", "请输入新密码");
        if (!pwd.equals(r.str("compwd"))) {
            throw J.bad("两次输入的密码不一致");
        }
        User u = st().users.get(uid);
        u.password = pwd;
        u.passwordSet = true;
        st().resetTokens.remove(r.str("userID"));
        return "密码重置成功";
    }

    // ------------------------------------------------------------ logged-in account changes

    private Object changePassword(Req r) {
        User u = r.user();
        if (!u.password.equals(r.str("oldpassword"))) {
            throw J.bad("原密码错误");
        }
        u.password = r.need("newpassword", "请输入新密码");
        u.passwordSet = true;
        return "登录密码修改成功";
    }

    /** old + new; or type=2 with the SMS code as oldpassword (opens a reset window); or "" + new inside it */
    private Object changePayPassword(Req r) {
        User u = r.user();
        long now = System.currentTimeMillis();
        if (r.str("type").trim().equals("2")) {
            if (u.phone.isEmpty()) {
                throw J.bad("未绑定手机号");
            }
            useCode(u.phone, "resetpaypwd", r.str("oldpassword"));
            u.payResetUntil = now + CODE_LIFE;
            return "验证成功，请设置新的支付密码";
        }
        String next = r.need("newpassword", "请输入新的支付密码");
        if (r.str("oldpassword").isEmpty()) {
            if (!u.payPassword.isEmpty() && u.payResetUntil < now) {
                throw J.bad("请输入原支付密码");
            }
            u.payPassword = next;
            u.payResetUntil = 0;
            return "支付密码设置成功";
        }
        if (!u.payPassword.equals(r.str("oldpassword"))) {
            throw J.bad("原支付密码错误");
        }
        u.payPassword = next;
        return "支付密码修改成功";
    }

    private Object changeTelephone(Req r) {
        User u = r.user();
        String next = r.need("newtelephone", "请输入新手机号").trim();
        if (!u.phone.isEmpty() && !u.phone.equals(r.str("oldtelephone").trim())) {
            throw J.bad("原手机号不正确");
        }
        checkPhone(next);
        if (next.equals(u.phone)) {
            throw J.bad("新手机号与原手机号相同");
        }
        User owner = st().userByPhone(next);
        if (owner != null && owner != u) {
            throw J.bad("该手机号已被其他账号绑定");
        }
        if (!u.password.equals(r.str("password"))) {
            throw J.bad("登录密码错误");
        }
        useCode(next, "bindphone", r.str("vfycode"));
        u.phone = next;
        return "手机号修改成功";
    }

    private Object initPhoneCode(Req r) {
        User u = r.user();
        String phone = r.need("telephone", "请输入手机号").trim();
        checkPhone(phone);
        User owner = st().userByPhone(phone);
        if (owner != null && owner != u) {
            throw J.bad("该手机号已被其他账号绑定");
        }
        return sendSms(phone, "initphone");
    }

    /** InitUserPassword: loginpwd/comloginpwd, paypwd/compaypwd, telephone/vfycode; an unset pay password is required, the others are set when given */
    private Object initUser(Req r) {
        User u = r.user();
        String login = r.str("loginpwd");
        String pay = r.str("paypwd");
        String phone = r.str("telephone").trim();
        if (!login.isEmpty() && !login.equals(r.str("comloginpwd"))) {
            throw J.bad("两次输入的登录密码不一致");
        }
        if (!pay.isEmpty() && !pay.equals(r.str("compaypwd"))) {
            throw J.bad("两次输入的支付密码不一致");
        }
        if (pay.isEmpty() && u.payPassword.isEmpty()) {
            throw J.bad("请设置支付密码");
        }
        if (!phone.isEmpty()) {
            checkPhone(phone);
            User owner = st().userByPhone(phone);
            if (owner != null && owner != u) {
                throw J.bad("该手机号已被其他账号绑定");
            }
            useCode(phone, "initphone", r.str("vfycode"));
            u.phone = phone;
        }
        if (!login.isEmpty()) {
            u.password = login;
            u.passwordSet = true;
        }
        if (!pay.isEmpty()) {
            u.payPassword = pay;
        }
        return "资料完善成功";
    }

    private Object modifyUserInfo(Req r) {
        User u = r.user();
        JsonObject d = r.first("dataset");
        if (d.size() == 0) {
            throw J.bad("缺少dataset");
        }
        Map<String, Long> chosen = new java.util.LinkedHashMap<>();
        boolean twoInFive = J.bool(d, "twoInFive");
        if (twoInFive) {
            for (String item : J.str(d, "in2ToN").split("\\|")) {
                if (item.trim().isEmpty()) {
                    continue;
                }
                String[] p = item.split(",", -1);
                if (p.length < 4 || festival(p[3].trim()) == null) {
                    throw J.bad("纪念日不存在：" + item);
                }
                Long date = J.date(p[1]);
                chosen.put(p[3].trim(), date == null ? 0L : date);
            }
        }
        if (d.has("realname")) {
            u.name = J.str(d, "realname").trim();
        }
        if (d.has("gender")) {
            u.sex = J.str(d, "gender");
        }
        if (d.has("birthday")) {
            u.birthday = J.date(J.str(d, "birthday"));
        }
        if (d.has("marryDate")) {
            u.merryDate = J.date(J.str(d, "marryDate"));
        }
        if (d.has("isMerried")) {
            u.isMarried = J.str(d, "isMerried");
        }
        if (d.has("idCard")) {
            u.idCard = J.str(d, "idCard");
        }
        if (d.has("idType")) {
            u.idType = J.str(d, "idType");
        }
        if (d.has("isLunarCalendar")) {
            u.isLunarCalendar = J.str(d, "isLunarCalendar");
        }
        if (d.has("nationality")) {
            u.nationality = J.str(d, "nationality");
        }
        if (d.has("twoInFive") || d.has("in2ToN")) {
            u.twoInFive = twoInFive;
            u.festivals = chosen;
        }
        return "个人资料修改成功";
    }

    private Object editIcon(Req r) {
        r.user().iconUrl = r.need("iconUrl", "缺少头像地址");
        return "头像修改成功";
    }

    /** {group, child} of a child festival id, or null */
    private JsonObject[] festival(String childId) {
        for (JsonElement g : st().list("festivals")) {
            for (JsonElement c : g.getAsJsonObject().getAsJsonArray("children")) {
                if (J.str(c.getAsJsonObject(), "ID").equals(childId)) {
                    return new JsonObject[] {g.getAsJsonObject(), c.getAsJsonObject()};
                }
            }
        }
        return null;
    }

    private Object festivals(Req r) {
        User u = r.user();
        List<Object> groups = new ArrayList<>();
        for (JsonElement ge : st().list("festivals")) {
            JsonObject g = ge.getAsJsonObject();
            List<Object> children = new ArrayList<>();
            boolean any = false;
            for (JsonElement ce : g.getAsJsonArray("children")) {
                JsonObject c = ce.getAsJsonObject();
                String id = J.str(c, "ID");
                boolean checked = u.festivals.containsKey(id);
                any |= checked;
                children.add(J.m("ID", id, "FestivalName", J.str(c, "FestivalName"), "FestivalDate", checked ? u.festivals.get(id) : 0L,
                        "FestivalType", (long) J.dbl(g, "FestivalType"), "FestivalTypeName", J.str(g, "FestivalTypeName"),
                        "CompanyFestivalId", J.str(g, "CompanyFestivalId"), "IsDistributed", J.bool(g, "IsDistributed"),
                        "IsChecked", checked, "IsLegalFestivals", J.bool(g, "IsLegalFestivals")));
            }
            groups.add(J.m("ID", J.str(g, "ID"), "FestivalName", J.str(g, "FestivalName"), "FestivalDate", "",
                    "FestivalType", (long) J.dbl(g, "FestivalType"), "FestivalTypeName", J.str(g, "FestivalTypeName"),
                    "CompanyFestivalId", J.str(g, "CompanyFestivalId"), "IsDistributed", J.bool(g, "IsDistributed"),
                    "IsChecked", any, "IsLegalFestivals", J.bool(g, "IsLegalFestivals"), "ChildFestivalInfo", children));
        }
        return groups;
    }
}
