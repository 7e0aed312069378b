// Stand-in for the app's own server, which cannot be had: a small HTTP server on 127.0.0.1 that
// speaks the app's envelope and answers every endpoint from an in-memory store (see StubApi).
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

/**
 * 服务端替身。根地址取系统属性 hyl.server（默认 http://127.0.0.1:18080/），只在 127.0.0.1 上监听该端口。
 * <ul>
 * <li>root + consignorApi/xxx.do：表单字段 p = {sign, head, body}，校验签名与 token，
 * 回复 {"head":{"status","errorMessage"},"body":"响应对象的 JSON 字符串"}；</li>
 * <li>root + consignorApi/uploadImg.do：multipart（files），回复信封，body 为 UploadRsp；</li>
 * <li>root + usercenter/login.do：用户中心替身的登录，返回一次性 ticket；</li>
 * <li>root + check/version.do：版本检查，直接回复 CheckVersionRsp；</li>
 * <li>root + h5/**.html：简单的 H5 页面；root + files/**：上传的图片、安装包等文件。</li>
 * </ul>
 * 测试在同一 JVM 内用 {@link #start()}、{@link #reset()}、{@link #stop()}，可通过 {@link #db()} 读写存储。
 */
public class StubServer {
    /** 客户端签名时先放入 sign 的占位值 */
    static final String SIGN_KEY = "SIGN_KEY_PLACEHOLDER";

    private static StubServer running;

    private final String root;
    private final String basePath;
    private final HttpServer http;
    private final StubApi api;

    private StubServer() throws IOException {
        String r = System.getProperty("hyl.server", "http://127.0.0.1:18080/");
        root = r.endsWith("/") ? r : r + "/";
        URI uri = URI.create(root);
        basePath = uri.getPath() == null || uri.getPath().isEmpty() ? "/" : uri.getPath();
        api = new StubApi(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", uri.getPort() < 0 ? 80 : uri.getPort()), 0);
        http.createContext(basePath, this::handle);
    }

    /** 启动（已在运行则直接返回运行中的实例，不重置数据） */
    public static synchronized StubServer start() {
        if (running == null) {
            try {
                StubServer s = new StubServer();
                s.http.start();
                running = s;
            } catch (IOException e) {
                throw new IllegalStateException("stub server cannot listen at " + System.getProperty("hyl.server"), e);
            }
        }
        return running;
    }

    /** 停止并释放端口 */
    public void stop() {
        synchronized (StubServer.class) {
            http.stop(0);
            if (running == this) {
                running = null;
            }
        }
    }

    /** 用种子数据重建内存存储 */
    public synchronized void reset() {
        api.reset();
    }

    /** 内存存储（种子 JSON 加上运行时数据：tokens、tickets、sms、pending…），测试可直接读写 */
    public synchronized JSONObject db() {
        return api.db;
    }

    /** 订单（orderId 或 swapRequireId），测试可直接改它的状态 */
    public synchronized JSONObject order(String id) {
        return api.findOrder(id);
    }

    public String root() {
        return root;
    }

    // ---------------------------------------------------------------------------------------

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            path = path.length() >= basePath.length() ? path.substring(basePath.length()) : "";
            byte[] in = readAll(ex.getRequestBody());
            synchronized (this) {
                if ("consignorApi/uploadImg.do".equals(path)) {
                    send(ex, 200, "application/json", api.upload(ex.getRequestHeaders().getFirst("Content-Type"), in));
                } else if (path.startsWith("consignorApi/")) {
                    send(ex, 200, "application/json", envelope(path, form(ex, in).get("p")));
                } else if ("usercenter/login.do".equals(path)) {
                    send(ex, 200, "application/json", api.userCenterLogin(form(ex, in)).toJSONString());
                } else if ("check/version.do".equals(path)) {
                    send(ex, 200, "application/json", api.checkVersion(form(ex, in)).toJSONString());
                } else if (path.startsWith("h5/") && path.endsWith(".html")) {
                    send(ex, 200, "text/html; charset=utf-8", page(path.substring(3)));
                } else if (path.startsWith("files/") && api.files.containsKey(path.substring(6))) {
                    send(ex, 200, "application/octet-stream", api.files.get(path.substring(6)));
                } else {
                    send(ex, 404, "text/plain; charset=utf-8", "not found: " + path);
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e));
        } finally {
            ex.close();
        }
    }

    /** 信封请求：验签、验 token、调用处理器、包装回复 */
    private String envelope(String path, String p) {
        StubApi.Handler h = api.table.get(path);
        if (h == null) {
            return reply("404", "接口不存在: " + path, null);
        }
        JSONObject req;
        try {
            req = p == null ? null : JSON.parseObject(p, Feature.OrderedField);
        } catch (RuntimeException e) {
            req = null;
        }
        if (req == null) {
            return reply("1", "参数错误", null);
        }
        if (!signed(p, req.getString("sign"))) {
            return reply("1", "签名错误", null);
        }
        JSONObject head = req.getJSONObject("head");
        Object b = req.get("body");
        StubApi.Call c = new StubApi.Call(head == null ? new JSONObject() : head,
                b instanceof JSONObject ? (JSONObject) b : new JSONObject());
        if (!StubApi.OPEN.contains(path)) {
            c.user = api.userByToken(c.head.getString("token"));
            if (c.user == null) {
                return reply("100", "登录已失效，请重新登录", null);
            }
        }
        try {
            return reply("0", "", h.on(c));
        } catch (StubApi.Fail f) {
            return reply(f.status, f.getMessage(), null);
        }
    }

    /**
     * 验签：按原字段顺序解析，sign 换回占位值，再序列化并取 MD5。小数先按 BigDecimal、再按 double 各试一次
     * （客户端的 double 如 1.0E7 只有按 double 才能原样写回）。
     */
    private static boolean signed(String p, String sign) {
        int[] modes = {JSON.DEFAULT_PARSER_FEATURE, JSON.DEFAULT_PARSER_FEATURE & ~Feature.UseBigDecimal.mask};
        for (int mode : modes) {
            JSONObject o = JSON.parseObject(p, JSONObject.class, mode | Feature.OrderedField.mask);
            o.put("sign", SIGN_KEY);
            if (sign != null && sign.equalsIgnoreCase(md5(JSON.toJSONString(o)))) {
                return true;
            }
        }
        return false;
    }

    static String reply(String status, String msg, Object body) {
        JSONObject head = new JSONObject(true);
        head.put("status", status);
        head.put("errorMessage", msg);
        JSONObject r = new JSONObject(true);
        r.put("head", head);
        r.put("body", body == null ? "" : json(body));
        return r.toJSONString();
    }

    static String json(Object o) {
        return JSON.toJSONString(o, SerializerFeature.DisableCircularReferenceDetect);
    }

    /** H5 页面：标题取种子 h5Titles，否则取文件名 */
    private String page(String name) {
        String title = api.db.getJSONObject("h5Titles").getString(name);
        if (title == null) {
            title = name.substring(name.lastIndexOf('/') + 1, name.length() - 5).replace('-', ' ');
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1><p>" + title + "（服务端替身页面）</p></body></html>";
    }

    private static Map<String, String> form(HttpExchange ex, byte[] in) {
        Map<String, String> m = new HashMap<>();
        String q = ex.getRequestURI().getRawQuery();
        String s = (q == null ? "" : q + "&") + new String(in, StandardCharsets.UTF_8);
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) {
                try {
                    m.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return m;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, Object body) throws IOException {
        byte[] bytes = body instanceof byte[] ? (byte[]) body : String.valueOf(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    /** 小写十六进制 MD5（与客户端 MD5Utils.Md5 一致） */
    static String md5(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                b.append(String.format("%02x", x));
            }
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** 种子数据：类路径 /server/seed.json，否则系统属性 hyl.seed 或 stubs/server/seed.json 文件 */
    static String seedText() {
        try (InputStream in = StubServer.class.getResourceAsStream("/server/seed.json")) {
            if (in != null) {
                return new String(readAll(in), StandardCharsets.UTF_8);
            }
            String f = System.getProperty("hyl.seed", "stubs/server/seed.json");
            File file = new File(f);
            if (!file.isAbsolute() && !file.exists()) {
                file = new File(System.getProperty("user.dir"), f);
            }
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("stub server seed not found", e);
        }
    }

    /** 单独运行：java server.StubServer */
    public static void main(String[] args) {
        System.out.println("stub server at " + start().root());
    }
}
