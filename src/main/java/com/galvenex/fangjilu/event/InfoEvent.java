/*
 * Marker type with no fields or methods; only its class matters.
 */
package com.galvenex.fangjilu.event;

public class InfoEvent {
}
