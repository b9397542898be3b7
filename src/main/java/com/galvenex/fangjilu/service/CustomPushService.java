/*
 * Extends the push SDK's PushService without adding or overriding any behaviour.
 */
package com.galvenex.fangjilu.service;

import com.igexin.sdk.PushService;

public class CustomPushService extends PushService {

}
