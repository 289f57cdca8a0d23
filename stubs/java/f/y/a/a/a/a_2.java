/* Stand-in for MiPush's logger interface (renamed f.y.a.a.a.a_2; MiPush is not served): where the SDK writes its log. */
package f.y.a.a.a;

public interface a_2 {
    void log(String content);

    void log(String content, Throwable t);
}
