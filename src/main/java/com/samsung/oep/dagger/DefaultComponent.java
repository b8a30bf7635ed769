/*
 * Lists the objects whose fields this component can fill: both config kinds, an IdMapper, the
 * text-chat service and the view holder's link span. The inject overload is chosen by the
 * argument's type.
 */
package com.samsung.oep.dagger;

import com.samsung.chatbot.ui.fragment.viewholder.TCViewHolder;
import com.samsung.oep.managers.EnvironmentConfig;
import com.samsung.oep.managers.OHEnvironmentConfig;
import com.samsung.oep.services.TCService;

import idmapper.IdMapper;

public interface DefaultComponent {

    void inject(EnvironmentConfig environmentConfig);

    void inject(OHEnvironmentConfig environmentConfig);

    void inject(IdMapper idMapper);

    void inject(TCService tcService);

    void inject(TCViewHolder.WebViewURLSpan webViewURLSpan);
}
