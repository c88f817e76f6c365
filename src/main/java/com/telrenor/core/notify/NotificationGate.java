/*
 * isBlocked reads no state and returns false on every call.
 */
package com.telrenor.core.notify;

/**
 * Gate in front of the reminder. Nothing in the app closes it, so it stays open.
 */
public class NotificationGate {
    public static boolean isBlocked() {
        return false;
    }
}
