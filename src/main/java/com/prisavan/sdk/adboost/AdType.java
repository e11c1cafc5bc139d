/*
 * String constants naming ad placements, ad sources and task types, used as placement ids and log
 * tags.
 */
package com.prisavan.sdk.adboost;

public class AdType {
    public static final String BANNER = "banner";
    public static final String ICON = "icon";

    public static final String INTERSTITIAL = "interstitial";
    public static final String INTERSTITIAL_VIDEO = "interstitial_video";
    public static final String NATIVE = "native";
    public static final String VIDEO = "video";
    public static final String PAGE_EXIT = "exit";
    public static final String OFFER = "offer";
    public static final String MORE = "more";


    public static final String PUSH = "push";


    /**
     * Ad source names; ADBOOST serves as a log tag in IconManager.
     */
    public static final String ADBOOST = "adboost";
    public static final String SELFNATIVE = "selfnative";
    public static final String FINEADBOOST = "fineadboost";



    /**
     * Task type names, kept apart from the placement names above.
     */
    public static final String TASK_TYPE_INSTALL="install";
    public static final String TASK_TYPE_FOLLOW="follow";

}
