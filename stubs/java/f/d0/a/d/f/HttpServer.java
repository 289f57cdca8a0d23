package f.d0.a.d.f;

import f.d0.a.b.d.BaseHandler;
import f.d0.a.b.d.c.Chain;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;

/**
 * Stand-in for MockNet's small HTTP server (MockNet is not served; its obfuscated classes
 * live under f.d0.a): accepts connections on a port, parses each request, runs it through
 * the handler chain and writes the answer, one connection per request.
 */
public class HttpServer {
    private final Chain chain;
    private ServerSocket serverSocket;
    private Thread acceptThread;

    public HttpServer(List<BaseHandler> handlers) {
        this.chain = new Chain(handlers);
    }

    /** Binds the port (all interfaces) and starts accepting; throws when the port is taken. */
    public synchronized void start(int port) throws IOException {
        if (serverSocket != null) return;
        final ServerSocket socket = new ServerSocket(port);
        serverSocket = socket;
        acceptThread = new Thread(() -> {
            while (!socket.isClosed()) {
                try {
                    final Socket client = socket.accept();
                    new Thread(() -> serve(client), "MockNet-conn").start();
                } catch (IOException e) {
                    break;
                }
            }
        }, "MockNet-accept");
        acceptThread.setDaemon(true);
        acceptThread.start();
    }

    public synchronized void stop() {
        if (serverSocket == null) return;
        try {
            serverSocket.close();
        } catch (IOException ignored) {
        }
        serverSocket = null;
        acceptThread = null;
    }

    public synchronized boolean isRunning() {
        return serverSocket != null && !serverSocket.isClosed();
    }

    public synchronized int getPort() {
        return serverSocket == null ? -1 : serverSocket.getLocalPort();
    }

    private void serve(Socket client) {
        try (Socket c = client) {
            HttpRequest request = HttpRequest.read(c.getInputStream());
            if (request == null) return;
            HttpResponse response = chain.proceed(request, 0);
            if (response == null) response = HttpResponse.create404Response();
            response.writeTo(c.getOutputStream());
        } catch (IOException ignored) {
        }
    }
}
