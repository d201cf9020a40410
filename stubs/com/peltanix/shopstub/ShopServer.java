// Stand-in for the app's shop server (used by the tests and the start command): a small HTTPS
// server for shop.example on loopback. The app reaches it as its proxy (https.proxyHost/https.proxyPort):
// the proxy port takes `CONNECT shop.example:443` (any other host is refused, 404) and tunnels the
// bytes to an HttpsServer holding a self-signed certificate for shop.example, made at start-up with
// the JDK's keytool (the host trusts it, as a device with the test CA installed). Requests route on
// the path. Api endpoints answer JSON {"code","msg","data"}: "0" done, "1" refused (Refused),
// "401" when an endpoint needs a login and the token header is missing or unknown. GET /pics/<name>.png
// serves stubs/shop/pics/. Endpoints are registered in Routes.
package com.peltanix.shopstub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class ShopServer {

    /** the host the app's server is at (AppConfig.BASE_URL). */
    static final String HOST = "shop.example";
    /** the password of the stand-in's key store (a temp file, see keys()). */
    private static final String KEY_PASSWORD = "shop-stand-in";
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private static class Route {
        final boolean needsLogin;
        final Endpoint endpoint;

        Route(boolean needsLogin, Endpoint endpoint) {
            this.needsLogin = needsLogin;
            this.endpoint = endpoint;
        }
    }

    private final File dir;
    private final ShopState state;
    private final Map<String, Route> routes = new HashMap<>();
    /** paths answered with the HTML text their endpoint returns. */
    private final Map<String, Route> pages = new HashMap<>();
    private final HttpsServer https;
    private final ServerSocket proxy;
    private final X509Certificate certificate;
    private final ExecutorService pool;

    private ShopServer(File dir, ShopState state) throws IOException {
        this.dir = dir;
        this.state = state;
        KeyStore keys = keys();
        try {
            certificate = (X509Certificate) keys.getCertificate(HOST);
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, KEY_PASSWORD.toCharArray());
            // the JVM's first TLS provider: under Robolectric that is Conscrypt, ahead of which SunJSSE's
            // engine cannot start (it fails on Conscrypt's EC parameters)
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(kmf.getKeyManagers(), null, null);
            https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(tls));
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
        proxy = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        pool = Executors.newCachedThreadPool(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "shop-stand-in");
                t.setDaemon(true);
                return t;
            }
        });
        https.setExecutor(pool);
        https.createContext("/", this::serve);
    }

    /**
     * the key with a self-signed certificate for shop.example (SAN dns:shop.example), made by keytool
     * once per JVM into a temp file named by system property shop.keys: each Robolectric sandbox starts
     * its own stand-in, and the JVM's default HTTPS socket factory keeps the trust it first read.
     */
    private static KeyStore keys() throws IOException {
        String made = System.getProperty("shop.keys");
        File file = made != null ? new File(made) : File.createTempFile("shop-stand-in", ".p12");
        try {
            if (made == null) {
                file.deleteOnExit();
                Files.delete(file.toPath());
                Process keytool = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/keytool").getPath(),
                        "-genkeypair", "-keystore", file.getPath(), "-storetype", "PKCS12", "-storepass", KEY_PASSWORD,
                        "-alias", HOST, "-keyalg", "EC", "-groupname", "secp256r1", "-validity", "30",
                        "-dname", "CN=" + HOST, "-ext", "SAN=dns:" + HOST).redirectErrorStream(true).start();
                String out = new String(readAll(keytool.getInputStream()), StandardCharsets.UTF_8);
                if (keytool.waitFor() != 0) {
                    throw new IOException("keytool: " + out);
                }
                System.setProperty("shop.keys", file.getPath());
            }
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = Files.newInputStream(file.toPath())) {
                keys.load(in, KEY_PASSWORD.toCharArray());
            }
            return keys;
        } catch (InterruptedException | GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    /** loads the seed from stubs/shop (or the folder in system property shop.dir) and starts serving. */
    public static ShopServer start() {
        File dir = new File(System.getProperty("shop.dir", "stubs/shop"));
        File seedFile = new File(dir, "seed.json");
        try (Reader r = new InputStreamReader(Files.newInputStream(seedFile.toPath()), StandardCharsets.UTF_8)) {
            JsonObject seed = JsonParser.parseReader(r).getAsJsonObject();
            ShopServer s = new ShopServer(dir, new ShopState(seed));
            Routes.install(s);
            s.https.start();
            s.pool.execute(s::acceptTunnels);
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException("shop stand-in: cannot start with " + seedFile.getAbsolutePath(), e);
        }
    }

    /** the proxy port. */
    public int port() {
        return proxy.getLocalPort();
    }

    /** the stand-in's self-signed certificate for shop.example, for the host to trust. */
    public X509Certificate certificate() {
        return certificate;
    }

    public ShopState state() {
        return state;
    }

    /** points this JVM's HTTPS clients at the stand-in, so requests for https://shop.example reach it. */
    public void useAsProxy() {
        System.setProperty("https.proxyHost", proxy.getInetAddress().getHostAddress());
        System.setProperty("https.proxyPort", String.valueOf(port()));
        System.setProperty("http.nonProxyHosts", "");
    }

    public void stop() {
        try {
            proxy.close();
        } catch (IOException e) {
            // closing anyway
        }
        https.stop(0);
        pool.shutdownNow();
    }

    private void acceptTunnels() {
        while (!proxy.isClosed()) {
            try {
                Socket client = proxy.accept();
                pool.execute(() -> tunnel(client));
            } catch (IOException e) {
                // closed by stop()
            }
        }
    }

    /** answers a CONNECT to shop.example:443 and passes the bytes both ways to the HTTPS server. */
    private void tunnel(Socket client) {
        try {
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            InputStream in = client.getInputStream();
            int b;
            while (!head.toString("ISO-8859-1").endsWith("\r\n\r\n") && (b = in.read()) >= 0) {
                head.write(b);
            }
            String[] request = head.toString("ISO-8859-1").split("\r\n", 2)[0].split(" ");
            OutputStream out = client.getOutputStream();
            if (request.length < 2 || !"CONNECT".equals(request[0]) || !(HOST + ":443").equals(request[1])) {
                // only the shop's own host, over TLS, is served: anything else does not reach it
                out.write("HTTP/1.1 404 Not Found\r\nContent-Length: 0\r\nConnection: close\r\n\r\n"
                        .getBytes(StandardCharsets.ISO_8859_1));
                client.close();
                return;
            }
            Socket server = new Socket(InetAddress.getLoopbackAddress(), https.getAddress().getPort());
            out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
            pool.execute(() -> {
                pipe(server, client);
                close(server);
                close(client);
            });
            pipe(client, server);
        } catch (IOException e) {
            close(client);
        }
    }

    /** copies until the end of one side, then ends the other side's input. */
    private static void pipe(Socket from, Socket to) {
        byte[] buf = new byte[8192];
        try {
            InputStream in = from.getInputStream();
            OutputStream out = to.getOutputStream();
            int n;
            while ((n = in.read(buf)) >= 0) {
                out.write(buf, 0, n);
            }
            to.shutdownOutput();
        } catch (IOException e) {
            close(to);
        }
    }

    private static void close(Socket socket) {
        try {
            socket.close();
        } catch (IOException e) {
            // already gone
        }
    }

    /** registers an endpoint by its full path, e.g. "/index.php/api/api/home". */
    public void on(String path, boolean needsLogin, Endpoint e) {
        routes.put(path, new Route(needsLogin, e));
    }

    /** registers a web page by its full path; the endpoint returns the HTML text. */
    public void page(String path, Endpoint e) {
        pages.put(path, new Route(false, e));
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String host = ex.getRequestURI().getHost() != null ? ex.getRequestURI().getHost()
                    : String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "");
            if (!HOST.equals(host) && !"127.0.0.1".equals(host)) {
                // only the shop's own host is served: any other name does not reach it
                send(ex, 404, "text/plain; charset=utf-8", ("unknown host " + host).getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (path.startsWith("/pics/")) {
                servePicture(ex, path.substring("/pics/".length()));
                return;
            }
            if (path.startsWith("/files/")) {
                String name = path.substring("/files/".length());
                byte[] bytes;
                synchronized (state) {
                    bytes = ProfileRoutes.file(state, name);
                }
                if (bytes == null) {
                    send(ex, 404, "text/plain; charset=utf-8", ("no file " + name).getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, ProfileRoutes.fileType(name), bytes);
                }
                return;
            }
            Route route = routes.get(path);
            Route page = pages.get(path);
            if (route == null && page == null) {
                System.err.println("shop stand-in: no endpoint for " + path);
                send(ex, 404, "text/plain; charset=utf-8", ("no endpoint " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Map<String, String> params = new LinkedHashMap<>();
            Map<String, Call.Upload> files = new LinkedHashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.toLowerCase().startsWith("multipart/form-data")) {
                parseMultipart(body, boundary(type), params, files);
            } else {
                parseForm(new String(body, StandardCharsets.UTF_8), params);
            }
            User user = state.userByToken(ex.getRequestHeaders().getFirst("token"));
            if (page != null) {
                String html;
                try {
                    synchronized (state) {
                        html = String.valueOf(page.endpoint.handle(new Call(path, params, files, user)));
                    }
                } catch (Refused r) {
                    html = "<html><body><p>" + r.getMessage() + "</p></body></html>";
                }
                send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                return;
            }

            JsonObject reply = new JsonObject();
            if (route.needsLogin && user == null) {
                reply.addProperty("code", "401");
                reply.addProperty("msg", "请先登录");
            } else {
                Call call = new Call(path, params, files, user);
                try {
                    Object data;
                    synchronized (state) {
                        data = route.endpoint.handle(call);
                    }
                    reply.addProperty("code", "0");
                    reply.addProperty("msg", call.msg);
                    if (data != null) {
                        reply.add("data", GSON.toJsonTree(data));
                    }
                } catch (Refused r) {
                    reply.addProperty("code", "1");
                    reply.addProperty("msg", r.getMessage());
                }
            }
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void servePicture(HttpExchange ex, String name) throws IOException {
        File f = new File(new File(dir, "pics"), name);
        if (!name.matches("[A-Za-z0-9_-]+\\.png") || !f.isFile()) {
            send(ex, 404, "text/plain; charset=utf-8", ("no picture " + name).getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(ex, 200, "image/png", Files.readAllBytes(f.toPath()));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            ex.getResponseBody().write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** adds the fields of an application/x-www-form-urlencoded text (or a query string). */
    static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        try {
            for (String pair : text.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String boundary(String contentType) {
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
        if (!m.find()) {
            throw new IllegalArgumentException("multipart without boundary: " + contentType);
        }
        return m.group(1);
    }

    private static final Pattern NAME = Pattern.compile("[;\\s]name=\"([^\"]*)\"", Pattern.CASE_INSENSITIVE);
    private static final Pattern FILENAME = Pattern.compile("[;\\s]filename=\"([^\"]*)\"", Pattern.CASE_INSENSITIVE);

    /** adds the parts of a multipart/form-data body: parts with a filename to files, others to params. */
    static void parseMultipart(byte[] body, String boundary, Map<String, String> params,
                               Map<String, Call.Upload> files) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] nextDelim = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break; // the closing delimiter
            }
            start += 2; // CRLF after the delimiter
            int headStop = indexOf(body, headEnd, start);
            if (headStop < 0) {
                break;
            }
            String head = new String(body, start, headStop - start, StandardCharsets.UTF_8);
            int dataStart = headStop + headEnd.length;
            int dataStop = indexOf(body, nextDelim, dataStart);
            if (dataStop < 0) {
                break;
            }
            byte[] data = Arrays.copyOfRange(body, dataStart, dataStop);
            Matcher name = NAME.matcher(head);
            Matcher filename = FILENAME.matcher(head);
            if (name.find()) {
                if (filename.find()) {
                    files.put(name.group(1), new Call.Upload(filename.group(1), data));
                } else {
                    params.put(name.group(1), new String(data, StandardCharsets.UTF_8));
                }
            }
            pos = dataStop + 2;
        }
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
