/*
 * Exposes a mutable static port number as a plain global.
 */
package com.chat.stranger.livestreaming.LiveCall;

public class NetworkConfig {

    public static int port =  1114;
}
