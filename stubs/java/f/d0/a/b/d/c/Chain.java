package f.d0.a.b.d.c;

import f.d0.a.b.d.BaseHandler;
import f.d0.a.d.f.HttpRequest;
import f.d0.a.d.f.HttpResponse;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for MockNet's handler chain (obfuscated as f.d0.a.b.d.c; MockNet is not served):
 * hands a request to the handlers in order; past the last one the answer is a 404.
 */
public class Chain {
    private final List<BaseHandler> handlers;

    public Chain(List<BaseHandler> handlers) {
        this.handlers = new ArrayList<>(handlers);
    }

    public HttpResponse proceed(HttpRequest request, int index) {
        if (index < 0 || index >= handlers.size()) {
            return HttpResponse.create404Response();
        }
        return handlers.get(index).handle(request, this, index);
    }
}
