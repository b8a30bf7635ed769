/*
 * Abstract bus input that keeps one body object, set once in the constructor; the Upi classes only
 * choose its type.
 */
package com.sec.android.milksdk.core.net.userprofile.event;

import com.sec.android.milksdk.core.net.util.bus.event.BusInput;

public abstract class UpbInput<BodyType> extends BusInput {

    protected final BodyType mBody;

    protected UpbInput(BodyType body) {
        mBody = body;
    }

    public BodyType getBody() {
        return mBody;
    }

    @Override
    public String toString() {
        // A null body is printed as mBody=null.
        return "UpbInput{" +
                "mBody=" + mBody +
                '}';
    }
}
