/* Stand-in for the APICloud web engine (com.uzmap.pkg.uzcore.data.JsonBundle): a type only, the
 * bridge data of a UZWebView (UZWebView.getBridge); nothing calls into it. */
package com.uzmap.pkg.uzcore.data;

/** The data a page's bridge carries. */
public interface JsonBundle {
}
