/* Stand-in for the ByteDance vcloud speed record type (not served): the two members f.e.l implements. */
package com.bytedance.vcloud.networkpredictor;

public interface ISpeedRecordOld {
    /** elapsed time */
    long a();

    /** total bytes */
    long e();
}
