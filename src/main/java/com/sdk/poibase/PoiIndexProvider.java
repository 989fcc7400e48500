/*
 * Supplies a current index and a total count to its caller.
 */
package com.sdk.poibase;

/**
 * description: 提供当前下标以及总数
 */
public interface PoiIndexProvider {


    int getCurrentIndex();


    int getTotalCount();




}
