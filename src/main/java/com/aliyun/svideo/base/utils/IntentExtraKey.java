package com.aliyun.svideo.base.utils;

/**
 * Keys of the Intent extras passed between screens.
 */
public class IntentExtraKey {

    /** Which screen started the shoot/publish flow (a PreferenceManager.SHOOT_VALUE_* value). */
    public static final String SHOOT_KEY = "shoot_key";
    /** Name of the page the user came from, for the analytics events. */
    public static final String PRE_PAGE = "pre_page";
    /** The reason the user gave for closing the account. */
    public static final String ZHUXIAOYUANYIN = "zhuxiaoyuanyin";
}
