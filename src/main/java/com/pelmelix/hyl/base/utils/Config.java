/*
 * Groups API credentials, a license ID and file name, and a group ID as public static fields; none
 * are final, so any code can reassign them at runtime.
 */
package com.pelmelix.hyl.base.utils;

public class Config {
    public static String apiKey = "替换为你的apiKey(ak)";
    public static String secretKey = "替换为你的secretKey(sk)";

    public static String licenseID = "com-pelmelix-owner-face-android";
    public static String licenseFileName = ("idl-license.face-android");

    public static String groupID = "替换为你的人脸组groupID";
}
