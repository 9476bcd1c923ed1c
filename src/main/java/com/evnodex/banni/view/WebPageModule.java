/*
 * An ExternalActivity subclass whose onCreate only defers to the superclass, adding nothing.
 */
package com.evnodex.banni.view;

import android.os.Bundle;

import com.uzmap.pkg.openapi.ExternalActivity;

public class WebPageModule extends ExternalActivity {

    @Override
    public void onCreate(Bundle instance) {
        super.onCreate(instance);
    }

}
