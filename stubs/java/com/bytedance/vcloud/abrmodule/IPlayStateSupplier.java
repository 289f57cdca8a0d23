/* Stand-in for the ByteDance vcloud ABR module type IPlayStateSupplier (not served); f.e.l only passes it on. */
package com.bytedance.vcloud.abrmodule;

public interface IPlayStateSupplier {
}
