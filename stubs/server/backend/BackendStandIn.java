/*
 * Stand-in for the app's backend, for the tests and the start command (test code, not part of the
 * app). The real backend (every *.example host) can't be had, so this small JDK HttpServer on
 * 127.0.0.1 answers the paths the app calls, in the JSON shapes its code reads, and keeps what it is
 * sent (uploads, tasks, history, deletions, orders, reports) so that later calls see it. start()
 * sets the system property "backend.url", which LocalBackendInterceptor (on every client DataService
 * builds) and the TOS upload stand-in (stubs/cd/j_2) send their *.example requests to.
 * No generation is done: a task moves from queued to running to done over the polls and its result
 * is made plainly from its input (the uploaded picture back, or a plain PNG drawn here), served from
 * http://127.0.0.1:PORT/files/... Video results and samples are short MP4s of that picture (PlainVideo).
 * The user is a new user: not VIP and 0 points, and nothing the app sends makes a user VIP or gives
 * points (only a test, through grantForTest); orders stay unpaid. A VIP's daily sign-in adds points,
 * deduct_points takes them, and points_use_record lists each change.
 * Unknown paths are logged to stderr and answered {code:1,msg:"ok",result:null}.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class BackendStandIn {

    public static final String PROPERTY = "backend.url";

    /**
     * The app keeps the STS reply as sent and reads it with AttributionManager.decrypt, so that
     * reply is sent encrypted the same way (AES/ECB/PKCS5Padding with AttributionManager.KEY,
     * URL-safe Base64).
     */
    private static final String PARAM_KEY = "talreviaAcsParam";
    private static final String[] PROMPTS = {"海边日落下的小木屋", "雪山下的湖泊和星空", "穿汉服的女孩在花园里", "赛博朋克风格的城市夜景"};
    private static final int[][] HOME_SECTIONS = {{1}, {4}, {9}, {10}, {11}, {15, 1}, {18, 3}, {19, 1}};
    private static final String[] HOME_TITLES = {"热门功能", "文字生图", "图生视频", "照片重绘", "一键增肌", "魔法写真", "卡通形象", "更多写真"};
    private static final int[] HOT_TYPES = {1, 2, 6, 7, 8};
    private static final String[] HOT_TITLES = {"图像增强", "一键增肌", "AI修图", "照片跳舞", "照片唱歌"};
    private static final String[] FIRST_LEVELS = {"写真", "证件照", "卡通"};
    private static final String[][] SECOND_LEVELS = {{"古风", "校园"}, {"蓝底证件照", "白底证件照"}, {"动漫头像", "手办风"}};
    private static final String[] STYLES = {"动漫", "油画", "水彩", "素描"};
    private static final Map<String, String> FEATURE_NAMES = Map.of("draw", "文字生图", "redraw", "照片重绘", "magic", "魔法写真",
            "img2img", "AI修图", "muscle", "一键增肌", "enhance", "图像增强", "imgvideo", "图生视频", "dance", "照片跳舞", "sing", "照片唱歌", "aivideo", "AI视频");

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final BackendData data = new BackendData();
    /** The one place mapping a path to its handler. */
    private final Map<String, Function<BackendRequest, Object>> routes = new LinkedHashMap<>();
    private HttpServer server;
    private String base = "";

    public BackendStandIn() {
        // user, start-up, attribution, sign-in
        route(this::attribution, "/service/attributioninit");
        route(r -> ok(map("adtype", 0)), "/service/oppoaia");
        route(this::userInfo, "/talrevia/getuserinfo");
        route(this::signGivePoints, "/talrevia/vipsigngivepoints");
        route(this::signIn, "/papp/wxloginai", "/talrevia/v2/getauthcode", "/talrevia/v2/checkcode");
        route(this::collectList, "/collect/collectlist");
        route(this::report, "/service/androidAppAttribution", "/tracking/activate", "/tracking/remain",
                "/service/reportapp", "/service/pevtreport", "/service/paybehavelog", "/service/reportevent",
                "/service/reporteventbatch", "/translationao", "/talrevia/reportaiboxusecount", "/talrevia/result/report",
                "/talrevia/auditintofeedback", "/talrevia/enhance_report", "/talrevia/ai_img/trigger_payment");
        route(r -> ok(map("isShow", data.commentReported ? 0 : 1)), "/service/commentconfig");
        route(r -> {
            data.commentReported = true;
            return report(r);
        }, "/service/commentreport");
        // the customer service page (CustomerServiceActivity's WebView) and what it sends
        route(r -> feedbackPage(), "/feedback/p/customer_feedback.html", "/feedback/browser/customer_feedback.html");
        route(this::report, "/feedback/addfeedback");
        route(r -> ok(data.riskWords), "/papp/ai_video/query_risk_words");
        route(this::textAudit, "/talrevia/ali/text_audit_v3");
        route(r -> ok(map("success", true, "message", "ok")), "/talrevia/img_audit");
        route(this::stsCredentials, "/papp/get_tos_sts");
        // goods, orders, points
        route(r -> ok(List.of(goods(100, 68, 4, 1, 3000), goods(101, 19.9, 1, 7, 100), goods(102, 39.9, 2, 30, 300),
                goods(103, 198, 3, 365, 2000))),
                "/talrevia/listgoods", "/talrevia/t/listgoods");
        route(r -> ok(List.of(map("goodsgroupId", 201, "points", 100, "price", 9.9), map("goodsgroupId", 202, "points", 500, "price", 39.9))),
                "/talrevia/pointslistgoods");
        route(this::addOrder, "/talrevia/addorder", "/talrevia/t/addorder");
        route(this::pointsRecords, "/aibox/points_use_record");
        route(this::deductPoints, "/talrevia/deduct_points");
        // home page
        route(this::homeSections, "/talrevia/rec_list");
        route(r -> ok(map("magicFirstLevelId", 2, "magicSecondLevelId", 21, "magicImgList", samples("idphoto/" + r.param("sex"), 4))),
                "/talrevia/id_photo");
        // magic paint catalog and the user's own figures
        route(r -> ok(map("firstLevelList", firstLevels())), "/talrevia/magic/first_level");
        route(r -> ok(map("secondLevelList", secondLevels(r.intParam("firstLevelId")))), "/talrevia/magic/second_level");
        route(r -> ok(map("imgList", thirdCovers(r.intParam("secondLevelId")))), "/talrevia/magic/third_level_cover");
        route(r -> ok(map("imgList", samples("magic/model-" + Math.abs(r.param("thirdImg").hashCode()), 3))),
                "/talrevia/magic/fourth_level_model");
        route(r -> ok(map("list", homeMagic())), "/talrevia/magic/rec_second_level");
        route(this::figureList, "/talrevia/magic/figure_list");
        route(this::uploadFigure, "/talrevia/magic/upload_figure");
        route(r -> {
            for (String id : r.param("ids").split(",")) {
                data.figures.remove(parse(id));
            }
            return ok(null);
        }, "/talrevia/magic/del_figure");
        // text to image, photo redraw, magic paint (shared start/query/list/retry/delete)
        route(r -> ok(styles("videoStyle", "videoStyleStr")), "/talrevia/query_img_style");
        route(r -> ok(styles("style", "styleStr")), "/talrevia/styles");
        route(this::incantations, "/talrevia/get_incantation");
        route(this::preWords, "/talrevia/query_pre_words");
        route(this::startDraw, "/talrevia/start_draw");
        route(this::startRedrawOrMagic, "/talrevia/start");
        route(r -> query(r), "/talrevia/query_schedule", "/papp/ai_img/query_schedule", "/papp/getdancetask",
                "/papp/getsingtask");
        route(r -> ok(map("next", false, "imgList", rows(r.intParam("type") == 3 ? "magic" : r.intParam("type") == 2 ? "redraw" : "draw", r, "lastTime"))),
                "/talrevia/record_list");
        route(this::retry, "/talrevia/restart_draw", "/talrevia/muscle_retry", "/papp/image_to_video_retry",
                "/papp/retrydancetask", "/papp/retrysingtask");
        route(r -> {
            data.delete(r.param("ids") + "," + r.param("taskIds"));
            return ok(null);
        }, "/talrevia/del", "/papp/image_to_video_del", "/papp/deldancetask", "/papp/delsingtask");
        // AI retouch (image to image)
        route(r -> {
            BackendData.Task t = start("img2img", r, r.param("imgUrl"), "png");
            return ok(map("taskId", t.taskId, "status", 1, "msg", "ok", "prompts", r.param("imgDescription"), "userImgUrl", t.input,
                    "type", 0, "collectionId", 0));
        }, "/talrevia/ai_img/start_img_redraw");
        route(r -> ok(map("isNext", false, "list", rows("img2img", r, "lastTime"))), "/talrevia/ai_img/img_redraw_history");
        // one-tap muscle: the app reads these replies from "data"
        route(r -> withData(ok(map("taskId", start("muscle", r, "", "png").taskId))), "/talrevia/muscle_create");
        route(r -> withData(query(r)), "/talrevia/muscle_status");
        route(r -> withData(ok(map("next", false, "list", rows("muscle", r, "lastTime")))), "/talrevia/muscle_record");
        route(r -> {
            data.delete(r.param("taskIds"));
            // LorveBexViewModel.deleteRecord counts a deletion as done only when code is 0.
            return reply(0, "ok", null);
        }, "/talrevia/muscle_del");
        // image enhance
        route(this::startEnhance, "/release/v1/pdfaction");
        route(this::enhanceQuery, "/q");
        // image to video
        route(r -> ok(videoConfig()), "/papp/imgtovideoconfigV4");
        // result: the new record's id (QuaveRioResultObserver)
        route(r -> ok(start("imgvideo", r, "", "mp4").id), "/papp/image_to_video");
        route(r -> ok(map("next", false, "list", rows("imgvideo", r, "lastId"))), "/papp/image_to_video_record");
        // photo dance and photo sing
        route(r -> ok(danceStyles()), "/papp/dancestyleconfig");
        route(r -> ok(List.of(map("name", "热门", "styleVOList", danceStyles()), map("name", "趣味", "styleVOList", danceStyles()))),
                "/papp/dancedristyleconfig");
        route(this::submitDance, "/papp/submitdancetask");
        route(r -> ok(start("sing", r, "", "mp4").taskId), "/papp/submitsingtask");
        route(r -> {
            BackendRequest.Part part = r.firstFile();
            return ok(part == null ? null : keep(part));
        }, "/papp/submitdancetaskoriginalpic", "/papp/submitsingtaskoriginalpic");
        route(r -> ok(rows("dance", r, "taskId")), "/papp/dancetaskhistory");
        route(r -> ok(rows("sing", r, "taskId")), "/papp/singtaskhistory");
        route(r -> ok(singStyles()), "/papp/singstyleconfig");
        // the general AI video task (DataService.startTask / querySchedule / retryTask)
        route(r -> ok(map("taskId", start("aivideo", r, "", "mp4").taskId, "status", 0)), "/papp/ai_video/start_task");
        route(this::query, "/papp/ai_video/query_schedule");
        route(this::retry, "/papp/ai_video/retry_task");
    }

    /** Starts on a free port; returns the base URL (also set as the system property "backend.url"). */
    public String start() throws IOException {
        return start(0);
    }

    public synchronized String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            BackendRequest r = new BackendRequest(exchange);
            Object reply;
            synchronized (data) {
                data.received.add(r.method + " " + r.path + " " + r.params);
                try {
                    reply = dispatch(r);
                } catch (RuntimeException e) {
                    System.err.println("backend stand-in: " + r.path + " failed: " + e);
                    reply = reply(0, String.valueOf(e), null);
                }
            }
            r.send(reply, gson);
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty(PROPERTY, base);
        return base;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
            if (base.equals(System.getProperty(PROPERTY))) {
                System.clearProperty(PROPERTY);
            }
        }
    }

    /** What the stand-in keeps (tasks, files, orders, reports, every request). */
    public BackendData data() {
        return data;
    }

    /** Runs the stand-in alone: java backend.BackendStandIn [port]. */
    public static void main(String[] args) throws IOException {
        String url = new BackendStandIn().start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(PROPERTY + "=" + url);
    }

    private Object dispatch(BackendRequest r) {
        Function<BackendRequest, Object> handler = routes.get(r.path);
        if (handler != null) {
            return handler.apply(r);
        }
        String key = r.path.startsWith("/files/") ? r.path.substring(7) : r.path.substring(1);
        if ("PUT".equals(r.method)) {
            // the TOS-style upload: a plain PUT of the content to /<object key>
            data.files.put(key, r.body);
            return new byte[0];
        }
        if (r.path.startsWith("/files/") || data.files.containsKey(key)) {
            byte[] stored = data.files.get(key);
            if (stored == null && key.endsWith(".mp4")) {
                stored = PlainVideo.of(PlainPng.of(key), key.startsWith("sample/sing/"));
                data.files.put(key, stored);
            }
            return stored != null ? stored : PlainPng.of(key);
        }
        System.err.println("backend stand-in: unknown path " + r.method + " " + r.path + " " + r.params);
        return ok(null);
    }

    private void route(Function<BackendRequest, Object> handler, String... paths) {
        for (String path : paths) {
            routes.put(path, handler);
        }
    }

    // ---- replies

    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /** The HttpResult envelope. */
    static Map<String, Object> reply(int code, String msg, Object result) {
        return map("code", code, "msg", msg, "result", result, "isUpdate", 0);
    }

    static Map<String, Object> ok(Object result) {
        return reply(1, "ok", result);
    }

    @SuppressWarnings("unchecked")
    private static Object withData(Object reply) {
        Map<String, Object> map = (Map<String, Object>) reply;
        map.put("data", map.get("result"));
        return map;
    }

    private Object report(BackendRequest r) {
        data.reports.add(r.path + " " + r.params);
        return ok(null);
    }

    // ---- user

    private void ensureUser() {
        if (data.userCode.isEmpty()) {
            data.registered = System.currentTimeMillis();
            data.userCode = "u" + data.registered;
        }
    }

    private Object attribution(BackendRequest r) {
        ensureUser();
        // the app reads result as a string and parses it again (UserManage.reportAttribution)
        return ok(gson.toJson(map("reportStatus", 0, "isOpenRealName", 0, "isFirstCity", 0, "acs_userid", data.userCode,
                "testFlag", 0, "activeTestId", 0, "attributionWay", 0, "aiType", 0, "acs_reg_time", data.registered, "userID", 1)));
    }

    private Object userInfo(BackendRequest r) {
        ensureUser();
        boolean newUser = System.currentTimeMillis() - data.registered < 24L * 3600 * 1000;
        Map<String, Object> quota = map("subOnOff", 0, "usePic", data.drawsMade, "picLimit", 0, "useChat", 0, "chatLimit", 0, "useVideo", 0,
                "videoLimit", 0, "useAiTool", 0, "aiToolLimit", 0, "aitype", 0, "pic_token", "", "voice_token", "",
                "ali_riskKey", "", "ali_riskSecret", "", "aiKey", "", "aiSecretKey", "");
        return ok(map("isVip", data.vip ? 1 : 0, "vipType", data.vip ? 1 : 0, "originalIsVip", 0, "haveSubed", 0,
                // vipType 1 is the week's membership: it ends seven days after it was granted
                "vipExpireTime", data.vip ? time(data.vipGranted + 7L * 24 * 3600 * 1000) : "", "points", data.points,
                "isNewUser", newUser ? 1 : 0, "regTime", time(data.registered), "offRefund", 0, "refundCount", 0, "istip", 0,
                "show_shut_down_tip", 0, "shut_down_tip", "", "kfLink", "", "payCloseColor", "#3E3B3B", "phoneNum", data.phone,
                "isbindPhone", data.phone.isEmpty() ? 0 : 1, "headUrl", "", "nickName", "用户" + data.userCode, "isShowGreet", 0,
                "needCropping", 0, "threeImgSwitch", 1, "hailuoSwitch", 0, "pikaSwitch", false, "scriptModelVal", 2,
                "scriptModelValV3", 0, "generateImgConsumerPoints", 2, "imgToImgConsumerPoints", 4, "imgMagicConsumerPoints", 10,
                "imgEnhanceConsumerPoints", 2, "imgRedrawConsumerPoints", 4, "generateImgMuscleConsumerPoints", 4,
                "generatePicDancePoints", 10, "generatePPTConsumerPoints", 0, "generateAudioConsumerPoints", 0,
                "pUserAiBoxExpVO", quota));
    }

    /**
     * Phone code and WeChat sign-in. getauthcode "sends" a code for the number (its last four
     * digits, printed here in place of a text message) and keeps it; checkcode signs in with that
     * code only. WeChat sign-in is answered as a plain sign-in.
     */
    private Object signIn(BackendRequest r) {
        ensureUser();
        String phone = r.param("num");
        if (r.path.endsWith("/getauthcode")) {
            if (phone.length() < 4) {
                return reply(0, "请输入正确的手机号", null);
            }
            String code = phone.substring(phone.length() - 4);
            data.codes.put(phone, code);
            System.err.println("backend stand-in: code " + code + " sent to " + phone);
            return ok(null);
        }
        if (r.path.endsWith("/checkcode")) {
            String sent = data.codes.get(phone);
            if (sent == null || !sent.equals(r.param("code"))) {
                return reply(0, "验证码错误", null);
            }
            data.codes.remove(phone);
            data.phone = phone;
        }
        return ok(null);
    }

    /**
     * The personal-information list, from what the app reported about the user: the number signed
     * in with, and the fields of the common parameters ("param", encrypted) it sends. Each item is
     * named as the app counts it (UserBean.personalCollect).
     */
    private Object collectList(BackendRequest r) {
        JsonObject sent = new JsonObject();
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(PARAM_KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            sent = JsonParser.parseString(new String(cipher.doFinal(Base64.getUrlDecoder().decode(r.param("param"))),
                    StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            System.err.println("backend stand-in: collectlist without readable param: " + e);
        }
        List<Object> personal = new ArrayList<>();
        if (!data.phone.isEmpty()) {
            personal.add(collectItem("手机号", "登录账号、找回账号", "手机号登录时"));
        }
        List<Object> device = new ArrayList<>();
        String[][] deviceFields = {{"model", "设备型号"}, {"androidVersion", "系统版本信息"}, {"androidId", "AndroidID"}, {"oaid", "OAID"}};
        for (String[] field : deviceFields) {
            if (sent.has(field[0])) {
                device.add(collectItem(field[1], "识别设备、保障账号安全", "启动应用时"));
            }
        }
        List<Object> app = new ArrayList<>();
        String[][] appFields = {{"appCode", "App名称"}, {"channel", "App下载渠道"}, {"versionName", "App版本号"}};
        for (String[] field : appFields) {
            if (sent.has(field[0])) {
                app.add(collectItem(field[1], "提供与版本相符的服务", "启动应用时"));
            }
        }
        List<Object> kinds = new ArrayList<>();
        String[] names = {"个人基本信息", "设备信息", "应用信息"};
        List<List<Object>> lists = List.of(personal, device, app);
        for (int i = 0; i < names.length; i++) {
            if (!lists.get(i).isEmpty()) {
                kinds.add(map("name", names[i], "threeChildList", lists.get(i)));
            }
        }
        return ok(List.of(map("name", "个人信息收集清单", "towChildList", kinds)));
    }

    /**
     * A plain customer service page with the parts CustomerServiceActivity's scripts reach: the
     * WeChat service card, the feedback (or report) form and its send button, and the sent notice.
     * "$" is a small stand-in for the page library those scripts call. Sent text goes to
     * /feedback/addfeedback, with what the app's bridge (toApp.getFeedBacParam) gives.
     */
    private static String feedbackPage() {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>客服反馈</title><script>"
                + "function $(q){var n=typeof q==='string'?Array.prototype.slice.call(document.querySelectorAll(q)):[q];"
                + "var w={eq:function(i){return $(n[i]||document.createElement('i'))},html:function(h){n.forEach(function(e){e.innerHTML=h});return w},"
                + "hide:function(){n.forEach(function(e){e.style.display='none'});return w},show:function(){n.forEach(function(e){e.style.display=''});return w},"
                + "attr:function(k,v){n.forEach(function(e){e.setAttribute(k,v)});return w},unbind:function(){n.forEach(function(e){e.onclick=null});return w},"
                + "click:function(f){n.forEach(function(e){if(f){e.onclick=f}else if(e.onclick){e.onclick()}});return w},"
                + "next:function(){return $(n[0]&&n[0].nextElementSibling||document.createElement('i'))}};return w}"
                + "function send(){var t=document.querySelector('#addfeedback_content').value;var p=window.toApp?toApp.getFeedBacParam():'{}';"
                + "var x=new XMLHttpRequest();x.open('POST','/feedback/addfeedback');x.setRequestHeader('Content-Type','application/x-www-form-urlencoded');"
                + "x.send('content='+encodeURIComponent(t)+'&param='+encodeURIComponent(p));$('#replyfeedback').hide();$('#feedbacksueess').show()}"
                + "</script></head><body>"
                + "<div class=\"hotQ\"><p>常见问题</p></div><div id=\"browserurlV2\"><p>在浏览器中打开</p></div>"
                + "<div class=\"miniProgram\"><p>方式一：联系在线客服</p></div>"
                + "<div class=\"card\"><p>在线客服</p><p>工作日 9:00-18:00</p><p>联系我</p></div>"
                + "<div><p id=\"userreply\" onclick=\"$('#replyfeedback').show()\">方式二：留言反馈</p></div>"
                + "<div id=\"replyfeedback\" style=\"display:none\"><div>请描述您的问题</div>"
                + "<textarea id=\"addfeedback_content\" placeholder=\"请输入反馈内容...\"></textarea>"
                + "<p id=\"addfeedback_userreply\"><span>反馈</span></p><p id=\"canceluserreply\">取消</p>"
                + "<button id=\"feedback\" onclick=\"send()\">提交</button></div>"
                + "<div id=\"feedbacksueess\" style=\"display:none\"><p>提交成功，感谢您的反馈</p></div></body></html>";
    }

    private static Map<String, Object> collectItem(String name, String purpose, String scene) {
        return map("name", name, "purpose", purpose, "scene", scene);
    }

    private Object textAudit(BackendRequest r) {
        List<String> hits = riskHits(BackendRequest.decode(r.param("text")));
        return ok(map("isPass", hits.isEmpty(), "riskWords", hits, "contentType", r.intParam("type")));
    }

    /** The words of the risk-word list that the text holds. */
    private List<String> riskHits(String text) {
        List<String> hits = new ArrayList<>();
        for (String word : data.riskWords) {
            if (text.contains(word)) {
                hits.add(word);
            }
        }
        return hits;
    }

    private Object stsCredentials(BackendRequest r) {
        String json = gson.toJson(ok(map("accessKeyId", "standin-key", "secretAccessKey", "standin-secret", "sessionToken", "standin-token")));
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(PARAM_KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            return Base64.getUrlEncoder().encodeToString(cipher.doFinal(json.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, Object> goods(int id, double price, int periodType, int period, int points) {
        return map("goodsgroupId", id, "price", price, "oPrice", Math.round(price * 15) / 10.0, "isAgreement", periodType == 2 ? 1 : 0,
                "periodType", periodType, "period", period, "points", points, "xvPayOnOff", 1);
    }

    // ---- points

    /**
     * For tests only (never the app or the start): makes the user VIP, as the backend would once an
     * order is paid, and adds the points that came with it.
     */
    public void grantForTest(boolean vip, int points) {
        synchronized (data) {
            data.vip = vip;
            data.vipGranted = System.currentTimeMillis();
            if (points > 0) {
                changePoints(points, "开通会员赠送点数");
            }
        }
    }

    private void changePoints(int change, String notes) {
        data.points += change;
        data.pointsRecords.add(map("id", data.pointsRecords.size() + 1, "notes", notes, "date", time(System.currentTimeMillis()),
                "changePoints", (change > 0 ? "+" : "") + change, "balancePoints", data.points));
    }

    /** A VIP's daily sign-in: 10 points once a day; anyone else is refused. */
    private Object signGivePoints(BackendRequest r) {
        String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
        if (!data.vip) {
            return reply(0, "仅会员可签到", null);
        }
        if (today.equals(data.signedDay)) {
            return reply(0, "今日已签到", null);
        }
        data.signedDay = today;
        changePoints(10, "会员每日签到");
        return ok(map("points", data.points));
    }

    /** A finished generation's cost ("type" 1: image enhance, imgEnhanceConsumerPoints); refused when too few are left. */
    private Object deductPoints(BackendRequest r) {
        int cost = 2;
        if (data.points < cost) {
            return reply(0, "点数不足，请购买点数", null);
        }
        changePoints(-cost, FEATURE_NAMES.get("enhance"));
        return ok(map("points", data.points));
    }

    /** The changes newest first, "size" a page, below the id "lastId" (0: from the newest). */
    private Object pointsRecords(BackendRequest r) {
        int lastId = r.intParam("lastId");
        int size = Math.max(1, r.intParam("size"));
        List<Object> page = new ArrayList<>();
        for (int i = data.pointsRecords.size() - 1; i >= 0 && page.size() < size; i--) {
            Map<String, Object> record = data.pointsRecords.get(i);
            if (lastId <= 0 || (int) record.get("id") < lastId) {
                page.add(record);
            }
        }
        return ok(page);
    }

    /**
     * Creates an unpaid order; body is what the app hands the pay SDK: for "ali" an Alipay order
     * string, else the WeChat pay request the app parses ("{key=value, ...}").
     */
    private Object addOrder(BackendRequest r) {
        String orderId = "order-" + (data.orders.size() + 1);
        data.orders.add(map("orderId", orderId, "goodsgroupId", r.intParam("goodsgroupId"), "price", r.param("price"),
                "payType", r.param("payType"), "isAgreement", r.param("isAgreement"), "channel", r.param("channel"), "paid", false));
        if ("ali".equals(r.param("payType"))) {
            return ok(map("body", "app_id=standin-app&method=alipay.trade.app.pay&out_trade_no=" + orderId + "&total_amount="
                    + r.param("price") + "&sign=standin"));
        }
        return ok(map("body", "{appid=standin-app, partnerid=standin-partner, prepayid=" + orderId
                + ", packagevalue=Sign=WXPay, noncestr=" + orderId + ", timestamp=" + System.currentTimeMillis() / 1000 + ", sign=standin}"));
    }

    // ---- home page and catalogs

    /** One section per home material type (app.feature.AiMaterialType); pageTabId repeats the type. */
    private Object homeSections(BackendRequest r) {
        List<Object> sections = new ArrayList<>();
        for (int s = 0; s < HOME_SECTIONS.length; s++) {
            int type = HOME_SECTIONS[s][0];
            List<Object> items = new ArrayList<>();
            for (int i = 0; i < (type == 1 ? HOT_TYPES.length : 4); i++) {
                int first = HOME_SECTIONS[s].length > 1 ? HOME_SECTIONS[s][1] : 0;
                int functionType = type == 1 ? HOT_TYPES[i] : 0;
                String name = "home/" + type + "-" + i;
                items.add(map("imgPath", sample(name + "-before"), "toUrlPath", sample(name), "img", sample(name),
                        "toUrl", type == 9 || functionType > 6 ? sampleVideo(name) : sample(name), "prompt", PROMPTS[i % PROMPTS.length],
                        "title", type == 1 ? HOT_TITLES[i] : HOME_TITLES[s] + (i + 1), "renditionStyle", 1, "recommendId", type * 100 + i,
                        "renditionSimilarity", "0.5", "musclesStrength", 1, "musclesSex", 1, "magicFirstLevelId", first,
                        "magicSecondLevelId", first == 0 ? 0 : first * 10 + 1 + i % 2, "functionType", functionType));
            }
            sections.add(map("type", type, "pageTabId", type, "title", HOME_TITLES[s], "list", items));
        }
        return ok(sections);
    }

    private List<Object> firstLevels() {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < FIRST_LEVELS.length; i++) {
            list.add(map("id", i + 1, "title", FIRST_LEVELS[i], "icon", sample("magic/icon-" + (i + 1))));
        }
        return list;
    }

    private List<Object> secondLevels(int first) {
        List<Object> list = new ArrayList<>();
        if (first >= 1 && first <= SECOND_LEVELS.length) {
            for (int i = 0; i < SECOND_LEVELS[first - 1].length; i++) {
                list.add(map("id", first * 10 + i + 1, "title", SECOND_LEVELS[first - 1][i]));
            }
        }
        return list;
    }

    private List<Object> thirdCovers(int second) {
        List<Object> list = new ArrayList<>();
        for (int i = 1; i <= 4; i++) {
            list.add(map("title", "样片" + i, "img", sample("magic/" + second + "-" + i)));
        }
        return list;
    }

    private List<Object> homeMagic() {
        List<Object> list = new ArrayList<>();
        for (int first = 1; first <= SECOND_LEVELS.length; first++) {
            for (int i = 0; i < SECOND_LEVELS[first - 1].length; i++) {
                int second = first * 10 + i + 1;
                List<Object> images = new ArrayList<>();
                for (Object cover : thirdCovers(second)) {
                    images.add(cover);
                }
                list.add(map("id", second, "title", SECOND_LEVELS[first - 1][i], "firstId", first, "imgList", images));
            }
        }
        return list;
    }

    private Object figureList(BackendRequest r) {
        List<Object> list = new ArrayList<>();
        if (firstPage(r, "lastId")) {
            data.figures.forEach((id, url) -> list.add(0, map("id", id, "img", url)));
        }
        return ok(map("next", false, "figureList", list));
    }

    private Object uploadFigure(BackendRequest r) {
        BackendRequest.Part part = r.firstFile();
        if (part == null) {
            return reply(0, "请上传图片", null);
        }
        String url = keep(part);
        data.figures.put(data.nextId++, url);
        return ok(url);
    }

    private List<Object> styles(String idKey, String nameKey) {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < STYLES.length; i++) {
            list.add(map(idKey, i + 1, nameKey, STYLES[i], "icon", sample("style/" + (i + 1)), "sort", i + 1, "supportSelectCharacter", 1));
        }
        return list;
    }

    private Object incantations(BackendRequest r) {
        List<Object> list = new ArrayList<>();
        int n = data.received.size();
        for (String id : r.param("ids").split(",")) {
            list.add(map("id", parse(id), "incantation", PROMPTS[(n + list.size()) % PROMPTS.length]));
        }
        return ok(list);
    }

    private Object preWords(BackendRequest r) {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < PROMPTS.length; i++) {
            list.add(map("id", i + 1, "sort", i + 1, "showImgUrl", sample("preword/" + (i + 1)), "description", PROMPTS[i],
                    "proportion", "1:1", "type", 1, "addTime", time(System.currentTimeMillis())));
        }
        return ok(list);
    }

    private List<Object> danceStyles() {
        List<Object> list = new ArrayList<>();
        for (int i = 1; i <= 4; i++) {
            list.add(map("id", i, "danceName", "舞蹈" + i, "videoCover", sample("dance/" + i), "videoDynamicCover", sample("dance/" + i),
                    "url", sampleVideo("dance/" + i)));
        }
        return list;
    }

    private List<Object> singStyles() {
        List<Object> list = new ArrayList<>();
        for (int i = 1; i <= 4; i++) {
            list.add(map("id", i, "singName", "歌曲" + i, "singCover", sample("sing/" + i), "showUrl", sampleVideo("sing/" + i),
                    "sort", i, "duraion", 10, "points", 10, "type", 0, "newType", 1));
        }
        return list;
    }

    private Map<String, Object> videoConfig() {
        List<Object> ideas = new ArrayList<>();
        for (int i = 1; i <= 2; i++) {
            ideas.add(map("id", i, "assetUrl", sampleVideo("i2v/" + i), "coverImg", sample("i2v/" + i), "allImg", List.of(sample("i2v/" + i)),
                    "inspirationWords", PROMPTS[i], "widthRatio", 9, "heightRatio", 16, "videoType", 0, "haveAudio", false,
                    "inspirationType", 0, "tabType", 0));
        }
        List<Object> threes = new ArrayList<>();
        for (int i = 1; i <= 2; i++) {
            threes.add(map("id", 10 + i, "coverImg", sample("i2v/three-" + i), "allImg", samples("i2v/three-" + i, 3),
                    "inspirationWords", PROMPTS[i], "videoType", 3, "tabType", 1));
        }
        Map<String, Object> gameplay = map("braraRelType", 0, "preImgList", List.of(map("preImgList", List.of(sample("i2v/play")))),
                "gameplayCoverUrl", sample("i2v/play"), "compressGameplayVideoUrl", sampleVideo("i2v/play"), "consumerPoints", 10,
                "gameplayName", "玩法1", "newType", 0, "useEngine", "", "useEngineType", 0, "styleId", 0, "thirdImgConsumerPoints", 5,
                "gameplayId", 1, "prompts", PROMPTS[0]);
        List<Object> pairs = List.of(map("k", "微笑", "v", "smile"), map("k", "挥手", "v", "wave"));
        return map("threePictures", threes, "referenceVideos", List.of(map("labelName", "推荐", "inspirationList", ideas),
                        map("labelName", "热门", "inspirationList", ideas)),
                "txtReferenceVideos", ideas, "twoReferenceVideos", ideas, "oneReferenceVideos", ideas, "threeReferenceVideos", ideas,
                "effectsReferenceVideos", ideas, "selectPosition", 0, "usePoints", 10, "guruUsePoints", 20, "hdUsePoints", 15,
                "videoEffects", List.of(map("id", 1, "code", "effect-1", "coverImg", sample("i2v/effect"), "name", "特效1",
                        "videoUrl", sampleVideo("i2v/effect"), "channel", 0)),
                "scenery", pairs, "person", pairs, "twoImage", pairs, "text", pairs,
                "gameplayVideos", List.of(gameplay), "attributionVideos", List.of(gameplay));
    }

    // ---- tasks

    /**
     * A user neither VIP nor with points has one free text-to-image picture (usePic in the user info counts them).
     * A prompt holding words of the risk-word list is refused (status 50, the words in failMsg) and uses nothing.
     */
    private Object startDraw(BackendRequest r) {
        if (!data.vip && data.points <= 0 && data.drawsMade >= 1) {
            return reply(0, "您不是VIP，免费次数已经用完，请购买VIP！", null);
        }
        List<String> hits = riskHits(r.param("imgDescription"));
        if (!hits.isEmpty()) {
            return ok(map("taskId", "", "status", 50, "failMsg", hits));
        }
        data.drawsMade++;
        BackendData.Task t = start("draw", r, "", "png");
        return ok(map("taskId", t.taskId, "status", 1, "type", r.intParam("type"), "prompts", r.param("imgDescription"),
                "imgSize", r.param("imgSize"), "imgStyle", r.param("imgStyle"), "startTime", t.created, "failMsg", List.of()));
    }

    /** One dance video at a time: while one is queued or being made, another is turned away. */
    private Object submitDance(BackendRequest r) {
        for (BackendData.Task t : data.history("dance")) {
            if (t.reads < data.pollsToDone) {
                return reply(0, "有跳舞的视频在运行或排队中,请稍后重试", null);
            }
        }
        return ok(start("dance", r, r.param("sameTemplateImg"), "mp4").taskId);
    }

    /** type 3 is a photo redraw (the picture uploaded, or one sent before by name), type 4 a magic portrait of the user's figure. */
    private Object startRedrawOrMagic(BackendRequest r) {
        boolean magic = r.intParam("type") == 4;
        String input = magic ? (r.param("originalMagicImg").isEmpty() ? r.param("magicImgUrl") : r.param("originalMagicImg"))
                : r.param("sameStyleOriginalImg");
        BackendData.Task t = start(magic ? "magic" : "redraw", r, input, "png");
        return ok(map("taskId", t.taskId, "status", 0));
    }

    private Object startEnhance(BackendRequest r) {
        String url = "";
        JsonElement body = JsonParser.parseString(new String(r.body, StandardCharsets.UTF_8));
        if (body.isJsonObject() && ((JsonObject) body).has("url") && ((JsonObject) body).getAsJsonArray("url").size() > 0) {
            url = ((JsonObject) body).getAsJsonArray("url").get(0).getAsString();
        }
        BackendData.Task t = start("enhance", r, url, "png");
        return reply(10000, "ok", map("token", t.taskId, "imgUrl", url));
    }

    /** The enhance status query: not wrapped, code 10000, status Pending, Doing or Done. */
    private Object enhanceQuery(BackendRequest r) {
        BackendData.Task t = data.find(r.param("token"));
        if (t == null) {
            return map("code", 40004, "msg", "token not found", "result", null);
        }
        int stage = t.advance(data.pollsToDone);
        String key = t.result.substring(base.length() + 7);
        return map("code", 10000, "msg", "ok", "result", map("fileurl", stage == 2 ? t.result : "", "filesize",
                data.files.get(key).length, "progress", stage * 50f, "count", 1, "status", stage == 0 ? "Pending" : stage == 1 ? "Doing" : "Done"));
    }

    /**
     * Starts a task. Its input is the uploaded file if there is one, else the picture at inputUrl;
     * its result is that picture back (a plain PNG when there is none), or for a video a short MP4
     * of it (with sound for photo sing), stored under /files/results/.
     */
    private BackendData.Task start(String feature, BackendRequest r, String inputUrl, String ext) {
        BackendRequest.Part part = r.firstFile();
        String input = part != null ? keep(part) : local(inputUrl);
        byte[] bytes = part != null ? part.bytes : null;
        if (bytes == null && input.startsWith(base + "/files/")) {
            bytes = data.files.get(input.substring(base.length() + 7));
        }
        String key = "results/" + feature + "-" + data.nextId + "." + ext;
        byte[] picture = bytes != null ? bytes : PlainPng.of(feature + r.params);
        data.files.put(key, "mp4".equals(ext) ? PlainVideo.of(picture, "sing".equals(feature)) : picture);
        return data.add(feature, r.params, input, base + "/files/" + key);
    }

    /** A status poll of one task (the dance poll stops on this message when the task is gone). */
    private Object query(BackendRequest r) {
        BackendData.Task t = data.find(r.param("taskId"));
        return t == null ? reply(0, "无法获取任务请稍后重试!", null) : ok(row(t, true));
    }

    /** Starts a task again from the beginning (same taskId). */
    private Object retry(BackendRequest r) {
        BackendData.Task t = data.find(r.param("taskId").isEmpty() ? r.param("id") : r.param("taskId"));
        if (t == null) {
            return reply(0, "无法获取任务请稍后重试!", null);
        }
        t.reads = 0;
        return ok(map("taskId", t.taskId, "id", t.id, "status", 0));
    }

    /** A feature's history, newest first; only the first page (empty or 0 cursor) has rows. */
    private List<Object> rows(String feature, BackendRequest r, String cursor) {
        List<Object> list = new ArrayList<>();
        if (firstPage(r, cursor)) {
            for (BackendData.Task t : data.history(feature)) {
                list.add(row(t, false));
            }
        }
        return list;
    }

    /**
     * One task in the field names the features read: taskStatus 0 queued, 50 running, 100 done;
     * status 1 running and 4 done (text to image, AI retouch); the result URLs only once done. A
     * status poll reports a queued task as running, as the photo-redraw poll (IxnoZaManager) stops
     * on any taskStatus other than 50, 100 or above.
     */
    private Map<String, Object> row(BackendData.Task t, boolean poll) {
        int stage = t.advance(data.pollsToDone);
        String result = stage == 2 ? t.result : "";
        String prompt = t.param("prompts").isEmpty() ? t.param("imgDescription") + t.param("prompt") : t.param("prompts");
        String time = time(t.created);
        return map("id", t.id, "taskId", t.taskId, "taskStatus", stage == 0 && !poll ? 0 : stage < 2 ? 50 : 100, "status", stage == 2 ? 4 : 1,
                "detailedStatus", 0, "imgUrl", result, "resultImgUrl", result, "afterImageUrl", result, "videoUrl", result,
                "video", result, "userImgUrl", t.input, "beforeImageUrl", t.input, "firstImageUrl", t.input, "pic_url", t.input,
                "cover", t.input, "magicImgUrl", t.param("magicImgUrl"), "prompts", prompt, "prompt", prompt, "description", prompt,
                "incantation", prompt, "title", FEATURE_NAMES.get(t.feature), "notes", FEATURE_NAMES.get(t.feature), "imgStyle", t.param("imgStyle"), "imgSize", t.param("imgSize"),
                "renditionSimilarity", t.param("renditionSimilarity"), "type", parse(t.param("type")), "style_id", parse(t.param("danceId")),
                "style_name", t.param("danceId").isEmpty() ? "" : "舞蹈" + t.param("danceId"), "singId", parse(t.param("singId")), "userCode", data.userCode,
                "videoType", parse(t.param("videoType")), "videoMode", parse(t.param("videoMode")), "isGuru", parse(t.param("isGuru")),
                "addTime", time, "lastTime", time, "queryStartTime", t.created, "canRetry", 0, "failReason", "", "msg", "",
                "queueCount", 0, "queueLeng", 0, "waitMin", "1", "textToImgPreDoneTime", 1, "waitTime", 0, "duration", "10", "collectionId", 0);
    }

    // ---- files

    /** Stores an uploaded part; returns its stand-in URL. */
    private String keep(BackendRequest.Part part) {
        String key = "uploads/" + (data.files.size() + 1) + "-" + part.filename.replaceAll("[^A-Za-z0-9._-]", "_");
        data.files.put(key, part.bytes);
        return base + "/files/" + key;
    }

    /** Points a *.example URL (e.g. the TOS upload's https://cdn.files.example/KEY) at /files/ here. */
    private String local(String url) {
        try {
            String host = url.isEmpty() ? null : URI.create(url).getHost();
            if (host != null && host.endsWith(".example")) {
                return base + "/files" + URI.create(url).getRawPath();
            }
        } catch (IllegalArgumentException e) {
            // not a plain URL: kept as sent
        }
        return url;
    }

    private String sample(String name) {
        return base + "/files/sample/" + name + ".png";
    }

    private String sampleVideo(String name) {
        return base + "/files/sample/" + name + ".mp4";
    }

    private List<String> samples(String name, int count) {
        List<String> list = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            list.add(sample(name + "-" + i));
        }
        return list;
    }

    // ---- small helpers

    private static boolean firstPage(BackendRequest r, String cursor) {
        String value = r.param(cursor);
        return value.isEmpty() || "0".equals(value);
    }

    private static int parse(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }
}
