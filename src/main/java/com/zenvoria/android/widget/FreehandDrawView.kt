/*
 * Draws one Path built from touches with a black 6px stroke. A down starts a new stroke and runs
 * onStartedDrawing, moves extend it, and clearPointsFast empties everything.
 */
package com.zenvoria.android.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/** A pad the user draws on with a finger. */
class FreehandDrawView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val path = Path()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeWidth = 6f; color = Color.BLACK }
    var onStartedDrawing: Runnable? = null

    fun clearPointsFast() {
        path.reset()
        invalidate()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            // moveTo adds a subpath, so strokes accumulate until clearPointsFast.
            MotionEvent.ACTION_DOWN -> { path.moveTo(event.x, event.y); onStartedDrawing?.run() }
            MotionEvent.ACTION_MOVE -> path.lineTo(event.x, event.y)
        }
        invalidate()
        // Returning true for the down event keeps the following moves coming to this view.
        return true
    }

    override fun onDraw(canvas: Canvas) = canvas.drawPath(path, paint)
}
