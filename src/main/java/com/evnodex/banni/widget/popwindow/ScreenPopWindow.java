/*
 * Shows a drop-down list of strings under an anchor view, marks the preselected entry and hands
 * the tapped entry to a listener. The constructor stores the data and the selection, fetches the
 * WindowManager and builds a RecyclerView. Its inner adapter reads selectedContent and
 * textSelectedListener from the outer popup. Instead of changing the activity alpha, showAtBottom
 * shows the popup and then dimBehind sets FLAG_DIM_BEHIND and a dim amount on the popup's own
 * top-level view through the WindowManager. Tapping a row reports the item and dismisses.
 */
package com.evnodex.banni.widget.popwindow;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnodex.banni.R;

import java.util.List;

public class ScreenPopWindow extends PopupWindow {
    private Context context;
    private RecyclerView recyclerView;
    private List<String> datas;
    /**
     * Must be set before any row is tapped, since the adapter calls it without a null check.
     */
    private TextSelectedListener textSelectedListener;
    public void setTextSelectedListener(TextSelectedListener textSelectedListener) {
        this.textSelectedListener = textSelectedListener;
    }

    /**
     * A row whose text equals this value is drawn in the highlight color with its check icon
     * visible.
     */
    private String selectedContent;  //默认选中的内容

    public ScreenPopWindow(Context context, List<String> datas, String selectedContent) {
        super(context);
        this.context = context;
        this.datas = datas;
        this.selectedContent = selectedContent;
        // dimBehind needs this to push updated layout params for the popup window.
        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        initalize(datas);
    }

    private void initalize(List<String> datas) {
        View popView = LayoutInflater.from(context).inflate(R.layout.popwindow_screen, null);
        setContentView(popView);
        recyclerView = (RecyclerView) popView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        ScreenRecyclerViewAdapter adapter = new ScreenRecyclerViewAdapter(context, R.layout.screen_recyclerview_item, datas);
        recyclerView.setAdapter(adapter);
        initWindow();
    }

    /**
     * 初始化window
     */
    private void initWindow() {
        context.getResources().getDisplayMetrics();
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        // Gives the popup a non-null background, which getDecorView uses to decide how many
        // parents to climb from the content view.
        setBackgroundDrawable(new BitmapDrawable());
        this.setOnDismissListener(new OnDismissListener() {
                                      @Override
                                      public void onDismiss() {
                                          // dimBehind throws when the popup is not showing.
                                          // Android calls this listener during dismissal, where
                                          // isShowing may already be false, so it is checked
                                          // first.
                                          if (isShowing()) {
                                              dimBehind(1.0f);
                                          }
                                      }
                                  }
        );
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(Activity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }

    protected WindowManager mWindowManager;

    /**
     * Finds the top-level view that PopupWindow added to the window. With a background set, the
     * content is wrapped in a background view, and from API 23 (M) there is one more decor level,
     * so the climb is zero, one or two parents. With the background from initWindow on M or later,
     * that is the content's grandparent. Any exception yields null.
     */
    public View getDecorView(){
        View decorView = null;
        try {
            if (getBackground() == null) {
                decorView = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? (View) getContentView().getParent() :  getContentView();
            } else {
                decorView = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? (View) getContentView().getParent().getParent() : (View) getContentView().getParent();
            }

        }catch (Exception e){

        }
        return decorView;
    }


    public void dimBehind(float dimAmount) {
        // Only a shown popup has an attached window whose params can be updated.
        if (!isShowing()) {
            throw new RuntimeException("should call after method show() or in onShowEnd()");
        }
        View fullscreenView = getDecorView();
        if (fullscreenView == null) {
            return;
        }
        final View container = fullscreenView;
        final ViewGroup.LayoutParams p = container.getLayoutParams();
        // The cast holds because the popup's top-level view is added directly through the
        // WindowManager, so its params are WindowManager.LayoutParams.
        WindowManager.LayoutParams decorLayoutParams = (WindowManager.LayoutParams) p;
        decorLayoutParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        // 0 means no dimming and 1 fully dark. showAtBottom passes 0.6.
        decorLayoutParams.dimAmount = dimAmount;//背景暗度
        mWindowManager.updateViewLayout(container, p);
    }


    public void showAtBottom(View v) {
        // Offsets the popup 4 px right and 4 px down from the anchor's bottom-left. dimBehind must
        // come after the show call or it throws.
        showAsDropDown(v, 4, 4);
        dimBehind(0.6f);
    }

    class ScreenRecyclerViewAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        private Context context;

        public ScreenRecyclerViewAdapter(Context context, int layoutResId, @Nullable List<String> data) {
            super(layoutResId, data);
            this.context = context;
        }

        @SuppressLint("ResourceAsColor")
        @Override
        protected void convert(@NonNull BaseViewHolder helper, String item) {
            helper.setText(R.id.screen_tv, item);
            // Matching uses equals, so only an exact, case-sensitive text match is highlighted.
            if (selectedContent.equals(item)) {  //是默认选中的项
                helper.setTextColor(R.id.screen_tv, Color.parseColor("#F83C57")).setVisible(R.id.ivSelected, true);
            } else {
                helper.setTextColor(R.id.screen_tv, Color.parseColor("#000000")).setVisible(R.id.ivSelected, false);
            }

            // The click listener is set again on every bind, so a recycled row reports its current
            // item. The selection is reported before the popup closes.
            helper.getView(R.id.layout).setOnClickListener(new View.OnClickListener() {  //点击事件
                @Override
                public void onClick(View v) {
                    textSelectedListener.showSelectedContent(item);
                    dismiss();
                }
            });
        }
    }

    public interface TextSelectedListener {
        void showSelectedContent(String content);  //显示被选中的内容
    }
}
