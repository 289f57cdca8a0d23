/* Stand-in for the ByteDance vcloud ABR result type (not served); f.e.l only passes it on. */
package com.bytedance.vcloud.abrmodule;

public class ABRResult {
}
