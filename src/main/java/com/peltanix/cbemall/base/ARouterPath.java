/*
 * Supplies a fixed route path string for each screen, one static getter per screen, all under the
 * "/main" group. The class holds no state, so any getter can be called at any time and in any
 * order. Each getter returns a string literal, so every call gives back the same interned String.
 * Callers get a string that depends only on the literal, never on the method name.
 */
package com.peltanix.cbemall.base;

public class ARouterPath {
    /**
     * Gives "/main/TabMainActivity". Changing the literal changes the route for every caller at
     * once, because nothing else builds this value.
     */
    public static String getTabMainActivity(){
        return "/main/TabMainActivity";
    }

    public static String getLoginActivity(){
        return "/main/LoginActivity";
    }
    public static String getTabOrderActivity(){
        return "/main/TabOrderActivity";
    }
    public static String getTabShopActivity(){
        return "/main/TabShopActivity";
    }
    /**
     * The literal keeps the letters "Actvity" exactly as written. Renaming the method leaves the
     * value alone, but editing the literal changes the path.
     */
    public static String getTabShareSuActvity(){
        return "/main/TabShareSuActvity";
    }
    /**
     * Gives a path distinct from the one above it. The two literals differ after "/main/", so they
     * never collide.
     */
    public static String getShareWenActvity(){
        return "/main/ShareWenActvity";
    }
    public static String getShareTuiActvity(){
        return "/main/ShareTuiActvity";
    }
    public static String getRegisterActivity(){
        return "/main/RegisterActivity";
    }
    public static String getSearchListActivity(){
        return "/main/SearchListActivity";
    }
    public static String getShopDetailsActivity(){
        return "/main/ShopDetailsActivity";
    }
    public static String getSignInActivity(){
        return "/main/SignInActivity";
    }
    public static String getAddressListActivity(){
        return "/main/AddressListActivity";
    }
    public static String getConfirmOrderActivity(){
        return "/main/ConfirmOrderActivity";
    }
    public static String getAddAddressActivity(){
        return "/main/AddAddressActivity";
    }
    public static String getMessageListActivity(){
        return "/main/MessageListActivity";
    }
    /**
     * Gives a separate route from getMessageListActivity. The trailing "2" is part of the path
     * string, so the two getters never give the same value.
     */
    public static String getMessageListActivity2(){
        return "/main/MessageListActivity2";
    }
    public static String getWebViewActivity(){
        return "/main/WebViewActivity";
    }
    /**
     * Gives a path distinct from getWebViewActivity only by the trailing "2". Dropping that digit
     * would make both getters give "/main/WebViewActivity".
     */
    public static String getWebViewActivity2(){
        return "/main/WebViewActivity2";
    }
    public static String getMyCardsActivity(){
        return "/main/MyCardsActivity";
    }
    public static String getAddCardsActivity(){
        return "/main/AddCardsActivity";
    }
    public static String getAddAlCodeActivity(){
        return "/main/AddAlCodeActivity";
    }
    public static String getCouponsListActivity(){
        return "/main/CouponsListActivity";
    }
    public static String getKeepListActivity(){
        return "/main/KeepListActivity";
    }
    public static String getTiXianActivity(){
        return "/main/TiXianActivity";
    }
    public static String getConsumerMoneyActivity(){
        return "/main/ConsumerMoneyActivity";
    }
    public static String getTeamMoneyActivity(){
        return "/main/TeamMoneyActivity";
    }
    public static String getTXLogActivity(){
        return "/main/TXLogActivity";
    }
    public static String getYiJianActivity(){
        return "/main/YiJianActivity";
    }
    public static String getNoticeActivity(){
        return "/main/NoticeActivity";
    }
    public static String getMyTeamItemDetailActivity(){
        return "/main/MyTeamItemDetailActivity";
    }
    /**
     * The path keeps the spelling "Seting" from the method name. Callers comparing paths must use
     * this exact text.
     */
    public static String getSetingActivity(){
        return "/main/SetingActivity";
    }
    public static String getGuanYuActivity(){
        return "/main/GuanYuActivity";
    }
    public static String getProveActivity(){
        return "/main/ProveActivity";
    }
    public static String getHelpActivity(){
        return "/main/HelpActivity";
    }
    public static String getCoupons2ListActivity(){
        return "/main/Coupons2ListActivity";
    }
    public static String getSearchActivity(){
        return "/main/SearchActivity";
    }
    public static String getOrderDetailActivity(){
        return "/main/OrderDetailActivity";
    }
    public static String getMyTeamActivity(){
        return "/main/MyTeamActivity";
    }
    public static String getKanStudyActivity(){
        return "/main/KanStudyActivity";
    }
    public static String getLianXiActivity(){
        return "/main/LianXiActivity";
    }
    public static String getSetMyInFoActivity(){
        return "/main/SetMyInFoActivity";
    }
    public static String getSetNameActivity(){
        return "/main/SetNameActivity";
    }
    public static String getSetPhoneActivity(){
        return "/main/SetPhoneActivity";
    }
    public static String getSetPassWordActivity(){
        return "/main/SetPassWordActivity";
    }
    public static String getLookImageActivity(){
        return "/main/LookImageActivity";
    }
    public static String getMoneyLogActivity(){
        return "/main/MoneyLogActivity";
    }
    public static String getShareDescrActivity(){
        return "/main/ShareDescrActivity";
    }
    public static String getAreaActivity(){
        return "/main/AreaActivity";
    }
    /**
     * The three JYTJ getters and the three TJ getters below give six distinct paths. Each is told
     * apart only by the prefix and by "Day", "Month" or "GetDay".
     */
    public static String getJYTJDayActivity(){
        return "/main/JYTJDayActivity";
    }
    public static String getJYTJMonthActivity(){
        return "/main/JYTJMonthActivity";
    }
    public static  String getJYTJGetDayActivity(){
        return "/main/JYTJGetDayActivity";
    }
    public static String getTJDayActivity(){
        return "/main/TJDayActivity";
    }
    public static String getTJMonthActivity(){
        return "/main/TJMonthActivity";
    }
    /**
     * The extra space after static has no effect. This still gives a plain string like the other
     * getters.
     */
    public static  String getTJGetDayActivity(){
        return "/main/TJGetDayActivity";
    }
    public static  String getRenZhengActivity(){
        return "/main/RenZhengActivity";
    }
    public static  String getRenZhengResultActivity(){
        return "/main/RenZhengResultActivity";
    }
    public static  String getLogisticsActivity(){
        return "/main/LogisticsActivity";
    }
    public static  String getReferrerActivity(){
        return "/main/ReferrerActivity";
    }
    public static  String getRedBagActivity(){
        return "/main/RedBagActivity";
    }
}
