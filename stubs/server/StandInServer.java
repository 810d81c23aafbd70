// Stand-in for every server the app calls (own backend, store, licence, trial and usage, summary,
// language models, translator, China Mobile, WeChat): one local HTTP server on a free port of the
// loopback interface, routing each path to the stand-in that answers it. pointAppAtThis() sets the
// system properties the app reads where its base URLs are defined.
package server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.Executors;

public final class StandInServer {
    /** The system properties that hold the app's base URLs. */
    public static final String[] BASE_PROPERTIES = {
            "shesheng.api.base", "shesheng.mall.base", "shesheng.license.base", "shesheng.summary.base",
            "shesheng.trial.base", "shesheng.ifly.draw.base", "shesheng.ifly.chat.base", "shesheng.azure.chat.base",
            "shesheng.translator.base", "shesheng.chinamobile.base", "shesheng.secret.base", "shesheng.logs.base",
            "shesheng.wechat.base"};

    private final HttpServer http;
    private final String baseUrl;
    private final OwnBackend backend;

    private StandInServer(HttpServer http) {
        this.http = http;
        this.baseUrl = "http://localhost:" + http.getAddress().getPort() + "/";
        OwnBackend backend = this.backend = new OwnBackend(baseUrl);
        LicenseServer license = new LicenseServer();
        TrialUsageServer trial = new TrialUsageServer(backend);
        SummaryServer summary = new SummaryServer();
        LlmServer llm = new LlmServer();
        ServicesServer services = new ServicesServer();
        http.createContext("/", exchange -> {
            try {
                Exchange ex = new Exchange(exchange);
                String p = ex.path;
                if (p.startsWith("/index.php/home/") || p.startsWith("/files/") || p.startsWith("/stub/")) backend.handle(ex);
                else if (p.startsWith("/web.php/")) license.handle(ex);
                else if (p.startsWith("/api/")) trial.handle(ex);
                else if (p.startsWith("/analyze/")) summary.handle(ex);
                else if (p.startsWith("/openai/") || p.startsWith("/v1/private/")) llm.handle(ex);
                else services.handle(ex);
            } catch (RuntimeException e) {
                byte[] out = ("{\"errorCode\":400,\"message\":\"bad request: " + e.getClass().getSimpleName() + "\"}").getBytes();
                exchange.sendResponseHeaders(400, out.length);
                exchange.getResponseBody().write(out);
            } finally {
                exchange.close();
            }
        });
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    private static StandInServer shared;

    /**
     * The one server of this JVM, started on a free port and pointed at on first use, never
     * stopped: services built once keep the base URL they read, so all tests share it.
     */
    public static synchronized StandInServer shared() throws IOException {
        if (shared == null) {
            shared = start(0).pointAppAtThis();
        }
        return shared;
    }

    /** Starts the stand-ins on the given port of the loopback interface; 0 picks a free one. */
    public static StandInServer start(int port) throws IOException {
        return new StandInServer(HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0));
    }

    public String baseUrl() {
        return baseUrl;
    }

    /** Points every base URL of the app at this server. */
    public StandInServer pointAppAtThis() {
        for (String property : BASE_PROPERTIES) System.setProperty(property, baseUrl);
        try {
            System.setProperty("shesheng.spark.ws", SparkWsServer.start());
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return this;
    }

    /** The last verification code sent to userName, as the SMS or mail would carry it; null if none. */
    public String verificationCode(String userName) {
        return backend.codes.get(userName);
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws Exception {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("stand-in server at " + server.baseUrl());
        for (String property : BASE_PROPERTIES) System.out.println("  -D" + property + "=" + server.baseUrl());
        Thread.currentThread().join();
    }
}
