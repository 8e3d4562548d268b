/*
 * Stand-in for the app's servers (the operator's and the payments bank's), which can't be had here:
 * not those servers. One small HTTP/1.1 server answers on every port that the app's placeholder
 * hosts use, over TLS or plain text (it tells them apart by the first byte), with a certificate made
 * at start for the placeholder names. The JVM's hosts file (stubs/standin/hosts, given to the test
 * run as jdk.net.hosts.file) points those names at this machine, and start() makes the JVM trust the
 * certificate. Each route answers from what its request carries (see CmsRoutes); a request that no
 * route takes gets a 404.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PushbackInputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

public final class StandInServer {

    /** The ports of the placeholder hosts that the app names. */
    private static final int[] PORTS = {80, 443, 5050, 5055, 7443, 8083, 8443, 9443};

    /** Answers one request. */
    public interface Route {
        Response answer(Request request) throws IOException;
    }

    private static StandInServer running;

    /** System property under which the servers opened in this JVM, of whichever test sandbox (class loader), can be closed. */
    private static final String CLOSER = "standin.server.closer";

    /** System property that keeps the server's certificate (PEM) for the JVM: clients built in an earlier test trust it still. */
    private static final String CERTIFICATE = "standin.server.certificate";

    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    private final List<ServerSocket> serverSockets = new ArrayList<>();
    private final ExecutorService workers = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "stand-in server");
        thread.setDaemon(true);
        return thread;
    });
    private SSLSocketFactory tls;

    private StandInServer() {
    }

    /** Starts the server once (later calls return the running one) with every route of the app's servers. */
    public static synchronized StandInServer start() throws IOException {
        if (running == null || running.serverSockets.get(0).isClosed()) {
            // a test class with another Robolectric setup runs in another class loader: hand the ports over
            @SuppressWarnings("unchecked")
            List<AutoCloseable> opened = (List<AutoCloseable>) System.getProperties().computeIfAbsent(CLOSER, key -> new ArrayList<AutoCloseable>());
            try {
                for (AutoCloseable previous : opened) {
                    previous.close();
                }
            } catch (Exception e) {
                throw new IOException(e);
            }
            opened.clear();
            if (running != null) {
                // back in a class loader whose server another one closed: its routes and records stay, its ports open again
                opened.add(running::close);
                running.serverSockets.clear();
                running.open();
                return start();
            }
            StandInServer server = new StandInServer();
            // listed before its ports open: ports that one opens before another fails are handed over too
            opened.add(server::close);
            server.open();
            CmsRoutes.register(server);
            NetcRoutes.register(server);
            AadhaarPayRoutes.register(server);
            FormBuilderRoutes.register(server);
            PrepaidRoutes.register(server);
            ReverificationRoutes.register(server);
            SimswapRoutes.register(server);
            CartTaskRoutes.register(server);
            EcafCartRoutes.register(server);
            CocpRoutes.register(server);
            EcafInboxRoutes.register(server);
            PostpaidCafRoutes.register(server);
            MyPlanRoutes.register(server);
            EcafPostpaidRoutes.register(server);
            CartCatalogRoutes.register(server);
            MbossDthRoutes.register(server);
            CarrierCartRoutes.register(server);
            KycRoutes.register(server);
            EcafCommonsRoutes.register(server);
            DeviceRegistrationRoutes.register(server);
            FeasibilityRoutes.register(server);
            CartServiceRoutes.register(server);
            CartInboxRoutes.register(server);
            ApbRetailerRoutes.register(server);
            ApbLoginRoutes.register(server);
            DebitCardRoutes.register(server);
            EarningsRoutes.register(server);
            CashCollectionRoutes.register(server);
            CustomerAccountRoutes.register(server);
            CustomerProfileRoutes.register(server);
            EsignRoutes.register(server);
            PhysicalProofRoutes.register(server);
            SweepInRoutes.register(server);
            DbtRoutes.register(server);
            McashRoutes.register(server);
            RetailerProfileRoutes.register(server);
            TransactionHistoryRoutes.register(server);
            MerchantRoutes.register(server);
            LinkQrRoutes.register(server);
            ConsentRoutes.register(server);
            VisitRegisterRoutes.register(server);
            LoanPagesRoutes.register(server);
            HelpSupportRoutes.register(server);
            ApbCashRoutes.register(server);
            ApbOnboardingRoutes.register(server);
            ApbAccountOpeningRoutes.register(server);
            ApbInsuranceRoutes.register(server);
            ApbPensionRoutes.register(server);
            ApbSendMoneyRoutes.register(server);
            ApbRechargeRoutes.register(server);
            ApbMicroAtmRoutes.register(server);
            MasterLovRoutes.register(server);
            HomesOrderRoutes.register(server);
            OrderRoutes.register(server);
            SilentLoginRoutes.register(server);
            CafInboxRoutes.register(server);
            DeviceUserRoutes.register(server);
            CartLeadRoutes.register(server);
            ImageRoutes.register(server);
            ClassicCafRoutes.register(server);
            PrepaidSimSwapRoutes.register(server);
            TocOtpRoutes.register(server);
            PlanBuildRoutes.register(server);
            TariffRoutes.register(server);
            PrepaidPinRoutes.register(server);
            PreToPostRoutes.register(server);
            PrepaidCafRoutes.register(server);
            ActivationServerRoutes.register(server);
            LendingRoutes.register(server);
            B2bRoutes.register(server);
            EkycRoutes.register(server);
            running = server;
        } else {
            // each run starts from the records: the agents again, signed out
            CmsRoutes.register(running);
            CartInboxRoutes.load();
            ApbRetailers.load();
            LendingRoutes.load();
        }
        return running;
    }

    private void close() throws IOException {
        for (ServerSocket serverSocket : serverSockets) {
            serverSocket.close();
        }
    }

    /** The starting records of a service: stubs/standin/records/NAME.json (an empty object if there is none). */
    public static JsonObject records(String name) throws IOException {
        try (InputStream in = StandInServer.class.getResourceAsStream("/standin/records/" + name + ".json")) {
            return in == null ? new JsonObject()
                    : JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** The app's usual envelope: {"status": {"code": ..., "message": ...}}. */
    public static JsonObject envelope(String code, String message) {
        JsonObject status = new JsonObject();
        status.addProperty("code", code);
        status.addProperty("message", message);
        JsonObject envelope = new JsonObject();
        envelope.add("status", status);
        return envelope;
    }

    /** Page page (from 1) of size items, as the app's paged CAF lists take it; the page count goes under pagesName. */
    public static JsonObject page(List<JsonObject> items, int page, int size, String pagesName) {
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(items.size(), page * size); i++) {
            list.add(items.get(i));
        }
        JsonObject result = new JsonObject();
        result.add("cafList", list);
        result.addProperty("pageNumber", page);
        result.addProperty("pageSize", size);
        result.addProperty(pagesName, Math.max(1, (items.size() + size - 1) / size));
        return result;
    }

    /** Routes METHOD requests for host and path (without query) to route. */
    public void route(String method, String host, String path, Route route) {
        routes.put(method + " " + host + path, route);
    }

    /** Routes METHOD requests for host whose path starts with prefix (a path that ends with a value, such as a pin code) to route. */
    public void routePrefix(String method, String host, String prefix, Route route) {
        prefixRoutes.put(method + " " + host + prefix, route);
    }

    private final Map<String, Route> prefixRoutes = new ConcurrentHashMap<>();

    private void open() throws IOException {
        String hostsFile = System.getProperty("jdk.net.hosts.file");
        if (hostsFile == null) {
            throw new IOException("jdk.net.hosts.file is not set: the placeholder hosts don't point at this machine");
        }
        String pem = System.getProperty(CERTIFICATE);
        HeldCertificate held;
        if (pem == null) {
            HeldCertificate.Builder certificate = new HeldCertificate.Builder().commonName("stand-in server")
                    .addSubjectAlternativeName("localhost");
            for (String line : Files.readAllLines(Paths.get(hostsFile))) {
                String[] fields = line.trim().split("\\s+");
                if (fields.length > 1 && !fields[0].startsWith("#")) {
                    certificate.addSubjectAlternativeName(fields[1]);
                }
            }
            held = certificate.build();
            System.setProperty(CERTIFICATE, held.certificatePem() + held.privateKeyPkcs8Pem());
        } else {
            held = HeldCertificate.decode(pem);
        }
        tls = new HandshakeCertificates.Builder().heldCertificate(held).build().sslSocketFactory();
        // Sets up the TLS provider's tables now, while it still has the JVM's own algorithms: a run's
        // TLS provider (Conscrypt under Robolectric), once installed, can't describe all of them.
        tls.createSocket().close();
        trust(held);
        for (int port : PORTS) {
            ServerSocket serverSocket;
            try {
                serverSocket = new ServerSocket(port);
            } catch (IOException e) {
                throw new IOException("port " + port, e);
            }
            serverSockets.add(serverSocket);
            workers.execute(() -> accept(serverSocket));
        }
    }

    /** Makes the JVM's default trust (OkHttp's and HttpsURLConnection's) accept the certificate. */
    private static void trust(HeldCertificate held) throws IOException {
        try {
            KeyStore store = KeyStore.getInstance("PKCS12");
            store.load(null, null);
            store.setCertificateEntry("stand-in", held.certificate());
            File file = File.createTempFile("stand-in", ".p12");
            file.deleteOnExit();
            char[] password = "stand-in".toCharArray();
            try (OutputStream out = new FileOutputStream(file)) {
                store.store(out, password);
            }
            System.setProperty("javax.net.ssl.trustStore", file.getAbsolutePath());
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
            System.setProperty("javax.net.ssl.trustStorePassword", new String(password));
            SSLContext client = new HandshakeCertificates.Builder().addTrustedCertificate(held.certificate()).build().sslContext();
            SSLContext.setDefault(client);
            // HttpsURLConnection (Volley's stack) keeps the default factory it made first.
            HttpsURLConnection.setDefaultSSLSocketFactory(client.getSocketFactory());
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    private void accept(ServerSocket serverSocket) {
        while (!serverSocket.isClosed()) {
            try {
                Socket socket = serverSocket.accept();
                workers.execute(() -> serve(socket));
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        try {
            PushbackInputStream plain = new PushbackInputStream(socket.getInputStream(), 1);
            int first = plain.read();
            if (first < 0) {
                socket.close();
                return;
            }
            InputStream in;
            OutputStream out;
            Socket connection = socket;
            if (first == 0x16) {
                // a TLS handshake record
                // Layered in server mode over a socket that gives the byte back: the test runs'
                // TLS provider (Conscrypt under Robolectric) can't take a consumed first byte.
                plain.unread(first);
                SSLSocket secure = (SSLSocket) tls.createSocket(new PrefixedSocket(socket, plain),
                        socket.getInetAddress().getHostAddress(), socket.getPort(), true);
                secure.setUseClientMode(false);
                connection = secure;
                in = connection.getInputStream();
            } else {
                plain.unread(first);
                in = plain;
            }
            out = connection.getOutputStream();
            try (Socket closing = connection) {
                Request request = Request.read(in);
                if (request != null) {
                    answer(request).write(out);
                }
            }
        } catch (IOException e) {
            System.err.println("stand-in server: " + e);
        }
    }

    private Response answer(Request request) {
        Route route = routes.get(request.method + " " + request.host + request.path);
        for (Map.Entry<String, Route> prefix : prefixRoutes.entrySet()) {
            if (route == null && (request.method + " " + request.host + request.path).startsWith(prefix.getKey())) {
                route = prefix.getValue();
            }
        }
        if (route == null) {
            System.err.println("stand-in server: no route for " + request.method + " " + request.host + request.path);
            return Response.status(404, "NOT_FOUND", "No such service: " + request.path);
        }
        try {
            return route.answer(request);
        } catch (IOException | RuntimeException e) {
            return Response.status(400, "BAD_REQUEST", String.valueOf(e.getMessage()));
        }
    }

    /** An accepted socket whose input starts with bytes already read from it (put back). */
    private static final class PrefixedSocket extends Socket {
        private final Socket socket;
        private final InputStream in;

        PrefixedSocket(Socket socket, InputStream in) {
            this.socket = socket;
            this.in = in;
        }

        @Override public InputStream getInputStream() { return in; }
        @Override public OutputStream getOutputStream() throws IOException { return socket.getOutputStream(); }
        @Override public boolean isConnected() { return socket.isConnected(); }
        @Override public boolean isClosed() { return socket.isClosed(); }
        @Override public boolean isInputShutdown() { return socket.isInputShutdown(); }
        @Override public boolean isOutputShutdown() { return socket.isOutputShutdown(); }
        @Override public java.net.InetAddress getInetAddress() { return socket.getInetAddress(); }
        @Override public java.net.InetAddress getLocalAddress() { return socket.getLocalAddress(); }
        @Override public int getPort() { return socket.getPort(); }
        @Override public int getLocalPort() { return socket.getLocalPort(); }
        @Override public java.net.SocketAddress getRemoteSocketAddress() { return socket.getRemoteSocketAddress(); }
        @Override public java.net.SocketAddress getLocalSocketAddress() { return socket.getLocalSocketAddress(); }
        @Override public int getSoTimeout() throws java.net.SocketException { return socket.getSoTimeout(); }
        @Override public void setSoTimeout(int timeout) throws java.net.SocketException { socket.setSoTimeout(timeout); }
        @Override public void setTcpNoDelay(boolean on) throws java.net.SocketException { socket.setTcpNoDelay(on); }
        @Override public boolean getTcpNoDelay() throws java.net.SocketException { return socket.getTcpNoDelay(); }
        @Override public void shutdownInput() throws IOException { socket.shutdownInput(); }
        @Override public void shutdownOutput() throws IOException { socket.shutdownOutput(); }
        @Override public void close() throws IOException { socket.close(); }
    }

    /** One HTTP request as the server read it. */
    /** A field of a JSON body as text; a missing or null field is "". */
    static String text(JsonObject body, String name) {
        return body != null && body.has(name) && !body.get(name).isJsonNull() ? body.get(name).getAsString() : "";
    }

    public static final class Request {
        public final String method;
        public final String host;
        public final String path;
        public final Map<String, String> query = new LinkedHashMap<>();
        public final Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        public final byte[] body;

        private Request(String method, String target, Map<String, String> headers, byte[] body) {
            this.method = method;
            this.headers.putAll(headers);
            this.body = body;
            String host = headers.getOrDefault("Host", "");
            this.host = host.contains(":") ? host.substring(0, host.indexOf(':')) : host;
            int mark = target.indexOf('?');
            // a doubled slash (a base URL ending in / joined to a path starting with one) is one, as web servers take it
            this.path = (mark < 0 ? target : target.substring(0, mark)).replaceAll("/{2,}", "/");
            if (mark >= 0) {
                for (String pair : target.substring(mark + 1).split("&")) {
                    int equals = pair.indexOf('=');
                    query.put(decode(equals < 0 ? pair : pair.substring(0, equals)), equals < 0 ? "" : decode(pair.substring(equals + 1)));
                }
            }
        }

        private static String decode(String text) {
            return URLDecoder.decode(text, StandardCharsets.UTF_8);
        }

        public String header(String name) {
            return headers.get(name);
        }

        public String text() {
            return new String(body, StandardCharsets.UTF_8);
        }

        /** The body as a JSON object; an empty body is an empty object. */
        public JsonObject json() {
            String text = text().trim();
            return text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
        }

        /** The body's JSON: plain, or deciphered as the app's native cipher (NativeCipher) sends it, in Base64. */
        public JsonObject cipherJson() {
            String text = text().trim();
            if (!text.isEmpty() && !text.startsWith("{")) {
                text = new String(NativeCipher.apply(Base64.getMimeDecoder().decode(text)), StandardCharsets.UTF_8);
            }
            return text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
        }

        static Request read(InputStream in) throws IOException {
            String requestLine = line(in);
            if (requestLine == null || requestLine.isEmpty()) {
                return null;
            }
            String[] parts = requestLine.split(" ");
            Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            for (String line = line(in); line != null && !line.isEmpty(); line = line(in)) {
                int colon = line.indexOf(':');
                if (colon > 0) {
                    headers.put(line.substring(0, colon).trim(), line.substring(colon + 1).trim());
                }
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            if ("chunked".equalsIgnoreCase(headers.get("Transfer-Encoding"))) {
                for (int size = Integer.parseInt(line(in).trim().split(";")[0], 16); size > 0;
                     size = Integer.parseInt(line(in).trim().split(";")[0], 16)) {
                    body.write(bytes(in, size));
                    line(in);
                }
                line(in);
            } else if (headers.containsKey("Content-Length")) {
                body.write(bytes(in, Integer.parseInt(headers.get("Content-Length"))));
            }
            return new Request(parts[0], parts.length > 1 ? parts[1] : "/", headers, body.toByteArray());
        }

        private static byte[] bytes(InputStream in, int count) throws IOException {
            byte[] bytes = new byte[count];
            for (int read = 0; read < count; ) {
                int n = in.read(bytes, read, count - read);
                if (n < 0) {
                    throw new IOException("body ends early");
                }
                read += n;
            }
            return bytes;
        }

        private static String line(InputStream in) throws IOException {
            StringBuilder line = new StringBuilder();
            for (int c = in.read(); c != '\n'; c = in.read()) {
                if (c < 0) {
                    return line.length() == 0 ? null : line.toString();
                }
                if (c != '\r') {
                    line.append((char) c);
                }
            }
            return line.toString();
        }
    }

    /** One HTTP response. */
    public static final class Response {
        private static final Gson GSON = new Gson();

        final int code;
        final String contentType;
        final byte[] body;
        private final Map<String, String> headers = new LinkedHashMap<>();

        /** This answer with a header added (such as the signature that the app checks). */
        public Response header(String name, String value) {
            headers.put(name, value);
            return this;
        }

        private Response(int code, String contentType, byte[] body) {
            this.code = code;
            this.contentType = contentType;
            this.body = body;
        }

        public static Response json(int code, Object body) {
            String text = body instanceof JsonElement ? body.toString() : GSON.toJson(body);
            return new Response(code, "application/json;charset=UTF-8", text.getBytes(StandardCharsets.UTF_8));
        }

        /** A body sent as it is (text that is no JSON, such as a ciphered answer). */
        public static Response text(int code, String contentType, String text) {
            return new Response(code, contentType, text.getBytes(StandardCharsets.UTF_8));
        }

        /** A JSON answer enciphered as the app's native cipher (NativeCipher) reads it: Base64 over the cipher. */
        public static Response ciphered(JsonElement answer) {
            return text(200, "text/plain;charset=UTF-8", Base64.getEncoder().encodeToString(
                    NativeCipher.apply(answer.toString().getBytes(StandardCharsets.UTF_8))));
        }

        /** The app's usual envelope (StandInServer.envelope) as a JSON answer. */
        public static Response status(int httpCode, String code, String message) {
            return json(httpCode, envelope(code, message));
        }

        void write(OutputStream out) throws IOException {
            String head = "HTTP/1.1 " + code + (code < 400 ? " OK" : " Error") + "\r\n"
                    + "Content-Type: " + contentType + "\r\n"
                    + "Content-Length: " + body.length + "\r\n"
                    + headers.entrySet().stream().map(h -> h.getKey() + ": " + h.getValue() + "\r\n").collect(java.util.stream.Collectors.joining())
                    + "Connection: close\r\n\r\n";
            out.write(head.getBytes(StandardCharsets.ISO_8859_1));
            out.write(body);
            out.flush();
        }
    }
}
