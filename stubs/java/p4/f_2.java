/*
 * Stand-in for the video-cache proxy library that PrerollDialogFragment builds inline (no registry
 * serves it; the class and member names are the ones the app's code writes). Called members only:
 * a local HTTP proxy that fetches a video through OkHttp, streams it to the player and keeps a
 * copy in a size-limited cache folder.
 */
package p4;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The proxy server on 127.0.0.1: a request for "/<url-encoded source url>" is answered from the
 * cache folder when the file is there, else from the source, saving a copy as it streams.
 */
public class f_2 {
    public final c_2 f;
    public final int e;
    private final ServerSocket serverSocket;
    private final OkHttpClient client;
    private final Thread acceptThread;

    /** client: the HTTP client for the sources; null takes a plain one. */
    public f_2(c_2 config, OkHttpClient client) {
        f = config;
        this.client = client != null ? client : new OkHttpClient();
        try {
            serverSocket = new ServerSocket(0, 8, InetAddress.getByName("127.0.0.1"));
        } catch (IOException e) {
            throw new IllegalStateException("Error starting local proxy server", e);
        }
        e = serverSocket.getLocalPort();
        acceptThread = new Thread(this::acceptConnections, "video-cache-proxy");
        acceptThread.setDaemon(true);
        acceptThread.start();
    }

    /** Whether the server still takes requests. */
    public boolean c() {
        return !serverSocket.isClosed() && acceptThread.isAlive();
    }

    /** Stops the server: no more requests are taken. */
    public void shutdown() {
        try {
            serverSocket.close();
        } catch (IOException e) {
            q_2.a.g("Error closing proxy server: " + e);
        }
    }

    private void acceptConnections() {
        while (!serverSocket.isClosed()) {
            try {
                Socket socket = serverSocket.accept();
                new Thread(() -> serve(socket), "video-cache-request").start();
            } catch (IOException e) {
                q_2.a.g("Proxy server stopped: " + e);
                return;
            }
        }
    }

    private void serve(Socket socket) {
        try (Socket s = socket; OutputStream out = s.getOutputStream()) {
            BufferedReader reader = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
            String requestLine = reader.readLine();
            if (requestLine == null || requestLine.split(" ").length < 2) {
                return;
            }
            String url = URLDecoder.decode(requestLine.split(" ")[1].substring(1), "utf-8");
            File cached = new File(f.a, f.b.a(url));
            if (cached.exists()) {
                try (InputStream in = new FileInputStream(cached)) {
                    writeHead(out, f.d.get(url), cached.length());
                    copy(in, out, null);
                }
                ((q4.d_2) f.c).a.submit(((q4.d_2) f.c).new a_2(cached));
                return;
            }
            Request.Builder request = new Request.Builder().url(url);
            for (Map.Entry<String, String> header : f.e.a(url).entrySet()) {
                request.header(header.getKey(), header.getValue());
            }
            try (Response response = client.newCall(request.build()).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    out.write(("HTTP/1.1 " + response.code() + " " + response.message() + "\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                    return;
                }
                String mime = body.contentType() == null ? null : body.contentType().toString();
                f.d.put(url, mime);
                writeHead(out, mime, body.contentLength());
                f.a.mkdirs();
                File partial = new File(f.a, cached.getName() + ".download");
                try (OutputStream copy = new FileOutputStream(partial)) {
                    copy(body.byteStream(), out, copy);
                }
                if (partial.renameTo(cached)) {
                    ((q4.d_2) f.c).a.submit(((q4.d_2) f.c).new a_2(cached));
                }
            }
        } catch (IOException e) {
            q_2.a.g("Error processing request: " + e);
        }
    }

    private static void writeHead(OutputStream out, String mime, long length) throws IOException {
        StringBuilder head = new StringBuilder("HTTP/1.1 200 OK\r\n");
        if (mime != null) head.append("Content-Type: ").append(mime).append("\r\n");
        if (length >= 0) head.append("Content-Length: ").append(length).append("\r\n");
        out.write(head.append("Connection: close\r\n\r\n").toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void copy(InputStream in, OutputStream out, OutputStream copy) throws IOException {
        byte[] buffer = new byte[8192];
        for (int read; (read = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, read);
            if (copy != null) copy.write(buffer, 0, read);
        }
    }
}
