/*
 * An enum with one constant, PLAY.
 */
package org.cocos2dx.cpp;

public enum apkTYPE {
    PLAY
}
