/*
 * Hands out one shared Tracker, a DefaultTracker built only when getTracker first touches the
 * nested holder class; TrackerHolder itself is never instantiated.
 */
package com.didi.payment.base.core;

/**
 * 对外暴露 getTracker() ,注册默认实现
 */
public class TrackerHolder {

    private TrackerHolder(){
        throw new RuntimeException(getClass().getSimpleName() + " should not be instantiated");
    }

    private static class InstanceHolder{
        public static DefaultTracker tracker = new DefaultTracker();
    }

   public static Tracker getTracker(){
        return  InstanceHolder.tracker;
   }




}
