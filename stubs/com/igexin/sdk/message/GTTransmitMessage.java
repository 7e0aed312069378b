// Stand-in for Getui push (com.igexin.sdk, not served by any registry here): only the members this app calls.
package com.igexin.sdk.message;

/** 透传消息 */
public class GTTransmitMessage {
    private final byte[] payload;

    public GTTransmitMessage(byte[] payload) {
        this.payload = payload;
    }

    public byte[] getPayload() {
        return payload;
    }
}
