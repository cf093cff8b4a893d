/*
 * Draws a horizontal row of dots centred in the view, with one grey dot per page and a coloured
 * dot over the current one. Radius, active colour and count come from XML attributes, with
 * defaults. The setters change these values and call invalidate so that onDraw repaints.
 */
package com.android.xiaojieyx.app.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.d390015ns.dainisuan.R;

/**
 * 指示器
 */
public class CustomIndicator extends View {

    private Paint inactivePaint;
    private Paint activePaint;
    private int currentIndex;
    private float radius;
    private int activeColor;
    private int count;

    public CustomIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Indices 0, 1 and 2 below follow the attribute order declared in
        // R.styleable.CustomIndicator.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomIndicator);

        //获取radius大小，默认为10
        radius = typedArray.getDimension(0, 10f);
        //获取活动颜色
        activeColor = typedArray.getColor(1, Color.RED);
        //获取指示器数量
        count = typedArray.getInt(2, 4);
        //回收资源
        typedArray.recycle();
        //初始化画笔
        initPaints();
    }

    private void initPaints() {
        //初始化未选中画笔
        inactivePaint = new Paint();
        inactivePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        inactivePaint.setColor(Color.LTGRAY);
        //初始化正在进行中画笔
        activePaint = new Paint();
        activePaint.setStyle(Paint.Style.FILL);
        activePaint.setColor(activeColor);
    }

    //获取指示器的数量
    public int getNum() {

        return count;

    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Dots sit three radii apart around the canvas centre. With radius 10 and count 4, the
        // centres are at x = -45, -15, 15 and 45, and currentIndex 2 puts the active dot at -45 +
        // 60 = 15.
        int height = canvas.getHeight();
        //位移坐标
        canvas.translate(canvas.getWidth() / 2, height / 2);
        //画出count个小球
        for (int i = 0; i < count; i++) {
            //默认的消极点
            canvas.drawCircle((float) (-radius * (count - 1) * 1.5 + i * 3 * radius), 0, radius, inactivePaint);
        }
        //覆盖消极点画出进行中的小球
        canvas.drawCircle((float) (-radius * (count - 1) * 1.5) + 3.0F * radius * currentIndex, 0, radius, activePaint);
    }

    /**
     * 设置指示器的数量并刷新控件
     */
    public void setIndicatorCount(int count) {

        this.count = count;

        invalidate();
    }

    /**
     * 设置当前位置并刷新控件
     */
    public void setCurrentIndex(int currentIndex) {

        // The index is not clamped, so keep it within 0..count-1 so that the active dot covers one
        // of the grey ones.
        this.currentIndex = currentIndex;

        invalidate();
    }

    /**
     * 设置尺寸大小
     *
     * @param radius 半径大小
     */
    public void setRadiusSize(float radius) {

        this.radius = radius;

        invalidate();
    }
}
