/*
 * Field-less event type; BaseRecyclerFragment's subscriber reloads page one when one arrives.
 */
package com.galvenex.fangjilu.event;

public class SearchEvent {
}
