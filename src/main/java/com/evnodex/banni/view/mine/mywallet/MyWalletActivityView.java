/*
 * Callbacks used by the wallet presenter. onSuccess tells the screen whether to add the third
 * page.
 */
package com.evnodex.banni.view.mine.mywallet;

import com.evnodex.banni.tools.base.BaseView;

public interface MyWalletActivityView extends BaseView {

    void onSuccess(boolean isVisibility);
}
