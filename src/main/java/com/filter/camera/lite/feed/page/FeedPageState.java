package com.filter.camera.lite.feed.page;

/**
 * State of a feed page. Its one user, the home template feed presenter, only creates it and
 * keeps no reference; nothing in the tree reads a member of it.
 */
public final class FeedPageState {
}
