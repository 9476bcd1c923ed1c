/* Stand-in for the APICloud web engine (com.uzmap.pkg.uzcore.PluginModule): a type only, a native
 * module added to a page (WebHost.addPlugin); nothing calls into it. */
package com.uzmap.pkg.uzcore;

/** A native module a page can use. */
public interface PluginModule {
}
