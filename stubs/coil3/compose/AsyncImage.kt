// Stand-in for Coil 3's AsyncImage (io.coil-kt.coil3:coil-compose, not served): an image loader
// and renderer. It takes the layout slot the modifier gives and carries the content description;
// it loads and draws no image.
package coil3.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

@Composable
fun AsyncImage(
    model: Any?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
) {
    Box(modifier.semantics { if (contentDescription != null) this.contentDescription = contentDescription })
}
