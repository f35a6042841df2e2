package com.brivirix.thirdsdk.framework.api.game;

/**
 * Kind of role report; {@link #getType()} is the action value sent to the server.
 */
public enum ThirdSDKGameSubmitType {
    //进入游戏
    ENTER_GAME("enter"),
    //创建角色
    ROLE_CREATE("create"),
    //角色升级
    ROLE_LEVELUP("up_level");

    /**
     * The server matches these strings; constant names may change, the strings may not.
     */
    private final String type;

    ThirdSDKGameSubmitType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
