package com.dalronor.maps.gpsroutefinder.routemap.utility

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View

/**
 * The timeline beside a stop: a marker (with the stop's number on it) and the line to the stops
 * before and after. Line type: 0 both lines, 1 only the end line (first), 2 only the start line
 * (last), 3 none (single stop).
 */
class TimelineView(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    var startLineColor = Color.GRAY
    var endLineColor = Color.GRAY
    private var marker: Drawable? = null
    private var markerSize = (24 * resources.displayMetrics.density).toInt()
    private var text = ""
    private var lineType = 0
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun setMarker(drawable: Drawable?) {
        marker = drawable
        invalidate()
    }

    fun setMarkerSize(size: Int) {
        markerSize = size
        invalidate()
    }

    fun setText(value: String) {
        text = value
        invalidate()
    }

    fun getText(): String = text

    fun initLine(type: Int) {
        lineType = type
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val cx = width / 2f
        val top = (height - markerSize) / 2f
        paint.strokeWidth = 4f
        if (lineType == 0 || lineType == 2) {
            paint.color = startLineColor
            canvas.drawLine(cx, 0f, cx, top, paint)
        }
        if (lineType == 0 || lineType == 1) {
            paint.color = endLineColor
            canvas.drawLine(cx, top + markerSize, cx, height.toFloat(), paint)
        }
        marker?.let {
            it.setBounds((cx - markerSize / 2f).toInt(), top.toInt(), (cx + markerSize / 2f).toInt(), (top + markerSize).toInt())
            it.draw(canvas)
        }
        paint.color = Color.WHITE
        paint.textSize = markerSize / 2f
        paint.textAlign = Paint.Align.CENTER
        canvas.drawText(text, cx, top + markerSize * 0.7f, paint)
    }
}
