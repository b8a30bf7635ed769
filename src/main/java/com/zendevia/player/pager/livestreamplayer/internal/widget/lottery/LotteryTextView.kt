/*
 * A custom View that draws a lottery result in one of two modes, chosen by isAnimation and
 * dispatched from onDraw. In animated mode, startLotteryWithAnimation records the data and picks
 * the first winnerCount rows as winners, and startLotteryAnimation starts a decelerating Scroller.
 * Each onDraw then advances the scroll, draws the rows as a looping strip and calls
 * checkAndCallWinners, which reports winners by elapsed-time fraction. When the scroll ends, the
 * view reports any winners still unreported, freezes on the first row and fires the completion
 * listener. In non-animated mode, showWinnersSequentially shows each name for
 * WINNER_DISPLAY_DURATION through posted runnables, and resetLottery clears both modes.
 */
package com.zendevia.player.pager.livestreamplayer.internal.widget.lottery

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.Scroller

class LotteryTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {
    // 滚动数据集合
    private var dataList: List<String> = listOf()
    
    // 中奖结果的索引列表
    private var winnerIndices: List<Int> = listOf()

    // 当前选中的索引
    private var currentWinnerIndex: Int = 0

    // 画笔
    private var textPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    // 实现滚动效果
    private val scroller: Scroller

    // 滚动位置
    private var scrollY = 0f

    // 是否开始
    private var isStarted = false

    /**
     * Selects the onDraw path: it is true after an animated start or a reset, and false after
     * startLotteryWithoutAnimation.
     */
    private var isAnimation = true
    /**
     * Names for non-animated mode, shown one at a time in list order.
     */
    private var winners: List<String> = listOf()
    
    // 回调接口
    private var onWinnerSelectedListener: ((Int, String) -> Unit)? = null
    /**
     * Fires once per run: when the scroll ends in animated mode, or WINNER_DISPLAY_DURATION after
     * the last name in non-animated mode.
     */
    private var onAllWinnersSelectedListener: (() -> Unit)? = null
    
    // 存储已经被调用回调的中奖者
    private var calledWinners = mutableSetOf<Int>()
    
    // 状态变量
    private var lastWinnerCallTime = 0L
    /**
     * This is a position in winnerIndices, not a dataList index, and it only moves forward during
     * a run.
     */
    private var nextWinnerToCall: Int = 0  // 下一个要调用的中奖者索引
    private var currentDisplayWinner: String? = null
    /**
     * Kept so that removeCallbacks can cancel a pending step when the view restarts or resets.
     */
    private var nextWinnerRunnable: Runnable? = null

    // 动画进度相关的状态变量
    private var animationStartTime: Long = 0L
    /**
     * Together with animationStartTime, this gives the elapsed fraction of the scroll that
     * checkAndCallWinners uses.
     */
    private var totalAnimationDuration: Int = 0

    // 根据中奖人数计算滚动时长
    private fun calculateScrollDuration(winnerCount: Int): Int {
        // 基础滚动时间
        val baseDuration = when (winnerCount) {
            1 -> 3000
            2 -> 4000
            else -> 5000
        }
        
        // 根据中奖人数增加额外时间
        val additionalTime = if (winnerCount > 1) ((winnerCount - 1) * 2000L / 2L) else 0L
        
        // Each winner beyond the first adds 1000 ms, so 1 winner gives 3000, 2 give 4000+1000=5000
        // and 3 give 5000+2000=7000.
        return (baseDuration + additionalTime).toInt()
    }

    // 条目之间的距离
    private var itemSpace = 0f

    init {
        // DecelerateInterpolator slows the scroll toward its end, so the list eases to rest
        // instead of stopping abruptly.
        scroller = Scroller(context, DecelerateInterpolator())
        // 设置字体大小
        textPaint.textSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            WINNER_TEXT_SIZE,
            context.resources.displayMetrics,
        )
        // ITEM_SPACE is converted from dp to pixels and added to the text size to give each row's
        // height.
        itemSpace = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            ITEM_SPACE,
            context.resources.displayMetrics,
        )

        // 固定颜色值（黑色）
        textPaint.color = context.getColor(android.R.color.black)
        // Center alignment makes the x passed to drawText the text's horizontal center, which is
        // why every draw uses width / 2.
        textPaint.textAlign = Paint.Align.CENTER

        // 设置粗体
        textPaint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
    }

    // 最终结果显示相关的变量
    private var animationFinished: Boolean = false
    /**
     * Once this is set together with animationFinished, it is the only text drawn until reset or
     * the next start.
     */
    private var finalWinnerText: String? = null

    // 检查是否需要调用中奖回调
    private fun checkAndCallWinners() {
        // The loop below stops before this position, so the last winnerIndices entry (dataList[0])
        // is never reported here and is left for ensureAllWinnersCalled. With a single winner the
        // value is 0, so nothing is reported during the scroll.
        val lastWinnerIndex = if (winnerIndices.size > 1) winnerIndices.size - 1 else 0
        
        if (nextWinnerToCall < lastWinnerIndex) {
            val currentTime = System.currentTimeMillis()
            
            // 根据动画进度来触发回调
            // 计算当前动画进度 (0-1)
            val elapsedTime = currentTime - animationStartTime
        
            // Progress is measured against 80% of the duration, so intermediate reports finish
            // before the scroll slows to rest. For example, 7000 ms gives a divisor of 5600.
            var progress = elapsedTime.toFloat() / (totalAnimationDuration * 0.8).toLong()
            
            // 确保进度不超过1
            if (progress > 1f) {
                progress = 1f
            }
            
            // 对于每个需要调用的中奖者，检查是否已经到达显示时间
            for (i in nextWinnerToCall until lastWinnerIndex) {
                // 当前中奖者对应的进度阈值
                val winnerThreshold = (i + 1).toFloat() / (lastWinnerIndex + 1)
                
                // Thresholds are evenly spaced. For 3 winners ([2,1,0], last 2) they are 1/3 and
                // 2/3, about 1867 ms and 3733 ms into a 7000 ms run, reporting (3, dataList[2])
                // and then (2, dataList[1]). Thresholds rise with i, so the first one not yet
                // reached ends the loop.
                if (progress >= winnerThreshold) {
                    val winnerIndex = winnerIndices[i]
                    if (!calledWinners.contains(winnerIndex)) {
                        calledWinners.add(winnerIndex)
                        val winner = dataList[winnerIndex]
                        // The reported position is one-based: dataList index + 1.
                        onWinnerSelectedListener?.invoke(winnerIndex + 1, winner)
                        
                        lastWinnerCallTime = currentTime
                        nextWinnerToCall = i + 1
                    }
                } else {
                    break
                }
            }
        }
    }

    private fun drawFinalResult(canvas: Canvas, finalText: String) {
        val startX = width / 2f
        val startY = height / 2f

        textPaint.color = context.getColor(android.R.color.black)

        // 计算字体居中的 Y 坐标
        val fontMetrics = textPaint.fontMetrics
        // Ascent is negative and descent positive, so subtracting half their sum centers the
        // glyphs on startY. For example, ascent -13 and descent 3 give baseline = startY + 5.
        val baseline = startY - (fontMetrics.ascent + fontMetrics.descent) / 2
        textPaint.textSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            WINNER_TEXT_SIZE,
            context.resources.displayMetrics,
        )

        // 居中显示
        canvas.drawText(finalText, startX, baseline, textPaint)
    }

    // 确保所有中奖者都被调用
    private fun ensureAllWinnersCalled() {
        // Reports every winner not yet reported, in winnerIndices order; calledWinners stops those
        // already reported during the scroll from repeating.
        for (i in winnerIndices.indices) {
            val winnerIndex = winnerIndices[i]
            if (!calledWinners.contains(winnerIndex)) {
                calledWinners.add(winnerIndex)
                val winner = dataList[winnerIndex]
                onWinnerSelectedListener?.invoke(winnerIndex + 1, winner)
            }
        }
    }

    private fun lotteryWithAnimation(canvas: Canvas) {
        // 如果动画已经完成且有最终结果，直接显示最终结果
        if (animationFinished && finalWinnerText != null) {
            // Once a run has ended, this early return keeps the finishing code below from running
            // again, so the completion listener fires once per run.
            drawFinalResult(canvas, finalWinnerText!!)
            return
        }
        
        // Before a start, or after a stop that comes before the end, nothing is drawn.
        if (dataList.isEmpty() || !isStarted) return

        // 每个条目的高度
        val itemHeight = textPaint.textSize + itemSpace

        // 更新滚动位置
        val scrolling = scroller.computeScrollOffset()
        // computeScrollOffset moves the Scroller to the current time. postInvalidate requests the
        // next frame, so onDraw keeps looping while it returns true.
        if (scrolling) {
            scrollY = scroller.currY.toFloat()
            postInvalidate() // 持续刷新视图

            // 检查是否需要调用中奖回调
            checkAndCallWinners()
        }

        // 设置抽奖文字居中
        val startX = width / 2f

        val fontMetrics = textPaint.fontMetrics

        // 滚动尚未结束时绘制滚动文本，否则显示最终结果
        if (!scroller.isFinished && scrolling) {

            textPaint.color = context.getColor(android.R.color.black)

            // 绘制多条循环滚动的文本
            for (i in dataList.indices) {
                // 计算每个文本的Y坐标偏移
                val yOffset = i * itemHeight - (scrollY % (dataList.size * itemHeight))
                // Row i sits i rows down, minus the scroll wrapped to one cycle. With 4 rows of 50
                // px, the cycle is 200, so scrollY 230 wraps to 30: row 0 sits at -30 and row 1 at
                // 20, and the baseline centers the text in its row.
                val textBaseline = itemHeight / 2 + yOffset - (fontMetrics.ascent + fontMetrics.descent) / 2

                // 绘制文本
                canvas.drawText(dataList[i], startX, textBaseline, textPaint)

                // 循环滚动时，在下一轮的位置也绘制对应的文本
                val nextRoundBaseline = dataList.size * itemHeight + textBaseline
                // A copy one cycle lower fills the space that scrolled-off rows leave at the
                // bottom. In the example above, row 0 reappears at 170.
                canvas.drawText(dataList[i], startX, nextRoundBaseline, textPaint)
            }
        } else {
            // 动画结束，确保所有中奖者都被调用
            ensureAllWinnersCalled()
            
            // 停止滚动，显示最终结果
            val finalWinner = if (dataList.isNotEmpty()) dataList[0] else ""
            
            // 保存最终显示的内容
            finalWinnerText = finalWinner
            // Scroller's last computeScrollOffset returns true but marks itself finished, which
            // leads here. finalScrollY is a whole number of cycles, so row 0, the last winner, is
            // back at the top, matching the text frozen here.
            animationFinished = true
            isStarted = false
            
            drawFinalResult(canvas, finalWinner)
            
            // Runs after every winner has been reported.
            onAllWinnersSelectedListener?.invoke()
        }
    }

    private fun lotteryWithoutAnimation(canvas: Canvas) {
        // 不使用动画效果，直接显示中奖结果
        val startX = width / 2f
        val startY = height / 2f

        // 计算字体居中的 Y 坐标
        val fontMetrics = textPaint.fontMetrics
        val baseline = startY - (fontMetrics.ascent + fontMetrics.descent) / 2
        // Shows the current sequential winner centered, or empty text when none is set.
        canvas.drawText(currentDisplayWinner ?: "", startX, baseline, textPaint)
    }

    // 顺序显示中奖者
    private fun showWinnersSequentially() {
        if (currentWinnerIndex < winners.size) {
            currentDisplayWinner = winners[currentWinnerIndex]
            invalidate()
            // This path passes the zero-based position in winners, whereas the animated path
            // passes one-based dataList positions.
            onWinnerSelectedListener?.invoke(currentWinnerIndex, winners[currentWinnerIndex])
            
            // 延迟显示下一个中奖者
            nextWinnerRunnable = Runnable {
                currentWinnerIndex++
                if (currentWinnerIndex < winners.size) {
                    showWinnersSequentially()
                } else {
                    // 所有中奖者显示完成后才调用完成回调
                    onAllWinnersSelectedListener?.invoke()
                }
            }
            // With 3 names they appear at 0, 2000 and 4000 ms, and the completion listener fires
            // at 6000 ms.
            postDelayed(nextWinnerRunnable, WINNER_DISPLAY_DURATION)
        }
    }

    private fun startLotteryAnimation() {
        isStarted = true

        scrollY = 0f

        // Row height is truncated to whole pixels, and totalHeight is one full cycle of the list.
        val itemHeight = (textPaint.textSize + itemSpace).toInt()
        val totalHeight = dataList.size * itemHeight
 
        val duration = calculateScrollDuration(winnerIndices.size)
        
        animationStartTime = System.currentTimeMillis()
        totalAnimationDuration = duration

        // 计算需要滚动的总距离，确保最终停在完整一轮列表的位置
        val scrollDistance = (duration * SCROLL_SPEED).toInt()
        // Rounds down to whole cycles. For example, 3 rows of 44 px give a 132 px cycle, and 2100
        // px of travel becomes 15 cycles = 1980. If one cycle is longer than the travel, the
        // result is 0 and the list does not move.
        val finalScrollY = (scrollDistance / totalHeight) * totalHeight

        // Animates y from 0 to finalScrollY over the duration, and lotteryWithAnimation reads it
        // each frame.
        scroller.startScroll(0, 0, 0, finalScrollY, duration)
        invalidate() // 刷新视图
    }

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (isAnimation) {
            lotteryWithAnimation(canvas)
        } else {
            lotteryWithoutAnimation(canvas)
        }
    }

    /**
     * Returns the view to its initial animated state and cancels any pending sequential step; the
     * listeners are left as they are.
     */
    fun resetLottery() {
        isAnimation = true
        scrollY = 0f
        isStarted = false
        winnerIndices = listOf()  // 重置中奖索引列表
        currentWinnerIndex = 0
        dataList = listOf()
        winners = listOf()
        currentDisplayWinner = null
        removeCallbacks(nextWinnerRunnable)
        
        // 重置状态变量
        calledWinners.clear()
        nextWinnerToCall = 0
        lastWinnerCallTime = 0L
        animationStartTime = 0L
        totalAnimationDuration = 0
        
        // 重置最终结果显示
        animationFinished = false
        finalWinnerText = null
    }

    // 设置回调并开始抽奖
    fun startLotteryWithAnimation(
        dataList: List<String>, 
        winnerCount: Int,
        onWinnerSelected: ((Int, String) -> Unit)? = null,
        onAllWinnersSelected: (() -> Unit)? = null
    ) {
        isAnimation = true
        // The data and listeners are replaced before the checks below, so a rejected call still
        // replaces them.
        this.dataList = dataList
        
        // 设置回调
        this.onWinnerSelectedListener = onWinnerSelected
        this.onAllWinnersSelectedListener = onAllWinnersSelected

        // 只使用指定中奖人数进行抽奖
        val startIndex = winnerCount - 1

        // Rejects empty data, a non-positive count, more winners than rows (for example
        // winnerCount 4 with 3 rows) or a run already in progress; a running scroll is stopped,
        // not restarted. Otherwise winnerIndices runs from startIndex down to 0, so winnerCount 3
        // gives [2,1,0].
        if (dataList.isEmpty() || winnerCount <= 0 || startIndex >= dataList.size || isStarted) {
            stopLottery()
            invalidate()
            return
        }

        // 创建中奖索引列表
        winnerIndices = (startIndex downTo 0).toList()
        currentWinnerIndex = 0
        
        // 重置状态变量
        calledWinners.clear()
        // Clears per-run bookkeeping so that every winner can be reported again in this run.
        nextWinnerToCall = 0
        lastWinnerCallTime = 0L
        animationStartTime = 0L
        totalAnimationDuration = 0
        
        // 重置最终结果显示
        animationFinished = false
        finalWinnerText = null

        startLotteryAnimation()
    }

    // 直接开始显示中奖结果，不使用动画
    fun startLotteryWithoutAnimation(winners: List<String>) {
        isAnimation = false
        this.winners = winners
        currentWinnerIndex = 0
        // Cancels a step still pending from an earlier sequence before restarting at index 0.
        removeCallbacks(nextWinnerRunnable)

        if (winners.isNotEmpty()) {
            showWinnersSequentially()
        } else {
            invalidate()
        }
    }

    // 停止
    fun stopLottery() {
        // Only clears isStarted: an unfinished animated run then draws nothing, while a finished
        // one keeps showing its final text.
        isStarted = false
    }

    companion object {
        private const val BASE_SCROLL_DURATION = 5000         // 3个及以上中奖者
        private const val BASE_SCROLL_DURATION_DOUBLE = 4000  // 2个中奖者
        private const val BASE_SCROLL_DURATION_SINGLE = 3000  // 1个中奖者
        /**
         * In dp, converted to pixels in init.
         */
        private const val ITEM_SPACE = 7f
        /**
         * Pixels of travel per millisecond, so 7000 ms gives 2100 px.
         */
        private const val SCROLL_SPEED = 0.3f
        private const val WINNER_CALLBACK_INTERVAL = 2000L  // 每个中奖者之间的间隔
        private const val WINNER_DISPLAY_DURATION = 2000L   // 每个中奖者的显示时长
        /**
         * In sp, converted to pixels in init and drawFinalResult.
         */
        private const val WINNER_TEXT_SIZE = 14f            // 中奖者文字大小
    }
}
