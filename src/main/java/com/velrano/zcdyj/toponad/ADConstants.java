/*
 * Shared configuration for the TopOn ad layer: SDK credentials, ad unit IDs, preload pool sizes,
 * and enums for ad type, screen position and lifecycle state. ADManager reads the app ID and key
 * when it starts the SDK, the reward video ID when it builds its reward list, and the counts when
 * it fills pools.
 */
package com.velrano.zcdyj.toponad;

    public class ADConstants
    {
        /**
         * When true, ADManager.Init turns on TopOn network logging and logs the SDK version before
         * the SDK is started.
         */
        public static final boolean DEBUG = true;
        public static String TOPON_APPID = "YOUR_TOPON_APP_ID";
        public static String TOPON_APPKEY = "YOUR_TOPON_APP_KEY";
        public static String TTSDK_APPID = "YOUR_TTSDK_APP_ID";
        public static String GDTSDK_APPID = "YOUR_GDTSDK_APP_ID";
        public static String KSSDK_APPID = "YOUR_KSSDK_APP_ID";
        public static String BDSDK_APPID = "";

        public static String TOPON_SPLASH_CODE_ID = "b608bb65b16e12";
        public static String TOPON_BANNER_CODE_ID = "b608bb65aba370";
        public static String TOPON_INFOFLOW_CODE_ID = "b608bb65a63a27";
        public static String TOPON_INTERACTION_CODE_ID = "b608bb65c2731c";
        public static String TOPON_REWARD_VIDEO_1_ID = "b608bb659b4f31";

        public static String TOPON_FULLVIDEO_CODE_ID = "b608bb65c79ff0";
        public static String TTSDK_SPLASH_CODE_ID = "887453975";
        public static String GDTSDK_SPLASH_CODE_ID = "1081666682744498";
        public static String KSSDK_SPLASH_CODE_ID = "5554000047";
        public static String BDSDK_SPLASH_CODE_ID = "";

        public static String TOPON_TT_SPLASH_SOURCE_ID = "395195";
        public static String TOPON_GDT_SPLASH_SOURCE_ID = "395200";
        public static String TOPON_KS_SPLASH_SOURCE_ID = "361805";

        /**
         * Each PRE_*_COUNT is the number preloaded when a request passes -1. Each PRE_*_MAX_COUNT
         * stops further preloads once a pool holds that many. The check runs before adding, so a
         * pool of 4 that gets a request for 3 grows to 7.
         */
        public static int PRE_BANNER_COUNT = 1;
        public static int PRE_BANNER_MAX_COUNT = 5;

        public static int PRE_INFOFLOW_COUNT = 1;
        public static int PRE_INFOFLOW_MAX_COUNT = 5;


        public static int PRE_INTERACTION_COUNT = 1;
        public static int PRE_INTERACTION_MAX_COUNT = 5;

        public static enum PosType
        {
            NONE,
            TOP,
            BOTTOM,
        }
        /**
         * PreLoadAD compares the JSON ADType integer to these ordinals, so the order is part of
         * that contract: BANNER is 1, INFOFLOW 2, INTERACTION 3 and REWARDVIDEO 4, and reordering
         * changes which pool a request fills.
         */
        public static enum ADType
        {
            NONE,
            BANNER,
            INFOFLOW,
            INTERACTION,
            REWARDVIDEO,
            MAX
        }

        /**
         * ShowInteractionAD reads Finish and Load to decide whether a pooled interaction ad can be
         * shown as it is or must be loaded again.
         */
        public static enum ADState
        {
            None,
            Init,
            Load,
            Render,
            Finish,
            Binding,
            Showing,
            ShowEnd,
            Hiding,
            Error,
            Close,
            Max,
        }
    }
