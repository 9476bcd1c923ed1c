/*
 * Connects a JuBaoActivity's layout to its fields and sends taps on twelve of those views to one
 * handler. The two-argument constructor finds each required view by id under a root view and casts
 * it into the matching target field. It also keeps its own reference to each view and attaches a
 * debouncing click listener that calls target.onViewClicked. The title TextView is only bound,
 * with no listener. unbind undoes this by nulling the target's fields and then detaching every
 * listener through the stored references, so it must run once, after construction.
 */
package com.evnodex.banni.view.index;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnodex.banni.R;

/**
 * Implements ButterKnife's Unbinder, so the activity keeps this object from binding and calls
 * unbind when its views are no longer needed.
 */
public class JuBaoActivity_ViewBinding implements Unbinder {

    /**
     * Set in the constructor and cleared in unbind; a null value is how unbind tells that the
     * bindings have already been released.
     */
    private JuBaoActivity target;
    /**
     * These per-view references exist only so unbind can remove the click listeners, because by
     * then the target's own fields have already been set to null.
     */
    private View jubaoFinishView;
    private View jubaoSeqingView;
    private View jubaoZhengzhiView;
    private View jubaoWeifaView;
    private View jubaoLajiView;
    private View jubaoFeiyuanView;
    private View jubaoMaochongView;
    private View jubaoTouxiangView;
    private View jubaoQinquanView;
    private View jubaoShexianView;
    private View jubaoYisiView;
    private View jubaoXiuruView;

    @UiThread
    public JuBaoActivity_ViewBinding(JuBaoActivity target) {
        // Uses the window's decor view as the search root, so ids are looked up across the whole
        // window; this only works after the activity has set its content view, or the required
        // lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JuBaoActivity_ViewBinding(final JuBaoActivity target, View view) {
        // The target is stored before any lookup so that unbind can later reach the same activity
        // instance.
        this.target = target;
        // The description string is used only to build the error when the id is missing from the
        // layout; it names both the field and the handler that depend on this view.
        View view2 = Utils.findRequiredView(view, R.id.jubao_finish, "field 'mFinish' and method 'onViewClicked'");
        // castView checks the found view against ImageView and fails at bind time if the layout
        // declares a different type.
        target.mFinish = (ImageView) Utils.castView(view2, R.id.jubao_finish, "field 'mFinish'",ImageView.class);
        jubaoFinishView = view2;
        // The debouncing listener drops a second tap that arrives before the first is handled, so
        // a quick double tap on a row leads to one onViewClicked call.
        view2.setOnClickListener(
                new DebouncingOnClickListener() {
                    public void doClick(View clickedView) {
                        // All twelve listeners forward to the same method, which has to tell the
                        // rows apart by the id of clickedView.
                        target.onViewClicked(clickedView);
                    }
                });
        // From here on, each report row repeats the same steps: required lookup, cast to
        // LinearLayout into its target field, keep the view, attach a forwarding listener.
        view2 = Utils.findRequiredView(view, R.id.jubao_seqing, "field 'mSeqing' and method 'onViewClicked'");
        target.mSeqing = (LinearLayout) Utils.castView(view2, R.id.jubao_seqing, "field 'mSeqing'",LinearLayout.class);
        jubaoSeqingView = view2;
        view2.setOnClickListener(
                new DebouncingOnClickListener() {
                    public void doClick(View clickedView) {
                        target.onViewClicked(clickedView);
                    }
                });
        view2 = Utils.findRequiredView(view, R.id.jubao_zhengzhi, "field 'mZhengzhi' and method 'onViewClicked'");
        target.mZhengzhi = (LinearLayout) Utils.castView(view2, R.id.jubao_zhengzhi, "field 'mZhengzhi'",LinearLayout.class);
        jubaoZhengzhiView = view2;
        view2.setOnClickListener(
                new DebouncingOnClickListener() {
                    public void doClick(View clickedView) {
                        target.onViewClicked(clickedView);
                    }
                });
        view2 = Utils.findRequiredView(view, R.id.jubao_weifa, "field 'mWeifa' and method 'onViewClicked'");
        target.mWeifa = (LinearLayout) Utils.castView(view2, R.id.jubao_weifa, "field 'mWeifa'",LinearLayout.class);
        jubaoWeifaView = view2;
        view2.setOnClickListener(
                new DebouncingOnClickListener() {
                    public void doClick(View clickedView) {
                        target.onViewClicked(clickedView);
                    }
                });
        view2 = Utils.findRequiredView(view, R.id.jubao_laji, "field 'mLaji' and method 'onViewClicked'");
        target.mLaji = (LinearLayout) Utils.castView(view2, R.id.jubao_laji, "field 'mLaji'",LinearLayout.class);
        jubaoLajiView = view2;
        view2.setOnClickListener(
                new DebouncingOnClickListener()
                {
                    public void doClick(View clickedView) {
                        target.onViewClicked(clickedView);
                    }
                })
        ;
        view2 = Utils.findRequiredView(view, R.id.jubao_feiyuan, "field 'mFeiyuan' and method 'onViewClicked'");
        target.mFeiyuan = (LinearLayout) Utils.castView(view2, R.id.jubao_feiyuan, "field 'mFeiyuan'",LinearLayout.class);
        jubaoFeiyuanView = view2;
        view2.setOnClickListener(
                new DebouncingOnClickListener()
                {
                    public void doClick(View clickedView) {
                        target.onViewClicked(clickedView);
                    }
                })
        ;
        view2 = Utils.findRequiredView(view, R.id.jubao_maochong, "field 'mMaochong' and method 'onViewClicked'");
        target.mMaochong = (LinearLayout) Utils.castView(view2, R.id.jubao_maochong, "field 'mMaochong'",LinearLayout.class);
        jubaoMaochongView = view2;
        view2.setOnClickListener(
                new DebouncingOnClickListener()
                {
                    public void doClick(View clickedView) {
                        target.onViewClicked(clickedView);
                    }
                })
        ;
        view2 = Utils.findRequiredView(view, R.id.jubao_touxiang, "field 'mTouxiang' and method 'onViewClicked'");
        target.mTouxiang = (LinearLayout) Utils.castView(view2, R.id.jubao_touxiang, "field 'mTouxiang'",LinearLayout.class);
        jubaoTouxiangView = view2;
        view2.setOnClickListener(
                new DebouncingOnClickListener()
                {
                    public void doClick(View clickedView) {
                        target.onViewClicked(clickedView);
                    }
                })
        ;
        view2 = Utils.findRequiredView(view, R.id.jubao_qinquan, "field 'mQinquan' and method 'onViewClicked'");
        target.mQinquan = (LinearLayout) Utils.castView(view2, R.id.jubao_qinquan, "field 'mQinquan'",LinearLayout.class);
        jubaoQinquanView = view2;
        view2.setOnClickListener(
                new DebouncingOnClickListener() {
                    public void doClick(View clickedView) {
                        target.onViewClicked(clickedView);
                    }
                });
        view2 = Utils.findRequiredView(view, R.id.jubao_shexian, "field 'mShexian' and method 'onViewClicked'");
        target.mShexian = (LinearLayout) Utils.castView(view2, R.id.jubao_shexian, "field 'mShexian'",LinearLayout.class);
        jubaoShexianView = view2;
        view2.setOnClickListener(
                new DebouncingOnClickListener()
                {
                    public void doClick(View clickedView) {
                        target.onViewClicked(clickedView);
                    }
                })
        ;
        view2 = Utils.findRequiredView(view, R.id.jubao_yisi, "field 'mYisi' and method 'onViewClicked'");
        target.mYisi = (LinearLayout) Utils.castView(view2, R.id.jubao_yisi, "field 'mYisi'",LinearLayout.class);
        jubaoYisiView = view2;
        view2.setOnClickListener(
                new DebouncingOnClickListener()
                {
                    public void doClick(View clickedView) {
                        target.onViewClicked(clickedView);
                    }
                })
        ;
        view2 = Utils.findRequiredView(view, R.id.jubao_xiuru, "field 'mXiuru' and method 'onViewClicked'");
        target.mXiuru = (LinearLayout) Utils.castView(view2, R.id.jubao_xiuru, "field 'mXiuru'",LinearLayout.class);
        jubaoXiuruView = view2;
        view2.setOnClickListener(
                new DebouncingOnClickListener()
                {
                    public void doClick(View clickedView) {
                        target.onViewClicked(clickedView);
                    }
                })
        ;
        // The title is looked up and cast in one call and gets no listener, which is why there is
        // no stored view for it and unbind only nulls its field.
        target.jubaoTitle = Utils.findRequiredViewAsType(view, R.id.jubao_title, "field 'jubaoTitle'",TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the target's fields can still be cleared after this.target is set
        // to null.
        JuBaoActivity target = this.target;
        if (target == null) {
            // Calling unbind a second time fails here instead of touching views that were already
            // released.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so that if anything below throws, a retry still reports the bindings as
        // cleared.
        this.target = null;
        target.mFinish = null;
        target.mSeqing = null;
        target.mZhengzhi = null;
        target.mWeifa = null;
        target.mLaji = null;
        target.mFeiyuan = null;
        target.mMaochong = null;
        target.mTouxiang = null;
        target.mQinquan = null;
        target.mShexian = null;
        target.mYisi = null;
        target.mXiuru = null;
        target.jubaoTitle = null;

        // Listeners are removed through the stored views because the target fields holding the
        // same views were nulled just above.
        jubaoFinishView.setOnClickListener(null);
        jubaoFinishView = null;

        jubaoSeqingView.setOnClickListener(null);
        jubaoSeqingView = null;

        jubaoZhengzhiView.setOnClickListener(null);
        jubaoZhengzhiView = null;
        jubaoWeifaView.setOnClickListener(null);
        jubaoWeifaView = null;
        jubaoLajiView.setOnClickListener(null);
        jubaoLajiView = null;
        jubaoFeiyuanView.setOnClickListener(null);
        jubaoFeiyuanView = null;
        jubaoMaochongView.setOnClickListener(null);
        jubaoMaochongView = null;
        jubaoTouxiangView.setOnClickListener(null);
        jubaoTouxiangView = null;
        jubaoQinquanView.setOnClickListener(null);
        jubaoQinquanView = null;
        jubaoShexianView.setOnClickListener(null);
        jubaoShexianView = null;
        jubaoYisiView.setOnClickListener(null);
        jubaoYisiView = null;
        jubaoXiuruView.setOnClickListener(null);
        jubaoXiuruView = null;
    }

}
