package tasks

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.jalbevik.androidmobileconsentsdk.tools.SharedPrefHelper
import com.jalbevik.androidmobileconsentsdk.vendors.VendorConsent
import com.jalbevik.androidmobileconsentsdk.viewmodel.TrustArcVendorConsentViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The body of TrustArcVendorConsentViewModel.loadVendorConsents: reads the stored consent of each
 * vendor domain off the main thread and posts it to the view model's LiveData. [completion] is
 * the caller's continuation slot of a launch block, always null here.
 */
class LoadVendorConsentsCoroutine(
    private val viewModel: TrustArcVendorConsentViewModel,
    @Suppress("unused") private val completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val application = viewModel.getApplication<Application>()
        val consents = withContext(Dispatchers.IO) { SharedPrefHelper(application).allConsents }
        (viewModel.getVendorConsents() as MutableLiveData<List<VendorConsent>>).value = consents
    }
}
