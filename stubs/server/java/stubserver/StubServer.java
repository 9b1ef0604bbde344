// Stands in for the app's backend (not rebuilt): a small working replacement serving its API, file store,
// web pages and Qiniu's upload service on 127.0.0.1:80 and :443 (see stubs/hosts), from stubs/server/data.json.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.management.ManagementFactory;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.management.ObjectName;
import javax.management.StandardMBean;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import static java.nio.charset.StandardCharsets.UTF_8;

public class StubServer {
    private static final String ZONE = "{\"main\":[\"upload.qiniup.com\"],\"backup\":[\"up.qiniup.com\"]}";

    /** Starts the server once per JVM (Robolectric may load this class in several class loaders). */
    public static synchronized void start() {
        if (System.getProperty("stubserver.started") != null) return;
        try {
            Backend backend = new Backend();
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream("stubs/server/keystore.p12")) {
                keys.load(in, "changeit".toCharArray());
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
            kmf.init(keys, "changeit".toCharArray());
            SSLContext ssl = SSLContext.getInstance("TLS", "SunJSSE");
            ssl.init(kmf.getKeyManagers(), null, null);
            HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 50);
            https.setHttpsConfigurator(new HttpsConfigurator(ssl));
            ExecutorService pool = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stubserver");
                t.setDaemon(true);
                return t;
            });
            for (HttpServer s : new HttpServer[]{HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 50), https}) {
                s.createContext("/", x -> serve(backend, x));
                s.setExecutor(pool);
                s.start();
            }
            // The MBean server is shared by every class loader, so reset() reaches this backend from any of them.
            ManagementFactory.getPlatformMBeanServer().registerMBean(new StandardMBean((Runnable) backend::load, Runnable.class), resetName());
            System.setProperty("stubserver.started", "1");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the server if needed and reloads the seed. */
    public static void reset() {
        start();
        try {
            ManagementFactory.getPlatformMBeanServer().invoke(resetName(), "run", null, null);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) {
        start();
        System.out.println("stub server on 127.0.0.1:80 and 127.0.0.1:443");
    }

    private static ObjectName resetName() throws Exception {
        return new ObjectName("stubserver:type=Reset");
    }

    private static void serve(Backend b, HttpExchange x) throws IOException {
        try {
            String path = x.getRequestURI().normalize().getPath(), lower = path.toLowerCase();
            Map<String, String> p = new HashMap<>();
            Map<String, byte[]> files = new HashMap<>();
            form(x.getRequestURI().getRawQuery(), p);
            byte[] body = readAll(x.getRequestBody());
            String type = x.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/")) multipart(body, type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"), p, files);
            else form(new String(body, UTF_8), p);
            x.getResponseHeaders().set("X-Reqid", Long.toHexString(System.nanoTime()));
            if (lower.startsWith("/server/index.php/api/")) {
                send(x, 200, "application/json", b.call(path.substring(22), p).getBytes(UTF_8));
            } else if (lower.equals("/server/home/index/exhibit")) {
                String page = b.exhibit(p);
                send(x, page == null ? 404 : 200, "text/html", (page == null ? Backend.html("无相关数据", "") : page).getBytes(UTF_8));
            } else if (lower.equals("/index.jsp")) {
                send(x, 200, "text/html", Backend.html("纪律监督", "廉洁扶贫，阳光监督。").getBytes(UTF_8));
            } else if (lower.equals("/v2/query")) {
                // Every bucket gets the same fixed upload hosts and TTL here, whereas Qiniu's zone
                // query answers according to the access key and bucket queried.
                send(x, 200, "application/json", ("{\"ttl\":86400,\"up\":{\"acc\":" + ZONE + ",\"src\":" + ZONE + ",\"old_acc\":" + ZONE
                        + ",\"old_src\":" + ZONE + "}}").getBytes(UTF_8));
            } else if (lower.startsWith("/log/")) {
                send(x, 200, "application/json", new byte[0]);
            } else if (path.equals("/") && "POST".equals(x.getRequestMethod())) {
                upload(b, x, p, files.get("file"));
            } else {
                file(b, x, path.replaceFirst("^/(FileManager/)?", ""));
            }
        } catch (Exception e) {
            send(x, 500, "text/plain", e.toString().getBytes(UTF_8));
        }
    }

    /** Qiniu form upload: stores the file under its key (or its hash) and answers {"key","hash"}. */
    private static void upload(Backend b, HttpExchange x, Map<String, String> p, byte[] file) throws Exception {
        if (file == null || !Backend.validToken(p.get("token"))) {
            send(x, 401, "application/json", "{\"error\":\"bad token\"}".getBytes(UTF_8));
            return;
        }
        // The hash is the SHA-1 of the whole file behind one prefix byte, so it equals Qiniu's
        // etag only for files up to 4 MB; Qiniu hashes larger files per 4 MB block and marks them
        // with another prefix byte.
        byte[] etag = new byte[21];
        etag[0] = 0x16;
        System.arraycopy(MessageDigest.getInstance("SHA-1").digest(file), 0, etag, 1, 20);
        String hash = Base64.getUrlEncoder().encodeToString(etag), key = p.containsKey("key") ? p.get("key") : hash;
        // An existing key is silently replaced here, while Qiniu refuses different content under
        // an existing key unless the upload policy allows overwriting.
        b.uploads.put(key, file);
        send(x, 200, "application/json", Backend.obj("key", key, "hash", hash).toString().getBytes(UTF_8));
    }

    /** Uploaded or seed files; "<video>.jpg" of an uploaded video gets a placeholder thumbnail. */
    private static void file(Backend b, HttpExchange x, String key) throws IOException {
        byte[] data = b.uploads.containsKey(key) ? b.uploads.get(key) : read(key);
        String base = key.replaceFirst("\\.jpg$", "");
        if (data == null && !base.equals(key) && (b.uploads.containsKey(base) || read(base) != null)) data = read("thumb.png");
        String type = URLConnection.guessContentTypeFromName(key);
        if (data == null) send(x, 404, "text/plain", "not found".getBytes(UTF_8));
        else send(x, 200, type == null ? "application/octet-stream" : type, data);
    }

    private static byte[] read(String rel) throws IOException {
        Path root = Paths.get("stubs/server/files").toAbsolutePath().normalize(), f = root.resolve(rel).normalize();
        return f.startsWith(root) && Files.isRegularFile(f) ? Files.readAllBytes(f) : null;
    }

    private static void send(HttpExchange x, int code, String type, byte[] body) throws IOException {
        boolean none = body.length == 0;
        x.getResponseHeaders().set("Content-Type", type.startsWith("text/") || type.endsWith("json") ? type + "; charset=utf-8" : type);
        x.sendResponseHeaders(code, none ? -1 : body.length);
        if (!none) x.getResponseBody().write(body);
        x.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** Query string or x-www-form-urlencoded body, like PHP's $_REQUEST (later keys win). */
    private static void form(String s, Map<String, String> p) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int e = kv.indexOf('=');
            p.put(URLDecoder.decode(e < 0 ? kv : kv.substring(0, e), "UTF-8"), e < 0 ? "" : URLDecoder.decode(kv.substring(e + 1), "UTF-8"));
        }
    }

    private static void multipart(byte[] body, String boundary, Map<String, String> p, Map<String, byte[]> files) {
        byte[] sep = ("--" + boundary).getBytes(UTF_8);
        for (int i = indexOf(body, sep, 0), next; i >= 0; i = next) {
            int start = i + sep.length + 2, head = indexOf(body, "\r\n\r\n".getBytes(UTF_8), start);
            next = indexOf(body, sep, start);
            if (next < 0 || head < 0) break;
            String headers = new String(body, start, head - start, UTF_8), name = headers.replaceAll("(?s).*?\\bname=\"([^\"]*)\".*", "$1");
            byte[] value = Arrays.copyOfRange(body, head + 4, next - 2);
            if (headers.contains("filename=")) files.put(name, value);
            else p.put(name, new String(value, UTF_8));
        }
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }
}
