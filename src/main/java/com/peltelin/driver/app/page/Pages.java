/*
 * Constant string keys that name the app's pages; interface fields are implicitly public, static
 * and final.
 */
package com.peltelin.driver.app.page;

public interface Pages {

    String unknownPage = "unknown";

    String splashPage = "splash";

    //起始页
    String homePage = "home";

    //侧边栏
    String homeSidePage = "home_side_page";

    //消息列表页
    String msgListPage = "msg_list";

    //设置页
    String settingsPage = "settings";

    //通用状态检测页
    String stateDetectPage = "state_detect";
}
