// Stand-in for the Pangrowth content SDK's user info (com.bytedance.sdk.dp.DPUser).
package com.bytedance.sdk.dp;

public class DPUser {
    public long userId;
    public String name;
    public String avatarUrl;

    public long getUserId() { return userId; }

    public void setUserId(long userId) { this.userId = userId; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public String getAvatarUrl() { return avatarUrl; }

    public void setAvatarUrl(String avatarUrl) { this.avatarUrl = avatarUrl; }
}
