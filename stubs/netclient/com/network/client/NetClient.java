package com.network.client;

/**
 * Stand-in for an unidentified outside network client (outside code that no registry serves). The
 * app only declares a field of this type (AppApplication.netClient, never set), so it has no
 * members.
 */
public class NetClient {
}
