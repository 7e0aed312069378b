// Stand-in for Getui push (com.igexin.sdk, not served by any registry here): only the members this app calls.
package com.igexin.sdk.message;

/** 命令回执消息 */
public class GTCmdMessage {
}
