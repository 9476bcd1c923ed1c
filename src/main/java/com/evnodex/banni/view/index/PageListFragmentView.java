/*
 * Callback through which a presenter delivers DontLikeDatas to its view.
 */
package com.evnodex.banni.view.index;

import com.evnodex.banni.entity.page.DontLikeDatas;

public interface PageListFragmentView {
    void  getDatas(DontLikeDatas dontLikeDatas);
}
