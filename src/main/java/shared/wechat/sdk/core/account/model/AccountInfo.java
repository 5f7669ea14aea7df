package shared.wechat.sdk.core.account.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The signed-in WeChat account, kept as Gson JSON: token, ids, profile and when it was first and
 * last saved. The constructor takes every field, with a mask whose set bits leave that field at its
 * default (null, or 0 for the times), as Kotlin's default-argument constructor does.
 */
public final class AccountInfo {
    private String accessToken;
    private String refreshToken;
    private String openId;
    private String unionId;
    private String headImgUrl;
    private String nickname;
    private Integer sex;
    private String country;
    private String province;
    private String city;
    private String language;
    private String scope;
    /**
     * The times default to 0 when their mask bit is set, so 0 reads as never saved.
     */
    private long createTime;
    private long updateTime;

    /**
     * Every field is passed, and each set bit of mask leaves one field at its default instead. Bit
     * 1 is accessToken, 2 is refreshToken, and so on up to 4096 for createTime and 8192 for
     * updateTime. For example, mask 65 (1 | 64) leaves accessToken and sex null. The marker is
     * never read; it only gives this constructor a signature of its own.
     */
    public AccountInfo(String accessToken, String refreshToken, String openId, String unionId,
                       String headImgUrl, String nickname, Integer sex, String country,
                       String province, String city, String language, String scope,
                       long createTime, long updateTime, int mask, DefaultConstructorMarker marker) {
        this.accessToken = (mask & 1) != 0 ? null : accessToken;
        this.refreshToken = (mask & 2) != 0 ? null : refreshToken;
        this.openId = (mask & 4) != 0 ? null : openId;
        this.unionId = (mask & 8) != 0 ? null : unionId;
        this.headImgUrl = (mask & 16) != 0 ? null : headImgUrl;
        this.nickname = (mask & 32) != 0 ? null : nickname;
        this.sex = (mask & 64) != 0 ? null : sex;
        this.country = (mask & 128) != 0 ? null : country;
        this.province = (mask & 256) != 0 ? null : province;
        this.city = (mask & 512) != 0 ? null : city;
        this.language = (mask & 1024) != 0 ? null : language;
        this.scope = (mask & 2048) != 0 ? null : scope;
        this.createTime = (mask & 4096) != 0 ? 0L : createTime;
        this.updateTime = (mask & 8192) != 0 ? 0L : updateTime;
    }

    public String getAccessToken() { return accessToken; }
    public void setAccessToken(String accessToken) { this.accessToken = accessToken; }
    public String getOpenId() { return openId; }
    public void setOpenId(String openId) { this.openId = openId; }
    public String getUnionId() { return unionId; }
    public void setUnionId(String unionId) { this.unionId = unionId; }
    public String getHeadImgUrl() { return headImgUrl; }
    public void setHeadImgUrl(String headImgUrl) { this.headImgUrl = headImgUrl; }
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    public Integer getSex() { return sex; }
    public void setSex(Integer sex) { this.sex = sex; }
    public void setCountry(String country) { this.country = country; }
    public void setProvince(String province) { this.province = province; }
    public void setCity(String city) { this.city = city; }
    public long getCreateTime() { return createTime; }
    public void setCreateTime(long createTime) { this.createTime = createTime; }
    public long getUpdateTime() { return updateTime; }
    public void setUpdateTime(long updateTime) { this.updateTime = updateTime; }
}
