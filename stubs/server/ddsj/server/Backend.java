// Stand-in for the app's DDSJ backend, which is not in this repository: the in-memory state and the four servlets.
package ddsj.server;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.stream.Stream;

import static java.nio.charset.StandardCharsets.UTF_8;

final class Backend {
    static final List<String> USER_KEYS = List.of("USERID", "PHONENO", "USERNICKNAME", "TRUENAME", "NAME", "SEX", "AGE",
            "ADDRESS", "LONGITUDE", "LATITUDE", "OCCUPATION", "MERCHANTPHONE", "MERCHANTNAME", "MERCHANTADDR",
            "USERHEADIMAGENAME", "PEOPLELICENSENO", "LICENSENO", "PRODUCTMERCHANT", "SERVIVEMERCHANT", "LICENSEIMAGE");
    static final List<String> PROFILE_KEYS = List.of("USERNICKNAME", "ADDRESS", "LONGITUDE", "LATITUDE", "AGE", "SEX",
            "TRUENAME", "OCCUPATION", "MERCHANTPHONE", "MERCHANTNAME", "MERCHANTADDR");
    static final List<String> CERT_KEYS = List.of("NAME", "LICENSENO", "PEOPLELICENSENO", "PRODUCTMERCHANT", "SERVIVEMERCHANT");
    static final List<String> RELEASE_KEYS = List.of("PROVINCECODE", "CITYCODE", "AREACODE", "MERCHANTNAME", "BRAND", "PRICE",
            "PRODUCTINTRODUCTION", "MERCHANTINTRODUCTION", "MERCHANTADDR", "MERCHANTPHONE", "CONTACTPERSONNAME", "KEYWORD");
    static final List<String> PRODUCT_KEYS = List.of("MERCHANTPRODUCTID", "MERCHANTID", "TYPE", "MERCHANTNAME", "BRAND", "PRICE",
            "PRODUCTINTRODUCTION", "MERCHANTINTRODUCTION", "KEYWORD", "PROVINCECODE", "CITYCODE", "AREACODE", "MERCHANTADDR",
            "MERCHANTPHONE", "CONTACTPERSONNAME", "MERCHANTIMAGE", "ISUSABLE", "RELEASEDATE", "SERVICETIME");
    static final List<String> NEED_KEYS = List.of("USERNEEDPRODUCTID", "RELEASEPEOPLEID", "TYPE", "BRAND", "LOWPRICE",
            "HIGHPRICE", "CONTENT", "KEYWORD", "RELEASEDATE", "SERVICETIME");
    static final List<String> MESSAGE_KEYS = List.of("MSGID", "SENDMSGID", "SENDPEOPLENAME", "MSGCONTENT", "MSGDATE");
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss'.0'");

    /** The shape of seed.json; users carry their PASSWORD, which is never answered. */
    private static final class Seed {
        List<Map<String, String>> users, consumers, needs, messages;
        int nextUserId, nextProductId;
    }

    private final Path seedDir, uploadDir;
    private final SecureRandom random = new SecureRandom();
    private Map<String, Map<String, String>> users, consumers;
    private List<Map<String, String>> needs, messages, products, grabs;
    private Map<String, String[]> codes;            // phone -> {FunCode that made it, code}
    private Set<String> verified, resetVerified;
    private int nextUserId, nextProductId;

    Backend(Path seedDir, Path uploadDir) {
        this.seedDir = seedDir;
        this.uploadDir = uploadDir;
        reset();
    }

    static Map<String, Object> answer(String code, String message, Object data) {
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("code", code);
        a.put("message", message);
        a.put("data", data);
        return a;
    }

    static Map<String, Object> ok(String message, Object data) {
        return answer("0", message, data);
    }

    static Map<String, Object> fail(String message) {
        return answer("1", message, null);
    }

    synchronized void reset() {
        try (Stream<Path> old = Files.list(uploadDir)) {
            for (Path f : (Iterable<Path>) old::iterator) Files.delete(f);
            Seed seed = new Gson().fromJson(Files.readString(seedDir.resolve("seed.json"), UTF_8), Seed.class);
            users = byId(seed.users, "USERID");
            consumers = byId(seed.consumers, "USERID");
            needs = new ArrayList<>(seed.needs);
            needs.sort(Comparator.comparing((Map<String, String> n) -> n.get("RELEASEDATE")).reversed());
            messages = new ArrayList<>(seed.messages);
            nextUserId = seed.nextUserId;
            nextProductId = seed.nextProductId;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        products = new ArrayList<>();
        grabs = new ArrayList<>();
        codes = new HashMap<>();
        verified = new HashSet<>();
        resetVerified = new HashSet<>();
    }

    synchronized String codeFor(String phone) {
        String[] c = codes.get(phone);
        return c == null ? null : c[1];
    }

    /** A stored upload or seed image for a path like {@code upload/name.png}, or null. */
    synchronized byte[] file(String path) throws IOException {
        if (!path.matches("upload/[A-Za-z0-9._-]+") || path.contains("..")) return null;
        for (Path dir : List.of(uploadDir, seedDir.resolve("upload"))) {
            Path f = dir.resolve(path.substring("upload/".length()));
            if (Files.isRegularFile(f)) return Files.readAllBytes(f);
        }
        return null;
    }

    synchronized Map<String, Object> call(String servlet, Request r) throws IOException {
        String id = r.get("USERID") != null ? r.get("USERID") : r.get("MERCHANTID");
        Map<String, String> me = null;
        if (id != null && r.get("USERKEY") != null) {
            me = users.get(id);
            if (me == null || !r.get("USERKEY").equals(me.get("PASSWORD"))) return fail("用户验证失败");
        }
        String fun = servlet + ":" + r.get("FunCode");
        boolean needsUser = servlet.equals("ImageServlet") || servlet.equals("merchantproductServlet") || fun.equals("UserServlet:5");
        if (needsUser && me == null) return fail("用户验证失败");
        return switch (fun) {
            case "UserServlet:1" -> sendCode(r, "1");
            case "UserServlet:2" -> checkCode(r, "1", verified);
            case "UserServlet:3" -> register(r);
            case "UserServlet:4" -> login(r);
            case "UserServlet:5" -> setPassword(me, r.get("NEWUSERKEY"), "密码修改成功");
            case "UserServlet:6" -> sendCode(r, "6");
            case "UserServlet:7" -> checkCode(r, "6", resetVerified);
            case "UserServlet:8" -> resetPassword(r);
            case "ImageServlet:200" -> updateProfile(me, r);
            case "ImageServlet:201" -> release(me, r);
            case "ImageServlet:202" -> certify(me, r);
            case "merchantproductServlet:1" -> grab(me, r);
            case "merchantproductServlet:2" -> updateProduct(me, r);
            case "merchantproductServlet:3" -> setUsable(me, r);
            case "merchantproductServlet:4" -> matchingNeeds(me, r);
            case "merchantproductServlet:5" -> ownProducts(me, r);
            case "merchantproductServlet:8" -> grabbedNeeds(me, r);
            case "OtherServlet:2" -> messagesTo(r);
            default -> fail("未知功能");
        };
    }

    // UserServlet

    private Map<String, Object> sendCode(Request r, String fun) {
        String phone = r.get("PHONENO");
        if (blank(phone)) return fail("手机号不能为空");
        boolean registered = byPhone(phone) != null;
        if (fun.equals("1") && registered) return answer("4", "该手机号已注册", null);
        if (fun.equals("6") && !registered) return answer("4", "该手机号未注册", null);
        String code = String.valueOf(100000 + random.nextInt(900000));
        codes.put(phone, new String[] {fun, code});
        System.out.println("[DDSJ] 验证码 " + phone + ": " + code);
        return ok("验证码已发送", null);
    }

    private Map<String, Object> checkCode(Request r, String fun, Set<String> marks) {
        String[] c = codes.get(r.get("PHONENO"));
        if (c == null || !c[0].equals(fun) || !c[1].equals(r.get("CODE"))) return fail("验证码错误");
        marks.add(r.get("PHONENO"));
        return ok("验证成功", null);
    }

    private Map<String, Object> register(Request r) {
        String phone = r.get("PHONENO");
        if (blank(phone) || blank(r.get("USERKEY"))) return fail("手机号和密码不能为空");
        if (byPhone(phone) != null) return answer("4", "该手机号已注册", null);
        if (!verified.remove(phone)) return fail("请先验证手机号");
        Map<String, String> user = new HashMap<>();
        user.put("USERID", String.valueOf(nextUserId++));
        user.put("PHONENO", phone);
        user.put("PASSWORD", r.get("USERKEY"));
        users.put(user.get("USERID"), user);
        return ok("注册成功", null);
    }

    private Map<String, Object> login(Request r) {
        Map<String, String> user = byPhone(r.get("PHONENO"));
        if (user == null || !user.get("PASSWORD").equals(r.get("USERKEY"))) return fail("用户名或密码错误");
        return ok("登录成功", record(user, USER_KEYS));
    }

    private Map<String, Object> setPassword(Map<String, String> user, String password, String message) {
        if (blank(password)) return fail("新密码不能为空");
        user.put("PASSWORD", password);
        return ok(message, null);
    }

    private Map<String, Object> resetPassword(Request r) {
        String phone = r.get("PHONENO");
        Map<String, String> user = byPhone(phone);
        if (user == null || !resetVerified.contains(phone)) return fail("请先验证验证码");
        Map<String, Object> a = setPassword(user, r.get("USERKEY"), "密码重置成功");
        if ("0".equals(a.get("code"))) resetVerified.remove(phone);
        return a;
    }

    // ImageServlet

    private Map<String, Object> updateProfile(Map<String, String> me, Request r) throws IOException {
        for (String k : PROFILE_KEYS) if (r.get(k) != null) me.put(k, r.get(k));
        Request.FilePart head = r.files.get("Headimages");
        if (head != null) me.put("USERHEADIMAGENAME", store(head));
        return ok("修改成功", record(me, USER_KEYS));
    }

    private Map<String, Object> release(Map<String, String> me, Request r) throws IOException {
        Map<String, String> p = new HashMap<>();
        p.put("MERCHANTPRODUCTID", String.valueOf(nextProductId++));
        p.put("MERCHANTID", me.get("USERID"));
        p.put("TYPE", r.get("TYPE"));
        for (String k : RELEASE_KEYS) p.put(k, r.get(k));
        List<String> images = new ArrayList<>();
        List<String> parts = r.files.keySet().stream().filter(n -> n.matches("ProductImage\\d{1,9}"))
                .sorted(Comparator.comparingInt(n -> Integer.parseInt(n.substring("ProductImage".length())))).toList();
        for (String part : parts) images.add(store(r.files.get(part)));
        p.put("MERCHANTIMAGE", images.isEmpty() ? null : String.join(",", images));
        p.put("ISUSABLE", "1");
        p.put("RELEASEDATE", LocalDateTime.now().format(DATE));
        products.add(p);
        return ok("发布成功", record(p, PRODUCT_KEYS));
    }

    private Map<String, Object> certify(Map<String, String> me, Request r) throws IOException {
        Request.FilePart id1 = r.files.get("peopleid1"), id2 = r.files.get("peopleid2"), license = r.files.get("MerchantLicense");
        if (id1 == null || id2 == null || license == null) return fail("认证资料不完整");
        for (String k : CERT_KEYS) if (r.get(k) != null) me.put(k, r.get(k));
        me.put("LICENSEIMAGE", store(id1) + "," + store(id2) + "," + store(license));
        return ok("认证资料已提交", null);
    }

    private String store(Request.FilePart file) throws IOException {
        String fn = file.filename() == null ? "" : file.filename();
        String ext = fn.contains(".") ? fn.substring(fn.lastIndexOf('.')) : "";
        String name = UUID.randomUUID().toString().replace("-", "") + (ext.matches("\\.[A-Za-z0-9]{1,10}") ? ext : "");
        Files.write(uploadDir.resolve(name), file.data());
        return "upload/" + name;
    }

    // merchantproductServlet

    private Map<String, Object> ownProducts(Map<String, String> me, Request r) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> p : newestFirst(products)) {
            if (!isOwn(me, p) || !Objects.equals(p.get("TYPE"), r.get("TYPE")) || !Objects.equals(p.get("ISUSABLE"), r.get("ISUSABLE"))) continue;
            Map<String, String> rec = record(p, PRODUCT_KEYS);
            rec.put("SEARCHCOUNT", String.valueOf(needs.stream().filter(n -> matches(n, p)).count()));
            out.add(rec);
        }
        return ok("查询成功", page(out, r));
    }

    private Map<String, Object> matchingNeeds(Map<String, String> me, Request r) {
        List<Map<String, String>> onShelf = products.stream()
                .filter(p -> isOwn(me, p) && "1".equals(p.get("ISUSABLE")) && Objects.equals(p.get("TYPE"), r.get("TYPE"))).toList();
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> n : needs) {
            if (!Objects.equals(n.get("TYPE"), r.get("TYPE")) || grabOf(me, n.get("USERNEEDPRODUCTID")) != null) continue;
            onShelf.stream().filter(p -> matches(n, p)).findFirst()
                    .ifPresent(p -> out.add(needRecord(n, p.get("MERCHANTPRODUCTID"), null)));
        }
        return ok("查询成功", page(out, r));
    }

    private Map<String, Object> grab(Map<String, String> me, Request r) {
        Map<String, String> need = needById(r.get("USERNEEDPRODUCTID"));
        if (need == null) return fail("需求不存在");
        if (ownProduct(me, r.get("MERCHANTPRODUCTID")) == null) return fail("产品不存在");
        if (grabOf(me, need.get("USERNEEDPRODUCTID")) != null) return fail("您已经抢过该单");
        Map<String, String> g = new HashMap<>();
        g.put("MERCHANTID", me.get("USERID"));
        g.put("USERNEEDPRODUCTID", need.get("USERNEEDPRODUCTID"));
        g.put("MERCHANTPRODUCTID", r.get("MERCHANTPRODUCTID"));
        g.put("GRABDATE", LocalDateTime.now().format(DATE));
        grabs.add(g);
        return ok("抢单成功", null);
    }

    private Map<String, Object> grabbedNeeds(Map<String, String> me, Request r) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> g : newestFirst(grabs)) {
            Map<String, String> n = needById(g.get("USERNEEDPRODUCTID"));
            if (g.get("MERCHANTID").equals(me.get("USERID")) && Objects.equals(n.get("TYPE"), r.get("TYPE"))) {
                out.add(needRecord(n, g.get("MERCHANTPRODUCTID"), g.get("GRABDATE")));
            }
        }
        return ok("查询成功", page(out, r));
    }

    private Map<String, Object> updateProduct(Map<String, String> me, Request r) {
        Map<String, String> p = ownProduct(me, r.get("MERCHANTPRODUCTID"));
        if (p == null) return fail("产品不存在");
        for (String k : RELEASE_KEYS) if (r.get(k) != null) p.put(k, r.get(k));
        return ok("修改成功", record(p, PRODUCT_KEYS));
    }

    private Map<String, Object> setUsable(Map<String, String> me, Request r) {
        Map<String, String> p = ownProduct(me, r.get("MERCHANTPRODUCTID"));
        if (p == null) return fail("产品不存在");
        if (!"0".equals(r.get("ISUSABLE")) && !"1".equals(r.get("ISUSABLE"))) return fail("上下架状态错误");
        p.put("ISUSABLE", r.get("ISUSABLE"));
        return ok("1".equals(r.get("ISUSABLE")) ? "已上架" : "已下架", null);
    }

    // OtherServlet

    private Map<String, Object> messagesTo(Request r) {
        List<Map<String, String>> out = messages.stream().filter(m -> Objects.equals(m.get("RECEIVEMSGID"), r.get("RECEIVEMSGID")))
                .sorted(Comparator.comparing((Map<String, String> m) -> m.get("MSGDATE")).reversed())
                .map(m -> record(m, MESSAGE_KEYS)).toList();
        return ok("查询成功", page(out, r));
    }

    // helpers

    private Map<String, String> needRecord(Map<String, String> need, String productId, String grabDate) {
        Map<String, String> rec = record(need, NEED_KEYS);
        Map<String, String> consumer = consumers.getOrDefault(need.get("RELEASEPEOPLEID"), Map.of());
        rec.put("USERNICKNAME", consumer.get("USERNICKNAME"));
        rec.put("USERHEADIMAGENAME", consumer.get("USERHEADIMAGENAME"));
        rec.put("PHONE", consumer.get("PHONENO"));
        rec.put("GRABCOUNT", String.valueOf(grabs.stream().filter(g -> g.get("USERNEEDPRODUCTID").equals(need.get("USERNEEDPRODUCTID"))).count()));
        rec.put("MERCHANTPRODUCTID", productId);
        if (grabDate != null) rec.put("GRABDATE", grabDate);
        return rec;
    }

    private static boolean matches(Map<String, String> need, Map<String, String> product) {
        String kw = need.get("KEYWORD");
        return Objects.equals(need.get("TYPE"), product.get("TYPE")) && !blank(kw)
                && (contains(product.get("KEYWORD"), kw) || contains(product.get("MERCHANTNAME"), kw));
    }

    private static boolean contains(String s, String part) {
        return s != null && s.contains(part);
    }

    private static boolean isOwn(Map<String, String> me, Map<String, String> product) {
        return me.get("USERID").equals(product.get("MERCHANTID"));
    }

    private Map<String, String> ownProduct(Map<String, String> me, String productId) {
        return products.stream().filter(p -> isOwn(me, p) && p.get("MERCHANTPRODUCTID").equals(productId)).findFirst().orElse(null);
    }

    private Map<String, String> needById(String needId) {
        return needs.stream().filter(n -> n.get("USERNEEDPRODUCTID").equals(needId)).findFirst().orElse(null);
    }

    private Map<String, String> grabOf(Map<String, String> me, String needId) {
        return grabs.stream().filter(g -> g.get("MERCHANTID").equals(me.get("USERID")) && g.get("USERNEEDPRODUCTID").equals(needId))
                .findFirst().orElse(null);
    }

    private Map<String, String> byPhone(String phone) {
        return users.values().stream().filter(u -> u.get("PHONENO").equals(phone)).findFirst().orElse(null);
    }

    private static Map<String, Map<String, String>> byId(List<Map<String, String>> list, String key) {
        Map<String, Map<String, String>> out = new LinkedHashMap<>();
        for (Map<String, String> m : list) out.put(m.get(key), new HashMap<>(m));
        return out;
    }

    private static Map<String, String> record(Map<String, String> source, List<String> keys) {
        Map<String, String> rec = new LinkedHashMap<>();
        for (String k : keys) rec.put(k, source.get(k));
        return rec;
    }

    private static <T> List<T> newestFirst(List<T> list) {
        List<T> copy = new ArrayList<>(list);
        Collections.reverse(copy);
        return copy;
    }

    private static <T> List<T> page(List<T> list, Request r) {
        if (r.get("page") == null || r.get("pageCount") == null) return list;
        try {
            long page = Long.parseLong(r.get("page")), size = Long.parseLong(r.get("pageCount"));
            if (page < 1 || size < 1) return List.of();
            int from = (int) Math.min((page - 1) * size, list.size());
            return list.subList(from, (int) Math.min(from + size, list.size()));
        } catch (NumberFormatException e) {
            return list;
        }
    }

    private static boolean blank(String s) {
        return s == null || s.isBlank();
    }
}
