package f.d0.a.d.f;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Stand-in for MockNet's HTTP response (obfuscated as f.d0.a.d.f; MockNet is not served).
 */
public class HttpResponse {
    private int statusCode;
    private String version = "HTTP/1.1";
    private String reason;
    private Headers headers;
    private ResponseBody body;

    public static HttpResponse create404Response() {
        HttpResponse response = new HttpResponse();
        response.statusCode = 404;
        response.reason = "Not Found";
        byte[] text = "404 Not Found".getBytes(StandardCharsets.UTF_8);
        Headers headers = new Headers();
        headers.put("Content-Type", "text/plain");
        headers.put("Connection", "close");
        headers.put("Content-Length", String.valueOf(text.length));
        response.headers = headers;
        ResponseBody body = new ResponseBody();
        body.setBytes(text, text.length);
        response.body = body;
        return response;
    }

    public int getStatusCode() { return statusCode; }
    public void setStatusCode(int statusCode) { this.statusCode = statusCode; }
    public String getVersion() { return version; }
    public void setVersion(String version) { this.version = version; }
    public String getReason() { return reason; }
    public void setReason(String reason) { this.reason = reason; }
    public Headers getHeaders() { return headers; }
    public void setHeaders(Headers headers) { this.headers = headers; }
    public ResponseBody getBody() { return body; }
    public void setBody(ResponseBody body) { this.body = body; }

    /** Writes status line, headers and body to the connection. */
    void writeTo(OutputStream out) throws IOException {
        StringBuilder head = new StringBuilder();
        head.append(version == null ? "HTTP/1.1" : version).append(' ').append(statusCode).append(' ')
                .append(reason == null ? "" : reason).append("\r\n");
        if (headers != null) {
            for (Map.Entry<String, String> e : headers.all().entrySet()) {
                head.append(e.getKey()).append(": ").append(e.getValue()).append("\r\n");
            }
        }
        head.append("\r\n");
        out.write(head.toString().getBytes(StandardCharsets.UTF_8));
        if (body != null) body.writeTo(out);
        out.flush();
    }
}
