/* Stand-in for the ByteDance vcloud ABR module type IABRInfoListener (not served); f.e.l only passes it on. */
package com.bytedance.vcloud.abrmodule;

public interface IABRInfoListener {
}
