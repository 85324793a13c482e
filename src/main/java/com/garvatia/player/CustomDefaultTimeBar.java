package com.garvatia.player;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.google.android.exoplayer2.ui.DefaultTimeBar;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Time bar that hands a touch within 24dp of the right edge of the seek area straight to the
 * default handling. A touch elsewhere does not seek; it starts a drag once the finger moves more
 * than 6dp.
 */
class CustomDefaultTimeBar extends DefaultTimeBar {

    /**
     * Holds the same Rect object as the parent's field, so it always shows the current bounds. It
     * stays null if reflection fails, and then every touch goes straight to the default handling.
     */
    public Rect seekBounds;

    public boolean scrubbing;
    public int downX;

    public CustomDefaultTimeBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0, attrs, 0);
        try {
            // Достаем из DefaultTimeBar через рефлексию поле с границами
            // области перемотки и присваиваем его собственной переменной класса
            Field f = DefaultTimeBar.class.getDeclaredField("seekBounds");
            f.setAccessible(true);
            seekBounds = (Rect) f.get(this);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_DOWN && seekBounds != null) {
            // Как только палец впервые коснулся экрана, то сбрасываем
            // флаг скроллинга
            // Запоминаем x-координату начала жеста
            scrubbing = false;
            // Kept across events so the ACTION_MOVE check measures from where the gesture started.
            downX = (int) event.getX();
            // Допустимое расстояние от правой границы области перемотки - 24dp
            int offset = DisplayUtils.dpToPx(24);
            // Если касание дальше этого расстояния, поглощаем событие
            // и не передаем его дефолтной реализации таймбара
            if (Math.abs(seekBounds.right - downX) > offset) return true;

            // Иначе считаем, что пользователь начал скроллинг по таймбару
            scrubbing = true;
        }

        // Пока скроллинг не начат, ACTION_MOVE со смещением не больше 6dp
        // от начала жеста поглощается, большее смещение начинает скроллинг
        if (!scrubbing && event.getAction() == MotionEvent.ACTION_MOVE && seekBounds != null) {
            int offset = DisplayUtils.dpToPx(6);
            int x = (int) event.getX();
            if (Math.abs(x - downX) <= offset) return true;

            // Set before the reflective call, so later moves in the same gesture skip this block
            // even if the call fails.
            scrubbing = true;
            // Через рефлексию вызываем скрытый метод DefaultTimeBar
            // с нулевым аргументом
            try {
                Method method = DefaultTimeBar.class.getDeclaredMethod("startScrubbing", long.class);
                method.setAccessible(true);
                method.invoke(this, 0L);
            } catch (NoSuchMethodException
                    | SecurityException | IllegalAccessException
                    | IllegalArgumentException
                    | InvocationTargetException e) {
                // A failure is only logged, and the event still reaches the default handler below.
                e.printStackTrace();
            }
        }
        // Остальные события передаем на обработку дефолтной реализации таймбара
        return super.onTouchEvent(event);
    }
}
