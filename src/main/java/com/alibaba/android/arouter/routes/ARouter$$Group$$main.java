/*
 * Registers each screen of the "main" route group into a map supplied by the caller, so that a
 * path string can later be resolved to an Activity class. The only entry point is loadInto, which
 * makes one put per route. Each key is a "/main/..." path. Each value is a RouteMeta that records
 * the destination class, a lowercased path, the group name, the extras the screen accepts with an
 * integer type code for each, a priority and an extra flags value. No fields are kept, so all
 * state lives in the map the caller owns. The order of the puts matters only if a key repeats, and
 * then the last value wins.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.peltanix.cbemall.TabMainActivity;
import com.peltanix.cbemall.ui.activity.AddAddressActivity;
import com.peltanix.cbemall.ui.activity.AddAlCodeActivity;
import com.peltanix.cbemall.ui.activity.AddCardsActivity;
import com.peltanix.cbemall.ui.activity.AddressListActivity;
import com.peltanix.cbemall.ui.activity.AreaActivity;
import com.peltanix.cbemall.ui.activity.ConfirmOrderActivity;
import com.peltanix.cbemall.ui.activity.ConsumerMoneyActivity;
import com.peltanix.cbemall.ui.activity.Coupons2ListActivity;
import com.peltanix.cbemall.ui.activity.CouponsListActivity;
import com.peltanix.cbemall.ui.activity.GuanYuActivity;
import com.peltanix.cbemall.ui.activity.HelpActivity;
import com.peltanix.cbemall.ui.activity.JYTJDayActivity;
import com.peltanix.cbemall.ui.activity.JYTJGetDayActivity;
import com.peltanix.cbemall.ui.activity.JYTJMonthActivity;
import com.peltanix.cbemall.ui.activity.KanStudyActivity;
import com.peltanix.cbemall.ui.activity.KeepListActivity;
import com.peltanix.cbemall.ui.activity.LianXiActivity;
import com.peltanix.cbemall.ui.activity.LoginActivity;
import com.peltanix.cbemall.ui.activity.LogisticsActivity;
import com.peltanix.cbemall.ui.activity.LookImageActivity;
import com.peltanix.cbemall.ui.activity.MessageListActivity;
import com.peltanix.cbemall.ui.activity.MessageListActivity2;
import com.peltanix.cbemall.ui.activity.MoneyLogActivity;
import com.peltanix.cbemall.ui.activity.MyCardsActivity;
import com.peltanix.cbemall.ui.activity.MyTeamActivity;
import com.peltanix.cbemall.ui.activity.MyTeamItemDetailActivity;
import com.peltanix.cbemall.ui.activity.NoticeActivity;
import com.peltanix.cbemall.ui.activity.OrderDetailActivity;
import com.peltanix.cbemall.ui.activity.ProveActivity;
import com.peltanix.cbemall.ui.activity.RedBagActivity;
import com.peltanix.cbemall.ui.activity.ReferrerActivity;
import com.peltanix.cbemall.ui.activity.RegisterActivity;
import com.peltanix.cbemall.ui.activity.RenZhengActivity;
import com.peltanix.cbemall.ui.activity.RenZhengResultActivity;
import com.peltanix.cbemall.ui.activity.SearchActivity;
import com.peltanix.cbemall.ui.activity.SearchListActivity;
import com.peltanix.cbemall.ui.activity.SetMyInFoActivity;
import com.peltanix.cbemall.ui.activity.SetNameActivity;
import com.peltanix.cbemall.ui.activity.SetPassWordActivity;
import com.peltanix.cbemall.ui.activity.SetPhoneActivity;
import com.peltanix.cbemall.ui.activity.SetingActivity;
import com.peltanix.cbemall.ui.activity.ShareDescrActivity;
import com.peltanix.cbemall.ui.activity.ShareTuiActvity;
import com.peltanix.cbemall.ui.activity.ShareWenActvity;
import com.peltanix.cbemall.ui.activity.ShopDetailsActivity;
import com.peltanix.cbemall.ui.activity.SignInActivity;
import com.peltanix.cbemall.ui.activity.TJDayActivity;
import com.peltanix.cbemall.ui.activity.TJGetDayActivity;
import com.peltanix.cbemall.ui.activity.TJMonthActivity;
import com.peltanix.cbemall.ui.activity.TXLogActivity;
import com.peltanix.cbemall.ui.activity.TabOrderActivity;
import com.peltanix.cbemall.ui.activity.TabShareSuActvity;
import com.peltanix.cbemall.ui.activity.TabShopActivity;
import com.peltanix.cbemall.ui.activity.TeamMoneyActivity;
import com.peltanix.cbemall.ui.activity.TiXianActivity;
import com.peltanix.cbemall.ui.activity.WebViewActivity;
import com.peltanix.cbemall.ui.activity.WebViewActivity2;
import com.peltanix.cbemall.ui.activity.YiJianActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements ARouter's IRouteGroup contract without any fields, so one instance can fill any
 * number of maps; each anonymous HashMap built inside loadInto holds a reference to that instance.
 */
public class ARouter$$Group$$main implements IRouteGroup {
  /**
   * Adds one entry per route to atlas and never removes or clears anything. Entries under other
   * keys survive, and a second call replaces each "/main/..." value with a fresh RouteMeta. A null
   * atlas fails with a NullPointerException on the first put, before any route is added.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // RouteMeta.build takes its arguments in this order: type, destination class, path, group,
    // parameter map, priority, extra. The map key keeps the mixed-case "/main/AddAddressActivity"
    // while the stored path is "/main/addaddressactivity". String keys compare case-sensitively,
    // so a lookup in atlas must use the exact key text. Priority is -1 and extra is -2147483648,
    // which equals Integer.MIN_VALUE. Every route below repeats these two values.
    atlas.put("/main/AddAddressActivity", RouteMeta.build(RouteType.ACTIVITY, AddAddressActivity.class, "/main/addaddressactivity", "main", new HashMap<String, Integer>() {{put("dataBean", 9); }}, -1, -2147483648));
    atlas.put("/main/AddAlCodeActivity", RouteMeta.build(RouteType.ACTIVITY, AddAlCodeActivity.class, "/main/addalcodeactivity", "main", new HashMap<String, Integer>() {{put("dataBean", 9); }}, -1, -2147483648));
    atlas.put("/main/AddCardsActivity", RouteMeta.build(RouteType.ACTIVITY, AddCardsActivity.class, "/main/addcardsactivity", "main", new HashMap<String, Integer>() {{put("dataBean", 9); }}, -1, -2147483648));
    // Code 3 is shared by "addressType" here and by "cid", "type", "id", "index" and "bid" below,
    // so all of those names are handled with one type. Changing how a screen reads one of them
    // means keeping its code here in step.
    atlas.put("/main/AddressListActivity", RouteMeta.build(RouteType.ACTIVITY, AddressListActivity.class, "/main/addresslistactivity", "main", new HashMap<String, Integer>() {{put("addressType", 3); }}, -1, -2147483648));
    atlas.put("/main/AreaActivity", RouteMeta.build(RouteType.ACTIVITY, AreaActivity.class, "/main/areaactivity", "main", new HashMap<String, Integer>() {{put("cid", 3); }}, -1, -2147483648));
    atlas.put("/main/ConfirmOrderActivity", RouteMeta.build(RouteType.ACTIVITY, ConfirmOrderActivity.class, "/main/confirmorderactivity", "main", new HashMap<String, Integer>() {{put("data", 9); }}, -1, -2147483648));
    // A null parameter map means the route declares no named extras with type codes. Extras can
    // still ride on the launch, but the router holds no type information for them.
    atlas.put("/main/ConsumerMoneyActivity", RouteMeta.build(RouteType.ACTIVITY, ConsumerMoneyActivity.class, "/main/consumermoneyactivity", "main", null, -1, -2147483648));
    // This uses double-brace initialisation: each route with extras builds an anonymous HashMap
    // subclass and fills it in its instance initializer. Here "special" and "money" sit in one
    // map, both with code 8.
    atlas.put("/main/Coupons2ListActivity", RouteMeta.build(RouteType.ACTIVITY, Coupons2ListActivity.class, "/main/coupons2listactivity", "main", new HashMap<String, Integer>() {{put("special", 8); put("money", 8); }}, -1, -2147483648));
    atlas.put("/main/CouponsListActivity", RouteMeta.build(RouteType.ACTIVITY, CouponsListActivity.class, "/main/couponslistactivity", "main", new HashMap<String, Integer>() {{put("type", 3); }}, -1, -2147483648));
    atlas.put("/main/GuanYuActivity", RouteMeta.build(RouteType.ACTIVITY, GuanYuActivity.class, "/main/guanyuactivity", "main", null, -1, -2147483648));
    atlas.put("/main/HelpActivity", RouteMeta.build(RouteType.ACTIVITY, HelpActivity.class, "/main/helpactivity", "main", new HashMap<String, Integer>() {{put("type", 3); }}, -1, -2147483648));
    // Four statistics screens (JYTJDay, JYTJGetDay, TJDay and TJGetDay) each declare only "time"
    // with code 8. Their month screens take no extras.
    atlas.put("/main/JYTJDayActivity", RouteMeta.build(RouteType.ACTIVITY, JYTJDayActivity.class, "/main/jytjdayactivity", "main", new HashMap<String, Integer>() {{put("time", 8); }}, -1, -2147483648));
    atlas.put("/main/JYTJGetDayActivity", RouteMeta.build(RouteType.ACTIVITY, JYTJGetDayActivity.class, "/main/jytjgetdayactivity", "main", new HashMap<String, Integer>() {{put("time", 8); }}, -1, -2147483648));
    atlas.put("/main/JYTJMonthActivity", RouteMeta.build(RouteType.ACTIVITY, JYTJMonthActivity.class, "/main/jytjmonthactivity", "main", null, -1, -2147483648));
    atlas.put("/main/KanStudyActivity", RouteMeta.build(RouteType.ACTIVITY, KanStudyActivity.class, "/main/kanstudyactivity", "main", new HashMap<String, Integer>() {{put("type", 3); }}, -1, -2147483648));
    atlas.put("/main/KeepListActivity", RouteMeta.build(RouteType.ACTIVITY, KeepListActivity.class, "/main/keeplistactivity", "main", null, -1, -2147483648));
    atlas.put("/main/LianXiActivity", RouteMeta.build(RouteType.ACTIVITY, LianXiActivity.class, "/main/lianxiactivity", "main", null, -1, -2147483648));
    atlas.put("/main/LoginActivity", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/main/loginactivity", "main", null, -1, -2147483648));
    atlas.put("/main/LogisticsActivity", RouteMeta.build(RouteType.ACTIVITY, LogisticsActivity.class, "/main/logisticsactivity", "main", new HashMap<String, Integer>() {{put("id", 3); }}, -1, -2147483648));
    // Two extras, "title" and "url", both with code 8. A HashMap keeps no insertion order, so
    // nothing should rely on the order in which these names are visited.
    atlas.put("/main/LookImageActivity", RouteMeta.build(RouteType.ACTIVITY, LookImageActivity.class, "/main/lookimageactivity", "main", new HashMap<String, Integer>() {{put("title", 8); put("url", 8); }}, -1, -2147483648));
    atlas.put("/main/MessageListActivity", RouteMeta.build(RouteType.ACTIVITY, MessageListActivity.class, "/main/messagelistactivity", "main", null, -1, -2147483648));
    atlas.put("/main/MessageListActivity2", RouteMeta.build(RouteType.ACTIVITY, MessageListActivity2.class, "/main/messagelistactivity2", "main", null, -1, -2147483648));
    atlas.put("/main/MoneyLogActivity", RouteMeta.build(RouteType.ACTIVITY, MoneyLogActivity.class, "/main/moneylogactivity", "main", null, -1, -2147483648));
    atlas.put("/main/MyCardsActivity", RouteMeta.build(RouteType.ACTIVITY, MyCardsActivity.class, "/main/mycardsactivity", "main", null, -1, -2147483648));
    atlas.put("/main/MyTeamActivity", RouteMeta.build(RouteType.ACTIVITY, MyTeamActivity.class, "/main/myteamactivity", "main", null, -1, -2147483648));
    // Here "data" uses code 9, as in ConfirmOrderActivity, while WebViewActivity2 below declares
    // "data" with code 8. The same extra name therefore carries a different code depending on the
    // route.
    atlas.put("/main/MyTeamItemDetailActivity", RouteMeta.build(RouteType.ACTIVITY, MyTeamItemDetailActivity.class, "/main/myteamitemdetailactivity", "main", new HashMap<String, Integer>() {{put("data", 9); }}, -1, -2147483648));
    atlas.put("/main/NoticeActivity", RouteMeta.build(RouteType.ACTIVITY, NoticeActivity.class, "/main/noticeactivity", "main", null, -1, -2147483648));
    atlas.put("/main/OrderDetailActivity", RouteMeta.build(RouteType.ACTIVITY, OrderDetailActivity.class, "/main/orderdetailactivity", "main", new HashMap<String, Integer>() {{put("id", 3); }}, -1, -2147483648));
    atlas.put("/main/ProveActivity", RouteMeta.build(RouteType.ACTIVITY, ProveActivity.class, "/main/proveactivity", "main", null, -1, -2147483648));
    atlas.put("/main/RedBagActivity", RouteMeta.build(RouteType.ACTIVITY, RedBagActivity.class, "/main/redbagactivity", "main", null, -1, -2147483648));
    atlas.put("/main/ReferrerActivity", RouteMeta.build(RouteType.ACTIVITY, ReferrerActivity.class, "/main/referreractivity", "main", null, -1, -2147483648));
    atlas.put("/main/RegisterActivity", RouteMeta.build(RouteType.ACTIVITY, RegisterActivity.class, "/main/registeractivity", "main", null, -1, -2147483648));
    atlas.put("/main/RenZhengActivity", RouteMeta.build(RouteType.ACTIVITY, RenZhengActivity.class, "/main/renzhengactivity", "main", null, -1, -2147483648));
    atlas.put("/main/RenZhengResultActivity", RouteMeta.build(RouteType.ACTIVITY, RenZhengResultActivity.class, "/main/renzhengresultactivity", "main", null, -1, -2147483648));
    atlas.put("/main/SearchActivity", RouteMeta.build(RouteType.ACTIVITY, SearchActivity.class, "/main/searchactivity", "main", null, -1, -2147483648));
    // The search text arrives under the name "keyword". SearchActivity above declares nothing, so
    // any value forwarded to this screen has to use this exact name to be matched.
    atlas.put("/main/SearchListActivity", RouteMeta.build(RouteType.ACTIVITY, SearchListActivity.class, "/main/searchlistactivity", "main", new HashMap<String, Integer>() {{put("keyword", 8); }}, -1, -2147483648));
    atlas.put("/main/SetMyInFoActivity", RouteMeta.build(RouteType.ACTIVITY, SetMyInFoActivity.class, "/main/setmyinfoactivity", "main", null, -1, -2147483648));
    atlas.put("/main/SetNameActivity", RouteMeta.build(RouteType.ACTIVITY, SetNameActivity.class, "/main/setnameactivity", "main", new HashMap<String, Integer>() {{put("name", 8); }}, -1, -2147483648));
    atlas.put("/main/SetPassWordActivity", RouteMeta.build(RouteType.ACTIVITY, SetPassWordActivity.class, "/main/setpasswordactivity", "main", null, -1, -2147483648));
    atlas.put("/main/SetPhoneActivity", RouteMeta.build(RouteType.ACTIVITY, SetPhoneActivity.class, "/main/setphoneactivity", "main", null, -1, -2147483648));
    atlas.put("/main/SetingActivity", RouteMeta.build(RouteType.ACTIVITY, SetingActivity.class, "/main/setingactivity", "main", null, -1, -2147483648));
    atlas.put("/main/ShareDescrActivity", RouteMeta.build(RouteType.ACTIVITY, ShareDescrActivity.class, "/main/sharedescractivity", "main", null, -1, -2147483648));
    atlas.put("/main/ShareTuiActvity", RouteMeta.build(RouteType.ACTIVITY, ShareTuiActvity.class, "/main/sharetuiactvity", "main", null, -1, -2147483648));
    atlas.put("/main/ShareWenActvity", RouteMeta.build(RouteType.ACTIVITY, ShareWenActvity.class, "/main/sharewenactvity", "main", null, -1, -2147483648));
    // "id" with code 3 also appears on LogisticsActivity and OrderDetailActivity. Each route owns
    // its own map, so editing one entry does not change the others.
    atlas.put("/main/ShopDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, ShopDetailsActivity.class, "/main/shopdetailsactivity", "main", new HashMap<String, Integer>() {{put("id", 3); }}, -1, -2147483648));
    atlas.put("/main/SignInActivity", RouteMeta.build(RouteType.ACTIVITY, SignInActivity.class, "/main/signinactivity", "main", null, -1, -2147483648));
    atlas.put("/main/TJDayActivity", RouteMeta.build(RouteType.ACTIVITY, TJDayActivity.class, "/main/tjdayactivity", "main", new HashMap<String, Integer>() {{put("time", 8); }}, -1, -2147483648));
    atlas.put("/main/TJGetDayActivity", RouteMeta.build(RouteType.ACTIVITY, TJGetDayActivity.class, "/main/tjgetdayactivity", "main", new HashMap<String, Integer>() {{put("time", 8); }}, -1, -2147483648));
    atlas.put("/main/TJMonthActivity", RouteMeta.build(RouteType.ACTIVITY, TJMonthActivity.class, "/main/tjmonthactivity", "main", null, -1, -2147483648));
    atlas.put("/main/TXLogActivity", RouteMeta.build(RouteType.ACTIVITY, TXLogActivity.class, "/main/txlogactivity", "main", null, -1, -2147483648));
    // TabMainActivity is the only destination imported from the app's root package rather than
    // ui.activity. Its path still sits under "/main/" because the group string passed to build
    // sets the group, not the Java package.
    atlas.put("/main/TabMainActivity", RouteMeta.build(RouteType.ACTIVITY, TabMainActivity.class, "/main/tabmainactivity", "main", null, -1, -2147483648));
    // "index" with code 3 is the only extra TabOrderActivity declares, whereas TabShopActivity
    // below takes "cid" instead.
    atlas.put("/main/TabOrderActivity", RouteMeta.build(RouteType.ACTIVITY, TabOrderActivity.class, "/main/taborderactivity", "main", new HashMap<String, Integer>() {{put("index", 3); }}, -1, -2147483648));
    atlas.put("/main/TabShareSuActvity", RouteMeta.build(RouteType.ACTIVITY, TabShareSuActvity.class, "/main/tabsharesuactvity", "main", null, -1, -2147483648));
    atlas.put("/main/TabShopActivity", RouteMeta.build(RouteType.ACTIVITY, TabShopActivity.class, "/main/tabshopactivity", "main", new HashMap<String, Integer>() {{put("cid", 3); }}, -1, -2147483648));
    atlas.put("/main/TeamMoneyActivity", RouteMeta.build(RouteType.ACTIVITY, TeamMoneyActivity.class, "/main/teammoneyactivity", "main", null, -1, -2147483648));
    atlas.put("/main/TiXianActivity", RouteMeta.build(RouteType.ACTIVITY, TiXianActivity.class, "/main/tixianactivity", "main", null, -1, -2147483648));
    // WebViewActivity takes four extras in one map: "oid" and "url" with code 8, and "type" and
    // "bid" with code 3.
    atlas.put("/main/WebViewActivity", RouteMeta.build(RouteType.ACTIVITY, WebViewActivity.class, "/main/webviewactivity", "main", new HashMap<String, Integer>() {{put("oid", 8); put("type", 3); put("bid", 3); put("url", 8); }}, -1, -2147483648));
    // WebViewActivity2 also takes four extras, but it uses "data" and "titles" where
    // WebViewActivity uses "oid" and "bid". Only "type" and "url" are shared between the two, with
    // matching codes.
    atlas.put("/main/WebViewActivity2", RouteMeta.build(RouteType.ACTIVITY, WebViewActivity2.class, "/main/webviewactivity2", "main", new HashMap<String, Integer>() {{put("data", 8); put("titles", 8); put("type", 3); put("url", 8); }}, -1, -2147483648));
    // Last put. With it the group holds 59 routes, each of type ACTIVITY in group "main", one for
    // every imported Activity class.
    atlas.put("/main/YiJianActivity", RouteMeta.build(RouteType.ACTIVITY, YiJianActivity.class, "/main/yijianactivity", "main", null, -1, -2147483648));
  }
}
