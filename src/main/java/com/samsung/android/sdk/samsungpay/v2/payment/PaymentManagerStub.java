/*
 * Obtains and caches an ISPaymentManager proxy for the in-app payment service and hands it to a
 * StubConnector. connectStub reuses the cached proxy, or else wraps an already-held service
 * binder, or else stores the connector and binds the service. The binding callback wraps the
 * received binder and reports success or failure to that stored connector. disConnectStub clears
 * the cache before unbinding, so the next connect starts over.
 */
package com.samsung.android.sdk.samsungpay.v2.payment;

import android.content.Context;
import android.os.IBinder;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;
import com.samsung.android.sdk.samsungpay.v2.ServiceHelper;
import com.samsung.android.sdk.samsungpay.v2.ServiceStub;
import com.samsung.android.sdk.samsungpay.v2.StubConnector;

@Instrumented
final class PaymentManagerStub extends ServiceHelper implements ServiceStub
{
	private ISPaymentManager paymentManagerStub = null;
	/**
	 * Set only on the binding path; the asynchronous callback reports to it.
	 */
	StubConnector            callerStubConnector;

	ServiceCallback serviceCallback = new ServiceCallback()
	{
		public void onReceived(IBinder binder)
		{
			// createStub also stores the proxy in the field, so later connects reuse it.
			createStub(binder);
			callerStubConnector.onReceivedStub(paymentManagerStub);
		}

		public void onFailed(BindingResult result)
		{
			callerStubConnector.onFailed(result);
		}
	};

	PaymentManagerStub(Context context)
	{
		super(context);
	}

	public void connectStub(StubConnector stubConnector)
	{
		if (isValidStub())
		{
			stubConnector.onReceivedStub(paymentManagerStub);
		}
		else if (isValidServiceBinder())
		{
			paymentManagerStub = createStub(getServiceBinder());
			stubConnector.onReceivedStub(paymentManagerStub);
		}
		else
		{
			// Saved before binding because the callback answers later.
			callerStubConnector = stubConnector;
			createService(serviceCallback, "com.samsung.android.spay.sdk.v2.service.InAppService");
		}
	}

	public void disConnectStub()
	{
		releaseStub();
		unbindService();
	}

	protected boolean isValidStub()
	{
		return paymentManagerStub != null;
	}

	private void releaseStub()
	{
		paymentManagerStub = null;
	}

	private ISPaymentManager createStub(IBinder serviceBinder)
	{
		// Only warns; the passed binder is still wrapped.
		if (!isValidServiceBinder())
		{
			LogInstrumentation.w("SPAYSDK:PayManagerStub", "service binder is null.");
		}

		paymentManagerStub = ISPaymentManager.Stub.asInterface(serviceBinder);
		return paymentManagerStub;
	}

	protected ISPaymentManager getStub()
	{
		if (paymentManagerStub == null)
		{
			LogInstrumentation.w("SPAYSDK:PayManagerStub", "ISPaymentManager is null.");
		}

		return paymentManagerStub;
	}
}
