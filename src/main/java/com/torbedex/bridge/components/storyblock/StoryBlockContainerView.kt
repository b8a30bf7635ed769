/*
 * Hosts one StoryBlockFragment inside this FrameLayout by replacing it into the view's own id once
 * the view is in a window and the activity can commit. setFragment and onAttachedToWindow both
 * lead to attachFragmentSafely. It checks preconditions and posts a transaction runnable. On
 * failure it either reschedules itself with growing delays, parks the fragment in pendingFragment,
 * or waits for the activity's ON_RESUME through a lifecycle observer. Fragment lifecycle callbacks
 * set isFragmentAttached and reset the retry counters on success. destroy and onDetachedFromWindow
 * cancel posted runnables and unregister the callbacks and the observer, and only destroy drops
 * the fragment references.
 */
package com.torbedex.bridge.components.storyblock

import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.torbedex.bridge.models.FWVideoFeedPropsModel
import com.torbedex.bridge.utils.FWFragmentUtil

public class StoryBlockContainerView(activity: FragmentActivity) : FrameLayout(activity, null),
    StoryBlockContainer {
    /**
     * Set by setFragment and by onFragmentAttached and cleared only by destroy, so it can still
     * point to a fragment that has been detached.
     */
    override var storyBlockFragment: StoryBlockFragment? = null

    public var videoFeedPropsModel: FWVideoFeedPropsModel = FWVideoFeedPropsModel()

    /**
     * Fragment waiting for a later attempt from onAttachedToWindow or the ON_RESUME observer. It
     * is set when the view has no id, no window or no parent, or when the commit threw.
     */
    private var pendingFragment: StoryBlockFragment? = null
    /**
     * Shared by the locate-view retries and the IllegalArgumentException retries. Each increment
     * lengthens the next delay, and once it reaches maxRetryCount neither path reschedules.
     */
    private var retryCount = 0
    private val maxRetryCount = 3
    /**
     * Counted once for each attempt that passes the cap and already-attached checks. At
     * maxTotalRetryCount, attachFragmentSafely returns at once until a successful attach,
     * ON_RESUME, a window detach or destroy resets it.
     */
    private var totalRetryCount = 0 // 전체 재시도 카운트
    private val maxTotalRetryCount = 6 // 전체 최대 재시도 횟수
    /**
     * Every runnable this view posts is tracked here so removeAllCallbacks can cancel it, and each
     * runnable removes itself from the set when it runs.
     */
    private val pendingRunnables = mutableSetOf<Runnable>()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // pendingFragment is cleared before the attempt, so a value that attachFragmentSafely
        // writes during the call can be told apart from the old one in the catch below.
        pendingFragment?.let { fragment ->
            pendingFragment = null
            
            try {
                attachFragmentSafely(fragment)
            } catch (e: Exception) {
                // 예외 발생 시 pendingFragment 복원 (재시도 중이거나 이미 attach되지 않은 경우에만)
                if (pendingFragment == null && !isFragmentAttached) {
                    pendingFragment = fragment
                }
            }
        }
    }

    /**
     * Guards registerFragmentLifecycleCallbacks so the callbacks object is registered at most once
     * on the activity's FragmentManager.
     */
    private var isCallbackRegistered = false
    private var isFragmentAttached = false // Fragment attach 상태 추적
    private var lifecycleObserver: androidx.lifecycle.LifecycleEventObserver? = null
    private var isLifecycleObserverRegistered = false
    
    /**
     * Matches either the stored reference or a StoryBlockFragment whose tag is this view's id as a
     * string, which is the tag executeFragmentTransaction gives the replace.
     */
    private fun isOurFragment(fragment: androidx.fragment.app.Fragment): Boolean {
        // 저장된 fragment reference를 먼저 확인 (더 정확함)
        if (fragment == storyBlockFragment) {
            return true
        }
        // 태그도 확인
        val currentId = id
        return fragment.tag == currentId.toString() && fragment is StoryBlockFragment
    }
    
    private val fragmentLifecycleCallbacks = object : androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentAttached(fm: androidx.fragment.app.FragmentManager, f: androidx.fragment.app.Fragment, context: android.content.Context) {
            // isOurFragment can match by tag alone, so the type check also guards the assignment
            // to storyBlockFragment.
            if (isOurFragment(f) && f is StoryBlockFragment) {
                isFragmentAttached = true
                storyBlockFragment = f
                // 성공적으로 attach되면 재시도 카운트 리셋
                retryCount = 0
                totalRetryCount = 0
            }
        }
        
        override fun onFragmentDetached(fm: androidx.fragment.app.FragmentManager, f: androidx.fragment.app.Fragment) {
            if (isOurFragment(f)) {
                isFragmentAttached = false
                // 주의: storyBlockFragment는 null로 설정하지 않음
            }
        }
    }

    /**
     * Returns without effect when the total cap is hit or the fragment is already attached.
     * Otherwise the commit happens later on the view's message queue, never inside this call.
     */
    fun attachFragmentSafely(fragment: StoryBlockFragment) {
        // 전체 재시도 횟수 체크
        if (totalRetryCount >= maxTotalRetryCount) {
            return
        }
        
        // 이미 fragment가 attach되어 있으면 중복 처리 방지
        if (isFragmentAttached || fragment.isAdded) {
            return
        }
        
        // 재시도 시도 카운트 증가
        totalRetryCount++
        
        val activity = context as? FragmentActivity ?: return

        // A finishing or destroyed activity ends the attempt without parking the fragment, and the
        // attempt still counts toward totalRetryCount.
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }

        // id를 한 번만 가져와서 사용
        val currentId = id
        // -1 is View.NO_ID, so with no id assigned the fragment waits for onAttachedToWindow or
        // ON_RESUME.
        if (currentId == -1) {
            pendingFragment = fragment
            return
        }

        // The fragment is parked in the same way when the view is not in a window or has no
        // parent.
        if (!isAttachedToWindow || parent == null) {
            pendingFragment = fragment
            return
        }

        // Looks up this view's id under the activity's content view and requires that lookup to
        // find this exact view. Finding another view with the same id first, or a lookup that
        // throws, counts as not attached.
        val isLocallyAttached = try {
            val contentView = activity.findViewById<View>(android.R.id.content)
            contentView?.findViewById<View>(currentId) == this
        } catch (e: Exception) {
            false
        }

        if (!isLocallyAttached) {
            // Delays grow linearly: 50 ms for the first retry, 100 ms for the second and 150 ms
            // for the third. Once retryCount reaches maxRetryCount the attempt is dropped without
            // parking the fragment.
            if (retryCount < maxRetryCount) {
                retryCount++
                val delay = (retryCount * 50L)
                val runnable = object : Runnable {
                    override fun run() {
                        pendingRunnables.remove(this)
                        // Fragment가 여전히 유효한지 확인
                        if (totalRetryCount < maxTotalRetryCount && canAttachFragment(fragment)) {
                            attachFragmentSafely(fragment)
                        }
                    }
                }
                pendingRunnables.add(runnable)
                postDelayed(runnable, delay)
                return
            } else {
                return
            }
        }

        val fm = activity.supportFragmentManager
        
        // FragmentLifecycleCallbacks 등록 (한 번만)
        if (!isCallbackRegistered) {
            // Registered with recursive set to false, so only fragments held directly by the
            // activity's FragmentManager reach these callbacks.
            fm.registerFragmentLifecycleCallbacks(fragmentLifecycleCallbacks, false)
            isCallbackRegistered = true
        }
        
        // Posting defers the commit until the current main-thread message has finished.
        val transactionRunnable = object : Runnable {
            override fun run() {
                pendingRunnables.remove(this)
                
                // State is checked again because the fragment may have been attached, or the view
                // detached, between posting and running.
                if (!canAttachFragment(fragment)) {
                    return
                }
                
                val currentActivity = context as? FragmentActivity ?: return
                
                val currentFm = try {
                    val contentView = currentActivity.findViewById<View>(android.R.id.content)
                    // Reads id afresh instead of using the captured currentId, so if the id
                    // changed since posting the lookup fails and the run aborts.
                    val isStillAttached = contentView?.findViewById<View>(id) == this@StoryBlockContainerView
                    if (!isStillAttached || currentActivity.isFinishing || currentActivity.isDestroyed) {
                        return
                    }
                    fm
                } catch (e: Exception) {
                    return
                }
                
                try {
                    // The type of exception picks the recovery: argument errors retry on a timer,
                    // state errors wait for ON_RESUME, and anything else parks the fragment for
                    // the next window attach.
                    executeFragmentTransaction(currentActivity, fragment, currentFm)
                } catch (e: IllegalArgumentException) {
                    // Clearing the flag lets the next attachFragmentSafely call register the
                    // callbacks again.
                    if (isCallbackRegistered) {
                        fm.unregisterFragmentLifecycleCallbacks(fragmentLifecycleCallbacks)
                        isCallbackRegistered = false
                    }
                    
                    // 재시도로 해결되는지 확인 (제한된 횟수)
                    if (retryCount < maxRetryCount) {
                        // retryCount is shared with the locate-view path, so after two locate
                        // retries only one retry (at 300 ms) is left here.
                        retryCount++
                        val delay = (retryCount * 100L) // 100ms, 200ms, 300ms...
                        val retryRunnable = object : Runnable {
                            override fun run() {
                                pendingRunnables.remove(this)
                                if (totalRetryCount < maxTotalRetryCount && canAttachFragment(fragment)) {
                                    attachFragmentSafely(fragment)
                                }
                            }
                        }
                        pendingRunnables.add(retryRunnable)
                        postDelayed(retryRunnable, delay)
                    } else {
                        // 재시도 실패 시 리셋
                        retryCount = 0
                    }
                } catch (e: IllegalStateException) {
                    // commitNow()에서 발생하는 예외 처리
                    // Activity 상태를 확인하여 적절히 처리
                    val activity = context as? FragmentActivity
                    // The fragment is parked, and the observer below retries it when the activity
                    // resumes. The observer is added once and stays until ON_DESTROY, a window
                    // detach or destroy removes it.
                    if (activity != null) {
                        // pendingFragment에 저장
                        pendingFragment = fragment
                        retryCount = 0 // 재시도 카운트 리셋
                        // Activity가 RESUMED 상태가 되면 LifecycleEventObserver에서 pendingFragment를 처리
                            if (!isLifecycleObserverRegistered) {
                                lifecycleObserver = androidx.lifecycle.LifecycleEventObserver { source, event ->
                                    when (event) {
                                        androidx.lifecycle.Lifecycle.Event.ON_RESUME -> {
                                            // Activity가 RESUMED 상태가 되면 pendingFragment 처리
                                            pendingFragment?.let { pending ->
                                                if (canAttachFragment(pending)) {
                                                    // pendingFragment 처리
                                                    // 재시도를 위해 리셋
                                                    if (totalRetryCount >= maxTotalRetryCount) {
                                                        // Resets exhausted counters so the attempt made on
                                                        // resume is not rejected by the cap check.
                                                        totalRetryCount = 0
                                                        retryCount = 0
                                                    }
                                                    try {
                                                        // A successful attach leaves pendingFragment set,
                                                        // and a later ON_RESUME clears it through the else
                                                        // branch.
                                                        attachFragmentSafely(pending)
                                                    } catch (e: Exception) {
                                                        // 예외 발생 시 무시
                                                    }
                                                } else if (isFragmentAttached || pending.isAdded) {
                                                    // 이미 attach되어 있으면 pendingFragment 해제
                                                    pendingFragment = null
                                                }
                                            }
                                        }
                                        androidx.lifecycle.Lifecycle.Event.ON_DESTROY -> {
                                            // Activity 종료 시 LifecycleEventObserver 해제
                                            unregisterLifecycleObserver(activity)
                                            pendingFragment = null
                                        }
                                        else -> {}
                                    }
                                }
                                activity.lifecycle.addObserver(lifecycleObserver!!)
                                isLifecycleObserverRegistered = true
                            }
                    }
                } catch (e: Exception) {
                    // 기타 예외 발생 시 FragmentLifecycleCallbacks 해제
                    if (isCallbackRegistered) {
                        fm.unregisterFragmentLifecycleCallbacks(fragmentLifecycleCallbacks)
                        isCallbackRegistered = false
                    }
                    // 재시도하지 않고 pendingFragment에만 저장 (onAttachedToWindow()에서 다시 시도)
                    pendingFragment = fragment
                }
            }
        }
        pendingRunnables.add(transactionRunnable)
        post(transactionRunnable)
    }

    /**
     * All three conditions must hold: not attached according to the callbacks, not added to any
     * FragmentManager, and the view in a window.
     */
    fun canAttachFragment(fragment: StoryBlockFragment): Boolean {
        return !isFragmentAttached && !fragment.isAdded && isAttachedToWindow
    }
    
    /**
     * Throws IllegalStateException when the activity is below RESUMED or its FragmentManager has
     * saved state, and IllegalArgumentException when the id is 0. The posted runnable in
     * attachFragmentSafely catches both and chooses a retry path from them.
     */
    fun executeFragmentTransaction(
        activity: FragmentActivity,
        fragment: StoryBlockFragment,
        fm: FragmentManager
    ) {
        // Lifecycle 기반 체크: RESUMED 상태일 때만 commitNow 실행
        val lifecycleState = activity.lifecycle.currentState
        val isStateSaved = activity.supportFragmentManager.isStateSaved
        
        // currentId를 직접 가져와서 사용
        val currentId = id
        
        // RESUMED 상태이고 state가 저장되지 않았을 때만 commitNow 실행
        if (lifecycleState.isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED) && !isStateSaved) {
            val transaction = fm.beginTransaction()
            val tag = currentId.toString()
            
            // id가 0이 아닌지 확인
            if (currentId != 0) {
                // replace removes any fragment currently in this container id before adding this
                // one, and commitNow applies the transaction synchronously instead of scheduling
                // it.
                transaction.replace(currentId, fragment, tag)
                transaction.commitNow()
                // 성공적으로 attach되면 재시도 카운트 리셋
                // FragmentLifecycleCallbacks에서도 리셋하지만, 여기서도 리셋
                retryCount = 0
            } else {
                // currentId가 0이면 예외로 처리
                throw IllegalArgumentException("Must use non-zero containerViewId")
            }
        } else {
            throw IllegalStateException("Cannot commit: lifecycle not RESUMED or state saved")
        }
    }

    /**
     * Full teardown: cancels posted work, removes the observer, asks the fragment to remove its
     * player view and removes it through FWFragmentUtil. It then unregisters the callbacks and
     * clears the fragment references and counters. Failures while removing the fragment are
     * ignored.
     */
    fun destroy() {
        // 정리 작업
        removeAllCallbacks()

        val fragment = storyBlockFragment
        // If the context is not a FragmentActivity, observer removal and fragment removal are both
        // skipped.
        val activity = context as? FragmentActivity
        
        // Activity가 있으면 LifecycleEventObserver 해제 시도
        // unregisterLifecycleObserver에서 Activity 상태를 확인하므로 안전하게 호출 가능
        activity?.let { act ->
            unregisterLifecycleObserver(act)
            
            if (fragment != null) {
                try {
                    // ivsPlayerView 제거
                    fragment.removeIvsPlayerView()
                    // Fragment 제거
                    FWFragmentUtil.removeFragment(act, fragment)
                } catch (e: Exception) {
                    // Fragment 제거 실패 시 무시
                }
            }
        }
        
        // Fragment 및 콜백 해제
        if (isCallbackRegistered) {
            val activity = context as? FragmentActivity
            activity?.supportFragmentManager?.let { fm ->
                fm.unregisterFragmentLifecycleCallbacks(fragmentLifecycleCallbacks)
                isCallbackRegistered = false
            }
        }
        
        isFragmentAttached = false
        pendingFragment = null
        storyBlockFragment = null
        retryCount = 0
        totalRetryCount = 0
    }
    
    /**
     * Unlike destroy, this keeps storyBlockFragment and gives a later reattach a fresh retry
     * budget.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        
        // 정리 작업
        removeAllCallbacks()
        
        // LifecycleEventObserver 해제
        val activity = context as? FragmentActivity
        if (activity != null) {
            unregisterLifecycleObserver(activity)
        }
        
        // Fragment 및 콜백 해제
        if (isCallbackRegistered) {
            val activity = context as? FragmentActivity
            activity?.supportFragmentManager?.let { fm ->
                fm.unregisterFragmentLifecycleCallbacks(fragmentLifecycleCallbacks)
                isCallbackRegistered = false
            }
        }
        
        // Fragment 상태 리셋
        // 주의: storyBlockFragment는 null로 설정하지 않음
        isFragmentAttached = false
        retryCount = 0
        totalRetryCount = 0
        // pendingFragment는 리셋하지 않음 (onAttachedToWindow에서 재attach를 시도할 수 있음)
    }

    /**
     * Cancels each tracked runnable still queued and empties the set.
     */
    fun removeAllCallbacks() {
        if (pendingRunnables.isNotEmpty()) {
            val runnablesToRemove = pendingRunnables.toList()
            for (runnable in runnablesToRemove) {
                removeCallbacks(runnable)
            }
            pendingRunnables.clear()
        }
    }

    /**
     * Always records the fragment as storyBlockFragment first, so isOurFragment can match it by
     * reference before it is attached.
     */
    fun setFragment(fragment: StoryBlockFragment) {
        storyBlockFragment = fragment
        
        // 만약 아직 윈도우에 붙지 않았다면, pendingFragment에 백업해두고 기다림
        if (!isAttachedToWindow) {
            pendingFragment = fragment
        } else {
            // 이미 붙어있다면 즉시 시도
            attachFragmentSafely(fragment)
        }
    }
    
    /**
     * Returns early when nothing is registered. Otherwise the fields are cleared even if
     * removeObserver was skipped or threw, so a later IllegalStateException path can register a
     * new observer.
     */
    fun unregisterLifecycleObserver(activity: FragmentActivity) {
        if (!isLifecycleObserverRegistered) {
            return
        }
        
        lifecycleObserver?.let { observer ->
            try {
                // Activity가 이미 DESTROYED 상태면 observer 해제 불필요
                val currentState = activity.lifecycle.currentState
                if (currentState != androidx.lifecycle.Lifecycle.State.DESTROYED) {
                    activity.lifecycle.removeObserver(observer)
                }
            } catch (e: Exception) {
                // Activity lifecycle 접근 실패 시 무시
            }
        }
        lifecycleObserver = null
        isLifecycleObserverRegistered = false
    }
}
