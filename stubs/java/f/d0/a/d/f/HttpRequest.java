package f.d0.a.d.f;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URI;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for MockNet's parsed HTTP request (obfuscated as f.d0.a.d.f; MockNet is not served).
 * requestUri is the decoded path without the query string.
 */
public class HttpRequest {
    private String method;
    private String requestUri;
    private final Headers headers = new Headers();

    public String getMethod() {
        return method;
    }

    public String getRequestUri() {
        return requestUri;
    }

    public Headers getHeaders() {
        return headers;
    }

    /** Reads the request line and headers; null when the peer sent nothing usable. */
    static HttpRequest read(InputStream in) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.ISO_8859_1));
        String line = reader.readLine();
        if (line == null) return null;
        String[] parts = line.trim().split(" ");
        if (parts.length < 2) return null;
        HttpRequest request = new HttpRequest();
        request.method = parts[0];
        String target = parts[1];
        int q = target.indexOf('?');
        String rawPath = q >= 0 ? target.substring(0, q) : target;
        try {
            request.requestUri = new URI(rawPath).getPath();
        } catch (Exception e) {
            request.requestUri = rawPath;
        }
        if (request.requestUri == null) request.requestUri = rawPath;
        while ((line = reader.readLine()) != null && !line.isEmpty()) {
            int colon = line.indexOf(':');
            if (colon > 0) request.headers.put(line.substring(0, colon).trim(), line.substring(colon + 1).trim());
        }
        return request;
    }
}
