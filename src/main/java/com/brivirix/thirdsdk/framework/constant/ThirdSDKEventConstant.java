/*
 * String keys for SDK screens and actions, grouped by prefix into login, reg, forget, change,
 * account, ball and quit families, with a final set of bare lifecycle names such as init, login,
 * pay and logout. Each is a compile-time constant, so Java inlines its value into every class that
 * reads it, and a changed value only takes effect in classes recompiled afterwards. Most values
 * are the field name in lower case, and several keys are exact prefixes or substrings of others,
 * so any matching by prefix or substring rather than by equality picks up more than one key.
 */
package com.brivirix.thirdsdk.framework.constant;

/**
 * 日志点击校验匹配
 *
 */

public class ThirdSDKEventConstant {
    /**
     * 登录（注册）
     */
    public static final String LOGIN_SHOW_HOME = "login_show_home";
    /**
     * This value and LOGIN_SHOW_HOME both begin with LOGIN_SHOW's value "login_show", so only an
     * exact comparison separates the three.
     */
    public static final String LOGIN_SHOW_SWITCH = "login_show_switch";
    public static final String LOGIN_SHOW = "login_show";
    /**
     * Keys ending in "_index" recur across the file; this is the one for the "login_" family.
     */
    public static final String LOGIN_INDEX = "login_index";
    /**
     * Submit keys come in pairs with a "_done" twin: "login_button_submit" is a prefix of
     * "login_button_submit_done", and the same holds for REG_PHONE, REG_ACCOUNT, CHANGE and
     * FORGET_CHANGE.
     */
    public static final String LOGIN_BUTTON_SUBMIT = "login_button_submit";
    public static final String LOGIN_BUTTON_SUBMIT_DONE = "login_button_submit_done";
    public static final String LOGIN_BUTTON_ONECLICK = "login_button_oneclick";
    public static final String LOGIN_BUTTON_FORGET = "login_button_forget";
    public static final String LOGIN_BUTTON_REG = "login_button_reg";
    public static final String LOGIN_BUTTON_NEWS = "login_button_news";

    /**
     * Registration keys all start with "reg_" and split by their second segment into "phone" and
     * "account" branches, with REG_SHOW_PHONE and REG_SHOW_NAME outside both.
     */
    public static final String REG_SHOW_PHONE = "reg_show_phone";
    public static final String REG_SHOW_NAME = "reg_show_name";
    public static final String REG_PHONE_INDEX = "reg_phone_index";
    public static final String REG_PHONE_BUTTON_MSN = "reg_phone_button_msn";
    public static final String REG_PHONE_BUTTON_SUBMIT = "reg_phone_button_submit";
    /**
     * This key and REG_ACCOUNT_BUTTON_PHONE cross the two branches, each naming the other branch
     * in its final segment.
     */
    public static final String REG_PHONE_BUTTON_ACCOUNT = "reg_phone_button_account";
    public static final String REG_PHONE_BUTTON_SUBMIT_DONE = "reg_phone_button_submit_done";
    public static final String REG_ACCOUNT_INDEX = "reg_account_index";
    public static final String REG_ACCOUNT_BUTTON_SUBMIT = "reg_account_button_submit";
    public static final String REG_ACCOUNT_BUTTON_PHONE = "reg_account_button_phone";
    public static final String REG_ACCOUNT_BUTTON_SUBMIT_DONE = "reg_account_button_submit_done";
    /**
     * The "forget_" keys form sub-groups by their second segment, account, type, phone and mail,
     * with FORGET_CHANGE_* and FORGET_SORRY_INDEX further down under the same prefix.
     */
    public static final String FORGET_ACCOUNT_INDEX = "forget_account_index";
    public static final String FORGET_ACCOUNT_BUTTON_CONFIRM = "forget_account_button_confirm";
    public static final String FORGET_TYPE_INDEX = "forget_type_index";
    public static final String FORGET_TYPE_BUTTON_PHONE = "forget_type_button_phone";
    public static final String FORGET_TYPE_BUTTON_MAIL = "forget_type_button_mail";
    public static final String FORGET_PHONE_INDEX = "forget_phone_index";
    /**
     * The "_msn" button keys appear three times, here, for FORGET_MAIL and for REG_PHONE; unlike
     * the submit keys they have no "_done" partner.
     */
    public static final String FORGET_PHONE_BUTTON_MSN = "forget_phone_button_msn";
    public static final String FORGET_PHONE_BUTTON_SUBMIT = "forget_phone_button_submit";
    public static final String FORGET_MAIL_INDEX = "forget_mail_index";
    public static final String FORGET_MAIL_BUTTON_MSN = "forget_mail_button_msn";
    public static final String FORGET_MAIL_BUTTON_SUBMIT = "forget_mail_button_submit";
    /**
     * A prefix test on "change_" finds only the four keys here, because "forget_change_index" and
     * its siblings start with "forget_" instead.
     */
    public static final String CHANGE_INDEX = "change_index";
    public static final String CHANGE_BUTTON_SUBMIT = "change_button_submit";
    public static final String CHANGE_BUTTON_SUBMIT_DONE = "change_button_submit_done";
    public static final String CHANGE_BUTTON_OTHER = "change_button_other";
    public static final String FORGET_CHANGE_INDEX = "forget_change_index";
    public static final String FORGET_CHANGE_BUTTON_SUBMIT = "forget_change_button_submit";
    public static final String FORGET_CHANGE_BUTTON_SUBMIT_DONE = "forget_change_button_submit_done";
    public static final String FORGET_SORRY_INDEX = "forget_sorry_index";

    /**
     * 悬浮球
     */
    public static final String CREATE = "create";
    /**
     * CREATE and ENTER hold bare words with no family prefix, unlike the keys around them, as do
     * UPDATE and the lifecycle names at the end.
     */
    public static final String ENTER = "enter";
    /**
     * This key sits among the ball keys yet starts with "quit_", the prefix shared by the
     * QUIT_BUTTON_* and QUIT_GAME_* keys in the next group.
     */
    public static final String QUIT_IMG_INDEX = "quit_img_index";
    /**
     * "ball_index" is not a prefix of "ball_real_index", so the two families stay apart under a
     * "ball_index" test, though a "ball_" prefix test matches both.
     */
    public static final String BALL_REAL_INDEX = "ball_real_index";
    public static final String BALL_REAL_BUTTON_SUBMIT = "ball_real_button_submit";
    public static final String BALL_REAL_BUTTON_CLOSE = "ball_real_button_close";
    public static final String BALL_REAL_DONE = "ball_real_done";
    /**
     * Keys from here through ACCOUNT_REG_DONE all begin with "account_"; a substring search for
     * "account_index" also hits "reg_account_index" and "forget_account_index".
     */
    public static final String ACCOUNT_INDEX = "account_index";
    public static final String ACCOUNT_BUTTON_BANG = "account_button_bang";
    public static final String ACCOUNT_BUTTON_MARK = "account_button_mark";
    public static final String ACCOUNT_BUTTON_POINTS = "account_button_points";
    public static final String ACCOUNT_BUTTON_VIP = "account_button_vip";
    public static final String ACCOUNT_BUTTON_PROFILE = "account_button_profile";
    public static final String ACCOUNT_BUTTON_PASSWORD = "account_button_password";
    public static final String ACCOUNT_BUTTON_SAFE = "account_button_safe";
    public static final String ACCOUNT_BUTTON_COI = "account_button_coi";
    /**
     * Sex and birthday each have a "_done" key here and a profile button key below, while home has
     * only its "_done" key.
     */
    public static final String ACCOUNT_SEX_DONE = "account_sex_done";
    public static final String ACCOUNT_BIRTHDAY_DONE = "account_birthday_done";
    public static final String ACCOUNT_HOME_DONE = "account_home_done";
    /**
     * Profile keys extend "account_profile_", so they also pass any "account_" prefix test; the
     * avatar and name buttons each have both an index and a done key below.
     */
    public static final String ACCOUNT_PROFILE_INDEX = "account_profile_index";
    public static final String ACCOUNT_PROFILE_BUTTON_AVATAR = "account_profile_button_avatar";
    public static final String ACCOUNT_PROFILE_BUTTON_NAME = "account_profile_button_name";
    public static final String ACCOUNT_PROFILE_BUTTON_SEX = "account_profile_button_sex";
    public static final String ACCOUNT_PROFILE_BUTTON_BIRTHDAY =
            "account_profile_button_birthday";
    public static final String ACCOUNT_PROFILE_BUTTON_AREA = "account_profile_button_area";
    public static final String ACCOUNT_AVATAR_INDEX = "account_avatar_index";
    public static final String ACCOUNT_AVATAR_DONE = "account_avatar_done";
    public static final String ACCOUNT_NAME_INDEX = "account_name_index";
    public static final String ACCOUNT_NAME_DONE = "account_name_done";
    public static final String ACCOUNT_NAME_BUTTON_SAVE = "account_name_button_save";
    /**
     * Password keys use the short segment "pw" while ACCOUNT_BUTTON_PASSWORD above spells
     * "password", so a search for one spelling misses the other.
     */
    public static final String ACCOUNT_PW_INDEX = "account_pw_index";
    public static final String ACCOUNT_PW_BUTTON_NEXT = "account_pw_button_next";
    public static final String ACCOUNT_PW_CHANGE_INDEX = "account_pw_change_index";
    public static final String ACCOUNT_PW_BUTTON_SAVE = "account_pw_button_save";
    public static final String ACCOUNT_PW_DONE = "account_pw_done";
    /**
     * Safe keys mix "mail" in ACCOUNT_SAFE_BUTTON_MAIL with "email" in
     * ACCOUNT_SAFE_EMAIL_DONE_INDEX; "email" contains "mail", so a substring test for "mail" finds
     * both while one for "email" finds only the latter.
     */
    public static final String ACCOUNT_SAFE_INDEX = "account_safe_index";
    public static final String ACCOUNT_SAFE_BUTTON_PHONE = "account_safe_button_phone";
    public static final String ACCOUNT_SAFE_BUTTON_MAIL = "account_safe_button_mail";
    public static final String ACCOUNT_SAFE_BUTTON_REAL = "account_safe_button_real";
    /**
     * These two keys end in "_index", so a suffix test for "_index" counts them with the plain
     * index keys despite the "done" segment.
     */
    public static final String ACCOUNT_SAFE_EMAIL_DONE_INDEX = "account_safe_email_done_index";
    public static final String ACCOUNT_SAFE_PHONE_DONE_INDEX = "account_safe_phone_done_index";
    /**
     * ACCOUNT_REAL_* and BALL_REAL_* both carry "real"; only exact or prefix comparison keeps them
     * apart.
     */
    public static final String ACCOUNT_REAL_INDEX = "account_real_index";
    public static final String ACCOUNT_REAL_BUTTON = "account_real_button";
    public static final String ACCOUNT_REAL_DONE = "account_real_done";
    /**
     * The bang index keys start "account_bang_" while their button and done keys start
     * "account_phone_" and "account_reg_", so a prefix test on one form misses the rest of each
     * trio.
     */
    public static final String ACCOUNT_BANG_PHONE_INDEX = "account_bang_phone_index";
    public static final String ACCOUNT_PHONE_BUTTON_BANG = "account_phone_button_bang";
    public static final String ACCOUNT_PHONE_DONE = "account_phone_done";
    public static final String ACCOUNT_BANG_REG_INDEX = "account_bang_reg_index";
    public static final String ACCOUNT_REG_BUTTON_BANG = "account_reg_button_bang";
    public static final String ACCOUNT_REG_DONE = "account_reg_done";
    /**
     * From here to UP_LEVEL each key stands alone with no "_done" partner, and all but UPDATE and
     * UP_LEVEL end in "_index".
     */
    public static final String UPDATE = "update";
    public static final String CLOSE_BUTTON_INDEX = "close_button_index";
    public static final String NETERROR_INDEX = "neterror_index";
    public static final String GIFT_INDEX = "gift_index";
    public static final String BBS_INDEX = "bbs_index";
    public static final String KEFU_INDEX = "kefu_index";
    public static final String NEWS_INDEX = "news_index";
    public static final String MORE_INDEX = "more_index";
    public static final String UP_LEVEL = "up_level";

    // fw
    public static final String BALL_INDEX = "ball_index";
    /**
     * Keys under the "fw" heading share no prefix: ball_, guess_, id_, setting_, autologin_,
     * quit_, noball_ and ext_ all appear.
     */
    public static final String BALL_BUTTON = "ball_button";
    /**
     * The "ball_hide_" keys pair yes and no buttons under one index, and "ball_index" is not a
     * prefix of "ball_hide_index".
     */
    public static final String BALL_HIDE_INDEX = "ball_hide_index";
    public static final String BALL_HIDE_BUTTON_YES = "ball_hide_button_yes";
    public static final String BALL_HIDE_BUTTON_NO = "ball_hide_button_no";
    public static final String GUESS_INDEX = "guess_index";
    public static final String ID_INDEX = "id_index";
    public static final String SETTING_INDEX = "setting_index";
    public static final String AUTOLOGIN_INDEX = "autologin_index";
    public static final String AUTOLOGIN_BUTTON = "autologin_button";
    /**
     * The "quit_button_" and "quit_game_" keys share only "quit_"; the digits in
     * QUIT_BUTTON_QUIT1, QUIT_BUTTON_CONTINUE1 and QUIT_GAME_BUTTON1 to 3 are part of each value,
     * not an index added at runtime.
     */
    public static final String QUIT_BUTTON_IMG = "quit_button_img";
    public static final String QUIT_BUTTON_GIFT = "quit_button_gift";
    public static final String QUIT_BUTTON_BBS = "quit_button_bbs";
    public static final String QUIT_BUTTON_VIP = "quit_button_vip";
    public static final String QUIT_BUTTON_QUIT1 = "quit_button_quit1";
    public static final String QUIT_BUTTON_CONTINUE1 = "quit_button_continue1";
    public static final String QUIT_GAME_INDEX = "quit_game_index";
    public static final String QUIT_GAME_BUTTON1 = "quit_game_button1";
    public static final String QUIT_GAME_BUTTON2 = "quit_game_button2";
    public static final String QUIT_GAME_BUTTON3 = "quit_game_button3";
    public static final String QUIT_GAME_BUTTON_QUIT = "quit_game_button_quit";
    public static final String QUIT_GAME_BUTTON_CONTINUE = "quit_game_button_continue";
    /**
     * The "noball_" keys never pass a "ball_" prefix test but do pass a substring test for
     * "ball_", since "noball_index" contains it.
     */
    public static final String NOBALL_INDEX = "noball_index";
    public static final String NOBALL_BUTTON_CLOSE = "noball_button_close";
    public static final String NOBALL_BUTTON_SET = "noball_button_set";
    /**
     * The two "ext_" keys differ only in "01" and "02"; nothing builds these values from a number,
     * so a third needs its own constant.
     */
    public static final String EXT_01_DISPLAY = "ext_01_display";
    public static final String EXT_02_DISPLAY = "ext_02_display";

    // sdk解耦
    public static final String LOGOUT_EVENT = "logout";
    /**
     * LOGOUT_EVENT here and LOGOUT_ACTION at the end both hold "logout", so code comparing
     * received values cannot tell which constant produced one, and the two cannot both label cases
     * in one switch.
     */
    public static final String ERROR_INIT = "error_init";
    public static final String ERROR_LOGIN = "error_loin";
    public static final String ERROR_SWITCH = "error_switch";
    public static final String ERROR_PAY = "error_pay";
    /**
     * "init" and "login" are prefixes of "init_success", "login_success" and every "login_" key
     * above, so only equality separates these bare keys from them.
     */
    public static final String INIT = "init";
    public static final String INIT_SUCCESS = "init_success";
    public static final String LOGIN = "login";
    public static final String LOGIN_SUCCESS = "login_success";
    public static final String PAY = "pay";
    /**
     * Same value as LOGOUT_EVENT; changing one without the other makes them differ.
     */
    public static final String LOGOUT_ACTION = "logout";

}
