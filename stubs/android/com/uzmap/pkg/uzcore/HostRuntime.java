/* Stand-in for the APICloud web engine (com.uzmap.pkg.uzcore.HostRuntime): a type only, the runtime
 * a WebHost is bound to (WebHost.bindHost); nothing calls into it. */
package com.uzmap.pkg.uzcore;

/** The engine runtime hosting a page. */
public interface HostRuntime {
}
