// Stand-in for EasyRefreshLayout's LoadModel (not served): the load-more modes the app's callers need.
package com.ajguan.library;

/** COMMON_MODEL loads more when the content reaches its end; NONE turns load-more off. */
public enum LoadModel {
    COMMON_MODEL,
    NONE
}
