/*
 * Acts as the header view for a PtrFrameLayout pull-to-refresh container, turning the frame's
 * callbacks into an arrow, a spinner and a status text. While the user drags, onUIPositionChange
 * watches for the pull crossing the refresh offset and flips the arrow one way or back.
 * onUIRefreshBegin swaps the arrow for the spinner, and onUIRefreshComplete and onUIReset restore
 * the arrow. Both rotations keep the arrow at their end angle, so the flip and the reset must
 * alternate for the arrow to point correctly.
 */
package cn.prirarel.listview.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.gartevel.ddsj_sj.R;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

/**
 * PtrUIHandler的简单实现
 */
public class RefreshHeadView extends FrameLayout implements PtrUIHandler {
    private ImageView arrow;
    private TextView text;
    private ProgressBar progress;
    private RotateAnimation flipAnim;
    private RotateAnimation resetFlipAnim;
    /**
     * Duration in milliseconds of each arrow rotation.
     */
    private int rotateAnimTime = 150;

    public RefreshHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public RefreshHeadView(Context context) {
        // Passes through the two-argument form, which supplies a zero style attribute, so init
        // runs exactly once whichever constructor is used.
        this(context, null);
    }

    public RefreshHeadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init() {
        initView();
        initAnim();
    }

    private void initView() {
        // Passing this as parent attaches the layout into this FrameLayout, so header is this view
        // and the lookups search its children.
        View header = LayoutInflater.from(getContext()).inflate(R.layout.refresh_header_view, this);
        arrow = (ImageView) header.findViewById(R.id.iv_refresh_header_arrow);
        progress=(ProgressBar) header.findViewById(R.id.pb_refesh_header_loading);
        text = (TextView) header.findViewById(R.id.tv_refresh_header_text);
        // The spinner starts hidden and is shown only when a refresh begins.
        progress.setVisibility(INVISIBLE);

    }

    private void initAnim() {
        flipAnim = new RotateAnimation(0, -180, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        flipAnim.setInterpolator(new LinearInterpolator());
        flipAnim.setDuration(rotateAnimTime);
        // Keeps the arrow at -180 after the animation ends instead of snapping back.
        flipAnim.setFillAfter(true);

        // Starting at -180 continues from where flipAnim leaves the arrow, and ending at -360
        // looks the same as the starting angle 0.
        resetFlipAnim = new RotateAnimation(-180, -360, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        resetFlipAnim.setInterpolator(new LinearInterpolator());
        resetFlipAnim.setDuration(rotateAnimTime);
        resetFlipAnim.setFillAfter(true);
    }

    /**
     * 复原箭头的方向、单位
     */
    private void resetView() {
        progress.setVisibility(INVISIBLE);
        // Dropping the retained animation returns the arrow to its unrotated angle.
        arrow.clearAnimation();
        arrow.setVisibility(VISIBLE);


    }


    @Override
    public void onUIReset(PtrFrameLayout frame) {
        resetView();
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        progress.setVisibility(INVISIBLE);
        arrow.setVisibility(VISIBLE);
        text.setText(getResources().getString(R.string.refresh_down));
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        progress.setVisibility(VISIBLE);
        arrow.clearAnimation();
        arrow.setVisibility(INVISIBLE);
        text.setText(getResources().getString(R.string.refresh_loading));
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        resetView();

        // resetView leaves the text alone, so the completion message is set after it.
        text.setText(getResources().getString(R.string.refresh_complete));
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {
        final int mOffsetToRefresh = frame.getOffsetToRefresh();
        final int currentPos = ptrIndicator.getCurrentPosY();
        final int lastPos = ptrIndicator.getLastPosY();
        // Comparing the last and current positions makes each branch run only on the move that
        // crosses the threshold. With an offset of 100, a move from 105 to 95 takes this branch. A
        // move ending exactly on 100 takes neither, and the next move off 100 is caught.
        if (currentPos < mOffsetToRefresh && lastPos >= mOffsetToRefresh) {
            // Reacts only while the finger is down and the frame is still in prepare status, so
            // movement after release does not flip the arrow.
            if (isUnderTouch && status == PtrFrameLayout.PTR_STATUS_PREPARE) {
                text.setText(getResources().getString(R.string.refresh_down));
                if (arrow != null) {
                    arrow.clearAnimation();
                    arrow.startAnimation(resetFlipAnim);
                }
            }
        } else if (currentPos > mOffsetToRefresh && lastPos <= mOffsetToRefresh) {
            if (isUnderTouch && status == PtrFrameLayout.PTR_STATUS_PREPARE) {
                // The text switches to the refresh_up string only when the frame is not in
                // pull-to-refresh mode; the arrow flips either way.
                if(!frame.isPullToRefresh()){
                    text.setText(getResources().getString(R.string.refresh_up));
                }
                if (arrow != null) {
                    arrow.clearAnimation();
                    arrow.startAnimation(flipAnim);
                }
            }
        }

    }
}
