package com.evnodex.banni.widget.layout;

import android.view.View;
import android.widget.ImageView;

/**
 * Paged gift grid. Only its item contract is used in the app (by the entity GiftPic).
 */
public final class PageGridView {

    private PageGridView() {
    }

    /** One cell of the grid: binds itself to the cell view and its icon. */
    public interface ItemModel {
        void setItemView(View itemView);

        void setIcon(ImageView imageView);

        String getItemName();
    }
}
