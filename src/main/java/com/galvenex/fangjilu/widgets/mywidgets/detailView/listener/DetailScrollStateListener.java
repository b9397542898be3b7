package com.galvenex.fangjilu.widgets.mywidgets.detailView.listener;

/**
 * Marks a host activity that takes the scroll state of its list fragments.
 */
public interface DetailScrollStateListener {
}
