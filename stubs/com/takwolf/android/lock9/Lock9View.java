package com.takwolf.android.lock9;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Lock9View library: dots 1 to 9 row by row; on release onFinish gets the dots
 * that the finger crossed, in order.
 */
public class Lock9View extends View {

    public interface CallBack {
        void onFinish(String password);
    }

    private final List<Integer> dots = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private CallBack callBack;
    private float lastX, lastY;

    /**
     * attrs go only to View; the library reads its own attributes for node images and line style,
     * which this stub replaces with fixed circles and lines.
     */
    public Lock9View(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(12);
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    private float x(int dot) {
        return getWidth() * ((dot - 1) % 3 * 2 + 1) / 6f;
    }

    private float y(int dot) {
        return getHeight() * ((dot - 1) / 3 * 2 + 1) / 6f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            dots.clear();
            lastX = x;
            lastY = y;
        }
        for (int step = 1, steps = (int) Math.hypot(x - lastX, y - lastY) / 4 + 1; step <= steps; step++) {
            for (int dot = 1; dot <= 9; dot++) {
                if (!dots.contains(dot) && Math.hypot(lastX + (x - lastX) * step / steps - x(dot),
                        lastY + (y - lastY) * step / steps - y(dot)) < Math.min(getWidth(), getHeight()) / 10f) {
                    dots.add(dot);
                }
            }
        }
        lastX = x;
        lastY = y;
        if (event.getActionMasked() == MotionEvent.ACTION_UP && !dots.isEmpty()) {
            String password = dots.toString().replaceAll("\\D", "");
            dots.clear();
            if (callBack != null) {
                callBack.onFinish(password);
            }
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float toX = lastX, toY = lastY;
        paint.setColor(Color.BLUE);
        for (int i = dots.size() - 1; i >= 0; i--) {
            canvas.drawLine(x(dots.get(i)), y(dots.get(i)), toX, toY, paint);
            toX = x(dots.get(i));
            toY = y(dots.get(i));
        }
        for (int dot = 1; dot <= 9; dot++) {
            paint.setColor(dots.contains(dot) ? Color.BLUE : Color.GRAY);
            canvas.drawCircle(x(dot), y(dot), 20, paint);
        }
    }
}
