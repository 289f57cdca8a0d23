package com.zalrotia.xadv4.scene

enum class AdMatchResult {
      /**
         * 分场景匹配成功
         */
        Success, // 分场景匹配成功

        /**
         * 分场景匹配失败(名额被抢占)
         */
        ErrorCover, // 分场景匹配失败(名额被抢占)
        /**
         * 分场景匹配失败(未匹配上)
         */
        ErrorMatch, // 分场景匹配失败(未匹配上)
        /**
         * Reported when the cache entry fetched again after a match is not valid.
         */
        Error // 其他错误
}
