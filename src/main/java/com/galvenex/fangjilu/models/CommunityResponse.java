/*
 * Declares nothing, so a payload parsed into it leaves no readable data.
 */
package com.galvenex.fangjilu.models;

public class CommunityResponse {
}
