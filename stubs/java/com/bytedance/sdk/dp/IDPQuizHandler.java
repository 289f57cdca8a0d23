// Stand-in for the Pangrowth content SDK's quiz handler (com.bytedance.sdk.dp.IDPQuizHandler).
package com.bytedance.sdk.dp;

public interface IDPQuizHandler {
    void reportResult(int answerIndex);
}
