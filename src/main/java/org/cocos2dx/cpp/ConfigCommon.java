/*
 * Holds one static flag, isCoppaEnable, which starts false.
 */
package org.cocos2dx.cpp;

public class ConfigCommon {
    public static boolean isCoppaEnable = false;
}
