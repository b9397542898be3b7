/*
 * Empty class in the app package; it declares no members.
 */
package com.galvenex.fangjilu;

public class DataBindingInfo {
}
