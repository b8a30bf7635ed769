/*
 * Combines three unrelated callbacks in one class: a Bundle-to-ColorInfo creator, an Rx function
 * and a Flutter message-channel reply handler. The classId field, fixed at construction, affects
 * only apply, which either extracts a SkuRef's productGuid or logs a release error. The reply
 * handler sorts a channel result into error, success or connection-failure cases.
 */
package com.renvivel.perfectlib;

import android.os.Bundle;
import android.util.Pair;

import androidx.compose.foundation.FocusableNode$$ExternalSyntheticOutline0;

import com.zendevia.android.exoplayer2.Bundleable;
import com.zendevia.android.exoplayer2.video.ColorInfo;
import com.renvivel.common.utility.Log;
import com.renvivel.perfectlib.core.ApplyEffectParams;
import com.renvivel.perfectlib.ph.database.ymk.skuset.SkuRef;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.completable.g;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.webviewflutter.AndroidWebKitError;
import io.flutter.plugins.webviewflutter.WebViewClientProxyApi;
import io.flutter.plugins.webviewflutter.WebViewClientProxyApi$WebViewClientImpl$$ExternalSyntheticLambda14;

import java.util.List;

import kotlin.Result;
import kotlin.Unit;

public final /* synthetic */ class SkuSetInfo$$ExternalSyntheticLambda8 implements Bundleable.Creator, Function, BasicMessageChannel.Reply {
    /**
     * Id 0 extracts productGuid; every other value, including the 3 set by the other constructor,
     * takes the error branch.
     */
    public final /* synthetic */ int $r8$classId;

    @Override // com.zendevia.android.exoplayer2.Bundleable.Creator
    public Bundleable fromBundle(Bundle bundle) {
        return ColorInfo.$r8$lambda$Go_y5NgQRMQgP0rbb9cH6c7nQTk(bundle);
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object input) {
        switch (this.$r8$classId) {
            case 0:
                return ((SkuRef) ((Pair) input).first).productGuid;
            // Input is cast to Throwable, then the error is logged and swallowed by returning g.a.
            default: {
                Throwable error = (Throwable) input;
                ApplyEffectParams effectParams = PerfectLib.effectParams;
                Log.e("PerfectLib", "lookHandler::release", error);
                return g.a;
            }
        }
    }

    @Override // io.flutter.plugin.common.BasicMessageChannel.Reply
    public void reply(Object result) {
        // A List reply is judged by its size; any non-List result means the channel could not be
        // reached.
        if (result instanceof List) {
            List list = (List) result;
            // More than one element is read as code, message and details at indices 0, 1 and 2.
            if (list.size() > 1) {
                Result.Companion companion = Result.Companion;
                Object codeValue = list.get(0);
                // Calling getClass throws NullPointerException when the code is null, and likewise
                // for the message below.
                codeValue.getClass();
                String code = (String) codeValue;
                Object messageValue = list.get(1);
                messageValue.getClass();
                String message = (String) messageValue;
                String details = (String) list.get(2);
                new AndroidWebKitError(code, message, details);
                int clinit = WebViewClientProxyApi.WebViewClientImpl.$r8$clinit;
                return;
            }
            // A list of zero or one element counts as success with a Unit result.
            Result.Companion companion2 = Result.Companion;
            Unit unit = Unit.INSTANCE;
            int clinit = WebViewClientProxyApi.WebViewClientImpl.$r8$clinit;
            return;
        }
        Result.Companion companion3 = Result.Companion;
        // Reports a channel-error naming the onPageCommitVisible channel, with empty details.
        FocusableNode$$ExternalSyntheticOutline0.m("channel-error",
                "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebViewClient.onPageCommitVisible'.",
                "");
        int clinit = WebViewClientProxyApi.WebViewClientImpl.$r8$clinit;
    }

    public /* synthetic */ SkuSetInfo$$ExternalSyntheticLambda8(WebViewClientProxyApi$WebViewClientImpl$$ExternalSyntheticLambda14 source) {
        // The source argument is not used; only the id is set.
        this.$r8$classId = 3;
    }

    public /* synthetic */ SkuSetInfo$$ExternalSyntheticLambda8(int classId) {
        this.$r8$classId = classId;
    }
}
