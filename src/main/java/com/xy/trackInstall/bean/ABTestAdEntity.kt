package com.xy.trackInstall.bean

/***
 *  "{\"L_video_s_7_180_1\": {\"ad_block_id\": [\"L_video_s_7_180_1\"],\"exp_key\": \"20231112_za113_jsjltz_ztsc_cs2232\",\"group_id\": 0,\"group_name\": \"c\",\"params\": \"\"}, \"HP_jm_s_4_180_0\": {\"group_id\": 0, \"group_name\": \"c\", \"params\": \"{}\", \"exp_key\": \"20231110_wm117_huilv_cdfy_cs2229\", \"ad_block_id\": [\"HP_jm_s_4_180_0\"]}}"
 */
data class ABTestAdEntity(val exp_key: String, val group_id: Int)
