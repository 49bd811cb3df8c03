package app.res.drawables;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The signed-in user as AccountVipManager hands it out: user id, nickname and avatar. AccountVipManager builds it
 * through the defaults constructor with mask 16376, i.e. only these three are given and the eleven
 * other values keep their defaults; what they hold is not known, so they are not kept.
 */
public final class SignedInUser {

    public final String userId;
    public final String nickname;
    public final String avatar;

    public SignedInUser(String userId, String nickname, String avatar, boolean z, int i, int i2,
            int i3, Object obj, Object obj2, boolean z2, int i4, int i5, int i6, Object obj3, int mask,
            DefaultConstructorMarker marker) {
        this.userId = userId;
        this.nickname = nickname;
        this.avatar = avatar;
    }
}
