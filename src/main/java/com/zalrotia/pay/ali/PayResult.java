/*
 * Copies the values stored under the keys resultStatus, result and memo from a result map into
 * three read-only fields. Other keys are ignored, and a null map leaves all three null.
 */
package com.zalrotia.pay.ali;

import java.util.Map;

public class PayResult {
    private String memo;
    private String result;
    private String resultStatus;

    public PayResult() {
    }

    /**
     * Keys are matched exactly and are case-sensitive, so a missing or differently cased key
     * leaves its field null.
     */
    public PayResult(Map<String, String> map) {
        if (map != null) {
            for (String next : map.keySet()) {
                if (next.equals("resultStatus")) {
                    this.resultStatus = map.get(next);
                } else if (next.equals("result")) {
                    this.result = map.get(next);
                } else if (next.equals("memo")) {
                    this.memo = map.get(next);
                }
            }
        }
    }

    public String getMemo() {
        return this.memo;
    }

    public String getResult() {
        return this.result;
    }

    public String getResultStatus() {
        return this.resultStatus;
    }

    @Override
    public String toString() {
        // Fields that are null print as the text null.
        return "resultStatus = " + this.resultStatus + " , memo = " + this.memo + ", result = " + this.result;
    }
}
