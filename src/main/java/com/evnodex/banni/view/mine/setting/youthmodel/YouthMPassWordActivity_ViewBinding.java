/*
 * Finds the youth-mode password screen's views in a root view and stores them in the screen's
 * fields, then clears those fields on unbind. The one-argument constructor searches the whole
 * window. The superclass binds its own views first; unbind clears this class's fields before
 * handing over to the superclass.
 */
package com.evnodex.banni.view.mine.setting.youthmodel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.evnodex.banni.R;
import com.evnodex.banni.tools.base.BaseAppCompatActivity_ViewBinding;

public class YouthMPassWordActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
    private YouthMPassWordActivity target;

    @UiThread
    public YouthMPassWordActivity_ViewBinding(YouthMPassWordActivity target) {
        // Uses the decor view as the search root, so any view in the activity's window can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public YouthMPassWordActivity_ViewBinding(YouthMPassWordActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws if the id is absent or the view has another type, so a layout missing
        // any of these six views fails at construction.
        target.mIvBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'mIvBack'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
        target.mTvTitleLine = Utils.findRequiredView(source, R.id.tv_title_line, "field 'mTvTitleLine'");
        target.mInputcodeEditlinear = Utils.findRequiredViewAsType(source, R.id.inputcode_editlinear, "field 'mInputcodeEditlinear'", PinEntryEditText.class);
        target.mTvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'mTvTitleRight'", TextView.class);
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'mToolBar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        YouthMPassWordActivity target = this.target;
        // A second unbind call fails here, because the first one already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvBack = null;
        target.mTvTitle = null;
        target.mTvTitleLine = null;
        target.mInputcodeEditlinear = null;
        target.mTvTitleRight = null;
        target.mToolBar = null;

        super.unbind();
    }
}
