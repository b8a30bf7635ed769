package com.torbedex.bridge.flutter.handler

import com.zendevia.di.GlobalDiScope
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.shopping.Shopping
import io.flutter.plugin.common.MethodChannel

/**
 * Dart's answer to a secondary CTA click: the secondary button shows success when Dart handled
 * it (an answer other than false), an error when Dart failed or refused it.
 */
class CtaSecondaryButtonClickedResult : MethodChannel.Result {
    override fun success(result: Any?) {
        setStatus(if (result == false) Shopping.CtaButtonStatus.Error else Shopping.CtaButtonStatus.Success)
    }

    override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
        setStatus(Shopping.CtaButtonStatus.Error)
    }

    override fun notImplemented() {
        setStatus(Shopping.CtaButtonStatus.Error)
    }

    private fun setStatus(status: Shopping.CtaButtonStatus) {
        GlobalDiScope.provideOrNull<Shopping>(createKey("", Shopping::class.java), ParametersHolder())
            ?.setCtaSecondaryButtonStatus(status)
    }
}
