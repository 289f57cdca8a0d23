package f.d0.a.b.d;

import f.d0.a.b.d.c.Chain;
import f.d0.a.d.f.HttpRequest;
import f.d0.a.d.f.HttpResponse;

/**
 * Stand-in for MockNet's request handler base class (obfuscated as f.d0.a.b.d in the app;
 * MockNet is not served). A handler answers one request; it may pass it on with chain.proceed.
 */
public abstract class BaseHandler {
    public abstract HttpResponse handle(HttpRequest request, Chain chain, int index);
}
