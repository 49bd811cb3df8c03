package app.common.ui.account;

/** The signed-in user as the mine page header shows it: name, account number and avatar. */
public final class UserInfo {
    public final String nickname;
    public final String accountId;
    public final String avatar;

    public UserInfo(String nickname, String accountId, String avatar) {
        this.nickname = nickname;
        this.accountId = accountId;
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getAvatar() {
        return avatar;
    }
}
