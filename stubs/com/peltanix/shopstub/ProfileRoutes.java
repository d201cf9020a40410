// Stand-in for the app's shop server (used by the tests and the start command): the endpoints for
// profile editing, avatar upload, version.
//
// Rules (one line each):
// - setUserInfo: sets the fields sent (name, avatar); a blank name is refused; nothing sent is refused.
// - upload: keeps the "file" part as /files/avatar<id>.<ext> (ext from its name, else jpg) and answers its URL.
// - version: the current release is seed "app_version" until a test calls release(...); its package is /files/cbemall-<version>.apk.
// - the package file is a small zip made here (a stand-in, not an installable app).
package com.peltanix.shopstub;

import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ProfileRoutes {

    static final String FILES = "https://shop.example/files/";

    /** per server state: the current release and the files served under /files/. */
    private static class Profile {
        int version;
        String versionName;
        final Map<String, byte[]> files = new LinkedHashMap<>();
    }

    private static final Map<ShopState, Profile> PROFILES = new WeakHashMap<>();

    static void install(ShopServer s) {
        final ShopState st = s.state();
        s.on(Routes.API + "center/setUserInfo", true, c -> setUserInfo(c));
        s.on(Routes.API + "center/upload", true, c -> upload(st, c));
        s.on(Routes.API + "api/version", false, c -> version(st));
    }

    private static synchronized Profile profile(ShopState st) {
        Profile p = PROFILES.get(st);
        if (p == null) {
            p = new Profile();
            JsonObject seed = st.seed.getAsJsonObject("app_version");
            p.version = seed == null ? 1 : seed.get("version").getAsInt();
            p.versionName = seed == null ? "1.0" : seed.get("versioncode").getAsString();
            PROFILES.put(st, p);
        }
        return p;
    }

    static Object setUserInfo(Call c) {
        User u = c.user();
        String name = c.param("name");
        String avatar = c.param("avatar");
        if (name == null && avatar == null) {
            throw new Refused("参数错误");
        }
        if (name != null) {
            if (name.trim().isEmpty()) {
                throw new Refused("请输入昵称");
            }
            u.name = name.trim();
        }
        if (avatar != null) {
            u.avatar = c.need("avatar");
        }
        c.msg("设置成功");
        return null;
    }

    static Object upload(ShopState st, Call c) {
        Call.Upload file = c.file("file");
        if (file == null || file.bytes.length == 0) {
            throw new Refused("请选择图片");
        }
        String ext = "jpg";
        int dot = file.filename.lastIndexOf('.');
        if (dot >= 0 && file.filename.substring(dot + 1).matches("[A-Za-z0-9]{1,5}")) {
            ext = file.filename.substring(dot + 1).toLowerCase();
        }
        String name = "avatar" + st.nextId() + "." + ext;
        Profile p = profile(st);
        synchronized (ProfileRoutes.class) {
            p.files.put(name, file.bytes);
        }
        c.msg("上传成功");
        return FILES + name;
    }

    static Object version(ShopState st) {
        Profile p = profile(st);
        JsonObject d = new JsonObject();
        d.addProperty("version", String.valueOf(p.version));
        d.addProperty("versioncode", p.versionName);
        d.addProperty("path", FILES + apkName(p.version));
        return d;
    }

    private static String apkName(int version) {
        return "cbemall-" + version + ".apk";
    }

    /** a test's call: the stand-in now offers this release (version code and the name shown). */
    public static void release(ShopState st, int version, String versionName) {
        Profile p = profile(st);
        synchronized (ProfileRoutes.class) {
            p.version = version;
            p.versionName = versionName;
        }
    }

    /**
     * the bytes of a file served under /files/ (an uploaded picture, or the package of the current
     * release), or null when there is none by that name.
     */
    public static byte[] file(ShopState st, String name) {
        Profile p = profile(st);
        synchronized (ProfileRoutes.class) {
            if (name.equals(apkName(p.version))) {
                return apk(p);
            }
            return p.files.get(name);
        }
    }

    /** the content type of a file served under /files/, by its name's ending. */
    public static String fileType(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".apk")) {
            return "application/vnd.android.package-archive";
        }
        if (n.endsWith(".png")) {
            return "image/png";
        }
        if (n.endsWith(".gif")) {
            return "image/gif";
        }
        if (n.endsWith(".webp")) {
            return "image/webp";
        }
        return "image/jpeg";
    }

    private static byte[] apk(Profile p) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("release.txt"));
            zip.write(("cbemall " + p.versionName + " (version " + p.version + "), package of the shop stand-in\n")
                    .getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return bytes.toByteArray();
    }
}
