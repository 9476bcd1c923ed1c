/* Stand-in for the APICloud web engine (com.uzmap.pkg.uzcore.config.WebConfig): a type only, the
 * settings of a WebHost (WebHost.getWebSettings); nothing calls into it. */
package com.uzmap.pkg.uzcore.config;

/** A page host's settings. */
public interface WebConfig {
}
