package com.brivirix.thirdsdk.framework.api.user;

/**
 * User flow actions. Each has a fixed type code from 1 to 27; code that stores or sends the type
 * depends on these numbers staying as they are.
 */
public enum UserAction {

    /**
     * Register to the account.
     */
    USER_REGISTER_ACCOUNT(1),

    /**
     * Register using mobile phone number.
     */
    USER_REGISTER_PHONE(2),

    /**
     * Register as a visitor.
     */
    USER_REGISTER_VISITOR(3),

    /**
     * Register success.
     */
    USER_REGISTER_SUCCESS(4),

    /**
     * Register fail.
     */
    USER_REGISTER_FAIL(5),

    /**
     * Log in.
     */
    USER_LOGIN(6),

    /**
     * Log in using account.
     */
    USER_LOGIN_ACCOUNT(7),

    /**
     * Log in as a visitor.
     */
    USER_LOGIN_VISITOR(8),

    /**
     * Log-in success.
     */
    USER_LOGIN_SUCCESS(9),

    /**
     * Log-in fail.
     */
    USER_LOGIN_FAIL(10),

    /**
     * Switch.
     */
    USER_SWITCH(11),

    /**
     * Switch success.
     */
    USER_SWITCH_SUCCESS(12),

    /**
     * Switch fail.
     */
    USER_SWITCH_FAIL(13),

    /**
     * Log out.
     */
    USER_LOGOUT(14),

    /**
     * Log out success.
     */
    USER_LOGOUT_SUCCESS(15),

    /**
     * Log out fail.
     */
    USER_LOGOUT_FAIL(16),

    /**
     * Find password.
     */
    USER_FIND_PASSWORD(17),

    /**
     * Find password success.
     */
    USER_FIND_PASSWORD_SUCCESS(18),

    /**
     * Find password and not encrypted verification.
     */
    USER_FIND_PASSWORD_NO_ENCRYPTED(19),

    /**
     * Pay.
     */
    USER_PAY(20),

    /**
     * Pay success.
     */
    USER_PAY_SUCCESS(21),

    /**
     * Pay fail.
     */
    USER_PAY_FAIL(22),

    /**
     * Exit.
     */
    USER_EXIT(23),

    /**
     * Exit success.
     */
    USER_EXIT_SUCCESS(24),

    /**
     * Exit fail.
     */
    USER_EXIT_FAIL(25),
    /**
     * Verify timing.
     */
    USER_VERIFY_TIMING(26),

    /**
     * Unknown.
     */
    UNKNOWN(27);

    /**
     * Type codes are set by hand, so reordering the constants changes their ordinal but not their
     * type.
     */
    private int type;

    public int getType() {
        return type;
    }

    UserAction(int type) {
        this.type = type;
    }
}
