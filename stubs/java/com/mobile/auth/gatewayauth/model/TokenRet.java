/*
 * Stand-in for the Aliyun phone-number auth SDK (not served): a token result, read from and
 * written to the JSON string the listener gets.
 */
package com.mobile.auth.gatewayauth.model;

import com.alibaba.fastjson.JSON;

public class TokenRet {
    private String code;
    private String msg;
    private String token;

    public static TokenRet fromJson(String json) {
        return JSON.parseObject(json, TokenRet.class);
    }

    public String toJsonString() {
        return JSON.toJSONString(this);
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
